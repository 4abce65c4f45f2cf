package unnamed;

/**
 * Part of the Compose stand-in: the toolkit's node-emitting pieces (Compose foundation's layouts
 * and text, Material's surfaces, buttons, toggles, fields, sliders, dialogs and sheets). Each
 * emits one node keeping its text, value, callbacks and modifier, and composes its slots (the
 * composable lambdas, with a leading scope argument where Compose passes one) as its children.
 * The call forms of the app's code (TextLabels.text, Surfaces.button, ...) hand on to these.
 */
public final class Material {
    private Material() {
    }

    static LayoutNode node(String kind, Modifier modifier) {
        LayoutNode node = new LayoutNode(kind);
        node.setModifier(modifier);
        return node;
    }

    /** Composes the slots in order under the node. */
    public static LayoutNode emit(Composer composer, LayoutNode node, Object scope, Object... slots) {
        composer.emit(node, () -> {
            for (Object slot : slots) {
                if (slot != null) {
                    if (scope != null) {
                        Lambdas.compose(slot, composer, scope);
                    } else {
                        Lambdas.compose(slot, composer);
                    }
                }
            }
            return kotlin.Unit.INSTANCE;
        });
        return node;
    }

    public static LayoutNode text(Composer composer, String text, Modifier modifier, Object style) {
        // style is never read: unlike Compose's Text, the node keeps only the string, and no font,
        // colour or size.
        LayoutNode node = node("Text", modifier);
        node.text = text;
        composer.addNode(node);
        return node;
    }

    /** A layout (Row, Column, Box, LazyColumn, ...) whose content gets the scope. */
    public static LayoutNode layout(Composer composer, String kind, Modifier modifier, Object scope, Object content) {
        return emit(composer, node(kind, modifier), scope, content);
    }

    /** A clickable piece (Button, TextButton, IconButton, Card, Chip, ...). */
    public static LayoutNode button(Composer composer, String kind, Object onClick, Modifier modifier, boolean enabled, Object scope, Object content) {
        LayoutNode node = node(kind, modifier);
        node.onClick = onClick;
        node.enabled = enabled;
        return emit(composer, node, scope, content);
    }

    /** A toggle (Switch, Checkbox, RadioButton, selectable chip): a click passes the new state. */
    public static LayoutNode toggle(Composer composer, String kind, boolean checked, Object onCheckedChange, Modifier modifier, boolean enabled) {
        LayoutNode node = node(kind, modifier);
        node.value = checked;
        node.onClick = onCheckedChange;
        node.enabled = enabled;
        composer.addNode(node);
        return node;
    }

    /** A text field: typing calls onValueChange with the new text; label and placeholder are its children. */
    public static LayoutNode field(Composer composer, String kind, String value, Object onValueChange, Modifier modifier, boolean enabled, Object label, Object placeholder) {
        LayoutNode node = node(kind, modifier);
        node.value = value;
        node.onValueChange = onValueChange;
        node.enabled = enabled;
        return emit(composer, node, null, label, placeholder);
    }

    /** A slider: typing a number into it calls onValueChange with the float, then onValueChangeFinished. */
    public static LayoutNode slider(Composer composer, float value, Object onValueChange, Modifier modifier, boolean enabled, Object onValueChangeFinished) {
        LayoutNode node = node("Slider", modifier);
        node.value = value;
        node.enabled = enabled;
        node.onValueChange = (kotlin.jvm.functions.Function1) input -> {
            // Each input calls onValueChangeFinished at once, while Compose's Slider calls it only
            // when a drag or key change ends; input that is not a number and does not parse as one
            // throws NumberFormatException.
            Object result = Lambdas.call(onValueChange, input instanceof Number ? ((Number) input).floatValue() : Float.parseFloat(String.valueOf(input)));
            if (onValueChangeFinished != null) {
                Lambdas.call(onValueChangeFinished);
            }
            return result;
        };
        composer.addNode(node);
        return node;
    }

    /** A dialog, sheet or menu: shown while composed, its slots as children, dismissed by a back press. */
    public static LayoutNode window(Composer composer, String kind, Object onDismiss, Modifier modifier, Object scope, Object... slots) {
        LayoutNode node = node(kind, modifier);
        node.onDismiss = onDismiss;
        composer.startReplaceGroup(kind.hashCode());
        // Only a back press calls onDismiss here, while Compose's dialogs, sheets and menus by
        // default also dismiss on a tap outside them.
        Effects.backHandler(onDismiss instanceof kotlin.jvm.functions.Function0, () -> Lambdas.call(onDismiss), composer);
        composer.endGroup();
        return emit(composer, node, scope, slots);
    }
}
