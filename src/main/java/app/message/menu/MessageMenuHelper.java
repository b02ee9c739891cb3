package app.message.menu;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.ForbiddenReq;
import com.oblaria.httpclient.model.request.ForbiddenUserListReq;
import com.oblaria.httpclient.model.request.GroupManagerReq;
import com.oblaria.httpclient.model.request.KickGroupReq;
import com.oblaria.httpclient.model.response.ForbiddenResp;
import com.oblaria.httpclient.model.response.ForbiddenUserListResp;

import app.base.util.ToastUtils2;
import app.http.HttpManager;
import app.http.callback.ResultCallback;

/**
 * A group's member actions: the long-press menu of a member (make or unmake a manager, remove
 * from the group; the server decides who may), mention from a sender's avatar, muting the whole
 * group, and reading its muted members.
 */
public class MessageMenuHelper {

    /**
     * An inner class, so its requests carry the helper's tag and release cancels them too.
     */
    public class Model {
        public void fetchForbiddenUsers(String page, String groupId, String keyword, ResultCallback<ForbiddenUserListResp> callback) {
            new ForbiddenUserListReq(page, groupId, keyword).setTag(MessageMenuHelper.this).enqueue(callback);
        }
    }

    private final Model model = new Model();

    public Model getModel() {
        return model;
    }

    /**
     * The order matches "which" below: 0 and 1 change the manager role, 2 removes; reordering
     * swaps the actions.
     */
    private static final String[] ITEMS = {"设为管理员", "取消管理员", "移出本群"};

    public void showMenu(View view, String uid, String groupId, MessageMenuCallback callback) {
        new AlertDialog.Builder(callback.getActivity()).setItems(ITEMS, (d, which) -> {
            // Index 0 sends role "3" and index 1 sends "2"; index 2 sends a removal instead.
            BaseReq<?> req = which == 2 ? new KickGroupReq(uid, groupId, false)
                    : new GroupManagerReq(uid, groupId, which == 0 ? "3" : "2");
            send(req, callback);
        }).show();
    }

    /** The long-press menu of a sender's avatar in a group chat: mention the sender. */
    public void show(String uid, String groupId, String name, View anchor, Runnable onMention) {
        new AlertDialog.Builder(anchor.getContext()).setItems(new String[]{"@" + name}, (d, which) -> onMention.run()).show();
    }

    /** Mutes or unmutes the whole group (ForbiddenReq mode 2); the switch goes back on an error. */
    public void updateGroupMessageSetting(String groupId, CompoundButton button, boolean on) {
        // On sends "1", off sends "2".
        new ForbiddenReq("2", null, null, groupId, on ? "1" : "2").setTag(this).enqueue(new ResultCallback<ForbiddenResp>() {
            @Override
            public void onSuccess(ForbiddenResp data) {
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
                // The switch goes back to its state before the change.
                button.setChecked(!on);
            }
        });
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
        // Cancels every request tagged with this helper, menu actions and list fetches alike.
        HttpManager.cancel(this);
    }

    public void detach() {
        release();
    }
}
