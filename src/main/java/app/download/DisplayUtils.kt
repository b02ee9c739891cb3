package app.download

import android.content.Context
import android.util.DisplayMetrics
import com.blankj.utilcode.util.Utils

object DisplayUtils {
    /**
     * Returns the user's display metrics.
     *
     * @param context a Context
     * @return the user's display metrics
     */
    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val resources = context.resources
        return resources.displayMetrics
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 28.
        return (dp * getDisplayMetrics(Utils.getApp()).density + 0.5f).toInt()
    }
}
