// Stand-in for the compiled permission handler of a runtime-permissions library.
package b.c.a.a;

import android.content.Context;

import java.util.ArrayList;

public abstract class a_2 {
    /** Every permission asked for is granted. */
    public abstract void b();

    /** Some are denied; nothing is done unless overridden. */
    public void a(Context context, ArrayList<String> denied) {
    }
}
