// Stand-in for Firebase Analytics: logs each event to the device log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /** Logs the event and its parameters. */
    public void a(String event, Bundle params) {
        // Only writes to the device log, while Firebase Analytics queues the event for upload.
        Log.i(TAG, "event " + event + (params == null ? "" : " " + params));
    }
}
