// Stand-in for the store's billing service: it owns no purchases unless a test adds one, and
// billing is unavailable here, so every buy request fails.
package b.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInStore {
    public static final int BILLING_UNAVAILABLE = 3;
    /** The purchases the user owns. */
    public static final List<Purchase> owned = new CopyOnWriteArrayList<>();

    /** Marks the owned purchase with that token acknowledged. */
    static void acknowledge(String token) throws Exception {
        for (Purchase purchase : owned) {
            if (token.equals(purchase.c.optString("purchaseToken", purchase.c.optString("token")))) {
                purchase.c.put("acknowledged", true);
            }
        }
    }

    /** The answer to a buy request. */
    static Bundle buyIntent(String sku) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
        bundle.putString("DEBUG_MESSAGE", "Billing is unavailable for " + sku);
        return bundle;
    }
}
