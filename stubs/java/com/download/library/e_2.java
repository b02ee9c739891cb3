// Stand-in for the file downloader used by AgentWeb (com.download.library, class name obfuscated, not served): the entry
// point, with(context).url(url) giving a request.
package com.download.library;

import android.content.Context;

public class e_2 {
    private final Context context;

    private e_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** with(context). */
    public static e_2 d(Context context) {
        return new e_2(context);
    }

    /** url(url). */
    public ResourceRequest g(String url) {
        return new ResourceRequest(context, url);
    }
}
