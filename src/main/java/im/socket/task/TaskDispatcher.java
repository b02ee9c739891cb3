package im.socket.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread. post(Runnable) and removeCallbacksAndMessages(null) come from
 * Handler.
 */
public class TaskDispatcher extends Handler {

    public TaskDispatcher() {
        super(Looper.getMainLooper());
    }

    /**
     * Runs at once when already on the main thread, otherwise posts.
     */
    public void execute(Runnable task) {
        // On the main thread the task runs before execute() returns; from elsewhere it runs later,
        // in order with other posts.
        if (Looper.myLooper() == getLooper()) {
            task.run();
        } else {
            post(task);
        }
    }
}
