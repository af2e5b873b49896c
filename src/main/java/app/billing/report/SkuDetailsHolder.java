/*
 * Process-wide holder for two SkuDetails slots, created lazily under the class lock and filled by
 * SkuQueryListener.
 */
package app.billing.report;

import com.android.billingclient.api.SkuDetails;

public class SkuDetailsHolder {
    public SkuDetails firstSku;
    public SkuDetails secondSku;

    public static SkuDetailsHolder instance;

    public synchronized static SkuDetailsHolder getInstance() {
        if(instance == null) {
            instance = new SkuDetailsHolder();
        }
        return instance;
    }
}
