package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * The HTTP calls of the one-to-one chat screen: the chat's activation, the message operations,
 * the chat's settings (pin, do-not-disturb, clear history), the screenshot notice, the complaints
 * about a chat (a friend's or a group's), and each
 * user's GIF collection (collected from GIF messages, sent as
 * GIF messages).
 */
public class ChatApi {

    private static final Map<ServerState, ChatApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());

    private final ServerState state;
    private final Map<Long, List<Map<String, Object>>> gifs = new LinkedHashMap<>();
    /** The complaints, oldest first: {the user, the chat's mode, the friend or group it is with}. */
    private final List<long[]> complaints = new ArrayList<>();
    private int nextGifId = 1;

    private ChatApi(ServerState state) {
        this.state = state;
    }

    /** The chat calls of the state. */
    public static ChatApi of(ServerState state) {
        return APIS.get(state);
    }

    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        ChatApi api = new ChatApi(state);
        APIS.put(state, api);
        routes.put("/mytio/chat/actChat.tio_x", c -> {
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("chat", api.im().activateFriendChat(c.user().id, Long.parseLong(c.need("uid", "uid"))));
            return resp;
        });
        routes.put("/mytio/chat/msgOper.tio_x", c -> {
            api.im().msgOper(c.user().id, c.need("chatlinkid", "chatlinkid"),
                    Long.parseLong(c.need("mid", "mid")), Integer.parseInt(c.need("oper", "oper")));
            return "ok";
        });
        routes.put("/mytio/sys/screenshot.tio_x", c -> {
            if (!"1".equals(c.need("chatmode", "chatmode"))) throw new ApiHandler.Fail("不支持的会话类型");
            api.im().screenshot(c.user().id, Long.parseLong(c.need("bizid", "bizid")));
            return "ok";
        });
        routes.put("/mytio/chat/top.tio_x", c -> {
            api.im().setChatFlags(c.user().id, c.need("chatlinkid", "chatlinkid"), Integer.valueOf(c.need("topflag", "topflag")), null);
            return "ok";
        });
        routes.put("/mytio/chat/msgFreeFlag.tio_x", c -> {
            long uid = c.user().id;
            String chat = api.im().friendChatId(uid, Long.parseLong(c.need("touid", "touid")));
            api.im().setChatFlags(uid, chat, null, Integer.valueOf(c.need("msgfreeflag", "msgfreeflag")));
            return "ok";
        });
        routes.put("/mytio/chat/clearMsg.tio_x", c -> {
            api.im().clearHistory(c.user().id, c.need("chatlinkid", "chatlinkid"));
            return "ok";
        });
        routes.put("/mytio/chat/complain.tio_x", c -> api.complain(c.user().id, c.need("chatlinkid", "chatlinkid")));
        routes.put("/mytio/gif/list.tio_x", c -> api.gifList(c.user().id, c.p("pageNumber"), c.p("pageSize")));
        routes.put("/mytio/gif/collect.tio_x", c -> api.collect(c.user().id, Long.parseLong(c.need("mid", "mid"))));
        routes.put("/mytio/chat/gif/send.tio_x", c -> {
            Map<String, Object> gif = api.gif(c.user().id, c.need("gifid", "gifid"));
            if (gif == null) throw new ApiHandler.Fail("表情不存在");
            String rmid = c.p("rmid");
            api.im().sendGif(c.user().id, c.need("chatlinkid", "chatlinkid"), (String) gif.get("url"), (int) gif.get("width"), (int) gif.get("height"),
                    rmid == null || rmid.isEmpty() ? null : Long.valueOf(rmid));
            return true;
        });
    }

    private ImSocketServer im() {
        return ImSocketServer.of(state);
    }

    /** The user complains about one of its chats (a friend's or a group's): the complaint is kept. */
    private synchronized Object complain(long uid, String chatlinkid) {
        ImSocketServer.Chat chat = im().chatById(uid, chatlinkid);
        if (chat == null) throw new ApiHandler.Fail("会话不存在");
        complaints.add(new long[]{uid, chat.chatmode, chat.bizid});
        return "ok";
    }

    /** The chats the user complained about, as "chatmode:friend or group id", oldest first (for tests). */
    public synchronized List<String> complaints(long uid) {
        List<String> out = new ArrayList<>();
        for (long[] c : complaints) if (c[0] == uid) out.add(c[1] + ":" + c[2]);
        return out;
    }

    /** The urls of the user's GIFs, newest first (for tests). */
    public synchronized List<Object> gifUrls(long uid) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : gifs.getOrDefault(uid, Collections.emptyList())) out.add(g.get("url"));
        return out;
    }

    /** Adds a GIF (by its url, with its picture's size) to the user's collection; returns it as /gif/list shows it. */
    public synchronized Map<String, Object> addGif(long uid, String url, int width, int height) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", String.valueOf(nextGifId++));
        g.put("uid", uid);
        g.put("url", url);
        g.put("coverurl", url);
        g.put("width", width);
        g.put("height", height);
        g.put("coverwidth", width);
        g.put("coverheight", height);
        g.put("filename", url.substring(url.lastIndexOf('/') + 1));
        g.put("createtime", ServerState.now());
        gifs.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, g);
        return g;
    }

    /** Takes the GIF off the user's collection; false when it is not there. */
    public synchronized boolean removeGif(long uid, String id) {
        return gifs.getOrDefault(uid, new ArrayList<>()).removeIf(g -> g.get("id").equals(id));
    }

    private synchronized Map<String, Object> gif(long uid, String id) {
        for (Map<String, Object> g : gifs.getOrDefault(uid, Collections.emptyList())) {
            if (g.get("id").equals(id)) return g;
        }
        return null;
    }

    /** A GIF message the user can see goes into the user's collection (GifAddResp). */
    private Object collect(long uid, long mid) {
        Map<?, ?> gif = im().gif(uid, mid);
        if (gif == null) throw new ApiHandler.Fail("只能添加GIF消息");
        return addGif(uid, (String) gif.get("url"), (int) gif.get("width"), (int) gif.get("height"));
    }

    private synchronized Object gifList(long uid, String page, String size) {
        List<Map<String, Object>> all = gifs.getOrDefault(uid, Collections.emptyList());
        int pageNumber = page == null ? 1 : Math.max(1, Integer.parseInt(page));
        int pageSize = size == null ? 20 : Math.max(1, Integer.parseInt(size));
        int from = Math.min(all.size(), (pageNumber - 1) * pageSize), to = Math.min(all.size(), from + pageSize);
        int totalPage = (all.size() + pageSize - 1) / pageSize;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", new ArrayList<>(all.subList(from, to)));
        d.put("pageNumber", pageNumber);
        d.put("pageSize", pageSize);
        d.put("totalRow", all.size());
        d.put("totalPage", totalPage);
        d.put("firstPage", pageNumber == 1);
        d.put("lastPage", pageNumber >= totalPage);
        return d;
    }
}
