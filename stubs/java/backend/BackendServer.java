/*
 * Stand-in for the app's real backend server, which can't be had here. It answers the api/ paths
 * that the app's Retrofit interfaces (com.quaridor.modules.retrofit) call, in the JSON shapes of the
 * app's models, and keeps users, tokens, records and pictures in memory. Form fields and paths come
 * from those interfaces; the town/village tree is the app's own src/main/assets/provsData.json
 * (system property backend.tree overrides the path).
 *
 * Start alone: java ... backend.BackendServer [port [loginName [password]]]
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    /** Pictures are served at PIC_FOLDER + picName; the app joins subFolder + picName. */
    public static final String PIC_FOLDER = "/upload/";

    private static class Node { int id; String name; List<Node> chilList; }
    private static class Tree { List<Node> list; }
    private static class User { String loginName, password, phone; int townId, villageId; }
    private static class Pic { int id; String picName; byte[] data; }

    private final Gson gson = new Gson();
    private final List<Node> towns;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final TreeMap<Integer, Map<String, String>> records = new TreeMap<>();
    private final Map<String, Pic> pics = new HashMap<>();
    private int nextFid = 1, nextPid = 1;
    private final ExecutorService executor;
    private final HttpServer server;

    /** Starts on 127.0.0.1:port (0 = any free port) with one user in the tree's first town and village. */
    public BackendServer(int port, String loginName, String password) throws IOException {
        File treeFile = new File(System.getProperty("backend.tree", "src/main/assets/provsData.json"));
        try (Reader r = new InputStreamReader(new FileInputStream(treeFile), StandardCharsets.UTF_8)) {
            towns = gson.fromJson(r, Tree.class).list;
        }
        addUser(loginName, password, "", towns.get(0).id, towns.get(0).chilList.get(0).id);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public synchronized void addUser(String loginName, String password, String phone, int townId, int villageId) {
        User u = new User();
        u.loginName = loginName;
        u.password = password;
        u.phone = phone;
        u.townId = townId;
        u.villageId = villageId;
        users.put(loginName, u);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Copies of the stored records, oldest first: the form fields as sent plus fid, creator, createDate. */
    public synchronized List<Map<String, String>> records() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : records.values()) out.add(new HashMap<>(r));
        return out;
    }

    /** The stored bytes of picture id, or null. */
    public synchronized byte[] picture(String id) {
        Pic p = pics.get(id);
        return p == null ? null : p.data.clone();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // the raw target, as "//upload/x" would otherwise parse as an authority
            String path = ex.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/");
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith(PIC_FOLDER)) {
                Pic p = findPic(path.substring(PIC_FOLDER.length()));
                if (p == null) send(ex, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, URLConnection.guessContentTypeFromName(p.picName), p.data);
            } else if (path.equals("/")) {
                send(ex, 200, "text/html;charset=UTF-8",
                        "<html><body><h1>农村住房安全信息</h1><p>backend stand-in</p></body></html>".getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, Object> answer = path.startsWith("/api/") ? api(path.substring(5), ex, body) : null;
                if (answer == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized Map<String, Object> api(String name, HttpExchange ex, byte[] body) {
        Map<String, String> f = name.equals("pic/saveFile") ? new HashMap<String, String>()
                : parseForm(new String(body, StandardCharsets.UTF_8));
        if (name.equals("login")) return login(f);
        String user = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
        if (user == null) return answer(999, "登录已失效，请重新登录");
        switch (name) {
            case "updatePassword": return updatePassword(users.get(user), f);
            case "roster/add": return saveRecord(user, f, null);
            case "roster/edit": return saveRecord(user, f, f.get("fid"));
            case "roster/findByFid": return findByFid(f.get("fid"));
            case "roster/list": return list(f);
            case "pic/uploadBase64":
            case "pic/uploadHousePicByBase64": return uploadBase64(f);
            case "pic/saveFile": return saveFile(ex.getRequestHeaders().getFirst("Content-Type"), body);
            case "statics/count": return count(f);
            default: return null;
        }
    }

    private Map<String, Object> login(Map<String, String> f) {
        User u = users.get(f.get("username"));
        if (u == null || !u.password.equals(f.get("password"))) return answer(1, "用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.loginName);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("loginName", u.loginName);
        info.put("phone", u.phone);
        info.put("belongTownID", u.townId);
        info.put("villageId", u.villageId);
        Map<String, Object> a = answer(0, "登录成功");
        a.put("token", token);
        a.put("userInfo", info);
        return a;
    }

    private Map<String, Object> updatePassword(User u, Map<String, String> f) {
        if (!u.password.equals(f.get("oldPwd"))) return answer(1, "原密码错误");
        if (empty(f.get("newPwd"))) return answer(1, "新密码不能为空");
        u.password = f.get("newPwd");
        tokens.values().removeIf(u.loginName::equals);
        return answer(0, "密码修改成功，请重新登录");
    }

    /** add (fid null) or edit: keeps every field sent; creator and createDate are the server's own. */
    private Map<String, Object> saveRecord(String user, Map<String, String> f, String fid) {
        String idcard = f.get("iDcard");
        if (empty(f.get("userName")) || empty(idcard)) return answer(1, "姓名和身份证号不能为空");
        Map<String, String> rec = fid == null ? new HashMap<String, String>() : records.get(toInt(fid));
        if (rec == null) return answer(1, "记录不存在");
        for (Map<String, String> other : records.values()) {
            if (other != rec && idcard.equals(other.get("iDcard"))) return answer(1, "该身份证号已建档");
        }
        f.remove("fid");
        f.remove("creator");
        f.remove("createDate");
        rec.putAll(f);
        if (fid != null) return answer(0, "修改成功");
        int id = nextFid++;
        rec.put("fid", "" + id);
        rec.put("creator", user);
        rec.put("createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        records.put(id, rec);
        return answer(0, "提交成功");
    }

    /** GetJiandangDataFid's shape: the stored fields, typed, with town/village and pictures resolved. */
    private Map<String, Object> findByFid(String fid) {
        Map<String, String> r = records.get(toInt(fid));
        if (r == null) return answer(1, "记录不存在");
        Map<String, Object> a = answer(0, "查询成功");
        a.putAll(r);
        a.put("fid", toInt(fid));
        for (String k : new String[]{"userName", "number", "villageGroup", "area"}) a.put(k, r.containsKey(k) ? r.get(k) : "");
        a.put("idcard", r.get("iDcard"));
        for (String k : new String[]{"poor", "subsidy", "dismantle", "reclaim", "recognition", "appraisal"}) a.put(k, "true".equals(r.get(k)));
        a.put("houseState", "true".equals(r.get("isHouseState")));
        for (String k : new String[]{"povertyType", "housing", "subsidyOption", "dismantleOld", "structure", "layer", "toilet",
                "guarantee", "houseSituation", "proposal"}) a.put(k, toInt(r.get(k)));
        a.put("town", place(r.get("townID")));
        a.put("village", place(r.get("villageID")));
        List<Object> housePics = new ArrayList<>();
        // housePidStrs holds the five slots in order ("" or "null" for an empty one); ptype is slot + 1
        String[] slots = r.containsKey("housePidStrs") ? r.get("housePidStrs").split(",", -1) : new String[]{r.get("housePid")};
        for (int i = 0; i < slots.length && i < 5; i++) {
            if (slots[i] != null && pics.containsKey(slots[i].trim())) housePics.add(picJson(pics.get(slots[i].trim()), i + 1));
        }
        a.put("housepictures", housePics);
        a.put("verifyPic", pics.containsKey(r.get("verifyPid")) ? picJson(pics.get(r.get("verifyPid")), 0) : null);
        return a;
    }

    /** Newest first, paged by pageSize/pageNum; rows in SelecterData.RowsBean's shape. */
    private Map<String, Object> list(Map<String, String> f) {
        List<Map<String, String>> hits = matching(f);
        int size = Math.max(1, toInt(f.containsKey("pageSize") ? f.get("pageSize") : "10"));
        int from = (Math.max(1, toInt(f.get("pageNum"))) - 1) * size;
        List<Object> rows = new ArrayList<>();
        for (int i = hits.size() - 1 - from; i >= 0 && rows.size() < size; i--) {
            Map<String, String> r = hits.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fid", toInt(r.get("fid")));
            row.put("idcard", r.get("iDcard"));
            row.put("userName", r.get("userName"));
            row.put("poor", "true".equals(r.get("poor")));
            row.put("town", place(r.get("townID")));
            rows.add(row);
        }
        Map<String, Object> a = answer(0, "查询成功");
        a.put("total", hits.size());
        a.put("rows", rows);
        return a;
    }

    /**
     * Counts at the level type names: 1 one summary row; 2 a row per town (mainid = town id);
     * 3 a row per village of townID (mainid = village id); 4 a row per village group of villageID.
     * Filters townID/villageID (0 = all), createDate (the day a record was made), longinName (creator).
     */
    private Map<String, Object> count(Map<String, String> f) {
        List<Map<String, String>> hits = matching(f);
        int type = toInt(f.get("type")), townId = toInt(f.get("townID")), villageId = toInt(f.get("villageID"));
        List<Object> rows = new ArrayList<>();
        if (type == 1) {
            rows.add(countRow("全部", 0, 1, hits));
        } else if (type == 2 || type == 3) {
            for (Node t : towns) {
                if (townId != 0 && t.id != townId) continue;
                if (type == 2) rows.add(countRow(t.name, t.id, 2, having(hits, "townID", t.id)));
                else for (Node v : t.chilList) {
                    if (villageId == 0 || v.id == villageId) rows.add(countRow(v.name, v.id, 3, having(hits, "villageID", v.id)));
                }
            }
        } else if (type == 4) {
            TreeMap<String, List<Map<String, String>>> groups = new TreeMap<>();
            for (Map<String, String> r : hits) {
                Map<String, Object> village = place(r.get("villageID"));
                String key = (village == null ? "" : village.get("fname") + " ") + (empty(r.get("villageGroup")) ? "未填组" : r.get("villageGroup"));
                if (!groups.containsKey(key)) groups.put(key, new ArrayList<Map<String, String>>());
                groups.get(key).add(r);
            }
            for (Map.Entry<String, List<Map<String, String>>> g : groups.entrySet()) {
                rows.add(countRow(g.getKey(), toInt(g.getValue().get(0).get("villageID")), 4, g.getValue()));
            }
        } else {
            return answer(1, "统计类型错误");
        }
        Map<String, Object> a = answer(0, "查询成功");
        a.put("total", rows.size());
        a.put("rows", rows);
        return a;
    }

    /** StatisticsSelecter.RowsBean: the codes are the form's spinner positions as PutOnRecordP sends them. */
    private Map<String, Object> countRow(String project, int mainid, int vtype, List<Map<String, String>> rs) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("project", project);
        row.put("mainid", mainid);
        row.put("vtype", vtype);
        row.put("familyCount", rs.size());
        int persons = 0;
        for (Map<String, String> r : rs) persons += toInt(r.get("number"));
        row.put("personCount", persons);
        row.put("poorCount", having(rs, "poor", "true").size());
        row.put("unPoorCount", having(rs, "poor", "false").size());
        for (int i = 1; i <= 5; i++) row.put("povertyType" + i + "Count", having(rs, "povertyType", i).size());
        row.put("housingCount", having(rs, "housing", 1).size());   // 1 无房 (the screen shows it as 无房)
        row.put("unHousingCount", having(rs, "housing", 2).size()); // 2 有房
        for (int i = 1; i <= 3; i++) {
            row.put("guarantee" + i + "Count", having(rs, "guarantee", i).size());
            row.put("houseSituation" + i + "Count", having(rs, "houseSituation", i).size()); // 1 C级, 2 D级, 3 无房
        }
        return row;
    }

    private Map<String, Object> uploadBase64(Map<String, String> f) {
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(f.containsKey("base64Data") ? f.get("base64Data") : "");
        } catch (IllegalArgumentException e) {
            return answer(1, "图片数据格式错误");
        }
        if (data.length == 0) return answer(1, "图片数据为空");
        Map<String, Object> a = answer(0, "上传成功");
        a.put("id", "" + store(data, f.get("fileName")).id);
        return a;
    }

    /** Multipart upload, part "file"; the id is answered in msg (NoPutOnRecordP reads it there) and in id. */
    private Map<String, Object> saveFile(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        byte[] data = b < 0 ? null : filePart(body, "--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim());
        if (data == null || data.length == 0) return answer(1, "没有收到文件");
        String id = "" + store(data, "test.jpg").id;
        Map<String, Object> a = answer(0, id);
        a.put("id", id);
        return a;
    }

    private static byte[] filePart(byte[] body, String delimiter) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int at = s.indexOf(delimiter);
        while (at >= 0) {
            int next = s.indexOf("\r\n" + delimiter, at + delimiter.length());
            int head = s.indexOf("\r\n\r\n", at);
            if (next < 0 || head < 0) return null;
            if (head < next && s.substring(at, head).contains("name=\"file\"")) {
                return s.substring(head + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            }
            at = next + 2;
        }
        return null;
    }

    private Pic store(byte[] data, String fileName) {
        Pic p = new Pic();
        p.id = nextPid++;
        String ext = fileName == null ? "" : fileName.substring(fileName.lastIndexOf('.') + 1);
        p.picName = p.id + "." + (ext.matches("[A-Za-z0-9]{1,5}") ? ext.toLowerCase() : "jpg");
        p.data = data;
        pics.put("" + p.id, p);
        return p;
    }

    private synchronized Pic findPic(String picName) {
        for (Pic p : pics.values()) if (p.picName.equals(picName)) return p;
        return null;
    }

    private Map<String, Object> picJson(Pic p, int ptype) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pid", p.id);
        m.put("ptype", ptype);
        m.put("subFolder", PIC_FOLDER);
        m.put("picName", p.picName);
        return m;
    }

    /** {fid, fname} of a town or village of the tree, or null. */
    private Map<String, Object> place(String id) {
        int want = toInt(id);
        for (Node t : towns) {
            List<Node> here = new ArrayList<>(t.chilList);
            here.add(t);
            for (Node n : here) {
                if (n.id == want) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("fid", n.id);
                    m.put("fname", n.name);
                    return m;
                }
            }
        }
        return null;
    }

    /** Records matching the filters sent: iDcard/userName by part, the rest exactly; "" or "0" means no filter. */
    private List<Map<String, String>> matching(Map<String, String> f) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : records.values()) {
            if (like(r.get("iDcard"), f.get("iDcard")) && like(r.get("userName"), f.get("userName"))
                    && same(r.get("townID"), f.get("townID")) && same(r.get("villageID"), f.get("villageID"))
                    && same(r.get("createDate"), f.get("createDate")) && same(r.get("creator"), f.get("longinName"))) {
                out.add(r);
            }
        }
        return out;
    }

    private static List<Map<String, String>> having(List<Map<String, String>> rs, String key, Object value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rs) if (String.valueOf(value).equals(r.get(key))) out.add(r);
        return out;
    }

    private static boolean like(String value, String query) {
        return empty(query) || (value != null && value.contains(query));
    }

    private static boolean same(String value, String query) {
        return empty(query) || "0".equals(query) || query.equals(value);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("code", code);
        a.put("msg", msg);
        return a;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                f.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // a malformed pair is skipped
            }
        }
        return f;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    public static void main(String[] args) throws IOException {
        String user = args.length > 1 ? args[1] : "admin", password = args.length > 2 ? args[2] : "123456";
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, user, password);
        System.out.println("backend stand-in on " + s.url() + " user " + user + " / " + password);
    }
}
