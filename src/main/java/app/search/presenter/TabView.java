/*
 * View contract a tab presenter needs: the FragmentManager for the page adapter.
 */
package app.search.presenter;

import androidx.fragment.app.FragmentManager;

import app.base.mvp.BaseView;

/**
 * tab页
 */
public interface TabView extends BaseView {

    FragmentManager getTabFragmentManager();

}
