package unnamed;

/** Stand-in for an easing curve's sample: its value and slope at one input. */
public final class EasingSample {
    public final float value;
    public final float derivative;

    public EasingSample(float value, float derivative) {
        this.value = value;
        this.derivative = derivative;
    }
}
