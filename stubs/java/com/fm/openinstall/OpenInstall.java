// Stand-in for the OpenInstall attribution SDK, which is not served on Maven Central. It keeps only
// the call the app makes and reports nothing anywhere.
package com.fm.openinstall;

public final class OpenInstall {

    private OpenInstall() {
    }

    /** Would report a completed registration to the attribution service; does nothing here. */
    public static void reportRegister() {
    }
}
