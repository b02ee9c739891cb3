package app.chat.core.feature.message;

import android.widget.CompoundButton;

import com.oblaria.httpclient.model.request.ForbiddenReq;
import com.oblaria.httpclient.model.response.ForbiddenResp;

import app.base.util.ToastUtils2;
import app.http.HttpManager;
import app.http.callback.ResultCallback;

/** Mutes or unmutes the whole group (ForbiddenReq mode 2); the switch goes back on an error. */
public class MessageMenuHelper {

    public void updateGroupMessageSetting(String groupId, CompoundButton button, boolean on) {
        new ForbiddenReq("2", null, null, groupId, on ? "1" : "2").setTag(this).enqueue(new ResultCallback<ForbiddenResp>() {
            @Override
            public void onSuccess(ForbiddenResp data) {
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
                button.setChecked(!on);
            }
        });
    }

    public void detach() {
        HttpManager.cancel(this);
    }
}
