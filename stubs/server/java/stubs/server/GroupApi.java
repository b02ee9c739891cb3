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
import stubs.server.ImSocketServer.Message;
import stubs.server.ServerState.User;

public class GroupApi {

    /** A request that a user joins a group (status 1 waiting, 2 agreed, 3 refused). */
    static class Apply {
        long id, uid, operuid;
        String msg, time;
        int status = 1;
    }

    private long nextApplyId = 1;

    private static final Map<ServerState, GroupApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());

    /** The most members a group may have (/sys/grouplimit). */
    public volatile int maxMembers = 200;

    private final ServerState state;
    private final Map<String, Function<ApiHandler.Call, Object>> routes;

    private GroupApi(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        this.state = state;
        this.routes = routes;
    }

    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        GroupApi api = new GroupApi(state, routes);
        APIS.put(state, api);
        routes.putIfAbsent("/mytio/sys/grouplimit.tio_x", c -> api.limit());
        routes.putIfAbsent("/mytio/chat/createGroup.tio_x", api::create);
        routes.putIfAbsent("/mytio/chat/group.tio_x", api::info);
        routes.putIfAbsent("/mytio/chat/groupUserList.tio_x", api::userList);
        routes.putIfAbsent("/mytio/chat/groupOper.tio_x", api::oper);
        routes.putIfAbsent("/mytio/group/modifyGroupno.tio_x", api::modifyGroupno);
        routes.putIfAbsent("/mytio/group/modifyName.tio_x", api::modifyName);
        routes.putIfAbsent("/mytio/group/modifyNick.tio_x", api::modifyNick);
        routes.putIfAbsent("/mytio/chat/leaveGroup.tio_x", api::leave);
        routes.putIfAbsent("/mytio/chat/delGroup.tio_x", api::delete);
        routes.putIfAbsent("/mytio/group/manager.tio_x", api::manager);
        routes.putIfAbsent("/mytio/chat/kickGroup.tio_x", api::kick);
        routes.putIfAbsent("/mytio/chat/applyGroupFdList.tio_x", api::inviteList);
        routes.putIfAbsent("/mytio/chat/joinGroup.tio_x", api::invite);
        routes.putIfAbsent("/mytio/chat/changeOwner.tio_x", api::changeOwner);
        String[][] flags = {{"modifyApply", "applyflag"}, {"modifyAtflag", "atflag"}, {"modifyFriendflag", "friendflag"},
                {"modifyMemberflag", "memberflag"}, {"modifyJoinmode", "joinmode"}, {"modifyRoleflag", "roleflag"},
                {"modifyLeavenoticeflag", "leavenoticeflag"}, {"modifyNickflag", "nickflag"}, {"modifyScreenshotflag", "screenshotflag"}};
        for (String[] f : flags) routes.putIfAbsent("/mytio/group/" + f[0] + ".tio_x", c -> api.setFlag(c, f[1]));
        routes.putIfAbsent("/mytio/chat/forbidden.tio_x", api::forbid);
        routes.putIfAbsent("/mytio/chat/forbiddenUserList.tio_x", api::forbiddenList);
        routes.putIfAbsent("/mytio/chat/forbiddenFlag.tio_x", api::forbiddenFlag);
        routes.putIfAbsent("/mytio/chat/groupApplyList.tio_x", api::applyList);
        routes.putIfAbsent("/mytio/chat/dealGroupApply.tio_x", api::dealApply);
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

    // ---- one group ----

    /** The group of the groupid parameter, which the caller must be a member of. */
    private Group group(ApiHandler.Call c) {
        String id = c.need("groupid", "群id");
        Group g = id.matches("\\d+") ? im().group(Long.parseLong(id)) : null;
        if (g == null) throw new ApiHandler.Fail("群不存在 (no group " + id + ")");
        if (!g.members.contains(c.user().id)) throw new ApiHandler.Fail("你不是该群成员 (not a member)");
        return g;
    }

    /** As group(c), for the owner or a manager only. */
    private Group managed(ApiHandler.Call c) {
        Group g = group(c);
        if (g.role(c.user().id) == 2) throw new ApiHandler.Fail("没有权限 (owner or manager only)");
        return g;
    }

    private Object info(ApiHandler.Call c) {
        User u = c.user();
        Group g = group(c);
        Map<String, Object> group = new LinkedHashMap<>();
        synchronized (im()) {
            group.put("id", String.valueOf(g.id));
            group.put("name", g.name);
            group.put("avatar", g.avatar);
            group.put("intro", g.intro);
            group.put("notice", g.notice);
            group.put("joinnum", g.members.size());
            group.put("uid", g.owner);
            group.put("groupno", g.groupno);
            group.put("groupnoflag", g.groupnoflag);
            group.putAll(g.flags);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("group", group);
        if ("1".equals(c.p("userflag"))) {
            Map<String, Object> gu = new LinkedHashMap<>();
            gu.put("uid", u.id);
            gu.put("groupnick", g.nicks.get(u.id));
            gu.put("grouprole", g.role(u.id));
            gu.put("msgfreeflag", g.msgfree.contains(u.id) ? 1 : 2);
            gu.put("topflag", g.pinned.contains(u.id) ? 1 : 2);
            d.put("groupuser", gu);
        }
        return d;
    }

    /** Page size of the member list. */
    static final int PAGE_SIZE = 20;

    /** A page of the members, the owner first, then the managers; searchkey filters by nick. */
    private Object userList(ApiHandler.Call c) {
        Group g = group(c);
        String key = c.p("searchkey");
        int page = c.p("pageNumber") == null || c.p("pageNumber").isEmpty() ? 1 : Integer.parseInt(c.p("pageNumber"));
        List<User> all = new ArrayList<>();
        synchronized (im()) {
            for (long uid : g.members) {
                User m = state.userById(uid);
                if (m != null && (key == null || key.isEmpty() || m.nick.toLowerCase().contains(key.toLowerCase()))) all.add(m);
            }
        }
        all.sort((a, b) -> Integer.compare(rank(g.role(a.id)), rank(g.role(b.id))));
        List<Map<String, Object>> list = new ArrayList<>();
        for (User m : all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", m.id);
            row.put("nick", m.nick);
            row.put("avatar", m.avatar);
            row.put("grouprole", g.role(m.id));
            list.add(row);
        }
        int pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", list);
        d.put("pageNumber", page);
        d.put("pageSize", PAGE_SIZE);
        d.put("totalRow", all.size());
        d.put("totalPage", pages);
        d.put("firstPage", page == 1);
        d.put("lastPage", page >= pages);
        return d;
    }

    private static int rank(int role) {
        return role == 1 ? 0 : role == 3 ? 1 : 2;
    }

    /**
     * The caller's own operations: clear its record (its history then starts after it), pin or
     * unpin, do-not-disturb on or off.
     */
    private Object oper(ApiHandler.Call c) {
        User u = c.user();
        Group g = group(c);
        String oper = c.need("oper", "oper");
        synchronized (im()) {
            switch (oper) {
                case "clear":
                    for (Message m : im().messages) if (m.chatmode == 2 && m.to == g.id) m.hiddenFor.add(u.id);
                    break;
                case "top": case "untop":
                    if (oper.equals("top")) g.pinned.add(u.id); else g.pinned.remove(u.id);
                    Map<String, Object> n = new LinkedHashMap<>();
                    n.put("oper", oper.equals("top") ? 21 : 22);
                    n.put("chatlinkid", im().chatId(g, u.id));
                    n.put("operbizdata", "{\"toptime\":\"" + ServerState.now() + "\"}");
                    im().notify(u.id, 700, n);
                    break;
                case "msgfree": case "msgon":
                    if (oper.equals("msgfree")) g.msgfree.add(u.id); else g.msgfree.remove(u.id);
                    break;
                default:
                    throw new ApiHandler.Fail("未知操作 (unknown oper " + oper + ")");
            }
        }
        return "ok";
    }

    private Object modifyGroupno(ApiHandler.Call c) {
        Group g = managed(c);
        String no = c.need("groupno", "群号");
        if (!no.matches("\\d{4,12}")) throw new ApiHandler.Fail("群号须为4到12位数字 (groupno must be 4 to 12 digits)");
        synchronized (im()) {
            for (Group other : im().groups()) {
                if (other != g && no.equals(other.groupno)) throw new ApiHandler.Fail("群号已被使用 (groupno taken)");
            }
            g.groupno = no;
            if ("1".equals(c.p("groupnoflag")) || "2".equals(c.p("groupnoflag"))) g.groupnoflag = Integer.parseInt(c.p("groupnoflag"));
        }
        return "ok";
    }

    private Object modifyName(ApiHandler.Call c) {
        Group g = managed(c);
        String name = c.need("name", "群名称");
        synchronized (im()) {
            g.name = name;
            im().groupChanged(g, 2);
        }
        return "ok";
    }

    private Object modifyNick(ApiHandler.Call c) {
        User u = c.user();
        Group g = group(c);
        synchronized (im()) {
            g.nicks.put(u.id, c.need("nick", "群昵称"));
        }
        return "ok";
    }

    /** The caller leaves; the owner must transfer or dissolve the group instead. */
    private Object leave(ApiHandler.Call c) {
        User u = c.user();
        Group g = group(c);
        if (g.owner == u.id) throw new ApiHandler.Fail("群主不能退群，请先转让群主或解散该群 (the owner cannot leave)");
        GroupChatApi.of(state).leave(g.id, u.id, u.id);
        return "ok";
    }

    /** The owner dissolves the group: every member's chat of it goes. */
    private Object delete(ApiHandler.Call c) {
        User u = c.user();
        Group g = group(c);
        if (g.owner != u.id) throw new ApiHandler.Fail("只有群主可以解散该群 (owner only)");
        im().deleteGroup(g);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("state", "ok");
        d.put("data", String.valueOf(g.id));
        return d;
    }

    /** The owner makes a member a manager (grouprole 3) or a manager a member again (2). */
    private Object manager(ApiHandler.Call c) {
        Group g = group(c);
        if (g.owner != c.user().id) throw new ApiHandler.Fail("只有群主可以设置管理员 (owner only)");
        long uid = Long.parseLong(c.need("uid", "uid"));
        String role = c.need("grouprole", "grouprole");
        synchronized (im()) {
            if (!g.members.contains(uid) || uid == g.owner) throw new ApiHandler.Fail("该用户不是群成员 (not a member)");
            if (role.equals("3")) g.managers.add(uid); else g.managers.remove(uid);
        }
        return "ok";
    }

    /** The owner or a manager removes members; a manager only ordinary ones. */
    private Object kick(ApiHandler.Call c) {
        User u = c.user();
        Group g = managed(c);
        List<Long> uids = ids(c.need("uids", "成员"));
        for (long uid : uids) {
            if (!g.members.contains(uid)) throw new ApiHandler.Fail("该用户不是群成员 (not a member)");
            if (uid == u.id || g.role(uid) == 1 || (g.role(uid) == 3 && g.owner != u.id))
                throw new ApiHandler.Fail("不能移出该成员 (cannot remove " + uid + ")");
        }
        for (long uid : uids) GroupChatApi.of(state).leave(g.id, uid, u.id);
        return "ok";
    }

    /** The caller's friends (from the mail list, by its searchkey) who are not in the group. */
    @SuppressWarnings("unchecked")
    private Object inviteList(ApiHandler.Call c) {
        Group g = group(c);
        Map<String, Object> mail = (Map<String, Object>) routes.get("/mytio/chat/mailList.tio_x").apply(c);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : (List<Map<String, Object>>) mail.get("fd")) {
            if (!g.members.contains(((Number) f.get("uid")).longValue())) out.add(f);
        }
        return out;
    }

    /** Adds users to the group: the owner and managers may, members while invites are allowed. */
    private Object invite(ApiHandler.Call c) {
        Group g = group(c);
        if (g.role(c.user().id) == 2 && g.flags.get("applyflag") != 1) throw new ApiHandler.Fail("群主已关闭成员邀请 (members may not invite)");
        List<Long> uids = ids(c.need("uids", "成员"));
        if (g.members.size() + uids.size() > maxMembers) throw new ApiHandler.Fail("群成员超过上限 (too many members)");
        for (long uid : uids) {
            if (state.userById(uid) == null) throw new ApiHandler.Fail("用户不存在 (no user " + uid + ")");
        }
        if (g.role(c.user().id) == 2 && g.flags.get("joinmode") == 1) {
            for (long uid : uids) apply(g.id, uid, c.user().id, c.user().nick + "邀请入群");
            c.msg = "已提交，等待群主或管理员审核";
            return "ok";
        }
        im().addMembers(g, uids);
        return "ok";
    }

    /** The owner hands the group to another member and becomes a member. */
    private Object changeOwner(ApiHandler.Call c) {
        Group g = group(c);
        if (g.owner != c.user().id) throw new ApiHandler.Fail("只有群主可以转让该群 (owner only)");
        long uid = Long.parseLong(c.need("otheruid", "新群主"));
        synchronized (im()) {
            if (!g.members.contains(uid) || uid == g.owner) throw new ApiHandler.Fail("该用户不是群成员 (not a member)");
            g.managers.remove(uid);
            g.owner = uid;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("state", "ok");
        d.put("data", String.valueOf(uid));
        return d;
    }

    // ---- management ----

    /** The owner or a manager turns a switch of the group on ("1") or off (anything else). */
    private Object setFlag(ApiHandler.Call c, String flag) {
        Group g = managed(c);
        synchronized (im()) {
            g.flags.put(flag, "1".equals(c.need(flag, flag)) ? 1 : 2);
        }
        return "ok";
    }

    /**
     * Mutes (oper 1) or unmutes (oper 2): mode 2 the whole group, mode 1 a member for duration
     * seconds, mode 3 a member for long. The owner and managers are never muted.
     */
    private Object forbid(ApiHandler.Call c) {
        Group g = managed(c);
        String mode = c.need("mode", "mode");
        boolean on = "1".equals(c.need("oper", "oper"));
        synchronized (im()) {
            if (mode.equals("2")) {
                g.flags.put("forbiddenflag", on ? 1 : 2);
                return new LinkedHashMap<>();
            }
            long uid = Long.parseLong(c.need("uid", "uid"));
            if (!g.members.contains(uid)) throw new ApiHandler.Fail("该用户不是群成员 (not a member)");
            if (g.role(uid) != 2) throw new ApiHandler.Fail("不能禁言群主或管理员 (owner and managers cannot be muted)");
            if (!on) g.muted.remove(uid);
            else if (mode.equals("1")) g.muted.put(uid, new long[]{1, Long.parseLong(c.need("duration", "时长"))});
            else if (mode.equals("3")) g.muted.put(uid, new long[]{3, 0});
            else throw new ApiHandler.Fail("未知禁言方式 (unknown mode " + mode + ")");
        }
        return new LinkedHashMap<>();
    }

    /** A page of the muted members; searchkey filters by nick. */
    private Object forbiddenList(ApiHandler.Call c) {
        Group g = group(c);
        String key = c.p("searchkey");
        int page = c.p("pageNumber") == null || c.p("pageNumber").isEmpty() ? 1 : Integer.parseInt(c.p("pageNumber"));
        List<Map<String, Object>> all = new ArrayList<>();
        synchronized (im()) {
            for (Map.Entry<Long, long[]> e : g.muted.entrySet()) {
                User m = state.userById(e.getKey());
                if (m == null || (key != null && !key.isEmpty() && !m.nick.toLowerCase().contains(key.toLowerCase()))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", String.valueOf(m.id));
                row.put("nick", m.nick);
                row.put("avatar", m.avatar);
                row.put("loginname", m.loginname);
                row.put("mode", e.getValue()[0]);
                row.put("duration", e.getValue()[1]);
                all.add(row);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE)));
        d.put("totalRow", all.size());
        d.put("lastPage", page * PAGE_SIZE >= all.size());
        return d;
    }

    private Object forbiddenFlag(ApiHandler.Call c) {
        Group g = group(c);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("flag", g.muted.containsKey(Long.parseLong(c.need("uid", "uid"))) ? 1 : 2);
        return d;
    }

    /** Mutes a member: mode 1 for the seconds, 3 long-term (for tests). */
    public void mute(long gid, long uid, int mode, long seconds) {
        synchronized (im()) {
            im().group(gid).muted.put(uid, new long[]{mode, seconds});
        }
    }

    /** Whether the member is muted (for tests). */
    public boolean muted(long gid, long uid) {
        Group g = im().group(gid);
        return g != null && g.muted.containsKey(uid);
    }

    /** A switch of the group by its field name: 1 on, 2 off (for tests). */
    public int flag(long gid, String flag) {
        return im().group(gid).flags.get(flag);
    }

    // ---- join requests ----

    /** Records a request that the user joins the group; returns its id (also for tests). */
    public synchronized long apply(long gid, long uid, long operuid, String msg) {
        Apply a = new Apply();
        a.id = nextApplyId++;
        a.uid = uid;
        a.operuid = operuid;
        a.msg = msg;
        a.time = ServerState.now();
        synchronized (im()) {
            im().group(gid).applies.add(a);
        }
        GroupChatApi.of(state).applyMessage(gid, a.id, uid, msg);
        return a.id;
    }

    /** A page of the group's join requests, newest first, for the owner and managers. */
    private Object applyList(ApiHandler.Call c) {
        Group g = managed(c);
        int page = c.p("pageNumber") == null || c.p("pageNumber").isEmpty() ? 1 : Integer.parseInt(c.p("pageNumber"));
        List<Map<String, Object>> all = new ArrayList<>();
        synchronized (im()) {
            for (int i = g.applies.size() - 1; i >= 0; i--) {
                Apply a = g.applies.get(i);
                User u = state.userById(a.uid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(a.id));
                row.put("nick", u == null ? null : u.nick);
                row.put("avatar", u == null ? null : u.avatar);
                row.put("applymsg", a.msg);
                row.put("createtime", a.time);
                row.put("status", String.valueOf(a.status));
                row.put("operuid", String.valueOf(a.operuid));
                row.put("applytype", a.operuid == a.uid ? "1" : "2");
                all.add(row);
            }
        }
        int pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE)));
        d.put("pageNumber", page);
        d.put("pageSize", PAGE_SIZE);
        d.put("totalRow", all.size());
        d.put("totalPage", pages);
        d.put("firstPage", page == 1);
        d.put("lastPage", page >= pages);
        return d;
    }

    /** The owner or a manager agrees (the user joins) or refuses a waiting request. */
    private Object dealApply(ApiHandler.Call c) {
        User u = c.user();
        String aid = c.need("aid", "申请id");
        for (Group g : im().groupsOf(u.id)) {
            for (Apply a : g.applies) {
                if (!String.valueOf(a.id).equals(aid)) continue;
                if (g.role(u.id) == 2) throw new ApiHandler.Fail("没有权限 (owner or manager only)");
                if (a.status != 1) throw new ApiHandler.Fail("该申请已处理 (already dealt with)");
                boolean reject = "true".equals(c.p("reject"));
                a.status = reject ? 3 : 2;
                if (!reject) im().addMembers(g, List.of(a.uid));
                return new LinkedHashMap<>();
            }
        }
        throw new ApiHandler.Fail("申请不存在 (no request " + aid + ")");
    }
}
