/*
 * Completion callback for a Void task that ignores the task; the activity passed in is not kept.
 */
package app.billing.report;

import b.b.a.d.a.h.a_2;
import b.b.a.d.a.h.r;

public class ReviewCompleteListener implements a_2<Void> {
    public ReviewCompleteListener(CustomerActivity activity) {

    }

    @Override
    public void a(r<Void> task) {

    }
}
