package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose UI's LayoutNode: one node of the composed tree. It keeps what a reader of
 * the screen needs (its kind, its text, its value, its click and input callbacks, its modifier and
 * children); nothing is measured or drawn.
 */
public class LayoutNode {
    public static final NodeConstructor Constructor = ComposeUiNode.Constructor;

    public String kind;
    public String text;
    public Object value;
    public boolean enabled = true;
    public Object onClick;
    public Object onValueChange;
    public Object onDismiss;
    public Modifier modifier = EmptyModifier.INSTANCE;
    public Object measurePolicy;
    public Object locals;
    public int keyHash;
    public LayoutNode parent;
    public final ArrayList<LayoutNode> children = new ArrayList<>();
    /** Its modifier nodes (none are made from modifiers here: modifiers are only recorded). */
    public final NodeChain nodes = new NodeChain();

    // Rulers, as Compose UI's LookaheadCapablePlaceable keeps them (LayoutFloatProvider reads them).
    public final LayoutDelegate layoutState = new LayoutDelegate();
    public float density = 1f;
    public float fontScale = 1f;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public OwnerHolder owner;
    /** The ruler values this node provides; floatLambda provides more, for the rulers condition accepts. */
    public RulerValueStore floatMap;
    public ContentLambda2 floatLambda;
    public BlockTransform condition;
    /** floatLambda's runs, one FloatCacheEntry per ruler. */
    public ScatterMap cache;
    /** Placed only to find alignment lines: it reads no ruler. */
    public boolean deferred;
    /** The snapshot its layout runs in. */
    public int currentId;
    /** The nodes that read each ruler from this one. */
    public final Map<Ruler, Set<LayoutNode>> rulerReaders = new HashMap<>();

    /** A state read by floatLambda changed: the node that provides the value lays out again. */
    public static final BlockTransform OBSERVE_READS = entry -> {
        ((FloatCacheEntry) entry).node.invalidate();
        return Unit.INSTANCE;
    };

    public LayoutNode(String kind) {
        this.kind = kind;
    }

    public LayoutNode(String kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    public void add(LayoutNode child) {
        child.parent = this;
        children.add(child);
    }

    public LayoutNode getParent() {
        return parent;
    }

    public float getDensity() {
        return density;
    }

    public float getFontScale() {
        return fontScale;
    }

    public float getDensityValue() {
        return density;
    }

    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    public int getMaxWidthPx() {
        return layoutState.constraints.maxWidth;
    }

    public int getCurrentId() {
        return currentId;
    }

    /** The layout node of this placeable: the node itself here. */
    public LayoutNode getOwner() {
        return this;
    }

    /** Notes that reader reads ruler from this node. */
    public void measureWith(LayoutNode reader, Ruler ruler) {
        rulerReaders.computeIfAbsent(ruler, key -> new LinkedHashSet<>()).add(reader);
    }

    public List<LayoutNode> getChildren() {
        return children;
    }

    /** Asks for a new measure and layout; nothing is measured here, so there is nothing to redo. */
    public void invalidate() {
    }

    public void setModifier(Modifier modifier) {
        this.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
    }

    /** The click callback of this node, or of a clickable element of its modifier. */
    public Object clickHandler() {
        if (onClick != null) {
            return onClick;
        }
        for (Modifier m : modifier.elements()) {
            if (m instanceof ClickableElement && ((ClickableElement) m).enabled) {
                return ((ClickableElement) m).onClick;
            }
        }
        return null;
    }

    /** Runs the click callback; a toggle's callback gets the new checked state. */
    public boolean performClick() {
        Object handler = clickHandler();
        if (handler == null || !enabled) {
            return false;
        }
        if (handler instanceof Function0) {
            ((Function0) handler).invoke();
        } else {
            ((Function1) handler).invoke(!Boolean.TRUE.equals(value));
        }
        return true;
    }

    /** One line: kind, text, value, state and recorded modifier elements. */
    public String describe() {
        StringBuilder sb = new StringBuilder(kind);
        if (text != null) {
            sb.append(" \"").append(text).append('"');
        }
        if (value != null) {
            sb.append(" = ").append(value);
        }
        if (!enabled) {
            sb.append(" [disabled]");
        }
        if (clickHandler() != null) {
            sb.append(" [click]");
        }
        if (onValueChange != null) {
            sb.append(" [input]");
        }
        List<Modifier> elements = modifier.elements();
        if (!elements.isEmpty()) {
            sb.append(' ').append(elements);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return describe();
    }
}
