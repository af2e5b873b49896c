// Stand-in for the compiled FirebaseApp: the app's instance and its components.
package b.b.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    private static g_2 instance;

    public final Context context;
    public final Components g = new Components();

    private g_2(Context context) {
        this.context = context;
    }

    static synchronized void initialize(Context context) {
        instance = new g_2(context.getApplicationContext());
    }

    /** The app's instance, set up when the app starts. */
    public static synchronized g_2 b() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized");
        }
        return instance;
    }

    /** Checks that the instance is usable; the stand-in's always is. */
    public void a() {
    }

    /** One instance of each component class, made with this app's context. */
    public class Components {
        private final Map<Class<?>, Object> components = new HashMap<>();

        public synchronized <T> T a(Class<T> type) {
            Object component = components.get(type);
            if (component == null) {
                try {
                    component = type.getConstructor(Context.class).newInstance(context);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("No component " + type.getName(), e);
                }
                components.put(type, component);
            }
            return type.cast(component);
        }
    }
}
