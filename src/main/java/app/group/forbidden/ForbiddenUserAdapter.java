/*
 * Binds muted member rows into one list layout and highlights the current search keyword in the
 * name lines. setData stores the keyword before handing the rows to the base adapter, so later
 * binds highlight with it, and it sets the empty view once the adapter is attached to a
 * RecyclerView. Each bind reads ForbiddenUserInfo fields, shows the delete icon only when the
 * shared static flag is on, and registers that icon for the adapter's child click events.
 */
package app.group.forbidden;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.app.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.download.StringFormatter;
import app.download.TextHighlighter;

import java.util.List;
import java.util.Locale;

public class ForbiddenUserAdapter extends BaseMultiItemQuickAdapter<ForbiddenUserItem,
        BaseViewHolder
>
{
    /**
     * Search text passed to TextHighlighter on each bind, set through setData.
     */
    public String keyword;

    public ForbiddenUserAdapter(List<ForbiddenUserItem> data)
    {
        super(data);
        addItemType(ForbiddenUserItem.TYPE_USER, R.layout.tmd_silent_list_item_normal);
    }

    @Override
    public void convert(BaseViewHolder helper, ForbiddenUserItem item)
{
        if (item.getItemType() == ForbiddenUserItem.TYPE_USER)
        {
            bindItem(helper, item.getUser());
        }
    }

    public final void bindItem(
            BaseViewHolder helper,
            ForbiddenUserInfo silentInfo
    )
{
        ImageView imgDelete = helper.getView(R.id.iv_delete);
        TmdImageView userAvatar = helper.getView(R.id.iv_avatar);
        TextView title = helper.getView(R.id.tv_title);
        TextView subtitle = helper.getView(R.id.tv_subtitle);
        TextView tag = helper.getView(R.id.tv_tag);

        // The flag is static, so it shows or hides the delete icon on every row at once.
        int onvisble = ForbiddenUserInfo.isEnabled() ? View.VISIBLE : View.GONE;
        imgDelete.setVisibility(onvisble);

        userAvatar.loadImage(silentInfo.getAvatar());
        tag.setText(silentInfo.getBanDuration());

        int primaryLightColor = Color.parseColor("#FF4C94E8");
        String titleString;
        // A non-empty remark takes the title; otherwise the nickname does, with null turned into
        // an empty string.
        if (!TextUtils.isEmpty(silentInfo.remark))
        {
            titleString = silentInfo.remark;
        }
        else
        {
            titleString = StringFormatter.nullToEmpty(silentInfo.nickname);
        }
        title.setText(TextHighlighter.highlight(primaryLightColor, titleString, keyword));
        title.setTag(String.format(Locale.getDefault(), "%s", "zjr4b3mwahr"));
        // Rows with no title text collapse the title view instead of leaving a blank line.
        title.setVisibility(TextUtils.isEmpty(title.getText()) ? View.GONE : View.VISIBLE);

        String subtitleString = "";
        // The nickname moves to the subtitle only when the remark took the title; otherwise the
        // subtitle stays empty and is hidden below.
        if (!TextUtils.isEmpty(silentInfo.remark)) {
            subtitleString = "昵称: " + silentInfo.nickname;
        }
        subtitle.setText(TextHighlighter.highlight(primaryLightColor, subtitleString, keyword));
        subtitle.setVisibility(TextUtils.isEmpty(subtitle.getText()) ? View.GONE : View.VISIBLE);

        helper.addOnClickListener(imgDelete.getId());
    }

    public void setData(
            List<ForbiddenUserItem> items,
            String keyword
    )
{
        this.keyword = keyword;
        setNewData(items);

        ViewGroup parent = getRecyclerView();
        // Before the adapter is attached there is no parent to inflate against, so no empty view
        // is set.
        if (parent != null)
        {
            View emptyView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tmd_list_empty, parent, false);
            setEmptyView(emptyView);
        }
    }
}
