// Stand-in for the compiled Play Core executors.
package b.b.a.d.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {
    /** Runs on the main thread. */
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
