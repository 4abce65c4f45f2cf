/*
 * Drives the physical-test site's sign-in through a TzcsSession. fetchCaptcha stores the parsed
 * login form on session.authState before requesting the image, and the login that follows uses the
 * same session. fetchReport reuses the sign-in the session already holds. All three calls block
 * and cast the session's untyped results; a result that is not a List fails with
 * ClassCastException.
 */
package unnamed

import android.content.Context
import java.net.URL

/**
 * The blocking requests of TzcsReportRepository, run on Dispatchers.IO. scope is the app the
 * repository belongs to.
 */
object TzcsRequestExecutor {

    private const val LOGIN_URL =
        "http://tzcs.gdut.edu.cn/Src/PlatForm/user/Login_m.aspx?Mode=2&SchoolCode=84223B2F7B9F3A91A2F9913135761855"

    /**
     * Opens the login page, keeps its form on the session for the login that follows, and returns
     * the captcha image drawn for this session.
     */
    fun fetchCaptcha(session: TzcsSession, scope: Context): ByteArray {
        val page = TzcsSession.fetchPage(session, LOGIN_URL, "http://tzcs.gdut.edu.cn")
        // If the login page has no form that can be parsed, a PROTOCOL TzcsException is thrown and
        // no captcha is requested.
        session.authState = ScoreHtmlParser.parseLoginForm(page.second as String)
            ?: throw TzcsException("登录页参数丢失，请刷新验证码重试", ErrorKind.PROTOCOL)
        // Resolves against the login page's directory: the last path segment is replaced and the
        // query string is dropped.
        val captchaUrl = URL(URL(LOGIN_URL), "GetCheckCode.aspx").toString()
        return session.request("GET", captchaUrl, null, null, LOGIN_URL).second as ByteArray
    }

    /** Signs in with the form of the last captcha and fetches every year's report. */
    @Suppress("UNCHECKED_CAST")
    fun loginAndFetch(
        session: TzcsSession,
        username: String,
        password: String,
        captcha: String,
        scope: Context,
    ): List<ScoreTable> = ActionRunner(session, username, password, captcha, 21).invokeSuspend() as List<ScoreTable>

    @Suppress("UNCHECKED_CAST")
    fun fetchReport(session: TzcsSession, scope: Context): List<ScoreTable> =
        session.fetchScores() as List<ScoreTable>
}
