/*
 * Copies text to the system clipboard through the application context from AppContext.
 */
package app.support;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.core.AppContext;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardHelper {

    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) AppContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // The new clip, labelled "text", replaces the current primary clip.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
