// Stand-in for AgentWeb's config (the library is not served): clears the web cache folders.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {
    public static void clearDiskCache(Context context) {
        delete(new File(context.getCacheDir(), "webviewCache"));
        delete(new File(AgentWebUtils.getAgentWebFilePath(context)));
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }
}
