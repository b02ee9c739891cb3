// Stand-in for the page-event listener of an unidentified third-party WebView library (obfuscated
// package h.x.a), which the simple browser screen uses. Each method mirrors the WebViewClient or
// WebChromeClient callback it is named after in the comments; all do nothing by default.
package h.x.a.i;

import android.graphics.Bitmap;
import android.webkit.WebView;

public abstract class a {
    /** onReceivedTitle. */
    public void a(WebView view, String title) {
    }

    /** onPageStarted. */
    public void b(WebView view, String url, Bitmap favicon) {
    }

    /** onProgressChanged, 0 to 100. */
    public void c(WebView view, int newProgress) {
    }

    /** onPageFinished. */
    public void d(WebView view, String url) {
    }
}
