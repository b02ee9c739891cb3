// Stand-in for the downloader's annotations (obfuscated h.f.a, not served).
package h.f.a;

public class m_2 {
    /** Runs on the main thread. */
    public @interface a {
    }
}
