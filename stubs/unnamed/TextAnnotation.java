package unnamed;

/** Stand-in for Compose UI's text annotations (the values an AnnotatedString range carries). */
public interface TextAnnotation {
}
