// Stand-in for the compiled acknowledge time-out: its listener takes no calls, so it logs.
package b.a.a.a;

import android.util.Log;

public class r implements Runnable {
    public final b_2 listener;

    public r(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Log.w("BillingClient", "Acknowledging the purchase timed out");
    }
}
