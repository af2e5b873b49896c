// Stand-in for the compiled task helper: runs a callable on an executor.
package a.u;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class f_2 {
    public static <T> FutureTask<T> c(Executor executor, Callable<T> callable) {
        FutureTask<T> task = new FutureTask<>(callable);
        executor.execute(task);
        return task;
    }
}
