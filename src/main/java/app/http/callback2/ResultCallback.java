package app.http.callback2;

/**
 * 返回结果
 *
 */
public interface ResultCallback {
    /**
     * 返回结果
     */
    void onResult(String json);
}
