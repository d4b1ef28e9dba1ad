/*
 * Replacement for the app's own back end, which cannot be had: a small working server on
 * 127.0.0.1, port 40001 for the API and 40003 for the web pages the app opens. It keeps its data in
 * memory for as long as it runs.
 */
package com.evrivex.upark.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sessions follow the CSRF scheme the app expects: GET /terminal/getCRSF opens a session and
 * answers its token as plain text, with the session and token in Set-Cookie headers. Every POST
 * must carry that token in X-CSRF-TOKEN and the session cookie, or it gets HTTP 500. JSON replies
 * carry error and desc; error 99 means the call needs a signed-in session.
 */
public class ParkServer {
    public static final int API_PORT = 40001;
    public static final int WEB_PORT = 40003;
    /** Seconds an SMS code stays valid. */
    public static final int CODE_LIFETIME = 300;

    static final Gson GSON = new Gson();
    private static final Pattern SESSION_COOKIE = Pattern.compile("laravel_session=([^;,\\s]+)");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A signed-up user and everything the server keeps for them. */
    static class User {
        String mobile;
        String pwd;
        String userToken;
        String cid;
        final List<Parking.Car> cars = new ArrayList<>();
        int orderCarId;
    }

    static class Session {
        final String id;
        final String csrf;
        User user;

        Session(String id, String csrf) {
            this.id = id;
            this.csrf = csrf;
        }
    }

    static class SmsCode {
        final String code;
        final long expires;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** A request as the handlers see it: its parameters and its session. */
    static class Call {
        final Map<String, String> params;
        final Session session;

        Call(Map<String, String> params, Session session) {
            this.params = params;
            this.session = session;
        }

        String get(String name) {
            return params.get(name);
        }

        int getInt(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    interface Handler {
        Object handle(Call call) throws IOException;
    }

    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, SmsCode> codes = new ConcurrentHashMap<>();
    /** Every SMS sent, newest last, as "mobile:code"; tests read the codes from here. */
    public final List<String> smsLog = Collections.synchronizedList(new ArrayList<String>());

    private final AtomicInteger requests = new AtomicInteger();
    private final Map<String, Integer> calls = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsUser = new HashMap<>();
    final Parking parking;
    final Locks locks;
    final Services services;
    private HttpServer api;
    private HttpServer web;

    public ParkServer() {
        route("/common/validator", false, this::validator);
        route("/common/checkCode", false, this::checkCode);
        route("/terminal/registerAdd", false, this::registerAdd);
        route("/terminal/loginCheck", false, this::loginCheck);
        route("/terminal/resetPwd", false, this::resetPwd);
        route("/terminal/changePwd", true, this::changePwd);
        route("/terminal/logout", true, this::logout);
        route("/terminal/transferCID", false, this::transferCid);
        parking = new Parking(this);
        locks = new Locks(this, parking);
        services = new Services(this);
    }

    void route(String path, boolean signedIn, Handler handler) {
        routes.put(path, handler);
        needsUser.put(path, signedIn);
    }

    public static void main(String[] args) throws IOException {
        new ParkServer().start();
        System.out.println("ParkServer on 127.0.0.1:" + API_PORT + " and :" + WEB_PORT);
    }

    public synchronized ParkServer start() throws IOException {
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", API_PORT), 0);
        api.createContext("/", this::serveApi);
        api.start();
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", WEB_PORT), 0);
        web.createContext("/", this::serveWeb);
        web.start();
        return this;
    }

    public synchronized void stop() {
        if (api != null) api.stop(0);
        if (web != null) web.stop(0);
        api = web = null;
    }

    /** How many API requests have arrived so far. */
    public int requestCount() {
        return requests.get();
    }

    /** How many calls this path has answered. */
    public int callsTo(String path) {
        return calls.getOrDefault(path, 0);
    }

    public boolean hasUser(String mobile) {
        return users.containsKey(mobile);
    }

    /** What the park's plate camera reports when a car drives in; null when refused, else the reply. */
    public Object carEnters(int parkId, String plate) throws IOException {
        return call("/gate/enter", "property_id", String.valueOf(parkId), "licence_plate", plate);
    }

    public Object carLeaves(String plate) throws IOException {
        return call("/gate/exit", "licence_plate", plate);
    }

    /** What the payment service reports when the charge with this id has been paid. */
    public Object paymentSucceeded(String chargeId) throws IOException {
        return call("/ping/webhook", "id", chargeId);
    }

    private Object call(String path, String... pairs) throws IOException {
        return callAs(null, path, pairs);
    }

    /** Answers a call as if it came from this user's signed-in session (none when user is null). */
    private Object callAs(User user, String path, String... pairs) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) params.put(pairs[i], pairs[i + 1]);
        Session session = null;
        if (user != null) {
            session = new Session("setup", "setup");
            session.user = user;
        }
        return routes.get(path).handle(new Call(params, session));
    }

    /** Adds a user with this MD5 password, as signing up would, or sets an existing user's password. */
    public void addUser(String mobile, String pwd) {
        User user = users.computeIfAbsent(mobile, m -> new User());
        user.mobile = mobile;
        user.pwd = pwd;
    }

    /** A car that drove in this many minutes ago. */
    public void carEntered(int parkId, String plate, int minutesAgo) throws IOException {
        carEnters(parkId, plate);
        parking.openStay(plate).begin -= minutesAgo * 60L;
    }

    /** How many stays have been paid for. */
    public int paidStays() {
        int n = 0;
        for (Parking.Stay s : parking.stays) if (s.paid) n++;
        return n;
    }

    /** Gives a user a coupon of this many fen, as buying credit does. */
    public void addCoupon(String mobile, int fen) {
        Parking.Coupon c = new Parking.Coupon();
        c.id = parking.nextId();
        c.transferable = true;
        c.owner = users.get(mobile);
        c.amount = c.total = fen;
        c.created = now();
        c.name = "充值优惠券";
        parking.coupons.add(c);
    }

    /** Gives fen of one user's coupons to another, as the app's gift call does. */
    public void giveCoupon(String from, String to, int fen) throws IOException {
        callAs(users.get(from), "/terminal/mvCoupon", "mv_user", to, "amount", String.valueOf(fen));
    }

    /** Pays this plate's stay with its owner's coupons, as the app does when they cover it. */
    public void payWithCoupons(String plate) throws IOException {
        Parking.Stay stay = parking.openStay(plate);
        User owner = null;
        for (User u : users.values()) if (Parking.car(u, plate) != null) owner = u;
        int owed = Parking.chargeOf(stay.park, stay.begin, now()) * 100;
        callAs(owner, "/ping/orderpayCharge", "parkingId", String.valueOf(stay.id), "amount", "0",
                "couponAmount", String.valueOf(owed));
    }

    /** Fen left on all of this mobile's coupons. */
    public int couponTotalOf(String mobile) {
        User owner = users.get(mobile);
        int total = 0;
        synchronized (parking) {
            for (Parking.Coupon c : parking.coupons) if (c.owner == owner) total += c.amount;
        }
        return total;
    }

    /** Moves every booking's entry deadline into the past. */
    public void expireBookings() {
        for (Parking.Booking b : parking.bookings) b.effect = now() - 1;
    }

    /** The status of this mobile's latest booking, or 0 when there is none. */
    public int bookingStatusOf(String mobile) {
        int status = 0;
        for (Parking.Booking b : parking.bookings) {
            parking.refresh(b);
            if (b.user.mobile.equals(mobile)) status = b.status;
        }
        return status;
    }

    /** The lock status (1 up, 0 down) of this mobile's latest booking's space. */
    public int lockStatusOf(String mobile) {
        int status = -1;
        for (Parking.Booking b : parking.bookings) if (b.user.mobile.equals(mobile)) status = b.space.lock.status;
        return status;
    }

    /** Cancels every booking, as its user would. */
    public void cancelBookings() {
        for (Parking.Booking b : parking.bookings) b.status = Parking.CANCELLED;
    }

    /** Publishes a new app version with this package, as the operator does. */
    public void publishVersion(int versionCode, String version, byte[] apk) {
        services.publish(versionCode, version, apk);
    }

    /** Adds a developer's reply to a device's feedback conversation. */
    public void replyToFeedback(String uid, String content) {
        services.addReply(uid, "dev_reply", content, System.currentTimeMillis());
    }

    /** The feedback texts a device has sent, oldest first. */
    public List<String> feedbackFrom(String uid) {
        List<String> list = new ArrayList<>();
        for (Services.Reply r : services.replies(uid)) if (r.type.equals("user_reply")) list.add(r.content);
        return list;
    }

    /** The push client id the user last registered. */
    public String clientIdOf(String mobile) {
        return users.get(mobile).cid;
    }

    /** The lock names bound to this mobile. */
    public List<String> locksOf(String mobile) {
        List<String> names = new ArrayList<>();
        for (Parking.Park p : parking.parks) for (Parking.Space s : p.spaces) if (s.owner == users.get(mobile)) names.add(s.lock.lockname);
        return names;
    }

    /** Binds the lock with this MAC to a user, as the app's bind call does. */
    public void bindLock(String mobile, String mac) {
        locks.spaceByMac(mac).owner = users.get(mobile);
    }

    /** How many rentals and authorisations exist. */
    public int rentalCount() {
        return locks.rentals.size();
    }

    public List<String> granteesOf(String mobile) {
        List<String> list = new ArrayList<>();
        for (Locks.Grant g : locks.grants) if (g.owner.mobile.equals(mobile)) list.add(g.grantee.mobile);
        return list;
    }

    /** The plates bound to this mobile, in binding order. */
    public List<String> platesOf(String mobile) {
        List<String> plates = new ArrayList<>();
        for (Parking.Car car : users.get(mobile).cars) plates.add(car.licence_plate);
        return plates;
    }

    /** The plate of the car this mobile books with, or null. */
    public String bookingCarOf(String mobile) {
        Parking.Car car = Parking.car(users.get(mobile), users.get(mobile).orderCarId);
        return car == null ? null : car.licence_plate;
    }

    /** Binds a car to a user, as the app's bind-a-car call does. */
    public void addCar(String mobile, String plate) {
        Parking.Car car = new Parking.Car();
        car.id = parking.nextId();
        car.licence_plate = plate;
        users.get(mobile).cars.add(car);
        if (users.get(mobile).orderCarId == 0) users.get(mobile).orderCarId = car.id;
    }

    /** Books the first free space of a park for a user's car, as the app's booking call does. */
    public void addBooking(String mobile, String plate, int parkId) throws IOException {
        User user = users.get(mobile);
        callAs(user, "/terminal/orderLockNew", "car_id", String.valueOf(Parking.car(user, plate).id),
                "property_id", String.valueOf(parkId));
    }

    /** The MD5 password stored for this mobile. */
    public String passwordOf(String mobile) {
        return users.get(mobile).pwd;
    }

    /** Whether any session is signed in as this mobile. */
    public boolean isSignedIn(String mobile) {
        for (Session s : sessions.values()) {
            if (s.user != null && s.user.mobile.equals(mobile)) return true;
        }
        return false;
    }

    /** How many sessions getCRSF has opened. */
    public int sessionCount() {
        return sessions.size();
    }

    /** Ends every session's sign-in, as a server restart with kept sessions would. */
    public void expireLogins() {
        for (Session s : sessions.values()) s.user = null;
    }

    /** Forgets every session, so the tokens the app holds no longer match. */
    public void expireSessions() {
        sessions.clear();
    }

    // ---------------------------------------------------------------- plumbing

    private void serveApi(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                params.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            }
            if (path.equals("/terminal/getCRSF")) {
                Session s = new Session(token(20), token(40));
                sessions.put(s.id, s);
                ex.getResponseHeaders().add("Set-Cookie", "XSRF-TOKEN=" + s.csrf + "; path=/");
                ex.getResponseHeaders().add("Set-Cookie", "laravel_session=" + s.id + "; path=/; httponly");
                send(ex, 200, "text/plain", s.csrf);
                return;
            }
            Session session = sessionOf(ex);
            // The park's gate, the payment service and the update and feedback services do not hold
            // the app's session.
            boolean fromApp = !path.startsWith("/gate/") && !path.equals("/ping/webhook") && !path.startsWith("/umeng/");
            if (fromApp && "POST".equals(ex.getRequestMethod()) && (session == null
                    || !session.csrf.equals(ex.getRequestHeaders().getFirst("X-CSRF-TOKEN")))) {
                send(ex, 500, "text/plain", "TokenMismatchException");
                return;
            }
            if (path.startsWith("/umeng/apk/") && services.published != null && path.equals(services.published.get("path"))) {
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                ex.sendResponseHeaders(200, services.apk.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(services.apk);
                }
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(ex, 404, "text/plain", "Not Found");
                return;
            }
            calls.merge(path, 1, Integer::sum);
            Object reply;
            if (needsUser.get(path) && (session == null || session.user == null)) {
                reply = error(99, "登录已过期，请重新登录");
            } else {
                reply = handler.handle(new Call(params, session));
            }
            if (reply instanceof String) {
                send(ex, 200, "text/plain", (String) reply);
            } else {
                send(ex, 200, "application/json", GSON.toJson(reply));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private void serveWeb(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = WebPages.page(path);
        if (body == null) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body>Not Found</body></html>");
        } else {
            send(ex, 200, "text/html; charset=utf-8", body);
        }
    }

    private Session sessionOf(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String c : cookies) {
            Matcher m = SESSION_COOKIE.matcher(c);
            if (m.find()) {
                Session s = sessions.get(m.group(1));
                if (s != null) return s;
            }
        }
        return null;
    }

    static Map<String, Object> ok() {
        return error(0, "成功");
    }

    static Map<String, Object> ok(String desc) {
        return error(0, desc);
    }

    static Map<String, Object> error(int error, String desc) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", error);
        m.put("desc", desc);
        return m;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String token(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (form == null || form.isEmpty()) return m;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- accounts

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    private Object validator(Call call) {
        String mobile = call.get("mobile");
        if (!isMobile(mobile)) return error(1, "手机号码格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(mobile, new SmsCode(code, now() + CODE_LIFETIME));
        smsLog.add(mobile + ":" + code);
        System.out.println("[SMS] to " + mobile + ": 您的验证码是" + code + "，" + CODE_LIFETIME / 60 + "分钟内有效");
        Map<String, Object> m = ok("验证码已发送");
        m.put("mycheck", "");
        return m;
    }

    /** Null when the code is the one last sent to this mobile and still valid, else the reason. */
    private String codeProblem(String mobile, String check) {
        SmsCode sent = mobile == null ? null : codes.get(mobile);
        if (sent == null || check == null) return "请先获取验证码";
        if (sent.expires < now()) return "验证码已过期";
        if (!sent.code.equals(check)) return "验证码错误";
        return null;
    }

    private Object checkCode(Call call) {
        String problem = codeProblem(call.get("mobile"), call.get("check"));
        return problem == null ? ok("验证成功") : error(1, problem);
    }

    private Object registerAdd(Call call) {
        String mobile = call.get("mobile");
        String problem = codeProblem(mobile, call.get("check"));
        if (problem != null) return error(1, problem);
        if (users.containsKey(mobile)) return error(2, "该手机号已注册");
        String pwd = call.get("pwd");
        if (pwd == null || pwd.isEmpty()) return error(1, "请输入密码");
        User user = new User();
        user.mobile = mobile;
        user.pwd = pwd;
        users.put(mobile, user);
        codes.remove(mobile);
        return ok("注册成功");
    }

    private Object loginCheck(Call call) {
        User user = users.get(call.get("mobile"));
        if (user == null || !user.pwd.equals(call.get("pwd"))) return error(1, "用户名或密码错误");
        user.userToken = token(32);
        call.session.user = user;
        Map<String, Object> m = ok("登录成功");
        m.put("userToken", user.userToken);
        m.put("websocket", "");
        m.put("lockImpowered", locks.grantedLocks(user));
        m.put("userLocks", locks.ownLocks(user));
        return m;
    }

    private Object resetPwd(Call call) {
        String mobile = call.get("mobile");
        String problem = codeProblem(mobile, call.get("check"));
        if (problem != null) return error(1, problem);
        User user = users.get(mobile);
        if (user == null) return error(2, "该手机号未注册");
        String pwd = call.get("pwd");
        if (pwd == null || !pwd.equals(call.get("repwd"))) return error(1, "两次输入的密码不一致");
        user.pwd = pwd;
        codes.remove(mobile);
        return ok("密码已重置");
    }

    private Object changePwd(Call call) {
        User user = call.session.user;
        if (!user.pwd.equals(call.get("old_pwd"))) return error(1, "原密码错误");
        user.pwd = call.get("pwd");
        return ok("密码已修改");
    }

    private Object logout(Call call) {
        call.session.user = null;
        return ok("已退出登录");
    }

    private Object transferCid(Call call) {
        if (call.session != null && call.session.user != null) {
            call.session.user.cid = call.get("CID");
        }
        return ok();
    }
}
