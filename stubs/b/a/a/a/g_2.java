// Stand-in for the compiled BillingResult: a response code.
package b.a.a.a;

public class g_2 {
    public int a;

    public g_2() {
    }

    static g_2 of(int code) {
        g_2 result = new g_2();
        result.a = code;
        return result;
    }
}
