/*
 * Renders group search results. The static bindGroup fills the avatar, shows the group name with
 * the keyword highlighted, and hides the subtitle. Both this adapter and the mixed-result
 * AllListAdapter bind group rows through it.
 */
package com.base.chat.feature.search.curr.group;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chat.client.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.MailListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.http.util.StringUtils;
import app.download.TextHighlighter;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<MailListResp.Group, BaseViewHolder> {
    public final String keyword;

    public GroupListAdapter(List<MailListResp.Group> dataList, String keyword) {
        super(R.layout.tmd_search_group_item, dataList);
        this.keyword = keyword;
    }

    public static void bindGroup(BaseViewHolder helper, MailListResp.Group group, String keyword) {
        TmdImageView avatarImage = helper.getView(R.id.hiv_avatar);
        TextView showName = helper.getView(R.id.tv_name);
        TextView extraName = helper.getView(R.id.tv_subtitle);
        avatarImage.loadImage(group.avatar);

        // A null group name becomes an empty string before highlighting. Unlike bindFriend, the
        // keyword is passed on without a null check.
        showName.setText(TextHighlighter.highlight(Color.parseColor("#FF4C94FF"), StringUtils.nullToEmpty(group.name), keyword));
        // INVISIBLE rather than GONE keeps the subtitle's space in the shared row layout, so the
        // name stays in the same position as in a row that has a subtitle.
        extraName.setVisibility(View.INVISIBLE);
    }

    @Override
    public void convert(BaseViewHolder helper, MailListResp.Group item) {
        bindGroup(helper, item, keyword);
    }
}
