// Stand-in for the compiled billing service connection.
package b.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class m implements ServiceConnection {
    public final Object a = new Object();
    /** Set once the client no longer wants to hear of the connection. */
    public boolean b_4;
    /** Told when the connection is made. */
    public e_2 c;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (a) {
            if (!b_4 && c != null) {
                c.a(n.k);
            }
        }
    }

    /**
     * Ignores disconnects, which the billing library reports to the state listener.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
