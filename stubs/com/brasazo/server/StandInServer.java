/*
 * Stand-in of the app's backend for this build: a small working replacement of the server that
 * com.brasazo.net.Api talks to, on the JDK's own HTTP server. It keeps its state in memory
 * (members, tokens, SMS codes, accounts and their logs, task packages, lottery draws) and computes
 * every answer from the requests it has seen, in the envelope the app parses:
 * {"success": true, "code": "200000", "message": "...", "data": ...}.
 * Point the app at it with the system property "brasazo.host" (read by com.brasazo.net.Url).
 */
package com.brasazo.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    /** The seeded member: its share code lets new members register. */
    public static final String SEED_PHONE = "13800138000";
    public static final String SEED_PASSWORD = "abc123456";
    private static final String SEED_PAY_PASSWORD = "123456";
    public static final String SEED_SHARE_CODE = "LX8888";

    private static final String OK = "200000";
    private static final String TOKEN_INVALID = "400001";
    private static final String NOT_VERIFIED = "240008";
    private static final String FAILED = "400000";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final BigDecimal PROFIT_SHARE = new BigDecimal("0.10");
    private static final BigDecimal INVITE_GOLD = new BigDecimal("10");
    private static final int TASKS_PER_DAY = 6;

    /**
     * A member and its accounts. Fields are public so tests can read the state directly.
     */
    public static class Member {
        public String memberId, phone, password, payPassword, nickname;
        public String email = "", gender = "", birthday = "", area = "", headPic = "";
        public String realname = "", idCardNo = "", realnameStatus = "0", status = "1";
        public String shareCode, createTime;
        public Member inviter;
        public BigDecimal jewel = BigDecimal.ZERO, gold = BigDecimal.ZERO, balance = BigDecimal.ZERO;
        public BigDecimal profit = BigDecimal.ZERO;
        public int active;
        public final List<LogEntry> logs = new ArrayList<>();
        public final List<Holding> packages = new ArrayList<>();
        /** Day of taskCount/taskJewel, day of the last lottery draw (yyyy-MM-dd). */
        public String taskDay = "", lotteryDay = "";
        public int taskCount;
        public BigDecimal taskJewel = BigDecimal.ZERO;
        /** Growth value per day (yyyy-MM-dd), from tasks done by the member and its downline. */
        public final Map<String, Integer> growth = new HashMap<>();

        public boolean verified() {
            return "1".equals(realnameStatus);
        }
    }

    /**
     * One account change. logType is JEWEL, GOLD, BALANCE or PROFIT_BALANCE.
     */
    public static class LogEntry {
        public String id, logType, source, sourceDesc, remark, orderCode, createTime;
        public BigDecimal changeVal, changeAfterVal;
        public Member sourceMember;
    }

    /**
     * A task package a member holds.
     */
    public static class Holding {
        public String id;
        public int level;
        public LocalDateTime activeTime, endTime;
        public BigDecimal jewelNum, surplusJewelNum;

        public boolean running() {
            return LocalDateTime.now().isBefore(endTime) && surplusJewelNum.signum() > 0;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Member> tokens = new HashMap<>();
    /** phone + "|" + type -> {code, expiry millis}. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final List<JsonObject> lotteryRecords = new ArrayList<>();
    private final List<JsonObject> catalogue = new ArrayList<>();
    private final List<JsonObject> banners = new ArrayList<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> explains = new ArrayList<>();
    private final List<JsonObject> agreements = new ArrayList<>();
    private final List<JsonObject> adChannels = new ArrayList<>();
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> goods = new ArrayList<>();
    private final List<JsonObject> tags = new ArrayList<>();
    private long nextId = 10000;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        seed();
    }

    /**
     * Starts a server on 127.0.0.1; port 0 picks a free port.
     */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The member registered with this phone, or null. */
    public synchronized Member member(String phone) {
        return members.get(phone);
    }

    /** The last unused SMS code sent to this phone for this type (e.g. "REGISTER"), or null. */
    public synchronized String lastSmsCode(String phone, String type) {
        String[] sms = smsCodes.get(phone + "|" + type);
        return sms == null ? null : sms[0];
    }

    // ------------------------------------------------------------------ seed data

    private void seed() {
        Member m = newMember(SEED_PHONE, SEED_PASSWORD, null);
        m.shareCode = SEED_SHARE_CODE;
        m.payPassword = SEED_PAY_PASSWORD;
        m.nickname = "乐享会员";
        m.realname = "王乐享";
        m.idCardNo = "110101199001011234";
        m.realnameStatus = "1";
        m.area = "广东省深圳市";
        m.birthday = "1990-01-01";
        m.gender = "保密";
        change(m, "JEWEL", new BigDecimal("1000"), "SYSTEM", "系统赠送", null, null);
        change(m, "GOLD", new BigDecimal("100"), "SYSTEM", "系统赠送", null, null);
        change(m, "PROFIT_BALANCE", new BigDecimal("50.00"), "SYSTEM", "系统赠送", null, null);

        catalogue.add(obj("level", "1", "levelName", "LV1乐享包", "activationPrice", "100", "cycle", "30",
                "holdNum", "1", "integralBottomNum", "130", "outMultiplier", "1.3", "taskCount", "6",
                "type", "1", "reStatus", "1", "pic", url() + "/img/pkg1.png"));
        catalogue.add(obj("level", "2", "levelName", "LV2乐享包", "activationPrice", "500", "cycle", "30",
                "holdNum", "1", "integralBottomNum", "675", "outMultiplier", "1.35", "taskCount", "6",
                "type", "2", "reStatus", "1", "pic", url() + "/img/pkg2.png"));
        catalogue.add(obj("level", "3", "levelName", "LV3乐享包", "activationPrice", "1000", "cycle", "30",
                "holdNum", "1", "integralBottomNum", "1400", "outMultiplier", "1.4", "taskCount", "6",
                "type", "4", "reStatus", "0", "pic", url() + "/img/pkg3.png"));
        catalogue.add(obj("level", "4", "levelName", "LV4乐享包", "activationPrice", "3000", "cycle", "30",
                "holdNum", "1", "integralBottomNum", "4350", "outMultiplier", "1.45", "taskCount", "6",
                "type", "5", "reStatus", "0", "pic", url() + "/img/pkg4.png"));

        banners.add(obj("bannerName", "乐享新人礼", "link", "", "photoUrl", url() + "/img/banner1.png",
                "remark", "首页", "type", "1", "weight", "2"));
        banners.add(obj("bannerName", "限时乐购", "link", "", "photoUrl", url() + "/img/banner2.png",
                "remark", "首页", "type", "1", "weight", "1"));
        banners.add(obj("bannerName", "商城好物", "link", "", "photoUrl", url() + "/img/banner3.png",
                "remark", "商城", "type", "3", "weight", "1"));

        notices.add(obj("noticeId", "1", "type", "1", "title", "平台公告",
                "content", "欢迎来到乐享，完成实名认证即可参与每日抽奖。", "createTime", now()));
        notices.add(obj("noticeId", "2", "type", "2", "title", "商城公告",
                "content", "限时乐购每日10点开抢，数量有限。", "createTime", now()));

        explains.add(obj("type", "2", "explainText",
                "<p>激活乐享包后，每日完成6次任务即可按周期领取乐钻。</p>"));

        agreements.add(obj("type", "1", "title", "服务协议", "content", "<p>服务协议</p>"));
        agreements.add(obj("type", "2", "title", "隐私协议", "content", "<p>隐私协议</p>"));

        adChannels.add(obj("advertiChannelId", 1, "channelName", "ZJ", "weight", 3, "status", 1));
        adChannels.add(obj("advertiChannelId", 2, "channelName", "ZJ-B", "weight", 1, "status", 1));
        adChannels.add(obj("advertiChannelId", 3, "channelName", "停用渠道", "weight", 1, "status", 0));

        String[] names = {"数码", "家居", "美食", "服饰", "美妆"};
        for (int i = 0; i < names.length; i++) {
            categories.add(obj("categoryId", String.valueOf(i + 1), "parentId", "0", "categoryName", names[i],
                    "icon", url() + "/img/cat" + (i + 1) + ".png", "pic", url() + "/img/cat" + (i + 1) + ".png",
                    "seq", String.valueOf(i + 1), "status", "1", "grade", "1", "createTime", now(),
                    "updateTime", now()));
        }

        addGoods("1", "无线蓝牙耳机", "降噪长续航", "199.00", "99.00", "45", "100", "1");
        addGoods("2", "智能保温杯", "温度实时显示", "89.00", "39.90", "80", "100", "2");
        addGoods("3", "坚果礼盒", "每日坚果30袋", "128.00", "68.00", "100", "100", "3");
        addGoods("4", "纯棉T恤", "透气舒适", "79.00", "29.90", "12", "200", "4");
        addGoods("5", "补水面膜", "10片装", "99.00", "49.00", "30", "150", "5");
        addGoods("6", "香薰加湿器", "静音大容量", "159.00", "79.00", "5", "60", "2");

        tags.add(obj("tagId", "1", "title", "热销推荐", "seq", "1", "goods", "1,3,5"));
        tags.add(obj("tagId", "2", "title", "新品上架", "seq", "2", "goods", "2,4,6"));
    }

    private void addGoods(String id, String name, String brief, String oriPrice, String price, String sold,
                          String stocks, String categoryId) {
        goods.add(obj("id", id, "prodName", name, "supplierId", "1", "supplierName", "乐享自营",
                "prodCode", "P" + id, "costPrice", price, "oriPrice", oriPrice, "price", price, "brief", brief,
                "content", "<p>" + brief + "</p>", "pic", url() + "/img/goods" + id + ".png",
                "imgs", url() + "/img/goods" + id + ".png", "status", "1", "categoryId", categoryId, "soldNum", sold,
                "totalStocks", stocks, "deliveryMode", "1", "deliveryTemplateId", "1", "createTime", now(),
                "updateTime", now(), "putawayTime", now(), "version", "1", "referenceList", ""));
    }

    // ------------------------------------------------------------------ transport

    /** One parsed request: path, caller and all parameters (query, form and JSON body merged). */
    private static class Req {
        String path;
        Member member;
        String token;
        final Map<String, String> params = new HashMap<>();

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        int status = 200;
        try {
            Req req = new Req();
            req.path = ex.getRequestURI().getPath();
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && !text.isEmpty()) {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (!e.getValue().isJsonNull()) {
                            req.params.put(e.getKey(), e.getValue().isJsonPrimitive()
                                    ? e.getValue().getAsString() : e.getValue().toString());
                        }
                    }
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                parseQuery(text, req.params);
            }
            String token = ex.getRequestHeaders().getFirst("authToken");
            if (token != null) {
                token = token.trim();
                req.token = token.startsWith("Bearer ") ? token.substring(7).trim() : token;
            }
            if (!req.path.startsWith("/hs-")) {
                // Not an API path (e.g. the seeded picture URLs): nothing is served there.
                answer = fail(FAILED, "not found: " + req.path);
                status = 404;
            } else {
                synchronized (this) {
                    answer = dispatch(req);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = fail(FAILED, "请求错误: " + e.getMessage());
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Endpoints that are called without authToken; every other one needs a known token. */
    private static boolean isPublic(String path) {
        switch (path) {
            case "/hs-member/lr/register":
            case "/hs-member/lr/login":
            case "/hs-member/lr/forgetLoginPassword":
            case "/hs-member/lr/forgetPayPassword":
            case "/hs-thirdservice/sms/sendSmsCode":
            case "/hs-system/explainText/getExplainTextByType":
                return true;
            default:
                return false;
        }
    }

    private JsonObject dispatch(Req r) {
        if (!isPublic(r.path)) {
            if (r.token == null || r.token.isEmpty()) {
                return fail(TOKEN_INVALID, "请先登录");
            }
            r.member = tokens.get(r.token);
            if (r.member == null) {
                return fail(TOKEN_INVALID, "登录已失效，请重新登录");
            }
        }
        Member m = r.member;
        switch (r.path) {
            case "/hs-thirdservice/sms/sendSmsCode": return sendSms(r.p("phone"), r.p("smsTypeEnum"));
            case "/hs-member/lr/register": return register(r);
            case "/hs-member/lr/login": return login(r);
            case "/hs-member/lr/forgetLoginPassword": return forgetPassword(r, true);
            case "/hs-member/lr/forgetPayPassword": return forgetPassword(r, false);
            case "/hs-member/lr/reviseLoginPassword": return revisePassword(r, true);
            case "/hs-member/lr/revisePayPassword": return revisePassword(r, false);
            case "/hs-member/member/get": return ok(userInfo(m));
            case "/hs-member/member/info/update": return reviseUserInfo(r);
            case "/hs-member/member/accountCancellation": return cancel(r);
            case "/hs-market/banner/selectInfo": return ok(filter(banners, "type", r.p("type")));
            case "/hs-member/member/taskPackage/list": return pkgConvert(m);
            case "/hs-member/member/taskPackage/hold/list": return pkgUsed(r);
            case "/hs-member/memberTaskPackageCount/get": return ok(obj("count", todayTasks(m)));
            case "/hs-system/explainText/getExplainTextByType": return explain(r.p("type"));
            case "/hs-system/agreeOnConfig/getAgreeOnConfigByType": return ok(filter(agreements, "type", r.p("type")));
            case "/hs-member/member/task/jewel": return reward(m);
            case "/hs-member/member/taskPackage/info": return pkgInfo(r);
            case "/hs-member/taskPackageOrder/repurChase": return repurchase(r);
            case "/hs-member/memberTaskPackage/active": return activePkg(r);
            case "/hs-member/memberTaskPackageCount/add": return addTask(m);
            case "/hs-thirdservice/advertiChannelConfig/list/app":
                // Once the day's tasks are done there is no ad left to offer.
                return ok(todayTasks(m) < TASKS_PER_DAY ? toArray(adChannels) : new JsonArray());
            case "/hs-member/member/team/curmember/get": return teamUser(m);
            case "/hs-member/member/team/direct/list": return teamList(r);
            case "/hs-member/member/growthvalue/info/curmember/get": return teamGrowth(m);
            case "/hs-member/member/active/info/curmember/get": return teamActive(m);
            case "/hs-member/memberLottery/check": return lotteryCheck(m);
            case "/hs-member/memberLottery/lottery": return lottery(m);
            case "/hs-member/memberLottery/roll/record/get": return lotteryRoll();
            case "/hs-member/memberAccount/gold/get": return ok(format("GOLD", m.gold));
            case "/hs-member/memberAccount/jewel/get": return ok(format("JEWEL", m.jewel));
            case "/hs-member/memberAccount/profitBalance/get": return ok(format("PROFIT_BALANCE", m.profit));
            case "/hs-member/memberAccount/balance/get": return ok(format("BALANCE", m.balance));
            case "/hs-member/memberActive/get": return ok(String.valueOf(m.active));
            case "/hs-member/member/realname/sub": return realName(r);
            case "/hs-member/share/getShareUrl": return ok(url() + "/web/#/pages/register/index?shareCode=" + m.shareCode);
            case "/hs-member/app/memberAccountLog/log/list": return logList(r);
            case "/hs-market/notice/last/get": return lastNotice(r.p("type"));
            case "/hs-product/product/shop/home/flashPromotion": return flashPromotion(r);
            case "/hs-product/product/shop/home/flashPromotion/product/list":
                return ok(page(flashGoods(), r));
            case "/hs-product/category/list/app": return ok(toArray(categories));
            case "/hs-product/prodTag/product/list/tag/home": return tagGoods();
            case "/hs-member/memberAccount/profitBalanceWithdrawalBalance": return profitToBalance(r);
            default: return fail(FAILED, "接口不存在: " + r.path);
        }
    }

    // ------------------------------------------------------------------ login and passwords

    private JsonObject sendSms(String phone, String type) {
        if (!phone.matches("1\\d{10}")) {
            return fail(FAILED, "手机号格式不正确");
        }
        switch (type) {
            case "REGISTER":
                if (members.containsKey(phone)) {
                    return fail(FAILED, "该手机号已注册");
                }
                break;
            case "AUTHCODELOGIN":
            case "FORGETPWD":
                if (!members.containsKey(phone)) {
                    return fail(FAILED, "该手机号未注册");
                }
                break;
            default:
                return fail(FAILED, "短信类型错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|" + type, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        System.out.println("SMS code for " + phone + " (type " + type + "): " + code);
        return ok(null, "验证码已发送");
    }

    /** Checks and uses up the code sent to this phone for this type. */
    private boolean useSms(String phone, String type, String code) {
        String[] sms = smsCodes.get(phone + "|" + type);
        if (sms == null || !sms[0].equals(code) || Long.parseLong(sms[1]) < System.currentTimeMillis()) {
            return false;
        }
        smsCodes.remove(phone + "|" + type);
        return true;
    }

    private static String checkLoginPassword(String password) {
        return password.length() < 6 || password.length() > 20 ? "密码长度为6-20位" : null;
    }

    private static String checkPayPassword(String password) {
        return password.matches("\\d{6}") ? null : "交易密码为6位数字";
    }

    private JsonObject register(Req r) {
        String phone = r.p("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail(FAILED, "手机号格式不正确");
        }
        if (members.containsKey(phone)) {
            return fail(FAILED, "该手机号已注册");
        }
        String bad = checkLoginPassword(r.p("password"));
        if (bad != null) {
            return fail(FAILED, bad);
        }
        Member inviter = findByShareCode(r.p("shareCode").toUpperCase());
        if (inviter == null) {
            return fail(FAILED, "邀请码不存在");
        }
        if (!useSms(phone, "REGISTER", r.p("authCode"))) {
            return fail(FAILED, "验证码错误或已过期");
        }
        newMember(phone, r.p("password"), inviter);
        return ok(null, "注册成功");
    }

    private Member newMember(String phone, String password, Member inviter) {
        Member m = new Member();
        m.memberId = String.valueOf(++nextId);
        m.phone = phone;
        m.password = password;
        m.inviter = inviter;
        m.nickname = "用户" + phone.substring(phone.length() - 4);
        m.createTime = now();
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(chars.charAt(random.nextInt(chars.length())));
            }
            m.shareCode = code.toString();
        } while (findByShareCode(m.shareCode) != null);
        members.put(phone, m);
        return m;
    }

    private Member findByShareCode(String code) {
        for (Member m : members.values()) {
            if (code.equals(m.shareCode)) {
                return m;
            }
        }
        return null;
    }

    private JsonObject login(Req r) {
        Member m = members.get(r.p("phone"));
        switch (r.p("loginType")) {
            case "PASSWORD":
                if (m == null || !m.password.equals(r.p("password"))) {
                    return fail(FAILED, "账号或密码错误");
                }
                break;
            case "AUTH_CODE":
                if (m == null) {
                    return fail(FAILED, "该手机号未注册");
                }
                if (!useSms(m.phone, "AUTHCODELOGIN", r.p("authCode"))) {
                    return fail(FAILED, "验证码错误或已过期");
                }
                break;
            default:
                return fail(FAILED, "不支持的登录方式");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m);
        return ok(obj("tokenHead", "Bearer ", "token", token), "登录成功");
    }

    /** Forgotten login or pay password: phone, smsCode (type FORGETPWD) and newPassWord. */
    private JsonObject forgetPassword(Req r, boolean login) {
        if (r.p("phone").isEmpty()) {
            return fail(FAILED, "请输入手机号");
        }
        Member m = members.get(r.p("phone"));
        if (m == null) {
            return fail(FAILED, "该手机号未注册");
        }
        String password = r.p("newPassWord");
        String bad = login ? checkLoginPassword(password) : checkPayPassword(password);
        if (bad != null) {
            return fail(FAILED, bad);
        }
        if (!useSms(m.phone, "FORGETPWD", r.p("smsCode"))) {
            return fail(FAILED, "验证码错误或已过期");
        }
        if (login) {
            m.password = password;
        } else {
            m.payPassword = password;
        }
        return ok(null, "密码重置成功");
    }

    private JsonObject revisePassword(Req r, boolean login) {
        Member m = r.member;
        String current = login ? m.password : m.payPassword;
        if (current == null) {
            return fail(FAILED, "尚未设置交易密码，请通过忘记密码设置");
        }
        if (!current.equals(r.p("primaryPassword"))) {
            return fail(FAILED, "原密码错误");
        }
        String password = r.p("newPassword");
        if (!password.equals(r.p("affirmPassword"))) {
            return fail(FAILED, "两次输入的密码不一致");
        }
        String bad = login ? checkLoginPassword(password) : checkPayPassword(password);
        if (bad != null) {
            return fail(FAILED, bad);
        }
        if (login) {
            m.password = password;
        } else {
            m.payPassword = password;
        }
        return ok(null, "修改成功");
    }

    // ------------------------------------------------------------------ member

    private static String vipGrade(int verifiedDirect) {
        int[] steps = {1, 5, 10, 20};
        int grade = 0;
        for (int step : steps) {
            if (verifiedDirect >= step) {
                grade++;
            }
        }
        return String.valueOf(grade);
    }

    private List<Member> direct(Member m) {
        List<Member> list = new ArrayList<>();
        for (Member d : members.values()) {
            if (d.inviter == m) {
                list.add(d);
            }
        }
        return list;
    }

    private List<Member> downline(Member m) {
        List<Member> all = new ArrayList<>();
        for (Member d : direct(m)) {
            all.add(d);
            all.addAll(downline(d));
        }
        return all;
    }

    private int verifiedCount(List<Member> list) {
        int n = 0;
        for (Member d : list) {
            if (d.verified()) {
                n++;
            }
        }
        return n;
    }

    private String gradeOf(Member m) {
        return vipGrade(verifiedCount(direct(m)));
    }

    private JsonObject userInfo(Member m) {
        String grade = gradeOf(m);
        return obj("memberId", m.memberId, "phone", m.phone, "nickname", m.nickname, "email", m.email,
                "gender", m.gender, "birthday", m.birthday, "area", m.area, "headPic", m.headPic,
                "realname", m.realname, "realnameStatus", m.realnameStatus, "shareCode", m.shareCode,
                "status", m.status, "vipGrade", grade, "vipGradeName", "0".equals(grade) ? "普通会员" : "V" + grade + "会员",
                "kjVipGrade", "0", "vipId", "");
    }

    private JsonObject reviseUserInfo(Req r) {
        Member m = r.member;
        Map<String, String> p = r.params;
        if (!p.containsKey("nickname") && !p.containsKey("email") && !p.containsKey("gender")
                && !p.containsKey("birthday")) {
            return fail(FAILED, "没有要修改的资料");
        }
        if (p.containsKey("nickname") && (r.p("nickname").isEmpty() || r.p("nickname").length() > 20)) {
            return fail(FAILED, "昵称为1-20个字符");
        }
        if (p.containsKey("email") && !r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail(FAILED, "邮箱格式不正确");
        }
        if (p.containsKey("gender") && !r.p("gender").matches("男|女|保密")) {
            return fail(FAILED, "性别不正确");
        }
        if (p.containsKey("birthday")) {
            try {
                if (LocalDate.parse(r.p("birthday")).isAfter(LocalDate.now())) {
                    return fail(FAILED, "生日不正确");
                }
            } catch (RuntimeException e) {
                return fail(FAILED, "生日格式应为yyyy-MM-dd");
            }
        }
        if (p.containsKey("nickname")) m.nickname = r.p("nickname");
        if (p.containsKey("email")) m.email = r.p("email");
        if (p.containsKey("gender")) m.gender = r.p("gender");
        if (p.containsKey("birthday")) m.birthday = r.p("birthday");
        return ok(null, "修改成功");
    }

    /** Account cancellation: the member and all its tokens are removed. */
    private JsonObject cancel(Req r) {
        members.remove(r.member.phone);
        tokens.values().removeIf(t -> t == r.member);
        return ok(null, "账号已注销");
    }

    private JsonObject realName(Req r) {
        Member m = r.member;
        if (m.verified()) {
            return fail(FAILED, "已完成实名认证");
        }
        String name = r.p("name");
        String idCardNo = r.p("idCardNo").toUpperCase();
        if (name.isEmpty()) {
            return fail(FAILED, "请输入真实姓名");
        }
        if (!idCardNo.matches("\\d{17}[\\dX]")) {
            return fail(FAILED, "身份证号码格式不正确");
        }
        for (Member other : members.values()) {
            if (other.verified() && idCardNo.equals(other.idCardNo)) {
                return fail(FAILED, "该身份证已被认证");
            }
        }
        String photo = URLDecoder.decode(r.p("facePhotoStr"), StandardCharsets.UTF_8);
        if (!photo.startsWith("data:image/") || !photo.contains("base64,")) {
            return fail(FAILED, "请上传手持身份证照片");
        }
        m.realname = name;
        m.idCardNo = idCardNo;
        m.realnameStatus = "1";
        if (m.inviter != null) {
            change(m.inviter, "GOLD", INVITE_GOLD, "INVITE", "邀请好友实名认证", null, m);
        }
        return ok(null, "认证成功");
    }

    // ------------------------------------------------------------------ accounts

    private BigDecimal account(Member m, String type) {
        switch (type) {
            case "JEWEL": return m.jewel;
            case "GOLD": return m.gold;
            case "BALANCE": return m.balance;
            default: return m.profit;
        }
    }

    /** Changes one account of the member and writes the change to its account log. */
    private LogEntry change(Member m, String type, BigDecimal delta, String source, String sourceDesc,
                            String orderCode, Member from) {
        BigDecimal after = account(m, type).add(delta);
        switch (type) {
            case "JEWEL": m.jewel = after; break;
            case "GOLD": m.gold = after; break;
            case "BALANCE": m.balance = after; break;
            default: m.profit = after; break;
        }
        LogEntry e = new LogEntry();
        e.id = String.valueOf(++nextId);
        e.logType = type;
        e.changeVal = delta;
        e.changeAfterVal = after;
        e.source = source;
        e.sourceDesc = sourceDesc;
        e.remark = sourceDesc;
        e.orderCode = orderCode == null ? "" : orderCode;
        e.createTime = now();
        e.sourceMember = from;
        m.logs.add(e);
        return e;
    }

    private static String format(String type, BigDecimal value) {
        if ("BALANCE".equals(type) || "PROFIT_BALANCE".equals(type)) {
            return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
        }
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    /** The member's log of one type, newest first, paged, grouped by month "yyyy-MM". */
    private JsonObject logList(Req r) {
        Member m = r.member;
        String type = r.p("logType");
        List<JsonObject> items = new ArrayList<>();
        for (int i = m.logs.size() - 1; i >= 0; i--) {
            LogEntry e = m.logs.get(i);
            if (!type.isEmpty() && !type.equals(e.logType)) {
                continue;
            }
            String sign = e.changeVal.signum() >= 0 ? "+" : "";
            items.add(obj("memberAccountLogId", e.id, "memberId", m.memberId, "logType", e.logType,
                    "changeVal", sign + format(e.logType, e.changeVal),
                    "changeAfterVal", format(e.logType, e.changeAfterVal),
                    "operationType", e.changeVal.signum() >= 0 ? "1" : "2", "orderCode", e.orderCode,
                    "remark", e.remark, "source", e.source, "sourceDesc", e.sourceDesc,
                    "sourceMemberId", e.sourceMember == null ? "" : e.sourceMember.memberId,
                    "sourceMemberNickname", e.sourceMember == null ? "" : e.sourceMember.nickname,
                    "sourceMemberPhone", e.sourceMember == null ? "" : mask(e.sourceMember.phone),
                    "createTime", e.createTime, "updateTime", e.createTime));
        }
        JsonObject grouped = new JsonObject();
        for (JsonElement item : page(items, r).getAsJsonArray("list")) {
            String month = item.getAsJsonObject().get("createTime").getAsString().substring(0, 7);
            if (!grouped.has(month)) {
                grouped.add(month, new JsonArray());
            }
            grouped.getAsJsonArray(month).add(item);
        }
        return ok(grouped);
    }

    private JsonObject profitToBalance(Req r) {
        Member m = r.member;
        JsonObject bad = checkPay(m, r);
        if (bad != null) {
            return bad;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.p("amount")).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            return fail(FAILED, "金额不正确");
        }
        if (amount.signum() <= 0) {
            return fail(FAILED, "金额不正确");
        }
        if (amount.compareTo(m.profit) > 0) {
            return fail(FAILED, "分润余额不足");
        }
        String order = "PB" + (++nextId);
        change(m, "PROFIT_BALANCE", amount.negate(), "TO_BALANCE", "分润转余额", order, null);
        change(m, "BALANCE", amount, "FROM_PROFIT", "分润转入", order, null);
        return ok(null, "转入成功");
    }

    /** The pay password arrives as "payPw" (repurchase) or "payPaw" (profit to balance). */
    private JsonObject checkPay(Member m, Req r) {
        String pay = r.params.containsKey("payPw") ? r.p("payPw") : r.p("payPaw");
        if (m.payPassword == null) {
            return fail(FAILED, "尚未设置交易密码，请通过忘记密码设置");
        }
        if (!m.payPassword.equals(pay)) {
            return fail(FAILED, "交易密码错误");
        }
        return null;
    }

    // ------------------------------------------------------------------ task packages and tasks

    private JsonObject level(String level) {
        for (JsonObject c : catalogue) {
            if (c.get("level").getAsString().equals(level)) {
                return c;
            }
        }
        return null;
    }

    private int held(Member m, int level) {
        int n = 0;
        for (Holding h : m.packages) {
            if (h.level == level && h.running()) {
                n++;
            }
        }
        return n;
    }

    private JsonObject pkgConvert(Member m) {
        JsonArray list = new JsonArray();
        for (JsonObject c : catalogue) {
            JsonObject row = c.deepCopy();
            row.addProperty("memberHoldNum", String.valueOf(held(m, c.get("level").getAsInt())));
            list.add(row);
        }
        return ok(list);
    }

    private JsonObject holdingJson(Holding h) {
        JsonObject c = level(String.valueOf(h.level));
        long surplusDay = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), h.endTime.toLocalDate()));
        return obj("memberPackageRelationId", h.id, "level", String.valueOf(h.level),
                "levelName", c.get("levelName").getAsString(), "pic", c.get("pic").getAsString(),
                "integralBottomNum", c.get("integralBottomNum").getAsString(),
                "outMultiplier", c.get("outMultiplier").getAsString(), "cycle", c.get("cycle").getAsString(),
                "jewelNum", format("JEWEL", h.jewelNum), "surplusJewelNum", format("JEWEL", h.surplusJewelNum),
                "surplusDay", String.valueOf(h.running() ? surplusDay : 0),
                "activeTime", h.activeTime.format(TIME), "endTime", h.endTime.format(TIME),
                "taskPackageStatus", h.running() ? "1" : "2");
    }

    private JsonObject pkgUsed(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = r.member.packages.size() - 1; i >= 0; i--) {
            rows.add(holdingJson(r.member.packages.get(i)));
        }
        return ok(page(rows, r));
    }

    private JsonObject pkgInfo(Req r) {
        for (Holding h : r.member.packages) {
            if (h.id.equals(r.p("memberPackageRelationId"))) {
                return ok(holdingJson(h));
            }
        }
        return fail(FAILED, "乐享包不存在");
    }

    private JsonObject repurchase(Req r) {
        Member m = r.member;
        JsonObject c = level(r.p("taskPackageLevel"));
        if (c == null) {
            return fail(FAILED, "乐享包不存在");
        }
        if (!"1".equals(c.get("reStatus").getAsString())) {
            return fail(FAILED, "该乐享包暂不支持乐钻复购");
        }
        int level = c.get("level").getAsInt();
        if (held(m, level) >= c.get("holdNum").getAsInt()) {
            return fail(FAILED, "已达持有上限");
        }
        JsonObject bad = checkPay(m, r);
        if (bad != null) {
            return bad;
        }
        BigDecimal price = c.get("activationPrice").getAsBigDecimal();
        if (m.jewel.compareTo(price) < 0) {
            return fail(FAILED, "乐钻不足，需要" + format("JEWEL", price) + "乐钻");
        }
        Holding h = new Holding();
        h.id = String.valueOf(++nextId);
        h.level = level;
        h.activeTime = LocalDateTime.now().withNano(0);
        h.endTime = h.activeTime.plusDays(c.get("cycle").getAsInt());
        h.jewelNum = c.get("integralBottomNum").getAsBigDecimal();
        h.surplusJewelNum = h.jewelNum;
        m.packages.add(h);
        change(m, "JEWEL", price.negate(), "REPURCHASE", "乐享包复购 LV" + level, "TP" + h.id, null);
        return ok(null, "激活成功");
    }

    /** Activation paid by Alipay/WeChat: the stand-in has no payment network, so it is refused. */
    private JsonObject activePkg(Req r) {
        JsonObject c = level(r.p("level"));
        if (c == null) {
            return fail(FAILED, "乐享包不存在");
        }
        if (held(r.member, c.get("level").getAsInt()) >= c.get("holdNum").getAsInt()) {
            return fail(FAILED, "已达持有上限");
        }
        return fail(FAILED, "暂未开通在线支付，请使用乐钻激活");
    }

    private int todayTasks(Member m) {
        if (!today().equals(m.taskDay)) {
            m.taskDay = today();
            m.taskCount = 0;
            m.taskJewel = BigDecimal.ZERO;
        }
        return m.taskCount;
    }

    /** Jewels one task pays today from one running package: its daily share split over six tasks. */
    private BigDecimal perTask(Holding h) {
        JsonObject c = level(String.valueOf(h.level));
        BigDecimal share = h.jewelNum.divide(new BigDecimal(c.get("cycle").getAsInt() * TASKS_PER_DAY), 2,
                RoundingMode.DOWN);
        return share.min(h.surplusJewelNum);
    }

    private JsonObject addTask(Member m) {
        if (todayTasks(m) >= TASKS_PER_DAY) {
            return fail(FAILED, "今日任务已完成");
        }
        m.taskCount++;
        m.active++;
        for (Member up = m; up != null; up = up.inviter) {
            up.growth.merge(today(), 1, Integer::sum);
        }
        BigDecimal earned = BigDecimal.ZERO;
        for (Holding h : m.packages) {
            if (h.running()) {
                BigDecimal pay = perTask(h);
                h.surplusJewelNum = h.surplusJewelNum.subtract(pay);
                earned = earned.add(pay);
            }
        }
        if (earned.signum() > 0) {
            m.taskJewel = m.taskJewel.add(earned);
            change(m, "JEWEL", earned, "TASK", "完成任务奖励", null, null);
            BigDecimal share = earned.multiply(PROFIT_SHARE).setScale(2, RoundingMode.DOWN);
            if (m.inviter != null && share.signum() > 0) {
                change(m.inviter, "PROFIT_BALANCE", share, "TEAM_TASK", "好友任务分润", null, m);
            }
        }
        return ok(obj("count", m.taskCount), "任务完成");
    }

    private JsonObject reward(Member m) {
        int left = TASKS_PER_DAY - todayTasks(m);
        BigDecimal surplus = BigDecimal.ZERO;
        for (Holding h : m.packages) {
            if (h.running()) {
                surplus = surplus.add(perTask(h).multiply(new BigDecimal(left)).min(h.surplusJewelNum));
            }
        }
        return ok(obj("todayJewelNum", format("JEWEL", m.taskJewel), "todaySurplusJewelNum", format("JEWEL", surplus)));
    }

    // ------------------------------------------------------------------ team

    private static String mask(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private int teamActiveOf(Member m) {
        int sum = 0;
        for (Member d : downline(m)) {
            sum += d.active;
        }
        return sum;
    }

    private JsonObject teamUser(Member m) {
        List<Member> direct = direct(m);
        return ok(obj("memberId", m.memberId, "phone", m.phone, "vipGrade", gradeOf(m),
                "prePhone", m.inviter == null ? "" : m.inviter.phone,
                "preNickname", m.inviter == null ? "" : m.inviter.nickname,
                "directMemberNum", String.valueOf(direct.size()),
                "directRealNameNum", String.valueOf(verifiedCount(direct))));
    }

    private JsonObject teamList(Req r) {
        String status = r.p("realNameStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (Member d : direct(r.member)) {
            if (!status.isEmpty() && !status.equals(d.realnameStatus)) {
                continue;
            }
            List<Member> dd = direct(d);
            rows.add(obj("memberId", d.memberId, "nickname", d.nickname, "phone", d.phone, "headPic", d.headPic,
                    "realNameStatus", d.realnameStatus, "vipGrade", gradeOf(d),
                    "directMemberNum", String.valueOf(dd.size()), "directRealNameNum", String.valueOf(verifiedCount(dd)),
                    "growthValueToday", String.valueOf(d.growth.getOrDefault(today(), 0)),
                    "growthValueTotal", String.valueOf(growthTotal(d)),
                    "memberActiveInfo", obj("memberActive", String.valueOf(d.active),
                            "teamActive", String.valueOf(teamActiveOf(d)))));
        }
        return ok(page(rows, r));
    }

    private static int growthTotal(Member m) {
        int sum = 0;
        for (int v : m.growth.values()) {
            sum += v;
        }
        return sum;
    }

    private JsonObject teamGrowth(Member m) {
        return ok(obj("growthValueTotal", String.valueOf(growthTotal(m)),
                "growthValueYesterday", String.valueOf(m.growth.getOrDefault(LocalDate.now().minusDays(1).toString(), 0)),
                "growthValueToday", String.valueOf(m.growth.getOrDefault(today(), 0))));
    }

    /** Team active: the sum over the downline; the big team is the strongest direct leg. */
    private JsonObject teamActive(Member m) {
        int team = teamActiveOf(m);
        int big = 0;
        for (Member d : direct(m)) {
            big = Math.max(big, d.active + teamActiveOf(d));
        }
        int everyday = TASKS_PER_DAY * Math.max(1, downline(m).size());
        return ok(obj("memberActive", String.valueOf(m.active), "teamActive", String.valueOf(team),
                "bigTeamActive", String.valueOf(big), "smallTeamActive", String.valueOf(team - big),
                "teamEverydayTotalActiveNum", String.valueOf(everyday)));
    }

    // ------------------------------------------------------------------ lottery

    private JsonObject lotteryCheck(Member m) {
        if (!m.verified()) {
            return fail(NOT_VERIFIED, "请先完成实名认证");
        }
        if (today().equals(m.lotteryDay)) {
            return fail(FAILED, "今日已抽奖，明天再来");
        }
        return ok(null, "可以抽奖");
    }

    private JsonObject lottery(Member m) {
        JsonObject refused = lotteryCheck(m);
        if (!OK.equals(refused.get("code").getAsString())) {
            return refused;
        }
        m.lotteryDay = today();
        boolean lucky = random.nextBoolean();
        int[] prizes = {5, 10, 20};
        int jewels = lucky ? prizes[random.nextInt(prizes.length)] : 0;
        JsonObject record = obj("recordId", String.valueOf(++nextId), "memberId", m.memberId,
                "memberPhone", mask(m.phone), "grade", lucky ? "1" : "0",
                "gradeName", lucky ? jewels + "乐钻" : "谢谢参与", "jewelNum", String.valueOf(jewels));
        lotteryRecords.add(record);
        if (lucky) {
            change(m, "JEWEL", new BigDecimal(jewels), "LOTTERY", "幸运抽奖", "LT" + record.get("recordId").getAsString(), null);
        }
        return ok(lucky ? "LUCKY" : "THANKS", lucky ? "恭喜获得" + jewels + "乐钻" : "谢谢参与");
    }

    /** The latest winning draws, newest first, for the ticker. */
    private JsonObject lotteryRoll() {
        JsonArray list = new JsonArray();
        for (int i = lotteryRecords.size() - 1; i >= 0 && list.size() < 20; i--) {
            if ("1".equals(lotteryRecords.get(i).get("grade").getAsString())) {
                list.add(lotteryRecords.get(i));
            }
        }
        return ok(list);
    }

    // ------------------------------------------------------------------ content and mall

    private JsonObject explain(String type) {
        for (JsonObject e : explains) {
            if (e.get("type").getAsString().equals(type)) {
                return ok(e);
            }
        }
        return fail(FAILED, "说明不存在");
    }

    private JsonObject lastNotice(String type) {
        JsonObject last = null;
        for (JsonObject n : notices) {
            if (n.get("type").getAsString().equals(type)) {
                last = n;
            }
        }
        return last == null ? fail(FAILED, "暂无公告") : ok(last);
    }

    private List<JsonObject> flashGoods() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            list.add(g.deepCopy());
        }
        return list;
    }

    /** Today's flash-sale session, 10:00 to 22:00. */
    private JsonObject flashPromotion(Req r) {
        LocalDate day = LocalDate.now();
        return ok(obj("flashPromotionId", day.toString().replace("-", ""), "title", "限时乐购",
                "flashPromotionSessionId", "1", "name", "10:00场",
                "startTime", day.atTime(10, 0).format(TIME), "endTime", day.atTime(22, 0).format(TIME),
                "productList", page(flashGoods(), r).get("list")));
    }

    private JsonObject tagGoods() {
        JsonArray list = new JsonArray();
        for (JsonObject t : tags) {
            JsonArray products = new JsonArray();
            for (String id : t.get("goods").getAsString().split(",")) {
                for (JsonObject g : goods) {
                    if (g.get("id").getAsString().equals(id)) {
                        products.add(g.deepCopy());
                    }
                }
            }
            list.add(obj("tagId", t.get("tagId").getAsString(), "title", t.get("title").getAsString(),
                    "seq", t.get("seq").getAsString(), "productList", products));
        }
        return ok(list);
    }

    // ------------------------------------------------------------------ helpers

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** {list, total, pageNum, pageSize} for the page the request asks for (default 1 of 100). */
    private static JsonObject page(List<JsonObject> rows, Req r) {
        int num = r.p("pageNum").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.p("pageNum")));
        int size = r.p("pageSize").isEmpty() ? 100 : Math.max(1, Integer.parseInt(r.p("pageSize")));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < rows.size() && i < num * size; i++) {
            list.add(rows.get(i));
        }
        return obj("list", list, "total", rows.size(), "pageNum", num, "pageSize", size);
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row.deepCopy());
        }
        return array;
    }

    private static JsonArray filter(List<JsonObject> rows, String key, String value) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            if (row.get(key).getAsString().equals(value)) {
                array.add(row.deepCopy());
            }
        }
        return array;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : v.toString());
            }
        }
        return o;
    }

    private JsonObject ok(Object data) {
        return ok(data, "操作成功");
    }

    private JsonObject ok(Object data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("code", OK);
        o.addProperty("message", message);
        o.add("data", data == null ? null : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return o;
    }

    private static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", null);
        return o;
    }
}
