package unnamed;

/** Stand-in for Compose animation's Animatable of a float: no frames pass here, so a value animated to is reached at once. */
public final class Animatable implements State {
    private final MutableState value;

    public Animatable(float initial) {
        this.value = StateFactory.mutableStateOf(initial);
    }

    @Override
    public Object getValue() {
        return value.getValue();
    }

    public float floatValue() {
        return (Float) value.getValue();
    }

    /** snapTo and animateTo: the value becomes the target. */
    public void snapTo(float target) {
        value.setValue(target);
    }
}
