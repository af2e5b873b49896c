// Stand-in for Play Core's activity that shows the store's review dialog: there is no store
// dialog here, so it reports the flow done and closes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    public static final String EXTRA_RESULT_RECEIVER = "result_receiver";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra(EXTRA_RESULT_RECEIVER);
        if (receiver != null) {
            // Reports code 0 at once without showing anything, while Play Core starts the review
            // flow and reports when it returns.
            receiver.send(0, new Bundle());
        }
        finish();
    }
}
