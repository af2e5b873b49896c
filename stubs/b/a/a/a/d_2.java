// Stand-in for the compiled BillingClientImpl: connects at once to the stand-in store.
package b.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 extends c_2 {
    /** 0 disconnected, 2 connected, 3 closed. */
    public int a;
    public String b_4 = "3.0.3";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Updates d = new Updates();
    public final Context e;
    public Object f;
    public m g;
    public boolean h = true;
    public boolean j = true;
    public boolean k = true;
    public boolean m = true;
    public boolean n_2 = true;
    public boolean o = true;
    public boolean p;
    public ExecutorService q = Executors.newCachedThreadPool();
    public final h listener;

    public d_2(String version, boolean enablePendingPurchases, Context context, h listener) {
        this.p = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public boolean a() {
        return a == 2 && f != null && g != null;
    }

    @Override
    public Purchase.a_2 b(String type) {
        return new Purchase.a_2(a() ? new ArrayList<>(StandInStore.owned) : null);
    }

    /** Connects and reports the result to the listener. */
    public void c(e_2 stateListener) {
        f = new StandInStore();
        g = new m();
        g.c = stateListener;
        a = 2;
        // Reports success at once, on the caller's thread, where the billing library binds to the
        // store's service and reports later on the main thread.
        stateListener.a(n.k);
    }

    public Handler d() {
        return c;
    }

    /** Reports a result to the purchases listener. */
    public void e(g_2 result) {
        if (!d.stopped) {
            listener.a(result, null);
        }
    }

    /** The result when a task could not start. */
    public g_2 f() {
        return n.l;
    }

    /** Runs a task; onTimeout runs if it is still going after the time given. */
    public Future g(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (q == null) {
            return null;
        }
        final Future future = q.submit(callable);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }

    /** Purchase updates to the listener; a() stops them. */
    public static class Updates {
        volatile boolean stopped;

        public void a() {
            stopped = true;
        }
    }
}
