/*
 * Binds each group member row: the avatar, a display name that prefers the remark name over the
 * nick, a secondary nickname line and a role badge. Name and nickname text is highlighted where it
 * matches the public keyword field, which must be set before rows are bound for the highlight to
 * appear.
 */
package app.group.member;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chat.app.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.download.StringUtils;
import app.download.TextHighlighter;

import java.util.Locale;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupUserListResp.GroupMember, BaseViewHolder> {
    /**
     * Search term to highlight. It is read afresh on each convert call, so a change only shows
     * once rows are bound again.
     */
    public String keyword;

    public GroupMemberAdapter() {
        super(R.layout.tmd_group_member_item);
    }

    @Override
    public void convert(BaseViewHolder holder, GroupUserListResp.GroupMember item) {
        TmdImageView imageViewAvatar = holder.getView(R.id.hiv_avatar);
        TextView textViewName = holder.getView(R.id.tv_name);
        TextView textViewNick = holder.getView(R.id.tv_subtitle);
        TextView textViewTitle = holder.getView(R.id.tv_groupOwnerTag);

        imageViewAvatar.loadImage(item.avatar);

        final int highlightColor = Color.parseColor("#FF4C94E8");
        // Example: remark "Bob" with nick "bobby" shows "Bob" here and "昵称: bobby" on the line
        // below; with no remark, the nick is shown here and the line below is hidden.
        String name = TextUtils.isEmpty(item.remarkname)
                ? StringUtils.safeText(item.nick)
                : item.remarkname;
        CharSequence highlightedName = TextHighlighter.highlight(highlightColor, name, keyword);
        textViewName.setText(highlightedName);
        textViewName.setTag(String.format(Locale.getDefault(), "%s", "zjr4b3mwahr"));
        // The row is hidden when the resolved name is empty.
        textViewName.setVisibility(TextUtils.isEmpty(textViewName.getText()) ? View.GONE : View.VISIBLE);

        // The nickname line is only shown when a remark name replaces it above
        String nick = TextUtils.isEmpty(item.remarkname) ? "" : "昵称: " + item.nick;
        CharSequence highlightedNick = TextHighlighter.highlight(highlightColor, nick, keyword);
        textViewNick.setText(highlightedNick);
        textViewNick.setVisibility(TextUtils.isEmpty(textViewNick.getText()) ? View.GONE : View.VISIBLE);

        // 1 = group owner, 3 = administrator, anything else = ordinary member
        int role = item.grouprole;

        // The badge is explicitly hidden for other roles because view holders are recycled and
        // could still show a previous row's badge.
        switch (role) {
            case 1:
                textViewTitle.setVisibility(View.VISIBLE);
                textViewTitle.setText("群主");
                break;
            case 3:
                textViewTitle.setVisibility(View.VISIBLE);
                textViewTitle.setText("管理员");
                break;
            default:
                textViewTitle.setVisibility(View.GONE);
                break;
        }
    }
}
