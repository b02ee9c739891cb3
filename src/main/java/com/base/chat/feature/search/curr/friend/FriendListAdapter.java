/*
 * Renders friend search results with the keyword highlighted in the name and in a labelled
 * nickname subtitle. The static bindFriend holds all row logic, so both this adapter and the
 * mixed-result AllListAdapter fill friend rows through it.
 */
package com.base.chat.feature.search.curr.friend;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chat.client.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.MailListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.download.TextHighlighter;

import java.util.List;

public class FriendListAdapter extends BaseQuickAdapter<MailListResp.Friend, BaseViewHolder> {
    public final String keyword;

    /**
     * A static, mutable field read once by each constructor; changing it affects adapters created
     * afterwards.
     */
    public static int layoutRes = R.layout.tmd_search_friend_item;

    public FriendListAdapter(List<MailListResp.Friend> dataList, String keyword) {
        super(layoutRes, dataList);
        this.keyword = keyword;
    }

    public static void bindFriend(BaseViewHolder helper, MailListResp.Friend friend, String keyword) {
        // A null keyword becomes empty, so the highlighter always receives a non-null keyword.
        if (keyword == null) keyword = "";
        TmdImageView avatarImage = helper.getView(R.id.hiv_avatar);
        TextView showName = helper.getView(R.id.tv_name);
        TextView extraName = helper.getView(R.id.tv_subtitle);
        avatarImage.loadImage(friend.avatar);

        String name = null;
        String nickName = null;
        // The remark name becomes the title only when a nick also exists, and the nick then moves
        // to the subtitle. For example, remark "Al" with nick "Alice" gives the title "Al" and the
        // label plus "Alice". A remark with an empty nick gives no title and no subtitle.
        if (!TextUtils.isEmpty(friend.remarkname) && !TextUtils.isEmpty(friend.nick)) {
            name = friend.remarkname;
            nickName = friend.nick;
        } else if (!TextUtils.isEmpty(friend.nick)) {
            name = friend.nick;
        }

        showName.setText(name != null ? TextHighlighter.highlight(Color.parseColor("#FF4C94FF"), name, keyword) : "");
        // Highlighting runs over the label prefix as well as the nick, so a keyword that appears
        // in the label text is highlighted too.
        extraName.setText(nickName != null ? TextHighlighter.highlight(Color.parseColor("#FF4C94FF"), "昵称: " + nickName, keyword) : "");

        // Visibility is read back from the text just set, so an empty title or subtitle collapses
        // with GONE and takes no space.
        showName.setVisibility(TextUtils.isEmpty(showName.getText()) ? View.GONE : View.VISIBLE);
        extraName.setVisibility(TextUtils.isEmpty(extraName.getText()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void convert(BaseViewHolder helper, MailListResp.Friend item) {
        bindFriend(helper, item, keyword);
    }
}
