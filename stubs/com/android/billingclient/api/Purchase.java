// Stand-in for the billing library's Purchase: its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    public final JSONObject c;

    /**
     * Takes only the JSON, while the library's constructor also takes a signature.
     */
    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** Owned purchases. */
    public static class a_2 {
        public final List<Purchase> a;

        public a_2(List<Purchase> purchases) {
            a = purchases;
        }
    }
}
