// Stand-in for the compiled WorkManager constraints.
package a.x;

/**
 * Unlike WorkManager's Constraints, keeps no idle or storage rules.
 */
public class c_2 {
    public final boolean requiresCharging;
    public final boolean requiresBatteryNotLow;
    public final k networkType;

    public c_2(a_2 builder) {
        requiresCharging = builder.a_5;
        requiresBatteryNotLow = builder.c;
        networkType = builder.b;
    }

    public static class a_2 {
        public boolean a_5;
        public boolean c;
        public k b = k.NOT_REQUIRED;
    }
}
