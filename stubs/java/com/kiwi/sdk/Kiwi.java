package com.kiwi.sdk;

/**
 * Stand-in for the Kiwi network-acceleration SDK, which is not served and not rebuilt: with no
 * acceleration servers there is nothing to restart.
 */
public class Kiwi {
    public static int RestartAllServer() {
        return 0;
    }
}
