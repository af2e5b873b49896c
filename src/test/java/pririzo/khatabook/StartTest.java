package pririzo.khatabook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.Customer;
import app.db.CustomerDaoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pririzo.khatabook.app.App;
import pririzo.khatabook.app.MainActivity;

/** The app's start: App, then MainActivity, showing the stored customers. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startListsCustomersNewestFirst() {
        CustomerDaoImpl dao = (CustomerDaoImpl) App.instance.database.customerDao();
        Customer older = Customer.create("Ramesh", "9811111111", null);
        older.date = 1000;
        older.net = -50;
        dao.insert(older);
        Customer newer = Customer.create("Sita", "9822222222", null);
        newer.date = 2000;
        newer.net = 120.5;
        dao.insert(newer);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Khata Book", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        ViewGroup first = (ViewGroup) list.getChildAt(0);
        assertEquals("Sita", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("9822222222", ((TextView) first.findViewById(R.id.phone)).getText().toString());
        System.out.println(((TextView) first.findViewById(R.id.net)).getText());
    }
}
