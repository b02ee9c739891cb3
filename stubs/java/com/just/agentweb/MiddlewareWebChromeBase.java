// Stand-in for AgentWeb's WebChromeClient middleware (the library is not served): each callback
// goes on to the next client of the chain, ending at the screen's own client.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Forwards only title and progress; AgentWeb forwards every callback.
 */
public class MiddlewareWebChromeBase extends android.webkit.WebChromeClient {
    private android.webkit.WebChromeClient next = new android.webkit.WebChromeClient();

    MiddlewareWebChromeBase setDelegate(android.webkit.WebChromeClient next) {
        this.next = next;
        return this;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) { next.onReceivedTitle(view, title); }

    @Override
    public void onProgressChanged(WebView view, int newProgress) { next.onProgressChanged(view, newProgress); }
}
