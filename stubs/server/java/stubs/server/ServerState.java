// Stand-in for the app's HTTP API server, which can't be had here: the in-memory state
// (users, passwords, sessions, SMS codes) that the small replacement server answers from.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** All state of the stand-in server. Every method is synchronized on the instance. */
public class ServerState {

    /** One account. pwdHashes maps a login identifier (loginname or phone) to md5("${"+id+"}"+pwd). */
    public static class User {
        public long id;
        public String loginname, nick, phone, email, avatar, sign, invitecode, deviceid;
        /** 1 registered by account name, 2 by phone, 3 by device, 4 by a third-party platform. */
        public int registertype;
        public String createtime, updatetime;
        public int sex, status = 1, searchflag = 1, fdvalidtype = 1, msgremindflag = 1;
        public final Map<String, String> pwdHashes = new LinkedHashMap<>();
        public final List<String> roles = new ArrayList<>();
        /** Permission flags as sent in user/curr (1 = allowed). */
        public final Map<String, Integer> permission = new LinkedHashMap<>();
    }

    /** Site settings that config/base.tio_x and config/register.tio_x read. */
    public volatile String siteName = "Chat";
    public volatile String jsVersion = "1";
    public volatile long imHeartbeatTimeout = 60000L;
    public volatile int register = 1;
    /** 1 = registration needs an SMS code (loginname is a phone), 2 = not. */
    public volatile int registerSms = 2;
    /** 1 = registration needs an invite code, 2 = not. */
    public volatile int registerCode = 2;

    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new LinkedHashMap<>();     // session id (= token) -> user
    private final Map<String, String> authKeys = new LinkedHashMap<>();   // authKey -> session id
    private final Map<String, Long> devices = new LinkedHashMap<>();      // deviceid -> user
    private final Map<String, String> smsCodes = new LinkedHashMap<>();   // phone#biztype -> code
    private final Map<String, String> lastCodeByPhone = new LinkedHashMap<>();
    /** "type:openid" of a third-party platform -> user. */
    final Map<String, Long> thirdIds = new LinkedHashMap<>();

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The client's password hash: md5("${" + loginname + "}" + pwd). */
    public static String pwdHash(String loginname, String plain) {
        return md5("${" + loginname + "}" + plain);
    }

    public static boolean looksHashed(String pwd) {
        return pwd != null && pwd.matches("[0-9a-fA-F]{32}");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public synchronized String randomId(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    // ---- users ----

    public synchronized User createUser(String loginname, String nick, String pwdHash, int registertype) {
        User u = new User();
        u.id = nextUserId++;
        u.loginname = loginname;
        u.nick = nick == null || nick.isEmpty() ? loginname : nick;
        if (pwdHash != null) u.pwdHashes.put(loginname, pwdHash.toLowerCase());
        u.registertype = registertype;
        u.invitecode = Long.toString(u.id * 7919L % 1000000L + 1000000L, 36).toUpperCase();
        u.createtime = u.updatetime = now();
        u.roles.add("2");
        for (String p : new String[]{"batchSend", "createGroup", "invite", "recallMessage", "readReceipt", "deleteFriend"})
            u.permission.put(p, 1);
        u.permission.put("showIp", 2);
        users.put(u.id, u);
        return u;
    }

    public synchronized User userById(long id) {
        return users.get(id);
    }

    public synchronized User userByLoginname(String loginname) {
        for (User u : users.values()) if (u.loginname.equals(loginname)) return u;
        return null;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    /** Finds the user for a login identifier: its loginname first, else a bound phone. */
    public synchronized User userByIdentifier(String ident) {
        User u = userByLoginname(ident);
        return u != null ? u : userByPhone(ident);
    }

    public synchronized boolean inviteCodeExists(String code) {
        for (User u : users.values()) if (u.invitecode.equalsIgnoreCase(code)) return true;
        return false;
    }

    /** Checks a hashed password typed with the given identifier. */
    public synchronized boolean checkPassword(User u, String ident, String hash) {
        String stored = u.pwdHashes.get(ident);
        return stored != null && hash != null && stored.equalsIgnoreCase(hash);
    }

    public synchronized User deviceUser(String deviceid) {
        Long id = devices.get(deviceid);
        return id == null ? null : users.get(id);
    }

    public synchronized void bindDevice(String deviceid, User u) {
        u.deviceid = deviceid;
        devices.put(deviceid, u.id);
    }

    /** Removes a user with its sessions, auth keys and device binding. */
    public synchronized void deleteUser(User u) {
        users.remove(u.id);
        sessions.values().removeIf(id -> id == u.id);
        authKeys.values().removeIf(sid -> !sessions.containsKey(sid));
        devices.values().removeIf(id -> id == u.id);
    }

    // ---- sessions ----

    /** Opens a session for the user; the session id doubles as the token. */
    public synchronized String openSession(User u) {
        String sid = randomId(16);
        sessions.put(sid, u.id);
        return sid;
    }

    public synchronized User sessionUser(String sid) {
        Long id = sid == null ? null : sessions.get(sid);
        return id == null ? null : users.get(id);
    }

    public synchronized String newAuthKey(String sid) {
        String key = randomId(12);
        authKeys.put(key, sid);
        return key;
    }

    /** The session id an auth key was issued for, or null when unknown or logged out. */
    public synchronized String sessionForAuthKey(String key) {
        String sid = key == null ? null : authKeys.get(key);
        return sid != null && sessions.containsKey(sid) ? sid : null;
    }

    /** Gives the account a new random password under each of its identifiers, and returns it. */
    public synchronized String resetPassword(User u) {
        String pwd = String.format("%08d", random.nextInt(100000000));
        for (String ident : new ArrayList<>(u.pwdHashes.keySet())) u.pwdHashes.put(ident, pwdHash(ident, pwd));
        if (u.phone != null) u.pwdHashes.put(u.phone, pwdHash(u.phone, pwd));
        return pwd;
    }

    // ---- SMS codes ----

    /** Every SMS sent, "phone: text", oldest first. */
    public final List<String> smsLog = new ArrayList<>();

    /**
     * Only records the text in smsLog and prints it, so no message reaches the phone; the app's
     * server sends the code to the phone by SMS.
     */
    public synchronized void sms(String phone, String text) {
        smsLog.add(phone + ": " + text);
        System.out.println("[server]   SMS to " + phone + ": " + text);
    }

    public synchronized String newSmsCode(String phone, String biztype) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "#" + biztype, code);
        lastCodeByPhone.put(phone, code);
        return code;
    }

    /**
     * Checks a code for the phone; biztype null accepts the last code of any biztype.
     * When consume is set, a matching code is used up.
     */
    public synchronized boolean checkSmsCode(String phone, String biztype, String code, boolean consume) {
        if (phone == null || code == null || code.isEmpty()) return false;
        for (Map.Entry<String, String> e : new ArrayList<>(smsCodes.entrySet())) {
            String key = e.getKey();
            boolean keyMatches = biztype == null ? key.startsWith(phone + "#") : key.equals(phone + "#" + biztype);
            if (keyMatches && e.getValue().equals(code)) {
                if (consume) smsCodes.remove(key);
                return true;
            }
        }
        return false;
    }

    /** The last code "sent" to the phone under any biztype, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastCodeByPhone.get(phone);
    }

    /** The last code "sent" to the phone for the biztype, while still unused, or null. */
    public synchronized String lastSmsCode(String phone, String biztype) {
        return smsCodes.get(phone + "#" + biztype);
    }

    // ---- signed-in devices ----

    /** Ends one session (a device signed out from elsewhere); its auth keys go with it. */
    public synchronized void closeSession(String sid) {
        sessions.remove(sid);
        authKeys.values().removeIf(s -> s.equals(sid));
    }

    // ---- friends ----

    /** Every user, in the order they were made. */
    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }
}
