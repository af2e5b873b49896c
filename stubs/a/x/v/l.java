// Stand-in for the compiled WorkManager: unique named periodic work, run on a background
// scheduler.
package a.x.v;

import android.content.Context;
import android.util.Log;

import a.x.Worker;
import a.x.s;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class l {
    private static l instance;

    public final Context context;
    /** The enqueued work, by unique name. */
    public final Map<String, s> work = new LinkedHashMap<>();
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "work-manager");
        thread.setDaemon(true);
        return thread;
    });

    private l(Context context) {
        this.context = context;
    }

    /** The work manager, or null before the app has set it up. */
    public static synchronized l a() {
        return instance;
    }

    static synchronized void initialize(Context context) {
        // each start of the app gets a fresh manager
        if (instance != null) {
            instance.scheduler.shutdownNow();
        }
        instance = new l(context.getApplicationContext());
    }

    synchronized void enqueue(String name, int policy, s request) {
        // policy 2 keeps work already enqueued under the name
        if (policy == 2 && work.containsKey(name)) {
            return;
        }
        work.put(name, request);
        // Runs at once and then every interval, kept only in memory and without checking the
        // constraints, unlike WorkManager, which persists the work and waits for its constraints.
        scheduler.scheduleAtFixedRate(() -> {
            try {
                Worker worker = request.spec.workerClass.getConstructor(Context.class).newInstance(context);
                worker.doWork();
            } catch (Exception e) {
                Log.w("WorkManager", "Work " + name + " failed", e);
            }
        }, 0, request.spec.intervalMillis, TimeUnit.MILLISECONDS);
    }
}
