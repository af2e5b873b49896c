/*
 * Reads and writes customer rows through the database object passed to the constructor. The
 * constructor builds an insertion adapter that binds a Customer's six fields in column order, plus
 * two single-column update statements keyed by id. findByPhone runs a parameterized query and maps
 * at most one cursor row back to a Customer. insert wraps the adapter call between calls on the
 * database object and ends with database.g in a finally block.
 */
package app.db;

import a.r.c_2;
import a.r.g_2;
import a.r.i;
import a.r.k;
import a.t.a.f.f_2;

import android.database.Cursor;

public final class CustomerDaoImpl implements CustomerDao {
    public final g_2 database;
    public final c_2 insertionAdapter;
    public final k updateNetStatement;
    public final k updateDateStatement;

    public CustomerDaoImpl(g_2 database) {
        this.database = database;
        insertionAdapter = new c_2(database) {
            // Binds the customer's columns to the insert statement
            @Override
            public void d(f_2 statement, Object entity) {
                Customer customer = (Customer) entity;
                // Placeholder 1 is the id; the SQL's nullif turns an id of 0, as left by
                // Customer.create, into NULL.
                statement.j.bindLong(1, customer.id);
                String name = customer.name;
                // Name, phone and photoUri are the three nullable fields; each is bound as SQL
                // NULL when absent.
                if (name == null) {
                    statement.j.bindNull(2);
                } else {
                    statement.j.bindString(2, name);
                }
                String phone = customer.phone;
                if (phone == null) {
                    statement.j.bindNull(3);
                } else {
                    statement.j.bindString(3, phone);
                }
                statement.j.bindDouble(4, customer.net);
                statement.j.bindLong(5, customer.date);
                String photoUri = customer.photoUri;
                if (photoUri == null) {
                    statement.j.bindNull(6);
                } else {
                    statement.j.bindString(6, photoUri);
                }
            }

            @Override
            public String b() {
                // OR ABORT makes a constraint violation fail this statement and undo its changes;
                // the six placeholders follow the bind order above.
                return "INSERT OR ABORT INTO `Customer`(`id`,`name`,`phone`,`net`,`date`,`photoUri`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        updateNetStatement = new k(database) {
            @Override
            public String b() {
                // Placeholder 1 is the new net value and placeholder 2 the customer id.
                return "update customer set net = ? where id = ?";
            }
        };
        updateDateStatement = new k(database) {
            @Override
            public String b() {
                return "update customer set date = ? where id = ?";
            }
        };
    }

    public Customer findByPhone(String phone) {
        i query = i.K("SELECT * FROM customer WHERE phone = ? limit 1", 1);
        // bind the phone parameter, or null when missing
        if (phone == null) {
            query.M(1);
        } else {
            query.N(1, phone);
        }
        Customer customer = null;
        Cursor cursor = database.k(query, null);
        try {
            // Columns are looked up by name before any row is read, and getColumnIndexOrThrow
            // throws if the result lacks any of them.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int phoneIndex = cursor.getColumnIndexOrThrow("phone");
            int netIndex = cursor.getColumnIndexOrThrow("net");
            int dateIndex = cursor.getColumnIndexOrThrow("date");
            int photoUriIndex = cursor.getColumnIndexOrThrow("photoUri");
            // With no matching phone the cursor is empty, moveToFirst is false, and the method
            // returns null.
            if (cursor.moveToFirst()) {
                customer = new Customer();
                customer.id = cursor.getLong(idIndex);
                customer.name = cursor.getString(nameIndex);
                customer.phone = cursor.getString(phoneIndex);
                customer.net = cursor.getDouble(netIndex);
                customer.date = cursor.getLong(dateIndex);
                customer.photoUri = cursor.getString(photoUriIndex);
            }
        } finally {
            cursor.close();
            // release the pooled query
            query.O();
        }
        return customer;
    }

    public long insert(Customer customer) {
        database.c();
        long id;
        try {
            id = insertionAdapter.f(customer);
            // database.l runs only when the adapter call returns without throwing; database.g runs
            // either way.
            database.l();
        } finally {
            database.g();
        }
        return id;
    }
}
