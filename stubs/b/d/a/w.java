// Stand-in for the compiled Picasso request: decodes the Uri's image, else shows the resource.
package b.d.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

public class w {
    public final s loader;
    public final Uri uri;
    public final int resourceId;
    /** Set before loading; the stand-in loads at once, so it changes nothing. */
    public boolean d;

    public w(s loader, Uri uri, int resourceId) {
        this.loader = loader;
        this.uri = uri;
        this.resourceId = resourceId;
    }

    /** Loads the image into the view, then runs the callback. */
    public void a(ImageView view, Runnable callback) {
        Bitmap bitmap = null;
        if (uri != null) {
            // Decodes at once on the calling thread with no cache or resizing, while Picasso loads
            // in the background and fills the view later.
            try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
                bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (resourceId != 0) {
            view.setImageResource(resourceId);
        } else {
            view.setImageDrawable(null);
        }
        if (callback != null) {
            callback.run();
        }
    }
}
