package unnamed;

/** The state of the advanced services (the MCP server) as the settings show it. */
public final class AdvancedState {
}
