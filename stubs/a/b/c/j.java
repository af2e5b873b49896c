// Stand-in for the compiled AppCompatActivity: a framework Activity with its action bar and
// default back handling.
package a.b.c;

import android.app.Activity;

public class j extends Activity {
    /** Does the default back, even where onBackPressed is overridden. */
    public final BackDispatcher o = new BackDispatcher();

    /** The action bar. */
    public v q() {
        // A new v is made on every call, even when getActionBar() is null, whereas AppCompat's
        // getSupportActionBar returns null when there is no bar.
        return new v(getActionBar());
    }

    public class BackDispatcher {
        public void a() {
            j.super.onBackPressed();
        }
    }
}
