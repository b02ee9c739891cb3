// Stand-in for the page-event listener of an unidentified third-party WebView library (obfuscated
// package h.x.a), which the simple browser screen uses. Each method mirrors the WebViewClient or
// WebChromeClient callback of the same name; all do nothing by default.
package h.x.a.i;

import android.graphics.Bitmap;
import android.webkit.WebView;

public abstract class PageListener {
    public void onReceivedTitle(WebView view, String title) {
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    /** newProgress runs from 0 to 100. */
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
