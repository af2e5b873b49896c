/*
 * Shared setup for the Robolectric tests. It starts the init providers a device would start,
 * inserts customers and operations straight through the DAOs, and polls for work finished on other
 * threads. Rows inserted here bypass the screens, so operation also calls Helpers.updateNet to
 * keep the stored net in line with the rows.
 */
package pririzo.khatabook;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import a.x.v.WorkManagerInitializer;

import app.db.Customer;
import app.db.CustomerDaoImpl;
import app.db.Operation;
import app.db.OperationDaoImpl;

import b.b.c.FirebaseInitProvider;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import pririzo.khatabook.app.App;
import pririzo.khatabook.app.Helpers;

/** Test helpers: what the device does at start that Robolectric leaves out, and stored rows. */
public final class Host {
    private Host() {
    }

    /** A device creates the manifest's init providers with the app; Robolectric only on use. */
    public static void startProviders() {
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "pririzo.khatabook.workmanager-init");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "pririzo.khatabook.firebaseinitprovider");
    }

    public static Customer customer(String name, String phone, long date) {
        // The date is set before the insert, so a test controls where the customer sorts in
        // date-ordered lists.
        Customer customer = Customer.create(name, phone, null);
        customer.date = date;
        customer.id = ((CustomerDaoImpl) App.instance.database.customerDao()).insert(customer);
        return customer;
    }

    public static Operation operation(Customer customer, int type, double amount, String comment, long date) {
        Operation operation = new Operation();
        operation.customerId = customer.id;
        operation.type = type;
        operation.amount = amount;
        operation.comment = comment;
        operation.date = date;
        OperationDaoImpl dao = (OperationDaoImpl) App.instance.database.operationDao();
        // The value returned here becomes the id, so a test can later open or delete this exact
        // row.
        operation.id = dao.insertionAdapter.f(operation);
        // Only the net is refreshed; the customer's date stays as it was set.
        Helpers.updateNet(customer.id);
        return operation;
    }

    /** Runs the main looper until the condition holds, for work done on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline. Each pass idles the main looper first, so callbacks posted from
        // background threads run before the condition is read.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition met on the last pass
            // still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                // A 20 ms pause lets background threads progress between passes; an interrupt is
                // turned into a test failure.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
