/*
 * Pairs a result page fragment with its tab title. defaultTabs builds three tabs, in the order
 * all, friends, groups. Each call creates new fragment instances, so every call yields independent
 * pages.
 */
package app.search.tab;

import search.all.AllResultFragment;
import search.friend.FriendResultFragment;
import search.group.GroupResultFragment;
import app.search.result.BaseStateFragment;

public class SearchTab {

    public final BaseStateFragment fragment;

    public final String title;

    public SearchTab(BaseStateFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public static SearchTab[] defaultTabs() {
        return new SearchTab[]{
                new SearchTab(new AllResultFragment(), "全部"),
                new SearchTab(new FriendResultFragment(), "好友"),
                new SearchTab(new GroupResultFragment(), "群组")
        };
    }

}
