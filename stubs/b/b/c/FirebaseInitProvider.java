// Stand-in for Firebase's init provider: sets the app's instance up when the app starts.
package b.b.c;

import androidx.startup.InitializationProvider;

public class FirebaseInitProvider extends InitializationProvider {
    @Override
    public boolean onCreate() {
        g_2.initialize(getContext());
        return true;
    }
}
