// Stand-in for the billing library's activity that shows the store's purchase screen; the
// stand-in store never gives one, so it only closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once and reports no result, while the library's activity starts the store's
        // purchase flow.
        finish();
    }
}
