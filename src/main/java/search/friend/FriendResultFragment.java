/*
 * Runs the friend-only search and shows the matches in a vertical list with a 12dp top spacer.
 * loadData fetches with filter "1" and shows the empty state when there are no friends. Otherwise
 * it passes the whole response on, and renderResult shows its fd list. Tapping a row opens the
 * user detail screen for that friend's uid.
 */
package search.friend;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.app.R;
import com.base.chat.feature.search.curr.friend.FriendListAdapter;
import com.base.chat.feature.user.detail.UserDetailActivity;
import com.oblaria.httpclient.model.response.MailListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.download.DensityUtils;
import app.base.mvp.AsyncPresenter.Callback;
import app.search.result.BaseStateFragment;

/**
 *  搜索好友结果
 */
public class FriendResultFragment extends BaseStateFragment<MailListResp> {

    @Override
    public void loadData(String keyWord) {
        getPresenter().fetchMailList("1", keyWord, new Callback<MailListResp>() {
            @Override
            public void onError(String errorMsg) {
                showError();
            }

            @Override
            public void onSuccess(MailListResp data) {
                // Both null and empty friend lists show the empty state, so renderResult can
                // assume data.fd is non-null.
                if (data.fd == null || data.fd.size() == 0) {
                    showEmpty();
                    return;
                }
                showResult(data);
            }
        });
    }
    @Override
    public void renderResult(MailListResp data, String keyWord) {
        RecyclerView rvFriendList = (RecyclerView) findView(R.id.rv_friendList);
        // 创建线性布局
        LinearLayoutManager manager = new LinearLayoutManager(rvFriendList.getContext());
        // 垂直方向
        rvFriendList.setLayoutManager(manager);
        FriendListAdapter friendAdapter = new FriendListAdapter(data.fd, keyWord);
        friendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own data rather than the data parameter, so the
                // row stays correct if the adapter's list changes.
                MailListResp.Friend friend = friendAdapter.getData().get(position);
                UserDetailActivity.start(getHostActivity(), String.valueOf(friend.uid));
            }
        });
        rvFriendList.setAdapter(friendAdapter);
        // 顶部间隔
        View headerView = new View(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(12.0F));
        headerView.setLayoutParams(layoutParams);
        friendAdapter.addHeaderView(headerView);
    }

    @Override
    public int getSuccessLayout() {
        return R.layout.tmd_search_friend_result_fragment;
    }
}
