/*
 * Hosts a web page in an activity. start puts a URL in the launch intent, and initData wires the
 * title bar and page callbacks and then loads that URL. Page events drive the progress bar and
 * title, back presses walk the page history before leaving, and onDestroy tears the web view down.
 * Subclasses can add a right title-bar button by overriding getRightClickListener.
 */
package com.oblaria.androidutils.feature.browser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.utils.core.Drawables;
import app.utils.core.Layouts;
import app.utils.core.base.BaseMvpActivity;
import app.utils.core.databinding.TmdActivityBrowserBinding;
import com.blankj.utilcode.util.ResourceUtils;
import h.x.a.i.PageListener;

/**
 * A simple web browser
 */

public class TmdBrowserActivity extends BaseMvpActivity<app.utils.core.feature.browser.mvp.TmdBrowserPresenter, TmdActivityBrowserBinding> implements app.utils.core.feature.browser.mvp.TmdBrowserView {

    @Override
    public int getLayoutId() {
        return Layouts.tmd_activity_browser;
    }

    @Override
    public View getContainerView() {
        return binding.container;
    }

    /**
     * The "KEY_URL" extra written here is the one getUrl reads; if it is absent, getUrl returns
     * null and initData loads nothing.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, TmdBrowserActivity.class);
        intent.putExtra("KEY_URL", url);
        context.startActivity(intent);
    }

    public String getUrl() {
        return getIntent().getStringExtra("KEY_URL");
    }

    @Override
    public app.utils.core.feature.browser.mvp.TmdBrowserPresenter createPresenter() {
        return new app.utils.core.feature.browser.mvp.TmdBrowserPresenter(this);
    }

    public final void setWebViewListener() {
        // The bar is shown when a page starts, updated with progress, and hidden on finish; each
        // received page title replaces the title bar text.
        binding.webView.setListener(new PageListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.titleBar.setTitle(title);
            }
        });
    }

    @Override
    public void initData() {
        // The listener is attached before loadUrl, so callbacks for the first page find it already
        // in place.
        initTitleBar();
        // 修改字体大小
        binding.webView.getSettings().setTextZoom(100);
        setWebViewListener();
        String url = getUrl();
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    /**
     * Returns null here, so no right icon is shown; an override that returns a listener makes
     * initTitleBar show the icon and attach that listener.
     */
    public View.OnClickListener getRightClickListener() {
        return null;
    }

    public final void initTitleBar() {
        binding.titleBar.getIvBack().setOnClickListener(this::onBackClicked);
        View.OnClickListener onRightClick = getRightClickListener();
        if (onRightClick != null) {
            ImageView ivRight = binding.titleBar.getIvRight();
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageDrawable(ResourceUtils.getDrawable(Drawables.titlebar_right_icon));
            ivRight.setOnClickListener(onRightClick);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        barHelper.setLightStatusBar();
    }

    @Override
    public void onBackPressed() {
        // History inside the web view is used up first; only when there is no earlier page does
        // the activity itself close.
        if (binding.webView.canGoBack()) { //如果webview能执行返回操作
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // tearDown runs after the base class's onDestroy, and only when the binding holds a web
        // view.
        if (binding.webView != null) {
            binding.webView.tearDown();
        }
    }
}
