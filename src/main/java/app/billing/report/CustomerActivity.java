/*
 * Base screen for customer views: it reads the Customer passed as the "customer" intent extra,
 * posts toasts to the UI thread while the activity is still alive, and builds its store page link
 * from its own package name.
 */
package app.billing.report;

import a.b.c.j;

import app.db.Customer;

import b.b.a.d.a.f.c_2;

import com.google.android.play.core.review.ReviewInfo;

public class CustomerActivity extends j {
    public c_2 reviewManager;
    /**
     * Set by ReviewFlowListener when g() reports the fetch task as successful.
     */
    public ReviewInfo reviewInfo;

    public Customer getCustomer() {
        return (Customer) getIntent().getSerializableExtra("customer");
    }

    public void showToast(String message) {
        if(!isFinishing()) {
            runOnUiThread(new ToastRunnable(this, message));
        }
    }

    public final String getStoreUrl() {
        return "https://play.google.com/store/apps/details?id=" + getPackageName();
    }
}
