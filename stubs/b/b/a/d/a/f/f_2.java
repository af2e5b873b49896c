// Stand-in for the compiled review request: the store answers with a ReviewInfo.
package b.b.a.d.a.f;

import b.b.a.d.a.h.n;

import com.google.android.play.core.review.ReviewInfo;

public class f_2 implements Runnable {
    public final h service;
    public final n<ReviewInfo> source;

    public f_2(h service, n<ReviewInfo> source, n<ReviewInfo> sameSource) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        // Answers at once with an empty ReviewInfo, without asking the store for one.
        source.a.e(new ReviewInfo());
    }
}
