/*
 * Drives one search-result page through loading, empty, error and result screens, and keeps the
 * shown layout resource id in state. The owner sets a keyword and calls reloadIfNeeded.
 * showLoading swaps in the loading layout and calls the subclass's loadData, and showResult,
 * showEmpty or showError then replace it. Every screen change is skipped while attached is false,
 * that is before onActivityCreated or after onDestroyView. A lazily created MailListPresenter is
 * shared with subclasses and destroyed with the view.
 */
package app.search.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chat.client.R;

import app.ui.common.base.BaseFragment;
import app.search.tab.MailListPresenter;
import app.download.StringUtils;

/**
 * 基础状态页面
 */
public abstract class BaseStateFragment<Result> extends BaseFragment {
    /**
     * 状态页
     */
    public int state;
    /**
     * 是否绑定了活动对象
     */
    public boolean attached;
    /**
     * 需要查询的关键字
     */
    public String keyword;
    /**
     * 需要查询的上一个关键字
     */
    public String lastKeyword;
    /**
     * presenter
     */
    public MailListPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loading layout is the first screen. Because state starts at loading, the first
        // reloadIfNeeded always loads.
        return inflater.inflate(state = R.layout.tmd_search_result_fragment_loading, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attached = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this is false, late show calls no longer touch the layout. Destroying the presenter
        // cancels its pending request.
        attached = false;
        if (null != presenter) {
            presenter.destroy();
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public abstract void loadData(String keyword);

    public abstract void renderResult(final Result result, String keyword);

    /**
     * Created on first use, so every load of this fragment goes through one presenter.
     */
    public MailListPresenter getPresenter() {
        if (null == presenter) {
            this.presenter = new MailListPresenter();
        }
        return presenter;
    }

    /**
     * 需要时重载数据
     */
    public void reloadIfNeeded() {
        // Skips only when the keyword equals the last one loaded and a result or empty screen is
        // showing. For example, with lastKeyword "ab", keyword "ab" and state error, showLoading
        // still runs.
        if (StringUtils.equals(lastKeyword, keyword) && state != R.layout.tmd_search_result_fragment_error && state != R.layout.tmd_search_result_fragment_loading) {
            return;
        }
        showLoading();
    }

    /**
     * 展示缺省页
     */
    public void showEmpty() {
        if (!attached) {
            return;
        }
        showLayout(state = R.layout.tmd_search_result_fragment_empty);
    }

    /**
     * 显示错误
     */
    public void showError() {
        if (!attached) {
            return;
        }
        showLayout(state = R.layout.tmd_search_result_fragment_error);
        // Bound after showLayout, since the retry button belongs to the error layout.
        findView(R.id.tv_retry).setOnClickListener(v -> {
            // 重新加载
            showLoading();
        });
    }

    /**
     * 显示加载中
     */
    public final void showLoading() {
        if (!attached) {
            return;
        }
        showLayout(state = R.layout.tmd_search_result_fragment_loading);
        loadData(keyword);
        // Recorded after loadData is called, so reloadIfNeeded compares later keywords against the
        // one just requested.
        lastKeyword = keyword;
    }

    /**
     * 加载结果成功页
     */
    public abstract int getSuccessLayout();

    /**
     * 展示结果
     */
    public void showResult(final Result result) {
        if (!attached) {
            return;
        }
        // With a success layout showing, an unchanged keyword is skipped afterwards, as long as
        // that id is neither the loading nor the error layout.
        showLayout(state = getSuccessLayout());
        renderResult(result, keyword);
    }

}
