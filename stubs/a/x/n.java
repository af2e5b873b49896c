// Stand-in for the compiled WorkManager periodic work request.
package a.x;

import java.util.concurrent.TimeUnit;

public class n extends s {
    n(a_2 builder) {
        super(builder);
    }

    public static class a_2 extends s.a_2 {
        public a_2(Class<? extends Worker> workerClass, long interval, TimeUnit unit) {
            // Keeps any interval, where WorkManager raises one under 15 minutes to 15.
            super(new Spec(workerClass, unit.toMillis(interval)));
        }

        @Override
        public s a() {
            return new n(this);
        }
    }
}
