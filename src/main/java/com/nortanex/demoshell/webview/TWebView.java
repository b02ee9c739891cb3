/*
 * Adapts the listener web view to the shell's WebViewListener. setListener wraps the given
 * listener in a PageListener whose four callbacks forward their arguments unchanged, and release
 * tears the view down through tearDown.
 */
package com.nortanex.demoshell.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

import demo.shell.base.web.WebViewListener;
import h.x.a.i.ListenerWebView;
import h.x.a.i.PageListener;

/**
 * The demo browser's web view: the listener web view, reporting to a WebViewListener.
 */
public class TWebView extends ListenerWebView {

    public TWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(WebViewListener listener) {
        // A null listener is not rejected here; the adapter dereferences it on the first page
        // event, which then throws a NullPointerException. Only title, start, progress and finish
        // events are forwarded from this adapter.
        setListener(new PageListener() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onReceivedTitle(view, title);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted(view, url, favicon);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                listener.onProgressChanged(view, newProgress);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(view, url);
            }
        });
    }

    /** Stops and destroys the view. */
    public void release() {
        tearDown();
    }
}
