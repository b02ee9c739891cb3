/*
 * Drives the group list screen: it loads groups through the model into a GroupAdapter and stops
 * the pull-to-refresh spinner when a load finishes. It also reloads when a matching group
 * operation notification arrives on the main thread. Tapping a row opens that group's session, and
 * a long press shows a popup for it. The adapter and refresh view are kept as fields once the view
 * passes them in, and refreshGroups needs both.
 */
package app.base.chat.feature.home.group.mvp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.home.group.adapter.GroupAdapter;
import com.base.chat.widget.TmdRefreshView;
import com.oblaria.httpclient.model.response.MailListResp;
import com.oblaria.imclient.model.body.wx.WxGroupOperNtf;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.base.chat.view.popup.GroupPopup;
import app.base.mvp.AsyncPresenter;
import app.base.util.ToastUtils2;
import com.base.chat.feature.session.group.GroupSessionActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupListPresenter extends GroupPresenter {
    public GroupAdapter adapter;
    public TmdRefreshView refreshView;

    public GroupListPresenter(GroupView view) {
        super(view);
    }

    public void initAdapter(RecyclerView recyclerView) {
        adapter = new GroupAdapter(recyclerView);
        ItemClickListener listener = new ItemClickListener();
        adapter.setOnItemClickListener(listener);
        adapter.setOnItemLongClickListener(listener);
    }

    public void setupRefresh(TmdRefreshView refreshView) {
        this.refreshView = refreshView;
        // Each pull gesture reruns the same load that fills the list the first time.
        refreshView.setOnRefreshListener(this::refreshGroups);
        refreshView.setEnabled(true);
    }

    public void refreshGroups() {
        // Returns early until both initAdapter and setupRefresh have run, so a notification that
        // arrives before setup sends no request.
        if (adapter == null) {
            return;
        }

        if (refreshView == null) {
            return;
        }

        getModel().loadGroups(new AsyncPresenter.Callback<List<MailListResp.Group>>() {
            @Override
            public void onFailure(String message) {
                ToastUtils2.show(message);
                refreshView.setRefreshing(false);
            }

            @Override
            public void onSuccess(List<MailListResp.Group> result) {
                // The group count is set before the data. Both the success path and the failure
                // path stop the spinner, so a finished load clears it whatever its outcome.
                adapter.setGroupCount(result.size());
                adapter.setNewData(result);
                refreshView.setRefreshing(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxGroupOperNtf(WxGroupOperNtf ntf) {
        WxGroupOperNtf.Oper oper = WxGroupOperNtf.Oper.valueOf(ntf.oper);
        if (oper == null) {
            return;
        }

        // Only these naming and membership changes trigger a reload; any other operation falls
        // through and is ignored.
        switch (oper) {
            case UPDATE_GROUP_NAME:
            case UNGROUP:
            case KICK_OUT_GROUP:
            case EXIT_GROUP:
            case CHANGE_OUT_GROUP:
            case REJOIN_GROUP:
            case DEL_GROUP:
                refreshGroups();
                break;
        }
    }

    public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            GroupAdapter groupAdapter = (GroupAdapter) adapter;
            MailListResp.Group group = groupAdapter.getData().get(position);
            // Opens the session for the tapped row's group by its groupid and uses the view's
            // activity to start it.
            GroupSessionActivity.start(getView().getBaseActivity(), group.groupid);
        }

        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            final GroupAdapter groupAdapter = (GroupAdapter) adapter;
            final MailListResp.Group group = groupAdapter.getData().get(position);

            GroupPopup popup = new GroupPopup(view);
            // The popup's result is returned as the long-click result, which tells the adapter
            // whether the press was consumed.
            return popup.show(group);
        }
    }
}
