/*
 * Keeps two derived customer columns current. updateNet recomputes the balance from the customer's
 * Operation rows, and updateDate stamps the current time. Both write through update, which runs
 * one of the customer DAO's shared statements with the value as parameter 1 and the id as
 * parameter 2. Host.operation calls updateNet after each insert.
 */
package pririzo.khatabook.app;

import a.r.g_2;
import a.r.k;
import a.t.a.f.f_2;

import android.content.Context;
import android.database.DatabaseUtils;

import app.db.CustomerDaoImpl;
import app.db.OperationDaoImpl;

import pririzo.khatabook.R;

/**
 * Static helpers the screens call.
 */
public class Helpers {

    /** The app's name. */
    public static String appName(Context context) {
        return context.getString(R.string.app_name);
    }

    /** Stores the customer's net: its debits (type 0) less its credits (type 1). */
    public static void updateNet(long customerId) {
        OperationDaoImpl operationDao = (OperationDaoImpl) App.instance.database.operationDao();
        // The two sums are read separately. For example, debits of 500 and 120.50 with a credit of
        // 200 give 620.50 − 200 = 420.50, and more credit than debit gives a negative net.
        double net = operationDao.sumAmountByCustomerAndType(customerId, 0)
                - operationDao.sumAmountByCustomerAndType(customerId, 1);
        CustomerDaoImpl customerDao = (CustomerDaoImpl) App.instance.database.customerDao();
        update(customerDao.database, customerDao.updateNetStatement, net, customerId);
    }

    /** Stores now as the customer's date, so the customer with the latest entry lists first. */
    public static void updateDate(long customerId) {
        CustomerDaoImpl customerDao = (CustomerDaoImpl) App.instance.database.customerDao();
        update(customerDao.database, customerDao.updateDateStatement, System.currentTimeMillis(), customerId);
    }

    // Runs a shared "set ? where id = ?" statement in a transaction.
    private static void update(g_2 database, k sharedStatement, Object value, long customerId) {
        // l() is reached only when the statement ran without throwing, while g() in the outer
        // finally runs on every path.
        database.c();
        try {
            // The statement taken from a() is handed back through c() in the inner finally, even
            // if binding or running it throws.
            f_2 statement = sharedStatement.a();
            try {
                // bindObjectToProgram binds by the value's runtime type, so the boxed double from
                // updateNet and the boxed long from updateDate share this one path.
                DatabaseUtils.bindObjectToProgram(statement.j, 1, value);
                statement.j.bindLong(2, customerId);
                statement.r();
            } finally {
                sharedStatement.c(statement);
            }
            database.l();
        } finally {
            database.g();
        }
    }
}
