// Stand-in for the compiled Room entry point.
package a.h.b;

import a.r.g_2;

import android.content.Context;

public class e_2 {
    /** A builder for that database class over the named file. */
    public static g_2.a_2 t(Context context, Class<? extends g_2> klass, String name) {
        // No name check is done here, while Room's databaseBuilder throws IllegalArgumentException
        // on a null or blank name.
        return new g_2.a_2(context, klass, name);
    }
}
