/*
 * Sends a ScreenshotReq naming the current chat whenever the shared TaskManager calls back.
 * requestScreenshot registers sendScreenshot as the TaskManager listener and starts it, and
 * stopListening stops it again. sendScreenshot maps the view's chat kind to a type code and a
 * target id, then enqueues the request.
 */
package app.chat.presenter;

import app.chat.model.ChatType;

import app.http.callback.EmptyResultCallback;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.ScreenshotReq;

import base.task.TaskManager;

/**
 * @des 截屏提醒业务逻辑
 */

public class ScreenshotPresenter extends ChatPresenterBase {

    public ScreenshotPresenter(ChatView view) {
        super(new ChatModel(), view, false);
    }

    public static void runInBackground(Runnable runnable) {
        TaskManager.getInstance().execute(runnable);
    }

    public void requestScreenshot() {
        TaskManager.getInstance().setListener(path -> sendScreenshot(path));
        TaskManager.getInstance().start();
    }

    public final void sendScreenshot(String path) {
        String type = null;
        String targetId = null;
        if (getView() != null) {
            ChatType chatType = getView().getChatType();
            if (chatType == ChatType.GROUP) {
                type = "2";
                targetId = getView().getGroupId();
            } else if (chatType == ChatType.P2P) {
                type = "1";
                targetId = getView().getUid();
            }
        }
        // Nothing is sent when the view is detached, the chat kind matches neither value, or the
        // id is null; for example, a GROUP chat with group id g sends type 2 and target g.
        if (type != null && targetId != null) {
            BaseReq<Object> req = new ScreenshotReq(type, targetId);
            req.setTag(this);
            req.enqueue(new EmptyResultCallback<>());
        }
    }

    public void stopListening() {
        TaskManager.getInstance().stop();
    }

    public void release() {
    }
}
