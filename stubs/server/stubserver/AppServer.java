/*
 * Stands in for the app's HTTP server (NetApi.baseUrl), which can't be had here: the
 * /jeecg-boot/app/base/... and /jeecg-boot/app/user/... calls and the older signed /api/ calls that
 * NetManager builds through MapParam. It runs on the JDK's HttpServer on 127.0.0.1 and a free port,
 * keeps its state in memory, starts from seed.json beside it, and computes every answer from the
 * request and that state, in the JSON that the app's beans read. It serves its own pictures
 * (plain placeholders it draws, and what users upload). Test helpers: url(), reset(),
 * smsCode(tel), captcha(id), userId(tel), failWith(path, status).
 *
 * JSON bodies that it reads: setUserInfo takes a TbUser {id, status, beginTime, birthday, dueDate};
 * publishTopic takes {userId, title, content} (content as HTML; the topic's picture is its first
 * img tag).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {

    /** The key that MapParam.sign() adds to the signed fields before hashing them. */
    private static final String PRIVATE_KEY = "PRIVATE_KEY_PLACEHOLDER";
    /** Routing fields that MapParam leaves out of the sign. */
    private static final List<String> UNSIGNED = Arrays.asList("do", "file", "act", "what");
    private static final int PRODUCT_PAGE_SIZE = 6;
    private static final int SUMMARY_LENGTH = 40;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern FIRST_IMG = Pattern.compile("<img[^>]*\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern SOLID = Pattern.compile("/img/solid/([0-9A-Fa-f]{6})(?:_(\\d{1,4})x(\\d{1,4}))?\\.png");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private HttpServer http;
    private ExecutorService executor;
    private String url;

    // In-memory state, all guarded by this object's lock.
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Article> articles = new ArrayList<>();
    private final List<Topic> topics = new ArrayList<>();
    private final Map<String, Page> pages = new HashMap<>();
    private JsonObject mall;
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> products = new ArrayList<>();
    /** The last code sent to each phone. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Captcha id to the digits drawn in it. */
    private final Map<String, String> captchas = new HashMap<>();
    /** Legacy sessions by sid. */
    private final Map<Long, Session> sessions = new HashMap<>();
    /** Login tokens to user ids. */
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> solidCache = new HashMap<>();
    /** Paths that answer with an HTTP error status and no body, until reset. */
    private final Map<String, Integer> failures = new HashMap<>();
    private int nextUserId;
    private int nextTopicId;
    private int nextUpload;

    /** Binds 127.0.0.1 on a free port, loads the seed data and starts answering. */
    public synchronized AppServer start() throws IOException {
        if (http != null) {
            return this;
        }
        // Binds the loopback address only, so unlike the real server it answers requests from this
        // machine and nowhere else.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        reset();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-app-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** The server's base URL, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String url() {
        return url;
    }

    /** Drops everything that requests changed and goes back to the seed data. */
    public synchronized void reset() {
        if (url == null) {
            throw new IllegalStateException("start() first");
        }
        // The app's real server keeps accounts and topics across restarts; here all state lives
        // only in memory and goes back to seed.json on every reset() or new start().
        Seed seed = gson.fromJson(readSeed().replace("{base}", url), Seed.class);
        users.clear();
        articles.clear();
        topics.clear();
        pages.clear();
        categories.clear();
        products.clear();
        smsCodes.clear();
        captchas.clear();
        sessions.clear();
        tokens.clear();
        uploads.clear();
        failures.clear();
        nextUserId = 1;
        nextTopicId = 1;
        nextUpload = 1;
        for (User u : seed.users) {
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        articles.addAll(seed.articles);
        for (Topic t : seed.topics) {
            User author = users.get(t.userId);
            t.authorName = author != null ? displayName(author) : "";
            t.img = firstImage(t.content);
            topics.add(t);
            nextTopicId = Math.max(nextTopicId, t.id + 1);
        }
        pages.putAll(seed.pages);
        mall = seed.mall;
        categories.addAll(seed.categories);
        products.addAll(seed.products);
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    /** The digits drawn in this captcha, or null if it is unknown or used up. */
    public synchronized String captcha(String id) {
        return captchas.get(id);
    }

    /**
     * Answers every later request to this path with this HTTP status and no body, until reset(); for
     * the signed /api/ calls, "/api/?do=register" names one of them.
     */
    public synchronized void failWith(String path, int status) {
        failures.put(path, status);
    }

    /** The id of the account of this phone, or null if there is none. */
    public synchronized String userId(String tel) {
        User u = byTel(tel);
        return u == null ? null : String.valueOf(u.id);
    }

    /** Runs the server on its own until killed, for trying it by hand. */
    public static void main(String[] args) throws Exception {
        AppServer server = new AppServer().start();
        System.out.println("[AppServer] listening on " + server.url());
        Thread.currentThread().join();
    }

    private String readSeed() {
        try (InputStream in = AppServer.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            File file = new File("stubs/server/stubserver/seed.json");
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.read(exchange);
            synchronized (this) {
                reply = route(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Request r) {
        String path = r.path;
        Integer failure = failures.containsKey(path) ? failures.get(path) : failures.get(path + "?do=" + r.param("do"));
        if (failure != null) {
            return new Reply(failure, "text/plain; charset=utf-8", new byte[0]);
        }
        if (path.startsWith("/img/solid/")) {
            return solidImage(path);
        }
        if (path.startsWith("/img/upload/")) {
            Upload upload = uploads.get(path.substring("/img/upload/".length()));
            return upload == null ? notFound() : new Reply(200, upload.contentType, upload.data);
        }
        if (path.startsWith("/page/")) {
            return page(path.substring("/page/".length()));
        }
        switch (path) {
            case "/jeecg-boot/app/base/indexArticle":
                return json(indexArticle(r));
            case "/jeecg-boot/app/base/articleDetail":
                return json(articleDetail(r));
            case "/jeecg-boot/app/base/topics":
                return json(topicList(r));
            case "/jeecg-boot/app/base/sendCode":
                return json(sendCode(r));
            case "/jeecg-boot/app/base/loginTel":
                return json(loginTel(r));
            case "/jeecg-boot/app/base/loginPwd":
                return json(loginPwd(r));
            case "/jeecg-boot/app/base/register":
                return json(register(r));
            case "/jeecg-boot/app/base/zhux":
                return json(removeAccount(r));
            case "/jeecg-boot/app/base/putImg":
                return json(putImg(r));
            case "/jeecg-boot/app/user/getUserInfo":
                return json(getUserInfo(r));
            case "/jeecg-boot/app/user/setUserHead":
                return json(setUserHead(r));
            case "/jeecg-boot/app/user/setUserInfo":
                return json(setUserInfo(r));
            case "/jeecg-boot/app/user/publishTopic":
                return json(publishTopic(r));
            case "/api/":
            case "/api/baichuan/mobile/v1/index":
            case "/api/baichuan/mobile/v1/cat/list":
            case "/api/baichuan/mobile/v1/cat/product/list":
                return json(legacy(r));
            default:
                return notFound();
        }
    }

    // ---------------------------------------------------------------- /jeecg-boot/app/base

    private JsonObject indexArticle(Request r) {
        int num = Math.max(0, intParam(r.param("num"), 10));
        String type = r.param("type");
        JsonArray list = new JsonArray();
        for (Article a : articles) {
            if (list.size() >= num) {
                break;
            }
            if (a.category.equals(type)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", a.id);
                o.addProperty("img", a.img);
                o.addProperty("title", a.title);
                o.addProperty("sign", a.sign);
                o.addProperty("content", summary(a.body));
                list.add(o);
            }
        }
        return ok(list, "");
    }

    private JsonObject articleDetail(Request r) {
        int id = intParam(r.param("id"), -1);
        for (Article a : articles) {
            if (a.id == id && a.body != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", a.id);
                o.addProperty("addTime", a.addTime);
                o.addProperty("name", a.author);
                o.addProperty("title", a.title);
                o.addProperty("content", a.body);
                return ok(o, "");
            }
        }
        return fail(404, "文章不存在");
    }

    private JsonObject topicList(Request r) {
        int page = Math.max(1, intParam(r.param("page"), 1));
        int pageSize = Math.max(1, intParam(r.param("pageSize"), 10));
        List<Topic> newestFirst = new ArrayList<>(topics);
        Collections.reverse(newestFirst);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(newestFirst.size(), page * pageSize); i++) {
            list.add(topicJson(newestFirst.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total", topics.size());
        result.addProperty("page", page);
        result.addProperty("pageSize", pageSize);
        return ok(result, "");
    }

    private JsonObject sendCode(Request r) {
        String tel = r.param("tel");
        if (tel == null || !PHONE.matcher(tel).matches()) {
            return fail(500, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, code);
        // A real server texts this code to the phone; this stub only prints it and keeps it for
        // smsCode(tel), so a test reads the code from there.
        System.out.println("[AppServer] SMS code for " + tel + ": " + code);
        return ok(null, "验证码已发送");
    }

    private JsonObject loginTel(Request r) {
        String tel = r.param("tel");
        if (tel == null || !PHONE.matcher(tel).matches()) {
            return fail(500, "手机号格式不正确");
        }
        String sent = smsCodes.get(tel);
        if (sent == null || !sent.equals(r.param("code"))) {
            return fail(500, "验证码错误");
        }
        smsCodes.remove(tel);
        User u = byTel(tel);
        if (u == null) {
            u = newUser(tel, null);
        }
        return ok(loginResult(u), "登录成功");
    }

    private JsonObject loginPwd(Request r) {
        User u = byTel(r.param("tel"));
        if (u == null) {
            return fail(500, "该手机号未注册");
        }
        String pwd = r.param("pwd");
        if (u.password == null || pwd == null || !u.password.equalsIgnoreCase(pwd)) {
            return fail(500, "密码错误");
        }
        return ok(loginResult(u), "登录成功");
    }

    private JsonObject register(Request r) {
        String tel = r.param("tel");
        String pwd = r.param("pwd");
        if (tel == null || !PHONE.matcher(tel).matches()) {
            return fail(500, "手机号格式不正确");
        }
        if (pwd == null || pwd.isEmpty()) {
            return fail(500, "密码不能为空");
        }
        if (byTel(tel) != null) {
            return fail(500, "该手机号已注册");
        }
        newUser(tel, pwd.toLowerCase());
        return ok(null, "注册成功");
    }

    private JsonObject removeAccount(Request r) {
        User u = users.remove(intParam(r.param("id"), -1));
        if (u == null) {
            return fail(500, "用户不存在");
        }
        sessions.values().removeIf(s -> s.userId == u.id);
        tokens.values().removeIf(id -> id == u.id);
        return ok(null, "注销成功");
    }

    private JsonObject putImg(Request r) {
        Upload file = r.files.get("file");
        if (file == null || file.data.length == 0) {
            return fail(500, "没有收到图片");
        }
        String ext = file.contentType.endsWith("png") ? ".png" : file.contentType.endsWith("jpeg") ? ".jpg"
                : file.contentType.endsWith("gif") ? ".gif" : ".bin";
        String name = (nextUpload++) + ext;
        uploads.put(name, file);
        return ok(gson.toJsonTree(url + "/img/upload/" + name), "上传成功");
    }

    // ---------------------------------------------------------------- /jeecg-boot/app/user

    private JsonObject getUserInfo(Request r) {
        User u = users.get(intParam(r.param("id"), -1));
        return u == null ? fail(500, "用户不存在") : ok(userJson(u), "");
    }

    private JsonObject setUserHead(Request r) {
        User u = users.get(intParam(r.param("id"), -1));
        if (u == null) {
            return fail(500, "用户不存在");
        }
        if (notEmpty(r.param("address"))) {
            u.address = r.param("address");
        }
        if (notEmpty(r.param("head"))) {
            u.headImg = r.param("head");
        }
        if (notEmpty(r.param("name"))) {
            u.name = r.param("name");
        }
        return ok(userJson(u), "保存成功");
    }

    private JsonObject setUserInfo(Request r) {
        JsonObject body = r.json;
        User u = body == null ? null : users.get(intParam(str(body, "id"), -1));
        if (u == null) {
            return fail(500, "用户不存在");
        }
        String status = str(body, "status");
        if (notEmpty(status)) {
            if (!status.equals("1") && !status.equals("2") && !status.equals("3")) {
                return fail(500, "状态不正确");
            }
            u.status = status;
        }
        if (notEmpty(str(body, "beginTime"))) {
            u.beginTime = str(body, "beginTime");
        }
        if (notEmpty(str(body, "birthday"))) {
            u.birthday = str(body, "birthday");
        }
        if (notEmpty(str(body, "dueDate"))) {
            u.dueDate = str(body, "dueDate");
        }
        return ok(userJson(u), "保存成功");
    }

    private JsonObject publishTopic(Request r) {
        JsonObject body = r.json;
        if (body == null) {
            return fail(500, "内容格式不正确");
        }
        User u = users.get(intParam(str(body, "userId"), -1));
        if (u == null) {
            return fail(500, "请先登录");
        }
        String title = str(body, "title");
        String content = str(body, "content");
        if (title == null || title.trim().isEmpty()) {
            return fail(500, "标题不能为空");
        }
        if (content == null || content.replaceAll("<[^>]*>", "").trim().isEmpty() && firstImage(content) == null) {
            return fail(500, "内容不能为空");
        }
        Topic t = new Topic();
        t.id = nextTopicId++;
        t.userId = u.id;
        t.authorName = displayName(u);
        t.title = title.trim();
        t.content = content;
        t.img = firstImage(content);
        t.addTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        topics.add(t);
        return ok(topicJson(t), "发布成功");
    }

    // ---------------------------------------------------------------- /api/ (signed)

    private JsonObject legacy(Request r) {
        Map<String, String> p = r.params();
        String sign = p.get("sign");
        if (sign == null || !sign.equals(sign(p))) {
            return legacyFail(403, "签名错误");
        }
        switch (r.path) {
            case "/api/baichuan/mobile/v1/index":
                return legacyOk(mall.deepCopy(), "");
            case "/api/baichuan/mobile/v1/cat/list": {
                JsonObject data = new JsonObject();
                data.add("items", gson.toJsonTree(categories));
                return legacyOk(data, "");
            }
            case "/api/baichuan/mobile/v1/cat/product/list":
                return productList(p);
            default:
                break;
        }
        String what = p.get("do");
        if (what == null) {
            return legacyFail(404, "未知的请求");
        }
        switch (what) {
            case "mobile_is_regist": {
                boolean known = byTel(p.get("mobile")) != null;
                JsonObject o = legacyOk(null, known ? "该手机号已注册，请直接登录" : "");
                o.addProperty("is_register", known);
                return o;
            }
            case "verify_sms":
                return verifySms(p);
            case "reset_password":
                return resetPassword(p);
            case "set_session_info":
                return setSessionInfo(p);
            case "register":
                return legacyRegister(p);
            case "verify_img_code":
                return verifyImgCode(p);
            default:
                return legacyFail(404, "未知的请求");
        }
    }

    private JsonObject productList(Map<String, String> p) {
        int catId = intParam(p.get("cat_id"), -1);
        int page = Math.max(1, intParam(p.get("page"), 1));
        List<JsonObject> inCategory = new ArrayList<>();
        for (JsonObject product : products) {
            if (product.get("cat_id").getAsInt() == catId) {
                inCategory.add(product);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PRODUCT_PAGE_SIZE; i < Math.min(inCategory.size(), page * PRODUCT_PAGE_SIZE); i++) {
            items.add(inCategory.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("page", page);
        data.addProperty("has_more", page * PRODUCT_PAGE_SIZE < inCategory.size());
        return legacyOk(data, "");
    }

    private JsonObject verifySms(Map<String, String> p) {
        String mobile = p.get("mobile");
        String sent = smsCodes.get(mobile);
        JsonObject o;
        if (sent == null || !sent.equals(p.get("verify_code"))) {
            o = legacyFail(400, "验证码错误");
            o.addProperty("is_register", byTel(mobile) != null);
            return o;
        }
        User u = byTel(mobile);
        if (u == null) {
            o = legacyFail(404, "该手机号还没有注册");
            o.addProperty("is_register", false);
            return o;
        }
        smsCodes.remove(mobile);
        o = legacyOk(sessionUser(u), "验证成功");
        o.addProperty("is_register", true);
        addSession(o, u);
        return o;
    }

    private JsonObject resetPassword(Map<String, String> p) {
        Session s = session(p);
        if (s == null) {
            return legacyFail(401, "登录已失效，请重新验证");
        }
        String password = p.get("password");
        if (password == null || password.isEmpty()) {
            return legacyFail(400, "密码不能为空");
        }
        users.get(s.userId).password = md5(password);
        return legacyOk(null, "密码设置成功");
    }

    private JsonObject setSessionInfo(Map<String, String> p) {
        Session s = session(p);
        if (s == null) {
            return legacyFail(401, "登录已失效，请重新验证");
        }
        User u = users.get(s.userId);
        String role = p.get("role");
        if ("1".equals(role) && notEmpty(p.get("last_period_day"))) {
            u.status = "1";
            u.beginTime = p.get("last_period_day");
            u.allDays = intParam(p.get("period"), u.allDays);
            u.days = intParam(p.get("period_time"), u.days);
        } else if ("2".equals(role) && notEmpty(p.get("child_birthday"))) {
            u.status = "2";
            u.dueDate = p.get("child_birthday");
        } else if ("3".equals(role) && notEmpty(p.get("baby_birth_year"))) {
            u.status = "3";
            u.birthday = String.format("%04d-%02d-%02d", intParam(p.get("baby_birth_year"), 0),
                    intParam(p.get("baby_birth_month"), 1), intParam(p.get("baby_birth_day"), 1));
        } else {
            return legacyFail(400, "身份信息不完整");
        }
        return legacyOk(null, "");
    }

    private JsonObject legacyRegister(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || !PHONE.matcher(mobile).matches()) {
            return legacyFail(400, "手机号格式不正确");
        }
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(p.get("verify_code"))) {
            return legacyFail(400, "短信验证码错误");
        }
        if (byTel(mobile) != null) {
            return legacyFail(409, "该手机号已注册");
        }
        String id = p.get("v_code_id");
        String code = p.get("v_code");
        if (!notEmpty(id) || !notEmpty(code)) {
            JsonObject o = legacyFail(501, "请输入图形验证码");
            o.add("data", newCaptcha());
            return o;
        }
        String drawn = captchas.remove(id);
        if (drawn == null || !drawn.equals(code)) {
            JsonObject o = legacyFail(502, "图形验证码错误");
            o.add("data", newCaptcha());
            return o;
        }
        smsCodes.remove(mobile);
        User u = newUser(mobile, null);
        JsonObject o = legacyOk(sessionUser(u), "注册成功");
        addSession(o, u);
        return o;
    }

    private JsonObject verifyImgCode(Map<String, String> p) {
        String id = p.get("v_code_id");
        String drawn = id == null ? null : captchas.get(id);
        if (drawn != null && drawn.equals(p.get("v_code"))) {
            return legacyOk(null, "");
        }
        if (id != null) {
            captchas.remove(id);
        }
        JsonObject o = legacyFail(502, "图形验证码错误");
        o.add("data", newCaptcha());
        return o;
    }

    /** The sign that MapParam.sign() puts on these fields. */
    static String sign(Map<String, String> fields) {
        Map<String, String> map = new HashMap<>(fields);
        map.remove("sign");
        map.put("private_key", PRIVATE_KEY);
        List<String> keys = new ArrayList<>(map.keySet());
        keys.removeAll(UNSIGNED);
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            sb.append(keys.get(i)).append('=').append(map.get(keys.get(i)));
            if (i != keys.size() - 1) {
                sb.append('&');
            }
        }
        return md5(sb.toString());
    }

    private Session session(Map<String, String> p) {
        try {
            Session s = sessions.get(Long.parseLong(p.get("sid")));
            if (s != null && s.skey == Integer.parseInt(p.get("skey")) && users.containsKey(s.userId)) {
                return s;
            }
        } catch (NumberFormatException | NullPointerException e) {
            // not a session that this server issued
        }
        return null;
    }

    private void addSession(JsonObject answer, User u) {
        Session s = new Session();
        do {
            s.sid = 1_000_000_000L + (random.nextLong() & 0x3FFFFFFFFFL);
        } while (sessions.containsKey(s.sid));
        s.skey = 100000 + random.nextInt(900000);
        s.userId = u.id;
        sessions.put(s.sid, s);
        answer.addProperty("sid", s.sid);
        answer.addProperty("skey", s.skey);
    }

    private JsonObject sessionUser(User u) {
        JsonObject data = new JsonObject();
        data.addProperty("user_id", u.id);
        data.addProperty("mobile", u.tel);
        data.addProperty("user_name", u.name);
        data.addProperty("empty_password", u.password == null);
        return data;
    }

    private JsonObject newCaptcha() {
        String id;
        do {
            id = Long.toHexString(random.nextLong() & 0xFFFFFFFFFFL);
        } while (captchas.containsKey(id));
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            digits.append(random.nextInt(10));
        }
        captchas.put(id, digits.toString());
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("img", Base64.getEncoder().encodeToString(Pictures.captcha(digits.toString(), random)));
        return data;
    }

    // ---------------------------------------------------------------- pictures and pages

    private Reply solidImage(String path) {
        Matcher m = SOLID.matcher(path);
        if (!m.matches()) {
            return notFound();
        }
        byte[] png = solidCache.get(path);
        if (png == null) {
            int w = m.group(2) == null ? 240 : Math.max(1, Integer.parseInt(m.group(2)));
            int h = m.group(3) == null ? 160 : Math.max(1, Integer.parseInt(m.group(3)));
            png = Pictures.solid(Integer.parseInt(m.group(1), 16), w, h);
            solidCache.put(path, png);
        }
        return new Reply(200, "image/png", png);
    }

    private Reply page(String key) {
        Page p = pages.get(key);
        if (p == null) {
            return notFound();
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p.title + "</title></head><body>"
                + p.html + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    private User byTel(String tel) {
        for (User u : users.values()) {
            if (u.tel.equals(tel)) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String tel, String md5Password) {
        User u = new User();
        u.id = nextUserId++;
        u.tel = tel;
        u.password = md5Password;
        u.name = "";
        u.address = "";
        u.headImg = url + "/img/solid/BDBDBD_96x96.png";
        u.status = "";
        u.beginTime = "";
        u.allDays = 28;
        u.days = 5;
        users.put(u.id, u);
        return u;
    }

    private JsonObject loginResult(User u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u.id);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("user", userJson(u));
        return o;
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("address", u.address);
        o.addProperty("headImg", u.headImg);
        o.addProperty("status", u.status);
        o.addProperty("beginTime", u.beginTime);
        o.addProperty("allDays", u.allDays);
        o.addProperty("days", u.days);
        return o;
    }

    private JsonObject topicJson(Topic t) {
        User author = users.get(t.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("userId", t.userId);
        o.addProperty("name", author != null ? displayName(author) : t.authorName);
        o.addProperty("title", t.title);
        o.addProperty("content", t.content);
        o.addProperty("img", t.img);
        o.addProperty("addTime", t.addTime);
        return o;
    }

    /** The user's name, or the phone with its middle hidden while the name is empty. */
    private static String displayName(User u) {
        if (notEmpty(u.name)) {
            return u.name;
        }
        return u.tel.substring(0, 3) + "****" + u.tel.substring(7);
    }

    private static String firstImage(String html) {
        if (html == null) {
            return null;
        }
        Matcher m = FIRST_IMG.matcher(html);
        return m.find() ? m.group(1) : null;
    }

    private static String summary(String html) {
        if (html == null) {
            return null;
        }
        String text = html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replaceAll("\\s+", " ").trim();
        return text.length() > SUMMARY_LENGTH ? text.substring(0, SUMMARY_LENGTH) + "…" : text;
    }

    private JsonObject ok(JsonElement result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.addProperty("code", 200);
        o.add("result", result);
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    private JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.addProperty("code", code);
        o.add("result", null);
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    private JsonObject legacyOk(JsonElement data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("code", 200);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private JsonObject legacyFail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private Reply json(JsonObject o) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply notFound() {
        return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intParam(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- request parsing

    private static final class Request {
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        JsonObject json;

        static Request read(HttpExchange exchange) throws IOException {
            Request r = new Request();
            r.path = exchange.getRequestURI().getPath();
            parseUrlEncoded(exchange.getRequestURI().getRawQuery(), r.query);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            String lower = type.toLowerCase();
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.form);
            } else if (lower.startsWith("multipart/form-data")) {
                parseMultipart(body, type, r);
            } else if (lower.startsWith("application/json") && body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                r.json = e.isJsonObject() ? e.getAsJsonObject() : null;
            }
            return r;
        }

        /** A field from the query or, for a form post, from the body. */
        String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        Map<String, String> params() {
            Map<String, String> all = new HashMap<>(query);
            all.putAll(form);
            return all;
        }

        private static void parseUrlEncoded(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private static void parseMultipart(byte[] body, String contentType, Request r) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!m.find()) {
                return;
            }
            byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2;
                int next = indexOf(body, delimiter, start);
                int split = indexOf(body, headerEnd, start);
                if (next < 0 || split < 0 || split > next) {
                    break;
                }
                String headers = new String(body, start, split - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, split + 4, Math.max(split + 4, next - 2));
                String name = headerValue(headers, "name");
                String filename = headerValue(headers, "filename");
                if (name != null) {
                    if (filename != null) {
                        Upload u = new Upload();
                        u.filename = filename;
                        u.data = data;
                        u.contentType = sniff(data);
                        r.files.put(name, u);
                    } else {
                        r.form.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String headerValue(String headers, String key) {
            Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        /** The picture's type from its first bytes: the app sends every file as multipart/form-data. */
        private static String sniff(byte[] d) {
            if (d.length > 3 && (d[0] & 0xFF) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
                return "image/png";
            }
            if (d.length > 2 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8) {
                return "image/jpeg";
            }
            if (d.length > 2 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
                return "image/gif";
            }
            return "application/octet-stream";
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    // ---------------------------------------------------------------- state records

    private static final class Seed {
        List<User> users = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Topic> topics = new ArrayList<>();
        Map<String, Page> pages = new HashMap<>();
        JsonObject mall = new JsonObject();
        List<JsonObject> categories = new ArrayList<>();
        List<JsonObject> products = new ArrayList<>();
    }

    private static final class User {
        int id;
        String tel;
        /** md5 of the password, lower-case hex; null while the account has none. */
        String password;
        String name;
        String address;
        String headImg;
        String status;
        String beginTime;
        String birthday;
        String dueDate;
        int allDays;
        int days;
    }

    private static final class Article {
        int id;
        String category;
        String sign;
        String title;
        String author;
        String addTime;
        String img;
        /** HTML; null for an article that has no body yet. */
        String body;
    }

    private static final class Topic {
        int id;
        int userId;
        /** The author's name when it was published, shown if the account is gone. */
        String authorName;
        String title;
        String content;
        String img;
        String addTime;
    }

    private static final class Page {
        String title;
        String html;
    }

    private static final class Session {
        long sid;
        int skey;
        int userId;
    }

    private static final class Upload {
        String filename;
        String contentType;
        byte[] data;
    }
}
