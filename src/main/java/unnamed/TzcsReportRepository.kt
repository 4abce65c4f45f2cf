/*
 * Keeps a login session with a remote score service plus a cached list of score tables, and
 * exposes them to the UI as a StateFlow. The reports, username and fetch time live in the private
 * "tzcs" SharedPreferences file; the password and an exported cookie dump go through
 * KeyValueStore. restoreState rebuilds the session from the cookie dump once. The network calls
 * run on Dispatchers.IO under a single Mutex, so the session field and stored values change one
 * call at a time. loadCaptcha, loginAndFetch and refreshIfSessionActive return failures as Result
 * and only rethrow cancellation.
 */
package unnamed

import android.content.Context
import android.util.Log
import app.synotec.GokeApp
import app.synotec.R
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

class TzcsReportRepository(
    private val app: GokeApp,
    private val store: KeyValueStore,
) {
    /**
     * Every path that needs a new session calls this: the captcha load, login, and the cookie
     * restore in both restoreState and refreshIfSessionActive.
     */
    private val sessionFactory: () -> TzcsSession = { TzcsSession() }

    /**
     * Holds only username, reports_json and fetched_at; logout clears the whole file.
     */
    private val prefs = app.getSharedPreferences("tzcs", Context.MODE_PRIVATE)

    /**
     * Serializes the suspend methods so a login, refresh and logout never swap or clear session
     * under each other. restoreState uses synchronized(this) instead.
     */
    private val mutex = Mutex()

    /**
     * Stays null until a captcha load, login or successful cookie import. logout and a SESSION
     * error on refresh set it back to null.
     */
    private var session: TzcsSession? = null

    /**
     * Volatile so the unlocked early check in restoreState sees the flag set by another thread.
     */
    @Volatile
    private var initialized = false

    /**
     * Built from prefs during construction, so cached reports are visible before restoreState
     * runs.
     */
    private val state = MutableStateFlow(loadCachedState())
    val uiState: StateFlow<TzcsState> = state.asStateFlow()

    /**
     * An existing TzcsException passes through unchanged. An IOException becomes kind NETWORK,
     * using its message or the tzcs_err_network string when the message is null. Other exceptions
     * reach the callers' generic catch.
     */
    private inline fun <T> runRequest(block: () -> T): T = try {
        block()
    } catch (e: TzcsException) {
        throw e
    } catch (e: IOException) {
        throw TzcsException(e.message ?: app.getString(R.string.tzcs_err_network), ErrorKind.NETWORK)
    }

    /**
     * Double-checked: prefs and the store are read outside the lock, but only the first caller to
     * take the lock applies them. A saved password that is not blank sets rememberPassword to
     * true.
     */
    fun restoreState() {
        if (initialized) return
        val restored = loadCachedState()
        val savedPassword = store.get("tzcs_password").orEmpty()
        val rememberPassword = savedPassword.isNotBlank()
        val cookiesDump = store.get("tzcs_cookies")

        // A second check is needed because two threads can both pass the first one before either
        // sets the flag.
        synchronized(this) {
            if (initialized) return
            initialized = true

            if (!cookiesDump.isNullOrBlank()) {
                val restoredSession = sessionFactory()
                if (TzcsSession.importCookies(restoredSession, cookiesDump)) {
                    session = restoredSession
                } else {
                    // An unreadable cookie dump is blanked so later starts do not retry it.
                    store.put("tzcs_cookies", "")
                }
            }

            // Replaces the whole state with the cached values plus the password flag.
            state.value = restored.copy(
                rememberPassword = rememberPassword,
            )
        }
    }

    /**
     * Reuses the current session or creates and stores one, so a later loginAndFetch runs on the
     * same session object. Only returns the image bytes and never touches state.
     */
    suspend fun loadCaptcha(): Result<ByteArray> {
        return mutex.withLock {
            try {
                val currentSession = session ?: sessionFactory().also { session = it }
                val captcha = withContext(Dispatchers.IO) {
                    runRequest {
                        TzcsRequestExecutor.fetchCaptcha(
                            session = currentSession,
                            scope = app,
                        )
                    }
                }
                Result.success(captcha)
            } catch (e: TzcsException) {
                Result.failure(e)
            } catch (e: CancellationException) {
                // This must come before the generic Exception catch, since CancellationException
                // is an Exception and would otherwise become a failed Result.
                throw e
            } catch (e: Exception) {
                Log.e("tzcs", "loadCaptcha unexpected failure", e)
                // A null or blank message falls back to tzcs_err_unknown; the kind is always
                // OTHER.
                Result.failure(
                    TzcsException(
                        message = e.message?.takeIf { it.isNotBlank() }
                            ?: app.getString(R.string.tzcs_err_unknown),
                        kind = ErrorKind.OTHER,
                    ),
                )
            }
        }
    }

    suspend fun loginAndFetch(
        username: String,
        password: String,
        captcha: String,
    ): Result<List<ScoreTable>> {
        return mutex.withLock {
            // The trimmed username is used for the request, the same-account comparison and
            // storage. The password and captcha are sent exactly as given.
            val normalizedUsername = username.trim()
            // Clears any earlier error before the request so the UI shows only loading.
            state.update {
                it.copy(
                    isLoading = true,
                    errorMessage = null,
                    errorKind = null,
                )
            }

            try {
                val currentSession = session ?: sessionFactory().also { session = it }
                val reports = withContext(Dispatchers.IO) {
                    runRequest {
                        TzcsRequestExecutor.loginAndFetch(
                            session = currentSession,
                            username = normalizedUsername,
                            password = password,
                            captcha = captcha,
                            scope = app,
                        )
                    }
                }
                // 同一账号重新登录时与已缓存的成绩合并
                val mergedReports = if (state.value.username == normalizedUsername) {
                    ScoreHtmlParser.mergeTables(state.value.reports, reports)
                } else {
                    reports
                }
                val now = System.currentTimeMillis()
                // Stored even when blank. A blank password makes rememberPassword false, both here
                // and in restoreState.
                store.put("tzcs_password", password)
                store.put("tzcs_cookies", TzcsSession.exportCookies(currentSession))
                saveReports(now, normalizedUsername, mergedReports)
                // The state is replaced rather than copied. It shows the merged list with ignored
                // rows removed, while prefs and the returned Result keep the full merged list.
                state.value = TzcsState(
                    username = normalizedUsername,
                    rememberPassword = password.isNotBlank(),
                    reports = ScoreHtmlParser.excludeIgnoredRows(mergedReports),
                    fetchedAt = now,
                    isLoading = false,
                )
                Result.success(mergedReports)
            } catch (e: TzcsException) {
                state.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = e.message,
                        errorKind = e.kind,
                    )
                }
                Result.failure(e)
            } catch (e: CancellationException) {
                // On cancellation only the loading flag is reset; no error message is shown.
                state.update { it.copy(isLoading = false) }
                throw e
            } catch (e: Exception) {
                Log.e("tzcs", "loginAndFetch unexpected failure", e)
                val error = TzcsException(
                    message = e.message?.takeIf { it.isNotBlank() }
                        ?: app.getString(R.string.tzcs_err_unknown),
                    kind = ErrorKind.OTHER,
                )
                state.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = error.message,
                        errorKind = error.kind,
                    )
                }
                Result.failure(error)
            }
        }
    }

    /**
     * Takes the mutex, so it waits for an in-flight request and then clears cookies in memory, the
     * stored password and cookie dump, the prefs, and the state.
     */
    suspend fun logout() {
        mutex.withLock {
            session?.let {
                it.loggedIn = false
                it.authState = null
                it.cookieManager.cookieStore.removeAll()
            }
            session = null
            store.put("tzcs_password", "")
            store.put("tzcs_cookies", "")
            // Afterwards loadCachedState yields no username, no reports and a null fetchedAt.
            prefs.edit().clear().apply()
            state.value = TzcsState()
        }
    }

    /**
     * apply() writes asynchronously; the in-memory state is set by the caller.
     */
    private fun saveReports(now: Long, username: String, reports: List<ScoreTable>) {
        val savedJson = JxfwFormats.json.encodeToString(ListSerializer(ScoreTable.serializer()), reports)
        prefs.edit()
            .putString("username", username)
            .putString("reports_json", savedJson)
            .putLong("fetched_at", now)
            .apply()
    }

    /**
     * A missing or undecodable reports_json gives an empty list instead of an exception.
     */
    private fun loadCachedState(): TzcsState {
        val username = prefs.getString("username", null)
        val reportsJson = prefs.getString("reports_json", null)
        val reports = reportsJson?.let {
            runCatching {
                JxfwFormats.json.decodeFromString(ListSerializer(ScoreTable.serializer()), it)
            }.getOrDefault(emptyList())
        }.orEmpty()
        // A stored 0 or a missing key (default 0) becomes null; for example 1700000000000 stays as
        // it is.
        val fetchedAt = prefs.getLong("fetched_at", 0).takeIf { it > 0 }
        val sanitizedReports = ScoreHtmlParser.excludeIgnoredRows(reports)
        return TzcsState(
            username = username,
            reports = sanitizedReports,
            fetchedAt = fetchedAt,
        )
    }

    /**
     * 仅在存在有效会话时刷新成绩；会话失效时清除保存的 Cookie。
     */
    suspend fun refreshIfSessionActive(): Result<List<ScoreTable>> {
        return mutex.withLock {
            // Only a session marked loggedIn is reused; otherwise the stored cookie dump is tried.
            // Unlike restoreState, a failed import here leaves the dump in place.
            var currentSession = session.takeIf { it?.loggedIn == true }
            if (currentSession == null) {
                val dump = store.get("tzcs_cookies")
                if (!dump.isNullOrBlank()) {
                    val restored = sessionFactory()
                    currentSession = if (TzcsSession.importCookies(restored, dump)) restored else null
                    if (currentSession != null) session = currentSession
                }
            }

            // Without a session this fails with kind SESSION before any state change, so isLoading
            // is never set.
            val activeSession = currentSession
                ?: return@withLock Result.failure(
                    TzcsException(
                        app.getString(R.string.tzcs_session_expired),
                        ErrorKind.SESSION,
                    ),
                )

            // A username is required because saveReports writes it next to the reports.
            val username = state.value.username
                ?: return@withLock Result.failure(
                    TzcsException(
                        app.getString(R.string.tzcs_session_expired),
                        ErrorKind.SESSION,
                    ),
                )

            state.update {
                it.copy(
                    isLoading = true,
                    errorMessage = null,
                    errorKind = null,
                )
            }

            try {
                val freshReports = withContext(Dispatchers.IO) {
                    runRequest {
                        TzcsRequestExecutor.fetchReport(
                            session = activeSession,
                            scope = app,
                        )
                    }
                }
                val previousReports = state.value.reports
                // The previous list comes from state, which already has ignored rows removed, so
                // those rows are not carried into the merge.
                val mergedReports = ScoreHtmlParser.mergeTables(previousReports, freshReports)
                val now = System.currentTimeMillis()
                // The cookies are re-exported after each successful fetch, so any cookies updated
                // by the request are persisted.
                store.put("tzcs_cookies", TzcsSession.exportCookies(activeSession))
                saveReports(now, username, mergedReports)
                state.update {
                    it.copy(
                        reports = ScoreHtmlParser.excludeIgnoredRows(mergedReports),
                        fetchedAt = now,
                        isLoading = false,
                        errorMessage = null,
                        errorKind = null,
                    )
                }
                Result.success(mergedReports)
            } catch (e: TzcsException) {
                // An expired session is torn down and its dump erased, but no errorMessage is set.
                // The caller still receives the failure and decides what to show.
                if (e.kind == ErrorKind.SESSION) {
                    activeSession.loggedIn = false
                    activeSession.authState = null
                    activeSession.cookieManager.cookieStore.removeAll()
                    session = null
                    store.put("tzcs_cookies", "")
                    state.update { it.copy(isLoading = false) }
                } else {
                    state.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = e.message,
                            errorKind = e.kind,
                        )
                    }
                }
                Result.failure(e)
            } catch (e: CancellationException) {
                state.update { it.copy(isLoading = false) }
                throw e
            } catch (e: Exception) {
                // Unexpected exceptions are logged and wrapped like in loginAndFetch, and the
                // error is shown in state.
                Log.e("tzcs", "refreshIfSessionActive unexpected failure", e)
                val error = TzcsException(
                    message = e.message?.takeIf { it.isNotBlank() }
                        ?: app.getString(R.string.tzcs_err_unknown),
                    kind = ErrorKind.OTHER,
                )
                state.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = error.message,
                        errorKind = error.kind,
                    )
                }
                Result.failure(error)
            }
        }
    }
}
