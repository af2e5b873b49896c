// Stand-in for the compiled BillingClientStateListener: told when setup ends.
package b.a.a.a;

public interface e_2 {
    void a(g_2 result);
}
