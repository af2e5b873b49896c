/*
 * Handles the task that fetches review info. When task.g() is true, it stores the ReviewInfo on
 * the activity and passes it to the review manager's a call, then attaches ReviewFailureListener
 * and ReviewSuccessListener to the task that call returns. When g() is false, nothing is started
 * and reviewInfo keeps its old value.
 */
package app.billing.report;

import com.google.android.play.core.review.ReviewInfo;

import b.b.a.d.a.f.c_2;
import b.b.a.d.a.h.a_2;
import b.b.a.d.a.h.e_2;
import b.b.a.d.a.h.r;

public final class ReviewFlowListener implements a_2 {
    public final CustomerActivity activity;
    public final c_2 reviewManager;

    public ReviewFlowListener(CustomerActivity activity, c_2 reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void a(r task) {
        if (task.g()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.f();
            activity.reviewInfo = reviewInfo;
            r<Void> flowTask = reviewManager.a(activity, reviewInfo);
            flowTask.c(e_2.a, new ReviewFailureListener(activity));
            flowTask.b(new ReviewSuccessListener(activity));
        }
    }
}
