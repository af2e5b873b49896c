// Stand-in for the compiled PurchasesUpdatedListener.
package b.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h {
    void a(g_2 result, List<Purchase> purchases);
}
