// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package h.p.a.e;

/** Converter: turns the raw OkHttp response into T. */
public interface b<T> {
    /** convertResponse */
    T g(okhttp3.Response response) throws Throwable;
}
