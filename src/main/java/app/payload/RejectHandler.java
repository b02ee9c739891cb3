package app.payload;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Rejection policy for a ThreadPoolExecutor that drops the rejected task. It logs the task only
 * when debug logging is on and throws nothing back to the submitter.
 */
public final class RejectHandler implements RejectedExecutionHandler {
    @Override // java.util.concurrent.RejectedExecutionHandler
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        if (DebugLog.enabled) {
            DebugLog.log("Task " + r.toString() + " rejected from " + executor.toString());
        }
    }
}
