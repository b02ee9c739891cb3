/*
 * Holds one process-wide chat session in static fields: a greenDAO session over the local
 * database, a task dispatcher, the hub's event publisher, and a message listener registered with
 * the hub. init first calls close() to tear down any earlier session, so it can be called again.
 * connect starts a background thread that fetches socket addresses and the client config, then
 * hands the first address to the hub. close stops that thread, disconnects and drops the shared
 * references. post and the getters depend on init having run.
 */
package app.chat;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.ConfigReq;
import com.oblaria.httpclient.model.request.ImServerReq;
import com.oblaria.httpclient.model.response.ConfigResp;
import com.oblaria.httpclient.model.response.ImServerListResp;
import com.oblaria.imclient.model.ImSocket;

import app.chat.context.ContextHelper;
import app.chat.db.ChatDaoMaster;
import app.chat.db.ChatDaoSession;
import app.chat.listener.MessageDispatcher;
import app.db.DbHelper;
import app.http.callback.ResponseDispatcher;
import app.http.config.AppConfig;
import app.util.AppLog;
import com.lzy.okgo.model.Response;
import im.socket.AppHub;
import im.socket.bus.EventPublisher;
import im.socket.connection.ImConfig;
import im.socket.task.TaskDispatcher;
import lib.config.DebugFlags;
import org.greenrobot.greendao.query.QueryBuilder;

public class ChatManager {

    /**
     * Null until init runs and null again after close(). post dereferences it without a check, so
     * a call outside that window throws NullPointerException.
     */
    public static ChatDaoSession database;
    public static MessageDispatcher messageListener;
    public static TaskDispatcher handler;
    public static EventPublisher client;
    public static Thread imServerLookup;

    public static ChatDaoSession getDatabase() {
        return database;
    }

    public static EventPublisher getClient() {
        return client;
    }

    public static TaskDispatcher getHandler() {
        return handler;
    }

    public static void init(Application app) {
        init(app, "tio.db");
    }

    public static void init(Application app, String databaseName) {
        // Releasing the previous session first keeps a repeated init from leaving an older
        // listener registered with the hub or an older lookup thread running.
        close();
        openDatabase(app, databaseName);
        handler = new TaskDispatcher();
        client = AppHub.getInstance().getEventPublisher();
        messageListener = new MessageDispatcher();
        AppHub.getInstance().addMessageListener(messageListener);
        ContextHelper.ensureAppContext(app);
        // Debug logging is switched off on every init, even if setDebug(true) was called earlier.
        setDebug(false);
    }

    public static void openDatabase(Application app, String databaseName) {
        DbHelper dbHelper = new DbHelper(app, databaseName);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ChatDaoMaster chatDaoMaster = new ChatDaoMaster(db);
        database = chatDaoMaster.newSession();
    }

    /**
     * Connects the IM socket for the logged-in user, replacing any earlier connection; the lookup
     * runs on its own thread.
     */
    public static void connect() {
        // The older thread then returns at its next interrupt check or during its sleep instead of
        // connecting.
        if (imServerLookup != null) {
            imServerLookup.interrupt();
        }
        imServerLookup = new Thread(ChatManager::connectToImServer, "im-server-lookup");
        // As a daemon, a thread that is still retrying does not keep the process alive at exit.
        imServerLookup.setDaemon(true);
        imServerLookup.start();
    }

    /**
     * Fills ImConfig.sockets from /im/imserver and connects the hub to the first socket with the
     * login token. A failed lookup is tried again after the default reconnect wait, until close().
     */
    public static void connectToImServer() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Response<BaseResp<ImServerListResp>> resp = new ImServerReq().get();
                ImServerListResp list = resp.isSuccessful() && resp.body() != null ? resp.body().getData() : null;
                // A failed HTTP response, a null body or an empty list all fall through to the
                // sleep below, and the lookup is repeated.
                if (list != null && !list.isEmpty()) {
                    // The shared socket list is replaced only when the server returned at least
                    // one entry, so a failed attempt keeps the previous list.
                    ImConfig.sockets.clear();
                    for (ImServerListResp.List item : list) {
                        ImSocket socket = new ImSocket();
                        socket.ip = item.ip;
                        socket.port = item.port;
                        socket.ssl = item.ssl;
                        socket.timeout = item.timeout;
                        ImConfig.sockets.add(socket);
                    }
                    ImSocket first = ImConfig.sockets.get(0);
                    ImConfig.Builder builder = new ImConfig.Builder(first.ip, first.port).setOpenSsl(first.ssl == 1);
                    if (first.timeout > 0) {
                        builder.timeout = first.timeout;
                    }
                    // The config response is handled before AppConfig is read below, so any
                    // heartbeat timeout it stores there applies to this connection.
                    Response<BaseResp<ConfigResp>> config = new ConfigReq().get();
                    if (config.isSuccessful() && config.body() != null) {
                        ResponseDispatcher.handleResponse(config.body());
                    }
                    // The server drops a link silent for its heartbeat timeout: beat well within it.
                    long serverTimeout = AppConfig.getImHeartbeatTimeout();
                    if (serverTimeout > 0) {
                        // Takes half the server timeout unless the default interval is already
                        // shorter. For example, a timeout of 60000 gives an interval of at most
                        // 30000.
                        builder.setHeartBeatInterval(Math.min(builder.heartBeatInterval, serverTimeout / 2));
                    }
                    // close() or a newer connect() during the two requests interrupts this thread,
                    // and returning here keeps it from connecting after being cancelled.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    AppHub.getInstance().connect(builder.build(), AppConfig.getToken());
                    return;
                }
            } catch (RuntimeException e) {
                // Runtime failures of the requests or the mapping are logged and retried after the
                // wait rather than thrown out of the thread.
                AppLog.error("IM server lookup failed: " + e);
            }
            try {
                // A throwaway builder supplies the default reconnect interval as the wait. An
                // interrupt during the sleep ends the lookup.
                Thread.sleep(new ImConfig.Builder(null, 0).reconnectInterval);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static void close() {
        if (imServerLookup != null) {
            imServerLookup.interrupt();
            imServerLookup = null;
        }
        AppHub.getInstance().disconnect();
        if (messageListener != null) {
            AppHub.getInstance().removeMessageListener(messageListener);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (client != null) {
            client = null;
        }
        if (database != null) {
            database.clearCaches();
            database = null;
        }
    }

    public static void post(Runnable command) {
        // Runs command inside a transaction on a greenDAO async session, so it executes off the
        // calling thread. It needs init to have run first.
        database.startAsyncSession().runInTx(command);
    }

    public static void setDebug(boolean debug) {
        QueryBuilder.LOG_SQL = debug;
        QueryBuilder.LOG_VALUES = debug;
        DebugFlags.enabled = debug;
        AppLog.setDebug(debug);
    }
}
