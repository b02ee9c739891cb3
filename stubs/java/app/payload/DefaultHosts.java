package app.payload;

/** Stand-in for the attribution SDK's default server hosts (the SDK is not rebuilt): none. */
public final class DefaultHosts {
    public static final String[] HOSTS = new String[0];
}
