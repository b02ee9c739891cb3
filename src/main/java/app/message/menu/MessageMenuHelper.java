package app.message.menu;

import android.app.AlertDialog;
import android.view.View;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.GroupManagerReq;
import com.oblaria.httpclient.model.request.KickGroupReq;

import app.base.util.ToastUtils2;
import app.http.HttpManager;
import app.http.callback.ResultCallback;

/**
 * The long-press menu of a group member: make or unmake a manager, remove from the group. The
 * server decides who may.
 */
public class MessageMenuHelper {

    private static final String[] ITEMS = {"设为管理员", "取消管理员", "移出本群"};

    public void showMenu(View view, String uid, String groupId, MessageMenuCallback callback) {
        new AlertDialog.Builder(callback.getActivity()).setItems(ITEMS, (d, which) -> {
            BaseReq<?> req = which == 2 ? new KickGroupReq(uid, groupId, false)
                    : new GroupManagerReq(uid, groupId, which == 0 ? "3" : "2");
            send(req, callback);
        }).show();
    }

    /** The long-press menu of a sender's avatar in a group chat: mention the sender. */
    public void show(String uid, String groupId, String name, View anchor, Runnable onMention) {
        new AlertDialog.Builder(anchor.getContext()).setItems(new String[]{"@" + name}, (d, which) -> onMention.run()).show();
    }

    @SuppressWarnings("unchecked")
    private <T> void send(BaseReq<T> req, MessageMenuCallback callback) {
        req.setTag(this).enqueue(new ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                callback.onReload();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    public void release() {
        HttpManager.cancel(this);
    }
}
