// Stand-in for the compiled ReviewManager: runs the review flow through
// PlayCoreDialogWrapperActivity.
package b.b.a.d.a.f;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import b.b.a.d.a.h.r;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

public class c_2 {
    public final h a;

    public c_2(h service) {
        a = service;
    }

    /** Shows the review flow; the task completes when the flow closes. */
    public r<Void> a(Activity activity, ReviewInfo reviewInfo) {
        final r<Void> task = new r<>();
        // The reviewInfo is not used; the real flow hands its pending intent to the wrapper
        // activity.
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra(PlayCoreDialogWrapperActivity.EXTRA_RESULT_RECEIVER, new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                task.e(null);
            }
        });
        activity.startActivity(intent);
        return task;
    }
}
