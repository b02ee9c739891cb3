/*
 * Gives a view a circular shadow through the utility library's shadow helper, using two fixed
 * shadow colors.
 */
package app.debug;

import android.view.View;

import com.blankj.utilcode.util.ShadowUtils;

public class ViewTheme {
    public static void applyTheme(View view) {
        ShadowUtils.Config config = new ShadowUtils.Config();
        config.setCircle();
        config.setShadowColor(-1056964609, 0x60ffffff);
        ShadowUtils.apply(view, config);
    }
}
