/*
 * Runs the group-only search and lists the matching groups. loadData fetches with filter "2",
 * shows the empty state for a null or empty group list, and otherwise passes only that list to
 * showResult. renderResult lays it out vertically, adds a 12dp top spacer and opens the group
 * session for a tapped row by groupid.
 */
package search.group;

import com.base.chat.feature.session.group.GroupSessionActivity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.app.R;
import com.base.chat.feature.search.curr.group.GroupListAdapter;
import com.oblaria.httpclient.model.response.MailListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.download.DensityUtils;
import app.base.mvp.AsyncPresenter.Callback;
import app.search.result.BaseStateFragment;

import java.util.List;

public class GroupResultFragment extends BaseStateFragment<List<MailListResp.Group>> {

    @Override
    public void loadData(String keyWord) {
        getPresenter().fetchMailList("2", keyWord, new Callback<MailListResp>() {
            @Override
            public void onError(String errorMsg) {
                showError();
            }

            @Override
            public void onSuccess(MailListResp data) {
                // Null is checked before size, so a response without a group list shows the empty
                // state instead of throwing.
                if (data.group == null || data.group.size() == 0) {
                    showEmpty();
                    return;
                }
                showResult(data.group);
            }
        });
    }

    @Override
    public void renderResult(List<MailListResp.Group> data, String keyWord) {
        RecyclerView rvGroupList = (RecyclerView) findView(R.id.rv_groupList);
        // 创建线性布局
        LinearLayoutManager manager = new LinearLayoutManager(rvGroupList.getContext());
        // 垂直方向
        rvGroupList.setLayoutManager(manager);
        GroupListAdapter groupAdapter = new GroupListAdapter(data, keyWord);
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is taken from groupAdapter's data, the same list it was built with.
                MailListResp.Group group = groupAdapter.getData().get(position);
                GroupSessionActivity.start(getHostActivity(), group.groupid);
            }
        });
        rvGroupList.setAdapter(groupAdapter);
        // 顶部间隔
        View headerView = new View(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(12.0F));
        headerView.setLayoutParams(layoutParams);
        groupAdapter.addHeaderView(headerView);
    }

    @Override
    public int getSuccessLayout() {
        return R.layout.tmd_search_group_result_fragment;
    }
}
