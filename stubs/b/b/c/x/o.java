// Stand-in for the compiled remote-config settings.
package b.b.c.x;

public class o {
    public final long minimumFetchIntervalSeconds;

    /**
     * The second argument is ignored.
     */
    public o(b_2 builder, Object unused) {
        minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static class b_2 {
        public long minimumFetchIntervalSeconds = 43200L;

        public b_2 a(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }
    }
}
