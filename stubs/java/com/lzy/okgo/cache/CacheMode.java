// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package com.lzy.okgo.cache;

/** How a request uses kept bodies. */
public enum CacheMode {
    /** No cache (the behaviour when no mode is set). */
    NO_CACHE,
    /** Request the network; if that fails, deliver the last good body kept for the same request. */
    REQUEST_FAILED_READ_CACHE
}
