// Stand-in for the compiled remote-config value store: active and default values by key.
package b.b.c.x.r;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class m {
    /** Active values. */
    public final Map<String, String> e = new ConcurrentHashMap<>();
    /** Default values. */
    public final Map<String, String> f = new ConcurrentHashMap<>();

    /** The value as a Long, or null when missing or not a number. */
    public static Long d(Map<String, String> values, String key) {
        String value = values.get(key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The values a read came from. */
    public static Map<String, String> b(Map<String, String> values) {
        return values;
    }

    /** Tells that a value was read. */
    public void a(String key, Map<String, String> values) {
        Log.d("FirebaseRemoteConfig", "read " + key + " = " + values.get(key));
    }

    /** Logs that no value of that type exists for the key. */
    public static void f(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
