// Stand-in for the compiled buy-intent task with extra parameters: asks the store to buy the SKU.
package b.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class y implements Callable<Bundle> {
    public final d_2 client;
    public final int apiVersion;
    public final SkuDetails details;
    public final String type;
    public final f_2 params;
    public final Bundle extras;

    public y(d_2 client, int apiVersion, SkuDetails details, String type, f_2 params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.details = details;
        this.type = type;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        // Always answers BILLING_UNAVAILABLE; the library's task asks the store for a buy intent
        // with these parameters.
        return StandInStore.buyIntent(details.a());
    }
}
