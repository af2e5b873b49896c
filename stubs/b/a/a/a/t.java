// Stand-in for the compiled buy-intent task: asks the store to buy the SKU.
package b.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class t implements Callable<Bundle> {
    public final d_2 client;
    public final SkuDetails details;
    public final String type;

    public t(d_2 client, SkuDetails details, String type) {
        this.client = client;
        this.details = details;
        this.type = type;
    }

    @Override
    public Bundle call() {
        // Always answers BILLING_UNAVAILABLE, where the library's task fetches a buy intent from
        // the store.
        return StandInStore.buyIntent(details.a());
    }
}
