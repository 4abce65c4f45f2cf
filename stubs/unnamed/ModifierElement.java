package unnamed;

import java.util.Arrays;

/**
 * Part of the Compose stand-in: a recorded modifier element (padding, size, fill, weight,
 * background, border, clip, drawing, pointer input, ...), kept by name and arguments.
 */
public final class ModifierElement implements Modifier {
    public final String name;
    public final Object[] args;

    public ModifierElement(String name, Object... args) {
        this.name = name;
        this.args = args;
    }

    /** Chains a recorded element after the given modifier. */
    public static Modifier on(Modifier modifier, String name, Object... args) {
        return (modifier == null ? EmptyModifier.INSTANCE : modifier).then(new ModifierElement(name, args));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModifierElement && name.equals(((ModifierElement) other).name) && Arrays.equals(args, ((ModifierElement) other).args);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object a = args[i];
            sb.append(a instanceof kotlin.Function || a instanceof Modifier ? "..." : String.valueOf(a));
        }
        return sb.append(')').toString();
    }
}
