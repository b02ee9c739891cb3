/*
 * Adapter listing recent chats, one item_share_msg_recent row per chat with avatar and formatted
 * name.
 */
package app.share.msg.recent;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.client.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.ChatListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.TextFormatter;

public class RecentChatAdapter extends BaseQuickAdapter<com.oblaria.httpclient.model.response.ChatListResp.List, BaseViewHolder> {

    /**
     * Configures the given RecyclerView with a vertical linear layout and attaches itself to it,
     * so callers only need to construct it.
     */
    public RecentChatAdapter(RecyclerView recyclerView) {
        super(R.layout.item_share_msg_recent);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        bindToRecyclerView(recyclerView);
    }

    @Override
    public void convert(BaseViewHolder helper, com.oblaria.httpclient.model.response.ChatListResp.List item) {
        TmdImageView tiv_avatar = helper.getView(R.id.tiv_avatar);
        tiv_avatar.loadImage(item.avatar);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(TextFormatter.format(item.name));
    }
}
