// Stand-in for the compiled Picasso image loader: hands out load requests.
package b.d.a;

import android.net.Uri;

public class s {
    private static final s instance = new s();

    /** The loader. */
    public static s d() {
        return instance;
    }

    /** A request for the image at that Uri. */
    public w e(String uri) {
        // Null throws here, while Picasso gives a request with no Uri.
        return new w(this, Uri.parse(uri), 0);
    }
}
