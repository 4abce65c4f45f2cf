/*
 * A value with no setters: the no-argument form is the state with the server off and no address,
 * and any change means a new instance.
 */
package unnamed;

/** The state of the advanced services (the MCP server) as the settings show it. */
public final class AdvancedState {
    /** Whether the MCP server is switched on. */
    public final boolean mcpEnabled;
    /** Where the MCP server answers, null while it is not running. */
    public final String mcpUrl;

    public AdvancedState() {
        this(false, null);
    }

    public AdvancedState(boolean mcpEnabled, String mcpUrl) {
        this.mcpEnabled = mcpEnabled;
        this.mcpUrl = mcpUrl;
    }
}
