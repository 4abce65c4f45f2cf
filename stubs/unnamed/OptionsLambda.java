package unnamed;

/** Stand-in for Compose UI's Role (the semantics role of a clickable), by its value. */
public final class OptionsLambda {
    public final int role;

    public OptionsLambda(int role) {
        this.role = role;
    }
}
