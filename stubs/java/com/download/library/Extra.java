// Stand-in for the downloader's Extra, the task's details handed to its listener (not served): only the url.
package com.download.library;

public class Extra {
    public final String url;

    Extra(String url) {
        this.url = url;
    }
}
