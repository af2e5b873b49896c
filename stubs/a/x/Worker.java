// Stand-in for the WorkManager worker base class.
package a.x;

import android.content.Context;

/**
 * Takes only a Context and returns a boolean, whereas WorkManager's Worker also takes
 * WorkerParameters and returns a Result.
 */
public abstract class Worker {
    public final Context context;

    public Worker(Context context) {
        this.context = context;
    }

    /** Does the work off the main thread; true on success. */
    public abstract boolean doWork();
}
