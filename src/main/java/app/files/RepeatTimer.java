package app.files;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Calls a listener every period after a first delay, counting ticks from 0, until cancelled.
 * Scheduling again restarts the count.
 */
public class RepeatTimer {

    public interface OnTickListener {
        void onTick(int count, RepeatTimer timer);
    }

    /**
     * A single worker thread, started on first use and shared by every timer that runs off the
     * main thread.
     */
    private static HandlerThread workerThread;

    private Handler handler;
    private Runnable tickRunnable;

    /**
     * @param onMainThread whether ticks run on the main thread, or else on a shared worker thread
     */
    public synchronized void schedule(OnTickListener listener, boolean onMainThread, long delay, long period) {
        // Cancelling first drops any earlier schedule, so one instance runs at most one chain of
        // ticks.
        cancel();
        handler = new Handler(onMainThread ? Looper.getMainLooper() : workerLooper());
        final Handler current = handler;
        tickRunnable = new Runnable() {
            // The count lives in the runnable, so each schedule starts again at 0.
            private int count;

            @Override
            public void run() {
                // A tick from an older schedule, or one already running when cancel() removed it,
                // finds the fields changed and stops.
                if (handler != current || tickRunnable != this) {
                    return;
                }
                // Queued before the listener runs, so a cancel from the listener removes it.
                current.postDelayed(this, period);
                listener.onTick(count++, RepeatTimer.this);
            }
        };
        current.postDelayed(tickRunnable, delay);
    }

    public synchronized void cancel() {
        if (handler != null && tickRunnable != null) {
            handler.removeCallbacks(tickRunnable);
        }
        handler = null;
        tickRunnable = null;
    }

    private static synchronized Looper workerLooper() {
        if (workerThread == null) {
            workerThread = new HandlerThread("RepeatTimer");
            workerThread.start();
        }
        return workerThread.getLooper();
    }
}
