// Stand-in for the compiled FirebaseRemoteConfig: defaults from an XML resource; there is no
// server, so nothing fetched ever overrides them.
package b.b.c.x;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import b.b.c.x.r.m;

import org.xmlpull.v1.XmlPullParser;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class j {
    public final Context context;
    public final Executor c = Executors.newSingleThreadExecutor();
    public final m h = new m();
    public o settings;

    public j(Context context) {
        this.context = context;
    }

    /** Loads the defaults: defaultsMap of entry elements, each with a key and a value. */
    public void d(int xmlRes) {
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            String key = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    h.f.put(key, parser.getText().trim());
                    key = null;
                }
            }
        } catch (Exception e) {
            Log.w("FirebaseRemoteConfig", "Cannot read the defaults", e);
        }
    }

    /** Fetches and activates: there is no server here, so nothing new. */
    public void a() {
    }

    /** The active value, else the default, else "". */
    public String c(String key) {
        String value = h.e.get(key);
        if (value == null) {
            value = h.f.get(key);
        }
        return value == null ? "" : value;
    }
}
