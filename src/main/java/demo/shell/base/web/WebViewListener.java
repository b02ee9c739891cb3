/*
 * Callbacks an implementer receives as a web page loads: its start, progress changes, received
 * title and finish.
 */
package demo.shell.base.web;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Page events of a TWebView.
 */
public interface WebViewListener {
    void onReceivedTitle(WebView view, String title);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onProgressChanged(WebView view, int newProgress);

    void onPageFinished(WebView view, String url);
}
