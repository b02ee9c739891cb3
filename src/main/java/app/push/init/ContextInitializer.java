/*
 * Callback type that receives a Context to run setup with.
 */
package app.push.init;

import android.content.Context;

public interface ContextInitializer {
    void init(Context context);
}
