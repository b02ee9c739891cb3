// Stand-in for the downloader's task (com.download.library, class name obfuscated, not served).
package com.download.library;

public class q {
    public final String url;

    q(String url) {
        this.url = url;
    }
}
