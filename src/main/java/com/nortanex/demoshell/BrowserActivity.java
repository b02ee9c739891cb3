/*
 * Shows a web page, whose address comes from the "URL" intent extra, in a TWebView with a progress
 * bar above it. initViews looks up both views and initData then uses them, so initViews must have
 * run before initData or webView is still null. initData shrinks text, wires the listener that
 * drives the title and progress bar, and loads the page. The home button walks back through web
 * history before closing, and onDestroy releases the web view.
 */
package com.nortanex.demoshell;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.nortanex.demoshell.webview.TWebView;

import app.ui.common.base.BaseActivity;
import demo.shell.base.Layouts;
import app.res.ViewIds;

public class BrowserActivity extends BaseActivity {

    public TWebView webView;
    public ProgressBar progressBar;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initViews set the fields; clearing
        // both references stops the destroyed activity from holding the views.
        if (webView != null) {
            webView.release();
            webView = null;
        }
        if (progressBar != null) {
            progressBar = null;
        }
    }

    @Override
    public CharSequence getLoadingText() {
        // Fixed text handed to the base activity as its loading message.
        return "加载中...";
    }

    @Override
    public int getContentViewId() {
        return Layouts.activity_browser;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Text zoom is a percentage, so page text renders at half its normal size.
        webView.getSettings().setTextZoom(50);
        bindListener(webView, progressBar);
        // Without a "URL" extra nothing is loaded.
        String stringExtra = getIntent().getStringExtra("URL");
        if (stringExtra != null) {
            webView.loadUrl(stringExtra);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        progressBar = findViewById(ViewIds.progress_bar);
        webView = findViewById(ViewIds.web_view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button steps back one page while history remains and only finishes the activity
        // once there is none; returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Mirrors page title and loading progress into the activity title and progress bar.
    public final void bindListener(TWebView webView, ProgressBar progressBar) {
        webView.setListener(new demo.shell.base.web.WebViewListener() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // Showing the bar on page start and hiding it on finish keeps it visible only
                // during a load, while onProgressChanged moves it in between.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

}
