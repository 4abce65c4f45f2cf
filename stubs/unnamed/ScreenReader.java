package unnamed;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Part of the Compose stand-in: reads a composed screen. It prints the node tree as indented
 * text, clicks a node found by its text (or its content description, or the check box beside it)
 * and types into a field found by its text, then runs the pass that the click or the typing asked
 * for. The target is an activity that set content, a compose view, a composition or a node; the
 * forms without one use the composition made last.
 */
public final class ScreenReader {
    private static Composition last;

    private ScreenReader() {
    }

    /**
     * Composes a composable lambda (composer, changed) into a new root and returns it. The context
     * is its LocalContext and, when it has none of its own, a lifecycle of the root's is its
     * LocalLifecycleOwner.
     */
    public static Composition compose(Context context, Object content) {
        Lifecycle lifecycle = new Lifecycle();
        LifecycleOwner owner = context instanceof LifecycleOwner ? (LifecycleOwner) context : () -> lifecycle;
        Composition composition = new Composition(new ProvidedValue[]{
                CompositionLocals.localContext.provides(context),
                CompositionLocals.localLifecycleOwner.provides(owner),
                CompositionLocals.LOCAL_DENSITY.provides(Density.of(context))});
        last = composition;
        composition.setContent(content);
        return composition;
    }

    static void made(Composition composition) {
        last = composition;
    }

    static LayoutNode rootOf(Object target) {
        if (target == null) {
            // With no target, the last composition made here or passed to made is read; if there
            // is none, target stays null and the throw below reports null.
            target = last;
        }
        if (target instanceof ComposeActivity) {
            target = ((ComposeActivity) target).composition;
        }
        if (target instanceof ComposeViewBase) {
            target = ((ComposeViewBase) target).composition;
        }
        // A composition has its pending passes run before its root is read, so the tree shows the
        // latest state writes.
        if (target instanceof Composition) {
            ((Composition) target).recomposeIfPending();
            return ((Composition) target).getRoot();
        }
        if (target instanceof LayoutNode) {
            return (LayoutNode) target;
        }
        throw new IllegalArgumentException("Nothing composed in " + target);
    }

    public static String dump(Object target) {
        StringBuilder sb = new StringBuilder();
        LayoutNode root = rootOf(target);
        for (LayoutNode child : root.children) {
            print(child, 0, sb);
        }
        return sb.toString();
    }

    public static String dump() {
        return dump(null);
    }

    private static void print(LayoutNode node, int depth, StringBuilder sb) {
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(node.describe()).append('\n');
        for (LayoutNode child : node.children) {
            print(child, depth + 1, sb);
        }
    }

    /** Nodes whose own text equals the text, else those whose text contains it. */
    public static List<LayoutNode> find(Object target, String text) {
        ArrayList<LayoutNode> exact = new ArrayList<>();
        ArrayList<LayoutNode> partial = new ArrayList<>();
        collect(rootOf(target), text, exact, partial);
        // For "Save" with nodes "Save" and "Save all", only the first is returned.
        return exact.isEmpty() ? partial : exact;
    }

    private static void collect(LayoutNode node, String text, List<LayoutNode> exact, List<LayoutNode> partial) {
        String own = node.text != null ? node.text : node.value instanceof String ? (String) node.value : null;
        if (own != null) {
            if (own.equals(text)) {
                exact.add(node);
            } else if (own.contains(text)) {
                partial.add(node);
            }
        }
        for (LayoutNode child : node.children) {
            collect(child, text, exact, partial);
        }
    }

    /**
     * Clicks the node with the text, or its nearest clickable ancestor; else the clickable node whose
     * semantics carry the text as its content description.
     */
    public static void click(Object target, String text) {
        for (LayoutNode node : find(target, text)) {
            for (LayoutNode n = node; n != null; n = n.parent) {
                // A disabled clickable is passed over and the walk goes on up to its ancestors.
                if (n.clickHandler() != null && n.enabled) {
                    n.performClick();
                    settle();
                    return;
                }
            }
        }
        LayoutNode described = described(rootOf(target), text);
        if (described != null) {
            described.performClick();
            settle();
            return;
        }
        throw new AssertionError("Nothing clickable shows \"" + text + "\":\n" + dump(target));
    }

    private static LayoutNode described(LayoutNode node, String text) {
        for (Modifier m : node.modifier.elements()) {
            if (node.clickHandler() != null && node.enabled && m instanceof ModifierElement && ((ModifierElement) m).args.length == 1
                    && ((ModifierElement) m).args[0] instanceof SemanticsPropertyReceiver
                    && text.equals(((SemanticsPropertyReceiver) ((ModifierElement) m).args[0]).contentDescription)) {
                return node;
            }
        }
        for (LayoutNode child : node.children) {
            LayoutNode found = described(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void click(String text) {
        click(null, text);
    }

    /**
     * Clicks the check box beside the text (one with no text of its own, as a task row's): the
     * first Checkbox in the nearest node around the text that holds one.
     */
    public static void check(Object target, String text) {
        for (LayoutNode node : find(target, text)) {
            // The condition tests the matched node, so a match that is itself a Checkbox starts no
            // walk.
            for (LayoutNode n = node.parent; n != null && !node.kind.equals("Checkbox"); n = n.parent) {
                LayoutNode box = first(n, "Checkbox");
                if (box != null) {
                    box.performClick();
                    settle();
                    return;
                }
            }
        }
        throw new AssertionError("No check box beside \"" + text + "\":\n" + dump(target));
    }

    private static LayoutNode first(LayoutNode node, String kind) {
        if (node.kind.equals(kind)) {
            return node;
        }
        for (LayoutNode child : node.children) {
            LayoutNode found = first(child, kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into the field whose label, placeholder or value shows the given text. */
    public static void type(Object target, String label, Object input) {
        for (LayoutNode node : find(target, label)) {
            for (LayoutNode n = node; n != null; n = n.parent) {
                if (n.onValueChange != null) {
                    ((Function1) n.onValueChange).invoke(input);
                    settle();
                    return;
                }
            }
        }
        throw new AssertionError("No field shows \"" + label + "\":\n" + dump(target));
    }

    public static void type(String label, Object input) {
        type(null, label, input);
    }

    /** Runs the passes that state writes asked for. */
    public static void settle() {
        // Every live composition is run, not only the one that was clicked or typed into.
        for (Composition c : Composition.live()) {
            c.recomposeIfPending();
        }
    }
}
