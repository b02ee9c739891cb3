/*
 * Binds each join request of a group to a row with avatar, nick and message, both highlighted by
 * the current search keyword, and lets the user agree to or refuse a waiting request. A successful
 * decision changes the item's status in place and redraws the list, so the row turns from buttons
 * into a status label without a reload.
 */
package lib.main.ui.feature.group.apply;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.G0kCu.qUvcv.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.request.DealGroupApplyReq;
import com.oblaria.httpclient.model.response.GroupApplyListResp;

import java.util.List;

import app.base.util.ToastUtils2;
import app.http.util.StringUtils;
import app.download.TextHighlighter;
import app.http.callback.ResultCallback;

/**
 * The join requests: applicant, message, and agree/refuse while the request waits (status "1");
 * "2" agreed, "3" refused.
 */
public class GroupApplyAdapter extends BaseQuickAdapter<GroupApplyListResp.GroupApply, BaseViewHolder> {

    private final Activity activity;
    private String keyword;

    public GroupApplyAdapter(Activity activity) {
        super(R.layout.tmd_group_apply_item);
        this.activity = activity;
    }

    public void setDataWithKeyword(List<GroupApplyListResp.GroupApply> items, String keyword) {
        // The keyword is stored before setNewData, because setNewData redraws the rows and convert
        // reads the keyword while binding them.
        this.keyword = keyword;
        setNewData(items);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupApplyListResp.GroupApply item) {
        ((TmdImageView) helper.getView(R.id.hiv_avatar)).loadImage(item.avatar);
        helper.setText(R.id.tv_name, TextHighlighter.highlight(0xFF4C94E8, StringUtils.nullToEmpty(item.nick), keyword));
        helper.setText(R.id.tv_subtitle, TextHighlighter.highlight(0xFF4C94E8, StringUtils.nullToEmpty(item.applymsg), keyword));
        // Only status "1" shows the agree and refuse buttons. Any other status hides them and
        // shows the label, which reads agreed for "2" and refused for every other value.
        boolean waiting = "1".equals(item.status);
        TextView agree = helper.getView(R.id.tv_agree), refuse = helper.getView(R.id.tv_refuse), state = helper.getView(R.id.tv_status);
        agree.setVisibility(waiting ? View.VISIBLE : View.GONE);
        refuse.setVisibility(waiting ? View.VISIBLE : View.GONE);
        state.setVisibility(waiting ? View.GONE : View.VISIBLE);
        state.setText("2".equals(item.status) ? "已同意" : "已拒绝");
        // Listeners are set on every bind because a recycled row still holds the listeners of the
        // item it showed before.
        agree.setOnClickListener(v -> deal(item, false));
        refuse.setOnClickListener(v -> deal(item, true));
    }

    private void deal(GroupApplyListResp.GroupApply item, boolean reject) {
        new DealGroupApplyReq(null, item.id, reject).setTag(activity).enqueue(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The status becomes "3" after a refusal and "2" after an agreement, which are the
                // values convert reads on the redraw.
                item.status = reject ? "3" : "2";
                notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }
}
