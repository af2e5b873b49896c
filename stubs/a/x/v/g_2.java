// Stand-in for the compiled WorkManager continuation: enqueues unique named work.
package a.x.v;

import a.x.s;

import java.util.List;

public class g_2 {
    public final l workManager;
    public final String name;
    public final int policy;
    public final List<? extends s> work;

    /**
     * Drops parents, so a() enqueues no parent work first, as WorkManager's continuation would.
     */
    public g_2(l workManager, String name, int policy, List<? extends s> work, List<g_2> parents) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.work = work;
    }

    public void a() {
        for (s request : work) {
            workManager.enqueue(name, policy, request);
        }
    }
}
