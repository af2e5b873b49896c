/*
 * Keeps the BillingActivity that creates it during purchase acknowledgement in onCreate.
 */
package app.billing.report;

public class PurchaseAcknowledgeListener implements b.a.a.a.b_2 {

    public final BillingActivity activity;

    public PurchaseAcknowledgeListener(BillingActivity activity) {
        this.activity = activity;
    }
}
