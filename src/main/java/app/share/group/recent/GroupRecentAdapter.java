/*
 * Binds recent chats to rows showing an avatar and a formatted name, using the group share item
 * layout, with a header view placed above the rows.
 */
package app.share.group.recent;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.app.R;
import com.base.chat.feature.share.friend.feature.recent.RecentListHeader;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.ChatListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.download.StringUtils;

public class GroupRecentAdapter extends BaseQuickAdapter<ChatListResp.List, BaseViewHolder> {
    public GroupRecentAdapter(@NonNull RecyclerView recyclerView) {
        super(R.layout.item_share_group_recent);

        // Setup happens in the constructor, so the adapter is bound to the RecyclerView and has
        // its header once construction returns; the owning fragment only supplies data.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        bindToRecyclerView(recyclerView);
        addHeaderView(new RecentListHeader(recyclerView.getContext()));
    }

    @Override
    public void convert(BaseViewHolder helper, ChatListResp.List item) {
        TmdImageView tivAvatar = helper.getView(R.id.tiv_avatar);
        tivAvatar.loadImage(item.avatar);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(StringUtils.format(item.name));
    }
}
