package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubs.server.ServerState.User;

/**
 * Sharing: a user's or a group's card sent to friends and groups, a message forwarded, and the
 * GIF collection's deletes and uploads. What is sent goes as messages of the target chats
 * (ImSocketServer), so each target gets its 603/607 notice.
 */
public class ShareApi {

    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        routes.put("/mytio/chat/checkSendCard.tio_x", c -> {
            group(state, c.user().id, c.need("groupid", "groupid"));
            return null;
        });
        routes.put("/mytio/chat/shareCard.tio_x", c -> {
            User me = c.user();
            String cardid = c.need("cardid", "cardid");
            String name, avatar;
            if ("2".equals(c.p("cardtype"))) {
                ImSocketServer.Group g = group(state, me.id, cardid);
                name = g.name;
                avatar = g.avatar;
            } else {
                User u = state.userById(Long.parseLong(cardid));
                if (u == null) throw new ApiHandler.Fail("用户不存在");
                name = u.nick;
                avatar = u.avatar;
            }
            // A card message (content type 9): its card under "cardc", the text for the chat list.
            Map<String, Object> card = new java.util.HashMap<>();
            card.put("bizid", cardid);
            card.put("bizname", name);
            card.put("bizavatar", avatar);
            card.put("cardtype", "2".equals(c.p("cardtype")) ? 2 : 1);
            card.put("shareFromUid", me.id);
            send(state, me.id, c, "[名片] " + name, null, card);
            return "ok";
        });
        routes.put("/mytio/chat/msgForward.tio_x", c -> {
            User me = c.user();
            ImSocketServer im = ImSocketServer.of(state);
            ImSocketServer.Chat chat = im.chatById(me.id, c.need("chatlinkid", "chatlinkid"));
            if (chat == null) throw new ApiHandler.Fail("会话不存在");
            ImSocketServer.Message m = im.messageById(Long.parseLong(c.need("mids", "mids")));
            if (m == null || !ImSocketServer.sideOf(m, me.id) || m.hiddenFor.contains(me.id) || m.chatmode != chat.chatmode) {
                throw new ApiHandler.Fail("消息不存在");
            }
            send(state, me.id, c, ImSocketServer.resume(m), m.ct == 15 ? m.url : null, null);
            return "ok";
        });
        routes.put("/mytio/gif/del.tio_x", c -> {
            long uid = c.user().id;
            for (String id : c.need("ids", "ids").split(",")) {
                if (!ChatApi.of(state).removeGif(uid, id.trim())) throw new ApiHandler.Fail("表情不存在");
            }
            return true;
        });
        routes.put("/mytio/gif/addBatch.tio_x", c -> {
            long uid = c.user().id;
            List<Object> added = new ArrayList<>();
            for (String file : uploadedNames(c)) {
                added.add(ChatApi.of(state).addGif(uid, "/gif/" + uid + "/" + file).get("id"));
            }
            if (added.isEmpty()) throw new ApiHandler.Fail("请选择GIF (uploadFiles is required)");
            return String.valueOf(added.size());
        });
    }

    /** The group the user is in, or a failure. */
    private static ImSocketServer.Group group(ServerState state, long uid, String groupid) {
        ImSocketServer.Group g = ImSocketServer.of(state).group(Long.parseLong(groupid));
        if (g == null || !g.members.contains(uid)) throw new ApiHandler.Fail("你不在该群中");
        return g;
    }

    /** The text (or, with a url, the GIF) goes from the user to each friend of uids and group of groupids. */
    private static void send(ServerState state, long from, ApiHandler.Call c, String text, String gifUrl, Map<String, Object> card) {
        ImSocketServer im = ImSocketServer.of(state);
        List<String> uids = ids(c.p("uids")), groupids = ids(c.p("groupids"));
        if (uids.isEmpty() && groupids.isEmpty()) throw new ApiHandler.Fail("请选择发送对象");
        for (String uid : uids) {
            long to = Long.parseLong(uid);
            if (!HomeApi.of(state).areFriends(from, to)) throw new ApiHandler.Fail("对方不是你的好友");
            if (gifUrl != null) im.sendGif(from, to, gifUrl, null);
            else if (card != null) im.sendPayload(from, to, 9, text, "cardc", card);
            else im.sendText(from, to, text);
        }
        for (String gid : groupids) {
            group(state, from, gid);
            if (card != null) im.sendGroupPayload(from, Long.parseLong(gid), 9, text, "cardc", card, null);
            else im.sendGroupText(from, Long.parseLong(gid), text);
        }
    }

    private static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (String id : list.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    /** The file names of the multipart parts "uploadFiles". */
    private static List<String> uploadedNames(ApiHandler.Call c) {
        String body = new String(c.body, java.nio.charset.StandardCharsets.ISO_8859_1);
        List<String> names = new ArrayList<>();
        for (int at = body.indexOf("name=\"uploadFiles\""); at >= 0; at = body.indexOf("name=\"uploadFiles\"", at + 1)) {
            int nameAt = body.indexOf("filename=\"", at);
            if (nameAt >= 0) names.add(body.substring(nameAt + 10, body.indexOf('"', nameAt + 10)));
        }
        return names;
    }
}
