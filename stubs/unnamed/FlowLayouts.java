package unnamed;

/** Stand-in for Compose foundation's FlowRow under this name. */
public final class FlowLayouts {
    private FlowLayouts() {
    }

    public static void flowRow(Modifier modifier, Object horizontalArrangement, Object verticalArrangement, Object overflow, int maxItemsInEachRow, int maxLines, Object content, Composer composer, int changed, int defaults) {
        // Unlike FlowRow, arrangements, overflow and limits are ignored.
        Material.layout(composer, "FlowRow", modifier, RowScopeInstance.INSTANCE, content);
    }
}
