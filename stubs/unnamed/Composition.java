/*
 * Unlike the runtime's Recomposer, passes are plain main-looper posts rather than frame-clock
 * callbacks, so writes made before a posted pass runs are merged into that one pass.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stand-in for the Compose runtime's Composition and Recomposer: composes a content lambda into a
 * root node. A write to a state the last pass read posts a new pass to the main looper (the
 * screen reader also runs a pending pass at once). Effects start after the pass that remembers
 * them and stop when their slot is dropped or the composition is disposed.
 */
public final class Composition {
    public static final EmptyMarker EMPTY = ComposerCompanion.EMPTY;

    private static final Set<Composition> LIVE = Collections.newSetFromMap(new WeakHashMap<>());
    private static final ArrayList<Composer> RUNNING = new ArrayList<>();
    /** Runs coroutines of effects on the main looper. */
    public static final CoroutineDispatcher MAIN = ExecutorsKt.from(command -> new Handler(Looper.getMainLooper()).post(command));

    private final Composer.Group root = new Composer.Group(0);
    private final LocalMap rootLocals;
    private Object content;
    private LayoutNode rootNode = new LayoutNode("Root");
    private final Set<Object> reads = Collections.newSetFromMap(new WeakHashMap<>());
    private final ArrayList<RememberObserver> rememberedInPass = new ArrayList<>();
    private boolean pending;
    private boolean disposed;
    private int passes;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(MAIN));

    public Composition(ProvidedValue[] provided) {
        this.rootLocals = new LocalMap(new HashMap<>()).plus(provided == null ? new ProvidedValue[0] : provided);
        LIVE.add(this);
    }

    /** The composer of the pass now running on this thread. */
    public static Composer currentComposer() {
        if (RUNNING.isEmpty()) {
            throw new IllegalStateException("No composition is running");
        }
        return RUNNING.get(RUNNING.size() - 1);
    }

    static void recordRead(Object state) {
        if (!RUNNING.isEmpty()) {
            RUNNING.get(RUNNING.size() - 1).composition.reads.add(state);
        }
    }

    static void stateChanged(Object state) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Compositions live on the main thread: a write from elsewhere is passed on there.
            new Handler(Looper.getMainLooper()).post(() -> stateChanged(state));
            return;
        }
        for (Composition c : new ArrayList<>(LIVE)) {
            if (c.reads.contains(state)) {
                c.invalidate();
            }
        }
    }

    /** Sets the content (a composable lambda taking composer and changed flags) and composes it. */
    public void setContent(Object content) {
        this.content = content;
        recompose();
    }

    public LayoutNode getRoot() {
        return rootNode;
    }

    public int getPasses() {
        return passes;
    }

    /** Schedules a new pass on the main looper. */
    public void invalidate() {
        if (pending || disposed) {
            return;
        }
        pending = true;
        new Handler(Looper.getMainLooper()).post(this::recomposeIfPending);
    }

    public void recomposeIfPending() {
        if (pending) {
            recompose();
        }
    }

    /** Runs one pass of the content now. */
    public void recompose() {
        if (disposed || content == null) {
            return;
        }
        pending = false;
        reads.clear();
        LayoutNode node = new LayoutNode("Root");
        Composer composer = new ComposerImpl(this);
        RUNNING.add(composer);
        try {
            composer.beginPass(root, node, rootLocals);
            Lambdas.compose(content, composer);
            composer.endPass();
        } finally {
            RUNNING.remove(RUNNING.size() - 1);
        }
        rootNode = node;
        passes++;
        ArrayList<RememberObserver> started = new ArrayList<>(rememberedInPass);
        rememberedInPass.clear();
        for (RememberObserver observer : started) {
            observer.onRemembered();
        }
    }

    void remembered(Object value) {
        if (value instanceof RememberObserver) {
            rememberedInPass.add((RememberObserver) value);
        }
    }

    void forgetValue(Object value) {
        if (value instanceof RememberObserver) {
            if (!rememberedInPass.remove(value)) {
                ((RememberObserver) value).onForgotten();
            }
        }
    }

    void forget(Composer.Group group) {
        for (Object slot : group.slots) {
            forgetValue(slot);
        }
        for (Composer.Group child : group.children) {
            forget(child);
        }
    }

    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        forget(root);
        root.children.clear();
        root.slots.clear();
        // Cancelling the scope stops every effect coroutine that was started in it.
        JobKt.cancel(scope.getCoroutineContext(), null);
        LIVE.remove(this);
    }

    /** Compositions whose last pass read any of the given states. */
    static Set<Composition> live() {
        return new HashSet<>(LIVE);
    }
}
