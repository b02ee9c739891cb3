// Stand-in for the app's HTTP API server, which can't be had here: the web pages the app's browsers
// open (the user agreement, the privacy policy, pages that discovery entries link to), kept in the
// server's state by path and sent as HTML.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

public class WebApi {

    private static final Map<ServerState, WebApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());

    /** One page: its title and body text. */
    static class Page {
        final String title, body;

        Page(String title, String body) {
            this.title = title;
            this.body = body;
        }

        void send(HttpExchange ex) throws IOException {
            byte[] html = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                    + "</title></head><body><h1>" + escape(title) + "</h1><p>" + escape(body)
                    + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
            ex.sendResponseHeaders(200, html.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(html);
            }
        }

        private static String escape(String s) {
            return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }

    private final Map<String, Function<ApiHandler.Call, Object>> routes;

    private WebApi(Map<String, Function<ApiHandler.Call, Object>> routes) {
        this.routes = routes;
    }

    /** Adds the agreement and privacy pages, titled with the site's name at the time they are asked for. */
    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        APIS.put(state, new WebApi(routes));
        routes.put("/appinsert/useragreement.html", c -> new Page(state.siteName + " 用户协议",
                "使用 " + state.siteName + " 即表示您同意本协议。"));
        routes.put("/appinsert/privacy.html", c -> new Page(state.siteName + " 隐私政策",
                state.siteName + " 仅为提供服务而保存您的账号、好友与消息。"));
    }

    /** The pages of the server that owns this state. */
    public static WebApi of(ServerState state) {
        return APIS.get(state);
    }

    /** Serves a page at the path (replacing the one there); returns the path. */
    public String putPage(String path, String title, String body) {
        Page page = new Page(title, body);
        routes.put(path, c -> page);
        return path;
    }
}
