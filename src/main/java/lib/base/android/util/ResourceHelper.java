package lib.base.android.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * The app's resources, for code that has no context at hand.
 */
public class ResourceHelper {

    /**
     * Resolves through the application context, so an activity's theme never applies to the
     * drawable.
     */
    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(Utils.getApp(), resId);
    }
}
