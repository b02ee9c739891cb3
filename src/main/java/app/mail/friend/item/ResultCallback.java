/*
 * Callback that receives a single ItemResult.
 */
package app.mail.friend.item;

public interface ResultCallback {
    void onResult(ItemResult result);
}
