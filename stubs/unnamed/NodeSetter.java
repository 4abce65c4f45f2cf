package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose UI's ComposeUiNode setters (SetModifier, SetMeasurePolicy, ...): gives a node one property. */
public final class NodeSetter implements Function2 {
    public final String property;

    NodeSetter(String property) {
        this.property = property;
    }

    @Override
    public Object invoke(Object target, Object value) {
        LayoutNode node = (LayoutNode) target;
        switch (property) {
            case "modifier":
                node.setModifier((Modifier) value);
                break;
            case "measurePolicy":
                node.measurePolicy = value;
                // Unlike Compose's SetMeasurePolicy, this also renames the node to the policy's
                // kind, so a node given a Column policy describes itself as Column.
                if (value instanceof MeasurePolicy) {
                    node.kind = ((MeasurePolicy) value).kind;
                }
                break;
            case "locals":
                node.locals = value;
                break;
            default:
                node.keyHash = (Integer) value;
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
