// Stand-in for the compiled SKU details task: the store's details of each SKU asked for,
// reported to the listener on the client's handler.
package b.a.a.a;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class u implements Callable<Void> {
    public final d_2 client;
    public final String type;
    public final List<o> skus;
    public final i listener;

    public u(d_2 client, String type, ArrayList<o> skus, i listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        final List<SkuDetails> details = new ArrayList<>();
        for (o sku : skus) {
            // Details carry no title or price, unlike the store's, which do.
            JSONObject json = new JSONObject()
                    .put("productId", sku.sku)
                    .put("type", type)
                    .put("packageName", client.e.getPackageName());
            details.add(new SkuDetails(json.toString()));
        }
        client.c.post(() -> listener.a(n.k, details));
        return null;
    }
}
