/*
 * Runs the combined search and shows friends and groups in one sectioned list. loadData fetches
 * the mail list without a type filter, buildSections turns it into headers and up to three entries
 * per section, and showResult hands the list back to the base class, which calls renderResult.
 * Clicking an entry opens the user detail or group session screen. A header's "more" click asks
 * the parent SearchTabFragment to switch pages, using the header's sectionId as the pager
 * position.
 */
package search.all;

import com.base.chat.feature.session.group.GroupSessionActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.client.app.R;
import com.base.chat.feature.search.curr.all.adapter.AllListAdapter;
import com.base.chat.feature.user.detail.UserDetailActivity;
import com.oblaria.httpclient.model.response.MailListResp;

import app.base.mvp.AsyncPresenter.Callback;
import search.all.model.ResultItem;
import search.all.model.ResultType;
import search.all.model.SectionItem;
import search.tab.SearchTabFragment;
import app.search.result.BaseStateFragment;

import java.util.ArrayList;
import java.util.List;

public class AllResultFragment extends BaseStateFragment<List<SectionItem>> {

    @Override
    public void loadData(String keyWord) {
        // Passes null as the first argument, where the friend and group fragments pass "1" and
        // "2".
        getPresenter().fetchMailList(null, keyWord, new Callback<MailListResp>() {
            @Override
            public void onError(String errorMsg) {
                showError();
            }

            @Override
            public void onSuccess(MailListResp data) {
                // 好友
                List<MailListResp.Friend> friends = data.fd;
                // 群聊
                List<MailListResp.Group> groups = data.group;
                // An empty list still goes to showResult here; unlike the single-type fragments,
                // this path never calls showEmpty.
                List<SectionItem> items = buildSections(friends, groups);
                showResult(items);
            }
        });
    }

    /**
     * 根据好友信息和群聊信息返回一个section列表
     * @param friends 好友列表
     * @param groups  群聊列表
     * @return section列表
     */
    public final List<SectionItem> buildSections(List<MailListResp.Friend> friends, List<MailListResp.Group> groups) {
        // Null lists are treated as empty, so a missing section adds no header and no entries.
        if (friends == null) {
            friends = new ArrayList<>();
        }
        if (groups == null) {
            groups = new ArrayList<>();
        }
        // For 5 friends and 0 groups the result is a friend header with showMore true, followed by
        // 3 friend entries, for 4 items in all. Two empty lists give an empty result.
        List<SectionItem> sectionList = new ArrayList<>();
        int sizeFriend = friends.size();
        if (sizeFriend > 0) {
            // sectionId 1 is later passed to selectTab as a pager index, so it must match the
            // position of the friend tab. showMore is set only when entries were cut off.
            sectionList.add(new SectionItem("\u597d\u53cb", 1, sizeFriend > 3));
            int size = Math.min(sizeFriend, 3);
            for (int i = 0; i < size; i++) {
                MailListResp.Friend friend = friends.get(i);
                sectionList.add(new SectionItem(new ResultItem(friend), ResultType.FRIEND));
            }
        }
        int sizeGroup = groups.size();
        if (sizeGroup > 0) {
            // sectionId 2 plays the same pager-index role for the group tab.
            sectionList.add(new SectionItem("\u7fa4\u804a", 2, sizeGroup > 3));
            int size = Math.min(sizeGroup, 3);
            for (int i = 0; i < size; i++) {
                MailListResp.Group group = groups.get(i);
                sectionList.add(new SectionItem(new ResultItem(group), ResultType.GROUP));
            }
        }
        return sectionList;
    }

    /**
     * 完善列表item 的 UI
     */
    @Override
    public void renderResult(List<SectionItem> data, String keyWord) {
        // The adapter gets the RecyclerView in its constructor and is not kept in a field here.
        RecyclerView rvList = (RecyclerView) findView(R.id.rv_list);
        new AllListAdapter(data, rvList, keyWord) {
            @Override
            public void onFriendClick(MailListResp.Friend friend) {
                // Each override first calls super, so the base adapter's handling runs before
                // navigation.
                super.onFriendClick(friend);
                UserDetailActivity.start(AllResultFragment.this.getHostActivity(), String.valueOf(friend.uid));
            }

            @Override
            public void onGroupClick(MailListResp.Group group) {
                super.onGroupClick(group);
                GroupSessionActivity.start(AllResultFragment.this.getHostActivity(), group.groupid);
            }

            @Override
            public void onMoreClick(int sectionId) {
                super.onMoreClick(sectionId);
                // The cast relies on this fragment being hosted in a SearchTabFragment's child
                // fragment manager. If there is no parent, the click does nothing beyond super.
                SearchTabFragment searchTabFragment = (SearchTabFragment) getParentFragment();
                if (searchTabFragment != null) {
                    searchTabFragment.selectTab(sectionId);
                }
            }
        };
    }

    @Override
    public int getSuccessLayout() {
        return R.layout.tmd_search_all_result_fragment;
    }
}
