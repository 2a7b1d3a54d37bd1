/*
 * LabServer: a stand-in for the lab server behind ControlService (NetConst.baseUrl, paths under
 * /lab/a/), for running the app under Robolectric. It keeps real in-memory state, starts from the
 * data file (default stubs/server/lab-data.txt) and serves only the endpoints the app's code calls.
 *
 * The room's sensors and its five devices are stood in for by one extra call of its own:
 *   POST /lab/a/stub/feed?cjq=<collector serial>&groupNum=<sensor group>&devId=<sensor id>
 *        &temperature=<℃>&humidity=<%RH>&devstatus=<five digits>[&time=yyyy-MM-dd HH:mm:ss]
 * Any reading or devstatus part may be left out. devstatus digits, in the order heating, cooling,
 * humidifying, fan, dehumidifying: 0 normal, 1 warning 1, 2 warning 2, 3 working.
 *
 * Run:   java stubs/server/com/example/labserver/LabServer.java [port [data file]]
 * Tests: LabServer.start(0), port(), reset(), running(ipadId), stop().
 * Plain Java 8 language level, as the pom compiles stubs/server as a test source root.
 */
package com.example.labserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.*;
import java.util.regex.*;

public class LabServer {

    static final Path DEFAULT_DATA = Paths.get("stubs/server/lab-data.txt");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern DATE = Pattern.compile(
            "(\\d{4})[-./](\\d{1,2})[-./](\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?");
    static final Pattern SESSION = Pattern.compile(";jsessionid=([^;/]*)", Pattern.CASE_INSENSITIVE);
    // Calls that need no session.
    static final List<String> OPEN = Arrays.asList("login", "labApp/version", "stub/feed",
            "labApp/labIpadMag/checkActive", "labApp/labIpadMag/checkCjq", "labApp/register/registerUser",
            "labApp/register/getUser", "labApp/register/updateProject");
    static final List<String> CONFIG_KEYS = Arrays.asList("thValue", "floatValue", "floatValue2", "thValue2",
            "floatValue3", "floatValue4", "uploadrate", "uploadtime", "jrtzValue", "zltzValue", "jstzValue", "cstzValue");
    // The parts of average3's th after the two averages, in th2bean() order; the alarm flag ends it.
    static final List<String> TH_KEYS = Arrays.asList("floatValue", "jrtzValue", "floatValue2", "zltzValue",
            "floatValue3", "jstzValue", "floatValue4", "cstzValue", "uploadrate");
    static final List<String> SPECIMEN_KEYS = Arrays.asList("ipadId", "remarks", "specimenCount", "specimenNo",
            "specimenName", "specimenReceiptTime", "specimenModelTime", "specimenPickupTime", "specimenStatus",
            "specimenNum.id", "specimenNum.specimenNumName", "specimenType.id", "sspecimenPickrealTime", "specimenNumber");

    /** A refused call, answered with state 400 and this message. */
    static class Bad extends RuntimeException {
        Bad(String msg) { super(msg); }
    }

    /** One sensor reading fed through stub/feed; a missing value is null. */
    static class Reading {
        String cjq, groupNum, devId;
        Double temp, hum;
        LocalDateTime time;
    }

    private final Path dataFile;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private HttpServer http;

    // Start data from the data file.
    private final Map<String, String[]> collectors = new LinkedHashMap<>(); // serial -> its fields
    private final Map<String, String> devTypes = new HashMap<>();           // type id -> type name
    private final Map<String, Object> defaultConfig = new LinkedHashMap<>();

    // State. Records are maps in insertion order, keyed by their string id.
    private int nextId;
    private final Map<String, Map<String, Object>> users = new HashMap<>();   // ipadId -> registration
    private final Set<String> sessions = new HashSet<>();
    private final Map<String, Map<String, Object>> configs = new HashMap<>(); // ipadId -> room config
    private final List<Reading> readings = new ArrayList<>();
    private final Map<String, String> devstatus = new HashMap<>();           // collector -> digits
    private final Map<String, Boolean> runState = new HashMap<>();           // collector -> running
    private final Map<String, Map<String, Object>> specimens = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> types = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> places = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> fixes = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> equipment = new LinkedHashMap<>();

    public static void main(String[] args) {
        Path data = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA;
        LabServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, data);
        System.out.println("LabServer on http://localhost:" + server.port() + "/lab/a/ (data " + data + ")");
    }

    public static LabServer start(int port) {
        return start(port, DEFAULT_DATA);
    }

    /** Starts a server on port (0 = a free one) with its state loaded from dataFile. */
    public static LabServer start(int port, Path dataFile) {
        LabServer server = new LabServer(dataFile);
        try {
            server.http = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Whether the collector of this ipadId was last started (control/start) rather than stopped. */
    public synchronized boolean running(String ipadId) {
        Map<String, Object> user = users.get(ipadId);
        return user != null && Boolean.TRUE.equals(runState.get(user.get("cjq")));
    }

    LabServer(Path dataFile) {
        this.dataFile = dataFile;
        // Registration and sign-in.
        routes.put("labApp/labIpadMag/checkActive", q -> map("status", users.containsKey(q.get("ipadId")) ? 1 : 0));
        routes.put("labApp/labIpadMag/checkCjq", this::checkCollector);
        routes.put("labApp/register/registerUser", this::register);
        routes.put("login", this::login);
        routes.put("labApp/register/getUser", this::getUser);
        routes.put("labApp/register/updateProject", this::updateProject);
        routes.put("labApp/register/savePwd", this::savePassword);
        routes.put("labApp/version", q -> map("version", q.get("version"), "hasNew", false));
        // The room.
        routes.put("stub/feed", this::feed);
        routes.put("labApp/labDevHumTemp/average3", this::averages);
        routes.put("labApp/labDevAlarm/home", this::alarmCount);
        routes.put("labApp/labDevAlarm/list2", q -> map("devstatus", devstatus.getOrDefault(collectorOf(q), "00000")));
        routes.put("labApp/labDevHumTemp/data2", q -> map("rows", rows(latest(collectorOf(q)))));
        routes.put("labApp/labDevHumTemp/data", this::history);
        routes.put("labApp/control/start", q -> run(q, true));
        routes.put("labApp/control/stop", q -> run(q, false));
        routes.put("labApp/labDevTemphumCofig/data", this::config);
        routes.put("labApp/labDevTemphumCofig/save", this::saveConfig);
        // Specimens.
        routes.put("lab/labDevSpecimen/save", q -> save(specimens, q, SPECIMEN_KEYS, "specimenStatus", 0, "specimenPickupTime", ""));
        routes.put("lab/labDevSpecimen/delete", q -> remove(specimens, q));
        routes.put("lab/labDevSpecimen/updateStatus", this::updateStatus);
        routes.put("labApp/labDevSpecimen/receiptList", q -> page(specimensWhere(withStatus(q)), q));
        routes.put("labApp/labDevSpecimen/pickupList", q -> page(specimensWhere(this::due), q));
        routes.put("labApp/labDevSpecimen/data", q -> page(specimensWhere(withStatus(q).and(s ->
                str(s.get("specimenNo")).contains(str(q.get("specimenNo"))))), q));
        routes.put("labApp/labDevSpecimen/specimenExpireCount2", q -> map("specimenCount",
                specimensWhere(s -> Integer.valueOf(0).equals(s.get("specimenStatus"))).size() + "|" + specimensWhere(this::due).size()));
        // Lists of the settings screens.
        listRoutes("labDevSpecimenType", types, true, "specimenTypeNo", "", "specimenTypeName", "", "specimenPeriod", 0);
        listRoutes("labDevSpecimenNum", places, true, "specimenNumNo", "", "specimenNumName", "");
        listRoutes("labHumTempXzz", fixes, false, "no", "", "wdxzvalue", 0.0, "sdxzvalue", 0.0, "status", "0");
        routes.put("labApp/labDevInfo/data", this::equipmentPage);
        routes.put("lab/labDevInfo/save", this::saveEquipment);
        routes.put("lab/labDevInfo/delete", q -> remove(equipment, q));
        routes.put("labApp/labDevInfo/detail", this::detail);
        reset();
    }

    /** Back to the data file: nothing activated, logged in, fed or saved. */
    public synchronized void reset() {
        for (Map<?, ?> m : Arrays.<Map<?, ?>>asList(collectors, devTypes, defaultConfig, users, configs, devstatus,
                runState, specimens, types, places, fixes, equipment)) {
            m.clear();
        }
        sessions.clear();
        readings.clear();
        nextId = 0;
        for (String k : CONFIG_KEYS) {
            defaultConfig.put(k, k.equals("uploadtime") ? "" : (Object) 0.0);
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(dataFile, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n).trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] kw = line.split("\\s+", 2);
            String[] f = (kw.length > 1 ? kw[1] : "").split("\\|", -1);
            for (int i = 0; i < f.length; i++) f[i] = f[i].trim();
            try {
                if (kw[0].equals("collector")) {
                    collectors.put(f[0], Arrays.copyOf(f, 5));
                } else if (kw[0].equals("equipment")) {
                    devTypes.put(f[2], f[3]);
                    record(equipment, null, "devNo", f[0], "devName", f[1], "fixValue", Integer.valueOf(f[4]), "devtype.id", f[2]);
                } else if (kw[0].equals("config") && CONFIG_KEYS.contains(f[0])) {
                    defaultConfig.put(f[0], f[0].equals("uploadtime") ? f[1] : (Object) Double.valueOf(f[1]));
                } else if (kw[0].equals("specimenType")) {
                    record(types, null, "specimenTypeNo", f[0], "specimenTypeName", f[1], "specimenPeriod", Integer.valueOf(f[2]));
                } else {
                    throw new IllegalArgumentException("unknown record");
                }
            } catch (RuntimeException e) {
                throw new IllegalArgumentException(dataFile + " line " + (n + 1) + ": " + line, e);
            }
        }
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Map<String, Object> answer;
        try {
            String raw = ex.getRequestURI().getRawPath();
            Matcher m = SESSION.matcher(raw);
            String session = m.find() ? decode(m.group(1)) : null;
            String path = decode(raw.replaceAll(";[^/]*", ""));
            Function<Map<String, String>, Object> handler = path.startsWith("/lab/a/") ? routes.get(path.substring(7)) : null;
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                code = 405;
                answer = fail(405, "只接受 POST");
            } else if (handler == null) {
                code = 404;
                answer = fail(404, "没有这个接口: " + path);
            } else if (!OPEN.contains(path.substring(7)) && (session == null || !sessions.contains(session))) {
                answer = fail(201, "未登录或登录已失效");
            } else {
                answer = map("state", 200, "success", true, "errorCode", -1, "msg", "",
                        "data", handler.apply(query(ex.getRequestURI().getRawQuery())));
            }
        } catch (Bad e) {
            answer = fail(400, e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            answer = fail(500, String.valueOf(e));
        }
        byte[] body = json(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, Object> fail(int state, String msg) {
        return map("state", state, "success", false, "errorCode", -1, "msg", msg);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new Bad("编码错误: " + s);
        }
    }

    // ---- Registration and sign-in ----

    private Object checkCollector(Map<String, String> q) {
        String[] c = collectors.get(q.get("cjq"));
        if (c == null) return map("status", 2);
        for (Map<String, Object> user : users.values()) {
            if (c[0].equals(user.get("cjq"))) return map("status", 1);
        }
        return map("status", 0, "user", map("loginName", c[0], "originalPassword", c[1], "companyname", c[2], "projectname", c[3]));
    }

    private Object register(Map<String, String> q) {
        String ipadId = need(q, "ipadId");
        String[] c = collectors.get(need(q, "cjq"));
        if (c == null) throw new Bad("采集器序列号不存在");
        users.put(ipadId, map("cjq", c[0], "password", need(q, "password"),
                "companyname", first(q.get("unitName"), c[2]), "projectname", first(q.get("projectName"), c[3]),
                "companyaddress", "", "contactname", "", "phone", ""));
        return null;
    }

    private Object login(Map<String, String> q) {
        Map<String, Object> user = users.get(q.get("username"));
        if (user == null || !user.get("password").equals(q.get("password"))) return map("jsessionid", "");
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        sessions.add(id);
        return map("jsessionid", id);
    }

    private Object getUser(Map<String, String> q) {
        Map<String, Object> u = users.get(q.get("ipadId"));
        return map("user", u == null ? null : map("loginName", u.get("cjq"), "companyname", u.get("companyname"),
                "projectname", u.get("projectname"), "companyaddress", u.get("companyaddress"),
                "contactname", u.get("contactname"), "phone", u.get("phone")));
    }

    private Object updateProject(Map<String, String> q) {
        Map<String, Object> u = user(q);
        String[][] fields = {{"unitName", "companyname"}, {"projectName", "projectname"},
                {"companyAddress", "companyaddress"}, {"contactName", "contactname"}, {"mobile", "phone"}};
        for (String[] f : fields) {
            if (q.containsKey(f[0])) u.put(f[1], q.get(f[0]));
        }
        return null;
    }

    private Object savePassword(Map<String, String> q) {
        Map<String, Object> u = users.get(q.get("ipadId"));
        if (u == null || !u.get("password").equals(q.get("oldPassword"))) return map("status", 0, "msg", "原密码错误");
        u.put("password", need(q, "newPassword"));
        return map("status", 1, "msg", "修改成功");
    }

    private Map<String, Object> user(Map<String, String> q) {
        Map<String, Object> u = users.get(q.get("ipadId"));
        if (u == null) throw new Bad("设备未激活");
        return u;
    }

    /** The collector the ipadId registered with, or null. */
    private String collectorOf(Map<String, String> q) {
        Map<String, Object> u = users.get(q.get("ipadId"));
        return u == null ? null : (String) u.get("cjq");
    }

    // ---- The room ----

    private Object feed(Map<String, String> q) {
        String cjq = q.get("cjq");
        if (!collectors.containsKey(cjq)) throw new Bad("采集器序列号不存在");
        String status = opt(q, "devstatus");
        if (status != null && !status.matches("[0-3]{5}")) throw new Bad("devstatus 应为五位 0-3 数字");
        Reading r = new Reading();
        r.temp = opt(q, "temperature") == null ? null : dbl("temperature", q.get("temperature"));
        r.hum = opt(q, "humidity") == null ? null : dbl("humidity", q.get("humidity"));
        r.time = opt(q, "time") == null ? now() : when(q.get("time"), false);
        if (r.time == null) throw new Bad("time 应为 yyyy-MM-dd HH:mm:ss");
        if (r.temp != null || r.hum != null) {
            r.cjq = cjq;
            r.groupNum = first(q.get("groupNum"), first(q.get("devId"), "1"));
            r.devId = first(q.get("devId"), r.groupNum);
            readings.add(r);
        }
        if (status != null) devstatus.put(cjq, status);
        return null;
    }

    /** The latest reading of each sensor group of the collector, groups in order of first reading. */
    private Collection<Reading> latest(String cjq) {
        Map<String, Reading> last = new LinkedHashMap<>();
        for (Reading r : readings) {
            Reading old = last.get(r.groupNum);
            if (r.cjq.equals(cjq) && (old == null || !r.time.isBefore(old.time))) last.put(r.groupNum, r);
        }
        return last.values();
    }

    private Map<String, Object> config(String ipadId) {
        Map<String, Object> c = configs.get(ipadId);
        return c != null ? c : defaultConfig;
    }

    /** Whether a present value of the reading lies outside the limits of the config. */
    private static boolean outside(Reading r, Map<String, Object> c) {
        return r.temp != null && (r.temp < num(c, "floatValue") || r.temp > num(c, "floatValue2"))
                || r.hum != null && (r.hum < num(c, "floatValue3") || r.hum > num(c, "floatValue4"));
    }

    private Object averages(Map<String, String> q) {
        double t = 0, h = 0;
        int nt = 0, nh = 0;
        for (Reading r : latest(collectorOf(q))) {
            if (r.temp != null) { t += r.temp; nt++; }
            if (r.hum != null) { h += r.hum; nh++; }
        }
        Reading avg = new Reading();
        avg.temp = nt == 0 ? null : Math.round(t / nt * 100) / 100.0;
        avg.hum = nh == 0 ? null : Math.round(h / nh * 100) / 100.0;
        Map<String, Object> c = config(q.get("ipadId"));
        int alarm = outside(avg, c) ? 1 : 0;
        StringBuilder th = new StringBuilder().append(nt == 0 ? 0.0 : avg.temp).append('|').append(nh == 0 ? 0.0 : avg.hum);
        for (String k : TH_KEYS) th.append('|').append(num(c, k));
        return map("th", th.append('|').append(alarm).toString(), "alarm", alarm);
    }

    private Object alarmCount(Map<String, String> q) {
        int count = 0;
        for (Reading r : latest(collectorOf(q))) {
            if (outside(r, config(q.get("ipadId")))) count++;
        }
        for (char d : devstatus.getOrDefault(collectorOf(q), "00000").toCharArray()) {
            if (d == '1' || d == '2') count++;
        }
        return map("count", count);
    }

    /** Readings between startdate and enddate (both days whole), newest first, paged. */
    private Object history(Map<String, String> q) {
        LocalDateTime from = when(q.get("startdate"), false), to = when(q.get("enddate"), true);
        if (from == null && opt(q, "startdate") != null || to == null && opt(q, "enddate") != null) throw new Bad("日期格式错误");
        String cjq = collectorOf(q);
        List<Reading> found = new ArrayList<>();
        for (Reading r : readings) {
            if (r.cjq.equals(cjq) && (from == null || !r.time.isBefore(from)) && (to == null || !r.time.isAfter(to))) found.add(0, r);
        }
        found.sort((a, b) -> b.time.compareTo(a.time));
        return page(rows(found), q);
    }

    private static List<Object> rows(Collection<Reading> readings) {
        List<Object> rows = new ArrayList<>();
        for (Reading r : readings) {
            rows.add(map("devId", r.devId, "groupNum", r.groupNum, "tempValue", r.temp, "humValue", r.hum,
                    "uploadtime", TIME.format(r.time), "remarks", ""));
        }
        return rows;
    }

    private Object run(Map<String, String> q, boolean on) {
        String cjq = collectorOf(q);
        if (cjq == null) throw new Bad("设备未激活");
        runState.put(cjq, on);
        return null;
    }

    private Object config(Map<String, String> q) {
        Map<String, Object> row = map("ipadId", q.get("ipadId"));
        row.putAll(config(q.get("ipadId")));
        return map("rows", Collections.singletonList(row), "total", "1");
    }

    private Object saveConfig(Map<String, String> q) {
        Map<String, Object> given = new HashMap<>();
        for (String k : CONFIG_KEYS) {
            if (q.containsKey(k)) given.put(k, k.equals("uploadtime") ? q.get(k) : (Object) dbl(k, q.get(k)));
        }
        Map<String, Object> c = new LinkedHashMap<>(config(need(q, "ipadId")));
        c.putAll(given);
        configs.put(q.get("ipadId"), c);
        return null;
    }

    // ---- Specimens ----

    private Predicate<Map<String, Object>> withStatus(Map<String, String> q) {
        Integer status = opt(q, "specimenStatus") == null ? null : (Integer) value("specimenStatus", q.get("specimenStatus"));
        return s -> status == null || status.equals(s.get("specimenStatus"));
    }

    /** Curing, with a known type whose period (hours) has run out since the receipt time. */
    private boolean due(Map<String, Object> s) {
        Map<String, Object> type = types.get(str(s.get("specimenType.id")));
        LocalDateTime in = when(str(s.get("specimenReceiptTime")), false);
        return Integer.valueOf(1).equals(s.get("specimenStatus")) && type != null && in != null
                && !in.plusHours((Integer) type.get("specimenPeriod")).isAfter(now());
    }

    private List<Object> specimensWhere(Predicate<Map<String, Object>> p) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> s : specimens.values()) {
            if (!p.test(s)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            for (String k : Arrays.asList("id", "ipadId", "specimenNo", "specimenName", "specimenCount", "specimenStatus",
                    "specimenModelTime", "specimenReceiptTime", "specimenPickupTime", "sspecimenPickrealTime", "specimenNumber", "remarks")) {
                row.put(k, s.get(k));
            }
            String typeId = str(s.get("specimenType.id"));
            Map<String, Object> type = types.get(typeId);
            row.put("specimenType", map("id", typeId, "specimenTypeName", type == null ? "" : type.get("specimenTypeName"),
                    "specimenPeriod", type == null ? 0 : type.get("specimenPeriod")));
            row.put("specimenNum", map("id", str(s.get("specimenNum.id")), "specimenNumName", str(s.get("specimenNum.specimenNumName"))));
            rows.add(row);
        }
        return rows;
    }

    private Object updateStatus(Map<String, String> q) {
        int status = (Integer) value("specimenStatus", need(q, "specimenStatus"));
        if (status < 0 || status > 2) throw new Bad("specimenStatus 应为 0、1 或 2");
        for (String id : need(q, "ids").split(",")) {
            Map<String, Object> s = specimens.get(id.trim());
            if (s == null) continue;
            s.put("specimenStatus", status);
            if (status == 1) s.put("specimenReceiptTime", TIME.format(now()));
            if (status == 2) s.put("specimenPickupTime", TIME.format(now()));
        }
        return null;
    }

    // ---- Lists ----

    /** data (paged), allData if asked, save and delete of a list; defaults are key, value pairs. */
    private void listRoutes(String name, Map<String, Map<String, Object>> list, boolean allData, Object... defaults) {
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < defaults.length; i += 2) keys.add((String) defaults[i]);
        routes.put("labApp/" + name + "/data", q -> page(new ArrayList<Object>(list.values()), q));
        if (allData) routes.put("labApp/" + name + "/allData", q -> page(new ArrayList<Object>(list.values()), null));
        routes.put("lab/" + name + "/save", q -> save(list, q, keys, defaults));
        routes.put("lab/" + name + "/delete", q -> remove(list, q));
    }

    /** Creates (no or empty id) or updates (by id) a record from the keys given in the query. */
    private Object save(Map<String, Map<String, Object>> list, Map<String, String> q, List<String> keys, Object... defaults) {
        Map<String, Object> given = new HashMap<>();
        for (String k : keys) {
            if (q.containsKey(k)) given.put(k, value(k, q.get(k)));
        }
        record(list, q.get("id"), defaults).putAll(given);
        return null;
    }

    /** The record with that id, or a new one with the defaults when the id is empty. */
    private Map<String, Object> record(Map<String, Map<String, Object>> list, String id, Object... defaults) {
        if (id != null && !id.trim().isEmpty()) {
            Map<String, Object> old = list.get(id.trim());
            if (old == null) throw new Bad("记录不存在: " + id);
            return old;
        }
        Map<String, Object> rec = map("id", String.valueOf(++nextId));
        rec.putAll(map(defaults));
        list.put((String) rec.get("id"), rec);
        return rec;
    }

    private static Object remove(Map<String, Map<String, Object>> list, Map<String, String> q) {
        list.remove(str(q.get("id")).trim());
        return null;
    }

    private Object equipmentPage(Map<String, String> q) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> e : equipment.values()) {
            String type = (String) e.get("devtype.id");
            rows.add(map("id", e.get("id"), "devNo", e.get("devNo"), "devName", e.get("devName"), "fixValue", e.get("fixValue"),
                    "devtype", map("id", type, "devtypeName", devTypes.getOrDefault(type, ""))));
        }
        return page(rows, q);
    }

    /** No id is sent: updates the equipment with that devNo, or adds one. */
    private Object saveEquipment(Map<String, String> q) {
        String devNo = need(q, "devNo");
        String id = null;
        for (Map<String, Object> e : equipment.values()) {
            if (devNo.equals(e.get("devNo"))) id = (String) e.get("id");
        }
        Map<String, Object> given = new HashMap<>();
        for (String k : Arrays.asList("devName", "fixValue", "devtype.id")) {
            if (q.containsKey(k)) given.put(k, value(k, q.get(k)));
        }
        record(equipment, id, "devNo", devNo, "devName", "", "fixValue", 0, "devtype.id", "").putAll(given);
        return null;
    }

    private Object detail(Map<String, String> q) {
        Map<String, Object> u = users.get(q.get("ipadId"));
        if (u == null) return map("rows", null);
        String cjq = (String) u.get("cjq");
        return map("rows", map("factoryType", str(collectors.get(cjq)[4]), "devNo", cjq,
                "labName", u.get("projectname"), "ipadId", q.get("ipadId")));
    }

    /** {"rows": page pageNo (from 1) of pageSize rows, "total": "n"}; all rows without paging. */
    private static Map<String, Object> page(List<Object> rows, Map<String, String> q) {
        int no = q == null ? 1 : Math.max(1, (Integer) value("pageNo", first(q.get("pageNo"), "1")));
        int size = q == null ? rows.size() : (Integer) value("pageSize", first(q.get("pageSize"), "10"));
        long from = Math.min(rows.size(), (long) (no - 1) * Math.max(size, 0));
        long to = Math.min(rows.size(), from + Math.max(size, 0));
        return map("rows", new ArrayList<>(rows.subList((int) from, (int) to)), "total", String.valueOf(rows.size()));
    }

    // ---- Values ----

    /** A query value as stored: numbers for the numeric keys, text otherwise. */
    private static Object value(String key, String v) {
        switch (key) {
            case "specimenPeriod": case "specimenStatus": case "fixValue": case "pageNo": case "pageSize":
                try {
                    return Integer.valueOf(v.trim());
                } catch (NumberFormatException e) {
                    throw new Bad(key + " 应为整数: " + v);
                }
            case "wdxzvalue": case "sdxzvalue":
                return dbl(key, v);
            default:
                return v;
        }
    }

    private static double dbl(String key, String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Bad(key + " 应为数字: " + v);
        }
    }

    private static double num(Map<String, Object> c, String key) {
        Object v = c.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    /** A date "2026-12-1", "2026.12.01" or a time "2026-12-01 08:30:00"; a bare date starts or ends its day. */
    static LocalDateTime when(String s, boolean endOfDay) {
        Matcher m = DATE.matcher(s == null ? "" : s.trim());
        if (!m.matches()) return null;
        try {
            LocalDate day = LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            if (m.group(4) == null) return endOfDay ? day.atTime(23, 59, 59) : day.atStartOfDay();
            return day.atTime(Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        } catch (DateTimeException e) {
            return null;
        }
    }

    static LocalDateTime now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
    }

    static String opt(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    static String need(Map<String, String> q, String key) {
        String v = opt(q, key);
        if (v == null) throw new Bad(key + " 不能为空");
        return v;
    }

    static String first(String v, String otherwise) {
        return v == null || v.trim().isEmpty() ? otherwise : v.trim();
    }

    static String str(Object v) {
        return v == null ? "" : v.toString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- JSON ----

    static String json(Object v) {
        StringBuilder b = new StringBuilder();
        write(b, v);
        return b.toString();
    }

    static void write(StringBuilder b, Object v) {
        if (v instanceof Map) {
            String sep = "{";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                quote(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append(sep.equals("{") ? "{}" : "}");
        } else if (v instanceof Collection) {
            String sep = "[";
            for (Object o : (Collection<?>) v) {
                b.append(sep);
                write(b, o);
                sep = ",";
            }
            b.append(sep.equals("[") ? "[]" : "]");
        } else if (v instanceof Double && (((Double) v).isNaN() || ((Double) v).isInfinite())) {
            b.append("null");
        } else if (v == null || v instanceof Number || v instanceof Boolean) {
            b.append(v);
        } else {
            quote(b, v.toString());
        }
    }

    static void quote(StringBuilder b, String s) {
        b.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c == '\n') b.append("\\n");
            else if (c == '\r') b.append("\\r");
            else if (c == '\t') b.append("\\t");
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        b.append('"');
    }
}
