/*
 * Logs a student into the academic system through the single sign-on server, then fetches the term
 * timetable, a week's timetable, the exam list and paged course scores. Every request goes through
 * sendRequest, which returns the final URL after redirects together with the body decoded as
 * UTF-8. The fetch methods expect the session cookies that login sets up. When a fetch gets a
 * login page back instead of data, it clears loggedIn and throws a SESSION error, so the caller
 * knows to log in again. Cookies live in the JVM-wide default CookieHandler, not in this object.
 */
package unnamed;

import kotlin.text.RegexOption;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlin.collections.EmptyList;
import kotlin.text.Charsets;

public final class JwxtClient {
    private static final String BASE_URL = "https://jxfw.gdut.edu.cn";

    /**
     * Sent as the User-Agent header on every request that sendRequest builds.
     */
    private static final String UA =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Safari/537.36";

    /**
     * Set true only at the very end of a successful login. Set false whenever fetchTermSchedule or
     * ensureLoggedIn sees a login page. It is volatile, so a write made on one thread is visible
     * to reads on other threads.
     */
    public volatile boolean loggedIn;

    /**
     * 课表页内联 JS 中 `var kbxx = [` 数组的开头。
     */
    public static final RegexFinder schedulePattern = new RegexFinder("var\\s+kbxx\\s*=\\s*\\[", RegexOption.DOT_MATCHES_ALL);

    /**
     * Group 1 captures the value attribute of the input whose id is pwdEncryptSalt.
     */
    public static final RegexFinder saltPattern = new RegexFinder("id=\"pwdEncryptSalt\" value=\"([^\"]*)\"");

    /**
     * Group 1 captures the value attribute of the hidden input named execution.
     */
    public static final RegexFinder executionPattern = new RegexFinder("name=\"execution\" value=\"([^\"]*)\"");

    /**
     * ensureLoggedIn treats a body that contains any of these phrases as a login or denial page.
     * The match is case-sensitive.
     */
    public static final List loginMessages = Objects2.listOf(new String[]{"统一认证中心登录", "请输入学号或工号", "非法访问"});

    public static final SecureRandom random = new SecureRandom();

    /**
     * Returns the raw schedule page, and only when it contains the kbxx array. Without the array,
     * a trimmed body that starts with <!DOCTYPE or carries the login title counts as an expired
     * session. Any other body counts as a changed page format and raises PROTOCOL.
     */
    public final String fetchTermSchedule(String termCode) throws JxfwException {
        BundlePair response = sendRequest("GET", "https://jxfw.gdut.edu.cn/xsgrkbcx!xsAllKbList.action?xnxqdm=".concat(termCode), null, null, "https://jxfw.gdut.edu.cn/xsgrkbcx!getXsgrbkList.action", true);
        String body = (String) response.second;
        if (!schedulePattern.containsMatchIn(body)) {
            // For example, the body "  <!DOCTYPE html>…" without kbxx trims to start with
            // <!DOCTYPE, so the result is SESSION and not PROTOCOL.
            boolean loginPage = StringOps.startsWith(TextOps.trim(body).toString(), "<!DOCTYPE", false) || TextOps.contains(body, "统一认证中心登录", false);
            if (loginPage) {
                this.loggedIn = false;
                throw new JxfwException("教务系统登录已过期", ErrorKind.SESSION);
            }
            throw new JxfwException("课表数据为空或页面已改版", ErrorKind.PROTOCOL);
        }
        return body;
    }

    /**
     * Returns a pair of (final URL, body text). A 2xx response always returns. A non-2xx response
     * returns only when its body has the showErrorTip marker; otherwise it raises NETWORK with the
     * status code. An IOException becomes NETWORK with its message, and other exceptions pass out
     * unchanged. Checked exceptions leave through rethrow, so this method declares none.
     */
    public final BundlePair sendRequest(String method, String urlText, byte[] body, String contentType, String referer, boolean ajax) {
        try {
            URLConnection conn = new URL(urlText).openConnection();
            HttpURLConnection connection = (HttpURLConnection) conn;
            int code;
            try {
                InputStream errorStream;
                connection.setRequestMethod(method);
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                // The URL that connection.getURL() reports after redirects is the first value of
                // the returned pair, and login checks it against BASE_URL.
                connection.setInstanceFollowRedirects(true);
                connection.setRequestProperty("User-Agent", UA);
                connection.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.9");
                if (referer != null) {
                    connection.setRequestProperty("Referer", referer);
                }
                if (ajax) {
                    connection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
                    connection.setRequestProperty("Accept", "application/json, text/javascript, */*; q=0.01");
                }
                if (body != null) {
                    connection.setDoOutput(true);
                    if (contentType == null) {
                        contentType = "application/x-www-form-urlencoded; charset=UTF-8";
                    }
                    connection.setRequestProperty("Content-Type", contentType);
                    // The Origin header is added only for requests under BASE_URL. So the POST to
                    // the sign-on server goes out without an Origin header.
                    if (StringOps.startsWith(urlText, BASE_URL, false)) {
                        connection.setRequestProperty("Origin", BASE_URL);
                    }
                    // On failure closeFinally closes the stream and keeps the original throwable.
                    // On success the stream is closed normally.
                    OutputStream os = connection.getOutputStream();
                    try {
                        os.write(body);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(os, t);
                        throw t;
                    }
                    os.close();
                }
                // This call sends the request and waits for the status line.
                code = connection.getResponseCode();
                if (200 <= code && code < 300) {
                    errorStream = connection.getInputStream();
                } else {
                    // The error stream can be null when the response has no body. In that case
                    // text stays "".
                    errorStream = connection.getErrorStream();
                }
                String text = "";
                if (errorStream != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(errorStream, Charsets.UTF_8);
                    BufferedReader reader = new BufferedReader(inputStreamReader, 8192);
                    String string;
                    try {
                        string = TextStreamsKt.readText(reader);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(reader, t);
                        throw t;
                    }
                    reader.close();
                    text = string;
                }
                if (text == null) {
                    text = "";
                }
                if (200 <= code && code < 300) {
                    String url = connection.getURL().toString();
                    return new BundlePair(url, text);
                }
                // Error pages that carry the system's own error tip are handed back to the caller
                if (!TextOps.contains(text, "showErrorTip", false)) {
                    throw new JxfwException("教务系统返回 HTTP ".concat(String.valueOf(code)), ErrorKind.NETWORK);
                }
                String url = connection.getURL().toString();
                return new BundlePair(url, text);
            } catch (JxfwException e) {
                throw e;
            } catch (IOException e) {
                connection.disconnect();
                String message = e.getMessage();
                if (message == null) {
                    // If the exception has no message, its class name is used instead, for example
                    // "SocketTimeoutException".
                    message = e.getClass().getSimpleName();
                }
                throw new JxfwException("无法连接教务系统：".concat(message), ErrorKind.NETWORK);
            } catch (Exception e) {
                connection.disconnect();
                throw e;
            }
        } catch (Throwable t) {
            // rethrow is typed to return RuntimeException, which lets this line be written as a
            // throw. It never returns, and it throws t as is.
            throw rethrow(t);
        }
    }

    /**
     * Guards the endpoints that should return JSON. A body that, once trimmed, starts with
     * <!DOCTYPE or <html is HTML, which means the session was redirected to a login page. After
     * that check, any phrase from loginMessages also marks the session as expired.
     */
    public final void ensureLoggedIn(String body) throws JxfwException {
        String head = TextOps.trim(body).toString();
        if (StringOps.startsWith(head, "<!DOCTYPE", false) || StringOps.startsWith(head, "<html", false)) {
            this.loggedIn = false;
            throw new JxfwException("教务系统登录已过期", ErrorKind.SESSION);
        }
        List<String> messages = loginMessages;
        boolean loginPage = false;
        if (messages == null || !messages.isEmpty()) {
            for (String str : messages) {
                if (TextOps.contains(body, str, false)) {
                    loginPage = true;
                    break;
                }
            }
        }
        if (loginPage) {
            this.loggedIn = false;
            throw new JxfwException("教务系统登录已过期", ErrorKind.SESSION);
        }
    }

    public final void login(String studentId, String password) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JxfwException {
        LinkedHashMap map;
        // Cookies from an earlier session are cleared only when the default handler is a
        // CookieManager. With any other handler, or with none, nothing is removed here.
        CookieHandler handler = CookieHandler.getDefault();
        CookieManager cookieManager = handler instanceof CookieManager ? (CookieManager) handler : null;
        if (cookieManager != null) {
            CookieStore cookieStore = cookieManager.getCookieStore();
            if (cookieStore != null) {
                cookieStore.removeAll();
            }
        }
        // The encoded service parameter names the ssoLogin address that the sign-on server
        // redirects back to after it authenticates.
        String ssoUrl = Strings.concat("https://authserver.gdut.edu.cn/authserver/login?service=", URLEncoder.encode("https://jxfw.gdut.edu.cn/new/ssoLogin", "UTF-8"));
        BundlePair response = sendRequest("GET", ssoUrl, null, null, null, false);
        String body = (String) response.second;
        // Builds the form fields from the login page. A null result means the page could not be
        // parsed, which raises PROTOCOL.
        map = LoginForms.parseLoginForm(studentId, password, body);
        if (map == null) {
            throw new JxfwException("登录页解析失败，统一认证可能已改版", ErrorKind.PROTOCOL);
        }
        // The form goes back to the same sign-on URL as a normal, non-ajax POST. Redirects are
        // followed, so response2.first is wherever the flow ended up.
        BundlePair response2 = sendRequest("POST", ssoUrl, LoginForms.encodeForm(map), "application/x-www-form-urlencoded; charset=UTF-8", ssoUrl, false);
        String finalUrl = (String) response2.first;
        String body2 = (String) response2.second;
        // detectError yields a message or null. classifyError maps the message to an ErrorKind,
        // and only the CAPTCHA and SMS kinds get the hint to use a browser first.
        String errorMsg = JxfwFormats.detectError(body2);
        if (errorMsg != null) {
            ErrorKind kind = LoginForms.classifyError(errorMsg);
            String newMessage = errorMsg;
            // A captcha or SMS check gets the browser hint added to its message.
            switch (kind) {
                case CAPTCHA:
                    newMessage = TextConcat.concat("教务系统要求验证码（", errorMsg, "），请先在浏览器打开 jxfw.gdut.edu.cn 完成登录后再回来重试");
                    break;
                case SMS:
                    newMessage = TextConcat.concat("教务系统要求短信验证（", errorMsg, "），请先在浏览器打开 jxfw.gdut.edu.cn 完成验证后再回来重试");
                    break;
                default:
                    break;
            }
            throw new JxfwException(newMessage, kind);
        }
        // The SMS challenge is checked even when no error message was found.
        if (LoginForms.isSmsVerification(body2)) {
            throw new JxfwException("教务系统要求短信验证，请先在浏览器打开 jxfw.gdut.edu.cn 登录并完成验证后再试", ErrorKind.SMS);
        }
        // The captcha phrases count only when the flow did not reach BASE_URL. A page under
        // BASE_URL that happens to contain one of them falls through to the checks below.
        if (!StringOps.startsWith(finalUrl, BASE_URL, false) && (TextOps.contains(body2, "需要验证码", false) || TextOps.contains(body2, "请先完成安全验证", false))) {
            throw new JxfwException("教务系统要求验证码，请先在浏览器打开 jxfw.gdut.edu.cn 登录一次后再试", ErrorKind.CAPTCHA);
        }
        // Success needs both conditions: the final URL lies under BASE_URL and the body has no
        // login marker. For example, a final URL still on the sign-on host fails the check and
        // raises PROTOCOL.
        boolean authed = StringOps.startsWith(finalUrl, BASE_URL, false) && !TextOps.contains(body2, "请输入学号或工号", false) && !TextOps.contains(body2, "统一认证中心登录", false);
        if (!authed) {
            throw new JxfwException("未能建立教务系统会话", ErrorKind.PROTOCOL);
        }
        this.loggedIn = true;
    }

    /**
     * Sends xnxqdm=termCode and zc=week as query parameters, so week 3 appends "&zc=3". The raw
     * body comes back after the session check.
     */
    public final String fetchWeekSchedule(int week, String termCode) throws JxfwException {
        BundlePair response = sendRequest("GET", "https://jxfw.gdut.edu.cn/xsgrkbcx!getKbRq.action?xnxqdm=" + termCode + "&zc=" + week, null, null, "https://jxfw.gdut.edu.cn/xsgrkbcx!xskbList.action", true);
        String body = (String) response.second;
        ensureLoggedIn(body);
        return body;
    }

    /**
     * Asks for a single page of at most 60 exam rows, sorted ascending by zc, xq, then jcdm2. The
     * raw JSON body comes back after the session check.
     */
    public final String fetchExamSchedule(String termCode) throws JxfwException {
        BundlePair[] formPairs = new BundlePair[5];
        formPairs[0] = new BundlePair("xnxqdm", termCode);
        formPairs[1] = new BundlePair("page", "1");
        formPairs[2] = new BundlePair("rows", "60");
        formPairs[3] = new BundlePair("sort", "zc,xq,jcdm2");
        formPairs[4] = new BundlePair("order", "asc");
        // A LinkedHashMap keeps insertion order, so the encoded fields follow the order of
        // formPairs.
        LinkedHashMap pairDestination = new LinkedHashMap(MapUtils.capacityFor(5));
        MapUtils.putAllPairs(pairDestination, formPairs);
        String body = (String) sendRequest("POST", "https://jxfw.gdut.edu.cn/xsksap!getDataList.action", LoginForms.encodeForm(pairDestination), "application/x-www-form-urlencoded; charset=UTF-8", "https://jxfw.gdut.edu.cn/xsksap!ksapList.action", true).second;
        ensureLoggedIn(body);
        return body;
    }

    /**
     * Collects scores page by page, 100 rows per page. It stops on an empty or unparsable page,
     * once the count reaches the reported total, or after 20 pages (2000 rows).
     */
    public final ArrayList<CourseScore> fetchCourseScores(String termCode) throws JxfwException {
        ArrayList courses = new ArrayList();
        // At most 20 pages of 100 rows each
        for (int page = 1; page < 21; page++) {
            BundlePair[] formPairs = new BundlePair[6];
            formPairs[0] = new BundlePair("xnxqdm", termCode);
            formPairs[1] = new BundlePair("jhlxdm", "");
            formPairs[2] = new BundlePair("page", String.valueOf(page));
            formPairs[3] = new BundlePair("rows", "100");
            formPairs[4] = new BundlePair("sort", "xnxqdm");
            formPairs[5] = new BundlePair("order", "asc");
            LinkedHashMap pairDestination = new LinkedHashMap(MapUtils.capacityFor(6));
            MapUtils.putAllPairs(pairDestination, formPairs);
            String body = (String) sendRequest("POST", "https://jxfw.gdut.edu.cn/xskccjxx!getDataList.action", LoginForms.encodeForm(pairDestination), "application/x-www-form-urlencoded; charset=UTF-8", "https://jxfw.gdut.edu.cn/xskccjxx!xskccjList.action?firstquery=1", true).second;
            // This runs before parsing, so an expired session still throws and is not swallowed by
            // the catch below.
            ensureLoggedIn(body);
            List emptyRows = EmptyList.INSTANCE;
            // Pair of (total row count, rows of this page); an unparsable page counts as empty
            BundlePair pageResult;
            try {
                Json json = JxfwFormats.json;
                // getJsonObject throws when the root is not a JSON object. The catch below handles
                // that case.
                JsonObject root = JsonElementKt.getJsonObject((JsonElement) json.decodeFromString(JsonElement.Companion.serializer(), body));
                Object rowsNode = root.get("rows");
                JsonArray rowsArray = rowsNode instanceof JsonArray ? (JsonArray) rowsNode : null;
                List rows = null;
                if (rowsArray != null) {
                    ArrayList out = new ArrayList();
                    for (JsonElement e : (List<JsonElement>) rowsArray) {
                        JsonObject obj = e instanceof JsonObject ? (JsonObject) e : null;
                        CourseScore score;
                        String courseName;
                        // Entries that are not objects, or that have an empty kcmc, are skipped.
                        if (obj != null && (courseName = JxfwFormats.stringField(obj, "kcmc")).length() != 0) {
                            String term = JxfwFormats.stringField(obj, "xnxqdm");
                            String courseNumber = JxfwFormats.stringField(obj, "kcbh");
                            Double credit = JxfwFormats.doubleField(obj, "xf");
                            String totalScore = JxfwFormats.stringField(obj, "zcj");
                            Double gradePoint = JxfwFormats.doubleField(obj, "cjjd");
                            String category = JxfwFormats.stringField(obj, "kcdlmc");
                            // kcdlmc falls back to kcxzmc, and ksxzmc falls back to cjfsmc,
                            // whenever the first field is empty.
                            if (category.length() == 0) {
                                category = JxfwFormats.stringField(obj, "kcxzmc");
                            }
                            String studyMode = JxfwFormats.stringField(obj, "xdfsmc");
                            String examType = JxfwFormats.stringField(obj, "ksxzmc");
                            if (examType.length() == 0) {
                                examType = JxfwFormats.stringField(obj, "cjfsmc");
                            }
                            score = new CourseScore(term, courseNumber, courseName, credit, totalScore, gradePoint, category, studyMode, examType);
                        } else {
                            score = null;
                        }
                        if (score != null) {
                            out.add(score);
                        }
                    }
                    rows = out;
                }
                if (rows == null) {
                    rows = emptyRows;
                }
                // The total is parsed in base 10. If it is missing or not numeric, this page's row
                // count stands in. For example, 100 rows with no total give a total of 100, so the
                // loop stops after page 1.
                Integer parsedTotal = StringOps.toIntOrNull(10, JxfwFormats.stringField(root, "total"));
                pageResult = new BundlePair(parsedTotal != null ? parsedTotal.intValue() : rows.size(), rows);
            } catch (Throwable e) {
                pageResult = new BundlePair(0, emptyRows);
            }
            int total = ((Number) pageResult.first).intValue();
            List pageRows = (List) pageResult.second;
            if (pageRows.isEmpty()) {
                break;
            }
            ListOps.addAll(courses, pageRows);
            // With a total of 230, pages 1 and 2 bring the count to 200, which is still below 230.
            // Page 3 adds 30 rows, the count reaches 230 and the loop stops.
            if (courses.size() >= total) {
                break;
            }
        }
        return courses;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
