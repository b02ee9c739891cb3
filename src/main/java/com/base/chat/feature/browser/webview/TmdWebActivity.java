/*
 * Hosts an AgentWeb page for the URL passed in the "url_key" extra, under a title bar whose back,
 * close and more buttons drive navigation and a popup menu. onCreate builds the shared agentWeb
 * from this activity's web view client, chrome client, permission interceptor, settings factory
 * and middleware, then loads the target URL. It also registers the activity as the file compress
 * engine, so images picked in the page's file chooser are shrunk before they go back to the page.
 * The web view client hides the back controls while the target URL itself loads and shows them for
 * any other URL, and the chrome client puts each page title in the title bar. Lifecycle callbacks
 * pause, resume and destroy agentWeb, and the other methods reach the WebView through it.
 */
package com.base.chat.feature.browser.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.chatapp.client.R;
import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.AgentWebUtils;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.filechooser.FileCompressor;

import app.binding.TitleBarBinding2;
import app.download.SizeFormatter;
import app.util.AppLog;
import app.ui.common.base.BaseActivity;
import app.base.util.ToastUtils2;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.Utils;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import app.chat.core.feature.browser.web.AgentUiController;
import app.chat.core.feature.browser.web.middleware.WebChromeMiddleware;
import app.chat.core.feature.browser.web.middleware.WebClientMiddleware;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

public class TmdWebActivity extends BaseActivity<TitleBarBinding2> implements FileCompressor.FileCompressEngine, View.OnClickListener {

    private static final String TAG = "TmdWebActivity";

    /**
     * Set in onCreate; onClick and onKeyDown use it without a null check, so they rely on onCreate
     * having run.
     */
    public AgentWeb agentWeb;

    public WebViewClient webViewClient = new WebViewClient() {
        // Start time per URL, written in onPageStarted and read in onPageFinished to log how long
        // the load took; a URL that loads again overwrites its earlier start.
        public HashMap<String, Long> pageStartTimes = new HashMap<>();

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Switches image auto-loading back on once a page finishes; onCreate leaves it off
            // below KitKat, so on those versions images wait for this point.
            if (!agentWeb.getWebCreator().getWebView().getSettings().getLoadsImagesAutomatically()) {
                agentWeb.getWebCreator().getWebView().getSettings().setLoadsImagesAutomatically(true);
            }
            // A finishing URL with no recorded start logs nothing, and the check also keeps the
            // subtraction from unboxing a null Long.
            if (pageStartTimes.get(url) != null)
                Log.i(TAG, "  page mUrl:" + url + "  used time:" + (System.currentTimeMillis() - pageStartTimes.get(url)));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i(TAG, "mUrl:" + url + " onPageStarted  target:" + getTargetUrl());
            pageStartTimes.put(url, System.currentTimeMillis());
            // With target T, the controls hide for T and for T plus "/", and show for T plus "/x"
            // or any other URL; each getTargetUrl call here shows its toast again when the extra
            // is empty.
            if (url.equals(getTargetUrl()) || url.equals(getTargetUrl() + "/")) {
                setControlsVisibility(View.GONE);
            } else {
                setControlsVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels the load on any SSL error before the base handling runs, so a page with a
            // certificate error is not shown.
            if (handler != null) handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        // Older error callback: on a 404 it replaces the page body with a fixed message through a
        // javascript: URL, and other codes get only the base handling.
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            String data = "Page NO FOUND！";
            if (errorCode == 404) {
                webView.loadUrl("javascript:document.body.innerHTML=\"" + data + "\"");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "view:" + new Gson().toJson(view.getHitTestResult()));
            Log.i(TAG, "mWebViewClient shouldOverrideUrlLoading:" + url);
            if (!url.startsWith("intent://") || !url.contains("com.youku.phone")) {
                return super.shouldOverrideUrlLoading(view, url);
            } else
                return true;
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String s) {
            super.onReceivedTitle(view, s);
            AppLog.error("TmdWeb : title=" + s);
            // Puts each received page title into the title bar, and only when the binding exists.
            if (binding != null) {
                binding.titleText.setText(s);
            }
        }
    };

    public PermissionInterceptor permissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String mUrl, String[] permissions, String action) {
            Log.i(TAG, "mUrl:" + mUrl + "  permission:" + new Gson().toJson(permissions) + " action:" + action);
            // Returning false does not block the request, so every permission request goes on to
            // AgentWeb's own handling; this interceptor only logs.
            return false;
        }
    };

    /**
     * The view must not be null, because its size sets the animation origin;
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the screen.
     */
    public static void launch(Context context, View view, String url) {

        Intent intent = new Intent();
        intent.setClass(context, TmdWebActivity.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
        );
        intent.putExtra("url_key", url);
        // The start point is the view's own width and height and the start size is 0 by 0, so the
        // new window grows out of the view's bottom-right corner.
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(
                view,
                view.getWidth(),
                view.getHeight(),
                0, 0);

        ContextCompat.startActivity(context, intent, activityOptionsCompat.toBundle());
    }

    public MiddlewareWebChromeBase createWebChromeMiddleware() {
        return new WebChromeMiddleware() {
        };
    }

    public MiddlewareWebClientBase createWebClientMiddleware() {
        return new WebClientMiddleware() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Passes an error on only for the main frame with a code other than -1; subframe
                // errors and code -1 stop here.
                if (request.isForMainFrame() && error.getErrorCode() != -1) {
                    super.onReceivedError(view, request, error);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "MiddlewareWebClientBase#shouldOverrideUrlLoading url:" + url);
                // Logs the URL, then returns whatever the next client in the chain decides.
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    /**
     * Settings factory whose only change is the downloader: files the page downloads go through
     * the download library, using the request and listener defined below.
     */
    public IAgentWebSettings createAgentWebSettings() {
        return new AbsAgentWebSettings() {
            public AgentWeb agentWeb;

            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                // Keeps the AgentWeb so that setDownloader can read its permission interceptor,
                // which means this must be called before setDownloader.
                this.agentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                Activity activity = TmdWebActivity.this.getActivity();
                PermissionInterceptor permissionInterceptor = agentWeb.getPermissionInterceptor();
                return super.setDownloader(webView, new DefaultDownloadImpl(activity, webView, permissionInterceptor) {

                    // Turns each URL the page downloads into a request from the download library's
                    // singleton, bound to the application context rather than the activity.
                    @Override
                    public ResourceRequest createResourceRequest(String url) {
                        ResourceRequest downloadRequest = DownloadImpl.getInstance(Utils.getApp()).url(url);
                        downloadRequest.quickProgress();
                        downloadRequest.addHeader("", "");
                        downloadRequest.setEnableIndicator(true);
                        downloadRequest.autoOpenIgnoreMD5();
                        downloadRequest.setRetry(5);
                        downloadRequest.setBlockMaxTime(100000L);
                        return downloadRequest;
                    }

                    @Override
                    public void taskEnqueue(ResourceRequest downloadRequest) {
                        // Every override here only calls the adapter, so progress, start and
                        // result keep the adapter's default behaviour.
                        downloadRequest.enqueue(new DownloadListenerAdapter() {

                            @Override
                            @DownloadingListener.MainThread
                            public void onProgress(String url, long loaded, long length, long usedTime) {
                                super.onProgress(url, loaded, length, usedTime);
                            }

                            @Override
                            public boolean onResult(Throwable throwable, Uri path, String url, Extra task) {
                                return super.onResult(throwable, path, url, task);
                            }

                            @Override
                            public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra task) {
                                super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, task);
                            }
                        });
                    }
                });
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.tmd_web_activity;
    }

    /**
     * Reads the extra on every call; when it is missing or empty, it shows a toast and returns an
     * empty string, so onCreate and each onPageStarted can show that toast again.
     */
    public String getTargetUrl() {
        String url = getIntent().getStringExtra("url_key");
        if (TextUtils.isEmpty(url)) {
            ToastUtils2.show("网址为空");
            return "";
        }
        return url;
    }

    public final void openExternally(String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("file://")) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils2.show(url + " 该链接无法使用浏览器打开。");
            }

        } else
            ToastUtils2.show(url + " 该链接无法使用浏览器打开。");
    }

    /**
     * Shows or hides the back icon and the divider together; onCreate starts them hidden, and
     * onPageStarted toggles them afterwards.
     */
    public final void setControlsVisibility(int visibility) {
        if (binding != null) {
            binding.backIcon.setVisibility(visibility);
            binding.dividerView.setVisibility(visibility);
        }
    }

    @Override
    public void compressFile(String compressCode, Uri[] fileArr, ValueCallback<Uri[]> callback) {
        Log.e(TAG, "compressFile type:" + compressCode);
        if ("system".equals(compressCode)) {
            callback.onReceiveValue(fileArr);
            return;
        }

        // A null or empty selection, or URIs that give no paths, go straight back unchanged, so
        // the chooser gets an answer on every path.
        if (fileArr != null && fileArr.length != 0) {
            String[] srcImgPaths = AgentWebUtils.uriToPath(getActivity(), fileArr);
            if (srcImgPaths == null || srcImgPaths.length == 0) {
                callback.onReceiveValue(fileArr);
                return;
            }
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {

                try {
                    // Same length and order as the paths, with files that are not images passed
                    // through at the same index; indexing fileArr[i] assumes uriToPath returns one
                    // path per URI, in order.
                    Uri[] compressUri = new Uri[srcImgPaths.length];
                    for (int i = 0; i < srcImgPaths.length; i++) {
                        String imagePath = srcImgPaths[i];
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(SizeFormatter.getFileExtension(imagePath));
                        if (TextUtils.isEmpty(mimeType) || !mimeType.startsWith("image")) {
                            compressUri[i] = fileArr[i];
                            continue;
                        }

                        File srcFile = new File(imagePath);

                        // Writes the compressed copy into AgentWeb's file directory on the
                        // application context, and the sizes of both files are logged for
                        // comparison.
                        Luban.Builder builder = Luban.with(Utils.getApp());
                        builder.ignoreBy(100);
                        builder.setTargetDir(AgentWebUtils.getAgentWebFilePath(Utils.getApp()));
                        File file = builder.get(imagePath);

                        Log.e(TAG, "原文件大小：" + formatFileSize(srcFile.length()));
                        Log.e(TAG, "压缩后文件大小：" + formatFileSize(file.length()));

                        compressUri[i] = AgentWebUtils.getUriFromFile(Utils.getApp(), file);
                    }

                    AgentWebUtils.runInUiThread(() -> callback.onReceiveValue(compressUri));


                } catch (IOException e) {
                    e.printStackTrace();
                    AgentWebUtils.runInUiThread(() -> callback.onReceiveValue(fileArr));
                }
            });
        } else {
            callback.onReceiveValue(fileArr);
        }
    }

    /**
     * Uses binary units with one decimal: 1536 gives "1.5KB" and 1023 gives "1023.0B"; the decimal
     * separator follows the default locale.
     */
    public static String formatFileSize(long fileS) {
        long GB = 1024 * 1024 * 1024;
        long MB = 1024 * 1024;
        long KB = 1024;
        if (fileS < 0) {
            return "shouldn't be less than zero!";
        } else if (fileS < KB) {
            return String.format(Locale.getDefault(), "%.1fB", (double) fileS);
        } else if (fileS < MB) {
            return String.format(Locale.getDefault(), "%.1fKB", (double) fileS / KB);
        } else if (fileS < GB) {
            return String.format(Locale.getDefault(), "%.1fMB", (double) fileS / MB);
        } else {
            return String.format(Locale.getDefault(), "%.1fGB", (double) fileS / GB);
        }
    }

    public PopupMenu popupMenu;

    /**
     * Built on first use and anchored to the view passed in that first call, then reused for later
     * calls.
     */
    public final void showMenu(View parent) {
        if (popupMenu == null) {
            popupMenu = new PopupMenu(getActivity(), parent);
            popupMenu.inflate(R.menu.tmd_web_toolbar_menu);
            popupMenu.setOnMenuItemClickListener(menuItemListener);
        }
        popupMenu.show();
    }

    /**
     * Each handled item returns true; an unknown id returns false, so that click is not consumed.
     */
    public PopupMenu.OnMenuItemClickListener menuItemListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.copy:
                    if (agentWeb != null) {
                        String url = agentWeb.getWebCreator().getWebView().getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            ClipboardUtils.copyText(url);
                            ToastUtils2.show("复制成功：" + url);
                        } else {
                            ToastUtils2.show("网址为空");
                        }
                    }
                    break;

                case R.id.default_browser:
                    if (agentWeb != null) {
                        openExternally(agentWeb.getWebCreator().getWebView().getUrl());
                    }
                    break;
                case R.id.default_clean:
                    clearWebCache();
                    break;

                case R.id.refresh:
                    if (agentWeb != null) {
                        agentWeb.getUrlLoader().reload();
                    }
                    break;

                case R.id.share_website:
                    shareWebsite();
                    break;

                default:
                    return false;
            }
            return true;
        }
    };

    /**
     * Clears AgentWeb's cache, shows a toast, then clears the disk cache; nothing happens before
     * agentWeb exists.
     */
    public final void clearWebCache() {
        if (agentWeb != null) {
            agentWeb.clearWebCache();
            ToastUtils2.show("已清理缓存");
            AgentWebConfig.clearDiskCache(Utils.getApp());
        }
    }

    /**
     * Sends the current page URL as plain text through a system chooser; any exception is only
     * printed.
     */
    public final void shareWebsite() {

        try {
            String url = agentWeb.getWebCreator().getWebView().getUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.putExtra(Intent.EXTRA_TEXT, url);
                share_intent.setType("text/plain");
                share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(share_intent, "请选择分享方式"));
            } else {
                ToastUtils2.show("网址为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Steps back through web history first and closes the screen only when there is nothing
        // left to go back to.
        if (id == R.id.iv_back) {
            if (!agentWeb.back())
                finish();
        } else if (id == R.id.iv_finish) {
            finish();
        } else if (id == R.id.iv_more) {
            showMenu(v);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int direction = newConfig.getLayoutDirection();
        AppLog.error("TmdWebActivity onConfigurationChanged---------- newConfig " + newConfig.toString() + "direction " + direction);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on binding being ready once super.onCreate returns.
        binding.backIcon.setOnClickListener(this);
        binding.finishIcon.setOnClickListener(this);
        binding.moreIcon.setOnClickListener(this);

        // go() at the end of the chain starts loading the target URL, so the WebView settings
        // changed below take effect after that load has begun.
        agentWeb = AgentWeb.with(this)//传入Activity或者Fragment
                .setAgentWebParent(binding.rootLayout, -1, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator(-1, 3)//设置进度条颜色与高度
                .setAgentWebWebSettings(createAgentWebSettings())//设置 IAgentWebSettings
                .setWebViewClient(webViewClient)//WebViewClient
                .setWebChromeClient(webChromeClient) //WebChromeClient
                .setPermissionInterceptor(permissionInterceptor) //权限拦截
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setAgentWebUIController(new AgentUiController(this)) //自定义UI

                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //参数1是错误显示的布局，参数2点击刷新控件ID
                .useMiddlewareWebChrome(createWebChromeMiddleware()) //设置WebChromeClient中间件
                .useMiddlewareWebClient(createWebClientMiddleware()) //设置WebViewClient中间件
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings
                .go(getTargetUrl()); //WebView载入该 url地址的页面并显示

        // Registers this activity so that compressFile receives the page's file chooser picks.
        FileCompressor.getInstance().registerFileCompressEngine(this);

        setControlsVisibility(View.GONE);
        agentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);//去掉阴影
        // Below KitKat, images wait until onPageFinished turns auto-loading back on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            agentWeb.getWebCreator().getWebView().getSettings().setLoadsImagesAutomatically(true);
        } else {
            agentWeb.getWebCreator().getWebView().getSettings().setLoadsImagesAutomatically(false);
        }
        // The check is strictly greater than LOLLIPOP, so API 21 itself keeps its default
        // mixed-content mode, and API 22 and up load http images and media, but no scripts, inside
        // https pages.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            agentWeb.getWebCreator().getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Allows network images, together with the auto-loading choice above.
        agentWeb.getWebCreator().getWebView().getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void onDestroy() {
        try {
            // Errors are printed, so super.onDestroy still runs even if AgentWeb's teardown
            // throws.
            if (agentWeb != null) agentWeb.getWebLifeCycle().onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example to go back in page history; only keys it does
        // not take reach the activity.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Pauses the WebView and turns JavaScript off while the screen is paused; onResume
        // reverses both steps.
        if (agentWeb != null && agentWeb.getWebCreator().getWebView() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                agentWeb.getWebCreator().getWebView().onPause();
            }
            agentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null && agentWeb.getWebCreator().getWebView() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                agentWeb.getWebCreator().getWebView().onResume();
            }
            // JavaScript is switched back on here because onPause turned it off.
            agentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
        }
        super.onResume();
    }
}
