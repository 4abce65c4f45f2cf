package unnamed;

/** Stand-in for Compose UI's EditCommand: one change applied to an editing buffer. */
public interface EditCommand {
    void apply(EditingBuffer buffer);
}
