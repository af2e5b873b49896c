/*
 * Abstract base activity that, in onCreate, sets up remoteConfig with a settings object built from
 * 3600 and an XML defaults resource, then creates the billing client with a purchase callback and
 * starts a connection whose callback queries two SKUs named by remote keys. The purchase callback
 * requests acknowledgement for purchases whose JSON marks them unacknowledged, turns off the
 * ads_enabled preference on result code 0, and forwards to onPurchasesUpdated. launchPurchaseFlow
 * validates one SkuDetails, builds request extras and opens ProxyBillingActivity with the returned
 * PendingIntent. onDestroy unbinds the client's service connection and stops its executor.
 * Subclasses supply the three abstract hooks, and both fields stay null until onCreate assigns
 * them.
 */
package app.billing.report;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import b.a.a.a.y;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import pririzo.khatabook.R;

public abstract class BillingActivity extends BaseActivity {
    /**
     * Assigned in onCreate to a b.a.a.a.d_2 instance; the purchase callback, launchPurchaseFlow
     * and onDestroy all cast it back to d_2, so storing any other c_2 implementation here makes
     * those casts fail.
     */
    public b.a.a.a.c_2 billingClient;
    /**
     * Null until onCreate assigns it; hasActiveSubscription and getPayInterval check for null, but
     * the connection callback reads it without a check.
     */
    public b.b.c.x.j remoteConfig;

    /**
     * Called first thing in the connection callback, before the SKU query starts, whatever code
     * the billingResult carries.
     */
    public abstract void onBillingConnected();

    /**
     * Receives the result when an acknowledgement request cannot be issued, once per affected
     * purchase; the same batch still reaches onPurchasesUpdated afterwards.
     */
    public abstract void onBillingError(b.a.a.a.g_2 result);

    /**
     * Gets the raw result code and the possibly null purchase list, after acknowledgement requests
     * were issued and, for code 0, after ads were switched off.
     */
    public abstract void onPurchasesUpdated(int resultCode, List<Purchase> purchases);

    /**
     * commit() writes synchronously, so the flag is stored in the "dv" preferences before this
     * returns; the purchase callback passes false on result code 0.
     */
    public void setAdsEnabled(boolean value) {
        getSharedPreferences("dv", Context.MODE_PRIVATE).edit().putBoolean("ads_enabled", value).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception in any step below ends setup at that step, so fields not yet assigned stay
        // null, which the null checks in hasActiveSubscription and getPayInterval allow for.
        try {
            b.b.c.g_2 firebaseApp = b.b.c.g_2.b();
            firebaseApp.a();
            remoteConfig = firebaseApp.g.a(b.b.c.x.q.class).b("firebase");
            b.b.c.x.o.b_2 settingsBuilder = new b.b.c.x.o.b_2();
            settingsBuilder.a(3600L);
            b.b.c.x.o settings = new b.b.c.x.o(settingsBuilder, null);
            b.b.c.x.j config = remoteConfig;
            a.u.f_2.c(config.c, new b.b.c.x.a_2(config, settings));
            // Defaults come from an XML resource so keys read later (purchase_option_1,
            // purchase_option_2, pay_interval) have values before anything remote arrives;
            // getPayInterval falls back to a second map when the first lookup finds nothing.
            remoteConfig.d(R.xml.remote_config_defaults);
            remoteConfig.a();

            // Order inside the callback: acknowledgement requests first, then ads switched off on
            // code 0, then onPurchasesUpdated, so subclasses see the update only after
            // acknowledgements were queued.
            b.a.a.a.h purchasesUpdatedListener = new b.a.a.a.h() {
                @Override
                public void a(b.a.a.a.g_2 billingResult, List<Purchase> purchases) {
                    BillingActivity activity = BillingActivity.this;
                    if (purchases != null) {
                        // A missing purchaseState counts as 1 and a missing acknowledged flag as
                        // true, so a purchase is only acknowledged when its JSON explicitly sets
                        // acknowledged to false.
                        for (Purchase purchase : purchases) {
                            // acknowledge every non-pending purchase that is not acknowledged yet
                            if (purchase.c.optInt("purchaseState", 1) != 4
                                    && !purchase.c.optBoolean("acknowledged", true)) {
                                JSONObject jsonObject = purchase.c;
                                // The token prefers the "token" key and falls back to
                                // "purchaseToken"; with neither key the result is an empty string
                                // rather than null, so such a purchase reaches the isEmpty branch
                                // below and is reported through onBillingError.
                                String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                b.a.a.a.a_2 acknowledgeParams = new b.a.a.a.a_2();
                                acknowledgeParams.a = purchaseToken;
                                b.a.a.a.c_2 client = activity.billingClient;
                                PurchaseAcknowledgeListener acknowledgeListener = new PurchaseAcknowledgeListener(activity);
                                b.a.a.a.d_2 billingClientImpl = (b.a.a.a.d_2) client;
                                b.a.a.a.g_2 result;
                                // Three early outcomes are checked in order, a() false, empty
                                // token, then k false, and each picks a preset result from n that
                                // goes to onBillingError.
                                if (!billingClientImpl.a()) {
                                    result = b.a.a.a.n.l;
                                } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                                    b.b.a.b.e.d.a_2.f("BillingClient", "Please provide a valid purchase token.");
                                    result = b.a.a.a.n.i;
                                } else if (!billingClientImpl.k) {
                                    result = b.a.a.a.n.b;
                                } else {
                                    // A non-null return from g means the s request was handed off
                                    // with 30000 and the r callback, so continue moves on to the
                                    // next purchase without an error call; only a null return
                                    // falls through to report f()'s result.
                                    if (billingClientImpl.g(new b.a.a.a.s(billingClientImpl, acknowledgeParams, acknowledgeListener),
                                            30000L, new b.a.a.a.r(acknowledgeListener), billingClientImpl.d()) != null) {
                                        continue;
                                    }
                                    result = billingClientImpl.f();
                                }
                                activity.onBillingError(result);
                            }
                        }
                    }
                    // Ads are switched off on code 0 even when the purchase list is null or empty.
                    if (billingResult.a == 0) {
                        setAdsEnabled(false);
                    }
                    onPurchasesUpdated(billingResult.a, purchases);
                }
            };
            // Passing this activity as the Context and the listener above ties every purchase
            // update to this instance.
            b.a.a.a.d_2 client = new b.a.a.a.d_2(null, true, this, purchasesUpdatedListener);
            billingClient = client;
            // The callback never reads billingResult, so the SKU query is attempted even after a
            // failed connection; the a() check below then routes it to n.l.
            client.c(new b.a.a.a.e_2() {
                @Override
                public void a(b.a.a.a.g_2 billingResult) {
                    onBillingConnected();
                    BillingActivity activity = BillingActivity.this;

                    List<String> skuList = new ArrayList<>();
                    // Both SKU ids come from remote keys; an empty value for either makes the loop
                    // below throw IllegalArgumentException before any query is sent.
                    String firstSku = activity.remoteConfig.c("purchase_option_1");
                    String secondSku = activity.remoteConfig.c("purchase_option_2");
                    skuList.add(firstSku);
                    skuList.add(secondSku);
                    // The query iterates over this copy, while SkuQueryListener receives the two
                    // ids separately as firstSku and secondSku.
                    List<String> immutableSkuList = new ArrayList<>(skuList);

                    b.a.a.a.c_2 currentClient = activity.billingClient;
                    SkuQueryListener skuQueryListener = new SkuQueryListener(activity, firstSku, secondSku);
                    b.a.a.a.d_2 billingClientImpl = (b.a.a.a.d_2) currentClient;
                    b.a.a.a.g_2 result;
                    if (billingClientImpl.a()) {
                        if (!TextUtils.isEmpty("subs")) {
                            ArrayList<b.a.a.a.o> skuParams = new ArrayList<>();
                            for (String sku : immutableSkuList) {
                                if (TextUtils.isEmpty(sku)) {
                                    throw new IllegalArgumentException("SKU must be set.");
                                }
                                skuParams.add(new b.a.a.a.o(sku));
                            }
                            // Same pattern as acknowledgement: a non-null return from g leaves the
                            // reply to skuQueryListener through the u request, and a null return
                            // delivers f()'s result with no details straight away.
                            if (billingClientImpl.g(new b.a.a.a.u(billingClientImpl, "subs", skuParams, skuQueryListener),
                                    30000L, new b.a.a.a.w(skuQueryListener), billingClientImpl.d()) == null) {
                                result = billingClientImpl.f();
                                skuQueryListener.a(result, null);
                            }
                        } else {
                            b.b.a.b.e.d.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            result = b.a.a.a.n.f;
                            skuQueryListener.a(result, null);
                        }
                    } else {
                        result = b.a.a.a.n.l;
                        skuQueryListener.a(result, null);
                    }
                    SkuDetailsHolder.getInstance();
                    throw null;
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Teardown runs only when onCreate got as far as assigning billingClient.
        super.onDestroy();
        b.a.a.a.c_2 client = this.billingClient;
        if (client != null) {
            b.a.a.a.d_2 billingClientImpl = (b.a.a.a.d_2) client;
            try {
                billingClientImpl.d.a();
                if (billingClientImpl.g != null) {
                    b.a.a.a.m connection = billingClientImpl.g;
                    // The two field changes happen while holding connection.a, so they cannot
                    // interleave with other code that synchronizes on that object.
                    synchronized (connection.a) {
                        connection.c = null;
                        connection.b_4 = true;
                    }
                }
                // Unbinding needs both g and f set; g is then cleared, so a second onDestroy call
                // skips the unbind.
                if (billingClientImpl.g != null && billingClientImpl.f != null) {
                    b.b.a.b.e.d.a_2.e("BillingClient", "Unbinding from service.");
                    billingClientImpl.e.unbindService(billingClientImpl.g);
                    billingClientImpl.g = null;
                }
                billingClientImpl.f = null;
                ExecutorService executor = billingClientImpl.q;
                if (executor != null) {
                    // shutdownNow interrupts running tasks instead of waiting for them, and q is
                    // cleared so a repeat call skips this step.
                    executor.shutdownNow();
                    billingClientImpl.q = null;
                }
            } catch (Exception e) {
                String message = String.valueOf(e);
                b.b.a.b.e.d.a_2.f("BillingClient",
                        "There was an exception while ending connection: " + message);
            } finally {
                billingClientImpl.a = 3;
            }
        }
    }

    /**
     * Logs a "pay" analytics event, validates the single SkuDetails, builds the flow parameters
     * and asks the client for a buy intent; apart from the argument checks, which throw
     * IllegalArgumentException, every failure is reported through billingClientImpl.e(result)
     * instead of an exception.
     */
    public void launchPurchaseFlow(SkuDetails skuDetails) {
        FirebaseAnalytics.getInstance(getApplicationContext()).a("pay", null);
        ArrayList<SkuDetails> arrayList = new ArrayList<>();
        arrayList.add(skuDetails);
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        int size = arrayList.size();
        // A null skuDetails is rejected here with "SKU cannot be null." before any client call or
        // analytics side effect beyond the event already logged.
        for (int i = 0; i < size; i++) {
            if (arrayList.get(i) == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        if (arrayList.size() > 1) {
            SkuDetails first = arrayList.get(0);
            String firstType = first.b();
            int typeCount = arrayList.size();
            for (int i = 0; i < typeCount; i++) {
                SkuDetails other = arrayList.get(i);
                if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                        && !firstType.equals(other.b())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String firstPackage = first.c();
            int packageCount = arrayList.size();
            for (int i = 0; i < packageCount; i++) {
                SkuDetails other = arrayList.get(i);
                if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                        && !firstPackage.equals(other.c())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        b.a.a.a.f_2 billingFlowParams = new b.a.a.a.f_2();
        // a is true whenever the first SKU has a non-empty c(), the same value later sent as
        // skuPackageName; that alone makes hasExtraParams true, so such a SKU fails with n.g
        // unless the client has j.
        billingFlowParams.a = !arrayList.get(0).c().isEmpty();
        billingFlowParams.b = null;
        billingFlowParams.d = null;
        billingFlowParams.c = null;
        billingFlowParams.e = 0;
        billingFlowParams.f = arrayList;
        billingFlowParams.g = false;
        b.a.a.a.d_2 billingClientImpl = (b.a.a.a.d_2) this.billingClient;
        b.a.a.a.g_2 result;
        // The labeled blocks route every exit: break failed reports the result chosen at that
        // point, break disconnected falls to n.l, and the two returns skip the final e(result)
        // call.
        failed:
        {
            disconnected:
            {
                if (billingClientImpl.a()) {
                    ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                    skuDetailsList.addAll(billingFlowParams.f);
                    SkuDetails firstDetails = skuDetailsList.get(0);
                    String skuType = firstDetails.b();
                    // Capability checks run in order and the first miss wins: subscription SKUs
                    // need h, extra params need j, several items need o.
                    if (skuType.equals("subs") && !billingClientImpl.h) {
                        b.b.a.b.e.d.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                        result = b.a.a.a.n.n;
                        break failed;
                    }
                    boolean hasExtraParams = billingFlowParams.g || billingFlowParams.b != null
                            || billingFlowParams.d != null || billingFlowParams.e != 0 || billingFlowParams.a;
                    if (hasExtraParams && !billingClientImpl.j) {
                        b.b.a.b.e.d.a_2.f("BillingClient",
                                "Current client doesn't support extra params for buy intent.");
                        result = b.a.a.a.n.g;
                        break failed;
                    }
                    if (skuDetailsList.size() > 1 && !billingClientImpl.o) {
                        b.b.a.b.e.d.a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                        result = b.a.a.a.n.o;
                        break failed;
                    }
                    // Used only in log messages; SkuDetails toString values are joined with ", ",
                    // so two items A and B give "A, B".
                    String skuNames = "";
                    for (int i = 0; i < skuDetailsList.size(); i++) {
                        skuNames = skuNames + skuDetailsList.get(i);
                        if (i < skuDetailsList.size() - 1) {
                            skuNames = skuNames.concat(", ");
                        }
                    }
                    b.b.a.b.e.d.a_2.e("BillingClient",
                            "Constructing buy intent for " + skuNames + ", item type: " + skuType);
                    Handler handler;
                    Callable callable;
                    // With j the request carries a Bundle of extras through a y task; without it a
                    // t task gets only the first SKU and its type.
                    if (billingClientImpl.j) {
                        boolean pendingPurchasesSupported = billingClientImpl.k;
                        boolean pendingPurchasesEnabled = billingClientImpl.p;
                        String libraryVersion = billingClientImpl.b_4;
                        Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                        // Optional keys are written only for non-default values; with the fixed
                        // values set above (e 0, b, c and d null, g false) none of these keys is
                        // added.
                        int prorationMode = billingFlowParams.e;
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.b)) {
                            bundle.putString("accountId", billingFlowParams.b);
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.d)) {
                            bundle.putString("obfuscatedProfileId", billingFlowParams.d);
                        }
                        if (billingFlowParams.g) {
                            bundle.putBoolean("vr", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.c)) {
                            bundle.putString("oldSkuPurchaseToken", billingFlowParams.c);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        // enablePendingPurchases is sent only when the client's k and p flags are
                        // both true.
                        if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokenList = new ArrayList<>();
                        ArrayList<String> offerIdList = new ArrayList<>();
                        ArrayList<Integer> offerTypeList = new ArrayList<>();
                        ArrayList<String> serializedDocidList = new ArrayList<>();
                        int detailsCount = skuDetailsList.size();
                        boolean hasOfferIdToken = false;
                        boolean hasOfferId = false;
                        boolean hasOfferType = false;
                        boolean hasSerializedDocid = false;
                        // Each list gets exactly one entry per SKU so indexes line up with
                        // skuDetailsList, while the has flags decide whether a list is sent at
                        // all; one SKU with offer_type 0 and no offer ids leaves all four flags
                        // false and none of these lists goes into the bundle.
                        for (int i = 0; i < detailsCount; i++) {
                            SkuDetails details = skuDetailsList.get(i);
                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                            }
                            // offer_id_token is parsed from the raw JSON string a, while the other
                            // offer values are read from the parsed object b.
                            String originalJson = details.a;
                            String offerIdToken = "";
                            try {
                                offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                            } catch (JSONException e) {
                                // an unparsable entry keeps the empty token
                            }
                            String offerId = details.b.optString("offer_id");
                            int offerType = details.b.optInt("offer_type");
                            String serializedDocid = details.b.optString("serializedDocid");
                            offerIdTokenList.add(offerIdToken);
                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                            offerIdList.add(offerId);
                            hasOfferId |= !TextUtils.isEmpty(offerId);
                            offerTypeList.add(Integer.valueOf(offerType));
                            hasOfferType |= offerType != 0;
                            hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                            serializedDocidList.add(serializedDocid);
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        // Offer id tokens need the client's m flag; without it the flow fails with
                        // n.h before any request is made.
                        if (hasOfferIdToken) {
                            if (!billingClientImpl.m) {
                                result = b.a.a.a.n.h;
                                break failed;
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList);
                        }
                        if (hasOfferId) {
                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIdList);
                        }
                        if (hasOfferType) {
                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypeList);
                        }
                        if (hasSerializedDocid) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocidList);
                        }
                        boolean hasSkuPackageName;
                        if (!TextUtils.isEmpty(firstDetails.c())) {
                            bundle.putString("skuPackageName", firstDetails.c());
                            hasSkuPackageName = true;
                        } else {
                            hasSkuPackageName = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // These lists cover only the items after the first, since the first SKU
                        // travels to the task as firstDetails.
                        if (skuDetailsList.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                            for (int i = 1; i < skuDetailsList.size(); i++) {
                                additionalSkus.add(skuDetailsList.get(i).a());
                                additionalSkuTypes.add(skuDetailsList.get(i).b());
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                        // The proxy package name comes from this activity's launching intent; a
                        // package PackageManager cannot find records "package not found" as its
                        // version.
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            String stringExtra = getIntent().getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", stringExtra);
                            try {
                                bundle.putString("proxyPackageVersion",
                                        billingClientImpl.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // First match wins: n_2 together with a skuPackageName gives 15, else k
                        // gives 9, else 7 when g is set and 6 otherwise, which with g fixed to
                        // false above means 6.
                        int apiVersion;
                        if (billingClientImpl.n_2 && hasSkuPackageName) {
                            apiVersion = 15;
                        } else if (billingClientImpl.k) {
                            apiVersion = 9;
                        } else {
                            apiVersion = billingFlowParams.g ? 7 : 6;
                        }
                        y buyIntentTask = new y(billingClientImpl, apiVersion, firstDetails, skuType, billingFlowParams, bundle);
                        handler = billingClientImpl.c;
                        callable = buyIntentTask;
                    } else {
                        b.a.a.a.t buyIntentTask = new b.a.a.a.t(billingClientImpl, firstDetails, skuType);
                        handler = billingClientImpl.c;
                        callable = buyIntentTask;
                    }
                    // The task goes through g on handler c with 5000 and no second callback, and
                    // the reply is then awaited for up to 5000 ms via future.get.
                    Future future = billingClientImpl.g(callable, 5000L, null, handler);
                    try {
                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        // A nonzero response code is wrapped in a fresh result and passed to e,
                        // and the method returns without opening any screen.
                        int responseCode = b.b.a.b.e.d.a_2.a(buyIntentBundle, "BillingClient");
                        b.b.a.b.e.d.a_2.d(buyIntentBundle, "BillingClient");
                        if (responseCode != 0) {
                            b.b.a.b.e.d.a_2.f("BillingClient",
                                    "Unable to buy item, Error response code: " + responseCode);
                            b.a.a.a.g_2 errorResult = new b.a.a.a.g_2();
                            errorResult.a = responseCode;
                            billingClientImpl.e(errorResult);
                            return;
                        }
                        // On code 0 the PendingIntent stored under BUY_INTENT is handed to
                        // ProxyBillingActivity, which this activity starts.
                        Intent intent = new Intent(this, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                        startActivity(intent);
                    } catch (TimeoutException | CancellationException e) {
                        b.b.a.b.e.d.a_2.f("BillingClient",
                                "Time out while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                        result = b.a.a.a.n.m;
                        break failed;
                    } catch (Exception e) {
                        b.b.a.b.e.d.a_2.f("BillingClient",
                                "Exception while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                        break disconnected;
                    }
                    b.a.a.a.g_2 okResult = b.a.a.a.n.k;
                    return;
                }
            }
            // Reached when a() returned false or after a general exception while fetching the buy
            // intent.
            result = b.a.a.a.n.l;
        }
        billingClientImpl.e(result);
    }

    /**
     * Returns false early unless remoteConfig and billingClient exist, a() is true, an active
     * network reports connected and SkuDetailsHolder has both SKUs; only then are "subs" purchases
     * read through b("subs").
     */
    public boolean hasActiveSubscription() {
        if (remoteConfig == null) {
            return false;
        }

        if (billingClient == null) {
            return false;
        }

        if (!billingClient.a()) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return false;
        }

        SkuDetailsHolder holder = SkuDetailsHolder.getInstance();
        if ((holder.firstSku == null || holder.secondSku == null)) {
            return false;
        }

        boolean containsActiveSubscription = false;

        Purchase.a_2 result = billingClient.b("subs");
        if (result != null) {
            List<Purchase> purchaseList = result.a;
            if (purchaseList != null && !purchaseList.isEmpty()) {
                for (Purchase purchase : result.a) {
                    // A missing autoRenewing key counts as false, and the loop stops at the first
                    // purchase that has it set.
                    if (purchase.c.optBoolean("autoRenewing")) {
                        containsActiveSubscription = true;
                        break;
                    }
                }
            }
        }
        return !containsActiveSubscription;
    }

    /**
     * Returns 1 when remoteConfig was never set; otherwise pay_interval is looked up first in
     * configHandler.e, then in configHandler.f, and 0 is used when neither lookup returns a value.
     */
    public int getPayInterval() {
        b.b.c.x.j config = remoteConfig;
        if (config == null) {
            return 1;
        }
        b.b.c.x.r.m configHandler = config.h;
        Long activeValue = b.b.c.x.r.m.d(configHandler.e, "pay_interval");
        long payInterval;
        if (activeValue != null) {
            // The a(...) call with b(e) happens only when the value came from e; a value from f
            // skips it.
            configHandler.a("pay_interval", b.b.c.x.r.m.b(configHandler.e));
            payInterval = activeValue;
        } else {
            Long defaultValue = b.b.c.x.r.m.d(configHandler.f, "pay_interval");
            if (defaultValue != null) {
                payInterval = defaultValue;
            } else {
                b.b.c.x.r.m.f("pay_interval", "Long");
                payInterval = 0L;
            }
        }
        // Narrowing to int wraps values above Integer.MAX_VALUE, so 4294967297 becomes 1.
        return (int) payInterval;
    }

}
