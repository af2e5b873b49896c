// Stand-in for the WorkManager initializer provider: sets the work manager up when the app starts.
package a.x.v;

import androidx.startup.InitializationProvider;

public class WorkManagerInitializer extends InitializationProvider {
    @Override
    public boolean onCreate() {
        l.initialize(getContext());
        return true;
    }
}
