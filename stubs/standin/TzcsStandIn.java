/*
 * Stand-in for tzcs.gdut.edu.cn, the physical-test platform, served over plain HTTP through
 * StandInHosts. It keeps one student account and that student's reports by year, serves the
 * login page with its hidden fields and a captcha image it draws, checks the AES-encrypted
 * password against the account, keeps the session in a cookie, and serves the current and
 * history score pages from its data; once the session ends the score pages lead to the login
 * page again.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class TzcsStandIn implements HttpHandler {
    public static final String HOST = "tzcs.gdut.edu.cn";
    private static final String LOGIN_PATH = "/Src/PlatForm/user/Login_m.aspx";
    private static final String CAPTCHA_PATH = "/Src/PlatForm/user/GetCheckCode.aspx";
    private static final String SCORE_PATH = "/Src/PlatForm/Personal/PHTest_StudentScore.aspx";
    private static final String HISTORY_PATH = "/Src/PlatForm/Personal/PHTest_StudentScore_H.aspx";
    private static final String COOKIE = "ASP.NET_SessionId";
    // Digits 0-9 in a 3x5 bitmap font, one row of three bits per entry.
    private static final int[][] GLYPHS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 2, 2, 2}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    private final String studentNo;
    private final String password;
    private final String name;
    private final TreeMap<Integer, Report> reports = new TreeMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private volatile String lastCaptcha;

    private static final class Session {
        final String key;
        final String code;
        final String viewState;
        String captcha;
        boolean loggedIn;

        Session(String key, String code, String viewState) {
            this.key = key;
            this.code = code;
            this.viewState = viewState;
        }
    }

    private static final class Report {
        final String totalScore;
        final String totalGrade;
        final String[][] items;

        Report(String totalScore, String totalGrade, String[][] items) {
            this.totalScore = totalScore;
            this.totalGrade = totalGrade;
            this.items = items;
        }
    }

    public TzcsStandIn(String studentNo, String password, String name) {
        this.studentNo = studentNo;
        this.password = password;
        this.name = name;
    }

    /** Registers this stand-in as tzcs.gdut.edu.cn and returns it. */
    public TzcsStandIn start() throws IOException {
        StandInHosts.register(HOST, this);
        return this;
    }

    /**
     * Adds the report of one year. Each item is {title, value, unit, score, grade, weighted score,
     * bonus}; blank strings leave a cell empty. A 身高 item followed by 体重 shares its score cells.
     */
    public TzcsStandIn report(int year, String totalScore, String totalGrade, String[]... items) {
        reports.put(year, new Report(totalScore, totalGrade, items));
        return this;
    }

    /** The text of the captcha drawn last. */
    public String lastCaptcha() {
        return lastCaptcha;
    }

    /** Ends every session, as the platform does when it times them out. */
    public void endSessions() {
        sessions.clear();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Session session = session(exchange);
        if (path.equalsIgnoreCase(LOGIN_PATH)) {
            if ("POST".equals(exchange.getRequestMethod())) {
                login(exchange, session);
            } else {
                send(exchange, 200, "text/html; charset=utf-8", loginPage(exchange, session, "").getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.equalsIgnoreCase(CAPTCHA_PATH)) {
            if (session == null) {
                session = newSession(exchange);
            }
            String text = String.format("%04d", random.nextInt(10000));
            session.captcha = text;
            lastCaptcha = text;
            send(exchange, 200, "image/png", drawCaptcha(text));
        } else if (path.equalsIgnoreCase(SCORE_PATH) || path.equalsIgnoreCase(HISTORY_PATH)) {
            if (session == null || !session.loggedIn) {
                redirect(exchange, LOGIN_PATH + "?Mode=2&ReturnUrl=" + path);
                return;
            }
            Integer year = reports.isEmpty() ? null : reports.lastKey();
            if (path.equalsIgnoreCase(HISTORY_PATH)) {
                String dataYear = form(query).get("DataYear");
                year = dataYear != null && dataYear.matches("\\d{4}") ? Integer.valueOf(dataYear) : null;
            }
            send(exchange, 200, "text/html; charset=utf-8", scorePage(year).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void login(HttpExchange exchange, Session session) throws IOException {
        Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String message;
        if (session == null || !session.key.equals(fields.get("hidSchoolNo")) || !session.code.equals(fields.get("hidCode"))
                || !session.viewState.equals(fields.get("__VIEWSTATE"))) {
            message = "页面已过期，请刷新后重试";
        } else {
            String captcha = session.captcha;
            // A captcha is good for one attempt.
            session.captcha = null;
            if (captcha == null || !captcha.equalsIgnoreCase(String.valueOf(fields.get("vercode")).trim())) {
                message = "验证码错误";
            } else if (!"2".equals(fields.get("hidRole"))) {
                message = "请选择登录角色";
            } else if (!studentNo.equals(fields.get("username")) || !password.equals(decrypt(session, fields.get("password")))) {
                message = "用户名或密码错误";
            } else {
                session.loggedIn = true;
                redirect(exchange, "../Personal/PHTest_StudentScore.aspx");
                return;
            }
        }
        send(exchange, 200, "text/html; charset=utf-8", loginPage(exchange, session, message).getBytes(StandardCharsets.UTF_8));
    }

    // The password arrives AES/CBC encrypted with SHA-256(hidSchoolNo) as key and hidCode as IV.
    private static String decrypt(Session session, String encrypted) {
        if (encrypted == null) {
            return null;
        }
        try {
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(session.key.getBytes(StandardCharsets.UTF_8)), 16);
            byte[] iv = Arrays.copyOf(session.code.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private Session session(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String part : header.split(";")) {
                    String[] pair = part.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(COOKIE) && sessions.containsKey(pair[1])) {
                        return sessions.get(pair[1]);
                    }
                }
            }
        }
        return null;
    }

    private Session newSession(HttpExchange exchange) {
        String id = token(12);
        Session session = new Session(token(8), token(8), token(16));
        sessions.put(id, session);
        // Not marked HttpOnly: the JDK's HttpURLConnection, which runs in Android's place here, hides
        // HttpOnly cookies from the header fields once a default CookieHandler is installed (the
        // app installs one for the teaching system), and the session reads its cookies from there.
        exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + id + "; path=/");
        return session;
    }

    private String token(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder out = new StringBuilder();
        for (byte b : data) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    private String loginPage(HttpExchange exchange, Session session, String message) {
        if (session == null) {
            session = newSession(exchange);
        }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>体质健康测试平台</title></head>\n"
                + "<body><div class=\"layadmin-user-login\" id=\"LAY-user-login\">\n"
                + "<form method=\"post\" action=\"Login_m.aspx?Mode=2&amp;SchoolCode=84223B2F7B9F3A91A2F9913135761855\" id=\"form1\">\n"
                + "<input type=\"hidden\" name=\"__VIEWSTATE\" id=\"__VIEWSTATE\" value=\"" + session.viewState + "\" />\n"
                + "<input type=\"hidden\" name=\"hidSchoolNo\" id=\"hidSchoolNo\" value=\"" + session.key + "\" />\n"
                + "<input type=\"hidden\" name=\"hidCode\" id=\"hidCode\" value=\"" + session.code + "\" />\n"
                + "<select name=\"drpRole\"><option value=\"2\">学生</option></select>\n"
                + "<input type=\"text\" name=\"username\" placeholder=\"学号\" />\n"
                + "<input type=\"password\" name=\"password\" placeholder=\"密码\" />\n"
                + "<input type=\"text\" name=\"vercode\" placeholder=\"验证码\" /><img src=\"GetCheckCode.aspx\" id=\"imgCode\" />\n"
                + "<div id=\"divMessage1\" class=\"layui-form-mid\"><i class=\"layui-icon\">" + escape(message) + "</i></div>\n"
                + "<input type=\"submit\" name=\"BtnSubmit\" value=\"登 入\" class=\"layui-btn\" />\n"
                + "</form></div></body></html>\n";
    }

    private String scorePage(Integer year) {
        Report report = year == null ? null : reports.get(year);
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">");
        if (report == null) {
            return html.append("<title>体测成绩</title></head><body><p>暂无该年度的体测成绩</p></body></html>\n").toString();
        }
        html.append("<title>").append(year).append("年体测成绩</title></head>\n<body>\n");
        html.append("<p>姓名：<span id=\"lblStudentName\">").append(escape(name)).append("</span> 学号：<span id=\"lblStudentNO\">")
                .append(escape(studentNo)).append("</span></p>\n");
        html.append("<table class=\"layui-table\" lay-skin=\"line\">\n<tr><th>测试项目</th><th>成绩</th><th>得分/等级</th><th>折算分</th></tr>\n");
        String[][] items = report.items;
        for (int i = 0; i < items.length; i++) {
            String[] item = items[i];
            boolean shared = item[0].equals("身高") && i + 1 < items.length && items[i + 1][0].equals("体重");
            String span = shared ? " rowspan=\"2\"" : "";
            html.append("<tr><td>").append(escape(item[0])).append("</td><td>").append(valueCell(item)).append("</td>");
            html.append("<td").append(span).append(">");
            if (!item[3].isEmpty() || !item[4].isEmpty()) {
                html.append("<span class=\"layui-btn layui-btn-xs layui-btn-score\">").append(escape(item[3])).append("</span>")
                        .append("<span class=\"layui-btn layui-btn-xs layui-btn-grade\">").append(escape(item[4])).append("</span>");
            }
            html.append("</td><td").append(span).append("><span id=\"lbl").append(i).append("SingleScore\">").append(escape(item[5])).append("</span>");
            if (!item[6].isEmpty()) {
                html.append(" <span id=\"lblPlusScore").append(i).append("\">+").append(escape(item[6])).append("</span>");
            }
            html.append("</td></tr>\n");
            if (shared) {
                i++;
                html.append("<tr><td>体重</td><td>").append(valueCell(items[i])).append("</td></tr>\n");
            }
        }
        html.append("<tr><td>总分</td><td colspan=\"3\"><span id=\"lblTotalScore\">").append(escape(report.totalScore))
                .append("分</span> <span id=\"lblTotalGrade\">").append(escape(report.totalGrade)).append("</span></td></tr>\n</table>\n");
        html.append("<div class=\"history\">历年成绩：");
        for (Integer other : reports.headMap(reports.lastKey(), false).descendingKeySet()) {
            html.append("<a href=\"PHTest_StudentScore_H.aspx?DataYear=").append(other).append("\">").append(other).append("年</a> ");
        }
        return html.append("</div>\n</body></html>\n").toString();
    }

    private static String valueCell(String[] item) {
        if (item[1].isEmpty()) {
            return "";
        }
        return "<span class=\"div-scroe-value\">" + escape(item[1]) + "</span>" + escape(item[2]);
    }

    private byte[] drawCaptcha(String text) throws IOException {
        int scale = 4;
        BufferedImage image = new BufferedImage(text.length() * 4 * scale + 2 * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // A light background with scattered grey noise.
                image.setRGB(x, y, random.nextInt(12) == 0 ? 0xb0b0b0 : 0xf4f4f4);
            }
        }
        for (int c = 0; c < text.length(); c++) {
            int[] glyph = GLYPHS[text.charAt(c) - '0'];
            int left = scale + c * 4 * scale;
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((glyph[row] >> (2 - col) & 1) == 0) {
                        continue;
                    }
                    for (int dx = 0; dx < scale; dx++) {
                        for (int dy = 0; dy < scale; dy++) {
                            image.setRGB(left + col * scale + dx, scale + row * scale + dy, 0x1a3c8c);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}
