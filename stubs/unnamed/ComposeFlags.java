package unnamed;

/**
 * Stand-in for the Compose runtime's updateChangedFlags. The stand-in never skips a group, so the
 * flags carry nothing it reads: they pass through.
 */
public final class ComposeFlags {
    private ComposeFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
