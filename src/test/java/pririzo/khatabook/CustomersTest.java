/*
 * Covers the customer side of the app under Robolectric. It tests searching MainActivity's list,
 * and picking a phone contact through PermissionsActivity into SelectCustomerActivity. It tests
 * the NewCustomerActivity form with its storage and contact-writing rules, the share dialog, and
 * the scheduling and posting of the hourly reminder. Contacts serves the contacts authority so the
 * app's reads and writes can be checked. next() pops the intent each step started, so a test can
 * follow one screen into the next.
 */
package pririzo.khatabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.db.Customer;
import app.db.CustomerDaoImpl;

import b.c.a.a.PermissionsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pririzo.khatabook.app.App;
import pririzo.khatabook.app.CustomerActivity;
import pririzo.khatabook.app.MainActivity;
import pririzo.khatabook.app.NewCustomerActivity;
import pririzo.khatabook.app.SelectCustomerActivity;
import pririzo.khatabook.app.notif.NotificationWorker;

/** Search, picking a contact, a new customer, sharing the app, and the reminder. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    private Application app;
    private Contacts contacts;

    @Before
    public void start() {
        Host.startProviders();
        app = RuntimeEnvironment.getApplication();
        // Registering Contacts under ContactsContract.AUTHORITY routes the app's contact queries
        // and inserts to the fake.
        contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows the RecyclerView has laid out are children, so the names reflect what is on
        // screen, in order.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private Intent next(android.app.Activity activity, Class<?> expected) {
        // Each call consumes one started intent; if nothing was started, the getComponent call
        // fails with a NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void searchFiltersByNameOrPhoneAndBackClosesItFirst() {
        // Dates 3000, 2000 and 1000 fix the list order newest first: Ramesh, RAMU, Sita.
        Host.customer("Ramesh", "9811111111", 3000);
        Host.customer("RAMU", "7700000000", 2000);
        Host.customer("Sita", null, 1000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        activity.searchView.setIconified(false);
        // Matching ignores case, so "ram" finds both Ramesh and RAMU.
        activity.searchView.setQuery("ram", false);
        assertEquals(List.of("Ramesh", "RAMU"), names(list));
        // The spaces around 98 are trimmed, and the query then matches only Ramesh's phone.
        activity.searchView.setQuery(" 98 ", false);
        assertEquals(List.of("Ramesh"), names(list));
        // Sita's null phone does not stop her name from matching.
        activity.searchView.setQuery("SITA", false);
        assertEquals(List.of("Sita"), names(list));
        activity.searchView.setQuery("", false);
        assertEquals(List.of("Ramesh", "RAMU", "Sita"), names(list));

        // The first back leaves the activity running with searchView.d0 true; only the second back
        // finishes it.
        activity.onBackPressed();
        assertTrue(activity.searchView.d0);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addAsksForContactsThenListsThemWithSearchOpen() {
        // Two contacts share 7700000002, and the name Amit appears with two different numbers.
        contacts.phones.add(new String[]{"Zoya", "9800000001"});
        contacts.phones.add(new String[]{"Amit", "7700000002"});
        contacts.phones.add(new String[]{"Amit Work", "7700000002"});
        contacts.phones.add(new String[]{"Amit", "9800000003"});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.select_customer_button).performClick();
        // Without READ_CONTACTS the add button goes through PermissionsActivity. Granting it and
        // replying with request code 1 makes MainActivity start SelectCustomerActivity.
        Intent ask = next(main, PermissionsActivity.class);
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(permissions).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        permissions.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent select = next(main, SelectCustomerActivity.class);

        // Of the two rows sharing 7700000002, the first, Amit, is kept and Amit Work is dropped;
        // the rows are ordered by name.
        SelectCustomerActivity activity = Robolectric.buildActivity(SelectCustomerActivity.class, select).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // one row per number: the repeated 7700000002 is listed once
        assertEquals(List.of("Amit", "Amit", "Zoya"), names(list));
        // searchView.d0 is false here, where MainActivity's was true after its first back.
        assertFalse(activity.searchView.d0);
        // Search matches numbers too: 980 keeps the Amit at 9800000003 and Zoya, and drops the
        // Amit at 7700000002.
        activity.searchView.setQuery("980", false);
        assertEquals(List.of("Amit", "Zoya"), names(list));
        activity.searchView.setQuery("zo", false);
        assertEquals(List.of("Zoya"), names(list));

        // Tapping a row opens NewCustomerActivity with a Customer holding the contact's name and
        // phone; the new_contact button sends one with a null name.
        list.getChildAt(0).performClick();
        Customer picked = (Customer) next(activity, NewCustomerActivity.class).getSerializableExtra("customer");
        assertEquals("Zoya", picked.name);
        assertEquals("9800000001", picked.phone);
        activity.findViewById(R.id.new_contact).performClick();
        assertNull(((Customer) next(activity, NewCustomerActivity.class).getSerializableExtra("customer")).name);
    }

    /**
     * Builds the form the way the picker does, through a Customer extra, and checks that a null
     * name shows as an empty field.
     */
    private NewCustomerActivity form(String name, String phone) {
        Customer customer = new Customer();
        customer.name = name;
        customer.phone = phone;
        Intent intent = new Intent(app, NewCustomerActivity.class).putExtra("customer", customer);
        NewCustomerActivity activity = Robolectric.buildActivity(NewCustomerActivity.class, intent).setup().get();
        assertEquals(name == null ? "" : name, activity.nameField.getText().toString());
        return activity;
    }

    @Test
    public void newCustomerIsStoredWrittenToContactsAndOpened() {
        // Both contact permissions are granted up front, so saving writes the contact without a
        // permission screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        NewCustomerActivity activity = form("Zoya", "9800000001");
        shadowOf(activity).clickMenuItem(R.id.done);

        // Saving stores the customer, opens CustomerActivity with the stored id and finishes the
        // form.
        Customer opened = (Customer) next(activity, CustomerActivity.class).getSerializableExtra("customer");
        assertTrue(activity.isFinishing());
        Customer stored = ((CustomerDaoImpl) App.instance.database.customerDao()).findByPhone("9800000001");
        assertEquals(stored.id, opened.id);
        assertEquals("Zoya", stored.name);
        // One raw contact plus two data rows: the given name first, then the number as a mobile
        // phone.
        assertEquals(1, contacts.rawContacts.size());
        assertEquals(2, contacts.data.size());
        assertEquals("Zoya", contacts.data.get(0).getAsString(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
        assertEquals("9800000001", contacts.data.get(1).getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER));
        assertEquals(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                (int) contacts.data.get(1).getAsInteger(ContactsContract.CommonDataKinds.Phone.TYPE));
    }

    @Test
    public void newCustomerRules() {
        // an empty name shows the error and stays
        NewCustomerActivity empty = form(null, "9800000001");
        // Two spaces count as an empty name, so the error is shown, the form stays and nothing is
        // started.
        empty.nameField.setText("  ");
        shadowOf(empty).clickMenuItem(R.id.done);
        assertEquals(app.getString(R.string.empty), empty.nameField.getError().toString());
        assertFalse(empty.isFinishing());
        assertNull(shadowOf(empty).getNextStartedActivity());

        // without the contacts permission, a denied request still stores the customer, only in the app
        NewCustomerActivity denied = form("Zoya", "9800000001");
        // No permission is granted yet in this test, so saving asks for WRITE_CONTACTS and
        // READ_CONTACTS. Denying both still saves the customer and opens it, but writes no
        // contact.
        shadowOf(denied).clickMenuItem(R.id.done);
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class,
                next(denied, PermissionsActivity.class)).setup().get();
        permissions.onRequestPermissionsResult(1,
                new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Customer first = (Customer) next(denied, CustomerActivity.class).getSerializableExtra("customer");
        assertTrue(first.id > 0);
        assertEquals(0, contacts.rawContacts.size());

        // a phone already stored reopens that customer and stores nothing new
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        NewCustomerActivity again = form("Other name", "9800000001");
        shadowOf(again).clickMenuItem(R.id.done);
        Customer reopened = (Customer) next(again, CustomerActivity.class).getSerializableExtra("customer");
        assertEquals(first.id, reopened.id);
        // The form's new name Other name is ignored; the reopened customer keeps the stored name
        // Zoya.
        assertEquals("Zoya", reopened.name);
        assertEquals(0, contacts.rawContacts.size());

        // an empty phone matches no one: each phoneless customer is a new one
        NewCustomerActivity amir = form("Amir", "");
        // Amir and Bela both have an empty phone, and they still get different ids.
        shadowOf(amir).clickMenuItem(R.id.done);
        NewCustomerActivity bela = form("Bela", "");
        shadowOf(bela).clickMenuItem(R.id.done);
        Customer second = (Customer) next(bela, CustomerActivity.class).getSerializableExtra("customer");
        assertEquals("Bela", second.name);
        assertNotEquals(((Customer) next(amir, CustomerActivity.class).getSerializableExtra("customer")).id, second.id);
    }

    @Test
    public void shareDialogSendsTheStoreLinkThroughWhatsApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.share);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.share_message), shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.share_button), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // The negative button only closes the dialog; idling lets the dismissal finish before
        // checking that nothing was started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(R.id.share);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button runs ShareClickListener, which sends a text intent pinned to
        // WhatsApp carrying the Play Store link for this package.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=pririzo.khatabook", sent.getStringExtra(Intent.EXTRA_TEXT));

        // WhatsApp missing: a toast
        shadowOf(app).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.share);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.no_whatsapp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reminderIsScheduledOnceAndPostsANotification() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The reminder is registered under the unique name "tuik", with NotificationWorker as its
        // worker and 3600000 ms, one hour, as its interval.
        a.x.v.l workManager = a.x.v.l.a();
        a.x.s scheduled = workManager.work.get("tuik");
        assertEquals(NotificationWorker.class, scheduled.spec.workerClass);
        assertEquals(3600000L, scheduled.spec.intervalMillis);
        // A second MainActivity keeps the existing entry: there is still one, and it is the very
        // same object, so scheduling again neither replaces nor adds work.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, workManager.work.size());
        assertTrue(scheduled == workManager.work.get("tuik"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No run is triggered by the test; it waits until the worker has posted its one
        // notification.
        Host.waitFor(() -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The title is the app name, Khata Book, and tapping the notification opens MainActivity.
        assertEquals("Khata Book", shadowOf(notification).getContentTitle().toString());
        assertEquals(app.getString(R.string.reminder_text), shadowOf(notification).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
