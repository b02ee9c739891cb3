// Stand-in for the app's HTTP API server, which can't be had here: finding users and groups,
// friend requests, the friendship itself (kept with the remarks in HomeApi) and a user's profile.
// Each change of a friendship pushes a 700 notice (user operation) to both users.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubs.server.ApiHandler.Fail;
import stubs.server.ServerState.User;

public class FriendApi {

    /** The 700 notice's operations: the friend's chat is removed (5) or comes (8). */
    static final int OPER_DEL_CHAT = 5, OPER_NEW_CHAT = 8;
    /** Friend request states, as the request list shows them. */
    static final int APPLY_ADDED = 1, APPLY_PENDING = 2, APPLY_IGNORED = 3;

    /** A request from one user to become another's friend. */
    static class Apply {
        int id, status = APPLY_PENDING;
        long fromuid, touid;
        String greet, replytime;
    }

    private final ServerState state;
    private final List<Apply> applies = new ArrayList<>();
    private int nextApplyId = 1;
    /** Rows of one page of /user/search. */
    int pageSize = 20;

    private FriendApi(ServerState state) {
        this.state = state;
    }

    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        FriendApi api = new FriendApi(state);
        routes.putIfAbsent("/mytio/user/search.tio_x", api::search);
        routes.putIfAbsent("/mytio/chat/checkAddFriend.tio_x", api::checkAddFriend);
        routes.putIfAbsent("/mytio/chat/friendApply.tio_x", api::friendApply);
        routes.putIfAbsent("/mytio/chat/applyJoinGroup.tio_x", api::applyJoinGroup);
        routes.putIfAbsent("/mytio/chat/applyList.tio_x", api::applyList);
        routes.putIfAbsent("/mytio/chat/dealApply.tio_x", api::dealApply);
        routes.putIfAbsent("/mytio/friend/ignoreApply.tio_x", api::ignoreApply);
        routes.putIfAbsent("/mytio/chat/isFriend.tio_x", api::isFriend);
        routes.putIfAbsent("/mytio/user/info.tio_x", api::info);
        routes.putIfAbsent("/mytio/chat/delFriend.tio_x", api::delFriend);
        routes.putIfAbsent("/mytio/chat/modifyRemarkname.tio_x", api::modifyRemark);
    }

    private HomeApi home() {
        return HomeApi.of(state);
    }

    private ImSocketServer im() {
        return ImSocketServer.of(state);
    }

    /** The user a parameter names; unknown ids fail. */
    private User other(ApiHandler.Call c, String param) {
        String id = c.need(param, "用户");
        User u = id.matches("\\d{1,18}") ? state.userById(Long.parseLong(id)) : null;
        if (u == null) throw new Fail("用户不存在 (no user " + id + ")");
        return u;
    }

    private static boolean has(String text, String key) {
        return text != null && text.toLowerCase().contains(key.toLowerCase());
    }

    // ---- search ----

    /** Users by nick, login name or id (who allow it), then groups by name or number; paged. */
    private Object search(ApiHandler.Call c) {
        User me = c.user();
        String key = c.need("nick", "关键字");
        int page = Math.max(1, Integer.parseInt(c.p("pageNumber") == null ? "1" : c.p("pageNumber")));
        List<Map<String, Object>> all = new ArrayList<>();
        for (User u : state.users()) {
            if (u.id == me.id || u.searchflag != 1) continue;
            if (!has(u.nick, key) && !key.equals(u.loginname) && !key.equals(String.valueOf(u.id))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", u.id);
            row.put("chatmode", 1);
            row.put("nick", u.nick);
            row.put("avatar", u.avatar);
            row.put("status", home().areFriends(me.id, u.id) ? 1 : 2);
            all.add(row);
        }
        for (ImSocketServer.Group g : im().groups()) {
            if (!has(g.name, key) && !key.equals(g.groupno) && !key.equals(String.valueOf(g.id))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", g.id);
            row.put("chatmode", 2);
            row.put("joinmode", g.flags.get("joinmode"));
            row.put("groupno", g.groupno);
            row.put("nick", g.name);
            row.put("avatar", g.avatar);
            row.put("status", g.members.contains(me.id) ? 1 : 2);
            all.add(row);
        }
        int totalPage = Math.max(1, (all.size() + pageSize - 1) / pageSize);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("totalRow", all.size());
        d.put("totalPage", totalPage);
        d.put("pageNumber", page);
        d.put("pageSize", pageSize);
        d.put("firstPage", page == 1);
        d.put("lastPage", page >= totalPage);
        d.put("list", all.subList(Math.min(all.size(), (page - 1) * pageSize), Math.min(all.size(), page * pageSize)));
        return d;
    }

    // ---- friend requests ----

    /** Fails when the user can't be asked; else whether the user checks requests (1) or not (2). */
    private Object checkAddFriend(ApiHandler.Call c) {
        User me = c.user(), to = other(c, "touid");
        if (to.id == me.id) throw new Fail("不能添加自己为好友 (that is you)");
        if (home().areFriends(me.id, to.id)) throw new Fail("对方已是您的好友 (already friends)");
        return to.fdvalidtype;
    }

    /**
     * A user who takes friends without checking (fdvalidtype 2) is a friend at once (no data);
     * else the request waits for the user's answer (one pending request a pair).
     */
    private synchronized Object friendApply(ApiHandler.Call c) {
        checkAddFriend(c);
        User me = c.user(), to = other(c, "touid");
        if (to.fdvalidtype == 2) {
            befriend(me, to, null);
            return null;
        }
        Apply a = null;
        for (Apply x : applies) if (x.fromuid == me.id && x.touid == to.id && x.status == APPLY_PENDING) a = x;
        if (a == null) {
            a = new Apply();
            a.id = nextApplyId++;
            a.fromuid = me.id;
            a.touid = to.id;
            applies.add(a);
        }
        a.greet = c.p("greet");
        a.replytime = ServerState.now();
        return applyRow(a);
    }

    private Map<String, Object> applyRow(Apply a) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", a.id);
        d.put("fromuid", a.fromuid);
        d.put("touid", a.touid);
        d.put("status", a.status);
        d.put("greet", a.greet);
        d.put("replytime", a.replytime);
        d.put("autoflag", 2);
        return d;
    }

    /** The requests to the user, newest first, each with its sender. */
    private synchronized Object applyList(ApiHandler.Call c) {
        User me = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = applies.size() - 1; i >= 0; i--) {
            Apply a = applies.get(i);
            User from = state.userById(a.fromuid);
            if (a.touid != me.id || from == null) continue;
            Map<String, Object> row = applyRow(a);
            row.put("uid", from.id);
            row.put("nick", from.nick);
            row.put("avatar", from.avatar);
            out.add(row);
        }
        return out;
    }

    private Apply myApply(ApiHandler.Call c, String id) {
        for (Apply a : applies) if (String.valueOf(a.id).equals(id) && a.touid == c.user().id) return a;
        throw new Fail("申请不存在 (no request " + id + ")");
    }

    /** Accepts a request: the two are friends, the accepting user names the new friend. */
    private synchronized Object dealApply(ApiHandler.Call c) {
        Apply a = myApply(c, c.need("applyid", "申请"));
        if (a.status != APPLY_PENDING) throw new Fail("该申请已处理 (already answered)");
        User me = c.user(), from = state.userById(a.fromuid);
        if (from == null) throw new Fail("用户不存在 (the sender is gone)");
        a.status = APPLY_ADDED;
        befriend(me, from, c.p("remarkname"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", String.valueOf(a.id));
        d.put("uid", me.id);
        d.put("frienduid", from.id);
        d.put("remarkname", home().remark(me.id, from.id));
        return d;
    }

    private synchronized Object ignoreApply(ApiHandler.Call c) {
        for (String id : c.need("applyid", "申请").split(",")) {
            Apply a = myApply(c, id.trim());
            if (a.status == APPLY_PENDING) a.status = APPLY_IGNORED;
        }
        return null;
    }

    /** Makes the two friends with a chat each, and tells both (700, the new chat). */
    private void befriend(User me, User other, String remarkname) {
        home().makeFriends(me.id, other.id);
        home().setRemark(me.id, other.id, remarkname);
        for (Apply a : applies) {
            boolean pair = a.fromuid == me.id && a.touid == other.id || a.fromuid == other.id && a.touid == me.id;
            if (pair && a.status == APPLY_PENDING) a.status = APPLY_ADDED;
        }
        notifyChat(me, other);
        notifyChat(other, me);
    }

    private void notifyChat(User u, User peer) {
        Map<String, Object> chat = im().friendChat(u.id, peer.id);
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("oper", OPER_NEW_CHAT);
        n.put("uid", peer.id);
        n.put("chatlinkid", chat.get("id"));
        n.put("chatmode", 1);
        n.put("chatItems", chat);
        im().notify(u.id, 700, n);
    }

    /** Ends the friendship: both lose their chat of it (700). */
    private Object delFriend(ApiHandler.Call c) {
        User me = c.user(), other = other(c, "touid");
        if (!home().areFriends(me.id, other.id)) throw new Fail("对方不是您的好友 (not friends)");
        if (me.permission.getOrDefault("deleteFriend", 1) != 1) throw new Fail("无权删除好友 (not allowed)");
        home().unfriend(me.id, other.id);
        for (User[] pair : new User[][]{{me, other}, {other, me}}) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("oper", OPER_DEL_CHAT);
            n.put("uid", pair[1].id);
            n.put("chatlinkid", im().dropFriendChat(pair[0].id, pair[1].id));
            n.put("chatmode", 1);
            im().notify(pair[0].id, 700, n);
        }
        return "ok";
    }

    private Object modifyRemark(ApiHandler.Call c) {
        User me = c.user(), friend = other(c, "frienduid");
        if (!home().areFriends(me.id, friend.id)) throw new Fail("对方不是您的好友 (not friends)");
        home().setRemark(me.id, friend.id, c.p("remarkname"));
        return null;
    }

    /** 1 for a friend (and for oneself, whose own profile is a friend's), else 0. */
    private Object isFriend(ApiHandler.Call c) {
        User me = c.user(), other = other(c, "touid");
        return me.id == other.id || home().areFriends(me.id, other.id) ? 1 : 0;
    }

    /** A user's profile; the remark is the asking user's name for a friend. */
    private Object info(ApiHandler.Call c) {
        User me = c.user(), u = other(c, "uid");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", u.id);
        d.put("nick", u.nick);
        d.put("loginname", u.loginname);
        d.put("avatar", u.avatar);
        d.put("sign", u.sign);
        d.put("sex", u.sex);
        d.put("remarkname", home().remark(me.id, u.id));
        d.put("roles", u.roles);
        return d;
    }

    // ---- groups ----

    /**
     * Joins a group at once ("2"), or, when the group reviews who joins (joinmode 1), keeps the
     * request in the group's join requests, for its managers ("1").
     */
    private synchronized Object applyJoinGroup(ApiHandler.Call c) {
        User me = c.user();
        String gid = c.p("groupid");
        ImSocketServer.Group g = null;
        for (ImSocketServer.Group x : im().groups()) {
            if (String.valueOf(x.id).equals(gid) || x.groupno != null && x.groupno.equals(c.p("groupno"))) g = x;
        }
        if (g == null) throw new Fail("群不存在 (no such group)");
        if (g.members.contains(me.id)) throw new Fail("您已在群中 (already a member)");
        if (g.flags.get("joinmode") == 1) {
            GroupApi.of(state).apply(g.id, me.id, me.id, c.p("applymsg"));
            return "1";
        }
        im().addMembers(g, java.util.Collections.singletonList(me.id));
        return "2";
    }
}
