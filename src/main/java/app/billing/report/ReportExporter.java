/*
 * Base for report writers: the constructor prepares two bold black anti-aliased paints, size 20
 * for headers and 18 for body text, for subclasses to draw with; drawHeader paints a shared logo
 * and title strip onto a canvas, and subclasses implement writeReport to turn a customer's
 * operations into a Uri.
 */
package app.billing.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.util.List;

import app.db.Customer;
import app.db.Operation;
import pririzo.khatabook.R;
import pririzo.khatabook.app.Helpers;

public abstract class ReportExporter {
    public Paint headerPaint;
    public Paint bodyPaint;

    public ReportExporter() {
        headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerPaint.setColor(Color.BLACK);
        headerPaint.setTextSize(20);
        headerPaint.setTypeface(Typeface.DEFAULT_BOLD);

        bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint.setColor(Color.BLACK);
        bodyPaint.setTextSize(18);
        bodyPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Draws the gp image and the launcher icon, each fitted into 44x44, side by side from (left,
     * top), then the app name in gray; left 10 puts the icon at 65 and the text at 133 with its
     * baseline at top + 28.
     */
    public static void drawHeader(Context context, Canvas canvas, int top, int left) {
        Bitmap gpBitmap = BitmapUtils.scaleBitmapToFit(BitmapFactory.decodeResource(context.getResources(), R.drawable.gp), 44, 44);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(24);
        canvas.drawBitmap(gpBitmap, left, top, paint);
        int logoLeft = left + 55;
        Drawable d = context.getDrawable(R.mipmap.ic_launcher);

        // Rendering the drawable onto its own canvas at intrinsic size turns any Drawable type
        // into a Bitmap that scaleBitmapToFit can take; a drawable reporting no intrinsic size
        // (-1) would make createBitmap throw IllegalArgumentException.
        Bitmap logoBitmap = Bitmap.createBitmap(d.getIntrinsicWidth(),
                d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasLogo = new Canvas(logoBitmap);
        d.setBounds(0, 0, canvasLogo.getWidth(), canvasLogo.getHeight());
        d.draw(canvasLogo);
        canvas.drawBitmap(BitmapUtils.scaleBitmapToFit(logoBitmap, 44, 44), logoLeft, top, paint);

        int newLeft = logoLeft + 68;
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.GRAY);
        canvas.drawText(Helpers.appName(context), newLeft, top + 28, paint);
    }
    public abstract Uri writeReport(Context context, Customer customer, List<Operation> operations) throws IOException;
}
