package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * The HTTP calls of the one-to-one chat screen: the chat's activation and the message operations.
 */
public class ChatApi {

    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        routes.put("/mytio/chat/actChat.tio_x", c -> {
            ImSocketServer im = ImSocketServer.of(state);
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("chat", im.activateFriendChat(c.user().id, Long.parseLong(c.need("uid", "uid"))));
            return resp;
        });
        routes.put("/mytio/chat/msgOper.tio_x", c -> {
            ImSocketServer.of(state).msgOper(c.user().id, c.need("chatlinkid", "chatlinkid"),
                    Long.parseLong(c.need("mid", "mid")), Integer.parseInt(c.need("oper", "oper")));
            return "ok";
        });
        routes.put("/mytio/sys/screenshot.tio_x", c -> {
            if (!"1".equals(c.need("chatmode", "chatmode"))) throw new ApiHandler.Fail("不支持的会话类型");
            ImSocketServer.of(state).screenshot(c.user().id, Long.parseLong(c.need("bizid", "bizid")));
            return "ok";
        });
    }
}
