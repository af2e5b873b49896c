/*
 * Drives billing through Robolectric. MainActivity and CustomerActivity connect a billing client,
 * load two subscription SKUs into the shared SkuDetailsHolder, and see purchases through
 * StandInStore.owned. The tests check the connection lifecycle and the acknowledgement of a
 * purchase. They also check the gate that refuses new entries without a subscription, each input
 * that turns hasActiveSubscription false, and the review prompt CustomerActivity raises on later
 * visits.
 */
package pririzo.khatabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import app.billing.report.SkuDetailsHolder;
import app.db.Customer;

import b.a.a.a.StandInStore;
import b.a.a.a.d_2;
import b.a.a.a.n;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import pririzo.khatabook.app.CustomerActivity;
import pririzo.khatabook.app.MainActivity;
import pririzo.khatabook.app.NewOperationActivity;

/** Subscription and billing, and the review prompt. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private Application app;
    private Customer customer;

    @Before
    public void start() {
        Host.startProviders();
        app = RuntimeEnvironment.getApplication();
        // StandInStore.owned and SkuDetailsHolder.instance are static and outlive a single test in
        // the same JVM, so both are reset before each test.
        StandInStore.owned.clear();
        SkuDetailsHolder.instance = null;
        customer = Host.customer("Ramesh", "9811111111", 1000);
    }

    private ActivityController<CustomerActivity> customerScreen() {
        // The screen reads its customer from the "customer" extra, and setup() takes it through
        // create, start and resume.
        Intent intent = new Intent(app, CustomerActivity.class).putExtra("customer", customer);
        return Robolectric.buildActivity(CustomerActivity.class, intent).setup();
    }

    private static void awaitSkus() {
        // A set secondSku is taken as the sign that SKU loading finished.
        Host.waitFor(() -> SkuDetailsHolder.getInstance().secondSku != null);
    }

    private static Purchase subscription(boolean autoRenewing) throws Exception {
        // acknowledged starts false so a test can watch it flip, and autoRenewing is spliced in to
        // build both the renewing and the non-renewing case.
        return new Purchase("{\"productId\":\"monthly_subscription\",\"purchaseToken\":\"token-1\","
                + "\"purchaseState\":1,\"acknowledged\":false,\"autoRenewing\":" + autoRenewing + "}");
    }

    @Test
    public void billingConnectsKeepsTheSkusSetsTheAdsFlagAndClosesOnDestroy() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Connected, with nothing owned: ads_enabled in the "dv" preferences is true, the pay
        // interval is 20 and hasActiveSubscription reports true.
        assertTrue(activity.billingClient.a());
        awaitSkus();
        assertEquals("monthly_subscription", SkuDetailsHolder.getInstance().firstSku.a());
        assertEquals("yearly_subscription", SkuDetailsHolder.getInstance().secondSku.a());
        assertEquals("subs", SkuDetailsHolder.getInstance().firstSku.b());
        assertTrue(app.getSharedPreferences("dv", Context.MODE_PRIVATE).getBoolean("ads_enabled", false));
        assertEquals(20, activity.getPayInterval());
        assertTrue(activity.hasActiveSubscription());

        // a purchase update with an unacknowledged purchase gets it acknowledged
        Purchase purchase = subscription(true);
        // The owned purchase is handed straight to the client's listener, as an update from the
        // store would be, and the test then waits until it reads acknowledged.
        StandInStore.owned.add(purchase);
        ((d_2) activity.billingClient).listener.a(n.k, Collections.singletonList(purchase));
        Host.waitFor(() -> purchase.c.optBoolean("acknowledged"));
        // The getBoolean default of true makes this check fail if the key were missing, so it
        // proves ads_enabled was written false.
        assertFalse(app.getSharedPreferences("dv", Context.MODE_PRIVATE).getBoolean("ads_enabled", true));

        controller.destroy();
        // After destroy, the client's a field reads 3 and a() returns false.
        assertEquals(3, ((d_2) activity.billingClient).a);
        assertFalse(activity.billingClient.a());
    }

    @Test
    public void payIntervalGateOpensThePurchaseFlowUntilSubscribed() throws Exception {
        // Twenty-one entries, one more than the pay interval of 20 asserted above, alternating
        // debit and credit of 10 each.
        for (int i = 0; i < 21; i++) {
            Host.operation(customer, i % 2, 10, "entry " + i, 1000 + i);
        }
        CustomerActivity activity = customerScreen().get();
        awaitSkus();
        ShadowLog.clear();
        activity.findViewById(R.id.debit).performClick();
        activity.findViewById(R.id.credit).performClick();
        // Without a subscription neither button opens the form; each click instead logs the
        // store's refusal, and both refusals are counted below.
        assertNull(shadowOf(activity).getNextStartedActivity());
        long refusals = ShadowLog.getLogsForTag("BillingClient").stream()
                .filter(log -> log.msg.equals("Unable to buy item, Error response code: 3")).count();
        assertEquals(2, refusals);

        StandInStore.owned.add(subscription(true));
        // With a renewing subscription owned, hasActiveSubscription reports false, yet the debit
        // button now opens NewOperationActivity.
        assertFalse(activity.hasActiveSubscription());
        activity.findViewById(R.id.debit).performClick();
        assertEquals(NewOperationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void whatMakesTheSubscriptionCheckFalse() throws Exception {
        CustomerActivity activity = customerScreen().get();
        awaitSkus();
        assertTrue(activity.hasActiveSubscription());

        StandInStore.owned.add(subscription(false));
        // A connected client with both SKUs reports true with nothing owned, and a non-renewing
        // purchase does not change that.
        assertTrue(activity.hasActiveSubscription());

        SkuDetails second = SkuDetailsHolder.getInstance().secondSku;
        // Each step below changes one input and restores it before the next, so every false comes
        // from that input alone: a missing second SKU, the client's a field set to 0 (while 2
        // gives true), and finally no active network.
        SkuDetailsHolder.getInstance().secondSku = null;
        assertFalse(activity.hasActiveSubscription());
        SkuDetailsHolder.getInstance().secondSku = second;

        ((d_2) activity.billingClient).a = 0;
        assertFalse(activity.hasActiveSubscription());
        ((d_2) activity.billingClient).a = 2;
        assertTrue(activity.hasActiveSubscription());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(activity.hasActiveSubscription());
    }

    /** Opens the customer screen until the coin falls for a review. */
    private CustomerActivity visitUntilAsked() {
        // Up to 60 fresh screens. waitFor with an always-true condition just idles the main looper
        // once, so the asynchronous review request can land before reviewManager is read.
        for (int visit = 0; visit < 60; visit++) {
            CustomerActivity activity = customerScreen().get();
            Host.waitFor(() -> true);
            if (activity.reviewManager != null) {
                return activity;
            }
        }
        throw new AssertionError("no review asked in 60 visits");
    }

    @Test
    public void reviewIsAskedFromTheThirdVisitOn() {
        // visits 1 and 2 never ask; the counter starts at 1 and is raised first
        assertNull(customerScreen().get().reviewManager);
        assertNull(customerScreen().get().reviewManager);
        // The two visits leave the show_customer counter in the "wtrhwth" preferences at 3.
        assertEquals(3, app.getSharedPreferences("wtrhwth", Context.MODE_PRIVATE).getInt("show_customer", 0));

        // without the store app the request fails quietly
        CustomerActivity asked = visitUntilAsked();
        // With no store package installed, reviewInfo stays null and nothing is started, yet the
        // wrapper activity is left enabled.
        assertNull(asked.reviewInfo);
        assertNull(shadowOf(asked).getNextStartedActivity());
        ComponentName wrapper = new ComponentName(app, PlayCoreDialogWrapperActivity.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(wrapper));

        // with it the review flow runs
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Registering the store package lets the request succeed, so reviewInfo is filled and the
        // flow starts the wrapper activity.
        shadowOf(app.getPackageManager()).installPackage(store);
        asked = visitUntilAsked();
        assertNotNull(asked.reviewInfo);
        Intent flow = shadowOf(asked).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), flow.getComponent().getClassName());
        // Built with the flow's intent, the wrapper finishes during setup under Robolectric.
        assertTrue(Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, flow).setup().get().isFinishing());
    }
}
