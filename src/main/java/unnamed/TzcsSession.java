/*
 * Keeps a cookie-based session against one web platform and fetches score tables from it. request
 * performs HTTP calls with its own redirect loop and keeps cookieManager up to date on every hop.
 * fetchPage decodes the response body. fetchScores walks the history pages year by year and
 * rejects login pages. exportCookies and importCookies turn the cookie store into a JSON list of
 * CookieDto and back, which lets a session be restored. loggedIn is set by a successful import and
 * cleared when a login page is detected.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Result.Failure;
import kotlin.collections.ArrayDeque;
import kotlin.text.Charsets;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class TzcsSession {

    // Status codes whose Location header is followed by request()
    public static final Set redirectCodes = ArrayUtils.setOf(new Integer[]{301, 302, 303, 307, 308});

    /**
     * Caps the number of tables fetchScores collects, the first table included.
     */
    private static final int MAX_SESSION_YEARS = 8;

    public volatile LoginForm authState;

    /**
     * Set true by importCookies when at least one cookie was stored; cleared by fetchScores when a
     * page turns out to be a login page.
     */
    public volatile boolean loggedIn;

    /**
     * With a null store the CookieManager uses its default in-memory store, and ACCEPT_ALL keeps
     * every cookie it is given. request reads from and writes to it on each hop.
     */
    public final CookieManager cookieManager;

    public TzcsSession() {
        super();
        this.cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    }

    /**
     * Drops expired cookies and cookies with blank names, then fills in defaults for a missing
     * value, domain or path. A positive max-age becomes an absolute expiry in milliseconds; for
     * example, maxAge 3600 at now=1,000,000 gives 4,600,000. Any other max-age leaves expires
     * null.
     */
    public static String exportCookies(TzcsSession tzcsSession) {
        long now = System.currentTimeMillis();
        List<HttpCookie> cookies = tzcsSession.cookieManager.getCookieStore().getCookies();
        ArrayList filtered = new ArrayList<>();
        for (HttpCookie cookie : cookies) {
            if (!cookie.hasExpired() && !StringUtils.isBlank(cookie.getName())) {
                filtered.add(cookie);
            }
        }
        ArrayList list = new ArrayList<>(Objects2.collectionSizeOrDefault(filtered, 10));
        int size = filtered.size();
        for (int index = 0; index < size; index++) {
            HttpCookie cookie = (HttpCookie) filtered.get(index);
            String value = cookie.getValue();
            if (value == null) {
                value = "";
            }
            String domain = cookie.getDomain();
            if (domain == null || StringUtils.isBlank(domain)) {
                domain = "tzcs.gdut.edu.cn";
            }
            String path = cookie.getPath();
            if (path == null || StringUtils.isBlank(path)) {
                path = "/";
            }
            Long expires = null;
            if (cookie.getMaxAge() > 0L) {
                expires = cookie.getMaxAge() * 1000L + now;
            }
            list.add(new CookieDto(cookie.getName(), value, domain, path, expires, cookie.isHttpOnly(), cookie.getSecure()));
        }
        // The result is a JSON array of CookieDto objects, the format importCookies reads back.
        return JxfwFormats.json.encodeToString(EmptyStackTrace.listSerializer(CookieDto.Companion.serializer()), list);
    }

    /**
     * A decode failure becomes null, so the method returns false and leaves the current cookies
     * untouched. After a successful decode the store is cleared first, so a list whose entries are
     * all skipped still empties it and sets loggedIn to false. Returns the new loggedIn value.
     */
    public static boolean importCookies(TzcsSession tzcsSession, String cookiesJson) {
        try {
            long now = System.currentTimeMillis();
            Object decoded;
            try {
                decoded = (List) JxfwFormats.json.decodeFromString(EmptyStackTrace.listSerializer(CookieDto.Companion.serializer()), cookiesJson);
            } catch (Throwable e) {
                decoded = new Failure(e);
            }
            List list = (List) (decoded instanceof Failure ? null : decoded);
            boolean imported = false;
            if (list != null) {
                tzcsSession.cookieManager.getCookieStore().removeAll();
                int count = 0;
                for (CookieDto cookie : (List<CookieDto>) list) {
                    if (StringUtils.isBlank(cookie.name)) {
                        continue;
                    }
                    Long expires = cookie.expires;
                    // Cookies whose stored expiry is already in the past are skipped rather than
                    // stored.
                    if (expires != null && expires <= now) {
                        continue;
                    }
                    HttpCookie httpCookie = new HttpCookie(cookie.name, cookie.value);
                    httpCookie.setDomain(cookie.domain);
                    httpCookie.setPath(cookie.path);
                    httpCookie.setHttpOnly(cookie.httpOnly);
                    httpCookie.setSecure(cookie.secure);
                    httpCookie.setVersion(0);
                    long maxAge;
                    if (expires != null) {
                        // Converts the absolute expiry back to whole seconds left. For example,
                        // expires = now + 2500 gives 2, while now + 500 gives 0, which is raised
                        // to 1 so the cookie is still stored. A null expiry gives -1, a session
                        // cookie.
                        maxAge = (expires - now) / 1000L;
                        if (maxAge < 1L) {
                            maxAge = 1L;
                        }
                    } else {
                        maxAge = -1L;
                    }
                    httpCookie.setMaxAge(maxAge);
                    // Strips dots from the ends of the domain to get a host for the store URI,
                    // falling back to the default host when nothing is left.
                    String uriHost = StringUtils.trimChar(cookie.domain, '.');
                    if (StringUtils.isBlank(uriHost)) {
                        uriHost = "tzcs.gdut.edu.cn";
                    }
                    // This URI decides which store entry the cookie is filed under and so which
                    // requests later receive it.
                    URI uri = new URI(Strings.buildUri("http://", uriHost, cookie.path));
                    tzcsSession.cookieManager.getCookieStore().add(uri, httpCookie);
                    count++;
                }
                tzcsSession.loggedIn = count > 0;
                imported = tzcsSession.loggedIn;
            }
            return imported;
        } catch (Throwable t) {
            // Rethrows checked errors, such as a URISyntaxException from the URI constructor,
            // without declaring them.
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads the current score page, then follows the dataYears each table lists, breadth first,
     * until the queue is empty or MAX_SESSION_YEARS tables are held. An unparsable history page is
     * skipped, but its year stays visited. The tables are then reduced to one per year and sorted.
     * Each fetch can throw TzcsException from request.
     */
    public final List fetchScores() throws TzcsException {
        BundlePair page = fetchPage(this, "http://tzcs.gdut.edu.cn/Src/PlatForm/Personal/PHTest_StudentScore.aspx", "http://tzcs.gdut.edu.cn/Src/PlatForm/user/Login_m.aspx?Mode=2&SchoolCode=84223B2F7B9F3A91A2F9913135761855");
        String finalUrl = (String) page.first;
        String html = (String) page.second;
        // Because request returns the URL after redirects, a redirect to the login page shows up
        // here; either signal marks the session logged out and throws a SESSION error.
        if (StringUtils.containsText(finalUrl, "Login", false) || ScoreHtmlParser.isLoginPage(html)) {
            loggedIn = false;
            throw new TzcsException("\u4f53\u6d4b\u5e73\u53f0\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u9a8c\u8bc1", ErrorKind.SESSION);
        }
        ScoreTable first = ScoreHtmlParser.parseScoreTable(html, null);
        if (first == null) {
            // Only the first page failing to parse is fatal (a PROTOCOL error); history pages that
            // fail to parse are skipped later.
            throw new TzcsException("\u4f53\u6d4b\u6210\u7ee9\u9875\u89e3\u6790\u5931\u8d25\uff0c\u9875\u9762\u53ef\u80fd\u5df2\u6539\u7248", ErrorKind.PROTOCOL);
        }
        ArrayList tables = Objects2.arrayListOf(new ScoreTable[]{first});
        Integer[] firstYears = {first.year};
        HashSet visited = new HashSet<>(CapacityUtils.capacityFor(1));
        ArrayUtils.addAllTo(firstYears, visited);
        ArrayDeque pending = new ArrayDeque(first.dataYears);
        // Example: the first table has year 2023 with dataYears [2022, 2021], so visited is
        // {2023}. Popping 2022 fetches that year's table. If it lists [2023, 2021], only 2021 is
        // appended, which puts 2021 in the queue twice; the second copy is dropped by visited.add.
        while (!pending.isEmpty() && tables.size() < MAX_SESSION_YEARS) {
            int sessionYear = ((Number) pending.removeFirst()).intValue();
            // add returns false for any year already fetched, which also filters duplicates in
            // pending.
            if (!visited.add(sessionYear)) {
                continue;
            }
            BundlePair historyPage = fetchPage(this, "http://tzcs.gdut.edu.cn/Src/PlatForm/Personal/PHTest_StudentScore_H.aspx?DataYear=" + sessionYear, "http://tzcs.gdut.edu.cn/Src/PlatForm/Personal/PHTest_StudentScore.aspx");
            String historyUrl = (String) historyPage.first;
            String historyHtml = (String) historyPage.second;
            if (StringUtils.containsText(historyUrl, "Login", false) || ScoreHtmlParser.isLoginPage(historyHtml)) {
                loggedIn = false;
                throw new TzcsException("\u4f53\u6d4b\u5e73\u53f0\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u9a8c\u8bc1", ErrorKind.SESSION);
            }
            ScoreTable table = ScoreHtmlParser.parseScoreTable(historyHtml, sessionYear);
            if (table == null) {
                continue;
            }
            tables.add(table);
            for (Number element : table.dataYears) {
                int year = element.intValue();
                if (!visited.contains(year)) {
                    pending.addLast(year);
                }
            }
        }
        // keep only the first table seen for each year
        HashSet seenYears = new HashSet<>();
        ArrayList uniqueTables = new ArrayList<>();
        int size = tables.size();
        for (int index = 0; index < size; index++) {
            Object table = tables.get(index);
            if (seenYears.add(((ScoreTable) table).year)) {
                uniqueTables.add(table);
            }
        }
        return CollectionUtils.sortedWith(uniqueTables, new TableOrdering(10));
    }

    /**
     * Sends one request and follows redirects by hand, opening a new connection on each hop.
     * Cookies are taken from cookieManager before sending and stored back from every response,
     * redirects included. Returns the final URL and the raw body for a 2xx response. Other
     * outcomes become TzcsException: NETWORK for an HTTP error or an I/O failure, PROTOCOL when
     * there are too many redirects.
     */
    public final BundlePair request(String method, String url, byte[] body, String contentType, String referer) {
        try {
            CookieManager cookieManager = this.cookieManager;
            String currentMethod = method;
            String currentUrl = url;
            byte[] currentBody = body;
            String currentContentType = contentType;
            String currentReferer = referer;
            int redirects = 0;
            // At most seven connections are opened; a redirect answer on the seventh ends the loop
            // and throws.
            while (redirects < 7) {
                URL requestUrl = new URL(currentUrl);
                URLConnection opened = requestUrl.openConnection();
                HttpURLConnection connection = (HttpURLConnection) opened;
                try {
                    connection.setRequestMethod(currentMethod);
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    // Redirects are handled by this loop so that cookies from each hop are stored
                    // and the method can be rewritten per hop.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 14; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Mobile Safari/537.36");
                    connection.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.9");
                    connection.setRequestProperty("Referer", currentReferer);
                    // Asking the manager with an empty header map returns the matching cookies
                    // under "Cookie"; they are joined with "; " into one header.
                    List<String> cookies = (List<String>) cookieManager.get(requestUrl.toURI(), EmptyMap.INSTANCE).get("Cookie");
                    String cookieHeader;
                    if (cookies != null) {
                        cookieHeader = CollectionUtils.joinToString(cookies, "; ", null, null, null, 62);
                    } else {
                        cookieHeader = null;
                    }
                    if (cookieHeader != null && !StringUtils.isBlank(cookieHeader)) {
                        connection.setRequestProperty("Cookie", cookieHeader);
                    }

                    if (currentBody != null) {
                        connection.setDoOutput(true);
                        // Falls back to a URL-encoded UTF-8 form type when the caller passes no
                        // content type.
                        connection.setRequestProperty("Content-Type", currentContentType == null ? "application/x-www-form-urlencoded; charset=UTF-8" : currentContentType);
                        connection.setRequestProperty("Origin", "http://tzcs.gdut.edu.cn");
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            outputStream.write(currentBody);
                        } catch (Throwable t) {
                            // closeFinally closes the stream while keeping t as the error being
                            // raised, and t is then rethrown.
                            CloseableKt.closeFinally(outputStream, t);
                            throw t;
                        }
                        outputStream.close();
                    }

                    int code = connection.getResponseCode();
                    // Cookies are stored before the redirect check, so cookies set on a redirect
                    // response reach the next hop.
                    cookieManager.put(requestUrl.toURI(), connection.getHeaderFields());
                    if (redirectCodes.contains(code)) {
                        String location = connection.getHeaderField("Location");
                        // A redirect status without a usable Location falls through as an ordinary
                        // response and then fails the 2xx check as a NETWORK error.
                        if (location != null && !StringUtils.isBlank(location)) {
                            // Relative locations resolve against the current URL; for example, "z"
                            // from a URL ending in "/x/y" becomes one ending in "/x/z".
                            String nextUrl = new URL(new URL(currentUrl), location).toString();
                            // only 307 and 308 keep the method and body
                            if (code != 307 && code != 308) {
                                currentMethod = "GET";
                                currentBody = null;
                                currentContentType = null;
                            }
                            redirects++;
                            // The URL just left becomes the Referer of the next hop.
                            currentReferer = currentUrl;
                            currentUrl = nextUrl;
                            connection.disconnect();
                            continue;
                        }
                    }

                    InputStream stream;
                    if (200 <= code && code < 300) {
                        stream = connection.getInputStream();
                    } else {
                        // For non-2xx codes the error stream is read instead; it may be null,
                        // which gives an empty body.
                        stream = connection.getErrorStream();
                    }

                    byte[] bytes;
                    if (stream == null) {
                        bytes = new byte[0];
                    } else {
                        try {
                            bytes = ByteStreamsKt.readBytes(stream);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(stream, t);
                            throw t;
                        }
                        stream.close();
                    }

                    // The body is fully read and its stream closed before a non-2xx code is
                    // reported.
                    if (200 > code || code >= 300) {
                        throw new TzcsException("\u4f53\u6d4b\u5e73\u53f0\u8fd4\u56de HTTP " + code, ErrorKind.NETWORK);
                    }
                    return new BundlePair(currentUrl, bytes);
                } catch (TzcsException e) {
                    // Errors of this type are rethrown as they are, so they are not wrapped again
                    // by the IOException branch.
                    throw e;
                } catch (IOException e) {
                    connection.disconnect();
                    // Falls back to the exception's simple class name when there is no message;
                    // for example, a SocketTimeoutException without a message is reported as its
                    // class name.
                    String message = e.getMessage();
                    if (message == null) {
                        message = e.getClass().getSimpleName();
                    }
                    throw new TzcsException("\u65e0\u6cd5\u8fde\u63a5\u4f53\u6d4b\u5e73\u53f0\uff1a".concat(message), ErrorKind.NETWORK);
                } catch (Exception e) {
                    // Any other exception drops the connection and is rethrown unchanged.
                    connection.disconnect();
                    throw e;
                }
            }
            throw new TzcsException("\u4f53\u6d4b\u5e73\u53f0\u91cd\u5b9a\u5411\u6b21\u6570\u8fc7\u591a", ErrorKind.PROTOCOL);
        } catch (Throwable t) {
            // Lets checked exceptions, such as those from toURI, escape without a throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * GET helper that decodes the body with Charsets.UTF_8 and returns the final URL with
     * the HTML.
     */
    public static BundlePair fetchPage(TzcsSession tzcsSession, String url, String referer) {
        BundlePair page = tzcsSession.request("GET", url, null, null, referer);
        String finalUrl = (String) page.first;
        byte[] bytes = (byte[]) page.second;
        String html = new String(bytes, Charsets.UTF_8);
        return new BundlePair(finalUrl, html);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
