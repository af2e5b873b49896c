/*
 * Scales a bitmap to the largest size that fits inside a width-by-height box while keeping its
 * aspect ratio.
 */
package app.billing.report;

import android.graphics.Bitmap;

public class BitmapUtils {
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, int width, int height) {
        // A non-positive box returns a mutable copy at the original size instead of scaling.
        if (height <= 0 || width <= 0) {
            return bitmap.copy(bitmap.getConfig(), true);
        }
        float aspectRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        int newBitmapWidth;
        int newBitmapHeight;
        // Example: a 200x100 bitmap (ratio 2.0) into 44x44 has box ratio 1.0, not above 2.0, so
        // width is 44 and height (int)(44 / 2.0) = 22.
        if (((float)width / (float)height) > aspectRatio) {
            newBitmapWidth = (int) (height * aspectRatio);
            newBitmapHeight = height;
        } else {
            newBitmapWidth = width;
            newBitmapHeight = (int) (width / aspectRatio);
        }
        return Bitmap.createScaledBitmap(bitmap, newBitmapWidth, newBitmapHeight, true);
    }
}
