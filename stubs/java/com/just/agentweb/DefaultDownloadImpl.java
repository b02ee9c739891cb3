// Stand-in for AgentWeb's download handler (the library is not served): a download the page starts
// becomes a request of the downloader (com.download.library) and is enqueued.
package com.just.agentweb;

import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.ResourceRequest;

public class DefaultDownloadImpl implements DownloadListener {
    private final Activity activity;

    /**
     * The WebView and PermissionInterceptor are ignored here, so a download starts with no
     * permission check, unlike AgentWeb, which asks the interceptor first.
     */
    public DefaultDownloadImpl(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        taskEnqueue(createResourceRequest(url));
    }

    public ResourceRequest createResourceRequest(String url) {
        return DownloadImpl.getInstance(activity).url(url);
    }

    public void taskEnqueue(ResourceRequest request) {
        request.enqueue(new DownloadListenerAdapter());
    }
}
