// Stand-in for the compiled remote-config component: one config per namespace.
package b.b.c.x;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class q {
    public final Context context;
    private final Map<String, j> configs = new HashMap<>();

    public q(Context context) {
        this.context = context;
    }

    public synchronized j b(String namespace) {
        j config = configs.get(namespace);
        if (config == null) {
            config = new j(context);
            configs.put(namespace, config);
        }
        return config;
    }
}
