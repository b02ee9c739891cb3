/*
 * Holds one integer constant, assigned in a static initializer.
 */
package app.http;

public final class ResourceIds {
    public static final int NETWORK_ERROR_RES;

    static {
        NETWORK_ERROR_RES = 2131820616;
    }
}
