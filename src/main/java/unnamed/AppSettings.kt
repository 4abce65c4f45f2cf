/*
 * Reads and writes the app's preferences in the settings file. The theme is held in a StateFlow
 * kept in step with the file, so readers see a change at once while apply finishes the write in
 * the background.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's settings, as GokeApp builds them (`new AppSettings(context)`) and hands them out through
 * getSettings().
 */
class AppSettings(context: Context) {
    /**
     * Kept as the application context, so the settings never hold an activity.
     */
    @JvmField val context: Context = context.applicationContext
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** Where the update check reads the release list. */
    val updateUrl: String get() = prefs.getString(KEY_UPDATE_URL, null) ?: DEFAULT_UPDATE_URL

    /** The reminder calendar export gives events, in minutes before their start. */
    val reminderMinutes: Int get() = prefs.getInt("reminder_minutes", 30)

    /**
     * Each missing key takes the matching field of a fresh Configuration. The source and mode are
     * stored as ordinals, so they index the enums' entries by position.
     */
    private val themeState = Configuration().let { d ->
        MutableStateFlow(Configuration(
            ColorSource.entries[prefs.getInt("theme_source", d.colorSource.ordinal)],
            prefs.getString("theme_preset", null) ?: d.m3ColorKey,
            prefs.getLong("theme_custom", d.customColor),
            ThemeMode.entries[prefs.getInt("theme_mode", d.themeMode.ordinal)],
        ))
    }

    /** The appearance settings the app's theme follows. */
    @JvmField val theme: StateFlow<Configuration> = themeState

    fun setTheme(config: Configuration) {
        prefs.edit().putInt("theme_source", config.colorSource.ordinal).putString("theme_preset", config.m3ColorKey)
            .putLong("theme_custom", config.customColor).putInt("theme_mode", config.themeMode.ordinal).apply()
        // Collectors such as AppContent's theme see the new value at once, before apply finishes
        // writing.
        themeState.value = config
    }

    /** The settings as calendar export reads them. */
    fun current(): AppSettings = this

    companion object {
        /**
         * Read by updateUrl; when this key is missing, the default address below is used.
         */
        const val KEY_UPDATE_URL = "update_url"
        const val DEFAULT_UPDATE_URL = "https://update.goke.app/releases.json"
    }
}
