// Stand-in for the downloader's annotations (com.download.library, class name obfuscated, not served).
package com.download.library;

public class m_2 {
    /** Runs on the main thread. */
    public @interface a {
    }
}
