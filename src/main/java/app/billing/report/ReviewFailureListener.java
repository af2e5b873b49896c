/*
 * Failure callback that ignores the exception it receives; the owner is not stored.
 */
package app.billing.report;

import b.b.a.d.a.h.b_2;

public class ReviewFailureListener implements b_2 {

    public ReviewFailureListener(CustomerActivity owner) {
    }

    @Override
    public void a(Exception exception) {
    }
}
