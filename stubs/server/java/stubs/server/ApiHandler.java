// Stand-in for the app's HTTP API server, which can't be had here: parses requests, dispatches
// /mytio/<area>/<name>.tio_x by path and answers from ServerState as {"code","msg","data"} JSON.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import stubs.server.ServerState.User;

public class ApiHandler implements HttpHandler {

    public static final String COOKIE = "tio_session";
    static final int OK = 1, FAIL = 0, NOT_LOGGED_IN = 1001;

    /** A failed request: becomes {"code":code,"msg":msg}. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
        Fail(String msg) { this(FAIL, msg); }
    }

    /** One request: merged query + form parameters, its session, and headers to send back. */
    class Call {
        final Map<String, String> params = new LinkedHashMap<>();
        String sessionId;
        String msg = "ok";
        byte[] body = new byte[0];
        final HttpExchange ex;
        Call(HttpExchange ex) { this.ex = ex; }

        String p(String name) {
            String v = params.get(name);
            return v == null ? null : v.trim();
        }
        String need(String name, String what) {
            String v = p(name);
            if (v == null || v.isEmpty()) throw new Fail(what + "不能为空 (" + name + " is required)");
            return v;
        }
        User user() {
            User u = state.sessionUser(sessionId);
            if (u == null) throw new Fail(NOT_LOGGED_IN, "not logged in");
            return u;
        }
        void setSession(String sid) {
            sessionId = sid;
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + sid + "; Path=/; HttpOnly");
        }
    }

    private final ServerState state;
    private final String baseUrl;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Function<Call, Object>> routes = new LinkedHashMap<>();

    public ApiHandler(ServerState state, String baseUrl) {
        this.state = state;
        this.baseUrl = baseUrl;
        routes.put("/mytio/config/base.tio_x", this::configBase);
        routes.put("/mytio/config/register.tio_x", this::configRegister);
        routes.put("/mytio/register/1.tio_x", this::register);
        routes.put("/mytio/register/phoneBindEmail.tio_x", this::phoneRegisterBindEmail);
        routes.put("/mytio/login.tio_x", this::login);
        routes.put("/mytio/login/authed.tio_x", this::authed);
        routes.put("/mytio/login/autoRegister.tio_x", this::autoRegister);
        routes.put("/mytio/user/curr.tio_x", c -> userCurr(c.user()));
        routes.put("/mytio/sms/beforeCheck.tio_x", this::smsBeforeCheck);
        routes.put("/mytio/sms/send.tio_x", this::smsSend);
        routes.put("/mytio/sms/check.tio_x", this::smsCheck);
        routes.put("/mytio/user/resetPwdBefore.tio_x", this::resetPwdBefore);
        routes.put("/mytio/register/retrievePwd.tio_x", this::retrievePwd);
        routes.put("/mytio/user/bindPhone.tio_x", this::bindPhone);
        routes.put("/mytio/tlogin/2.tio_x", this::thirdLogin);
        routes.put("/mytio/user/thirdbindphone.tio_x", this::thirdBindPhone);
        routes.put("/mytio/user/logoutcheck.tio_x", this::logoutCheck);
        routes.put("/mytio/user/logout.tio_x", this::logout);
        ImSocketServer.install(state, routes);
        HomeApi.install(state, routes);
        UploadApi.install(state, routes);
        GroupSendApi.install(state, routes);
        ShareApi.install(state, routes);
        CallApi.install(state, routes);
        MediaApi.install(state, routes);
        ProfileApi.install(state, routes);
        GroupApi.install(state, routes);
        WebApi.install(state, routes);
        ChatApi.install(state, routes);
        FriendApi.install(state, routes);
        // After ChatApi: it passes a friend chat's activation and message operations on to ChatApi's routes.
        GroupChatApi.install(state, routes);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        System.out.println("[server] " + ex.getRequestMethod() + " " + ex.getRequestURI());
        Call c = new Call(ex);
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            parseParams(c);
            Function<Call, Object> route = routes.get(path);
            if (route == null) throw new Fail("unknown api: " + path);
            Object data = route.apply(c);
            if (data instanceof WebApi.Page) {
                ((WebApi.Page) data).send(ex);
                return;
            }
            reply.put("code", OK);
            reply.put("msg", c.msg);
            if (data != null) reply.put("data", data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("code", FAIL);
            reply.put("msg", "server error: " + e);
        }
        if (!"1".equals(String.valueOf(reply.get("code"))))
            System.out.println("[server]   -> code " + reply.get("code") + ": " + reply.get("msg"));
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private void parseParams(Call c) throws IOException {
        decodeInto(c.params, c.ex.getRequestURI().getRawQuery());
        if ("POST".equalsIgnoreCase(c.ex.getRequestMethod())) {
            String ct = c.ex.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = c.ex.getRequestBody().readAllBytes();
            c.body = raw;
            if (ct == null || ct.toLowerCase().contains("x-www-form-urlencoded"))
                decodeInto(c.params, new String(raw, StandardCharsets.UTF_8));
        }
        String token = c.ex.getRequestHeaders().getFirst("token");
        if (token != null && !token.isEmpty()) c.sessionId = token;
        String cookies = c.ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String part : cookies.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE) && state.sessionUser(kv[1]) != null) c.sessionId = kv[1];
            }
        }
    }

    private static void decodeInto(Map<String, String> out, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            String k = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            out.putIfAbsent(k, kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    // ---- config ----

    private Object configBase(Call c) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("res_server", baseUrl);
        d.put("session_cookie_name", COOKIE);
        d.put("sitename", state.siteName);
        d.put("js_version", state.jsVersion);
        d.put("api_suf", ".tio_x");
        d.put("api_ctx", "/mytio");
        d.put("im_heartbeat_timeout", state.imHeartbeatTimeout);
        return d;
    }

    private Object configRegister(Call c) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("register", state.register);
        d.put("registerSms", state.registerSms);
        d.put("registerCode", state.registerCode);
        return d;
    }

    // ---- register / login ----

    private Object register(Call c) {
        if (state.register != 1) throw new Fail("暂不开放注册 (registration is closed)");
        String loginname = c.need("loginname", "账号");
        String pwd = c.need("pwd", "密码");
        String agreement = c.p("agreement");
        if (agreement != null && agreement.matches("(?i)off|0|false|"))
            throw new Fail("请先同意用户协议 (agreement not accepted)");
        if (!ServerState.looksHashed(pwd)) throw new Fail("密码格式错误 (pwd must be the md5 hash)");
        if (state.userByIdentifier(loginname) != null) throw new Fail("该账号已被注册 (loginname taken)");
        boolean bySms = state.registerSms == 1;
        if (bySms) {
            if (!isPhone(loginname)) throw new Fail("手机号格式错误 (loginname must be a phone)");
            if (!state.checkSmsCode(loginname, null, c.p("code"), true)) throw new Fail("验证码错误 (wrong SMS code)");
        }
        if (state.registerCode == 1) {
            String inv = c.need("invitecode", "邀请码");
            if (!state.inviteCodeExists(inv)) throw new Fail("邀请码无效 (unknown invite code)");
        }
        User u = state.createUser(loginname, c.p("nick"), pwd, bySms ? 2 : 1);
        if (bySms) u.phone = loginname;
        System.out.println("[server]   registered user " + u.id + " '" + loginname + "'");
        c.msg = "注册成功";
        return new LinkedHashMap<>();
    }

    /** Registers a phone, its register SMS code checked, as the login name with an e-mail bound. */
    private Object phoneRegisterBindEmail(Call c) {
        if (state.register != 1) throw new Fail("暂不开放注册 (registration is closed)");
        String phone = c.need("phone", "手机号");
        String email = c.need("email", "邮箱");
        String pwd = c.need("pwd", "密码");
        if (!isPhone(phone)) throw new Fail("手机号格式错误 (bad phone)");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式错误 (bad email)");
        if (!ServerState.looksHashed(pwd)) throw new Fail("密码格式错误 (pwd must be the md5 hash)");
        if (state.userByIdentifier(phone) != null) throw new Fail("该手机号已被注册 (phone already registered)");
        if (!state.checkSmsCode(phone, "2", c.p("code"), true)) throw new Fail("验证码错误 (wrong SMS code)");
        User u = state.createUser(phone, c.p("nick"), pwd, 2);
        u.phone = phone;
        u.email = email;
        System.out.println("[server]   registered user " + u.id + " '" + phone + "' with email " + email);
        c.msg = "注册成功";
        return new LinkedHashMap<>();
    }

    private Map<String, Object> loginReply(Call c, User u) {
        String sid = state.openSession(u);
        c.setSession(sid);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("authKey", state.newAuthKey(sid));
        d.put("authed", true);
        d.put("token", sid);
        c.msg = "登录成功";
        System.out.println("[server]   user " + u.id + " logged in, session " + sid);
        return d;
    }

    private Object login(Call c) {
        String mobile = c.p("mobile");
        if (mobile != null && !mobile.isEmpty()) {
            String code = c.need("code", "验证码");
            User u = state.userByPhone(mobile);
            if (u == null) throw new Fail("该手机号未注册 (phone not registered)");
            if (!state.checkSmsCode(mobile, null, code, true)) throw new Fail("验证码错误 (wrong SMS code)");
            return loginReply(c, u);
        }
        String loginname = c.need("loginname", "账号");
        String pwd = c.need("pwd", "密码");
        User u = state.userByIdentifier(loginname);
        if (u == null) throw new Fail("账号不存在 (no such account)");
        if (!state.checkPassword(u, loginname, pwd)) throw new Fail("密码错误 (wrong password)");
        return loginReply(c, u);
    }

    private Object authed(Call c) {
        String sid = state.sessionForAuthKey(c.need("authkey", "authkey"));
        if (sid == null) throw new Fail("授权已失效 (unknown authkey)");
        c.setSession(sid);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("authKey", c.p("authkey"));
        d.put("authed", true);
        d.put("token", sid);
        return d;
    }

    private Object autoRegister(Call c) {
        String deviceid = c.need("deviceid", "设备号");
        String appid = c.p("appid");
        User u = state.deviceUser(deviceid);
        if (u == null) {
            String name = "d" + ServerState.md5(deviceid + "|" + appid).substring(0, 10);
            u = state.createUser(name, "用户" + name.substring(1, 7), null, 3);
            state.bindDevice(deviceid, u);
            System.out.println("[server]   device " + deviceid + " (appid " + appid + ") -> new user " + u.id);
        }
        String sid = state.openSession(u);
        c.setSession(sid);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", sid);
        return d;
    }

    private Object userCurr(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", u.id);
        d.put("loginname", u.loginname);
        d.put("nick", u.nick);
        d.put("avatar", u.avatar);
        d.put("phone", u.phone);
        d.put("email", u.email);
        d.put("sex", u.sex);
        d.put("sign", u.sign);
        d.put("status", u.status);
        d.put("searchflag", u.searchflag);
        d.put("fdvalidtype", u.fdvalidtype);
        d.put("msgremindflag", u.msgremindflag);
        d.put("invitecode", u.invitecode);
        d.put("registertype", u.registertype);
        d.put("createtime", u.createtime);
        d.put("updatetime", u.updatetime);
        d.put("roles", u.roles);
        d.put("permission", u.permission);
        return d;
    }

    // ---- SMS ----

    private static boolean isPhone(String s) {
        return s != null && s.matches("\\+?\\d{5,20}");
    }

    /**
     * What each biztype needs of the phone: 1 bind phone and 2 register want a free phone,
     * 3 login and 4 reset password a registered one, 5 the logged-in user's own phone.
     */
    private void checkPhoneForBiz(Call c, String biztype, String mobile) {
        if (!isPhone(mobile)) throw new Fail("手机号格式错误 (bad mobile)");
        User owner = state.userByPhone(mobile);
        switch (biztype) {
            case "1": case "2":
                if (owner != null) throw new Fail("该手机号已被注册 (phone already registered)");
                break;
            case "3": case "4":
                if (owner == null) throw new Fail("该手机号未注册 (phone not registered)");
                break;
            case "5":
                if (owner == null || owner != c.user()) throw new Fail("手机号与当前账号不符 (not your phone)");
                break;
            default:
                break;
        }
    }

    private Object smsBeforeCheck(Call c) {
        checkPhoneForBiz(c, c.need("biztype", "biztype"), c.need("mobile", "手机号"));
        c.msg = "可以发送";
        return "ok";
    }

    private Object smsSend(Call c) {
        String biztype = c.need("biztype", "biztype");
        String mobile = c.need("mobile", "手机号");
        checkPhoneForBiz(c, biztype, mobile);
        String code = state.newSmsCode(mobile, biztype);
        System.out.println("[server]   SMS to " + mobile + " (biztype " + biztype + ", captcha "
                + c.p("captchaVerification") + "): code " + code);
        c.msg = "验证码已发送";
        return "ok";
    }

    private Object smsCheck(Call c) {
        String mobile = c.need("mobile", "手机号");
        if (!state.checkSmsCode(mobile, c.need("biztype", "biztype"), c.need("code", "验证码"), false))
            throw new Fail("验证码错误 (wrong SMS code)");
        c.msg = "验证成功";
        return "ok";
    }

    // ---- password / phone / account ----

    private Object resetPwdBefore(Call c) {
        String phone = c.need("phone", "手机号");
        String code = c.need("code", "验证码");
        User u = state.userByPhone(phone);
        if (u == null) throw new Fail("该手机号未注册 (phone not registered)");
        if (!state.checkSmsCode(phone, null, code, false)) throw new Fail("验证码错误 (wrong SMS code)");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("phone", u.phone);
        d.put("email", u.email);
        return d;
    }

    /** Resets the account's password and sends the new one to its phone (the SMS log) or mail. */
    private Object retrievePwd(Call c) {
        String loginname = c.need("loginname", "账号");
        User u = state.userByIdentifier(loginname);
        if (u == null) throw new Fail("账号不存在 (no such account)");
        if (u.phone == null && u.email == null) throw new Fail("该账号未绑定手机或邮箱 (no phone or email bound)");
        String pwd = state.resetPassword(u);
        if (u.phone != null) {
            state.sms(u.phone, "您的新密码：" + pwd);
        } else {
            System.out.println("[server]   password-reset mail for " + u.loginname + " to " + u.email + ": " + pwd);
        }
        return null;
    }

    private Object bindPhone(Call c) {
        User u = c.user();
        String phone = c.need("phone", "手机号");
        String code = c.need("code", "验证码");
        String pwd = c.need("pwd", "密码");
        String loginname = c.p("loginname") == null || c.p("loginname").isEmpty() ? u.loginname : c.p("loginname");
        if (!loginname.equals(u.loginname) && !loginname.equals(u.phone))
            throw new Fail("账号与当前登录用户不符 (loginname is not the current user)");
        if (!isPhone(phone)) throw new Fail("手机号格式错误 (bad phone)");
        User owner = state.userByPhone(phone);
        if (owner != null && owner != u) throw new Fail("该手机号已被绑定 (phone bound to another account)");
        boolean plain = !ServerState.looksHashed(pwd);
        String hash = plain ? ServerState.pwdHash(loginname, pwd) : pwd;
        if (!u.pwdHashes.isEmpty() && !state.checkPassword(u, loginname, hash))
            throw new Fail("密码错误 (wrong password)");
        if (!state.checkSmsCode(phone, null, code, true))
            throw new Fail("验证码错误 (wrong SMS code)");
        synchronized (state) {
            if (u.phone != null) u.pwdHashes.remove(u.phone);
            u.phone = phone;
            u.pwdHashes.putIfAbsent(loginname, hash);
            if (plain) u.pwdHashes.put(phone, ServerState.pwdHash(phone, pwd));
            u.updatetime = ServerState.now();
        }
        System.out.println("[server]   user " + u.id + " bound phone " + phone);
        c.msg = "绑定成功";
        return new LinkedHashMap<>();
    }

    /** Signs in by a platform's identity; the first sign-in makes the account (registertype 4). */
    private Object thirdLogin(Call c) {
        String key = c.need("type", "type") + ":" + c.need("openid", "openid");
        User u;
        synchronized (state) {
            Long id = state.thirdIds.get(key);
            u = id == null ? null : state.userById(id);
            if (u == null) {
                String nick = c.p("nick");
                u = state.createUser("t" + ServerState.md5(key).substring(0, 10), nick == null || nick.isEmpty() ? "用户" : nick, null, 4);
                state.thirdIds.put(key, u.id);
                System.out.println("[server]   " + key + " -> new user " + u.id);
            }
        }
        return loginReply(c, u);
    }

    /** Binds a phone, checked by its SMS code, to the account signed in by a platform. */
    private Object thirdBindPhone(Call c) {
        User u = c.user();
        String phone = c.need("phone", "手机号");
        if (!isPhone(phone)) throw new Fail("手机号格式错误 (bad phone)");
        User owner = state.userByPhone(phone);
        if (owner != null && owner != u) throw new Fail("该手机号已被绑定 (phone bound to another account)");
        if (!state.checkSmsCode(phone, null, c.need("code", "验证码"), true))
            throw new Fail("验证码错误 (wrong SMS code)");
        synchronized (state) {
            u.phone = phone;
            u.updatetime = ServerState.now();
        }
        c.msg = "绑定成功";
        return new LinkedHashMap<>();
    }

    private User checkUid(Call c) {
        User u = c.user();
        String uid = c.p("uid");
        if (uid != null && !uid.isEmpty() && !uid.equals(String.valueOf(u.id)))
            throw new Fail("uid与当前登录用户不符 (uid is not the current user)");
        return u;
    }

    private Object logoutCheck(Call c) {
        User u = checkUid(c);
        c.msg = u.phone != null ? "可以注销，需验证手机 " + u.phone : "可以注销";
        return null;
    }

    private Object logout(Call c) {
        User u = checkUid(c);
        if (u.phone != null && !state.checkSmsCode(u.phone, null, c.p("code"), true))
            throw new Fail("验证码错误 (wrong SMS code)");
        state.deleteUser(u);
        c.ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
        System.out.println("[server]   user " + u.id + " '" + u.loginname + "' deleted");
        c.msg = "账号已注销";
        return null;
    }
}
