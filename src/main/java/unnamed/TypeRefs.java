package unnamed;

/** Kotlin's class references (see ClassRefs). */
public final class TypeRefs extends ClassRefs {
}
