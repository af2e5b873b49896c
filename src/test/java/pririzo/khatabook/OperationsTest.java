/*
 * Exercises the ledger screens with rows inserted through Host. The tests cover CustomerActivity's
 * list, totals and menu; the NewOperationActivity form with its date, picture and amount rules;
 * and OperationActivity's deletion and drawn reminder image. They also cover ReportActivity's
 * statement for a date range. Images are checked by decoding what the app's file provider serves.
 * Statement heights are fixed by the asserts at 210 plus 36 for each operation row. Setting
 * KHATABOOK_IMAGES to a folder also keeps the drawn reminder and statement as PNG files.
 */
package pririzo.khatabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.report.Formats;
import app.db.Customer;
import app.db.CustomerDaoImpl;
import app.db.Operation;
import app.db.OperationDaoImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;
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
import pririzo.khatabook.app.NewOperationActivity;
import pririzo.khatabook.app.OperationActivity;

/** The customer screen, adding a debit or credit, one operation, and the report. */
@RunWith(RobolectricTestRunner.class)
public class OperationsTest {
    /**
     * The L makes DAY a long, so products such as 1000 * DAY, about 86 billion ms, are computed
     * without int overflow.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private Application app;
    private Customer customer;

    @Before
    public void start() {
        Host.startProviders();
        app = RuntimeEnvironment.getApplication();
        // stored() finds this customer again by the phone given here.
        customer = Host.customer("Ramesh", "9811111111", 1000);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T open(Class<T> type, Operation operation) {
        Intent intent = new Intent(app, type).putExtra("customer", customer).putExtra("operation", operation);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Customer stored() {
        return ((CustomerDaoImpl) App.instance.database.customerDao()).findByPhone(customer.phone);
    }

    private List<Operation> operations() {
        return ((OperationDaoImpl) App.instance.database.operationDao()).findByCustomerId(customer.id);
    }

    private Bitmap served(Uri uri) throws Exception {
        // Stripping everything after the last slash checks that the Uri sits in the provider's
        // shared folder; decoding through the content resolver then proves that the provider
        // serves the file.
        assertEquals("content://pririzo.khatabook.provider/shared/", uri.toString().replaceAll("[^/]*$", ""));
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void customerScreenShowsOperationsTotalsAndMenu() {
        // Dates 1000, 1002 and 1001 days, inserted out of order, so the list must sort newest
        // first: paid, oil, rice.
        Host.operation(customer, 0, 500, "rice", 1000 * DAY);
        Host.operation(customer, 1, 200, "paid", 1002 * DAY);
        Host.operation(customer, 0, 120.50, "oil", 1001 * DAY);
        CustomerActivity activity = open(CustomerActivity.class, null);

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getChildCount());
        View newest = list.getChildAt(0);
        assertEquals("paid", text(newest, R.id.comment));
        assertEquals("$200.00", text(newest, R.id.amount));
        // Credits are drawn in red with the credit icon, and debits in green with the debit icon.
        assertEquals(activity.getColor(R.color.red), ((TextView) newest.findViewById(R.id.amount)).getCurrentTextColor());
        assertEquals(R.drawable.credit, shadowOf(((ImageView) newest.findViewById(R.id.operation_icon)).getDrawable()).getCreatedFromResId());
        View oil = list.getChildAt(1);
        assertEquals("oil", text(oil, R.id.comment));
        assertEquals(activity.getColor(R.color.green), ((TextView) oil.findViewById(R.id.amount)).getCurrentTextColor());
        assertEquals(R.drawable.debit, shadowOf(((ImageView) oil.findViewById(R.id.operation_icon)).getDrawable()).getCreatedFromResId());
        assertEquals("rice", text(list.getChildAt(2), R.id.comment));

        // Totals: debits 500 + 120.50 = 620.50 and a credit of 200 give a net of 420.50, shown in
        // green because it is positive.
        assertEquals("$620.50", text(activity.getWindow().getDecorView(), R.id.debitTextView));
        assertEquals("$200.00", text(activity.getWindow().getDecorView(), R.id.creditTextView));
        TextView net = activity.findViewById(R.id.netTextView);
        assertEquals("$420.50", net.getText().toString());
        assertEquals(activity.getColor(R.color.green), net.getCurrentTextColor());

        shadowOf(activity).clickMenuItem(R.id.call);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9811111111", dial.getData().toString());
        shadowOf(activity).clickMenuItem(R.id.message);
        // With activity checks off, message opens a WhatsApp chat link for the phone.
        assertEquals("https://api.whatsapp.com/send?phone=9811111111", shadowOf(activity).getNextStartedActivity().getData().toString());
        // With checks on and only an SMS app registered for smsto, the WhatsApp link cannot be
        // resolved, so message falls back to an smsto Uri.
        shadowOf(app).checkActivities(true);
        ComponentName sms = new ComponentName("com.android.sms", "com.android.sms.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sms);
        IntentFilter smsto = new IntentFilter(Intent.ACTION_SENDTO);
        smsto.addDataScheme("smsto");
        smsto.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sms, smsto);
        shadowOf(activity).clickMenuItem(R.id.message);
        assertEquals("smsto:9811111111", shadowOf(activity).getNextStartedActivity().getData().toString());
        // Checks are switched off again so that later starts in this test are recorded without
        // resolution.
        shadowOf(app).checkActivities(false);

        // Both the report menu item and the report button open ReportActivity for this customer,
        // and tapping the first row opens OperationActivity with that operation.
        shadowOf(activity).clickMenuItem(R.id.report);
        assertEquals(customer.id, ((Customer) next(activity, ReportActivity.class).getSerializableExtra("customer")).id);
        activity.findViewById(R.id.report).performClick();
        next(activity, ReportActivity.class);
        list.getChildAt(0).performClick();
        assertEquals("paid", ((Operation) next(activity, OperationActivity.class).getSerializableExtra("operation")).comment);

        // a negative net shows red
        Host.operation(customer, 1, 1000, "loan", 1003 * DAY);
        // The 1000 credit turns the net to 420.50 − 1000 = −579.50, shown as -$579.50 in red; the
        // screen is reopened to read the new row.
        activity = open(CustomerActivity.class, null);
        net = activity.findViewById(R.id.netTextView);
        assertEquals("-$579.50", net.getText().toString());
        assertEquals(activity.getColor(R.color.red), net.getCurrentTextColor());
    }

    private NewOperationActivity form(int type) {
        // Going through the customer screen also checks that its buttons pass operationType 0 for
        // debit and 1 for credit.
        CustomerActivity screen = open(CustomerActivity.class, null);
        screen.findViewById(type == 0 ? R.id.debit : R.id.credit).performClick();
        Intent intent = next(screen, NewOperationActivity.class);
        assertEquals(type, intent.getIntExtra("operationType", -1));
        return Robolectric.buildActivity(NewOperationActivity.class, intent).setup().get();
    }

    @Test
    public void debitIsStoredOnThePickedDateWithItsPicture() throws Exception {
        NewOperationActivity activity = form(0);
        // The title joins the operation type and the customer's name.
        assertEquals("Debit - Ramesh", activity.getActionBar().getTitle().toString());
        assertEquals("Credit - Ramesh", form(1).getActionBar().getTitle().toString());

        activity.findViewById(R.id.date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestDialog();
        // The picked day replaces the date, but the hour stays the current one, as asserted below.
        picker.updateDate(2024, Calendar.MARCH, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // READ_EXTERNAL_STORAGE is granted first, so the picture button goes straight to the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.picture).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 600×300 photo is written to the cache for the picker to return as a file Uri.
        Bitmap photo = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File gallery = new File(app.getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(gallery)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri picked = Uri.fromFile(gallery);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        File image = new File(activity.imagePath);
        // The copy lands in filesDir/images, scaled so its longer side is 250 px and neither side
        // exceeds it.
        assertEquals(new File(app.getFilesDir(), "images"), image.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(activity.imagePath);
        // (Robolectric's MediaStore hands back a 100x100 bitmap for any picked image)
        assertEquals(250, Math.max(saved.getWidth(), saved.getHeight()));
        assertTrue(saved.getWidth() <= 250 && saved.getHeight() <= 250);

        activity.findViewById(R.id.calc).performClick();
        Intent calc = shadowOf(activity).getNextStartedActivity();
        assertTrue(calc.hasCategory(Intent.CATEGORY_APP_CALCULATOR));

        // The spaces around the amount are trimmed, and 12.50 is stored as 12.5.
        activity.amountInput.setText(" 12.50 ");
        activity.commentInput.setText("sugar");
        shadowOf(activity).clickMenuItem(R.id.done);
        assertTrue(activity.isFinishing());
        Operation operation = operations().get(0);
        assertEquals(12.5, operation.amount, 0);
        assertEquals(0, operation.type);
        assertEquals("sugar", operation.comment);
        assertEquals(activity.imagePath, operation.imagePath);
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(operation.date);
        Calendar now = Calendar.getInstance();
        assertEquals(2024, date.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, date.get(Calendar.MONTH));
        assertEquals(5, date.get(Calendar.DAY_OF_MONTH));
        // Matching the hour of now shows that only the calendar date came from the picker.
        assertEquals(now.get(Calendar.HOUR_OF_DAY), date.get(Calendar.HOUR_OF_DAY));

        // Sita's date is one second before now, yet Ramesh lists first: saving the operation
        // stamped Ramesh's date later, and his net became the 12.50 debit.
        Host.customer("Sita", "9822222222", System.currentTimeMillis() - 1000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View first = ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("Ramesh", text(first, R.id.name));
        assertEquals("$12.50", text(first, R.id.net));
    }

    @Test
    public void amountMustBeAboveZero() {
        NewOperationActivity activity = form(1);
        // Zero, negative, empty and non-numeric input all set the error Invalid; the form stays
        // open and nothing is stored.
        for (String amount : new String[]{"0", "-5", "", "abc"}) {
            activity.amountInput.setText(amount);
            shadowOf(activity).clickMenuItem(R.id.done);
            assertEquals("Invalid", activity.amountInput.getError().toString());
        }
        assertFalse(activity.isFinishing());
        assertTrue(operations().isEmpty());
    }

    @Test
    public void netFollowsInsertAndDelete() {
        Host.operation(customer, 0, 300, "a", 1000);
        Operation credit = Host.operation(customer, 1, 120.25, "b", 2000);
        // 300 − 120.25 = 179.75 after the two inserts.
        assertEquals(179.75, stored().net, 1e-9);

        OperationActivity activity = open(OperationActivity.class, credit);
        // Taken before deleting, so the check below can show that deletion stamps the customer's
        // date.
        long before = System.currentTimeMillis();
        shadowOf(activity).clickMenuItem(R.id.delete);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.delete_dialog_title), shadowOf(dialog).getTitle().toString());
        // Cancelling the confirm dialog deletes nothing and keeps the screen open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, operations().size());
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(R.id.delete);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, operations().size());
        // Confirming deletes the credit, so the net falls back to the 300 debit, the date is
        // refreshed and the screen finishes.
        assertEquals(300, stored().net, 0);
        assertTrue(stored().date >= before);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void operationReminderIsDrawnAndShared() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = new File(app.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Operation operation = Host.operation(customer, 1, 75, "tea", 1000 * DAY);
        // imagePath is set only on the object passed to the screen, not on the stored row, so the
        // screen draws the image named by the extra.
        operation.imagePath = file.getAbsolutePath();
        OperationActivity activity = open(OperationActivity.class, operation);

        Bitmap reminder = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
        // The reminder is a 500×500 bitmap, with the blue photo at (60, 240) and the background
        // colour at (300, 300).
        assertEquals(500, reminder.getWidth());
        assertEquals(500, reminder.getHeight());
        int picture = reminder.getPixel(60, 240);
        assertTrue(Color.blue(picture) > 200 && Color.red(picture) < 50);
        assertEquals(activity.getColor(R.color.reminder_background), reminder.getPixel(300, 300));
        save(reminder, "reminder.png");

        activity.findViewById(R.id.share_in_whatsapp).performClick();
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(activity.getStoreUrl(), whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        // The WhatsApp share carries the store link as text and the reminder as a provider Uri
        // that decodes to the same 500 px width.
        assertEquals(500, served(whatsapp.getParcelableExtra(Intent.EXTRA_STREAM)).getWidth());

        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The general share wraps a JPEG send intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/jpeg", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // With activity checks on and no WhatsApp, the WhatsApp button shows the no_whatsapp
        // toast.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.share_in_whatsapp).performClick();
        idle();
        assertEquals(app.getString(R.string.no_whatsapp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportShowsTheOperationsInsideTheRange() throws Exception {
        long now = System.currentTimeMillis();
        Calendar weekAgo = Calendar.getInstance();
        // This is the expected default start: seven days back, at 00:00:01 of that day. The day of
        // year is clamped at 1, so early in January the start lands on January 1 instead.
        weekAgo.set(Calendar.DAY_OF_YEAR, Math.max(1, weekAgo.get(Calendar.DAY_OF_YEAR) - 7));
        weekAgo.set(Calendar.HOUR_OF_DAY, 0);
        weekAgo.set(Calendar.MINUTE, 0);
        weekAgo.set(Calendar.SECOND, 1);
        // Of the five rows, the one ten days back and the one a week ahead fall outside the
        // default range, which leaves three.
        Host.operation(customer, 0, 900, "too old", now - 10 * DAY);
        Host.operation(customer, 0, 70, "first day, early", weekAgo.getTimeInMillis());
        Host.operation(customer, 0, 500, "rice", now - 3 * DAY);
        Host.operation(customer, 1, 200, "paid", now - DAY);
        Host.operation(customer, 0, 40, "next week", now + 7 * DAY);
        CustomerActivity screen = open(CustomerActivity.class, null);
        screen.findViewById(R.id.report).performClick();
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, next(screen, ReportActivity.class)).setup().get();

        assertEquals(Formats.formatDate(weekAgo.getTimeInMillis()), ((TextView) activity.findViewById(R.id.start_date)).getText().toString());
        // The statement is drawn off the main thread; waiting for both shareUri and the hidden
        // loading view makes sure the finished image is on screen.
        Host.waitFor(() -> activity.shareUri != null && activity.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertNotNull(((ImageView) activity.findViewById(R.id.image)).getDrawable());
        Bitmap statement = served(activity.shareUri);
        // Three rows give 210 + 3 × 36 = 318 px.
        assertEquals(210 + 3 * 36, statement.getHeight());
        save(statement, "statement.png");
        assertEquals(Formats.formatDate(System.currentTimeMillis()), ((TextView) activity.findViewById(R.id.end_date)).getText().toString());

        // a start date picked eleven days back takes the old operation in too
        activity.shareUri = null;
        // shareUri was cleared just before, so the wait below sees only the statement redone for
        // the new start date.
        activity.findViewById(R.id.start_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestDialog();
        Calendar elevenDaysAgo = Calendar.getInstance();
        elevenDaysAgo.setTimeInMillis(now - 11 * DAY);
        picker.updateDate(elevenDaysAgo.get(Calendar.YEAR), elevenDaysAgo.get(Calendar.MONTH), elevenDaysAgo.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> activity.shareUri != null && activity.findViewById(R.id.loading).getVisibility() == View.GONE);
        // Eleven days back takes in the ten-day-old row: 210 + 4 × 36 = 354 px.
        assertEquals(210 + 4 * 36, served(activity.shareUri).getHeight());

        activity.findViewById(R.id.share_in_whatsapp).performClick();
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // WhatsApp gets the statement's own Uri as the stream and the store link as text.
        assertEquals(activity.shareUri, whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(activity.getStoreUrl(), whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.share_in_whatsapp).performClick();
        idle();
        assertEquals(app.getString(R.string.no_whatsapp), ShadowToast.getTextOfLatestToast());
    }

    /** The net's colour on the statement: counts the net's pixels nearer green than red. */
    private int greenShare(Bitmap statement) {
        // Scans x from 450 to the right edge and y from 60 to 84, counting pixels that are clearly
        // green or clearly red. It returns 1 or −1 for the larger count, and 0 on a tie, including
        // a band with neither.
        int green = 0;
        int red = 0;
        for (int x = 450; x < statement.getWidth(); x++) {
            for (int y = 60; y < 85; y++) {
                int pixel = statement.getPixel(x, y);
                if (Color.green(pixel) > 90 && Color.red(pixel) < 90) {
                    green++;
                } else if (Color.red(pixel) > 150 && Color.green(pixel) < 90) {
                    red++;
                }
            }
        }
        return green > red ? 1 : red > green ? -1 : 0;
    }

    @Test
    public void statementRangeExcludesItsBoundsAndColoursTheNet() throws Exception {
        // Rows at days 1000, 1001 and 1002: a debit of 100, a credit of 300 and a debit of 50.
        Operation atStart = Host.operation(customer, 0, 100, "at start", 1000 * DAY);
        Host.operation(customer, 1, 300, "inside", 1001 * DAY);
        Operation atEnd = Host.operation(customer, 0, 50, "at end", 1002 * DAY);
        ReportActivity activity = open(ReportActivity.class, null);
        // Waiting for the report the screen makes on opening first keeps it from satisfying the
        // waits below.
        Host.waitFor(() -> activity.shareUri != null);

        activity.shareUri = null;
        // Bounds equal to the first and last dates are exclusive, so only the 300 credit remains:
        // one row, 246 px, with a net of −300 in red.
        activity.generateReport(customer, atStart.date, atEnd.date, operations());
        Host.waitFor(() -> activity.shareUri != null);
        Bitmap inside = served(activity.shareUri);
        assertEquals(210 + 36, inside.getHeight());
        assertEquals(-1, greenShare(inside));

        activity.shareUri = null;
        // Widening each bound by 1 ms takes in all three rows, 318 px, with a net of 150 − 300 =
        // −150, still red.
        activity.generateReport(customer, atStart.date - 1, atEnd.date + 1, operations());
        Host.waitFor(() -> activity.shareUri != null);
        Bitmap all = served(activity.shareUri);
        assertEquals(210 + 3 * 36, all.getHeight());
        assertEquals(-1, greenShare(all));

        activity.shareUri = null;
        // Around the first row only, the 100 debit makes the net positive, so it is drawn green.
        activity.generateReport(customer, atStart.date - 1, atStart.date + 1, operations());
        Host.waitFor(() -> activity.shareUri != null);
        assertEquals(1, greenShare(served(activity.shareUri)));
    }

    private static void save(Bitmap bitmap, String name) throws Exception {
        // Without KHATABOOK_IMAGES nothing is written, so the tests leave no files behind.
        String folder = System.getenv("KHATABOOK_IMAGES");
        if (folder != null) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
