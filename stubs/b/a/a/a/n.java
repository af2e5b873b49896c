// Stand-in for the compiled BillingResults constants.
package b.a.a.a;

public class n {
    /**
     * Each holds only a code; library results also carry messages.
     */
    public static final g_2 b = g_2.of(-2);
    public static final g_2 f = g_2.of(5);
    public static final g_2 g = g_2.of(-2);
    public static final g_2 h = g_2.of(-2);
    public static final g_2 i = g_2.of(5);
    public static final g_2 k = g_2.of(0);
    public static final g_2 l = g_2.of(-1);
    public static final g_2 m = g_2.of(-3);
    public static final g_2 n = g_2.of(-2);
    public static final g_2 o = g_2.of(-2);
}
