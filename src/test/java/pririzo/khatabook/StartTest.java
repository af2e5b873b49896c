/*
 * Starts MainActivity under Robolectric over two customers with one operation each, then checks
 * each row's name, phone, signed balance and balance color, and that tapping a row starts
 * CustomerActivity carrying that customer.
 */
package pririzo.khatabook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.Customer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pririzo.khatabook.app.CustomerActivity;
import pririzo.khatabook.app.Helpers;
import pririzo.khatabook.app.MainActivity;

/** The app's start (the README's start command): App, then MainActivity with the customers. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void start() {
        Host.startProviders();
    }

    private static String text(View row, int id) {
        // A missing id makes findViewById return null, and this line then throws
        // NullPointerException; a view that is not a TextView throws ClassCastException instead.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startListsCustomersNewestFirstAndATapOpensOne() {
        Customer ramesh = Host.customer("Ramesh", "9811111111", 1000);
        Host.operation(ramesh, 1, 50, "rice", 1000);
        Customer sita = Host.customer("Sita", "9822222222", 2000);
        Host.operation(sita, 0, 120.5, "oil", 2000);
        // Sita is added later and updated here, and the asserts below expect her row first.
        Helpers.updateDate(sita.id);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Khata Book", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Counts laid-out row views, not adapter items, so both rows must fit on screen after
        // setup().
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        System.out.println("rows: " + text(first, R.id.name) + " " + text(first, R.id.phone) + " " + text(first, R.id.net)
                + " | " + text(second, R.id.name) + " " + text(second, R.id.phone) + " " + text(second, R.id.net));
        assertEquals("Sita", text(first, R.id.name));
        assertEquals("9822222222", text(first, R.id.phone));
        // The type 0 amount of 120.5 shows unsigned as $120.50 in green, while the type 1 amount
        // of 50 below shows as -$50.00 in red.
        assertEquals("$120.50", text(first, R.id.net));
        assertEquals(activity.getColor(R.color.green), ((TextView) first.findViewById(R.id.net)).getCurrentTextColor());
        assertEquals("Ramesh", text(second, R.id.name));
        assertEquals("-$50.00", text(second, R.id.net));
        assertEquals(activity.getColor(R.color.red), ((TextView) second.findViewById(R.id.net)).getCurrentTextColor());

        second.performClick();
        // This is null if the click started nothing, which then fails below with
        // NullPointerException.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), opened.getComponent().getClassName());
        // Compared by id, since the Customer read back from the extra need not be the same object.
        assertEquals(ramesh.id, ((Customer) opened.getSerializableExtra("customer")).id);
    }
}
