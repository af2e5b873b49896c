/*
 * Declares the two tables and hands out one lazily created DAO of each kind. Customer.net holds
 * the balance that Helpers.updateNet writes, and Customer.date holds the time that updateDate
 * stamps.
 */
package pririzo.khatabook.db;

import a.r.g_2;

import android.database.sqlite.SQLiteDatabase;

import app.db.CustomerDao;
import app.db.CustomerDaoImpl;
import app.db.OperationDao;
import app.db.OperationDaoImpl;

/**
 * The app's database: the Customer and Operation tables, with one DAO of each kind bound to it.
 */
public class AppDatabase extends g_2 {
    public CustomerDaoImpl customerDao;
    public OperationDaoImpl operationDao;

    @Override
    public void createAllTables(SQLiteDatabase db) {
        // IF NOT EXISTS makes both statements no-ops on a database that already has the tables,
        // and Operation.customer_id carries no foreign-key constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `phone` TEXT, `net` REAL NOT NULL, `date` INTEGER NOT NULL, `photoUri` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Operation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `customer_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `amount` REAL NOT NULL, `comment` TEXT, `date` INTEGER NOT NULL, `imagePath` TEXT)");
    }

    /**
     * synchronized so that concurrent first calls cannot build two DAOs; every later call returns
     * the same instance.
     */
    public synchronized CustomerDao customerDao() {
        if (customerDao == null) {
            customerDao = new CustomerDaoImpl(this);
        }
        return customerDao;
    }

    public synchronized OperationDao operationDao() {
        if (operationDao == null) {
            operationDao = new OperationDaoImpl(this);
        }
        return operationDao;
    }
}
