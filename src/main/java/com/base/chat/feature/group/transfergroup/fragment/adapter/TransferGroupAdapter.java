/*
 * Lists group members with their avatar and nickname, with the keyword highlighted in the name.
 * setData and setFilteredData both first remove the current user and then the members whose
 * nickname lacks the keyword, editing data.list in place. setData then appends the result, and
 * setFilteredData replaces the list with it.
 */
package com.base.chat.feature.group.transfergroup.fragment.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.G0kCu.qUvcv.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.http.util.StringUtils;
import app.download.TextHighlighter;
import app.chat.context.UserIdProvider;

import java.util.ListIterator;

public class TransferGroupAdapter extends BaseQuickAdapter<GroupUserListResp.GroupMember, BaseViewHolder> {

    public String keyword;

    public TransferGroupAdapter() {
        super(R.layout.tmd_transfer_group_item);
    }

    public void setData(GroupUserListResp data, String keyword) {
        // The keyword is stored before filtering so that convert highlights the same term the list
        // was filtered by.
        this.keyword = keyword;
        removeSelf(data);
        filterByNick(keyword, data);
        this.addData(data.list);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupUserListResp.GroupMember item) {
        TmdImageView iconView = (TmdImageView) helper.getView(R.id.hiv_avatar);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView tvSubtitle = (TextView) helper.getView(R.id.tv_subtitle);
        iconView.loadUrl(item.avatar);
        tvName.setText(TextHighlighter.highlight(
                Color.parseColor("#FF4C94E8"),
                StringUtils.nullToEmpty(item.nick),
                keyword));
        tvSubtitle.setVisibility(View.GONE);
    }

    public final void filterByNick(String keyword, GroupUserListResp data) {
        ListIterator<GroupUserListResp.GroupMember> iterator = data.list.listIterator();
        while (iterator.hasNext()) {
            GroupUserListResp.GroupMember member = iterator.next();
            String nick = member.nick;
            // Case-insensitive substring match: a member with a null nickname is kept, and so is
            // every member when keyword is null, and an empty keyword also keeps everyone.
            // Example: keyword "An" keeps nick "Joanna", since "joanna" contains "an".
            if (nick != null && keyword != null && !nick.toLowerCase().contains(keyword.toLowerCase())) {
                iterator.remove();
            }
        }
    }

    public final void removeSelf(GroupUserListResp data) {
        int currentId = 0;
        try {
            // If the id cannot be parsed, the exception is swallowed and currentId stays 0, so the
            // loop then matches a member whose uid is 0.
            currentId = Integer.parseInt(String.valueOf(UserIdProvider.getUserId()));
        } catch (Exception exception) {
        }
        ListIterator<GroupUserListResp.GroupMember> iterator = data.list.listIterator();
        while (iterator.hasNext()) {
            GroupUserListResp.GroupMember member = iterator.next();
            int uid = member.uid;
            if (uid == currentId) {
                iterator.remove();
                // Returns on the first match, so at most one entry with the current uid is
                // removed.
                return;
            }
        }
    }


    public void setFilteredData(GroupUserListResp data, String keyword) {
        this.keyword = keyword;
        removeSelf(data);
        filterByNick(keyword, data);
        // Unlike setData, which appends, this replaces the adapter's rows with the filtered list.
        this.setNewData(data.list);
    }
}
