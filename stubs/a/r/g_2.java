// Stand-in for the compiled Room database base class: a SQLite database opened through
// SQLiteOpenHelper, with transactions and queries for the DAOs.
package a.r;

import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;

public abstract class g_2 {
    public SQLiteDatabase sqlite;

    /** Makes the tables of a new database file. */
    public abstract void createAllTables(SQLiteDatabase db);

    /** Begins a transaction. */
    public void c() {
        sqlite.beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void l() {
        sqlite.setTransactionSuccessful();
    }

    /** Ends the current transaction: it commits only when marked successful. */
    public void g() {
        sqlite.endTransaction();
    }

    /** Runs a query with its bound arguments. */
    public android.database.Cursor k(final i query, CancellationSignal signal) {
        return sqlite.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null, signal);
    }

    /** Builds a database of the given class over one SQLite file. */
    public static class a_2 {
        public final Context context;
        public final Class<? extends g_2> klass;
        public final String name;
        /** Main-thread queries allowed. */
        public boolean h;

        public a_2(Context context, Class<? extends g_2> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /**
         * h is never read and no thread is checked, while Room throws on main-thread queries
         * unless allowMainThreadQueries was set. The file is always opened at version 1 with an
         * empty onUpgrade, so no migration ever runs.
         */
        public g_2 b() {
            final g_2 database;
            try {
                database = klass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + klass.getName(), e);
            }
            database.sqlite = new SQLiteOpenHelper(context, name, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    database.createAllTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
            return database;
        }
    }
}
