/*
 * Static helpers that read app and device details from the package manager, telephony and window
 * services and display metrics, returning them as strings. Telephony failures are caught and give
 * null, as does an unknown package name.
 */
package app.http.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.math.BigDecimal;

/**
 * 设备信息相关方法
 *
 */
public class DeviceInfo {
    /**
     * 获取app版本号
     */
    public static String getAppVersion(Context context) {
        // A NameNotFoundException is swallowed, so the method returns null.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return null;
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        return android.os.Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 获取IMEI码
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        // The call is made on the application context; a missing permission, a null service or any
        // other exception from the lookup is caught and yields null.
        TelephonyManager tm = (TelephonyManager) context
                .getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String imeiString = null;
        try {
            //获取IMEI
            imeiString = tm.getDeviceId();
        }catch (Exception ignored){
        }
        return imeiString;
    }

    /**
     * 获取运营商名字
     */
    @SuppressLint("MissingPermission")
    public static String getCarrierName(Context context) {
        String ProvidersName = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iNumeric = null;
        try {
            // Without a subscriber id the result is null; otherwise the name depends on the id's
            // first five digits, for example "46001…" gives "中国联通", and any prefix not listed
            // gives "unknown".
            iNumeric = telephonyManager.getSubscriberId();
        }catch (Exception ignored){
        }
        if (iNumeric != null) {
            if (iNumeric.startsWith("46000") || iNumeric.startsWith("46002") || iNumeric.startsWith("46007")) {
                ProvidersName = "中国移动";
            } else if (iNumeric.startsWith("46001") || iNumeric.startsWith("46006")) {
                ProvidersName = "中国联通";
            } else if (iNumeric.startsWith("46003")) {
                ProvidersName = "中国电信";
            } else {
                ProvidersName = "unknown";
            }
        }
        return ProvidersName;
    }

    /**
     * 获取屏幕分辨率
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int w = displayMetrics.widthPixels;
        int h = displayMetrics.heightPixels;
        // Returns "width,height" in pixels, for example "1080,2340".
        return w + "," + h;
    }

    /**
     * 获取屏幕尺寸 英寸
     */
    public static String getScreenInches(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return null;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) {
            return null;
        }

        Point point = new Point();
        // From API 17 getRealSize reports the full physical display, including system bars; older
        // versions fall back to getSize.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }

        // Physical size in inches is pixels divided by dots per inch on each axis, and the
        // diagonal follows from Pythagoras: 1080×2340 at 400 dpi gives 2.7 and 5.85, so sqrt(7.29
        // + 34.2225) ≈ 6.44, which is returned as "6.4".
        float widthInches = point.x / dm.xdpi;
        float hightInches = point.y / dm.ydpi;
        double inches = Math.sqrt(
                Math.pow(widthInches, 2) + Math.pow(hightInches, 2));

        // The result is rounded half-up to one decimal place.
        return "" + BigDecimal.valueOf(inches).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
