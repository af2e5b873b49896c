// Stand-in for the compiled WorkManager work request: the worker, its interval, constraints
// and tags.
package a.x;

import java.util.HashSet;
import java.util.Set;

public abstract class s {
    public final Spec spec;
    public final Set<String> tags;

    protected s(a_2 builder) {
        spec = builder.b;
        tags = new HashSet<>(builder.c);
    }

    /** What the work runs and when. */
    public static class Spec {
        public final Class<? extends Worker> workerClass;
        public final long intervalMillis;
        public c_2 k;

        public Spec(Class<? extends Worker> workerClass, long intervalMillis) {
            this.workerClass = workerClass;
            this.intervalMillis = intervalMillis;
        }
    }

    public abstract static class a_2 {
        public final Spec b;
        public final Set<String> c = new HashSet<>();

        protected a_2(Spec spec) {
            b = spec;
        }

        public abstract s a();
    }
}
