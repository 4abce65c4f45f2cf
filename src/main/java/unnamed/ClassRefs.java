package unnamed;

import kotlin.reflect.KClass;

/** Kotlin's class references (see ClassReferences). */
public class ClassRefs extends ClassReferences {
    public static KClass get(Class type) {
        return kotlinClass(type);
    }
}
