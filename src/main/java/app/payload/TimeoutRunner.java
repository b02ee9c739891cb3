package app.payload;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs a RequestTask on its executor service under a time limit. It hands exactly one result to
 * deliver, whether the task succeeds, times out or fails.
 */
public class TimeoutRunner implements Runnable {
    public final RequestTask task;

    public TimeoutRunner(RequestTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        System.currentTimeMillis();
        Future future = this.task.executorService().submit(this.task);
        TaskResult result = null;
        try {
            // Waits getTimeout seconds; on timeout the task is cancelled with interrupt and
            // reported as code -4.
            result = (TaskResult) future.get(this.task.getTimeout(), TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            future.cancel(true);
            TaskResult res = new TaskResult(TaskResult.Status.FAIL, -4);
            res.setMessage("request timeout : " + e.getMessage());
            result = res;
        } catch (Exception e2) {
            TaskResult res2 = new TaskResult(TaskResult.Status.FAIL, -1);
            res2.setMessage("request fail : " + e2.getMessage());
            result = res2;
        }
        this.task.deliver(result);
        System.currentTimeMillis();
    }
}
