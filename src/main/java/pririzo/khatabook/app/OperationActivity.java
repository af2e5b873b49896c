/*
 * Shows one saved Operation as a 500 by 500 reminder image and lets the user share it or delete
 * the entry. onCreate draws the heading, amount, customer, date, optional comment and optional
 * picture onto a bitmap and keeps it in shareBitmap. Both share buttons write that bitmap to a
 * JPEG through saveShareImage and send it as a FileProvider URI. The delete menu item asks for
 * confirmation, removes the row by id, calls the customer helpers and closes the screen.
 */
package pririzo.khatabook.app;

import a.b.c.g_2;
import a.r.k;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.report.CustomerActivity;
import app.billing.report.Formats;
import app.billing.report.ReportExporter;
import app.db.Customer;
import app.db.Operation;
import app.db.OperationDaoImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import pririzo.khatabook.R;

public class OperationActivity extends CustomerActivity {

  /**
   * Deserialized from the "operation" extra; its fields drive the drawing, and its id and
   * customerId drive deletion.
   */
  public Operation operation;
  /**
   * Drawn once in onCreate; every share writes a new file holding this same image.
   */
  public Bitmap shareBitmap;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_operation);
    Customer customer = getCustomer();
    operation = (Operation) getIntent().getSerializableExtra("operation");
    setTitle(customer.name);
    ImageView imageView = findViewById(R.id.image);
    Operation op = operation;

    Bitmap bmp = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
    int color = getResources().getColor(R.color.reminder_background);
    bmp.eraseColor(color);

    Canvas canvas = new Canvas(bmp);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.BLACK);
    paint.setTextSize(28);
    paint.setTypeface(Typeface.DEFAULT_BOLD);

    // Text sits 10 pixels from the left at fixed baselines of 30, 70, 100, 130 and 160; drawText
    // does not wrap long text.
    int baseX = 10;
    canvas.drawText(getString(R.string.payment_reminder), baseX, 30, paint);
    // Type 1 draws the amount in red, and every other type draws it in green.
    paint.setColor(op.type == 1 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.green));
    canvas.drawText(Formats.formatMoney(op.amount), baseX, 70, paint);
    paint.setColor(Color.BLACK);
    paint.setTypeface(Typeface.DEFAULT);
    canvas.drawText(customer.name + "(" + customer.phone + ")", baseX, 100, paint);
    canvas.drawText(Formats.dateFormat.format(new Date(op.date)), baseX, 130, paint);
    // Tracks the last text baseline so the picture starts 30 pixels below it: with a comment its
    // top is at 190, without one at 160.
    int lastLineY = 130;
    if (op.comment != null) {
      lastLineY = 160;
      canvas.drawText(op.comment, baseX, 160, paint);
    }

    if (op.imagePath != null) {
      File imgFile = new  File(op.imagePath);
      Bitmap finalImage = null;
      FileInputStream fis = null;
      try {
        fis = new FileInputStream(imgFile);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        finalImage = BitmapFactory.decodeStream(fis, null, options);
        if (finalImage != null) {
          finalImage.setHasAlpha(true);
          // A zero-sized bitmap is thrown into the catch so it is treated like a failed decode.
          if (finalImage.getWidth() == 0 || finalImage.getHeight() == 0) {
            throw new Exception("bitmap empty");
          }
        }
      } catch (Exception e) {
        // Any read or decode failure leaves finalImage null, and the image is drawn without the
        // picture.
        finalImage = null;
      } finally {
        try {
          if (fis != null) {
            fis.close();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (finalImage != null) {
        canvas.drawBitmap(finalImage, baseX, lastLineY + 30, paint);
      }
    }
    // Drawn after the text and picture, so it paints over them where they overlap.
    ReportExporter.drawHeader(getApplicationContext(), canvas, 445, 8);
    shareBitmap = bmp;
    imageView.setImageBitmap(shareBitmap);

    Button shareInWhatsapp = findViewById(R.id.share_in_whatsapp);
    shareInWhatsapp.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FirebaseAnalytics firebaseInstance = FirebaseAnalytics.getInstance(getApplicationContext());
        firebaseInstance.a("operation_share_in_whatsapp", null);
        // A null file means the save failed, and the tap then does nothing.
        File f = saveShareImage(shareBitmap, getApplicationContext());
        if (f != null) {
          // The authority is the package name plus ".provider"; the read-grant flag below lets the
          // receiving app open this URI.
          Uri uri = FileProvider.b(OperationActivity.this, getPackageName() + ".provider", f);
          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          // Limiting the intent to the com.whatsapp package makes startActivity throw
          // ActivityNotFoundException when that app is absent, which shows the toast.
          shareIntent.setPackage("com.whatsapp");
          shareIntent.putExtra(Intent.EXTRA_TEXT, getStoreUrl());
          shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
          shareIntent.setType("image/jpeg");
          shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          try {
            startActivity(shareIntent);
          } catch (ActivityNotFoundException ex) {
            showToast(getString(R.string.no_whatsapp));
          }
        }
      }
    });
    Button shareInOther = findViewById(R.id.share);
    shareInOther.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FirebaseAnalytics firebaseInstance = FirebaseAnalytics.getInstance(getApplicationContext());
        firebaseInstance.a("operation_share", null);
        File f = saveShareImage(shareBitmap, getApplicationContext());
        if (f != null) {
          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          Uri uri = FileProvider.b(OperationActivity.this, getPackageName() + ".provider", f);
          shareIntent.setData(uri);
          shareIntent.setType("image/jpeg");
          shareIntent.putExtra(Intent.EXTRA_TEXT, getStoreUrl());
          shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
          shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          // The chooser lists every app that accepts an image/jpeg send.
          startActivity(Intent.createChooser(shareIntent, "Share"));
        }
      }
    });
  }

  /**
   * Writes bmp as a quality-90 JPEG to files/shared, named by the current millisecond time, and
   * returns the file. It returns null if any step throws, including when bmp is null. A failed
   * close is only printed, and the written file is still returned.
   */
  public static File saveShareImage(Bitmap bmp, Context context) {
    FileOutputStream out = null;
    try {
      File filesDir = context.getFilesDir();
      File shareDir = new File(filesDir, "shared");
      shareDir.mkdir();
      File image = new File(shareDir, System.currentTimeMillis() + ".jpg");
      image.createNewFile();
      out = new FileOutputStream(image);
      bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
      return image;
    } catch (Exception e) {
      return null;
    } finally {
      try {
        if (out != null) {
          out.close();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_operation, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    //noinspection SimplifiableIfStatement
    if (id == android.R.id.home) {
      // The home button behaves like back.
      onBackPressed();
      return true;
    } else if (id == R.id.delete) {
      FirebaseAnalytics firebaseInstance = FirebaseAnalytics.getInstance(getApplicationContext());
      firebaseInstance.a("operation_delete", null);
      // Nothing is deleted until the Delete button's listener runs; the cancel listener only
      // cancels the dialog.
      g_2.a_2 builder = new g_2.a_2(this);
      builder.a_5.e = getString(R.string.delete_dialog_title);
      builder.a_5.g = getString(R.string.delete_dialog_message);
      builder.a_5.c = R.drawable.ic_delete_white_24dp;
      builder.a_5.l = false;
      DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int i) {
          OperationDaoImpl dao = (OperationDaoImpl) App.instance.database.operationDao();
          dao.database.c();
          try {
            k deleteStatement = dao.deletionAdapter;
            a.t.a.f.f_2 statement = deleteStatement.a();
            try {
              // The row is deleted by operation.id alone.
              statement.j.bindLong(1, operation.id);
              // The statement binds only operation.id at position 1, so no other field affects
              // which row is removed.
              statement.r();
            } catch (Throwable e) {
              // On failure the statement is passed to c(statement) before the error is rethrown,
              // and the outer finally still calls g().
              deleteStatement.c(statement);
              throw e;
            }
            // release the shared statement
            if (statement == deleteStatement.c) {
              // This reset applies only when the statement used is the adapter's field c.
              deleteStatement.a_5.set(false);
            }
            dao.database.l();
          } finally {
            dao.database.g();
          }
          // These run with the operation's customerId only after the delete block completes; then
          // the screen closes.
          Helpers.updateNet(operation.customerId);
          Helpers.updateDate(operation.customerId);
          finish();
        }
      };
      builder.a_5.h = "Delete";
      builder.a_5.i = deleteListener;
      DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int i) {
          dialog.cancel();
        }
      };
      builder.a_5.j = getString(android.R.string.cancel);
      builder.a_5.k = cancelListener;
      builder.a().show();
      return true;
    }
    
    return super.onOptionsItemSelected(item);
  }
}
