/*
 * Calls getApplicationContext on the given context and discards the result.
 */
package app.chat.context;

import android.content.Context;

public class ContextHelper {

    public static void ensureAppContext(Context context) {
        // 返回值未使用
        context.getApplicationContext();
    }
}
