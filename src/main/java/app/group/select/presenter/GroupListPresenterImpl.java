/*
 * Drives the group picker list: it builds the adapter, loads groups by keyword into it, and
 * handles taps. A tap first asks the server whether a card may be sent for that group. Only on
 * success does it show an invitation dialog, whose send button finishes the host with the group id
 * when the host is a GroupCardActivity. setupRecyclerView must run before search, since search
 * does nothing without an adapter.
 */
package app.group.select.presenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.group.card.GroupCardActivity;
import com.base.chat.feature.group.card.fragment.adapter.ExSelectGroupAdapter;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.CheckSendCardReq;
import com.oblaria.httpclient.model.response.MailListResp;

import app.download.DensityUtils;
import app.base.mvp.AsyncPresenter;
import app.base.util.ToastUtils2;
import app.http.callback.ResultCallback;
import app.http.util.StringUtils;
import app.ui.dialog.CardDialog;

import java.util.List;

public class GroupListPresenterImpl extends GroupListPresenter {
    /**
     * Null until setupRecyclerView runs; search checks it before loading.
     */
    public ExSelectGroupAdapter adapter;

    public GroupListPresenterImpl(GroupListView view) {
        super(new GroupListModelImpl(), view);
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The anonymous subclass keeps the adapter's own selection handling through the super call
        // and adds the server check.
        adapter = new ExSelectGroupAdapter() {
            @Override
            public void onGroupSelected(MailListResp.Group group) {
                super.onGroupSelected(group);
                checkSendCard(group);
            }
        };
        recyclerView.setAdapter(adapter);
        View headView = new View(recyclerView.getContext());
        // A blank 12dp header view puts space between the top of the list and the first group.
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(12.0F)));
        adapter.addHeaderView(headView);
    }

    public void search(final String keyword) {
        if (adapter == null) return;

        getModel().loadGroups(keyword, new AsyncPresenter.Callback<List<MailListResp.Group>>() {

            @Override
            public void onResult(List<MailListResp.Group> data) {
                // Replaces the adapter's groups with the result, passing along the keyword that
                // produced it.
                adapter.setGroupData(data, keyword);
            }
        });
    }

    public final void checkSendCard(final MailListResp.Group group) {
        BaseReq<Void> req = new CheckSendCardReq(group.groupid);
        // Tagged with the model, the same tag its group-list requests use.
        req.setTag(getModel());
        req.enqueue(new ResultCallback<Void>() {
            @Override
            public void onError(String error) {
                // On refusal or failure, the error text is shown as a toast and no dialog opens.
                ToastUtils2.show(error);
            }

            @Override
            public void onSuccess(Void data) {
                showCardDialog(group);
            }
        });
    }

    //群聊邀请弹框
    public final void showCardDialog(MailListResp.Group group) {
        // The view may be gone by the time the check returns; in that case no dialog is shown.
        if (getView() == null) return;

        CardDialog dialog = new CardDialog(getView().getActivity());
        // The title reads "group chat invitation" and the positive button reads "send card".
        dialog.titleView.setText("群聊邀请");
        dialog.avatarView.loadImage(group.avatar);
        dialog.userNameView.setText(StringUtils.nullToEmpty(group.name));
        dialog.positiveButton.setText("发送名片");

        dialog.positiveButton.setOnClickListener(v -> onSendCardClick(group, v));

        dialog.show();
    }

    private void onSendCardClick(MailListResp.Group group, View view) {
        if (getView() == null) return;
        
        Activity activity = getView().getActivity();
        // A click in any host other than GroupCardActivity has no effect.
        if (activity instanceof GroupCardActivity) {
            ((GroupCardActivity) activity).finishWithGroupId(group.groupid);
        }
    }
}
