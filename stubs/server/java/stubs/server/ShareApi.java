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
            send(state, me.id, c, 9, "[名片] " + name, "cardc", card);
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
            send(state, me.id, c, m.ct, m.c, m.key, m.payload);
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
            for (Object[] file : uploadedFiles(c)) {
                added.add(ChatApi.of(state).addGif(uid, "/gif/" + uid + "/" + file[0], (int) file[1], (int) file[2]).get("id"));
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

    /**
     * A message of content type ct, its text and its content under key (null: none), goes from the
     * user to each friend of uids and group of groupids.
     */
    private static void send(ServerState state, long from, ApiHandler.Call c, int ct, String text, String key, Object payload) {
        ImSocketServer im = ImSocketServer.of(state);
        List<String> uids = ids(c.p("uids")), groupids = ids(c.p("groupids"));
        if (uids.isEmpty() && groupids.isEmpty()) throw new ApiHandler.Fail("请选择发送对象");
        for (String uid : uids) {
            long to = Long.parseLong(uid);
            if (!HomeApi.of(state).areFriends(from, to)) throw new ApiHandler.Fail("对方不是你的好友");
            im.sendPayload(from, to, ct, text, key, payload);
        }
        for (String gid : groupids) {
            group(state, from, gid);
            im.sendGroupPayload(from, Long.parseLong(gid), ct, text, key, payload, null);
        }
    }

    private static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (String id : list.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    /** The files of the multipart parts "uploadFiles": {file name, picture width, picture height} (0 when no picture is read). */
    private static List<Object[]> uploadedFiles(ApiHandler.Call c) {
        String body = new String(c.body, java.nio.charset.StandardCharsets.ISO_8859_1);
        List<Object[]> files = new ArrayList<>();
        for (int at = body.indexOf("name=\"uploadFiles\""); at >= 0; at = body.indexOf("name=\"uploadFiles\"", at + 1)) {
            int nameAt = body.indexOf("filename=\"", at);
            if (nameAt < 0) continue;
            int start = body.indexOf("\r\n\r\n", nameAt) + 4;
            String end = "\r\n" + body.substring(0, body.indexOf("\r\n"));
            java.awt.image.BufferedImage img = null;
            try {
                img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(
                        body.substring(start, body.indexOf(end, start)).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)));
            } catch (java.io.IOException ignored) {
            }
            files.add(new Object[]{body.substring(nameAt + 10, body.indexOf('"', nameAt + 10)), img == null ? 0 : img.getWidth(), img == null ? 0 : img.getHeight()});
        }
        return files;
    }
}
