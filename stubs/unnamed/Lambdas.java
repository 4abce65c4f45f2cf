package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * Part of the Compose stand-in: calls composable lambdas. A lambda of the app's code takes
 * its leading arguments, then the composer and the changed flags; a Kotlin lambda of the stand-in
 * (compiled without the Compose compiler) takes only the leading arguments. A lambda taking
 * none of the leading arguments (a scope it does not use) is called without them.
 */
public final class Lambdas {
    private Lambdas() {
    }

    public static Object compose(Object content, Composer composer, Object... leading) {
        if (content == null) {
            return kotlin.Unit.INSTANCE;
        }
        Object[] args = new Object[leading.length + 2];
        System.arraycopy(leading, 0, args, 0, leading.length);
        args[leading.length] = composer;
        args[leading.length + 1] = 0;
        if (fits(content, args.length)) {
            return call(content, args);
        }
        if (fits(content, leading.length)) {
            return call(content, leading);
        }
        if (leading.length > 0) {
            // A content lambda that ignores the scope it is offered.
            return compose(content, composer);
        }
        throw new IllegalArgumentException("Not a composable lambda of " + leading.length + " arguments: " + content.getClass().getName());
    }

    static boolean fits(Object f, int arity) {
        switch (arity) {
            case 0: return f instanceof Function0;
            case 1: return f instanceof Function1;
            case 2: return f instanceof Function2;
            case 3: return f instanceof Function3;
            case 4: return f instanceof Function4;
            case 5: return f instanceof Function5;
            default: return false;
        }
    }

    /** Calls a function object with the given arguments. */
    public static Object call(Object f, Object... a) {
        switch (a.length) {
            case 0: return ((Function0) f).invoke();
            case 1: return ((Function1) f).invoke(a[0]);
            case 2: return ((Function2) f).invoke(a[0], a[1]);
            case 3: return ((Function3) f).invoke(a[0], a[1], a[2]);
            case 4: return ((Function4) f).invoke(a[0], a[1], a[2], a[3]);
            case 5: return ((Function5) f).invoke(a[0], a[1], a[2], a[3], a[4]);
            default: throw new IllegalArgumentException("arity " + a.length);
        }
    }

    /** Modifier.background(color, shape) under this name. */
    public static Modifier background(Modifier modifier, long color, Object shape) {
        return DrawModifiers.background(modifier, color, shape);
    }
}
