package unnamed;

/** Stands in for Compose's OffsetMapping: maps text offsets from the original text to the shown one and back. */
public interface OffsetTranslator {
    int resolve(int originalOffset);

    int toIndex(int transformedOffset);
}
