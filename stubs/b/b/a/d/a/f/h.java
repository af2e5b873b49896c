// Stand-in for the compiled Play Core review service: requests go to the store app when it is
// installed.
package b.b.a.d.a.f;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import b.b.a.d.a.d.f_2;

public class h {
    public static final f_2 a = new f_2("PlayCore");
    public final String c;
    /** The store link, null when the store app is not installed. */
    public final StoreLink b_4;

    public h(Context context) {
        c = context.getPackageName();
        StoreLink link;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            link = new StoreLink();
        } catch (PackageManager.NameNotFoundException e) {
            link = null;
        }
        b_4 = link;
    }

    /** Runs requests to the store on the main thread. */
    public static class StoreLink {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void a(Runnable request) {
            handler.post(request);
        }
    }
}
