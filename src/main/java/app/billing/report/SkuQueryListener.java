/*
 * Receives a list of SkuDetails and stores each entry whose a() matches one of the two configured
 * ids in the matching SkuDetailsHolder slot. It then has the owning BillingActivity set its ads
 * from hasActiveSubscription.
 */
package app.billing.report;

import com.android.billingclient.api.SkuDetails;

import b.a.a.a.g_2;
import b.a.a.a.i;

import java.util.List;

public class SkuQueryListener implements i {
    public final BillingActivity owner;
    public final String firstSkuId;
    public final String secondSkuId;

    public SkuQueryListener(BillingActivity owner, String firstSkuId, String secondSkuId) {
        this.owner = owner;
        this.firstSkuId = firstSkuId;
        this.secondSkuId = secondSkuId;
    }

    @Override
    public void a(g_2 billingResult, List<SkuDetails> objects) {
        // A null list leaves the holder untouched; entries matching neither id are ignored, and if
        // both ids are equal, the same details fill both slots.
        if (objects != null) {
            for (SkuDetails skuDetails : objects) {
                if (firstSkuId.equals(skuDetails.a())) {
                    SkuDetailsHolder.getInstance().firstSku = skuDetails;
                }
                if (secondSkuId.equals(skuDetails.a())) {
                    SkuDetailsHolder.getInstance().secondSku = skuDetails;
                }
            }
        }
        // Runs even when the list is null, and whatever the billingResult.
        owner.setAdsEnabled(owner.hasActiveSubscription());
    }
}
