/*
 * Hosts the search result tabs: a RecyclerView used as a tab indicator above a ViewPager.
 * onCreateView inflates the layout. onActivityCreated then finds both views and binds them through
 * a TabPagerPresenter, and onDestroyView detaches it. search forwards a keyword to the presenter,
 * and selectTab lets child pages switch tabs.
 */
package search.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.client.app.R;

import app.ui.common.base.BaseFragment;
import app.search.presenter.TabPagerPresenter;
import app.search.presenter.TabView;

public class SearchTabFragment extends BaseFragment implements TabView {

    public RecyclerView tabIndicator;
    public ViewPager viewPager;
    public TabPagerPresenter tabHelper;

    public final void initViews() {
        tabIndicator = (RecyclerView) findView(R.id.rv_indicator);
        viewPager = (ViewPager) findView(R.id.vp_pager);
    }

    public void search(String key) {
        // Calls that come before onActivityCreated are ignored, because tabHelper is still null
        // then.
        if (tabHelper != null) {
            tabHelper.filterAdapter(key);
        }
    }

    public void selectTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be found before bindPager, or the presenter would receive null pager and
        // indicator.
        initViews();
        tabHelper = new TabPagerPresenter(this);
        tabHelper.bindPager(viewPager, tabIndicator);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tmd_search_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除绑定
        tabHelper.detach();
    }

    @Override
    public FragmentManager getTabFragmentManager() {
        // Pages are managed by the child fragment manager, which is what lets them reach this
        // fragment through getParentFragment.
        return getChildFragmentManager();
    }
}
