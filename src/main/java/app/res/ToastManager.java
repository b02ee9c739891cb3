/*
 * Static holder for one app-wide MessageHandler that shows a message for a context. getHandler
 * returns null until setHandler is called.
 */
package app.res;

import android.content.Context;

/**
 * 全局消息处理器的持有者
 */
public class ToastManager {

    public static MessageHandler handler;

    public static MessageHandler getHandler() {
        return handler;
    }

    public static void setHandler(MessageHandler handler) {
        ToastManager.handler = handler;
    }

    public interface MessageHandler {
        void show(Context context, String message);
    }
}
