// Stand-in for the app's HTTP API server, which can't be had here: the current user's own
// profile and settings (nick, signature, sex, avatar, who may add me, searchable), signed-in
// devices, the app's version record and the caller's address, answered from the server's state.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import stubs.server.ServerState.User;

public class ProfileApi {

    /** A signed-in device: the session a log-in opened, with the device's id and name. */
    static class Device {
        int id;
        String sid, deviceid, devicename, logintime;
        long uid;
    }

    /** The app's newest published version: what /sys/version compares the caller's with. */
    static class Version {
        String versionName, updateInfo, downloadPath, manualUrl;
        int updateType;
    }

    private static final Map<ServerState, Version> VERSIONS = Collections.synchronizedMap(new WeakHashMap<>());

    /** Publishes a new version of the app; updateType 1 normal, 2 forced, 3 optional. */
    public static void publishVersion(ServerState state, String versionName, int updateType, String updateInfo, String downloadPath) {
        Version v = new Version();
        v.versionName = versionName;
        v.updateType = updateType;
        v.updateInfo = updateInfo;
        v.downloadPath = downloadPath;
        v.manualUrl = downloadPath;
        VERSIONS.put(state, v);
    }

    /** Compares dotted version numbers ("1.10" is newer than "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** updateStatus 1 when a newer version than the caller's is published, else 2. */
    private static Object version(ServerState state, ApiHandler.Call c) {
        String mine = c.need("version", "版本号");
        Version v = VERSIONS.get(state);
        Map<String, Object> d = new LinkedHashMap<>();
        boolean newer = v != null && compareVersions(v.versionName, mine) > 0;
        d.put("updateStatus", newer ? 1 : 2);
        d.put("versionName", newer ? v.versionName : mine);
        if (newer) {
            d.put("updateType", v.updateType);
            d.put("updateInfo", v.updateInfo);
            d.put("downloadPath", v.downloadPath);
            d.put("manualUrl", v.manualUrl);
        }
        return d;
    }

    private static final Map<ServerState, List<Device>> DEVICES = Collections.synchronizedMap(new WeakHashMap<>());

    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        routes.putIfAbsent("/mytio/user/updateNick.tio_x", c -> update(state, c, u -> u.nick = need(c, "nick", "昵称")));
        routes.putIfAbsent("/mytio/user/updatSign.tio_x", c -> update(state, c, u -> u.sign = c.p("sign")));
        routes.putIfAbsent("/mytio/user/updatSex.tio_x", c -> update(state, c, u -> u.sex = oneOf(c, "sex", 1, 3)));
        routes.putIfAbsent("/mytio/user/updatValid.tio_x", c -> update(state, c, u -> u.fdvalidtype = oneOf(c, "fdvalidtype", 1, 2)));
        routes.putIfAbsent("/mytio/user/updatSearchFlag.tio_x", c -> update(state, c, u -> u.searchflag = oneOf(c, "searchflag", 1, 2)));
        routes.putIfAbsent("/mytio/user/updateAvatar.tio_x", c -> update(state, c, u -> u.avatar = avatar(c, u)));
        List<Device> devices = new ArrayList<>();
        DEVICES.put(state, devices);
        for (String login : new String[]{"/mytio/login.tio_x", "/mytio/login/autoRegister.tio_x"}) {
            Function<ApiHandler.Call, Object> route = routes.get(login);
            if (route != null) routes.put(login, c -> signedIn(state, devices, c, route.apply(c)));
        }
        routes.putIfAbsent("/mytio/user/deviceList.tio_x", c -> deviceList(state, devices, c));
        routes.putIfAbsent("/mytio/user/deviceDel.tio_x", c -> deviceDel(state, devices, c));
        routes.putIfAbsent("/mytio/sys/version.tio_x", c -> version(state, c));
        // The public-IP lookup's outside host, which the app sends here (outside_http_via_server).
        routes.putIfAbsent("/json", c -> Map.of("ip", c.ex.getRemoteAddress().getAddress().getHostAddress()));
    }

    /** Keeps the device a log-in came from (its deviceid and devicename headers). */
    private static Object signedIn(ServerState state, List<Device> devices, ApiHandler.Call c, Object reply) {
        User u = state.sessionUser(c.sessionId);
        if (u == null) return reply;
        Device d = new Device();
        String name = c.ex.getRequestHeaders().getFirst("devicename");
        synchronized (devices) {
            d.id = devices.isEmpty() ? 1 : devices.get(devices.size() - 1).id + 1;
            d.sid = c.sessionId;
            d.uid = u.id;
            d.deviceid = c.ex.getRequestHeaders().getFirst("deviceid");
            d.devicename = name != null ? name : c.ex.getRequestHeaders().getFirst("User-Agent");
            d.logintime = ServerState.now();
            devices.add(d);
        }
        return reply;
    }

    /** The user's devices whose session is still open, this one first. */
    private static Object deviceList(ServerState state, List<Device> devices, ApiHandler.Call c) {
        User u = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (devices) {
            for (Device d : devices) {
                if (d.uid != u.id || state.sessionUser(d.sid) != u) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(d.id));
                row.put("deviceid", d.deviceid);
                row.put("devicename", d.devicename);
                row.put("logintime", d.logintime);
                out.add(d.sid.equals(c.sessionId) ? 0 : out.size(), row);
            }
        }
        return out;
    }

    /** Signs one of the user's other devices out. */
    private static Object deviceDel(ServerState state, List<Device> devices, ApiHandler.Call c) {
        User u = c.user();
        String id = c.need("id", "设备");
        synchronized (devices) {
            for (Device d : devices) {
                if (d.uid != u.id || !String.valueOf(d.id).equals(id)) continue;
                if (d.sid.equals(c.sessionId)) throw new ApiHandler.Fail("不能删除当前设备 (this is the current device)");
                state.closeSession(d.sid);
                devices.remove(d);
                c.msg = "删除成功";
                return null;
            }
        }
        throw new ApiHandler.Fail("设备不存在 (no such device)");
    }

    /** Applies a change to the logged-in user under the state's lock. */
    private static Object update(ServerState state, ApiHandler.Call c, java.util.function.Consumer<User> change) {
        User u = c.user();
        synchronized (state) {
            change.accept(u);
            u.updatetime = ServerState.now();
        }
        c.msg = "修改成功";
        return null;
    }

    private static String need(ApiHandler.Call c, String name, String what) {
        String v = c.need(name, what);
        if (v.length() > 32) throw new ApiHandler.Fail(what + "过长 (" + name + " is longer than 32)");
        return v;
    }

    private static int oneOf(ApiHandler.Call c, String name, int min, int max) {
        String v = c.need(name, name);
        int n = v.matches("\\d{1,2}") ? Integer.parseInt(v) : -1;
        if (n < min || n > max) throw new ApiHandler.Fail("参数错误 (" + name + " must be " + min + ".." + max + ")");
        return n;
    }

    /** The multipart part "uploadFile": its name and size make the new avatar's path. */
    private static String avatar(ApiHandler.Call c, User u) {
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        int part = body.indexOf("name=\"uploadFile\"");
        if (part < 0) throw new ApiHandler.Fail("请选择图片 (uploadFile is required)");
        int nameAt = body.indexOf("filename=\"", part);
        String file = nameAt < 0 ? "avatar" : body.substring(nameAt + 10, body.indexOf('"', nameAt + 10));
        int start = body.indexOf("\r\n\r\n", part) + 4;
        int end = body.indexOf("\r\n--", start);
        if (start < 4 || end <= start) throw new ApiHandler.Fail("图片为空 (empty uploadFile)");
        // Only a path is made from the part's byte count and file name; the image bytes are not
        // kept or served, whereas the app's server stores the uploaded avatar.
        return "/avatar/" + u.id + "/" + (end - start) + "-" + file;
    }
}
