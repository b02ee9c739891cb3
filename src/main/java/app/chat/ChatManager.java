package app.chat;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import app.chat.context.ContextHelper;
import app.chat.db.ChatDaoMaster;
import app.chat.db.ChatDaoSession;
import app.chat.listener.MessageDispatcher;
import app.db.DbHelper;
import app.util.AppLog;
import im.socket.AppHub;
import im.socket.bus.EventPublisher;
import im.socket.task.TaskDispatcher;
import lib.config.DebugFlags;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Process-wide holder for the chat database session, the socket message listener, the task
 * dispatcher and the event publisher; every field is static, so only one chat session exists at a
 * time.
 */
public class ChatManager {

    public static ChatDaoSession database;
    public static MessageDispatcher messageListener;
    public static TaskDispatcher handler;
    public static EventPublisher client;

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

    /**
     * Calls close() first, so calling init again drops the previous listener, pending tasks and
     * session before new ones are built.
     */
    public static void init(Application app, String databaseName) {
        close();
        openDatabase(app, databaseName);
        handler = new TaskDispatcher();
        client = AppHub.getInstance().getEventPublisher();
        messageListener = new MessageDispatcher();
        // The listener is registered with the hub here and removed in close(); without the close()
        // call above, repeated init would register several dispatchers.
        AppHub.getInstance().addMessageListener(messageListener);
        ContextHelper.ensureAppContext(app);
        setDebug(false);
    }

    /**
     * Replaces the static session without clearing the old one; init calls close() before this.
     */
    public static void openDatabase(Application app, String databaseName) {
        DbHelper dbHelper = new DbHelper(app, databaseName);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ChatDaoMaster chatDaoMaster = new ChatDaoMaster(db);
        database = chatDaoMaster.newSession();
    }

    /**
     * Each step checks for null, so this works before any init and when called twice.
     */
    public static void close() {
        if (messageListener != null) {
            AppHub.getInstance().removeMessageListener(messageListener);
        }
        if (handler != null) {
            // A null token removes every pending callback and message.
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

    /**
     * Throws NullPointerException if called before init or after close().
     */
    public static void post(Runnable command) {
        database.startAsyncSession().runInTx(command);
    }

    /**
     * Switches SQL logging, value logging and the app debug flags together; init always turns them
     * off.
     */
    public static void setDebug(boolean debug) {
        QueryBuilder.LOG_SQL = debug;
        QueryBuilder.LOG_VALUES = debug;
        DebugFlags.enabled = debug;
        AppLog.setDebug(debug);
    }
}
