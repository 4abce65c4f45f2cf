package unnamed;

/** Stand-in for the Compose runtime's DisposableEffectResult: what to do when the effect leaves. */
public interface DisposableEffectResult {
    void dispose();
}
