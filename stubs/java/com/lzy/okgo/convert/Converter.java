// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package com.lzy.okgo.convert;

/** Converter: turns the raw OkHttp response into T. */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
