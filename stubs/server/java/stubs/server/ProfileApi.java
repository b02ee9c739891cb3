// Stand-in for the app's HTTP API server, which can't be had here: the current user's own
// profile and settings (nick, signature, sex, avatar, who may add me, searchable), signed-in
// devices, the app's version record and the caller's address, answered from the server's state.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Function;

import stubs.server.ServerState.User;

public class ProfileApi {

    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        routes.putIfAbsent("/mytio/user/updateNick.tio_x", c -> update(state, c, u -> u.nick = need(c, "nick", "昵称")));
        routes.putIfAbsent("/mytio/user/updatSign.tio_x", c -> update(state, c, u -> u.sign = c.p("sign")));
        routes.putIfAbsent("/mytio/user/updatSex.tio_x", c -> update(state, c, u -> u.sex = oneOf(c, "sex", 1, 3)));
        routes.putIfAbsent("/mytio/user/updatValid.tio_x", c -> update(state, c, u -> u.fdvalidtype = oneOf(c, "fdvalidtype", 1, 2)));
        routes.putIfAbsent("/mytio/user/updatSearchFlag.tio_x", c -> update(state, c, u -> u.searchflag = oneOf(c, "searchflag", 1, 2)));
        routes.putIfAbsent("/mytio/user/updateAvatar.tio_x", c -> update(state, c, u -> u.avatar = avatar(c, u)));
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
        return "/avatar/" + u.id + "/" + (end - start) + "-" + file;
    }
}
