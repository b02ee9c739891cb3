/*
 * Reads and writes discovery settings through PrefStore, each under a fixed key: the last read
 * item's id, logo and URL, a protect-guide agreement flag and a message-encryption flag. Missing
 * values fall back to -1, null or true.
 */
package app.discovery;

import app.download.PrefStore;

public class DiscoveryPrefs {

    public static int getReadId() {
        return PrefStore.getInt("key_discovery_read_id", -1);
    }

    public static String getReadLogo() {
        return PrefStore.getString("key_discovery_read_logo", null);
    }

    public static String getReadUrl() {
        return PrefStore.getString("key_discovery_read_url", null);
    }

    public static boolean isAgreeProtectGuide() {
        return PrefStore.getBoolean("agree_protect_guide", true);
    }

    /**
     * Removes all three read-item keys together, so the getters then return their defaults of null
     * and -1.
     */
    public static void clearReadKeys() {
        PrefStore.remove("key_discovery_read_url");
        PrefStore.remove("key_discovery_read_logo");
        PrefStore.remove("key_discovery_read_id");
    }

    public static void setReadId(int id) {
        PrefStore.putInt("key_discovery_read_id", id);
    }

    public static void setReadLogo(String str) {
        PrefStore.putString("key_discovery_read_logo", str);
    }

    public static void setReadUrl(String str) {
        PrefStore.putString("key_discovery_read_url", str);
    }

    /**
     * No getter in this class reads this key.
     */
    public static void setMsgEncryption(boolean enabled) {
        PrefStore.putBoolean("key_msg_encryption", enabled);
    }
}
