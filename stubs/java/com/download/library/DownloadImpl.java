// Stand-in for the file downloader used by AgentWeb, its DownloadImpl (not served): the entry
// point, getInstance(context).url(url) giving a request.
package com.download.library;

import android.content.Context;

public class DownloadImpl {
    private final Context context;

    private DownloadImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadImpl getInstance(Context context) {
        return new DownloadImpl(context);
    }

    public ResourceRequest url(String url) {
        return new ResourceRequest(context, url);
    }
}
