/*
 * A key extra chooses among five edits, and title() and request() map it in the same order. In
 * both, the last branch takes any key that matches none of the first four, so an unknown or null
 * key acts as a remark name. start() packs key, id and current value into the intent, and onCreate
 * reads them back to fill the field and the title bar. The right title-bar button posts the
 * matching request, tagged with the activity so onDestroy can cancel it by that tag.
 */
package com.base.chat.feature.curr.modify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.chat.app.R;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.ModifyGroupNameReq;
import com.oblaria.httpclient.model.request.ModifyGroupNickReq;
import com.oblaria.httpclient.model.request.ModifyRemarkReq;
import com.oblaria.httpclient.model.request.UpdateNickReq;
import com.oblaria.httpclient.model.request.UpdateSignReq;

import app.base.ui.BaseActivity2;
import app.base.util.ToastUtils2;
import app.http.HttpManager;
import app.http.callback.ResultCallback;
import lib.main.ui.feature.curr.modify.model.ExtraKeys;

/**
 * Edits one text (my nick or signature, a group's name, my nick in a group, a friend's remark
 * name): the key picks the title and the request that saves it; a saved text closes the screen,
 * so the screen below reloads it in its onStart.
 */
public class ModifyActivity extends BaseActivity2 {
    /**
     * Extra names shared by start() and onCreate(), so the two sides always use the same keys.
     */
    public static final String EXTRA_KEY = "key", EXTRA_ID = "id", EXTRA_VALUE = "value";

    public EditText input;
    private String key, id;

    /**
     * Passes a null id, so it fits only the keys that need none: my nick and my signature.
     */
    public static void start(Context context, String key, String value) {
        start(context, key, null, value);
    }

    /** id: the group for GROUP_NAME/GROUP_NICK, the friend's uid for USER_REMARK_NAME. */
    public static void start(Context context, String key, String id, String value) {
        Intent intent = new Intent(context, ModifyActivity.class);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_VALUE, value);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_modify_activity);
        key = getIntent().getStringExtra(EXTRA_KEY);
        id = getIntent().getStringExtra(EXTRA_ID);
        input = findViewById(R.id.et_modify);
        String value = getIntent().getStringExtra(EXTRA_VALUE);
        // A null value shows as an empty field, and setSelection then puts the cursor at the end;
        // for "abcd" that is after the fourth character.
        input.setText(value == null ? "" : value);
        input.setSelection(input.length());
        WtTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(title(key));
        titleBar.getTvRight().setText("保存");
        // Leading and trailing spaces are cut before saving; an empty result is still sent.
        titleBar.getTvRight().setOnClickListener(v -> save(input.getText().toString().trim()));
    }

    private static String title(String key) {
        if (ExtraKeys.CURR_NICK.equals(key)) return "修改昵称";
        if (ExtraKeys.CURR_SIGN.equals(key)) return "个性签名";
        if (ExtraKeys.GROUP_NAME.equals(key)) return "群名称";
        if (ExtraKeys.GROUP_NICK.equals(key)) return "我在本群的昵称";
        // Any other key, null included, ends here.
        return "备注名";
    }

    /**
     * Same branch order as title(), so the title shown always matches the request sent; the group
     * requests use id as the group, and the fallback uses it as the friend's uid.
     */
    private BaseReq<?> request(String text) {
        if (ExtraKeys.CURR_NICK.equals(key)) return new UpdateNickReq(text);
        if (ExtraKeys.CURR_SIGN.equals(key)) return new UpdateSignReq(text);
        if (ExtraKeys.GROUP_NAME.equals(key)) return new ModifyGroupNameReq(id, text);
        if (ExtraKeys.GROUP_NICK.equals(key)) return new ModifyGroupNickReq(id, text);
        return new ModifyRemarkReq(id, text);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void save(String text) {
        BaseReq req = request(text);
        // The activity is the tag that onDestroy cancels by.
        req.setTag(this);
        req.post(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils2.show("修改成功");
                finish();
            }

            @Override
            public void onError(String errorMessage) {
                // The screen stays open on error, keeping the typed text for another try.
                ToastUtils2.show(errorMessage);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpManager.cancel(this);
    }
}
