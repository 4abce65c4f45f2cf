/*
 * Stand-in for the university's teaching system (jxfw.gdut.edu.cn), its single sign-on
 * (authserver.gdut.edu.cn) and the classroom site (jwcwx.gdut.edu.cn), which can't be had here.
 * It is not those servers: one object keeps its own students, terms, timetable, exams, grades,
 * buildings, rooms and room bookings, and answers the pages the app asks for in the formats the
 * app reads. Sign-on works as the real one does for a client: the login page carries
 * pwdEncryptSalt and execution, the password arrives AES-encrypted with that salt after 64 random
 * characters, a ticket-granting cookie is kept on the sign-on host and a one-time service ticket
 * opens a session (cookie) on the teaching system or the classroom site. A request without a live
 * session is sent back to the login page. Tests change a grade with setScore and end every
 * session with expireSessions.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps its fixtures in public maps and lists that tests may edit while it serves, and runs
 * sign-on through private maps. Each login page stores an execution-to-salt pair that the POST
 * uses up once. A good login, or a live CASTGC cookie, makes a service ticket that redeem removes
 * on first use and accepts only for the matching host and path. The redeemed student is then tied
 * to a random session cookie, which every later teaching-system or classroom request must carry.
 */
public final class GdutStandIn {
    public static final String JXFW = "jxfw.gdut.edu.cn";
    public static final String AUTH = "authserver.gdut.edu.cn";
    public static final String JWCWX = "jwcwx.gdut.edu.cn";

    public record Student(String id, String password, String name) {
    }

    /** One timetable row: a course's lessons on one weekday and periods, over some weeks. */
    public record Lesson(String courseNo, String name, String teacher, String room, List<Integer> weeks, int weekday,
                         List<Integer> periods) {
    }

    public record Exam(String courseNo, String name, LocalDate date, String time, String room, String kind) {
    }

    public static final class Grade {
        public final String courseNo;
        public final String name;
        public final double credit;
        public volatile String score;
        public final String category;
        public final String examType;

        public Grade(String courseNo, String name, double credit, String score, String category, String examType) {
            this.courseNo = courseNo;
            this.name = name;
            this.credit = credit;
            this.score = score;
            this.category = category;
            this.examType = examType;
        }
    }

    public record Building(String code, String name, String campus, String area, String note) {
    }

    public record Room(String building, String code, String name, int capacity) {
    }

    /** A room taken on one day: type 1 course, 2 borrowed, 3 locked, 4 exam. */
    public record Booking(String room, LocalDate date, List<Integer> periods, int type, String course, String teacher,
                          String className, String note) {
    }

    public final Map<String, Student> students = new ConcurrentHashMap<>();
    /** Term code (xnxqdm) to the Monday of its first week. */
    public final Map<String, LocalDate> terms = new ConcurrentHashMap<>();
    public final Map<String, List<Lesson>> lessons = new ConcurrentHashMap<>();
    public final Map<String, List<Exam>> exams = new ConcurrentHashMap<>();
    /** Student id to term code to grades. */
    public final Map<String, Map<String, List<Grade>>> grades = new ConcurrentHashMap<>();
    public final List<Building> buildings = new ArrayList<>();
    public final List<Room> rooms = new ArrayList<>();
    public final List<Booking> bookings = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();
    /** Login form execution value to the salt its page carried. */
    private final Map<String, String> executions = new ConcurrentHashMap<>();
    private final Map<String, String> grantingTickets = new ConcurrentHashMap<>();
    /** Service ticket to {student id, service}. */
    private final Map<String, String[]> serviceTickets = new ConcurrentHashMap<>();
    private final Map<String, String> jxfwSessions = new ConcurrentHashMap<>();
    private final Map<String, String> jwcwxSessions = new ConcurrentHashMap<>();

    /**
     * A stand-in holding one student and, for the given term starting on the given Monday, a
     * small timetable, two exams, three grades, two buildings with their rooms and some bookings
     * in week 2; serving all three hosts.
     */
    public static GdutStandIn start(String term, LocalDate firstMonday) throws IOException {
        GdutStandIn s = new GdutStandIn();
        s.students.put("3121000001", new Student("3121000001", "Passw0rd!", "陈同学"));
        s.terms.put(term, firstMonday);
        s.lessons.put(term, new ArrayList<>(List.of(
                new Lesson("100001", "高等数学A", "李老师", "教1-201", range(1, 16), 1, List.of(1, 2)),
                new Lesson("100001", "高等数学A", "李老师", "教1-201", range(1, 16), 3, List.of(3, 4)),
                new Lesson("100002", "大学英语", "王老师", "教2-305", range(1, 16), 2, List.of(6, 7)),
                new Lesson("100003", "程序设计基础", "张老师", "实验楼-402", range(3, 12), 4, List.of(10, 11, 12)))));
        s.exams.put(term, new ArrayList<>(List.of(
                new Exam("100001", "高等数学A", firstMonday.plusWeeks(17).plusDays(1), "09:00-11:00", "教1-201", "期末考试"),
                new Exam("100002", "大学英语", firstMonday.plusWeeks(17).plusDays(3), "14:30-16:30", "教2-305", "期末考试"))));
        Map<String, List<Grade>> byTerm = new ConcurrentHashMap<>();
        byTerm.put(term, new ArrayList<>(List.of(
                new Grade("100001", "高等数学A", 5, "88", "公共基础课", "正常考试"),
                new Grade("100002", "大学英语", 3, "良好", "公共基础课", "正常考试"),
                new Grade("100004", "军事理论", 2, "92", "通识教育课", ""))));
        s.grades.put("3121000001", byTerm);
        s.buildings.add(new Building("JX1", "教学1号楼", "大学城校区", "东区", ""));
        s.buildings.add(new Building("SY", "实验楼", "东风路校区", "", "周末不开放"));
        s.rooms.add(new Room("JX1", "10201", "教1-201", 120));
        s.rooms.add(new Room("JX1", "10202", "教1-202", 60));
        s.rooms.add(new Room("SY", "20402", "实验楼-402", 48));
        LocalDate week2 = firstMonday.plusWeeks(1);
        s.bookings.add(new Booking("10201", week2, List.of(1, 2), 1, "高等数学A", "李老师", "计科1班", ""));
        s.bookings.add(new Booking("10201", week2.plusDays(2), List.of(3, 4), 1, "高等数学A", "李老师", "计科1班", ""));
        s.bookings.add(new Booking("10201", week2.plusDays(4), List.of(5, 6), 2, "社团活动", "", "", "学生会借用"));
        s.bookings.add(new Booking("10202", week2.plusDays(1), List.of(9, 10, 11), 4, "线性代数", "", "", "补考"));
        s.serve();
        return s;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> out = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            out.add(i);
        }
        return out;
    }

    public void serve() throws IOException {
        StandInHosts.register(AUTH, this::auth);
        StandInHosts.register(JXFW, this::jxfw);
        StandInHosts.register(JWCWX, this::jwcwx);
    }

    public void setScore(String studentId, String term, String courseNo, String score) {
        for (Grade g : grades.get(studentId).get(term)) {
            if (g.courseNo.equals(courseNo)) {
                g.score = score;
            }
        }
    }

    /** Ends every session and sign-on, as when they time out. */
    public void expireSessions() {
        jxfwSessions.clear();
        jwcwxSessions.clear();
        grantingTickets.clear();
    }

    // ---- authserver.gdut.edu.cn ----

    private void auth(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/authserver/login")) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        String service = query(ex).getOrDefault("service", "");
        String granted = grantingTickets.get(cookie(ex, "CASTGC"));
        if (ex.getRequestMethod().equals("GET")) {
            if (granted != null && !service.isEmpty()) {
                redirect(ex, ticketUrl(service, granted));
            } else {
                send(ex, 200, "text/html", loginPage(service, null));
            }
            return;
        }
        Map<String, String> form = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String salt = executions.remove(form.getOrDefault("execution", ""));
        if (salt == null) {
            send(ex, 200, "text/html", "<!DOCTYPE html><html><body><h2>非法访问</h2></body></html>");
            return;
        }
        Student student = students.get(form.getOrDefault("username", ""));
        String password = decrypt(form.getOrDefault("password", ""), salt);
        if (student == null || !student.password().equals(password)) {
            send(ex, 401, "text/html", loginPage(service, "您提供的用户名或者密码有误"));
            return;
        }
        String tgt = "TGT-" + token();
        grantingTickets.put(tgt, student.id());
        // No HttpOnly on the cookies: with a default CookieHandler set, the JDK's HttpURLConnection
        // (unlike Android's) blanks HttpOnly cookies in getHeaderFields, where the classroom client reads them.
        ex.getResponseHeaders().add("Set-Cookie", "CASTGC=" + tgt + "; Path=/authserver");
        if (service.isEmpty()) {
            send(ex, 200, "text/html", "<!DOCTYPE html><html><body>登录成功</body></html>");
        } else {
            redirect(ex, ticketUrl(service, student.id()));
        }
    }

    private String loginPage(String service, String error) {
        String salt = token().substring(0, 16);
        String execution = token() + token();
        executions.put(execution, salt);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>统一身份认证</title></head><body>"
                + "<h2>统一认证中心登录</h2>"
                + "<form id=\"pwdFromId\" method=\"post\" action=\"/authserver/login?service=" + enc(service) + "\">"
                + "<input id=\"username\" name=\"username\" placeholder=\"请输入学号或工号\">"
                + "<input id=\"password\" type=\"password\" placeholder=\"请输入密码\">"
                + "<input type=\"hidden\" id=\"pwdEncryptSalt\" value=\"" + salt + "\">"
                + "<input type=\"hidden\" name=\"execution\" value=\"" + execution + "\">"
                + "<input type=\"hidden\" name=\"_eventId\" value=\"submit\">"
                + (error == null ? "" : "<span id=\"showErrorTip\"><span>" + error + "</span></span>")
                + "</form></body></html>";
    }

    private String ticketUrl(String service, String studentId) {
        String ticket = "ST-" + token();
        serviceTickets.put(ticket, new String[]{studentId, service});
        return service + (service.contains("?") ? "&" : "?") + "ticket=" + ticket;
    }

    /** The student a service ticket was given to, if it was given for this path of this host. */
    private String redeem(HttpExchange ex, String host) {
        String[] ticket = serviceTickets.remove(query(ex).getOrDefault("ticket", ""));
        if (ticket == null) {
            return null;
        }
        String service = ticket[1].replaceFirst("^https?://", "");
        return service.equals(host + ex.getRequestURI().getPath()) ? ticket[0] : null;
    }

    /** Undoes the client's encryption: AES/CBC with the salt as key, then 64 random characters. */
    private static String decrypt(String encrypted, String salt) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Without the client's IV only the first block comes out wrong, and it is random.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(salt.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(new byte[16]));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(encrypted));
            return plain.length < 64 ? null : new String(plain, 64, plain.length - 64, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- jxfw.gdut.edu.cn ----

    private void jxfw(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String loginUrl = "https://" + AUTH + "/authserver/login?service=" + enc("https://" + JXFW + "/new/ssoLogin");
        if (path.equals("/new/ssoLogin")) {
            String student = redeem(ex, JXFW);
            if (student == null) {
                redirect(ex, loginUrl);
                return;
            }
            String session = token();
            jxfwSessions.put(session, student);
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
            redirect(ex, "https://" + JXFW + "/login!welcome.action");
            return;
        }
        String student = jxfwSessions.get(cookie(ex, "JSESSIONID"));
        if (student == null) {
            redirect(ex, loginUrl);
            return;
        }
        Map<String, String> params = query(ex);
        if (ex.getRequestMethod().equals("POST")) {
            params.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String term = params.getOrDefault("xnxqdm", "");
        switch (path) {
            case "/login!welcome.action" -> send(ex, 200, "text/html", "<!DOCTYPE html><html><head><title>教学管理系统</title></head><body>欢迎您，"
                    + students.get(student).name() + "</body></html>");
            case "/xsgrkbcx!xsAllKbList.action" -> send(ex, 200, "text/html", "<!DOCTYPE html><html><head><title>学生个人课表</title></head><body>"
                    + "<div id=\"kbtable\"></div><script type=\"text/javascript\">\nvar kbxx = "
                    + lessonsJson(term, 0) + ";\n</script></body></html>");
            case "/xsgrkbcx!getKbRq.action" -> weekSchedule(ex, term, params.getOrDefault("zc", ""));
            case "/xsksap!getDataList.action" -> examList(ex, term, params);
            case "/xskccjxx!getDataList.action" -> gradeList(ex, student, term, params);
            default -> send(ex, 404, "text/html", "<html><body><div class=\"showErrorTip\">页面不存在</div></body></html>");
        }
    }

    /** The term's lessons as kbxx rows; with week > 0 only that week's. */
    private String lessonsJson(String term, int week) {
        List<String> rows = new ArrayList<>();
        for (Lesson l : lessons.getOrDefault(term, List.of())) {
            if (week > 0 && !l.weeks().contains(week)) {
                continue;
            }
            rows.add(object("kcbh", l.courseNo(), "kcmc", l.name(), "teaxms", l.teacher(), "jxcdmc", l.room(),
                    "zcs", join(l.weeks(), ","), "xq", String.valueOf(l.weekday()), "jcdm", periods(l.periods()),
                    "xnxqdm", term));
        }
        return "[" + String.join(",", rows) + "]";
    }

    private void weekSchedule(HttpExchange ex, String term, String zc) throws IOException {
        LocalDate first = terms.get(term);
        int week;
        try {
            week = Integer.parseInt(zc);
        } catch (NumberFormatException e) {
            week = 0;
        }
        if (first == null || week < 1) {
            send(ex, 200, "application/json", "[[],[]]");
            return;
        }
        List<String> days = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            days.add(object("xqmc", String.valueOf(d + 1), "rq", first.plusWeeks(week - 1).plusDays(d).toString()));
        }
        send(ex, 200, "application/json", "[" + lessonsJson(term, week) + ",[" + String.join(",", days) + "]]");
    }

    private void examList(HttpExchange ex, String term, Map<String, String> params) throws IOException {
        LocalDate first = terms.get(term);
        List<String> rows = new ArrayList<>();
        for (Exam e : exams.getOrDefault(term, List.of())) {
            long week = first == null ? 0 : ChronoUnit.WEEKS.between(first, e.date()) + 1;
            rows.add(object("kcbh", e.courseNo(), "kcmc", e.name(), "ksrq", e.date().toString(), "kssj", e.time(),
                    "kscdmc", e.room(), "zc", String.valueOf(week), "xq", String.valueOf(e.date().getDayOfWeek().getValue()),
                    "ksxzmc", e.kind()));
        }
        send(ex, 200, "application/json", page(rows, params));
    }

    private void gradeList(HttpExchange ex, String student, String term, Map<String, String> params) throws IOException {
        List<String> rows = new ArrayList<>();
        for (Grade g : grades.getOrDefault(student, Map.of()).getOrDefault(term, List.of())) {
            String point = gradePoint(g.score);
            rows.add(object("xnxqdm", term, "kcbh", g.courseNo, "kcmc", g.name, "xf", String.valueOf(g.credit),
                    "zcj", g.score, "cjjd", point, "kcdlmc", g.category, "xdfsmc", "必修", "ksxzmc", g.examType));
        }
        send(ex, 200, "application/json", page(rows, params));
    }

    /** Grade point of a score: (score - 50) / 10 from 60 up, 0 below; grades in words by their band. */
    private static String gradePoint(String score) {
        double value;
        switch (score) {
            case "优秀" -> value = 95;
            case "良好" -> value = 85;
            case "中等" -> value = 75;
            case "及格" -> value = 65;
            case "不及格" -> value = 0;
            default -> {
                try {
                    value = Double.parseDouble(score);
                } catch (NumberFormatException e) {
                    return "";
                }
            }
        }
        return value < 60 ? "0.0" : String.valueOf(Math.round((value - 50)) / 10.0);
    }

    /** One page of rows as the data-grid answer {"total":n,"rows":[...]}. */
    private static String page(List<String> rows, Map<String, String> params) {
        int pageNo = Math.max(1, parseInt(params.get("page"), 1));
        int size = Math.max(1, parseInt(params.get("rows"), 20));
        int from = Math.min(rows.size(), (pageNo - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return "{\"total\":" + rows.size() + ",\"rows\":[" + String.join(",", rows.subList(from, to)) + "]}";
    }

    // ---- jwcwx.gdut.edu.cn ----

    private void jwcwx(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String service = "http://" + JWCWX + "/login/cas";
        if (path.equals("/login/cas")) {
            String student = redeem(ex, JWCWX);
            if (student == null) {
                redirect(ex, "https://" + AUTH + "/authserver/login?service=" + enc(service));
                return;
            }
            String session = token();
            jwcwxSessions.put(session, student);
            ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + session + "; Path=/");
            redirect(ex, "/free-class-room");
            return;
        }
        if (jwcwxSessions.get(cookie(ex, "SESSION")) == null) {
            redirect(ex, "http://" + JWCWX + "/login/cas");
            return;
        }
        Map<String, String> params = query(ex);
        if (path.equals("/free-class-room")) {
            send(ex, 200, "text/html", "<!DOCTYPE html><html><head><title>空教室查询</title></head><body></body></html>");
        } else if (path.equals("/free-class-room/buildingData")) {
            List<String> rows = buildings.stream().map(b -> object("name", b.name(), "campus", b.campus(), "code", b.code(),
                    "area", b.area(), "note", b.note())).collect(Collectors.toList());
            send(ex, 200, "application/json", answer(0, "成功", "[" + String.join(",", rows) + "]"));
        } else if (path.startsWith("/free-class-room/classroom/")) {
            send(ex, 200, "text/html", roomTable(path.substring("/free-class-room/classroom/".length())));
        } else if (path.equals("/free-class-room/usage")) {
            usage(ex, params.getOrDefault("jzwdm", ""), params.getOrDefault("rq", ""));
        } else {
            send(ex, 404, "text/html", "<html><body>404</body></html>");
        }
    }

    /** The building's rooms as the site's week table: a row a room, a cell a weekday. */
    private String roomTable(String building) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><body><table class=\"kxjs\">\n<tr><th>教室</th>");
        for (DayOfWeek d : DayOfWeek.values()) {
            html.append("<th>").append(d.getValue()).append("</th>");
        }
        html.append("</tr>\n");
        for (Room r : rooms) {
            if (!r.building().equals(building)) {
                continue;
            }
            html.append("<tr><th class=\"js\">").append(r.name()).append("</th>");
            for (DayOfWeek d : DayOfWeek.values()) {
                html.append("<td class=\"qk-").append(r.code()).append("-").append(d.getValue())
                        .append("\" data-rnrs=\"").append(r.capacity()).append("\"></td>");
            }
            html.append("</tr>\n");
        }
        return html.append("</table></body></html>").toString();
    }

    /** The bookings of the building's rooms in the week holding the date. */
    private void usage(HttpExchange ex, String building, String date) throws IOException {
        if (buildings.stream().noneMatch(b -> b.code().equals(building))) {
            send(ex, 200, "application/json", answer(404, "教学楼不存在", "null"));
            return;
        }
        LocalDate monday;
        try {
            monday = LocalDate.parse(date).with(DayOfWeek.MONDAY);
        } catch (RuntimeException e) {
            send(ex, 200, "application/json", answer(400, "日期格式错误", "null"));
            return;
        }
        LocalDate first = terms.values().stream().filter(t -> !t.isAfter(monday)).max(LocalDate::compareTo).orElse(monday);
        List<String> rows = new ArrayList<>();
        for (Booking b : bookings) {
            Room room = rooms.stream().filter(r -> r.code().equals(b.room())).findFirst().orElse(null);
            if (room == null || !room.building().equals(building) || b.date().isBefore(monday) || !b.date().isBefore(monday.plusWeeks(1))) {
                continue;
            }
            rows.add(object("building", building, "room", room.code(), "teacher", b.teacher(), "sections", join(b.periods(), ","),
                    "sectionCode", periods(b.periods()), "course", b.course(), "className", b.className(),
                    "department", "", "note", b.note(), "weekday", String.valueOf(b.date().getDayOfWeek().getValue()),
                    "week", String.valueOf(ChronoUnit.WEEKS.between(first, b.date()) + 1), "typeCode", String.valueOf(b.type()),
                    "capacity", room.capacity()));
        }
        send(ex, 200, "application/json", answer(0, "成功", "[" + String.join(",", rows) + "]"));
    }

    private static String answer(int code, String message, String data) {
        return "{\"code\":" + code + ",\"message\":" + quote(message) + ",\"data\":" + data + "}";
    }

    // ---- helpers ----

    private String token() {
        StringBuilder sb = new StringBuilder();
        String chars = "ABCDEFGHJKMNPQRSTWXYZabcdefhijkmnprstwxyz2345678";
        for (int i = 0; i < 20; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static String periods(List<Integer> periods) {
        return periods.stream().map(p -> String.format("%02d", p)).collect(Collectors.joining());
    }

    private static String join(List<Integer> values, String sep) {
        return values.stream().map(String::valueOf).collect(Collectors.joining(sep));
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A flat JSON object from alternating keys and values (strings or numbers). */
    private static String object(Object... keysAndValues) {
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            fields.add(quote((String) keysAndValues[i]) + ":" + (value instanceof Number ? value : quote((String) value)));
        }
        return "{" + String.join(",", fields) + "}";
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                default -> sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static Map<String, String> query(HttpExchange ex) {
        String raw = ex.getRequestURI().getRawQuery();
        return parse(raw == null ? "" : raw);
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
        }
        return "";
    }

    private static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().add("Location", location);
        ex.sendResponseHeaders(302, -1);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
