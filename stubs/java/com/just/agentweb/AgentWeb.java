// Stand-in for the AgentWeb library (not served): the builder chain and the members the in-app
// browser calls, over one platform WebView added to the given parent. The error page, indicator,
// security type and other-app prompt are kept but not drawn.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    public interface WebCreator { WebView getWebView(); }
    public interface UrlLoader { void loadUrl(String url); void reload(); }
    public interface WebLifeCycle { void onDestroy(); }

    private final WebView webView;
    /**
     * The interceptor is only stored and handed back by getPermissionInterceptor; unlike AgentWeb,
     * whose chrome client asks it before a page's permission prompts such as location, nothing
     * here consults it.
     */
    private final PermissionInterceptor permissionInterceptor;

    private AgentWeb(Builder b) {
        webView = new WebView(b.activity);
        permissionInterceptor = b.permissionInterceptor;
        b.parent.addView(webView, b.index, b.params);
        if (b.settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) b.settings).bindAgentWebSupport(this);
            ((AbsAgentWebSettings) b.settings).setDownloader(webView, null);
        }
        if (b.settings != null) b.settings.toSetting(webView);
        android.webkit.WebViewClient client = b.webViewClient != null ? b.webViewClient : new android.webkit.WebViewClient();
        for (int i = b.clientMiddlewares.size() - 1; i >= 0; i--) client = b.clientMiddlewares.get(i).setDelegate(client);
        webView.setWebViewClient(client);
        android.webkit.WebChromeClient chrome = b.webChromeClient != null ? b.webChromeClient : new android.webkit.WebChromeClient();
        for (int i = b.chromeMiddlewares.size() - 1; i >= 0; i--) chrome = b.chromeMiddlewares.get(i).setDelegate(chrome);
        webView.setWebChromeClient(chrome);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader() {
            public void loadUrl(String url) { webView.loadUrl(url); }
            public void reload() { webView.reload(); }
        };
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return permissionInterceptor;
    }

    public WebLifeCycle getWebLifeCycle() {
        return () -> {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        };
    }

    /** Clears the view's cache, history and form data. */
    public void clearWebCache() {
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
    }

    /** One step back in the page history; false when there is none. */
    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public static class Builder {
        final Activity activity;
        ViewGroup parent;
        int index;
        ViewGroup.LayoutParams params;
        IAgentWebSettings settings;
        android.webkit.WebViewClient webViewClient;
        android.webkit.WebChromeClient webChromeClient;
        PermissionInterceptor permissionInterceptor;
        final java.util.List<MiddlewareWebClientBase> clientMiddlewares = new java.util.ArrayList<>();
        final java.util.List<MiddlewareWebChromeBase> chromeMiddlewares = new java.util.ArrayList<>();
        String url;

        Builder(Activity activity) { this.activity = activity; }

        public Builder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
            this.parent = parent; this.index = index; this.params = params; return this;
        }
        public Builder useDefaultIndicator(int color, int height) { return this; }
        public Builder setAgentWebWebSettings(IAgentWebSettings settings) { this.settings = settings; return this; }
        public Builder setWebViewClient(WebViewClient client) { webViewClient = client; return this; }
        public Builder setWebChromeClient(WebChromeClient client) { webChromeClient = client; return this; }
        public Builder setPermissionInterceptor(PermissionInterceptor p) { permissionInterceptor = p; return this; }
        public Builder setSecurityType(SecurityType type) { return this; }
        public Builder setAgentWebUIController(AbsAgentWebUIController controller) { return this; }
        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) { return this; }
        public Builder useMiddlewareWebChrome(MiddlewareWebChromeBase m) { chromeMiddlewares.add(m); return this; }
        public Builder useMiddlewareWebClient(MiddlewareWebClientBase m) { clientMiddlewares.add(m); return this; }
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) { return this; }
        /**
         * Ignored: unlike AgentWeb, nothing here holds back links with unknown schemes, so only
         * the app's own client or middleware can catch them.
         */
        public Builder interceptUnkownUrl() { return this; }
        public Builder createAgentWeb() { return this; }
        public Builder ready() { return this; }

        /** Builds the view and loads the url. */
        public AgentWeb go(String url) {
            AgentWeb web = new AgentWeb(this);
            web.webView.loadUrl(url);
            return web;
        }
    }
}
