// Stand-in for the app's HTTP API server, which can't be had here: a small in-process HTTP server
// on 127.0.0.1 that keeps real in-memory state. Start it with ChatServer.start(port) or run main.
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ChatServer {

    public static final int DEFAULT_PORT = 9326;

    private final HttpServer http;
    private final ExecutorService pool;
    private final ServerState state = new ServerState();

    private ChatServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
    }

    /**
     * Binds 127.0.0.1:port (0 = any free port) and starts serving. All threads are daemons, so a
     * test JVM can exit without stop(); stop() frees the port.
     */
    public static ChatServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            AtomicInteger n = new AtomicInteger();
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "chat-server-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(pool);
            ChatServer server = new ChatServer(http, pool);
            http.createContext("/", new ApiHandler(server.state, server.baseUrl()));
            // The dispatcher thread takes its daemon flag from the thread that calls start().
            Thread starter = new Thread(http::start, "chat-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        ImSocketServer.stop(state);
        http.stop(0);
        pool.shutdownNow();
    }

    /** The server's state, for tests that need to set it up or look into it. */
    public ServerState state() {
        return state;
    }

    /** The last SMS code "sent" to the phone (any biztype), or null. */
    public String lastSmsCode(String phone) {
        return state.lastSmsCode(phone);
    }

    /** The last unused SMS code "sent" to the phone for the biztype, or null. */
    public String lastSmsCode(String phone, String biztype) {
        return state.lastSmsCode(phone, biztype);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ChatServer server = start(port);
        System.out.println(server.baseUrl());
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            done.countDown();
        }));
        done.await();
    }
}
