/*
 * Shows a notice about switching network lines when checkSwitch runs more than switchIntervalMs
 * after the first recorded check.
 */
package app.gateway;

import app.base.util.ToastUtils2;

public class NetworkSwitchMonitor {

    public static long lastCheckTime;
    public static long switchIntervalMs;

    public static void checkSwitch() {
        long now = System.currentTimeMillis();
        long last = lastCheckTime;
        // A non-positive lastCheckTime means no check has been recorded yet, so the first call
        // only stores the current time.
        if (last <= 0) {
            lastCheckTime = now;
        } else if ((now - last) > switchIntervalMs) {
            ToastUtils2.show("正在自动为您切换网络线路，请稍后重试");
        }
    }

}
