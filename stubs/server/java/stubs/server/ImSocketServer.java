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
        /** Not yet announced to the user in a notice, which then carries its name and avatar. */
        boolean fresh = true;
    }

    static class Message {
        long mid, from, to, t;
        int chatmode;
        String c;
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

        Group() {
            for (String f : new String[]{"friendflag", "applyflag", "msgflag", "memberflag", "nickflag"}) flags.put(f, 1);
            for (String f : new String[]{"joinmode", "atflag", "roleflag", "leavenoticeflag", "screenshotflag"}) flags.put(f, 2);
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

    private final ServerState state;
    private final ServerSocket listener;
    private final ExecutorService pool;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final AtomicInteger nextCid = new AtomicInteger();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private final Map<String, Chat> chats = new LinkedHashMap<>();        // uid:chatmode:bizid -> chat
    private final List<Message> messages = new ArrayList<>();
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

    private void push(long uid, short command, Object body) {
        for (Connection c : connections) {
            if (c.uid == uid) c.send(command, body);
        }
    }

    /** Pushes a notice of any command to the user's connections (for tests). */
    public void notify(long uid, int command, Object body) {
        push(uid, (short) command, body);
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

    private Chat chat(long uid, int chatmode, long bizid) {
        return chats.computeIfAbsent(uid + ":" + chatmode + ":" + bizid, k -> {
            Chat chat = new Chat();
            chat.id = String.valueOf(nextChatId++);
            chat.uid = uid;
            chat.chatmode = chatmode;
            chat.bizid = bizid;
            return chat;
        });
    }

    private Message newMessage(int chatmode, long from, long to, String text) {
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

    /** Puts the message into the chat: last message, and one more unread unless it is its own. */
    private void record(Chat chat, Message m, User sender) {
        chat.lastmsgid = String.valueOf(m.mid);
        chat.lastmsguid = sender.id;
        chat.msgresume = m.c;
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
        User from = user(fromUid), to = user(toUid);
        Message m = newMessage(1, fromUid, toUid, text);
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
        User from = user(fromUid);
        Group g = groups.get(groupId);
        if (g == null || !g.members.contains(fromUid)) throw new IllegalArgumentException("user " + fromUid + " is not in group " + groupId);
        Message m = newMessage(2, fromUid, groupId, text);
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
            n.put("ct", 1);
            n.put("t", m.t);
            n.put("joinnum", g.members.size());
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
        n.put("ct", 1);
        n.put("t", m.t);
        if (chat.fresh) {
            n.put("actflag", 1);
            n.put("actname", peer.nick);
            n.put("actavatar", peer.avatar);
            chat.fresh = false;
        }
        return n;
    }

    /** A chat as the list and sync calls send it (ChatListBean). */
    private Map<String, Object> row(Chat chat) {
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
        }
        d.put("linkflag", 1);
        d.put("topflag", 2);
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
     * operation (5 kicked out, 6 left, 26 group deleted) tells the user's connections.
     */
    synchronized void removeMember(Group g, long uid, int oper) {
        g.members.remove(uid);
        g.managers.remove(uid);
        g.nicks.remove(uid);
        g.pinned.remove(uid);
        g.msgfree.remove(uid);
        Chat chat = chats.remove(uid + ":2:" + g.id);
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("oper", oper);
        n.put("chatlinkid", chat == null ? null : chat.id);
        n.put("bizdata", String.valueOf(g.id));
        push(uid, (short) 750, n);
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
