package app.payload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * What the part's tasks share: the executor that starts them, the one they run on, the stored
 * settings, the cached values and the init session they wait for.
 */
public class TaskContext {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ExecutorService executorService = Executors.newCachedThreadPool();
    public final Prefs prefs = new Prefs();
    /**
     * ConcurrentHashMap takes no null keys or values: storing a null throws, and so does
     * getString(null).
     */
    public final Map<String, String> cache = new ConcurrentHashMap<>();
    public final Session session = new Session();

    /** Stored settings by key. */
    public static class Prefs {
        public final Map<String, String> values = new ConcurrentHashMap<>();

        public String getString(String key) {
            return values.get(key);
        }
    }

    /** The init session: done once init ends (valid if it succeeded). */
    public static class Session {
        /**
         * Counts from one, so the first finish releases every waiter; later calls leave the count
         * at zero.
         */
        private final CountDownLatch latch = new CountDownLatch(1);
        private volatile boolean valid;

        /** Waits up to timeout seconds for init to end. */
        public void start(String key, int timeout) throws InterruptedException {
            // Returns when init ends or when the timeout passes, whichever is first; isDone tells
            // which.
            latch.await(timeout, TimeUnit.SECONDS);
        }

        public void finish(boolean valid) {
            // Written before the countdown, so a thread released by the latch sees this value.
            this.valid = valid;
            latch.countDown();
        }

        public boolean isDone() {
            return latch.getCount() == 0;
        }

        public boolean isValid() {
            return valid;
        }
    }
}
