// Stand-in for the app's HTTP API server, which can't be had here: group send ("batchSend"). A
// group send is kept in the sender's history and arrives as a message in each target chat, through
// the chats and messages the socket part keeps (ImSocketServer.sendText/sendGroupText, a picture or
// file through sendPayload/sendGroupPayload).
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import stubs.server.ServerState.User;

public class GroupSendApi {

    private static final Map<ServerState, GroupSendApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());
    static final int PAGE_SIZE = 20;

    /** One group send, by GroupSendListResp.GroupSendMsg's field names. */
    public static class Sent {
        public String id, senderid, createtime, contenttype, nicks, uids, groupids, type, content;
    }

    private final ServerState state;
    private final List<Sent> sent = new ArrayList<>();
    private int nextId = 1;

    private GroupSendApi(ServerState state) {
        this.state = state;
    }

    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        GroupSendApi api = new GroupSendApi(state);
        APIS.put(state, api);
        routes.putIfAbsent("/mytio/chat/batchSend/act.tio_x", api::act);
        routes.putIfAbsent("/mytio/chat/batchSend/add.tio_x", api::add);
        routes.putIfAbsent("/mytio/chat/batchSend/list.tio_x", api::list);
        routes.putIfAbsent("/mytio/chat/batchSend/del.tio_x", api::del);
    }

    public static GroupSendApi of(ServerState state) {
        return APIS.get(state);
    }

    /** The group sends the user made, newest first. */
    public synchronized List<Sent> sentBy(long uid) {
        List<Sent> out = new ArrayList<>();
        for (Sent s : sent) if (s.senderid.equals(String.valueOf(uid))) out.add(0, s);
        return out;
    }

    /** Opens the user's group-send assistant: its link id. */
    private Object act(ApiHandler.Call c) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("chatlinkid", "batch" + c.user().id);
        d.put("actflag", 1);
        return d;
    }

    /**
     * type "1": to each friend in uids; "2": to each group in groupids. A text (contenttype 1), or
     * a picture, video, voice or file (6, 5, 4, 3: its "uploadFile", kept and served by MediaApi).
     */
    private synchronized Object add(ApiHandler.Call c) {
        User u = c.user();
        Object[] file = UploadApi.multipart(c);
        String type = c.need("type", "type");
        String contenttype = c.need("contenttype", "contenttype");
        int ct = Integer.parseInt(contenttype);
        Map<String, Object> payload = null;
        if (ct != 1) {
            if (ct < 3 || ct > 6 || file == null) throw new ApiHandler.Fail("请选择文件 (uploadFile is required)");
            String name = (String) file[0];
            byte[] bytes = (byte[]) file[1];
            payload = new LinkedHashMap<>();
            payload.put("url", MediaApi.of(state).putFile("/batch/" + nextId + "/" + name, bytes, "application/octet-stream"));
            payload.put("coverurl", payload.get("url"));
            payload.put("filename", name);
            payload.put("size", bytes.length);
        }
        String content = ct == 1 ? c.need("content", "内容") : new com.google.gson.Gson().toJson(payload);
        boolean group = "2".equals(type);
        String ids = c.need(group ? "groupids" : "uids", "接收者");
        ImSocketServer im = ImSocketServer.of(state);
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            long target = Long.parseLong(id.trim());
            if (group) {
                ImSocketServer.Group g = im.group(target);
                if (g == null) throw new ApiHandler.Fail("群不存在 (no group " + target + ")");
                names.add(g.name);
            } else {
                User to = state.userById(target);
                if (to == null) throw new ApiHandler.Fail("用户不存在 (no user " + target + ")");
                names.add(to.nick);
            }
        }
        for (String id : ids.split(",")) {
            long target = Long.parseLong(id.trim());
            try {
                if (ct != 1 && group) im.sendGroupPayload(u.id, target, ct, UploadApi.RESUMES[ct], UploadApi.KEYS[ct], payload, null);
                else if (ct != 1) im.sendPayload(u.id, target, ct, UploadApi.RESUMES[ct], UploadApi.KEYS[ct], payload);
                else if (group) im.sendGroupText(u.id, target, content);
                else im.sendText(u.id, target, content);
            } catch (IllegalArgumentException e) {
                throw new ApiHandler.Fail(e.getMessage());
            }
        }
        Sent s = new Sent();
        s.id = String.valueOf(nextId++);
        s.senderid = String.valueOf(u.id);
        s.createtime = ServerState.now();
        s.contenttype = contenttype;
        s.content = content;
        s.type = group ? "2" : "1";
        s.uids = group ? null : ids;
        s.groupids = group ? ids : null;
        s.nicks = String.join("、", names);
        sent.add(s);
        return "success";
    }

    private synchronized Object list(ApiHandler.Call c) {
        String type = c.p("type");
        int page = Math.max(1, Integer.parseInt(c.p("pageNumber") == null ? "1" : c.p("pageNumber")));
        List<Sent> all = new ArrayList<>();
        for (Sent s : sentBy(c.user().id)) if (type == null || type.equals(s.type)) all.add(s);
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE), to = Math.min(all.size(), from + PAGE_SIZE);
        int totalPage = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("firstPage", page == 1);
        d.put("lastPage", page >= totalPage);
        d.put("pageNumber", page);
        d.put("pageSize", PAGE_SIZE);
        d.put("totalPage", totalPage);
        d.put("totalRow", all.size());
        d.put("list", all.subList(from, to));
        return d;
    }

    private synchronized Object del(ApiHandler.Call c) {
        String id = c.need("id", "id");
        String me = String.valueOf(c.user().id);
        if (!sent.removeIf(s -> s.id.equals(id) && s.senderid.equals(me)))
            throw new ApiHandler.Fail("群发记录不存在 (no group send " + id + ")");
        return "success";
    }
}
