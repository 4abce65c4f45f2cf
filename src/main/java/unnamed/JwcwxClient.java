/*
 * Logs in to the teaching-affairs site through a CAS login page, then reads its buildings,
 * classrooms and weekly room usage. login empties the cookies and drives casRequest: a GET, then a
 * POST of the parsed login form when no ticket has reached the service yet. It confirms the
 * session by fetching building data and sets loggedIn only after that succeeds. casRequest and
 * fetchJwcwx open requests through openConnection with redirects disabled, store every response's
 * cookies in cookieManager and read bodies through readResponseBody. fetchJwcwx clears loggedIn
 * and raises a SESSION error when the site answers with a login redirect or page.
 */
package unnamed;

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
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 空教室查询，经 CAS 统一认证登录教务处。
 */
public final class JwcwxClient {

    /**
     * Login page; login appends the service URL to it as an encoded service parameter.
     */
    public final String casUrl = "https://authserver.gdut.edu.cn/authserver/login";
    public final String jwcwxUrl = "https://jwcwx.gdut.edu.cn";
    /**
     * The service callback uses plain http while jwcwxUrl is https; toHttpsUrl upgrades redirects
     * that point back to this host.
     */
    public final String casServiceUrl = "http://jwcwx.gdut.edu.cn/login/cas";
    /**
     * Cookie jar owned by this client that accepts every cookie; each response's headers are put
     * into it, and openConnection reads its Cookie header back for each request.
     */
    public final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    /**
     * False from the start of login until its session check passes, and reset whenever fetchJwcwx
     * sees a login redirect or page; volatile so other threads read the latest value.
     */
    public volatile boolean loggedIn = false;

    // ── 内部工具：统一处理 HTTP 响应状态与读取 ──

    /** 按状态码读取正文或错误流，返回字符串响应体（无内容时为空串）。 */
    public static String readResponseBody(HttpURLConnection conn, int status) throws IOException {
        // Success codes read the input stream and all others the error stream, because
        // getInputStream throws for 4xx and 5xx responses; the error stream may be null, which
        // yields an empty string.
        InputStream stream;
        if (status >= 200 && status < 300) {
            stream = conn.getInputStream();
        } else {
            stream = conn.getErrorStream();
        }
        String text = null;
        if (stream != null) {
            InputStreamReader isr = new InputStreamReader(stream, StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(isr, 8192);
            // On a read failure the reader is closed with that failure kept as the primary one and
            // then rethrown; otherwise it is closed after the text is read.
            try {
                text = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                CloseableKt.closeFinally(reader, e);
                throw e;
            }
            reader.close();
        }
        return text != null ? text : "";
    }

    /**
     * Redirects are handled by hand because openConnection turns off automatic following;
     * casRequest and fetchJwcwx both treat these codes as a redirect.
     */
    public static final Set<Integer> REDIRECT_STATUS_CODES = SetUtils.setOf(new Integer[]{301, 302, 303, 307, 308});

    // ── 内部工具：清非CAS Cookie ──

    /**
     * 从默认 CookieHandler 中清除 jwcwx 域下除 CASTGC 以外的 Cookie。
     */
    public final void clearNonCasCookies() {
        // Works on the JVM-wide handler, not on cookieManager, and does nothing when that handler
        // is absent or is not a CookieManager.
        CookieHandler cookieHandler = CookieHandler.getDefault();
        CookieManager manager;
        if (cookieHandler instanceof CookieManager) {
            manager = (CookieManager) cookieHandler;
        } else {
            manager = null;
        }
        if (manager == null) {
            return;
        }
        CookieStore store = manager.getCookieStore();
        if (store == null) {
            return;
        }
        URI uri;
        // If jwcwxUrl does not parse as a URI, the method also ends silently.
        try {
            URL url = new URL(jwcwxUrl);
            uri = url.toURI();
        } catch (Throwable e) {
            uri = null;
        }

        if (uri == null) {
            return;
        }
        String host = uri.getHost();
        if (host == null) {
            return;
        }
        String lowerHost = host.toLowerCase(Locale.ROOT);

        // 删 URI 级别：非 CASTGC Cookie
        List<HttpCookie> uriCookies = new ArrayList<>(store.get(uri));
        for (HttpCookie cookie : uriCookies) {
            if (!StringOps.equals(cookie.getName(), "CASTGC", true)) {
                store.remove(uri, cookie);
            }
        }
        // 删域级别：非 CASTGC Cookie
        List<HttpCookie> allCookies = new ArrayList<>(store.getCookies());
        for (HttpCookie cookie : allCookies) {
            if (!StringOps.equals(cookie.getName(), "CASTGC", true)) {
                String domain = cookie.getDomain();
                if (domain == null) {
                    continue;
                }
                // Dots are trimmed so the cookie domain can be compared with the host: a domain of
                // .b.c gives b.c, which matches host b.c exactly and host a.b.c as its parent.
                String storedDomain = StringOps.trimChars(domain, '.');
                if (storedDomain != null) {
                    String normalized = storedDomain.toLowerCase(Locale.ROOT);
                    if (normalized.equals(lowerHost) || lowerHost.endsWith(".".concat(normalized))) {
                        // Removal is tried under the site URI and under the https and http roots
                        // of the domain; a root URI that cannot be built is skipped.
                        store.remove(uri, cookie);
                        try {
                            URI uri2 = new URI("https://" + normalized + "/");
                            store.remove(uri2, cookie);
                        } catch (Throwable e) {
                        }
                        try {
                            URI uri3 = new URI("http://" + normalized + "/");
                            store.remove(uri3, cookie);
                        } catch (Throwable e) {
                        }
                    }
                }
            }
        }
    }

    // ── CAS HTTP（手动重定向） ──

    public final CasResponse casRequest(
            String method,
            String url,
            byte[] bodyBytes,
            String contentType,
            String referer
    ) {
        // Follows redirects by hand so that each hop's cookies are captured and the service
        // callback can be recognised. The result is authenticated when the URL just requested is
        // under /login/cas with a ticket query. A redirect to /login/cas with no query returns
        // unauthenticated with an empty body. Any other final response returns its URL and body.
        try {
            int redirects = 0;
            String urlStr = url;
            String m1 = method;
            String reb = referer;
            byte[] body = bodyBytes;
            String type = contentType;

            // At most nine requests run in this loop; if the ninth still redirects, the loop ends
            // with a PROTOCOL error.
            while (redirects < 9) {
                URL casURL = new URL(urlStr);
                HttpURLConnection connection = openConnection(casURL, m1, reb, false);

                try {
                    // A body is written only when present, labelled as a UTF-8 form unless
                    // contentType gives another type.
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type",
                                type == null ? "application/x-www-form-urlencoded; charset=UTF-8" : type);
                        OutputStream stream = connection.getOutputStream();

                        try {
                            stream.write(body);
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(stream, e);
                            throw e;
                        }

                        stream.close();
                    }

                    int status = connection.getResponseCode();
                    // Cookies are stored before any branch, so Set-Cookie headers on redirect
                    // responses are kept too.
                    cookieManager.put(casURL.toURI(), connection.getHeaderFields());
                    String covered = casURL.getPath();
                    if (StringOps.startsWith(covered, "/login/cas", false)) {
                        String query = casURL.getQuery();
                        if (query == null) {
                            query = "";
                        }

                        // 已带 ticket 回到服务地址：跟随一次 SSO 跳转以落下会话 Cookie
                        if (StringOps.contains(query, "ticket=", false)) {
                            // Only a redirect is followed here. Its Location is resolved against
                            // the current URL, forced to https for the site host, requested once
                            // as a GET with the callback as referer, and its body is drained. Any
                            // status still counts as authenticated.
                            String location = REDIRECT_STATUS_CODES.contains(status)
                                    ? connection.getHeaderField("Location") : null;

                            if (location != null && !StringOps.isBlank(location)) {
                                URL configured = new URL(new URL(urlStr), location);
                                String absolute = configured.toString();
                                String ssoTarget = this.toHttpsUrl(absolute);
                                URL completion = new URL(ssoTarget);
                                HttpURLConnection ssoConn = this.openConnection(completion, "GET", urlStr, false);

                                try {
                                    int ssoStatus = ssoConn.getResponseCode();
                                    cookieManager.put(completion.toURI(), ssoConn.getHeaderFields());
                                    readResponseBody(ssoConn, ssoStatus);
                                } catch (IOException e) {
                                    // An IO failure disconnects this connection and rethrows, so
                                    // the outer handler wraps it as a NETWORK error.
                                    ssoConn.disconnect();
                                    throw e;
                                }
                            }

                            // finalUrl is the ticket callback and the body is empty; login parses
                            // bodies only of unauthenticated results.
                            return new CasResponse(urlStr, "", true);
                        }
                    }

                    if (REDIRECT_STATUS_CODES.contains(status)) {
                        String next = connection.getHeaderField("Location");
                        if (next != null && !StringOps.isBlank(next)) {
                            URL configured = new URL(new URL(urlStr), next);
                            String absolute = configured.toString();
                            String nextUrl = this.toHttpsUrl(absolute);
                            URL target = new URL(nextUrl);
                            // A bounce to /login/cas with a null or empty query means the service
                            // got no ticket, so the chain stops unauthenticated.
                            if (Objects2.areEqual(target.getPath(), "/login/cas")) {
                                String targetQuery = target.getQuery();
                                if (targetQuery == null || targetQuery.length() == 0) {
                                    return new CasResponse(urlStr, "", false);
                                }
                            }

                            // 307/308 保留方法与请求体，其余改为 GET
                            if (status != 307 && status != 308) {
                                // Dropping the body and its type matters after a 302 from the
                                // login POST, so the credentials are not sent again with the
                                // following GET.
                                m1 = "GET";
                                body = null;
                                type = null;
                            }

                            redirects++;
                            reb = urlStr;
                            urlStr = nextUrl;
                            continue;
                        }
                    }

                    // Reached for non-redirect statuses, and for redirects whose Location is
                    // missing or blank.
                    String text = readResponseBody(connection, status);

                    // An error status is still returned when its body contains showErrorTip, so
                    // login can read the error message from it.
                    if ((status < 200 || status >= 300) && !StringOps.contains(text, "showErrorTip", false)) {
                        throw new JxfwException("CAS returned HTTP " + status, ErrorKind.NETWORK);
                    }
                    return new CasResponse(urlStr, text, false);
                } catch (JxfwException e) {
                    throw e;
                } catch (IOException e) {
                    connection.disconnect();
                    String message = e.getMessage();
                    throw new JxfwException("Network error: "
                            .concat(message == null ? e.getClass().getSimpleName() : message), ErrorKind.NETWORK);
                }
            }
            throw new JxfwException("Too many CAS redirects", ErrorKind.PROTOCOL);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // ── 登录 ──

    public final void login(String username, String password) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JxfwException {
        // Cleared first, so a failed attempt leaves the client marked as logged out.
        this.loggedIn = false;

        // Both jars are emptied so that no old session cookie counts, while a CASTGC cookie in the
        // default handler survives. HttpURLConnection also sends cookies from an installed default
        // CookieHandler, so that cookie may let the first GET come back authenticated.
        cookieManager.getCookieStore().removeAll();
        clearNonCasCookies();

        String url = this.casUrl + "?service=" + URLEncoder.encode(this.casServiceUrl, "UTF-8");

        CasResponse result = this.casRequest("GET", url, null, null, null);
        if (!result.authenticated) {
            // The login form is built from the returned page together with the credentials; null
            // means the page held no usable form.
            LinkedHashMap form = LoginForms.parseLoginForm(username, password, result.body);
            if (form == null) {
                throw new JxfwException("CAS login page parse failed", ErrorKind.PROTOCOL);
            }

            // The POST goes to the same login URL with that URL as referer, and its redirect chain
            // may end at the ticket callback.
            result = this.casRequest("POST", url, LoginForms.encodeForm(form),
                    "application/x-www-form-urlencoded; charset=UTF-8", url);
        }

        if (result.authenticated) {
            String buildings;
            // A ticket is not enough: the session counts only once building data comes back
            // through fetchJwcwx and parses. A failure there drops the non-CAS cookies before the
            // error is raised.
            try {
                buildings = fetchJwcwx(this.jwcwxUrl + "/free-class-room/buildingData?jwCode=", true);
            } catch (Throwable e) {
                if (e instanceof JxfwException) {
                    clearNonCasCookies();
                }
                throw e;
            }
            try {
                ScheduleParser.parseBuildings(buildings);
            } catch (IllegalStateException e) {
                clearNonCasCookies();
                String message = e.getMessage();
                if (message == null) {
                    message = "jwcwx session verification failed";
                }

                throw new JxfwException(message, ErrorKind.PROTOCOL);
            }

            this.loggedIn = true;
        } else {
            // Failure causes are checked in this order: an error message found in the page, an SMS
            // verification page, captcha wording while the chain ended off the site, and otherwise
            // a generic PROTOCOL error.
            String error = JxfwFormats.detectError(result.body);
            if (error != null) {
                throw new JxfwException(error, LoginForms.classifyError(error));
            } else if (LoginForms.isSmsVerification(result.body)) {
                throw new JxfwException("CAS requires SMS verification", ErrorKind.SMS);
            } else if (!StringOps.startsWith(result.finalUrl, this.jwcwxUrl, false)
                    && (StringOps.contains(result.body, "需要验证码", false) || StringOps.contains(result.body, "请先完成安全验证", false))) {
                throw new JxfwException("CAS requires captcha verification", ErrorKind.CAPTCHA);
            } else {
                throw new JxfwException("Failed to establish jwcwx session", ErrorKind.PROTOCOL);
            }
        }
    }

    public final String toHttpsUrl(String url) {
        return !StringOps.startsWith(this.jwcwxUrl, "https://", false) || !StringOps.startsWith(url, "http://jwcwx.gdut.edu.cn", false) ? url : "https://".concat(StringOps.removePrefix(url, "http://"));
    }

    // ── 教务处 GET（不跟随 302，检测登录重定向） ──

    public final String fetchJwcwx(String url, boolean xhr) {
        // Makes one GET with the free-class-room page as referer and no redirect following, and
        // returns the body only when it looks like real content.
        try {
            URL target = new URL(url);
            HttpURLConnection connection = openConnection(target, "GET", this.jwcwxUrl + "/free-class-room", xhr);

            try {
                int status = connection.getResponseCode();
                cookieManager.put(target.toURI(), connection.getHeaderFields());
                if (REDIRECT_STATUS_CODES.contains(status)) {
                    String location = connection.getHeaderField("Location");
                    if (location == null) {
                        location = "";
                    }
                    // A redirect toward a login or authserver location means the session ended;
                    // any other redirect is a PROTOCOL error.
                    if (!StringOps.contains(location, "/login", false) && !StringOps.contains(location, "authserver", false)) {
                        throw new JxfwException("jwcwx unexpected redirect (" + status + ") to " + location, ErrorKind.PROTOCOL);
                    }
                    this.loggedIn = false;
                    throw new JxfwException("jwcwx session expired", ErrorKind.SESSION);
                }

                String text = readResponseBody(connection, status);
                if (status < 200 || status >= 300) {
                    throw new JxfwException("jwcwx HTTP " + status, ErrorKind.NETWORK);
                }

                String trimmed = StringOps.trim(text).toString();
                // XHR calls expect JSON, so the trimmed body must start with { or [. Otherwise a
                // login marker, or any HTML starting with <, is taken as an expired session, and
                // anything else is a PROTOCOL error.
                if (xhr && !StringOps.startsWith(trimmed, "{", false) && !StringOps.startsWith(trimmed, "[", false)) {
                    if (!StringOps.contains(text, "/login/openid", false) && !StringOps.contains(text, "统一认证", false)
                            && !StringOps.startsWith(trimmed, "<", false)) {
                        throw new JxfwException("jwcwx returned unexpected response", ErrorKind.PROTOCOL);
                    }
                    this.loggedIn = false;
                    throw new JxfwException("jwcwx session expired", ErrorKind.SESSION);
                }

                // Page requests return HTML anyway, so only the login-page markers signal an
                // expired session.
                if (!xhr && (StringOps.contains(text, "/login/openid", false) || StringOps.contains(text, "统一认证中心登录", false))) {
                    this.loggedIn = false;
                    throw new JxfwException("jwcwx session expired", ErrorKind.SESSION);
                }

                return text;
            } catch (JxfwException e) {
                throw e;
            } catch (IOException e) {
                connection.disconnect();
                String message = e.getMessage();
                throw new JxfwException("Network error: "
                        .concat(message == null ? e.getClass().getSimpleName() : message), ErrorKind.NETWORK);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // ── 建筑与教室 ──

    public final ArrayList<Building> fetchBuildings() {
        try {
            // Same request as the session check in login; an IllegalStateException from the parser
            // becomes a PROTOCOL error carrying its message.
            String buildings = fetchJwcwx(this.jwcwxUrl.concat("/free-class-room/buildingData?jwCode="), true);
            try {
                return ScheduleParser.parseBuildings(buildings);
            } catch (IllegalStateException e) {
                String message = e.getMessage();
                if (message == null) {
                    message = "jwcwx protocol error";
                }
                throw new JxfwException(message, ErrorKind.PROTOCOL);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final ArrayList<Classroom> fetchRooms(String id) throws UnsupportedEncodingException {
        String encodedId = URLEncoder.encode(id, "UTF-8");
        String html = this.fetchJwcwx(this.jwcwxUrl + "/free-class-room/classroom/" + encodedId + "?jwCode=", false);
        // Rooms are scraped from the HTML rows; a row counts only when its header cell, with tags
        // stripped and trimmed, gives a non-empty name.
        LazySequence rowMatches = RegexFinder.findAll(ScheduleParser.ROW_REGEX, html);
        ArrayList rooms = new ArrayList();
        HashSet seenCodes = new HashSet();
        SequenceIterator rowIt = new SequenceIterator(rowMatches);

        while (rowIt.hasNext()) {
            String rowInner = (String) ((RegexMatch) rowIt.next()).getGroupValues().get(1);
            RegexMatch header = ScheduleParser.JS_HEADER_REGEX.find(rowInner);
            if (header != null) {
                String rnrs = (String) header.getGroupValues().get(1);
                if (rnrs != null) {
                    String trimmed = StringOps.trim(ScheduleParser.TAG_REGEX.replaceAll(rnrs, "")).toString();
                    if (trimmed.length() != 0) {
                        LazySequence rCells = RegexFinder.findAll(ScheduleParser.CELL_REGEX, rowInner);
                        SequenceIterator rCellIt = new SequenceIterator(rCells);
                        String rnCode = null;
                        Integer capacity = null;

                        // 逐格查找教室编号与容量，两者都找到即停止
                        while (rCellIt.hasNext()) {
                            String cellInner = (String) ((RegexMatch) rCellIt.next()).getGroupValues().get(1);
                            // Each value is taken from the first cell that yields it; a blank code
                            // is reset to null so that a later cell can still supply one.
                            if (rnCode == null) {
                                RegexMatch rn = ScheduleParser.QK_CLASS_REGEX.find(cellInner);
                                if (rn != null) {
                                    String k = (String) rn.getGroupValues().get(1);
                                    if (k != null) {
                                        rnCode = StringOps.trim(k).toString();
                                        if (rnCode.length() <= 0) {
                                            rnCode = null;
                                        }
                                    } else {
                                        rnCode = null;
                                    }
                                }
                            }

                            if (capacity == null) {
                                RegexMatch rs = ScheduleParser.RNRS_REGEX.find(cellInner);
                                if (rs != null) {
                                    String n = (String) rs.getGroupValues().get(1);
                                    if (n != null) {
                                        // A non-numeric capacity gives null here, so later cells
                                        // may still supply one, and a room can end up with no
                                        // capacity.
                                        capacity = StringOps.toIntOrNull(10, n);
                                    } else {
                                        capacity = null;
                                    }
                                }
                            }

                            if (rnCode != null && capacity != null) {
                                break;
                            }
                        }

                        // Rows without a code are dropped, and a repeated code keeps only its
                        // first row because HashSet.add returns false; rooms stay in page order.
                        if (rnCode != null && seenCodes.add(rnCode)) {
                            rooms.add(new Classroom(rnCode, trimmed, capacity));
                        }
                    }
                }
            }
        }

        return rooms;
    }

    /** The bookings of the building's rooms in the week of weekStart, by room code. */
    public final Map<String, Object> fetchWeekSchedule(String buildingId, LocalDate weekStart) throws UnsupportedEncodingException, JxfwException {
        // weekStart is written through LocalDate.toString, which gives the ISO year-month-day
        // form; an IllegalStateException from the parser becomes a PROTOCOL error.
        String body = fetchJwcwx(this.jwcwxUrl + "/free-class-room/usage?jzwdm=" + URLEncoder.encode(buildingId, "UTF-8") + "&rq=" + weekStart + "&jwCode=", true);
        List<ClassroomOccupancy> occupancies;
        try {
            occupancies = ScheduleParser.parseOccupancies(body);
        } catch (IllegalStateException e) {
            String message = e.getMessage();
            throw new JxfwException(message == null ? "jwcwx protocol error" : message, ErrorKind.PROTOCOL);
        }
        // LinkedHashMap keeps rooms in first-seen order, with each list in parse order:
        // occupancies for rooms A, B, A give {A=[first, third], B=[second]}.
        Map<String, Object> byRoom = new LinkedHashMap<>();
        for (ClassroomOccupancy occupancy : occupancies) {
            ((List<ClassroomOccupancy>) byRoom.computeIfAbsent(occupancy.roomCode, code -> new ArrayList<ClassroomOccupancy>())).add(occupancy);
        }
        return byRoom;
    }

    // ── HttpURLConnection 构建 ──

    public final HttpURLConnection openConnection(URL url, String method, String referer, boolean xhr) throws IOException, URISyntaxException {
        URLConnection urlConnection = url.openConnection();
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setRequestMethod(method);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        // Automatic redirects stay off, so callers see each 3xx response together with its
        // cookies.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Safari/537.36");
        connection.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.9");
        if (referer != null) {
            connection.setRequestProperty("Referer", referer);
        }
        if (xhr) {
            connection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            connection.setRequestProperty("Accept", "application/json, text/javascript, */*; q=0.01");
        }
        URI uri = url.toURI();
        // Cookies for this URI come from cookieManager and are joined with "; " into one header,
        // which is left off when it is empty or blank.
        List<String> cookies = (List<String>) cookieManager.get(uri, EmptyMap.INSTANCE).get("Cookie");
        String cookieHeader = cookies != null ? CollectionUtils.joinToString(cookies, "; ", null, null, null, 62) : null;
        if (cookieHeader != null && !StringOps.isBlank(cookieHeader)) {
            connection.setRequestProperty("Cookie", cookieHeader);
        }
        return connection;
    }

    // 不声明 throws 地原样抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
