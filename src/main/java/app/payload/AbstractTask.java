/*
 * Base class for a task that is also a Callable and reports its outcome through onResult. The
 * accessors only read the TaskContext passed at construction, so all tasks built on one context
 * share its executors, settings, cache and session.
 */
package app.payload;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** A task of the part: started on the context's executor, its result handed to onResult. */
public abstract class AbstractTask implements Callable<Object> {
    public final TaskContext ctx;

    public AbstractTask(TaskContext ctx) {
        this.ctx = ctx;
    }

    public abstract void start();

    public abstract void onResult(TaskResult result);

    public void deliver(TaskResult result) {
        onResult(result);
    }

    public ExecutorService executor() {
        return ctx.executor;
    }

    /**
     * executorService() returns the context's cached pool, while executor() returns its
     * single-thread executor, where submitted work runs one job at a time in order.
     */
    public ExecutorService executorService() {
        return ctx.executorService;
    }

    public TaskContext.Prefs prefs() {
        return ctx.prefs;
    }

    public Map<String, String> cache() {
        return ctx.cache;
    }

    public TaskContext.Session session() {
        return ctx.session;
    }
}
