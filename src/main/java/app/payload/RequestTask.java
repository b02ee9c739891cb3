/*
 * Base for a request that runs under a time limit: start hands a TimeoutRunner to the executor,
 * which submits this task and waits, and the result returns through onResult to onSuccess or
 * onFail. Subclasses supply the key, timeout, result builder and callbacks. execute clears the
 * cached entry for the key and starts a session. It calls buildResult only once the session is
 * done and valid.
 */
package app.payload;

import android.text.TextUtils;

import app.model.ChannelInfo;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RequestTask extends AbstractTask {
    public abstract TaskResult buildResult();

    public abstract int getTimeout();

    public abstract void onFail(int i, String str);

    public abstract void onSuccess(String str);

    public abstract String getKey();

    public RequestTask(TaskContext ctx) {
        super(ctx);
    }

    @Override // app.payload.AbstractTask
    public void start() {
        executor().execute(new TimeoutRunner(this));
    }

    public TaskResult initFailResult() {
        String msg = prefs().getString("FM_init_msg");
        // Code -12 marks a failed initialization; the message appends the stored init message to a
        // fixed prefix.
        TaskResult res = new TaskResult(TaskResult.Status.FAIL, -12);
        res.setMessage("初始化时错误：" + msg);
        return res;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return execute();
    }

    @Override // app.payload.AbstractTask
    public void onResult(TaskResult result) {
        if (result.getStatus() == TaskResult.Status.SUCCESS) {
            onSuccess(result.getData());
        } else {
            onFail(result.getCode(), result.getMessage());
        }
    }

    public void clearCache() {
        cache().remove(getKey());
    }

    public TaskResult execute() throws Exception {
        clearCache();
        session().start(getKey(), getTimeout());
        if (!session().isDone()) {
            // A session that is not done after start is reported as timeout code -4, the same code
            // TimeoutRunner uses.
            return timeoutResult();
        }
        if (!session().isValid()) {
            return initFailResult();
        }
        return buildResult();
    }

    public TaskResult timeoutResult() {
        TaskResult res = new TaskResult(TaskResult.Status.FAIL, -4);
        res.setMessage("超时返回，请重试");
        return res;
    }

    /**
     * Empty input returns an empty ChannelInfo, and absent keys leave fields unset; malformed JSON
     * throws JSONException.
     */
    public ChannelInfo parseChannelInfo(String phead) throws JSONException {
        ChannelInfo info = new ChannelInfo();
        if (TextUtils.isEmpty(phead)) {
            return info;
        }
        JSONObject json = new JSONObject(phead);
        if (json.has("channelCode")) {
            info.setCode(json.optString("channelCode"));
        }
        if (json.has("bind")) {
            info.setBind(json.optString("bind"));
        }
        return info;
    }

    /**
     * Works like parseChannelInfo but reads the short keys "c" and "d" into code and bind.
     */
    public ChannelInfo parseCodes(String codes) throws JSONException {
        ChannelInfo info = new ChannelInfo();
        if (TextUtils.isEmpty(codes)) {
            return info;
        }
        JSONObject json = new JSONObject(codes);
        if (json.has("c")) {
            info.setCode(json.optString("c"));
        }
        if (json.has("d")) {
            info.setBind(json.optString("d"));
        }
        return info;
    }
}
