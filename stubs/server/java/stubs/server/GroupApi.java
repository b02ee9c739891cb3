// Stand-in for the app's HTTP API server, which can't be had here: the group endpoints (create,
// info, members, management), answering from the groups the socket part keeps (ImSocketServer).
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import stubs.server.ImSocketServer.Group;
import stubs.server.ServerState.User;

public class GroupApi {

    private static final Map<ServerState, GroupApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());

    /** The most members a group may have (/sys/grouplimit). */
    public volatile int maxMembers = 200;

    private final ServerState state;

    private GroupApi(ServerState state) {
        this.state = state;
    }

    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        GroupApi api = new GroupApi(state);
        APIS.put(state, api);
        routes.putIfAbsent("/mytio/sys/grouplimit.tio_x", c -> api.limit());
        routes.putIfAbsent("/mytio/chat/createGroup.tio_x", api::create);
    }

    /** The group endpoints of the server that owns this state. */
    public static GroupApi of(ServerState state) {
        return APIS.get(state);
    }

    /** The ids of the groups the user is in (for tests). */
    public List<Long> groupIdsOf(long uid) {
        List<Long> out = new ArrayList<>();
        for (Group g : im().groupsOf(uid)) out.add(g.id);
        return out;
    }

    /** A group's name, or null when there is no such group (for tests). */
    public String groupName(long gid) {
        Group g = im().group(gid);
        return g == null ? null : g.name;
    }

    /** A user's role in a group: 1 owner, 3 manager, 2 member, 0 not in it (for tests). */
    public int role(long gid, long uid) {
        Group g = im().group(gid);
        return g == null || !g.members.contains(uid) ? 0 : g.role(uid);
    }

    private ImSocketServer im() {
        return ImSocketServer.of(state);
    }

    private static List<Long> ids(String list) {
        List<Long> out = new ArrayList<>();
        if (list == null) return out;
        for (String s : list.split(",")) {
            if (!s.trim().isEmpty()) out.add(Long.parseLong(s.trim()));
        }
        return out;
    }

    private Object limit() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("maxNum", maxMembers);
        return d;
    }

    /** The caller creates a group of itself (the owner) and the given users; no name: their nicks. */
    private Object create(ApiHandler.Call c) {
        User u = c.user();
        List<Long> uids = ids(c.need("uidList", "成员"));
        uids.remove(u.id);
        if (uids.isEmpty()) throw new ApiHandler.Fail("请选择群成员 (no members)");
        if (uids.size() + 1 > maxMembers) throw new ApiHandler.Fail("群成员超过上限 (too many members)");
        long[] all = new long[uids.size() + 1];
        all[0] = u.id;
        StringBuilder nicks = new StringBuilder(u.nick);
        for (int i = 0; i < uids.size(); i++) {
            User m = state.userById(uids.get(i));
            if (m == null) throw new ApiHandler.Fail("用户不存在 (no user " + uids.get(i) + ")");
            all[i + 1] = m.id;
            if (i < 2) nicks.append("、").append(m.nick);
        }
        String name = c.p("name") == null || c.p("name").isEmpty() ? nicks.toString() : c.p("name");
        long id = im().createGroup(name, all);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uid", u.id);
        d.put("id", String.valueOf(id));
        d.put("name", name);
        d.put("joinnum", all.length);
        return d;
    }
}
