// Stand-in for the app's HTTP API server, which can't be had here: the state the main screen's
// tabs read (who is whose friend, the site's discovery entries) and the endpoints that answer
// from it. The groups come from the chats the socket part keeps (ImSocketServer).
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Function;

import stubs.server.ServerState.User;

public class HomeApi {

    private static final Map<ServerState, HomeApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());

    /** One entry of the discovery tab. */
    static class Discovery {
        int id;
        String title, description, logo, tag, url;
    }

    private final ServerState state;
    private final Map<String, Function<ApiHandler.Call, Object>> routes;
    private final Map<Long, Set<Long>> friends = new LinkedHashMap<>();
    /** "uid:friend" -> the remark the user gave the friend. */
    private final Map<String, String> remarks = new LinkedHashMap<>();
    private final List<Discovery> discoveries = new ArrayList<>();
    private int nextDiscoveryId = 1;

    private HomeApi(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        this.state = state;
        this.routes = routes;
    }

    /** Adds the routes of the tabs (routes someone else put first are kept). */
    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        HomeApi api = new HomeApi(state, routes);
        APIS.put(state, api);
        routes.putIfAbsent("/mytio/chat/mailList.tio_x", api::mailList);
        routes.putIfAbsent("/mytio/sys/discovery/list.tio_x", c -> api.discoveryList());
        routes.putIfAbsent("/mytio/sys/discovery/status.tio_x", c -> api.discoveryStatus());
    }

    /** The tabs' state of the server that owns this state. */
    public static HomeApi of(ServerState state) {
        return APIS.get(state);
    }

    /** Makes the two users friends of each other. */
    public synchronized void makeFriends(long uid1, long uid2) {
        if (state.userById(uid1) == null || state.userById(uid2) == null || uid1 == uid2)
            throw new IllegalArgumentException("no friendship of " + uid1 + " and " + uid2);
        friends.computeIfAbsent(uid1, k -> new LinkedHashSet<>()).add(uid2);
        friends.computeIfAbsent(uid2, k -> new LinkedHashSet<>()).add(uid1);
    }

    public synchronized boolean areFriends(long uid1, long uid2) {
        return friends.getOrDefault(uid1, Collections.emptySet()).contains(uid2);
    }

    /** Ends the friendship both ways, with the remarks each kept of the other. */
    public synchronized void unfriend(long uid1, long uid2) {
        friends.getOrDefault(uid1, new LinkedHashSet<>()).remove(uid2);
        friends.getOrDefault(uid2, new LinkedHashSet<>()).remove(uid1);
        remarks.remove(uid1 + ":" + uid2);
        remarks.remove(uid2 + ":" + uid1);
    }

    /** The name the user gave the friend, or null. */
    public synchronized String remark(long uid, long friend) {
        return remarks.get(uid + ":" + friend);
    }

    public synchronized void setRemark(long uid, long friend, String remarkname) {
        if (remarkname == null || remarkname.isEmpty()) remarks.remove(uid + ":" + friend);
        else remarks.put(uid + ":" + friend, remarkname);
    }

    /** Adds an entry to the discovery tab; returns its id. */
    public synchronized int addDiscovery(String title, String description, String url, String logo, String tag) {
        Discovery d = new Discovery();
        d.id = nextDiscoveryId++;
        d.title = title;
        d.description = description;
        d.url = url;
        d.logo = logo;
        d.tag = tag;
        discoveries.add(d);
        return d.id;
    }

    /** The catalog letter of a name: its first letter A to Z, else "#". */
    static String chatindex(String name) {
        char c = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static boolean matches(String name, String searchkey) {
        return searchkey == null || searchkey.isEmpty() || (name != null && name.toLowerCase().contains(searchkey.toLowerCase()));
    }

    /** mode "1" the user's friends (fd), "2" groups, anything else both; searchkey filters by name. */
    private Object mailList(ApiHandler.Call c) {
        User u = c.user();
        String mode = c.p("mode");
        String searchkey = c.p("searchkey");
        Map<String, Object> d = new LinkedHashMap<>();
        if (!"2".equals(mode)) d.put("fd", friendsOf(u, searchkey));
        if (!"1".equals(mode)) d.put("group", groupsOf(c, searchkey));
        return d;
    }

    private synchronized List<Map<String, Object>> friendsOf(User u, String searchkey) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (long id : friends.getOrDefault(u.id, Collections.emptySet())) {
            User f = state.userById(id);
            String remark = remarks.get(u.id + ":" + id);
            if (f == null || !(matches(f.nick, searchkey) || remark != null && matches(remark, searchkey))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", f.id);
            row.put("nick", f.nick);
            row.put("remarkname", remark);
            row.put("avatar", f.avatar);
            row.put("chatindex", chatindex(remark != null ? remark : f.nick));
            out.add(row);
        }
        out.sort((a, b) -> shown(a).compareToIgnoreCase(shown(b)));
        return out;
    }

    private static String shown(Map<String, Object> friend) {
        return String.valueOf(friend.get(friend.get("remarkname") != null ? "remarkname" : "nick"));
    }

    /** The groups the user has a group chat (chatmode 2) with, as the chat list names them. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> groupsOf(ApiHandler.Call c, String searchkey) {
        List<Map<String, Object>> out = new ArrayList<>();
        Function<ApiHandler.Call, Object> chatList = routes.get("/mytio/chat/list.tio_x");
        if (chatList == null) return out;
        for (Map<String, Object> chat : (List<Map<String, Object>>) chatList.apply(c)) {
            if (!Integer.valueOf(2).equals(chat.get("chatmode")) || !matches((String) chat.get("name"), searchkey)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("groupid", chat.get("bizid"));
            row.put("name", chat.get("name"));
            row.put("avatar", chat.get("avatar"));
            row.put("joinnum", chat.get("joinnum"));
            ImSocketServer.Group g = ImSocketServer.of(state).group(Long.parseLong(String.valueOf(chat.get("bizid"))));
            row.put("grouprole", g.role(c.user().id));
            out.add(row);
        }
        return out;
    }

    private synchronized Object discoveryList() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Discovery d : discoveries) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", d.id);
            row.put("title", d.title);
            row.put("description", d.description);
            row.put("logo", d.logo);
            row.put("tag", d.tag);
            row.put("url", d.url);
            out.add(row);
        }
        return out;
    }

    /** Whether the discovery tab has anything to show. */
    private synchronized Object discoveryStatus() {
        return !discoveries.isEmpty();
    }
}
