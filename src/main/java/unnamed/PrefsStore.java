/*
 * Wraps one private SharedPreferences file, chosen by kind, together with the app's secure store.
 * The account flow is seeded once at construction from those preferences. setError only edits the
 * "error" key and leaves the account flow as it is.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The preferences of one service, with the app's secrets beside them: kind 0 is the MCP server's,
 * kind 1 cloud sync's.
 */
public final class PrefsStore {
    public final SharedPreferences preferences;
    public final SecureStore secrets;
    /** The signed-in cloud-sync account (kind 1), null when none is. */
    public final MutableStateFlow<SyncAccount> account;

    public PrefsStore(Context context, SecureStore secrets, int kind) {
        // Kind 0 opens the "mcp" file, and every other kind opens "sync".
        this.preferences = context.getSharedPreferences(kind == 0 ? "mcp" : "sync", Context.MODE_PRIVATE);
        this.secrets = secrets;
        // The account is read once here; later changes to the preferences do not reach this flow
        // through this class.
        this.account = StateFlowKt.MutableStateFlow(SyncAccount.load(preferences));
    }

    /** Records the error of the last sync; null clears it. */
    public void setError(String error) {
        // Null removes the key instead of storing null; both branches write asynchronously through
        // apply.
        if (error == null) {
            preferences.edit().remove("error").apply();
        } else {
            preferences.edit().putString("error", error).apply();
        }
    }
}
