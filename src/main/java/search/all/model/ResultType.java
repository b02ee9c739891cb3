/*
 * Entry kinds in the combined list. The value is used as the RecyclerView item view type.
 */
package search.all.model;

public enum ResultType {
    /**
     * 好友
     */
    FRIEND(1),

    /**
     * 群聊
     */
    GROUP(2);

    public final int value;

    ResultType(int value) {
        this.value = value;
    }
}
