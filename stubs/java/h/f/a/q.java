// Stand-in for the downloader's task (obfuscated h.f.a, not served).
package h.f.a;

public class q {
    public final String url;

    q(String url) {
        this.url = url;
    }
}
