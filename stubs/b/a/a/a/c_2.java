// Stand-in for the compiled BillingClient.
package b.a.a.a;

import com.android.billingclient.api.Purchase;

public abstract class c_2 {
    /** Ready: connected to the store. */
    public abstract boolean a();

    /** The purchases owned of that type. */
    public abstract Purchase.a_2 b(String type);
}
