/*
 * Success callback for the task started by ReviewFlowListener; it takes no action on the result.
 */
package app.billing.report;

import b.b.a.d.a.h.a_2;
import b.b.a.d.a.h.r;

public class ReviewSuccessListener implements a_2<Void> {

    public ReviewSuccessListener(CustomerActivity owner) {
    }

    @Override
    public void a(r<Void> task) {
    }
}
