// Stand-in for AgentWeb's WebViewClient middleware (the library is not served): each callback goes
// on to the next client of the chain, ending at the screen's own client.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Callbacks not overridden here, such as onLoadResource, skip the next client; AgentWeb's
 * middleware forwards them all.
 */
public class MiddlewareWebClientBase extends android.webkit.WebViewClient {
    private android.webkit.WebViewClient next = new android.webkit.WebViewClient();

    MiddlewareWebClientBase setDelegate(android.webkit.WebViewClient next) {
        this.next = next;
        return this;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) { next.onPageStarted(view, url, favicon); }

    @Override
    public void onPageFinished(WebView view, String url) { next.onPageFinished(view, url); }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) { next.onReceivedError(view, request, error); }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { next.onReceivedError(view, errorCode, description, failingUrl); }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) { next.onReceivedHttpError(view, request, response); }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { next.onReceivedSslError(view, handler, error); }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) { return next.shouldInterceptRequest(view, request); }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) { return next.shouldOverrideUrlLoading(view, url); }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) { return next.shouldOverrideUrlLoading(view, request); }
}
