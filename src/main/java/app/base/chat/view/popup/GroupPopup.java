package app.base.chat.view.popup;

import android.view.View;

import com.chat.app.R;
import com.oblaria.httpclient.model.response.MailListResp;

import app.home.popup.BasePopupWindow;
import com.base.chat.feature.session.group.GroupSessionActivity;
import com.base.chat.feature.group.info.GroupInfoActivity;
import com.base.chat.feature.share.group.ShareGroupActivity;

/**
 * Long-press menu of a group in the groups list: send a message, or see the group's details.
 */
public class GroupPopup extends BasePopupWindow {

    public GroupPopup(View anchorView) {
        super(anchorView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tmd_group_popup;
    }

    /** Shows the menu for the group; true, as the long press is taken. */
    public boolean show(MailListResp.Group group) {
        // The listeners are set again on every show, so each click acts on the group shown last.
        findView(R.id.tv_sendMsg).setOnClickListener(v -> {
            GroupSessionActivity.start(getActivity(), group.groupid);
            dismiss();
        });
        findView(R.id.tv_groupInfo).setOnClickListener(v -> {
            GroupInfoActivity.start(getContext(), group.groupid);
            dismiss();
        });
        // the group's card, once the server allows sending it
        findView(R.id.tv_shareGroup).setOnClickListener(v -> {
            ShareGroupActivity.checkSendCard(getActivity(), group.groupid);
            dismiss();
        });
        // Called after all the listeners are in place.
        setupAndRefresh();
        return true;
    }
}
