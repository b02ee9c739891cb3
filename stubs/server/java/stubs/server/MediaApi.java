// Stand-in for the app's file server, which can't be had here: the files that media and file
// messages point to (videos, documents), kept in the server's state by path and sent as they are.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

public class MediaApi {

    private static final Map<ServerState, MediaApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());

    /** One stored file, sent with its bytes in place of a page. */
    static class Media extends WebApi.Page {
        final byte[] bytes;
        final String type;

        Media(byte[] bytes, String type) {
            super("", "");
            this.bytes = bytes;
            this.type = type;
        }

        @Override
        void send(HttpExchange ex) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private final Map<String, Function<ApiHandler.Call, Object>> routes;

    private MediaApi(Map<String, Function<ApiHandler.Call, Object>> routes) {
        this.routes = routes;
    }

    static void install(ServerState state, Map<String, Function<ApiHandler.Call, Object>> routes) {
        APIS.put(state, new MediaApi(routes));
    }

    public static MediaApi of(ServerState state) {
        return APIS.get(state);
    }

    /** Serves the file at the path (replacing the one there); returns the path. */
    public String putFile(String path, byte[] bytes, String type) {
        Media media = new Media(bytes, type);
        routes.put(path, c -> media);
        return path;
    }
}
