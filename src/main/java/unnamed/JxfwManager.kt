/*
 * Keeps a signed-in account for a remote service, imports its term data and weekly changes into
 * the repository, and serves grade, term and schedule queries. Sync state and grades live in two
 * StateFlows, restored from and written back to a private SharedPreferences file, while the
 * password goes to the injected key-value store. Logins and syncs serialize on loginMutex, and
 * full and weekly syncs reuse one JwxtClient through withSession. The three load methods serialize
 * on sessionMutex and use withApiSession, a separate JwcwxClient and in-memory caches. A weekly
 * alarm follows the login and auto flags, and logout takes both locks and wipes everything.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import app.synotec.GokeApp
import app.synotec.R
import app.synotec.jxfw.JxfwReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.CancellationException

class JxfwManager(
    private val app: GokeApp,
    private val repository: RecordRepository,
    private val store: KeyValueStore,
) {
    /**
     * Each call builds a new client; withSession, login and refreshGrades all get their JwxtClient
     * here, and nowProvider supplies the date for every term and week calculation.
     */
    private val clientFactory: () -> JwxtClient = { JwxtClient() }
    private val nowProvider: () -> LocalDate = { LocalDate.now() }
    private val apiJwxtClientFactory: () -> JwcwxClient = { JwcwxClient() }

    /**
     * Declared before the init block and _state because Kotlin runs initializers in declaration
     * order and _state reads prefs.
     */
    private val prefs = app.getSharedPreferences("jxfw", Context.MODE_PRIVATE)

    init {
        // JwxtClient keeps its session in the process-wide cookie handler, which nothing else installs.
        if (CookieHandler.getDefault() == null) CookieHandler.setDefault(CookieManager(null, CookiePolicy.ACCEPT_ALL))
    }
    /** 串行化登录/同步。 */
    private val loginMutex = Mutex()
    /** 串行化学期、成绩与课表查询。 */
    private val sessionMutex = Mutex()

    /**
     * Restored only when a user is saved, otherwise the state starts empty; stored zeros are read
     * back as null, mirroring saveState, which writes null as 0.
     */
    private val _state = MutableStateFlow(
        prefs.getString("user", null)?.let { user ->
            JxfwState(
                user = user,
                auto = prefs.getBoolean("auto", true),
                term = prefs.getString("term", null),
                fullAt = prefs.getLong("full_at", 0L).takeIf { it > 0L },
                weeklyAt = prefs.getLong("weekly_at", 0L).takeIf { it > 0L },
                syncedWeek = prefs.getInt("synced_week", 0).takeIf { it > 0 },
                result = prefs.getString("result", null),
            )
        } ?: JxfwState()
    )

    private val _grades = MutableStateFlow(GradesState())

    /**
     * Per-term and per-(term, week) caches, read and written only under sessionMutex; a failed
     * fetch is never stored, so the next call tries again.
     */
    private val gradesByTerm = mutableMapOf<String, List<Classroom>>()
    private val resultsByKey = mutableMapOf<Pair<String, LocalDate>, Map<String, Any?>>()

    val state: StateFlow<JxfwState> = _state.asStateFlow()

    val grades: StateFlow<GradesState> = _grades.asStateFlow()

    @Volatile
    private var initialized = false

    /** 从本地快照恢复成绩，仅执行一次。 */
    fun restoreState() {
        // The flag is checked once cheaply and again under synchronized below, so concurrent
        // callers may both decode but only the first one applies a snapshot.
        if (initialized) return
        val snapshot = prefs.getString("grades_json", null)?.let { json ->
            runCatching {
                // A snapshot that fails to decode becomes an empty GradesState, and a stored fetch
                // time of 0 becomes null.
                JxfwFormats.json.decodeFromString(ListSerializer(CourseScore.serializer()), json)
            }.getOrNull()?.let { old ->
                GradesState(
                    grades = old,
                    fetchedAt = prefs.getLong("grades_fetched_at", 0L)
                        .takeIf { it > 0L },
                )
            }
        } ?: GradesState()
        synchronized(this) {
            if (!initialized) {
                initialized = true
                // The snapshot never replaces grades that are already loaded, for example a
                // refreshGrades result that arrived first.
                if (_grades.value.grades.isEmpty() && snapshot.grades.isNotEmpty()) _grades.value = snapshot
            }
        }
    }

    // ---- Session ----
    private var session: JwxtClient? = null

    /**
     * Term list from withApiSession, kept until a refresh or logout.
     */
    private var cachedTerms: List<Building>? = null

    /** 自动同步：已登录且开启自动同步时执行完整同步或每周检查；失败后 6 小时内不再尝试。 */
    suspend fun autoSync() {
        val current = _state.value
        if (!current.isLoggedIn || !current.auto || current.loggingIn) return
        // Example: with a failure stamped at time T, a call at T plus 5 hours returns here, while
        // one at T plus 7 hours goes on, since the backoff is 21,600,000 ms. A successful full or
        // weekly sync removes the stamp, and the default 0 then lets every call through.
        if (System.currentTimeMillis() - prefs.getLong(KEY_LAST_FAILURE, 0L) <
            AUTO_SYNC_BACKOFF_MS
        ) return
        val today = JxfwFormats.termFor(nowProvider())
        loginMutex.withLock {
            try {
                // A full import runs when none has been recorded or today's term differs from the
                // saved one; otherwise only a weekly check can run.
                if (current.fullAt == null || current.term != today) {
                    runFull(null)
                    return@withLock
                }
                val week = repository.scheduleStore.state.value.currentSemester()
                    ?.let { computeWeek(it) } ?: return@withLock
                // Example: syncedWeek 2 with current week 3 goes on to the weekly check, while
                // syncedWeek 3 stops here. A null week, outside the semester, already stopped on
                // the line above.
                if ((current.syncedWeek ?: 0) >= week) return@withLock
                // force = true means runWeekly never notifies for this automatic run. runFull and
                // runWeekly record their own failures, so the catch below only swallows them;
                // cancellation still propagates.
                runWeekly(notify = false, force = true)
            } catch (_: JxfwException) {
            }
        }
    }

    /** 账号或密码缺失时抛出 CREDENTIALS 异常。 */
    private fun getCredentials(): Pair<String, String> {
        // The user comes from the in-memory state, not from prefs.
        val user = _state.value.user
        val password = store.get(JXFW_PASSWORD_KEY)
        if (user == null || password == null) {
            throw JxfwException(app.getString(R.string.jxfw_err_no_credentials), ErrorKind.CREDENTIALS)
        }
        return user to password
    }

    fun scheduleWeeklyAlarm() {
        val current = _state.value
        val enabled = current.isLoggedIn && current.auto

        val am = app.getSystemService(AlarmManager::class.java)
        if (enabled) {
            val intent = Intent(app, JxfwReceiver::class.java)
            // FLAG_UPDATE_CURRENT with the same request code makes rescheduling replace any
            // earlier alarm rather than add a second one.
            val pIntent = PendingIntent.getBroadcast(
                app, JXFW_ALARM_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ) ?: run {
                return
            }
            val zone = ZoneId.systemDefault()
            val now = LocalDateTime.now(zone)
            // Example: on a Wednesday this gives the coming Sunday at 21:00; on a Sunday at 22:00
            // it gives today at 21:00, which the next line moves one week on.
            var trigger = LocalDateTime.of(
                LocalDate.now(zone)
                    .with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)),
                LocalTime.of(WEEKLY_CHECK_HOUR, WEEKLY_CHECK_MINUTE),
            )
            if (trigger.isBefore(now)) trigger = trigger.plusWeeks(1)
            // Inexact, so the system may shift delivery; the interval is 604,800,000 ms, one week.
            am.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                trigger.atZone(zone).toInstant().toEpochMilli(),
                7L * 24 * 60 * 60 * 1000,
                pIntent,
            )
        } else {
            val intent = Intent(app, JxfwReceiver::class.java)
            // FLAG_NO_CREATE returns null when no matching intent exists, so cancelling happens
            // only when an alarm was set.
            PendingIntent.getBroadcast(
                app, JXFW_ALARM_REQUEST_CODE, intent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
            )?.let {
                am.cancel(it)
                it.cancel()
            }
        }
    }

    fun recordFailure(e: JxfwException) {
        // This timestamp drives the six-hour backoff in autoSync; the failure paths of login,
        // runFull and runWeekly come here, those of refreshGrades do not.
        prefs.edit().putLong(KEY_LAST_FAILURE, System.currentTimeMillis()).apply()
        _state.update {
            it.copy(loggingIn = false, progress = null, errorMessage = e.message, errorKind = e.kind)
        }
    }

    suspend fun loadTerms(refresh: Boolean): List<Building> = sessionMutex.withLock {
        // The cached list is returned unless refresh is set; a refresh overwrites the entry only
        // after a successful fetch.
        cachedTerms?.takeIf { !refresh }?.let { return@withLock it }
        val fetched = withApiSession { it.fetchBuildings() }
        cachedTerms = fetched
        fetched
    }

    suspend fun loadGrades(term: String, refresh: Boolean): List<Classroom> = sessionMutex.withLock {
        gradesByTerm[term]?.takeIf { !refresh }?.let { return@withLock it }
        val fetched = withApiSession { it.fetchRooms(term) }
        gradesByTerm[term] = fetched
        fetched
    }

    suspend fun loadSchedule(term: String, week: LocalDate, refresh: Boolean): Map<String, Any?> =
        sessionMutex.withLock {
            // The week date is part of the key, so each (term, week) pair is cached separately.
            val key = term to week
            resultsByKey[key]?.takeIf { !refresh }?.let { return@withLock it }
            val data = withApiSession { it.fetchWeekSchedule(term, week) }
            resultsByKey[key] = data
            data
        }

    suspend fun syncTerm(term: String): SyncResult = loginMutex.withLock {
        runFull(term)
    }

    /** 登录并保存账号，随后执行一次完整同步。 */
    suspend fun login(user: String, password: String): SyncResult = loginMutex.withLock {
        // Only the user name is trimmed; the password is used as given.
        val username = user.trim()
        setProgress(app.getString(R.string.jxfw_progress_login))
        // The new client becomes the shared session only after its login succeeds, so a failed
        // attempt leaves any earlier session in place.
        val client = clientFactory()
        try {
            withContext(Dispatchers.IO) { client.login(username, password) }
        } catch (e: JxfwException) {
            recordFailure(e)
            throw e
        } catch (e: CancellationException) {
            _state.update { it.copy(loggingIn = false, progress = null) }
            throw e
        } catch (e: Exception) {
            Log.e("jxfw", "login unexpected failure", e)
            // Any other exception becomes OTHER with its message, else its class name, else a
            // fixed text, so callers see only JxfwException or cancellation.
            val converted = JxfwException(
                e.message?.takeIf { it.isNotBlank() } ?: e::class.simpleName ?: "未知错误",
                ErrorKind.OTHER,
            )
            recordFailure(converted)
            throw converted
        }
        session = client
        store.put(JXFW_PASSWORD_KEY, password)
        prefs.edit().putString("user", username).putBoolean("auto", true).apply()
        // The whole state is replaced, dropping the previous term, sync times, syncedWeek and
        // result, so the runFull below starts from a fresh record.
        _state.update { JxfwState(user = username, loggingIn = false, auto = true) }
        // An error the grades showed for want of a sign-in goes with it.
        _grades.update { it.copy(error = null, errorKind = null) }
        scheduleWeeklyAlarm()
        runFull(null)
    }

    /** 持久化同步状态。 */
    fun saveState(y: JxfwState) {
        // Only the sync fields are written here; user and auto are written by login.
        prefs.edit()
            .putString("term", y.term)
            .putLong("full_at", y.fullAt ?: 0L)
            .putLong("weekly_at", y.weeklyAt ?: 0L)
            .putInt("synced_week", y.syncedWeek ?: 0)
            .putString("result", y.result)
            .apply()
    }

    fun saveGrades(list: List<CourseScore>, fetchedAt: Long) {
        // restoreState reads this JSON back from the same key.
        val json = JxfwFormats.json.encodeToString(ListSerializer(CourseScore.serializer()), list)
        prefs.edit()
            .putString("grades_json", json)
            .putLong("grades_fetched_at", fetchedAt)
            .apply()
    }

    // ---- Public actions ----

    /** Update logging-in progress text and set loggingIn = true. */
    fun setProgress(text: String) {
        _state.update { it.copy(loggingIn = true, progress = text) }
    }

    /** Fetch the full grade list with a fresh login. */
    suspend fun refreshGrades(term: String): Result<List<CourseScore>> = loginMutex.withLock {
        // Failures come back as a Result instead of being thrown, except cancellation, and no
        // failure stamp is written, so this path never starts the autoSync backoff.
        _grades.update { it.copy(loading = true, error = null, errorKind = null) }
        try {
            val (username, password) = getCredentials()
            // The shared session is dropped and a fresh client logs in for this fetch only; it is
            // not kept as the session afterwards.
            session = null
            val gs = withContext(Dispatchers.IO) {
                clientFactory().let { client ->
                    client.login(username, password)
                    client.fetchCourseScores(term)
                }
            }
            val stamp = System.currentTimeMillis()
            saveGrades(gs, stamp)
            _grades.value = GradesState(
                grades = gs,
                fetchedAt = stamp,
                loading = false,
                error = null,
                errorKind = null,
            )
            Result.success(gs)
        } catch (e: JxfwException) {
            _grades.update { it.copy(loading = false, error = e.message, errorKind = e.kind) }
            Result.failure(e)
        } catch (e: CancellationException) {
            _grades.update { it.copy(loading = false) }
            throw e
        } catch (e: Exception) {
            Log.e("jxfw", "refreshGrades unexpected failure", e)
            val converted = JxfwException(
                e.message?.takeIf { it.isNotBlank() } ?: e::class.simpleName ?: "未知错误",
                ErrorKind.OTHER,
            )
            _grades.update { it.copy(loading = false, error = converted.message, errorKind = converted.kind) }
            Result.failure(converted)
        }
    }

    /**
     * 完整同步：拉取指定学期（为空时取当前学期）并应用变更。
     * 意外异常统一转换为 JxfwException(OTHER)。
     */
    suspend fun runFull(progressTerm: String?): SyncResult {
        // Not locked itself; its callers here run it under loginMutex.
        setProgress(app.getString(R.string.jxfw_progress_login))
        try {
            // A blank term counts as absent and falls back to today's term.
            val term = progressTerm?.takeIf { it.isNotBlank() } ?: JxfwFormats.termFor(nowProvider())
            val result = withSession { it.importTerm(term) }
            if (result.changes.items.isNotEmpty()) {
                repository.applyChanges(result.changes)
            }
            val now = System.currentTimeMillis()
            val curSemester = repository.scheduleStore.state.value.currentSemester()
            // Example: computeWeek returning 3 gives 2, so syncedWeek becomes 2 and a later
            // autoSync in week 3 still runs the weekly check; a result of 1 gives 0, which keeps
            // the old syncedWeek.
            val week = curSemester?.let { computeWeek(it) }?.let { if (it - 1 < 0) 0 else it - 1 }
            val label = result.label ?: app.getString(
                R.string.jxfw_result_full,
                result.firstCount, result.secondCount,
            )
            val cur = _state.value
            // A non-null label from the import keeps the previous fullAt, so if that was null
            // autoSync tries a full import again.
            val fullAt = if (result.label == null) now else cur.fullAt
            val syncedWeek = if (week != null && week > 0) week else cur.syncedWeek
            val next = cur.copy(
                loggingIn = false, progress = null,
                term = term,
                fullAt = fullAt,
                syncedWeek = syncedWeek,
                result = label,
                errorMessage = null, errorKind = null,
            )
            _state.value = next
            saveState(next)
            // Success clears the failure stamp so the backoff no longer applies.
            prefs.edit().remove(KEY_LAST_FAILURE).apply()
            return result
        } catch (e: JxfwException) {
            recordFailure(e)
            throw e
        } catch (e: CancellationException) {
            _state.update { it.copy(loggingIn = false, progress = null) }
            throw e
        } catch (e: Exception) {
            Log.e("jxfw", "runFull unexpected failure", e)
            val converted = JxfwException(
                e.message?.takeIf { it.isNotBlank() } ?: e::class.simpleName ?: "未知错误",
                ErrorKind.OTHER,
            )
            recordFailure(converted)
            throw converted
        }
    }

    /**
     * 执行 [block]：取消时复位登录状态并继续抛出；SESSION 错误继续抛出；
     * 其它异常返回 null。
     */
    fun <T> safeCall(block: () -> T): T? {
        // Not a suspend function, so block cannot suspend; SESSION errors are rethrown so a caller
        // can sign in again, while all other failures collapse to null.
        return try {
            block()
        } catch (e: CancellationException) {
            _state.update { it.copy(loggingIn = false, progress = null) }
            throw e
        } catch (e: JxfwException) {
            if (e.kind == ErrorKind.SESSION) throw e
            null
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 每周检查：拉取本周变更并应用。[notify] 为 true 且非 [force] 时，
     * 有变化则发送通知。不在学期内时返回 null。
     */
    suspend fun runWeekly(notify: Boolean, force: Boolean): SyncResult? {
        // With no current semester this returns null before touching loggingIn; past the last week
        // it only records the semester-over text.
        val semester = repository.scheduleStore.state.value.currentSemester() ?: return null
        val week = computeWeek(semester) ?: run {
            _state.update { it.copy(result = app.getString(R.string.jxfw_result_semester_over)) }
            return null
        }
        _state.update {
            it.copy(
                loggingIn = true,
                progress = app.getString(R.string.jxfw_progress_login),
                errorMessage = null,
                errorKind = null,
            )
        }
        try {
            val term = _state.value.term?.takeIf { it.isNotBlank() } ?: JxfwFormats.termFor(nowProvider())
            // withSession may set the login progress again if it has to sign in.
            val result = withSession { it.checkWeek(week, semester, term) }
            if (result.changes.items.isNotEmpty()) {
                repository.applyChanges(result.changes)
            }
            val now = System.currentTimeMillis()
            val changed = result.changes.items.isNotEmpty()
            val label = result.label ?: if (changed) {
                app.getString(R.string.jxfw_result_changed, week, result.changes.items.size)
            } else {
                app.getString(R.string.jxfw_result_nochange, week)
            }
            val next = _state.value.copy(
                loggingIn = false, progress = null,
                weeklyAt = now,
                syncedWeek = if (result.label != null) _state.value.syncedWeek else week,
                result = label,
            )
            _state.value = next
            saveState(next)
            prefs.edit().remove(KEY_LAST_FAILURE).apply()
            // Only syncOnce can pass force = false; autoSync passes true, so its runs never
            // notify.
            if (notify && !force && changed && result.label == null) {
                showNotification(
                    app, JXFW_NOTIFY_ID,
                    app.getString(R.string.jxfw_notify_title), label, null, false,
                )
            }
            return result
        } catch (e: JxfwException) {
            recordFailure(e)
            throw e
        } catch (e: CancellationException) {
            _state.update { it.copy(loggingIn = false, progress = null) }
            throw e
        } catch (e: Exception) {
            Log.e("jxfw", "runWeekly unexpected failure", e)
            val converted = JxfwException(
                e.message?.takeIf { it.isNotBlank() } ?: e::class.simpleName ?: "未知错误",
                ErrorKind.OTHER,
            )
            recordFailure(converted)
            throw converted
        }
    }

    /** 返回当前教学周；超出学期周数时返回 null。 */
    fun computeWeek(semester: SemesterInfo): Int? {
        // Moves to the Monday of the start date's week, for example from a Wednesday start to the
        // Monday two days before.
        val monday = semester.start.with(DayOfWeek.MONDAY)
        val holSet = semester.holidays.flatMap { (from, to) ->
            generateSequence(from) { if (it < to) it.plusDays(1) else null }.toList()
        }.toSet()
        val today = nowProvider()
        // For example, a date 10 days after that Monday gives floorDiv(10, 7) + 1 = 2. Dates
        // before the Monday give a negative quotient, which the next line raises to 1.
        var raw = Math.floorDiv(ChronoUnit.DAYS.between(monday, today), 7).toInt() + 1
        raw = Math.max(raw, 1)
        // Example: with 18 weeks, week 18 is returned and week 19 gives null, which runWeekly
        // treats as the semester being over.
        return if (raw <= semester.weeks) raw else null
    }

    /** 加锁执行每周检查。 */
    suspend fun syncOnce(notify: Boolean): SyncResult? = loginMutex.withLock {
        // force = false lets runWeekly notify when notify is true and the check found changes.
        runWeekly(notify = notify, force = false)
    }

    /**
     * Run [block] with a live JwxtClient, logging in again if the session is missing or expired.
     */
    suspend fun <T> withSession(block: suspend (JwxtClient) -> T): T {
        // A stored session that is no longer logged in is skipped without being cleared; a
        // successful login below replaces it.
        session?.let { ses ->
            if (ses.loggedIn) {
                try {
                    return block(ses)
                } catch (e: JxfwException) {
                    // On SESSION the block runs a second time with the new client, so a block may
                    // execute twice.
                    if (e.kind != ErrorKind.SESSION) throw e
                    // session expired — fall through to re-login
                    session = null
                }
            }
        }
        val (username, password) = getCredentials()
        // getCredentials runs first, so missing credentials fail before any progress is shown.
        setProgress(app.getString(R.string.jxfw_progress_login))
        val client = clientFactory()
        withContext(Dispatchers.IO) { client.login(username, password) }
        session = client
        return block(client)
    }

    /** The term's import against the app's records. */
    private fun JwxtClient.importTerm(term: String): SyncResult =
        JxfwImport.importTerm(this, term, repository.scheduleStore.state.value)

    /** The week's check against the app's records. */
    private fun JwxtClient.checkWeek(week: Int, semester: SemesterInfo, term: String): SyncResult =
        JxfwImport.checkWeek(this, week, semester, term, repository.scheduleStore.state.value)

    // ---- JWCWX API session ----

    private var apiSession: JwcwxClient? = null

    /**
     * Same reuse-and-retry scheme as withSession, for the JwcwxClient, but without progress
     * updates; errors are logged as warnings before being rethrown.
     */
    private suspend fun <T> withApiSession(block: suspend (JwcwxClient) -> T): T {
        apiSession?.let { api ->
            if (api.loggedIn) {
                try {
                    return block(api)
                } catch (e: JxfwException) {
                    Log.w("JxfwManager", "jwcwx error (${e.kind}): ${e.message}")
                    if (e.kind != ErrorKind.SESSION) throw e
                    apiSession = null
                }
            }
        }
        val (username, password) = getCredentials()
        val api = apiJwxtClientFactory()
        return try {
            withContext(Dispatchers.IO) { api.login(username, password) }
            // apiSession is set only after login succeeds, so a failed login leaves no half-ready
            // client behind.
            apiSession = api
            block(api)
        } catch (e: JxfwException) {
            Log.w("JxfwManager", "jwcwx error (${e.kind}): ${e.message}")
            throw e
        }
    }

    companion object {
        /**
         * Written by recordFailure and removed after each successful full or weekly sync; logout
         * clears it with the rest of prefs.
         */
        private const val KEY_LAST_FAILURE = "fail_at"
        private const val JXFW_PASSWORD_KEY = "jxfw_password"
        private const val JXFW_ALARM_REQUEST_CODE = 7421
        private const val JXFW_NOTIFY_ID = 7422
        private const val AUTO_SYNC_BACKOFF_MS = 6 * 60 * 60 * 1000L
        private const val WEEKLY_CHECK_HOUR = 21
        private const val WEEKLY_CHECK_MINUTE = 0
    }

    /**
     * Log out: clear everything — session, cached data, credentials, alarm.
     */
    suspend fun logout() = loginMutex.withLock { sessionMutex.withLock {
        // loginMutex is taken before sessionMutex, so no sync or query runs while the sessions,
        // caches and credentials are cleared.
        session = null
        apiSession = null
        cachedTerms = null
        gradesByTerm.clear()
        resultsByKey.clear()
        (CookieHandler.getDefault() as? CookieManager)?.cookieStore?.removeAll()
        // The stored password is overwritten rather than removed.
        store.put(JXFW_PASSWORD_KEY, "")
        // Clearing prefs removes the saved user, sync fields, failure stamp and grades snapshot in
        // one step.
        prefs.edit().clear().apply()
        val am = app.getSystemService(AlarmManager::class.java)
        PendingIntent.getBroadcast(
            app, JXFW_ALARM_REQUEST_CODE, Intent(app, JxfwReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
        )?.let {
            am.cancel(it)
            it.cancel()
        }
        // Both flows are reset last, after storage and the alarm have been cleared.
        _state.value = JxfwState()
        _grades.value = GradesState()
    } }
}
