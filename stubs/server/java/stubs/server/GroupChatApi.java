// Stand-in for the group chat side of the app's IM server: over ImSocketServer's group model it
// activates a member's group chat, sends texts (with the members they mention and the message they
// quote) to every member as a 607 notice, answers history pages (647/648) and the pinned messages
// (651/652) of a group chat, withdraws (with a tip in the chat) and pins group messages, and tells
// the other members when one leaves or is removed (a tip in the chat; the one removed gets the 750
// notice).
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import stubs.server.ImSocketServer.Chat;
import stubs.server.ImSocketServer.Group;
import stubs.server.ImSocketServer.Message;
import stubs.server.ServerState.User;

public class GroupChatApi {

    static final short GROUP_CHAT_REQ = 606, GROUP_MSG_REQ = 647, GROUP_MSG_RESP = 648;

    private static final Map<ServerState, GroupChatApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());

    private final ServerState state;
    /** The members each group message mentions (ids joined by commas, or "all"), by message id. */
    private final Map<Long, String> ats = new LinkedHashMap<>();
    /** The join request a message shows (InnerMsgApply), by message id. */
    private final Map<Long, Map<String, Object>> applies = new LinkedHashMap<>();
    /** The nick of the member a tip is about, by message id. */
    private final Map<Long, String> tonicks = new LinkedHashMap<>();

    private GroupChatApi(ServerState state) {
        this.state = state;
    }

    public static GroupChatApi of(ServerState state) {
        return APIS.get(state);
    }

    private ImSocketServer im() {
        return ImSocketServer.of(state);
    }

    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        GroupChatApi api = new GroupChatApi(state);
        APIS.put(state, api);
        Function<ApiHandler.Call, Object> friendAct = routes.get("/mytio/chat/actChat.tio_x");
        routes.put("/mytio/chat/actChat.tio_x", c -> {
            if (c.p("groupid") == null) return friendAct.apply(c);
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("chat", api.activate(c.user().id, Long.parseLong(c.p("groupid"))));
            return resp;
        });
        Function<ApiHandler.Call, Object> friendOper = routes.get("/mytio/chat/msgOper.tio_x");
        routes.put("/mytio/chat/msgOper.tio_x", c -> {
            Chat chat = api.im().chatById(c.user().id, c.need("chatlinkid", "chatlinkid"));
            if (chat == null || chat.chatmode != 2) return friendOper.apply(c);
            api.msgOper(c.user(), chat, Long.parseLong(c.need("mid", "mid")), Integer.parseInt(c.need("oper", "oper")));
            return "ok";
        });
        routes.put("/mytio/chat/atGroupUserList.tio_x", c -> api.atUsers(c.user(), Long.parseLong(c.need("groupid", "groupid")), c.p("searchkey")));
        routes.put("/mytio/group/managerUser.tio_x", c -> api.managers(Long.parseLong(c.need("groupid", "groupid"))));
    }

    /** Handles a group chat's socket request; false when the command is none of them. */
    static boolean serve(ImSocketServer im, ImSocketServer.Connection c, short command, String body) {
        GroupChatApi api = APIS.get(im.state);
        Map<?, ?> req = body.isEmpty() ? null : im.gson.fromJson(body, Map.class);
        Chat chat = req == null || api == null ? null : im.chatById(c.uid, String.valueOf(req.get("chatlinkid")));
        if (chat == null || chat.chatmode != 2) return false;
        if (command == GROUP_CHAT_REQ) {
            Message reply = req.get("replymid") == null ? null : im.messageById(Long.parseLong(String.valueOf(req.get("replymid"))));
            api.send(c.uid, chat.bizid, (String) req.get("c"), (String) req.get("at"), reply != null && reply.to == chat.bizid && reply.chatmode == 2 ? reply : null, null);
        } else if (command == GROUP_MSG_REQ) {
            c.send(GROUP_MSG_RESP, api.page(chat, req.get("startmid")));
        } else if (command == ImSocketServer.TOP_MSG_REQ) {
            c.send(ImSocketServer.TOP_MSG_RESP, api.pinned(chat));
        } else {
            return false;
        }
        return true;
    }

    private Map<String, Object> activate(long uid, long groupId) {
        ImSocketServer im = im();
        synchronized (im) {
            Group g = im.group(groupId);
            if (g == null || !g.members.contains(uid)) throw new ApiHandler.Fail("你不在该群中");
            return im.row(im.chat(uid, 2, groupId));
        }
    }

    /**
     * A member sends a text (or the system a tip, sysmsgkey set) to the group: kept, every
     * member's chat changes, and every member gets a 607 notice. Returns the message id.
     */
    public long send(long fromUid, long groupId, String text, String at, Message reply, String sysmsgkey) {
        return send(fromUid, groupId, text, at, reply, sysmsgkey, null);
    }

    private long send(long fromUid, long groupId, String text, String at, Message reply, String sysmsgkey, String tonicks) {
        ImSocketServer im = im();
        synchronized (im) {
            User from = state.userById(fromUid);
            Group g = im.group(groupId);
            if (g == null || from == null || !g.members.contains(fromUid) && sysmsgkey == null || text == null || text.isEmpty()) {
                throw new ApiHandler.Fail("不在群中");
            }
            Message m = im.newMessage(2, fromUid, groupId, text);
            m.reply = reply;
            m.sysmsgkey = sysmsgkey;
            if (at != null && !at.isEmpty()) ats.put(m.mid, at);
            if (tonicks != null) this.tonicks.put(m.mid, tonicks);
            for (long uid : g.members) {
                Chat chat = im.chat(uid, 2, groupId);
                im.record(chat, m, from);
                Map<String, Object> n = bean(m);
                n.put("chatlinkid", chat.id);
                n.put("mid", m.mid);
                n.put("t", m.t);
                n.put("joinnum", g.members.size());
                if (chat.fresh) {
                    n.put("actflag", 1);
                    n.put("actname", g.name);
                    n.put("actavatar", g.avatar);
                    chat.fresh = false;
                }
                im.push(uid, ImSocketServer.GROUP_CHAT, n);
            }
            return m.mid;
        }
    }

    /**
     * A request that the user joins the group shows in the group chat of its owner and managers
     * (content type 13, the request in "apply").
     */
    void applyMessage(long groupId, long applyId, long uid, String text) {
        ImSocketServer im = im();
        synchronized (im) {
            Group g = im.group(groupId);
            Message m = im.newMessage(2, uid, groupId, text);
            m.ct = 13;
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("id", applyId);
            apply.put("groupid", groupId);
            apply.put("applymsg", text);
            apply.put("status", 1);
            applies.put(m.mid, apply);
            for (long member : g.members) {
                if (g.role(member) == 2) continue;
                Chat chat = im.chat(member, 2, groupId);
                im.record(chat, m, state.userById(uid));
                Map<String, Object> n = bean(m);
                n.put("chatlinkid", chat.id);
                n.put("mid", m.mid);
                n.put("t", m.t);
                im.push(member, ImSocketServer.GROUP_CHAT, n);
            }
        }
    }

    /** A group message as the history and the notices give it (WxGroupMsgResp.DataBean). */
    private Map<String, Object> bean(Message m) {
        Map<String, Object> d = im().msgBean(m);
        d.put("f", m.from);
        d.put("g", String.valueOf(m.to));
        if (ats.containsKey(m.mid)) d.put("at", ats.get(m.mid));
        if (tonicks.containsKey(m.mid)) d.put("tonicks", tonicks.get(m.mid));
        if (applies.containsKey(m.mid)) d.put("apply", applies.get(m.mid));
        return d;
    }

    /** A 648 answer: a page of the group chat's messages, newest first, before startmid when given. */
    private Map<String, Object> page(Chat chat, Object startmid) {
        ImSocketServer im = im();
        synchronized (im) {
            long before = startmid == null ? Long.MAX_VALUE : Long.parseLong(String.valueOf(startmid));
            List<Map<String, Object>> data = new ArrayList<>();
            for (int i = im.messages.size() - 1; i >= 0 && data.size() < ImSocketServer.PAGE_SIZE; i--) {
                Message m = im.messages.get(i);
                boolean shown = !applies.containsKey(m.mid) || im.group(chat.bizid).role(chat.uid) != 2;
                if (m.chatmode == 2 && m.to == chat.bizid && m.mid < before && !m.hiddenFor.contains(chat.uid) && shown) {
                    data.add(bean(m));
                }
            }
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("chatlinkid", chat.id);
            resp.put("data", data);
            return resp;
        }
    }

    /** A 652 answer: the group chat's pinned messages, newest first. */
    private Map<String, Object> pinned(Chat chat) {
        ImSocketServer im = im();
        synchronized (im) {
            List<Map<String, Object>> data = new ArrayList<>();
            for (int i = im.messages.size() - 1; i >= 0; i--) {
                Message m = im.messages.get(i);
                if (m.pinned && m.chatmode == 2 && m.to == chat.bizid) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("id", (int) m.mid);
                    d.put("chatmode", "2");
                    d.put("msgid", String.valueOf(m.mid));
                    d.put("fromuid", String.valueOf(m.from));
                    d.put("msgcontent", m.c);
                    d.put("msgtype", m.ct);
                    data.add(d);
                }
            }
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("chatlinkid", chat.id);
            resp.put("data", data);
            return resp;
        }
    }

    /** The texts of a group's pinned messages, newest first (for tests). */
    public List<String> pinnedTexts(long groupId) {
        ImSocketServer im = im();
        synchronized (im) {
            List<String> out = new ArrayList<>();
            for (int i = im.messages.size() - 1; i >= 0; i--) {
                Message m = im.messages.get(i);
                if (m.pinned && m.chatmode == 2 && m.to == groupId) out.add(m.c);
            }
            return out;
        }
    }

    /** A group's texts, oldest first, with "@ids" for the members they mention (for tests). */
    public List<String> texts(long groupId) {
        ImSocketServer im = im();
        synchronized (im) {
            List<String> out = new ArrayList<>();
            for (Message m : im.messages) {
                if (m.chatmode == 2 && m.to == groupId) {
                    String text = ats.containsKey(m.mid) ? m.c + " @" + ats.get(m.mid) : m.c;
                    out.add(m.reply == null ? text : text + " <- " + m.reply.c);
                }
            }
            return out;
        }
    }

    /**
     * An operation on a group message: 1 deletes it for the user, 9 withdraws it (its sender, or
     * the owner or a manager; the members get a 750 notice, oper 9, and a tip), 12/13 pin and
     * unpin it (the owner or a manager). The members it concerns get a 700 notice (oper 8 for a
     * deletion, else the same).
     */
    private void msgOper(User u, Chat chat, long mid, int oper) {
        ImSocketServer im = im();
        synchronized (im) {
            Group g = im.group(chat.bizid);
            Message m = im.messageById(mid);
            if (g == null || m == null || m.chatmode != 2 || m.to != g.id) throw new ApiHandler.Fail("消息不存在");
            boolean manages = g.role(u.id) != 2;
            List<Long> told = new ArrayList<>(g.members);
            if (oper == 1) {
                m.hiddenFor.add(u.id);
                told = Collections.singletonList(u.id);
            } else if (oper == 9) {
                if (m.from != u.id && !manages) throw new ApiHandler.Fail("只能撤回自己的消息");
                im.messages.remove(m);
            } else if ((oper == 12 || oper == 13) && manages) {
                m.pinned = oper == 12;
            } else {
                throw new ApiHandler.Fail("不支持的操作");
            }
            for (long uid : told) {
                Map<String, Object> n = new LinkedHashMap<>();
                if (oper == 9) {
                    n.put("oper", 9);
                    n.put("chatlinkid", im.chat(uid, 2, g.id).id);
                    n.put("bizdata", String.valueOf(m.mid));
                    im.push(uid, (short) 750, n);
                    continue;
                }
                n.put("oper", oper == 1 ? 8 : oper);
                n.put("chatlinkid", im.chat(uid, 2, g.id).id);
                n.put("chatmode", 2);
                n.put("mid", String.valueOf(m.mid));
                n.put("uid", m.from);
                n.put("replyedmids", "");
                im.push(uid, ImSocketServer.USER_OPER, n);
            }
            if (oper == 9) send(u.id, g.id, u.nick + "撤回了一条消息", null, null, "recall");
        }
    }

    /** The member withdraws a message of the group (for tests). */
    public void withdraw(long uid, long groupId, long mid) {
        synchronized (im()) {
            msgOper(state.userById(uid), im().chat(uid, 2, groupId), mid, 9);
        }
    }

    /**
     * A member leaves (6) or the owner or a manager removes one (5): the one gone gets the 750
     * notice (ImSocketServer.removeMember), the others a tip in the chat.
     */
    public void leave(long groupId, long uid, long byUid) {
        ImSocketServer im = im();
        synchronized (im) {
            Group g = im.group(groupId);
            User gone = state.userById(uid), by = state.userById(byUid);
            im.removeMember(g, uid, uid == byUid ? 6 : 5);
            send(byUid, groupId, uid == byUid ? gone.nick + "退出了群聊" : by.nick + "将" + gone.nick + "移出了群聊",
                    null, null, uid == byUid ? "exitgroup" : "kickgroup", gone.nick);
        }
    }

    /** The members one can mention (all but oneself), matching the search key when given. */
    private Object atUsers(User u, long groupId, String key) {
        Group g = im().group(groupId);
        if (g == null || !g.members.contains(u.id)) throw new ApiHandler.Fail("你不在该群中");
        List<Map<String, Object>> out = new ArrayList<>();
        for (long uid : g.members) {
            User m = state.userById(uid);
            String nick = g.nicks.getOrDefault(uid, m.nick);
            if (uid == u.id || key != null && !key.isEmpty() && !nick.contains(key)) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("uid", uid);
            d.put("nick", nick);
            d.put("srcnick", m.nick);
            d.put("avatar", m.avatar);
            d.put("grouprole", g.role(uid));
            d.put("groupid", String.valueOf(groupId));
            out.add(d);
        }
        return out;
    }

    /** The group's owner and managers (GroupMgrMsgResp). */
    private Object managers(long groupId) {
        Group g = im().group(groupId);
        if (g == null) throw new ApiHandler.Fail("群不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("owner", person(g.owner));
        List<Object> list = new ArrayList<>();
        for (long uid : g.managers) list.add(person(uid));
        d.put("manager", list);
        return d;
    }

    private Map<String, Object> person(long uid) {
        User u = state.userById(uid);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uid", uid);
        d.put("nick", u == null ? null : u.nick);
        d.put("avatar", u == null ? null : u.avatar);
        return d;
    }
}
