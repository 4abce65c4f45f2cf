/*
 * Builds the app-wide object graph once, in onCreate, and holds it in public fields for the rest
 * of the app. A write-ahead-logging record store is wrapped in a RecordRepository, and that
 * repository is shared by the MCP, sync, calendar, Jxfw and LAN web managers. Those managers also
 * share one coroutine scope, and several of them share the same SecureStore. Construction order
 * matters: the repository, settings and secrets are set before anything that reads them, and the
 * getters fail if called before onCreate. Two state flows carry the launch route and the
 * activity's visibility, and MainActivity writes both.
 */
package app.synotec;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdvancedSettings;
import unnamed.AdvancedState;
import unnamed.AppUtils;
import unnamed.CalendarSync;
import kotlinx.coroutines.CoroutineScope;
import unnamed.Coroutines;
import unnamed.Factories;
import unnamed.RecordRepository;
import kotlinx.coroutines.Job;
import unnamed.JxfwManager;
import unnamed.LanWebManager;
import kotlin.LazyThreadSafetyMode;
import unnamed.MainDispatchers;
import unnamed.MathUtils;
import unnamed.McpServer;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.Notifier;
import unnamed.Objects2;
import unnamed.ParcelRules;
import unnamed.ParcelRulesInitializer;
import unnamed.PrefsStore;
import unnamed.PurgeRecordStore;
import unnamed.SecureStore;
import unnamed.StartupBlock;
import unnamed.AppSettings;
import unnamed.SyncRepository;
import unnamed.SyncStartupBlock;
import unnamed.TaskActions;
import unnamed.TaskRunner;
import unnamed.TzcsReportRepository;
import unnamed.UpdateChecker;
import kotlin.LazyKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;

public class GokeApp extends Application {

    /**
     * These fields are set only in onCreate and stay null until then; code that runs earlier
     * should use the getters, which fail loudly instead of returning null.
     */
    public RecordRepository repo;
    public AppSettings settings;
    public ParcelRules parcelRules;
    public SecureStore secrets;
    public CalendarSync calendarSync;
    public Notifier notifier;
    public McpServer mcp;
    public SyncRepository sync;
    public AdvancedSettings advanced;
    public JxfwManager jxfw;
    public TzcsReportRepository tzcs;
    public LanWebManager lanWeb;
    public UpdateChecker updateChecker;
    /**
     * The supervisor job keeps one failing child coroutine from cancelling the others. Every
     * manager given this scope therefore shares the same lifetime and the Main immediate
     * dispatcher.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            AppUtils.plus(SupervisorKt.SupervisorJob(null), MainDispatchers.dispatcher.immediate));

    // route requested by the launching intent
    public final MutableStateFlow pendingIntent = TaskActions.stateOf(null);
    /**
     * This stays false until MainActivity.onStart sets it to true, and MainActivity.onStop sets it
     * back to false.
     */
    public final MutableStateFlow activityVisible = TaskActions.stateOf(Boolean.valueOf(false));

    /**
     * Returns the field assigned in onCreate. If it is still null, the field name goes to
     * Objects2.uninitialized and the method ends in a throw, so callers never see null; the
     * getters below follow the same pattern.
     */
    public final RecordRepository getRepo() {
        RecordRepository repository = this.repo;
        if (repository != null) {
            return repository;
        }
        Objects2.uninitialized("repo");
        throw null;
    }

    /** The settings as the semester card reads them (core().settingsFlow). */
    public unnamed.ObservableValue settingsFlow;

    /**
     * Returns the application itself, so callers reach the fields above through this object.
     */
    public final GokeApp core() {
        return this;
    }

    public final AppSettings getSettings() {
        AppSettings settings = this.settings;
        if (settings != null) {
            return settings;
        }
        Objects2.uninitialized("settings");
        throw null;
    }

    public final ParcelRules getParcelRules() {
        ParcelRules parcelRules = this.parcelRules;
        if (parcelRules != null) {
            return parcelRules;
        }
        Objects2.uninitialized("parcelRules");
        throw null;
    }

    public final CalendarSync getCalendarSync() {
        CalendarSync calendarSync = this.calendarSync;
        if (calendarSync != null) {
            return calendarSync;
        }
        Objects2.uninitialized("calendarSync");
        throw null;
    }

    public final McpServer getMcp() {
        McpServer mcpServer = this.mcp;
        if (mcpServer != null) {
            return mcpServer;
        }
        Objects2.uninitialized("mcp");
        throw null;
    }

    public final SyncRepository getSync() {
        SyncRepository syncRepository = this.sync;
        if (syncRepository != null) {
            return syncRepository;
        }
        Objects2.uninitialized("sync");
        throw null;
    }

    public final JxfwManager getJxfw() {
        JxfwManager jxfwManager = this.jxfw;
        if (jxfwManager != null) {
            return jxfwManager;
        }
        Objects2.uninitialized("jxfw");
        throw null;
    }

    public final TzcsReportRepository getTzcs() {
        TzcsReportRepository tzcsReportRepository = this.tzcs;
        if (tzcsReportRepository != null) {
            return tzcsReportRepository;
        }
        Objects2.uninitialized("tzcs");
        throw null;
    }

    public final LanWebManager getLanWeb() {
        LanWebManager manager = this.lanWeb;
        if (manager != null) {
            return manager;
        }
        Objects2.uninitialized("lanWeb");
        throw null;
    }

    public final UpdateChecker getUpdateChecker() {
        UpdateChecker updateChecker = this.updateChecker;
        if (updateChecker != null) {
            return updateChecker;
        }
        Objects2.uninitialized("updateChecker");
        throw null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Write-ahead logging is enabled before the repository wraps the store, so every access
        // made through the repository uses it.
        final PurgeRecordStore purgeRecordStore = new PurgeRecordStore(this, "goke.db", null, 2);
        purgeRecordStore.setWriteAheadLoggingEnabled(true);

        final RecordRepository repository = new RecordRepository(purgeRecordStore);
        this.repo = repository;

        // The settings must be assigned before getSettings is used further down by CalendarSync
        // and UpdateChecker, or those calls would throw.
        final AppSettings settings = new AppSettings(this);
        this.settings = settings;
        this.settingsFlow = new unnamed.ObservableValue(settings.theme);

        // The startup block is launched once the repository and settings exist. Its Job is kept
        // and handed to the follow-up block launched at the end of onCreate.
        final Job startupJob = Coroutines.launch(scope, null, null, new StartupBlock(this, null, 4), 3);


        final ParcelRules parcelRules = new ParcelRules();
        SharedPreferences prefs = this.getSharedPreferences("parcel_rules", MODE_PRIVATE);
        // The prefs are assigned before the lazy rules are created, so the initializer, which
        // holds this same ParcelRules, finds them set whenever the first access triggers it.
        // SYNCHRONIZED mode runs that initializer at most once, even when several threads race.
        parcelRules.prefs = prefs;
        parcelRules.rules = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ParcelRulesInitializer(parcelRules, 0));
        this.parcelRules = parcelRules;

        final SecureStore secureStore = new SecureStore(this);
        this.secrets = secureStore;

        final Notifier notifier = new Notifier(this);
        this.notifier = notifier;

        final AdvancedSettings advancedSettings = new AdvancedSettings(0);
        advancedSettings.app = this;

        final AdvancedState state = new AdvancedState();
        // The state flow wraps one initial AdvancedState, and stateView exposes it read-only. The
        // copy-on-write list lets listeners be added or removed while another thread iterates over
        // them.
        advancedSettings.state = TaskActions.stateOf(state);
        advancedSettings.stateView = MathUtils.asReadOnly(advancedSettings.state);
        advancedSettings.listeners = new CopyOnWriteArrayList<>();
        this.advanced = advancedSettings;

        // The secrets field is read directly here, not through a getter, so it must already be
        // assigned above, or null would be passed. Both PrefsStore instances wrap the same
        // SecureStore and differ only in their last argument.
        final McpServer mcpServer = new McpServer(getRepo(), advancedSettings, new PrefsStore(this, this.secrets, 0), scope);
        this.mcp = mcpServer;

        final SyncRepository syncRepository = new SyncRepository(getRepo(), new PrefsStore(this, this.secrets, 1), scope);
        this.sync = syncRepository;

        // CalendarSync gets its own TaskRunner but shares the app scope, so its coroutines end
        // when that scope is cancelled.
        final CalendarSync calendarSync = new CalendarSync(this, getRepo(), getSettings(), new TaskRunner(this), scope);
        this.calendarSync = calendarSync;
        JxfwManager jxfwManager = new JxfwManager(this, getRepo(), this.secrets);
        this.jxfw = jxfwManager;
        TzcsReportRepository tzcsReportRepository = new TzcsReportRepository(this, this.secrets);
        this.tzcs = tzcsReportRepository;
        final LanWebManager lanWebManager = new LanWebManager(this, getRepo());
        this.lanWeb = lanWebManager;

        final UpdateChecker updateChecker = new UpdateChecker(getSettings());
        this.updateChecker = updateChecker;

        // follow-up work that is handed the startup job
        Coroutines.launch(scope, null, null, new SyncStartupBlock(startupJob, this, null, 20), 3);
    }
}
