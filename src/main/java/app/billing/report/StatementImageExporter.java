/*
 * Renders a customer's statement as a JPEG and returns a FileProvider content URI for it. It first
 * sums the net balance. It then draws the customer line, the net total, one row per operation and
 * finally the inherited header below the rows, using the inherited headerPaint and bodyPaint. The
 * bitmap is written into a "shared" folder under the app's files directory.
 */
package app.billing.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.db.Customer;
import app.db.Operation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import pririzo.khatabook.R;

public class StatementImageExporter extends ReportExporter {
    @Override
    public Uri writeReport(Context context, Customer customer, List<Operation> operations) throws IOException {
        // Height grows by 36 pixels per operation: with 5 operations the image is 595 by 210 + 180
        // = 390 pixels.
        Bitmap statementImage = Bitmap.createBitmap(595, 210 + operations.size() * 36,
                Bitmap.Config.ARGB_8888);
        statementImage.eraseColor(context.getResources().getColor(R.color.reminder_background));
        Canvas canvas = new Canvas(statementImage);
        double net = 0;
        // Credits (type 1) subtract and every other type adds. Example: a credit of 100 and a
        // debit of 40 give a net of -60, drawn in red.
        for(Operation operation : operations) {
            // type 1 is a credit
            if(operation.type == 1) {
                net -= operation.amount;
            } else {
                net += operation.amount;
            }
        }
        Bitmap creditBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.credit);
        creditBitmap = BitmapUtils.scaleBitmapToFit(creditBitmap, 24, 24);
        Bitmap debitBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.debit);
        debitBitmap = BitmapUtils.scaleBitmapToFit(debitBitmap, 24, 24);

        // headerPaint takes the net colour only for the net line and is reset to black afterwards;
        // each row then sets its own colour.
        headerPaint.setColor(net >= 0 ? context.getResources().getColor(R.color.green) : context.getResources().getColor(R.color.red));
        canvas.drawText(customer.name + " " + customer.phone, 10, 30, bodyPaint);
        canvas.drawText("Net " + Formats.formatMoney(net), 450, 80, headerPaint);
        headerPaint.setColor(Color.BLACK);

        // Rows start at baseline 130 and step by 36, and each icon is drawn 20 pixels above its
        // baseline, beside the text.
        int h = 130;
        bodyPaint.setTypeface(Typeface.DEFAULT);
        for(int i = 0; i < operations.size(); i++) {
            bodyPaint.setTypeface(Typeface.DEFAULT);
            Operation operation = operations.get(i);
            if(operation.type == 1) {
                headerPaint.setColor(context.getResources().getColor(R.color.red));
                canvas.drawBitmap(creditBitmap, 10, h - 20, bodyPaint);
            } else {
                headerPaint.setColor(context.getResources().getColor(R.color.green));
                canvas.drawBitmap(debitBitmap, 10, h - 20, bodyPaint);
            }
            canvas.drawText(Formats.formatDate(operation.date), 40, h, bodyPaint);
            canvas.drawText(operation.comment, 130, h, bodyPaint);
            canvas.drawText(Formats.formatMoney(operation.amount), 480, h, headerPaint);
            h += 36;
        }

        // Drawn after the rows at h + 15. For 5 operations, h ends at 130 + 180 = 310, so the
        // header goes at 325.
        drawHeader(context, canvas, h + 15, 8);

        File imagesPath = new File(context.getFilesDir(), "shared");
        imagesPath.mkdirs();
        // Named after the phone, or after the current millis when there is none;
        // exporting the same phone again overwrites the earlier file.
        String fileName = TextUtils.isEmpty(customer.phone) ? System.currentTimeMillis() + ".jpeg" : customer.phone + ".jpeg";
        File file = new File(imagesPath, fileName);
        // Deleting and then creating leaves an empty file; the authority is the package name plus
        // ".provider", which must match the app's declared provider.
        file.delete();
        file.createNewFile();
        Uri fileProviderUri = FileProvider.b(context,
                context.getPackageName() + ".provider", file);

        FileOutputStream stream = new FileOutputStream(file);
        // JPEG at quality 90; the stream is closed before the URI is returned.
        statementImage.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        stream.close();
        return fileProviderUri;
    }
}
