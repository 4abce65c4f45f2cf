/*
 * Groups unrelated helpers: an int kind, a shared empty stack trace array, serializer wrappers for
 * nullable values and lists, and an activity start that tolerates a missing handler.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class EmptyStackTrace {
    /** As an activity result contract (rememberClassroomFilter): its kind. */
    public final int kind;

    public EmptyStackTrace(int kind) {
        this.kind = kind;
    }

    /** Set as the stack trace of exceptions that skip capturing one. */
    public static final StackTraceElement[] EMPTY = new StackTraceElement[0];

    /** The serializer that also reads and writes null. */
    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static KSerializer<List> listSerializer(KSerializer element) {
        // The library returns a serializer of List, and the cast only adjusts the generic type.
        return (KSerializer) BuiltinSerializersKt.ListSerializer(element);
    }

    /** Starts the activity as a new task; nothing happens when no app handles the intent. */
    public static void startActivitySafely(android.content.Context context, android.content.Intent intent) {
        // Only a missing handler is swallowed; other failures of startActivity still reach the
        // caller.
        try {
            // addFlags changes the intent passed in, so the caller's intent keeps the new-task
            // flag afterwards.
            context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (android.content.ActivityNotFoundException ignored) {
        }
    }
}
