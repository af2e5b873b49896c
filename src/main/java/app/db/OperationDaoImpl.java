/*
 * Stores, lists and totals a customer's operations through the database object passed to the
 * constructor. Inserts bind seven Operation fields in column order, and deletion matches on id.
 * findByCustomerId maps every matching row into a new list, and sumAmountByCustomerAndType asks
 * the database for one aggregate. Each query method closes its cursor and calls query.O in a
 * finally block, so both run even when reading throws.
 */
package app.db;

import a.r.b_2;
import a.r.c_2;
import a.r.g_2;
import a.r.i;
import a.t.a.f.f_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class OperationDaoImpl implements OperationDao {
    public final g_2 database;
    public final c_2 insertionAdapter;
    public final b_2 deletionAdapter;

    public OperationDaoImpl(g_2 database) {
        this.database = database;
        insertionAdapter = new c_2(database) {
            // Binds the operation's columns to the insert statement
            @Override
            public void d(f_2 statement, Object entity) {
                Operation operation = (Operation) entity;
                // An id of 0 becomes NULL through nullif in the insert SQL; customerId is bound as
                // given.
                statement.j.bindLong(1, operation.id);
                statement.j.bindLong(2, operation.customerId);
                // The int type is widened to a long for binding and read back with getInt.
                statement.j.bindLong(3, operation.type);
                statement.j.bindDouble(4, operation.amount);
                String comment = operation.comment;
                if (comment == null) {
                    statement.j.bindNull(5);
                } else {
                    statement.j.bindString(5, comment);
                }
                statement.j.bindLong(6, operation.date);
                String imagePath = operation.imagePath;
                if (imagePath == null) {
                    statement.j.bindNull(7);
                } else {
                    statement.j.bindString(7, imagePath);
                }
            }

            @Override
            public String b() {
                return "INSERT OR ABORT INTO `Operation`(`id`,`customer_id`,`type`,`amount`,`comment`,`date`,`imagePath`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        deletionAdapter = new b_2<Operation>(database) {
            @Override
            public String b() {
                return "DELETE FROM `Operation` WHERE `id` = ?";
            }
        };
    }

    public List<Operation> findByCustomerId(long customerId) {
        // Newest operations come first; ReportActivity compares these dates with millisecond
        // times.
        i query = i.K("SELECT * FROM operation where customer_id = ?  order by date desc", 1);
        query.L(1, customerId);
        Cursor cursor = database.k(query, null);
        ArrayList<Operation> list;
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int customerIdIndex = cursor.getColumnIndexOrThrow("customer_id");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int amountIndex = cursor.getColumnIndexOrThrow("amount");
            int commentIndex = cursor.getColumnIndexOrThrow("comment");
            int dateIndex = cursor.getColumnIndexOrThrow("date");
            int imagePathIndex = cursor.getColumnIndexOrThrow("imagePath");
            // The list is presized to the row count; a customer with no operations gets an empty
            // list, never null.
            list = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row in order.
            while (cursor.moveToNext()) {
                Operation operation = new Operation();
                operation.id = cursor.getLong(idIndex);
                // The customer_id column fills the customerId field.
                operation.customerId = cursor.getLong(customerIdIndex);
                operation.type = cursor.getInt(typeIndex);
                operation.amount = cursor.getDouble(amountIndex);
                operation.comment = cursor.getString(commentIndex);
                operation.date = cursor.getLong(dateIndex);
                operation.imagePath = cursor.getString(imagePathIndex);
                list.add(operation);
            }
        } finally {
            cursor.close();
            // release the pooled query
            query.O();
        }
        return list;
    }

    public double sumAmountByCustomerAndType(long customerId, int type) {
        // Without GROUP BY the aggregate yields exactly one row even when nothing matches, and its
        // sum is then SQL NULL.
        i query = i.K("SELECT sum(amount) FROM operation where customer_id = ?  and type = ?", 2);
        query.L(1, customerId);
        query.L(2, type);
        Cursor cursor = database.k(query, null);
        try {
            // The 0 branch applies only to a cursor with no rows; column 0 is the single sum
            // column.
            return cursor.moveToFirst() ? cursor.getDouble(0) : 0;
        } finally {
            cursor.close();
            query.O();
        }
    }
}
