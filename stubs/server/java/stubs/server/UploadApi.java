package stubs.server;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.ImSocketServer.Chat;
import stubs.server.ImSocketServer.Message;
import stubs.server.ServerState.User;

/**
 * Uploads into a chat: pictures, videos, files and voice (multipart, "uploadFile"). Each upload is
 * kept (its file served by MediaApi); with a uuid it is sent at once as a message of the chat and
 * both sides get the 603/607 notice, without one its file info comes back for /chat/filemsg/send,
 * which sends the files and text as one message (content type 8).
 */
public class UploadApi {

    private static final Map<ServerState, UploadApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());
    static final String[] KEYS = {null, null, null, "fc", "ac", "vc", "ic"};
    static final String[] RESUMES = {null, null, null, "[文件]", "[语音]", "[视频]", "[图片]"};

    private final ServerState state;
    /** Every upload: uid, chatlinkid, contenttype, filename, size, url and the message's mid. */
    public final List<Map<String, Object>> uploads = new ArrayList<>();

    private UploadApi(ServerState state) {
        this.state = state;
    }

    public static UploadApi of(ServerState state) {
        return APIS.get(state);
    }

    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        UploadApi api = new UploadApi(state);
        APIS.put(state, api);
        routes.put("/mytio/chat/img/upload.tio_x", c -> api.upload(c, 6));
        routes.put("/mytio/chat/video/upload.tio_x", c -> api.upload(c, 5));
        routes.put("/mytio/chat/file/upload.tio_x", c -> api.upload(c, 3));
        routes.put("/mytio/chat/audio/upload.tio_x", c -> api.upload(c, 4));
        routes.put("/mytio/chat/filemsg/send.tio_x", api::fileMsgSend);
    }

    /** The parts of a multipart body: fields go into params, the file's name and bytes are returned. */
    static Object[] multipart(ApiHandler.Call c) {
        String ct = c.ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = ct == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (b == null || !b.find()) return null;
        Object[] file = null;
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (filename.find()) {
                file = new Object[]{new String(filename.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), bytes};
            } else {
                c.params.putIfAbsent(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private Chat chat(User u, String chatlinkid) {
        Chat chat = ImSocketServer.of(state).chatById(u.id, chatlinkid);
        if (chat == null) throw new ApiHandler.Fail("会话不存在");
        return chat;
    }

    private synchronized Object upload(ApiHandler.Call c, int ct) {
        User u = c.user();
        Object[] file = multipart(c);
        if (file == null) throw new ApiHandler.Fail("请选择文件 (uploadFile is required)");
        Chat chat = chat(u, c.need("chatlinkid", "会话"));
        String filename = (String) file[0];
        byte[] bytes = (byte[]) file[1];
        String url = MediaApi.of(state).putFile("/upload/" + (uploads.size() + 1) + "/" + filename, bytes,
                ct == 6 ? "image/" + filename.replaceAll(".*\\.", "") : "application/octet-stream");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("url", url);
        info.put("coverurl", url);
        info.put("filename", filename);
        info.put("size", bytes.length);
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(bytes));
            if (img != null) {
                info.put("width", img.getWidth());
                info.put("height", img.getHeight());
                info.put("coverwidth", img.getWidth());
                info.put("coverheight", img.getHeight());
            }
        } catch (Exception ignored) {
        }
        Map<String, Object> upload = new LinkedHashMap<>(info);
        upload.put("uid", u.id);
        upload.put("chatlinkid", chat.id);
        upload.put("contenttype", ct);
        uploads.add(upload);
        String uuid = c.p("uuid");
        if (uuid == null) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("file", info);
            d.put("contenttype", ct);
            return d;
        }
        long mid = send(u, chat, ct, RESUMES[ct], KEYS[ct], info, uuid, c.p("rmid"));
        upload.put("mid", mid);
        return String.valueOf(mid);
    }

    private long send(User u, Chat chat, int ct, String resume, String key, Object payload, String uuid, String rmid) {
        ImSocketServer im = ImSocketServer.of(state);
        if (chat.chatmode == 2) return im.sendGroupPayload(u.id, chat.bizid, ct, resume, key, payload, uuid);
        Message reply = rmid == null || rmid.isEmpty() ? null : im.messageById(Long.parseLong(rmid));
        return im.sendPayload(u.id, chat.bizid, ct, resume, key, payload, uuid, reply != null && ImSocketServer.sideOf(reply, u.id) ? reply : null);
    }

    /** The uploaded files (and a text) as one message: {chatlinkid, uuid, rmid, text, fileInfoList}. */
    @SuppressWarnings("unchecked")
    private synchronized Object fileMsgSend(ApiHandler.Call c) {
        User u = c.user();
        Map<String, Object> body = new Gson().fromJson(new String(c.body, StandardCharsets.UTF_8), Map.class);
        if (body == null || body.get("chatlinkid") == null) throw new ApiHandler.Fail("会话不能为空 (chatlinkid is required)");
        Chat chat = chat(u, String.valueOf(body.get("chatlinkid")));
        List<Map<String, Object>> files = new ArrayList<>();
        Object list = body.get("fileInfoList");
        if (list instanceof List) {
            for (Object o : (List<Object>) list) {
                Map<String, Object> f = new LinkedHashMap<>((Map<String, Object>) ((Map<String, Object>) o).get("file"));
                f.put("contenttype", ((Number) ((Map<String, Object>) o).get("contenttype")).intValue());
                files.add(f);
            }
        }
        if (files.isEmpty()) throw new ApiHandler.Fail("文件不能为空 (fileInfoList is required)");
        Map<String, Object> info = ImSocketServer.mediaInfo((String) body.get("text"), files);
        Object rmid = body.get("rmid");
        send(u, chat, 8, new Gson().toJson(info), "info", info, (String) body.get("uuid"), rmid == null ? null : String.valueOf(rmid));
        return "ok";
    }
}
