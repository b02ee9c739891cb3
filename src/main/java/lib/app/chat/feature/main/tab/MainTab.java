package lib.app.chat.feature.main.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

/**
 * The main screen's tabs, in pager order.
 */
public enum MainTab {
    /**
     * tabIndex equals each constant's ordinal, so a reordering must renumber tabIndex to match.
     */
    CHAT(0, "消息", "com.base.chat.feature.home.chat.ChatFragment"),
    CONTACTS(1, "通讯录", "h.a.b.n.contacts.view.ContactsFragment"),
    DISCOVERY(2, "发现", "h.a.b.n.discover.view.DiscoverFragment"),
    ME(3, "我", "app.base.chat.feature.home.user.UserFragment");

    public final int tabIndex;
    public final String title;
    public final String fragmentClass;

    MainTab(int tabIndex, String title, String fragmentClass) {
        this.tabIndex = tabIndex;
        this.title = title;
        this.fragmentClass = fragmentClass;
    }

    /** A tab whose fragment is not in the build yet shows an empty page. */
    public Fragment newFragment() {
        try {
            // The fragment is looked up by class name, so the screen builds even when that class
            // is absent: a missing class fails here and the tab gets the blank fragment below.
            return new FragmentFactory().instantiate(MainTab.class.getClassLoader(), fragmentClass);
        } catch (Fragment.InstantiationException e) {
            return new Fragment();
        }
    }
}
