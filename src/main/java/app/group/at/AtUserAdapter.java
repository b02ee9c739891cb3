/*
 * Renders the group members who can be @-mentioned as rows with an avatar, a title and an optional
 * subtitle, and highlights the current search keyword in the names shown. The caller hands it a
 * RecyclerView, which it sets up and binds to itself. Results then arrive through
 * setDataWithKeyword, so the keyword and the rows change together.
 */
package app.group.at;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.client.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.AtGroupUserListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.core.AppContext;
import app.http.util.StringUtils;
import app.download.TextHighlighter;

import java.util.List;

/**
 * 群聊@指定用户
 * input消息提示
 */
public class AtUserAdapter extends BaseQuickAdapter<AtGroupUserListResp.List, BaseViewHolder> {
    /**
     * Null until setDataWithKeyword first sets it; convert reads it for every row it binds.
     */
    public String keyword;

    /**
     * Sets a vertical linear layout and attaches this adapter to the list, so callers need no
     * separate setAdapter call.
     */
    public AtUserAdapter(RecyclerView recyclerView) {
        super(R.layout.item_at);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        bindToRecyclerView(recyclerView);
    }

    @Override
    public void convert(BaseViewHolder helper, AtGroupUserListResp.List item) {
        TmdImageView tiv_avatar = helper.getView(R.id.tiv_avatar);
        tiv_avatar.loadImage(item.avatar);

        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_subTitle = helper.getView(R.id.tv_subTitle);

        String remarkname = item.remarkname;
        String srcnick = item.srcnick;
        // With remark "Bob" and nickname "bobby", the title is Bob and the subtitle reads
        // 昵称：bobby. Otherwise the title shows the nickname, or an empty string if it is null, so a
        // remark without a nickname is not displayed.
        if (!TextUtils.isEmpty(remarkname) && !TextUtils.isEmpty(srcnick)) {
            tv_title.setText(TextHighlighter.highlight(AppContext.getApp().getResources().getColor(R.color.blue_4c94ff), remarkname, keyword));
            tv_subTitle.setVisibility(View.VISIBLE);
            tv_subTitle.setText(TextHighlighter.highlight(AppContext.getApp().getResources().getColor(R.color.blue_4c94ff),
                    String.format("昵称：%s", srcnick), keyword));
        } else {
            tv_title.setText(TextHighlighter.highlight(AppContext.getApp().getResources().getColor(R.color.blue_4c94ff), StringUtils.nullToEmpty(srcnick), keyword));
            // Rows are recycled, so a subtitle left visible by an earlier item must be hidden
            // explicitly here.
            tv_subTitle.setVisibility(View.GONE);
        }
    }

    public void setDataWithKeyword(List<AtGroupUserListResp.List> data, String keyword) {
        // The keyword is stored before setNewData so that rows redrawn by the data swap use the
        // new keyword, not the previous one.
        this.keyword = keyword;
        setNewData(data);
    }
}
