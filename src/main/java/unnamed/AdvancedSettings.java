/*
 * Only kind is set by the constructor. app, state, stateView and listeners stay null until GokeApp
 * fills them, so reading them earlier gives null.
 */
package unnamed;

import android.app.Application;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The advanced settings (the MCP server's): GokeApp sets every field after construction; listeners
 * hear of each change.
 */
public final class AdvancedSettings {
    public final int kind;
    public Application app;
    public MutableStateFlow state;
    public StateFlow stateView;
    public List listeners;

    public AdvancedSettings(int kind) {
        this.kind = kind;
    }
}
