// Stand-in for the compiled Play Core task: completes once, with a result or an error, and
// tells its listeners.
package b.b.a.d.a.h;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class r<T> {
    private boolean complete;
    private T result;
    private Exception error;
    private final List<Runnable> listeners = new ArrayList<>();

    /** Completes with a result. */
    public void e(T value) {
        finish(value, null);
    }

    /** Completes with an error. */
    public void d(Exception exception) {
        finish(null, exception);
    }

    private void finish(T value, Exception exception) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            error = exception;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }

    private void whenComplete(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    /** Tells the listener when the task completes. */
    public r<T> b(a_2<T> listener) {
        whenComplete(() -> listener.a(this));
        return this;
    }

    /** Tells the listener, on the executor, when the task fails. */
    public r<T> c(Executor executor, b_2 listener) {
        whenComplete(() -> {
            if (error != null) {
                executor.execute(() -> listener.a(error));
            }
        });
        return this;
    }

    /** Completed without an error. */
    public synchronized boolean g() {
        return complete && error == null;
    }

    public synchronized T f() {
        if (error != null) {
            throw new IllegalStateException("Task failed", error);
        }
        return result;
    }
}
