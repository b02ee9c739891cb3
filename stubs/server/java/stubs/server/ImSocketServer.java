// Stand-in for the app's IM socket server, which can't be had here: speaks the app's socket frame
// (2-byte command, 4-byte body length, UTF-8 JSON body; see im.socket.packet.ImCodec) on the
// loopback address, keeps the chats and messages of the users in ServerState, pushes message
// notices to the users who are connected, and answers the HTTP calls of the message sync.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import stubs.server.ServerState.User;

public class ImSocketServer {

    // The app's command numbers (im.socket.packet.ImCodec, app.chat.listener.MessageDispatcher).
    static final short HANDSHAKE_REQ = 1, HANDSHAKE_RESP = 2, HEARTBEAT = 3;
    static final short SYN_START = 600, FRIEND_CHAT = 603, GROUP_CHAT = 607;
    // The one-to-one chat's requests and answers (im.socket.packet.ImCodec).
    static final short FRIEND_CHAT_REQ = 602, FRIEND_ERROR = 604, FRIEND_MSG_REQ = 649, FRIEND_MSG_RESP = 650;
    static final int PAGE_SIZE = 20;
    static final short USER_OPER = 700, TOP_MSG_REQ = 651, TOP_MSG_RESP = 652;
    static final short CHAT_INFO_REQ = 653, CHAT_INFO_RESP = 654, ONLINE_REQ = 655, ONLINE_RESP = 656;
    static final int MAX_BODY_LENGTH = 8 * 1024 * 1024;

    private static final Map<ServerState, ImSocketServer> SERVERS = Collections.synchronizedMap(new WeakHashMap<>());

    /** One chat as one user sees it: with a friend (chatmode 1) or in a group (chatmode 2). */
    static class Chat {
        String id;
        long uid, bizid;
        int chatmode, notreadcount;
        long lastmsguid;
        String lastmsgid, msgresume, fromnick, sendtime;
        /** The state version of the last change, for the sync. */
        long version;
        /** Pinned to the top of the list (1) or not (2); do-not-disturb (1) or not (2). */
        int topflag = 2, msgfreeflag = 2;
        /** Not yet announced to the user in a notice, which then carries its name and avatar. */
        boolean fresh = true;
    }

    static class Message {
        long mid, from, to, t;
        int chatmode;
        String c;
        /** The quoted message, or null. */
        Message reply;
        /** The users who deleted it for themselves. */
        final Set<Long> hiddenFor = new LinkedHashSet<>();
        boolean pinned;
        /** Set for a notice of the system (sendbysys 1), whose text the app makes from the key. */
        String sysmsgkey;
        /** The content type (1 text, 15 GIF). */
        int ct = 1;
        /** A GIF's, video's, file's or call's content, under its field name (ic, vc, fc, call), or null. */
        String key;
        Object payload;
        /** The sender's id of its local copy (an upload), sent back with the notice. */
        String uuid;
    }

    static class Group {
        long id;
        String name, avatar;
        final Set<Long> members = new LinkedHashSet<>();
        /** The owner (the first member given), the managers, each member's nick in the group. */
        long owner;
        final Set<Long> managers = new LinkedHashSet<>();
        final Map<Long, String> nicks = new LinkedHashMap<>();
        String intro, notice, groupno;
        int groupnoflag = 1;
        /** The switches of group management (1 on, 2 off), by GroupInfoResp's field names. */
        final Map<String, Integer> flags = new LinkedHashMap<>();
        /** The members who pinned the group chat, who turned do-not-disturb on. */
        final Set<Long> pinned = new LinkedHashSet<>(), msgfree = new LinkedHashSet<>();
        /** The muted members: {mode (1 timed, 3 long-term), duration in seconds}. */
        final Map<Long, long[]> muted = new LinkedHashMap<>();
        /** The requests to join, oldest first. */
        final List<GroupApi.Apply> applies = new ArrayList<>();

        Group() {
            for (String f : new String[]{"friendflag", "applyflag", "msgflag", "memberflag", "nickflag"}) flags.put(f, 1);
            for (String f : new String[]{"joinmode", "forbiddenflag", "atflag", "roleflag", "leavenoticeflag", "screenshotflag"}) flags.put(f, 2);
        }

        /** The user's role: 1 owner, 3 manager, 2 member. */
        int role(long uid) {
            return uid == owner ? 1 : managers.contains(uid) ? 3 : 2;
        }
    }

    /** One socket; uid is set by the handshake. */
    class Connection {
        final Socket socket;
        final int cid;
        volatile long uid = -1;
        private final DataOutputStream out;

        Connection(Socket socket, int cid) throws IOException {
            this.socket = socket;
            this.cid = cid;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        synchronized void send(short command, Object body) {
            byte[] bytes = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
            try {
                out.writeShort(command);
                out.writeInt(bytes.length);
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }
    }

    final ServerState state;
    private final ServerSocket listener;
    private final ExecutorService pool;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final AtomicInteger nextCid = new AtomicInteger();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    final Map<String, Chat> chats = new LinkedHashMap<>();        // uid:chatmode:bizid -> chat
    final List<Message> messages = new ArrayList<>();
    private final Map<Long, Group> groups = new LinkedHashMap<>();
    private final Map<Long, Long> ackedVersions = new LinkedHashMap<>();  // uid -> version it synced
    private final Map<String, long[]> synItems = new LinkedHashMap<>();   // synid -> {uid, version}
    private long nextMid = 1, nextChatId = 1, nextGroupId = 1, version;

    private ImSocketServer(ServerState state, ServerSocket listener, ExecutorService pool) {
        this.state = state;
        this.listener = listener;
        this.pool = pool;
    }

    /**
     * Starts the socket server for the state on a free loopback port and adds the HTTP routes
     * that belong to it (routes someone else put first are kept).
     */
    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        ImSocketServer im = start(state);
        routes.putIfAbsent("/mytio/im/imserver.tio_x", c -> im.imServer());
        routes.putIfAbsent("/mytio/syn/chat.tio_x", c -> im.synChat(c.user()));
        routes.putIfAbsent("/mytio/syn/ack.tio_x", c -> im.synAck(c.user(), c.need("synid", "synid")));
        routes.putIfAbsent("/mytio/chat/list.tio_x", c -> im.chatList(c.user()));
    }

    static ImSocketServer start(ServerState state) {
        try {
            ServerSocket listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            AtomicInteger n = new AtomicInteger();
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "im-server-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
            ImSocketServer im = new ImSocketServer(state, listener, pool);
            pool.execute(im::accept);
            SERVERS.put(state, im);
            return im;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on the loopback address", e);
        }
    }

    /** The socket server that belongs to the state. */
    public static ImSocketServer of(ServerState state) {
        return SERVERS.get(state);
    }

    /** Stops the socket server that belongs to the state, if any. */
    static void stop(ServerState state) {
        ImSocketServer im = SERVERS.remove(state);
        if (im == null) return;
        try {
            im.listener.close();
        } catch (IOException ignored) {
            // Already closed.
        }
        for (Connection c : im.connections) c.close();
        im.pool.shutdownNow();
    }

    public int port() {
        return listener.getLocalPort();
    }

    // ---- socket ----

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket s = listener.accept();
                Connection c = new Connection(s, nextCid.incrementAndGet());
                connections.add(c);
                pool.execute(() -> serve(c));
            } catch (IOException e) {
                // The listener was closed by stop().
            }
        }
    }

    private void serve(Connection c) {
        try {
            c.socket.setSoTimeout((int) Math.min(Integer.MAX_VALUE, 2 * state.imHeartbeatTimeout));
            DataInputStream in = new DataInputStream(new BufferedInputStream(c.socket.getInputStream()));
            while (true) {
                short command = in.readShort();
                int length = in.readInt();
                if (length < 0 || length > MAX_BODY_LENGTH) break;
                byte[] bytes = new byte[length];
                in.readFully(bytes);
                String body = new String(bytes, StandardCharsets.UTF_8);
                if (command == HANDSHAKE_REQ) {
                    if (!handshake(c, body)) break;
                } else if (command == HEARTBEAT) {
                    c.send(HEARTBEAT, null);
                } else if (c.uid < 0) {
                    break;
                } else if (GroupChatApi.serve(this, c, command, body)) {
                    // A group chat's request (GroupChatApi).
                } else if (command == FRIEND_CHAT_REQ) {
                    friendChat(c, gson.fromJson(body, Map.class));
                } else if (command == CHAT_INFO_REQ || command == ONLINE_REQ) {
                    String id = String.valueOf(gson.fromJson(body, Map.class).get("chatlinkid"));
                    if (command == CHAT_INFO_REQ) c.send(CHAT_INFO_RESP, chatInfo(c.uid, id));
                    else c.send(ONLINE_RESP, online(c.uid, id));
                } else if (command == TOP_MSG_REQ) {
                    c.send(TOP_MSG_RESP, topMessages(c.uid, String.valueOf(gson.fromJson(body, Map.class).get("chatlinkid"))));
                } else if (command == FRIEND_MSG_REQ) {
                    c.send(FRIEND_MSG_RESP, friendMessages(c.uid, gson.fromJson(body, Map.class)));
                } else if (CallApi.handles(command)) {
                    CallApi.of(state).onCommand(c.uid, command, gson.fromJson(body, Map.class));
                } else {
                    System.out.println("[im] command " + command + " from user " + c.uid + " is not handled");
                }
            }
        } catch (IOException e) {
            // Closed by the client, by drop() or by stop(), or silent for too long.
        } finally {
            connections.remove(c);
            c.close();
            if (c.uid >= 0) System.out.println("[im] user " + c.uid + " disconnected (cid " + c.cid + ")");
        }
    }

    /** Binds the connection to the token's user, answers, and tells the client to sync. */
    private boolean handshake(Connection c, String body) {
        Map<?, ?> req = gson.fromJson(body, Map.class);
        User u = state.sessionUser(req == null ? null : (String) req.get("token"));
        if (u == null) {
            System.out.println("[im] handshake with an unknown token refused (cid " + c.cid + ")");
            return false;
        }
        c.uid = u.id;
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("ip", c.socket.getInetAddress().getHostAddress());
        resp.put("cid", String.valueOf(c.cid));
        c.send(HANDSHAKE_RESP, resp);
        c.send(SYN_START, null);
        System.out.println("[im] user " + u.id + " connected (cid " + c.cid + ")");
        return true;
    }

    void push(long uid, short command, Object body) {
        for (Connection c : connections) {
            if (c.uid == uid) c.send(command, body);
        }
    }

    /** Pushes a notice of any command to the user's connections (for tests). */
    public void notify(long uid, int command, Object body) {
        push(uid, (short) command, body);
    }

    /** The texts between two users, oldest first (for tests). */
    public synchronized List<String> textsBetween(long a, long b) {
        List<String> out = new ArrayList<>();
        for (Message m : messages) {
            if (m.chatmode == 1 && (m.from == a && m.to == b || m.from == b && m.to == a)) {
                String text = m.ct == 15 ? m.c + " " + ((Map<?, ?>) m.payload).get("url") : m.c;
                out.add(m.reply == null ? text : text + " <- " + m.reply.c);
            }
        }
        return out;
    }

    /** The texts of the pinned messages of a user's friend chat, newest first (for tests). */
    public synchronized List<String> pinnedTexts(long uid, String chatlinkid) {
        List<String> out = new ArrayList<>();
        for (Message m : pinned(uid, chatlinkid)) out.add(m.c);
        return out;
    }

    /** Closes the user's connections, as a network drop would (for tests). */
    public void drop(long uid) {
        for (Connection c : connections) {
            if (c.uid == uid) {
                connections.remove(c);
                c.close();
            }
        }
    }

    // ---- friends (the chat of two friends follows the friendship) ----

    /** The user's chat with the peer, made when missing, as a 700 notice's chatItems. */
    synchronized Map<String, Object> friendChat(long uid, long peer) {
        Chat chat = chat(uid, 1, peer);
        chat.version = ++version;
        Map<String, Object> d = row(chat);
        d.put("chatlinkid", chat.id);
        return d;
    }

    /** Sets a switch of the group (joinmode 1: requests to join are reviewed) (for tests). */
    public synchronized void setGroupFlag(long groupId, String flag, int value) {
        groups.get(groupId).flags.put(flag, value);
    }

    /** Removes the user's chat with the peer; its id, or null when there was none. */
    synchronized String dropFriendChat(long uid, long peer) {
        Chat chat = chats.remove(uid + ":1:" + peer);
        return chat == null ? null : chat.id;
    }

    // ---- chats and messages ----

    private User user(long uid) {
        User u = state.userById(uid);
        if (u == null) throw new IllegalArgumentException("no user " + uid);
        return u;
    }

    Chat chat(long uid, int chatmode, long bizid) {
        return chats.computeIfAbsent(uid + ":" + chatmode + ":" + bizid, k -> {
            Chat chat = new Chat();
            // A group chat's id is negative: the app tells a one-to-one chat by its positive id
            // (ChatMessage.hasServerId).
            chat.id = String.valueOf(chatmode == 2 ? -nextChatId++ : nextChatId++);
            chat.uid = uid;
            chat.chatmode = chatmode;
            chat.bizid = bizid;
            return chat;
        });
    }

    Message newMessage(int chatmode, long from, long to, String text) {
        Message m = new Message();
        m.mid = nextMid++;
        m.chatmode = chatmode;
        m.from = from;
        m.to = to;
        m.c = text;
        m.t = System.currentTimeMillis();
        messages.add(m);
        return m;
    }

    /** The message in a line: its c, but the label of a mixed message (whose c is its MediaInfo). */
    static String resume(Message m) {
        return m.ct == 8 ? "[图片/视频]" : m.c;
    }

    /** Puts the message into the chat: last message, and one more unread unless it is its own. */
    void record(Chat chat, Message m, User sender) {
        chat.lastmsgid = String.valueOf(m.mid);
        chat.lastmsguid = sender.id;
        chat.msgresume = resume(m);
        chat.fromnick = sender.nick;
        chat.sendtime = ServerState.now();
        if (sender.id != chat.uid) chat.notreadcount++;
        chat.version = ++version;
    }

    /**
     * The user fromUid sends a text to the user toUid: it is kept, both sides' chats change, and
     * each side's connections get a 603 notice with its own chat id. Returns the message id.
     */
    public synchronized long sendText(long fromUid, long toUid, String text) {
        return sendText(fromUid, toUid, text, null);
    }

    /** The same, quoting the message reply (null: none). */
    synchronized long sendText(long fromUid, long toUid, String text, Message reply) {
        User from = user(fromUid), to = user(toUid);
        Message m = newMessage(1, fromUid, toUid, text);
        m.reply = reply;
        Chat theirs = chat(toUid, 1, fromUid), mine = chat(fromUid, 1, toUid);
        record(theirs, m, from);
        record(mine, m, from);
        push(toUid, FRIEND_CHAT, friendNotice(theirs, m, from, from));
        push(fromUid, FRIEND_CHAT, friendNotice(mine, m, from, to));
        System.out.println("[im] user " + fromUid + " -> user " + toUid + ": " + text);
        return m.mid;
    }

    /** A group of the given users, each with its group chat. Returns the group id. */
    public synchronized long createGroup(String name, long... uids) {
        Group g = new Group();
        g.id = nextGroupId++;
        g.name = name;
        g.owner = uids.length > 0 ? uids[0] : 0;
        for (long uid : uids) {
            g.members.add(user(uid).id);
            chat(uid, 2, g.id).version = ++version;
        }
        groups.put(g.id, g);
        return g.id;
    }

    /** The user fromUid sends a text to a group: every member's connections get a 607 notice. */
    public synchronized long sendGroupText(long fromUid, long groupId, String text) {
        return sendGroupPayload(fromUid, groupId, 1, text, null, null, null);
    }

    /** The same with a content type and its content under key (a picture, a video, a file). */
    public synchronized long sendGroupPayload(long fromUid, long groupId, int ct, String text, String key, Object payload, String uuid) {
        User from = user(fromUid);
        Group g = groups.get(groupId);
        if (g == null || !g.members.contains(fromUid)) throw new IllegalArgumentException("user " + fromUid + " is not in group " + groupId);
        Message m = newMessage(2, fromUid, groupId, text);
        m.ct = ct;
        m.key = key;
        m.payload = payload;
        m.uuid = uuid;
        for (long uid : g.members) {
            Chat chat = chat(uid, 2, groupId);
            record(chat, m, from);
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("mid", m.mid);
            n.put("chatlinkid", chat.id);
            n.put("g", g.id);
            n.put("f", from.id);
            n.put("nick", from.nick);
            n.put("avatar", from.avatar);
            n.put("c", m.c);
            n.put("ct", m.ct);
            n.put("t", m.t);
            n.put("joinnum", g.members.size());
            picture(n, m);
            if (chat.fresh) {
                n.put("actflag", 1);
                n.put("actname", g.name);
                n.put("actavatar", g.avatar);
                chat.fresh = false;
            }
            push(uid, GROUP_CHAT, n);
        }
        System.out.println("[im] user " + fromUid + " -> group " + groupId + ": " + text);
        return m.mid;
    }

    /** A 603 body for the owner of the chat; peer is the other side. */
    private Map<String, Object> friendNotice(Chat chat, Message m, User sender, User peer) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("mid", String.valueOf(m.mid));
        n.put("chatlinkid", chat.id);
        n.put("uid", m.from);
        n.put("touid", m.to);
        n.put("nick", sender.nick);
        n.put("avatar", sender.avatar);
        n.put("c", m.c);
        n.put("ct", m.ct);
        n.put("t", m.t);
        if (m.reply != null) n.put("replyMsg", replyOf(m.reply));
        picture(n, m);
        system(n, m, sender);
        if (chat.fresh) {
            n.put("actflag", 1);
            n.put("actname", peer.nick);
            n.put("actavatar", peer.avatar);
            chat.fresh = false;
        }
        return n;
    }

    /** The chat of the user with this id, or null. */
    synchronized Chat chatById(long uid, String id) {
        for (Chat chat : chats.values()) {
            if (chat.uid == uid && chat.id.equals(id)) return chat;
        }
        return null;
    }

    /** The user's chat with a friend, made if there is none (the chat's activation). */
    synchronized Map<String, Object> activateFriendChat(long uid, long friendUid) {
        user(friendUid);
        return row(chat(uid, 1, friendUid));
    }

    synchronized Message messageById(long mid) {
        for (Message m : messages) {
            if (m.mid == mid) return m;
        }
        return null;
    }

    /** Whether the user is a side of the message. */
    static boolean sideOf(Message m, long uid) {
        return m.chatmode == 1 && (m.from == uid || m.to == uid);
    }

    /** A 602 request: a text to the friend of one of the user's chats, maybe quoting a message. */
    private void friendChat(Connection c, Map<?, ?> req) {
        Chat chat = req == null ? null : chatById(c.uid, String.valueOf(req.get("chatlinkid")));
        String text = req == null ? null : (String) req.get("c");
        if (chat == null || chat.chatmode != 1 || text == null || text.isEmpty()) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("chatlinkid", req == null ? null : req.get("chatlinkid"));
            error.put("code", 2);
            error.put("msg", "会话不存在");
            c.send(FRIEND_ERROR, error);
            return;
        }
        Message reply = null;
        if (req.get("replymid") != null) {
            reply = messageById(Long.parseLong(String.valueOf(req.get("replymid"))));
            if (reply != null && !sideOf(reply, c.uid)) reply = null;
        }
        sendText(c.uid, chat.bizid, text, reply);
    }

    /**
     * An operation of the user on a message of one of the user's friend chats: 1 deletes it for
     * the user, 9 withdraws it (only its sender can) with the messages quoting it, 12/13 pin and
     * unpin it. The sides it concerns get a 700 notice (oper 8 for a deletion, else the same).
     */
    synchronized void msgOper(long uid, String chatlinkid, long mid, int oper) {
        Chat chat = chatById(uid, chatlinkid);
        Message m = messageById(mid);
        if (chat == null || m == null || !sideOf(m, uid) || (m.from != chat.bizid && m.to != chat.bizid)) {
            throw new ApiHandler.Fail("消息不存在");
        }
        List<String> replyed = new ArrayList<>();
        if (oper == 1) {
            m.hiddenFor.add(uid);
            operNotice(uid, chat.id, m, 8, replyed);
            return;
        } else if (oper == 9) {
            if (m.from != uid) throw new ApiHandler.Fail("只能撤回自己的消息");
            messages.remove(m);
            for (java.util.Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
                Message r = it.next();
                if (r.reply == m) {
                    replyed.add(String.valueOf(r.mid));
                    it.remove();
                }
            }
        } else if (oper == 12 || oper == 13) {
            m.pinned = oper == 12;
        } else {
            throw new ApiHandler.Fail("不支持的操作");
        }
        long peer = chat.bizid;
        operNotice(uid, chat.id, m, oper, replyed);
        operNotice(peer, chat(peer, 1, uid).id, m, oper, replyed);
    }

    private void operNotice(long uid, String chatlinkid, Message m, int oper, List<String> replyed) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("oper", oper);
        n.put("chatlinkid", chatlinkid);
        n.put("chatmode", 1);
        n.put("mid", String.valueOf(m.mid));
        n.put("uid", m.from);
        n.put("replyedmids", String.join(",", replyed));
        push(uid, USER_OPER, n);
    }

    /**
     * The user's settings of a chat: pinned (topflag 1/2, told with a 700 notice, oper 21/22) and
     * do-not-disturb (msgfreeflag 1/2).
     */
    synchronized void setChatFlags(long uid, String chatlinkid, Integer topflag, Integer msgfreeflag) {
        Chat chat = chatById(uid, chatlinkid);
        if (chat == null) throw new ApiHandler.Fail("会话不存在");
        if (msgfreeflag != null) chat.msgfreeflag = msgfreeflag == 1 ? 1 : 2;
        if (topflag != null) {
            chat.topflag = topflag == 1 ? 1 : 2;
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("oper", chat.topflag == 1 ? 21 : 22);
            n.put("chatlinkid", chat.id);
            n.put("operbizdata", "{\"toptime\":\"" + ServerState.now() + "\"}");
            push(uid, USER_OPER, n);
        }
        chat.version = ++version;
    }

    /** The user's friend chat with that friend. */
    synchronized String friendChatId(long uid, long friendUid) {
        return chat(uid, 1, friendUid).id;
    }

    /** The user clears a friend chat's history for himself; a 700 notice (oper 10) tells it. */
    synchronized void clearHistory(long uid, String chatlinkid) {
        Chat chat = chatById(uid, chatlinkid);
        if (chat == null || chat.chatmode != 1) throw new ApiHandler.Fail("会话不存在");
        for (Message m : messages) {
            if (sideOf(m, uid) && (m.from == chat.bizid || m.to == chat.bizid)) m.hiddenFor.add(uid);
        }
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("oper", 10);
        n.put("chatlinkid", chat.id);
        push(uid, USER_OPER, n);
    }

    /** The settings of a user's chat: {topflag, msgfreeflag} (for tests). */
    public synchronized int[] chatFlags(long uid, long friendUid) {
        Chat chat = chat(uid, 1, friendUid);
        return new int[]{chat.topflag, chat.msgfreeflag};
    }

    /** The pinned messages of a user's friend chat, newest first. */
    synchronized List<Message> pinned(long uid, String chatlinkid) {
        Chat chat = chatById(uid, chatlinkid);
        List<Message> out = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && chat != null; i--) {
            Message m = messages.get(i);
            if (m.pinned && sideOf(m, uid) && (m.from == chat.bizid || m.to == chat.bizid)) out.add(m);
        }
        return out;
    }

    /** A 654 answer: the chat as the list has it (WxChatItemInfoResp). */
    private synchronized Map<String, Object> chatInfo(long uid, String chatlinkid) {
        Chat chat = chatById(uid, chatlinkid);
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("chatlinkid", chatlinkid);
        resp.put("data", chat == null ? null : row(chat));
        return resp;
    }

    /** A 656 answer: whether the friend of the chat has a connection (online 1) or not (2). */
    private synchronized Map<String, Object> online(long uid, String chatlinkid) {
        Chat chat = chatById(uid, chatlinkid);
        boolean on = false;
        for (Connection c : connections) {
            if (chat != null && c.uid == chat.bizid) on = true;
        }
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("chatlinkid", chatlinkid);
        resp.put("uid", chat == null ? 0 : chat.bizid);
        resp.put("online", on ? 1 : 2);
        return resp;
    }

    /** A 652 answer: the pinned messages of the chat (WxTopMsgGetResp). */
    private synchronized Map<String, Object> topMessages(long uid, String chatlinkid) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Message m : pinned(uid, chatlinkid)) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", (int) m.mid);
            d.put("chatmode", "1");
            d.put("msgid", String.valueOf(m.mid));
            d.put("fromuid", String.valueOf(m.from));
            d.put("msgcontent", m.c);
            d.put("msgtype", m.ct);
            d.put("msgtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(m.t)));
            data.add(d);
        }
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("chatlinkid", chatlinkid);
        resp.put("data", data);
        return resp;
    }

    /** A 650 answer: a page of the chat's messages, newest first, before startmid when given. */
    private synchronized Map<String, Object> friendMessages(long uid, Map<?, ?> req) {
        String id = String.valueOf(req.get("chatlinkid"));
        Chat chat = chatById(uid, id);
        Object start = req.get("startmid");
        long before = start == null ? Long.MAX_VALUE : Long.parseLong(String.valueOf(start));
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && chat != null && data.size() < PAGE_SIZE; i--) {
            Message m = messages.get(i);
            boolean between = m.chatmode == 1 && (m.from == uid && m.to == chat.bizid || m.from == chat.bizid && m.to == uid);
            if (between && m.mid < before && !m.hiddenFor.contains(uid)) data.add(msgBean(m));
        }
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("chatlinkid", id);
        resp.put("data", data);
        return resp;
    }

    /** A message as a history page holds it (WxFriendMsgResp.DataBean). */
    Map<String, Object> msgBean(Message m) {
        User sender = state.userById(m.from);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("mid", String.valueOf(m.mid));
        d.put("t", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(m.t)));
        d.put("uid", m.from);
        d.put("touid", m.to);
        d.put("nick", sender == null ? null : sender.nick);
        d.put("avatar", sender == null ? null : sender.avatar);
        d.put("c", m.c);
        d.put("ct", m.ct);
        if (m.reply != null) d.put("replyMsg", replyOf(m.reply));
        if (m.pinned) d.put("p", 1);
        picture(d, m);
        system(d, m, sender);
        return d;
    }

    private static void picture(Map<String, Object> d, Message m) {
        if (m.uuid != null) d.put("uuid", m.uuid);
        if (m.key != null) d.put(m.key, m.payload);
    }

    /** The user sends a GIF of the collection to the friend of a chat, maybe quoting a message. */
    synchronized void sendGif(long uid, String chatlinkid, String url, int width, int height, Long replyMid) {
        Chat chat = chatById(uid, chatlinkid);
        if (chat == null || chat.chatmode != 1) throw new ApiHandler.Fail("会话不存在");
        Message reply = replyMid == null ? null : messageById(replyMid);
        sendGif(uid, chat.bizid, url, width, height, reply != null && sideOf(reply, uid) ? reply : null);
    }

    /** The user fromUid sends a GIF (its picture under "ic", with its size) to the user toUid; both sides get a 603 notice. */
    public synchronized void sendGif(long fromUid, long toUid, String url, int width, int height, Message reply) {
        Map<String, Object> ic = new LinkedHashMap<>();
        ic.put("url", url);
        ic.put("coverurl", url);
        ic.put("width", width);
        ic.put("height", height);
        ic.put("coverwidth", width);
        ic.put("coverheight", height);
        sendPayload(fromUid, toUid, 15, "[GIF]", "ic", ic, null, reply);
    }

    /**
     * The user fromUid sends a message of content type ct whose content goes under key (a video,
     * a file, a call record); both sides get a 603 notice. Returns the message id.
     */
    public synchronized long sendPayload(long fromUid, long toUid, int ct, String text, String key, Object payload) {
        return sendPayload(fromUid, toUid, ct, text, key, payload, null, null);
    }

    /** The same, for the sender's local copy uuid (an upload), quoting the message reply (or null). */
    public synchronized long sendPayload(long fromUid, long toUid, int ct, String text, String key, Object payload, String uuid, Message reply) {
        User from = user(fromUid), to = user(toUid);
        Message m = newMessage(1, fromUid, toUid, text);
        m.uuid = uuid;
        m.reply = reply;
        m.ct = ct;
        m.key = key;
        m.payload = payload;
        Chat theirs = chat(toUid, 1, fromUid), mine = chat(fromUid, 1, toUid);
        record(theirs, m, from);
        record(mine, m, from);
        push(toUid, FRIEND_CHAT, friendNotice(theirs, m, from, from));
        push(fromUid, FRIEND_CHAT, friendNotice(mine, m, from, to));
        return m.mid;
    }

    /**
     * The user fromUid sends pictures and videos (each {url, coverurl, contenttype 6 or 5, ...})
     * with a text as one message (content type 8); both sides get a 603 notice.
     */
    public synchronized long sendMedia(long fromUid, long toUid, String text, List<Map<String, Object>> files) {
        Map<String, Object> info = mediaInfo(text, files);
        return sendPayload(fromUid, toUid, 8, gson.toJson(info), "info", info);
    }

    /** A mixed message's MediaInfo: the app reads it as JSON from c (history) and from "info" (notices). */
    static Map<String, Object> mediaInfo(String text, List<Map<String, Object>> files) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("text", text);
        info.put("fileList", files);
        return info;
    }

    /** The picture (url, width, height) of a GIF message the user can see, or null. */
    synchronized Map<?, ?> gif(long uid, long mid) {
        Message m = messageById(mid);
        return m != null && m.ct == 15 && sideOf(m, uid) && !m.hiddenFor.contains(uid) ? (Map<?, ?>) m.payload : null;
    }

    private static void system(Map<String, Object> d, Message m, User sender) {
        if (m.sysmsgkey != null) {
            d.put("sendbysys", 1);
            d.put("sysmsgkey", m.sysmsgkey);
            d.put("opernick", sender == null ? null : sender.nick);
        }
    }

    /** The user took a screenshot of the chat with a friend: both sides get a notice of it. */
    public synchronized void screenshot(long uid, long friendUid) {
        User from = user(uid), to = user(friendUid);
        Message m = newMessage(1, uid, friendUid, from.nick + "在聊天中截屏了");
        m.sysmsgkey = "screenshot";
        Chat theirs = chat(friendUid, 1, uid), mine = chat(uid, 1, friendUid);
        record(theirs, m, from);
        record(mine, m, from);
        push(friendUid, FRIEND_CHAT, friendNotice(theirs, m, from, from));
        push(uid, FRIEND_CHAT, friendNotice(mine, m, from, to));
    }

    /** A quoted message (ReplyMessage). */
    Map<String, Object> replyOf(Message m) {
        User sender = state.userById(m.from);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("mid", String.valueOf(m.mid));
        r.put("uid", m.from);
        r.put("nick", sender == null ? null : sender.nick);
        r.put("avatar", sender == null ? null : sender.avatar);
        r.put("c", m.c);
        r.put("ct", m.ct);
        if (m.key != null) r.put(m.key, m.payload);
        r.put("t", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(m.t)));
        return r;
    }

    /** A chat as the list and sync calls send it (ChatListBean). */
    Map<String, Object> row(Chat chat) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", chat.id);
        d.put("chatmode", chat.chatmode);
        d.put("uid", chat.uid);
        d.put("bizid", String.valueOf(chat.bizid));
        if (chat.chatmode == 1) {
            User peer = state.userById(chat.bizid);
            d.put("name", peer == null ? null : peer.nick);
            d.put("avatar", peer == null ? null : peer.avatar);
        } else {
            Group g = groups.get(chat.bizid);
            d.put("name", g.name);
            d.put("avatar", g.avatar);
            d.put("joinnum", g.members.size());
            d.put("bizrole", g.role(chat.uid));
            d.put("atflag", g.flags.get("atflag"));
        }
        d.put("linkflag", 1);
        d.put("topflag", chat.topflag);
        d.put("msgfreeflag", chat.msgfreeflag);
        d.put("viewflag", 1);
        d.put("notreadcount", chat.notreadcount);
        d.put("lastmsgid", chat.lastmsgid);
        d.put("lastmsguid", chat.lastmsguid);
        d.put("msgresume", chat.msgresume);
        d.put("fromnick", chat.fromnick);
        d.put("sendtime", chat.sendtime);
        d.put("chatuptime", chat.sendtime);
        return d;
    }

    private List<Map<String, Object>> rows(long uid, long sinceVersion) {
        List<Chat> list = new ArrayList<>();
        for (Chat chat : chats.values()) {
            if (chat.uid == uid && chat.version > sinceVersion) list.add(chat);
        }
        list.sort((a, b) -> Long.compare(b.version, a.version));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Chat chat : list) out.add(row(chat));
        return out;
    }

    // ---- HTTP ----

    private Object imServer() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("ip", listener.getInetAddress().getHostAddress());
        d.put("port", port());
        d.put("ssl", 0);
        d.put("timeout", 15000);
        return Collections.singletonList(d);
    }

    /**
     * The chats changed since the user's last acknowledged sync, or all of them (all = 1) when it
     * never synced; the reply's synitem id is what /syn/ack takes.
     */
    private synchronized Object synChat(User u) {
        Long acked = ackedVersions.get(u.id);
        String synid = state.randomId(8);
        synItems.put(synid, new long[]{u.id, version});
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", synid);
        item.put("uid", u.id);
        item.put("syntype", 1);
        item.put("devicetype", 2);
        item.put("createtime", ServerState.now());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("all", acked == null ? 1 : 2);
        d.put("synitem", item);
        d.put("chatlist", rows(u.id, acked == null ? 0 : acked));
        d.put("dellist", new ArrayList<>());
        return d;
    }

    private synchronized Object synAck(User u, String synid) {
        long[] item = synItems.remove(synid);
        if (item == null || item[0] != u.id) throw new ApiHandler.Fail("同步标识无效 (unknown synid)");
        ackedVersions.merge(u.id, item[1], Math::max);
        return "ok";
    }

    private synchronized Object chatList(User u) {
        return rows(u.id, 0);
    }

    // ---- groups (the members' chats follow the membership) ----

    synchronized Group group(long id) {
        return groups.get(id);
    }

    synchronized List<Group> groups() {
        return new ArrayList<>(groups.values());
    }

    /** The groups the user is a member of. */
    synchronized List<Group> groupsOf(long uid) {
        List<Group> out = new ArrayList<>();
        for (Group g : groups.values()) if (g.members.contains(uid)) out.add(g);
        return out;
    }

    /** Adds the users to the group, each with its group chat. */
    synchronized void addMembers(Group g, List<Long> uids) {
        for (long uid : uids) {
            if (g.members.add(user(uid).id)) chat(uid, 2, g.id).version = ++version;
        }
    }

    /**
     * Takes the user out of the group, with its role, nick and group chat; a 750 notice with the
     * operation (5 kicked out, 6 left, 26 group deleted) tells the user's connections, and one with
     * the chat's new member count the members left (groupChanged).
     */
    synchronized void removeMember(Group g, long uid, int oper) {
        g.members.remove(uid);
        g.managers.remove(uid);
        g.nicks.remove(uid);
        g.pinned.remove(uid);
        g.msgfree.remove(uid);
        g.muted.remove(uid);
        Chat chat = chats.remove(uid + ":2:" + g.id);
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("oper", oper);
        n.put("chatlinkid", chat == null ? null : chat.id);
        n.put("bizdata", String.valueOf(g.id));
        push(uid, (short) 750, n);
        if (oper != 26) groupChanged(g, 7);
    }

    /**
     * Tells each member the group chat's name and member count now, in a 750 notice with the
     * operation (2 renamed, 7 a member went) and the chat's item.
     */
    synchronized void groupChanged(Group g, int oper) {
        for (long uid : g.members) {
            Chat chat = chat(uid, 2, g.id);
            chat.version = ++version;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("chatlinkid", chat.id);
            item.put("name", g.name);
            item.put("joinnum", g.members.size());
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("oper", oper);
            n.put("chatlinkid", chat.id);
            n.put("bizdata", String.valueOf(g.id));
            n.put("chatItems", item);
            push(uid, (short) 750, n);
        }
    }

    /** The id of the user's chat of the group, or null. */
    synchronized String chatId(Group g, long uid) {
        Chat chat = chats.get(uid + ":2:" + g.id);
        return chat == null ? null : chat.id;
    }

    /** Removes the group and every member's chat of it. */
    synchronized void deleteGroup(Group g) {
        for (long uid : new ArrayList<>(g.members)) removeMember(g, uid, 26);
        groups.remove(g.id);
    }
}
