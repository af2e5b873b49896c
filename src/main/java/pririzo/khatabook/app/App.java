/*
 * At startup, stores the running application in the static instance field and builds the
 * AppDatabase named "database", which other screens reach through App.instance.database.
 */
package pririzo.khatabook.app;

import a.h.b.e_2;
import a.r.g_2;

import android.app.Application;

import pririzo.khatabook.db.AppDatabase;

public class App extends Application {
    public static App instance;
    public AppDatabase database;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        g_2.a_2 builder = e_2.t(this, AppDatabase.class, "database");
        // allow queries on the main thread
        builder.h = true;
        database = (AppDatabase) builder.b();
    }
}
