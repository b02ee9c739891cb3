/*
 * A full-screen activity that shows one message's text, with its emoji, in a reply view and closes
 * when its cancel icon is tapped. showReply starts it with a scale-up animation from the tapped
 * view and passes the text under "reply_Content". The text is shown with the source tag
 * "reply_text". While the activity lives it is registered on the app event bus, and it opens a
 * link dialog only for link events that carry that same tag.
 */
package com.base.chat.feature.session.common.action.reply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.G0kCu.qUvcv.R;

import app.ui.common.base.BaseActivity;
import app.binding.ReplyBarBaseBinding;
import im.socket.AppHub;
import app.download.EmojiTextUtil;
import app.common.core.listener.ClickListener;
import app.chat.common.event.MsgLinkEvent;
import app.chat.ui.feature.session.common.dialog.MsgLinkDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewMsgTextReplyActivity extends BaseActivity<ReplyBarBaseBinding> {

    public static void showReply(Context context, View view, String msg) {
        Intent intent = new Intent(context, ViewMsgTextReplyActivity.class);
        intent.putExtra("reply_Content", msg);
        // The animation scales up from the view's top-left corner, starting at the view's full
        // width and height.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth(), view.getHeight(), 0, 0);
        ContextCompat.startActivity(context, intent, options.toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_msg_text_reply_activity;
    }

    @Override
    public Integer getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public Integer getNavigationBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public View getStatusBarView() {
        return binding.statusBar;
    }

    @Override
    public Boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so the no-title and
        // full-screen settings come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // The "reply_text" tag passed here is the source that onMsgLinkEvent checks, so link taps
        // from this text reach this screen.
        EmojiTextUtil.display(null, binding.replyMsgTextTv, getIntent().getStringExtra("reply_Content"), 0, "reply_text",null);

        AppHub.getInstance().getEventBus().register(this);

        binding.replyCancelIv.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The unregister matches the register in onCreate, so this activity gets no events after
        // it is destroyed.
        AppHub.getInstance().getEventBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgLinkEvent(MsgLinkEvent msgLinkEvent) {
        String url = msgLinkEvent.url;
        // Events with an empty URL or a different source are ignored, so links from other screens
        // do not open a dialog here.
        if (!TextUtils.isEmpty(url) && "reply_text".equals(msgLinkEvent.source)) {
            MsgLinkDialog linkDialog = new MsgLinkDialog();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            linkDialog.setArguments(bundle);

            linkDialog.show(getSupportFragmentManager(), "MsgLinkDialog");
        }
    }

}
