/*
 * Collects a new debit or credit entry for one customer and stores it as an Operation. onCreate
 * reads the customer and the operationType extra, then wires the date picker, the picture picker
 * and the calculator button. onActivityResult scales a picked picture, saves it as a JPEG in app
 * storage and previews it. The done menu item checks the amount, inserts the operation, calls the
 * customer helpers and closes the screen. The date and imagePath fields carry the user's choices
 * from those handlers to the save step.
 */
package pririzo.khatabook.app;

import a.b.c.v;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.report.BitmapUtils;
import app.billing.report.CustomerActivity;
import app.db.Customer;
import app.db.Operation;
import app.db.OperationDaoImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pririzo.khatabook.R;

public class NewOperationActivity extends CustomerActivity {

  /**
   * Absolute path of the last picture saved by onActivityResult; stays null when no picture was
   * saved, and is stored as-is on the operation.
   */
  public String imagePath;
  /**
   * Epoch milliseconds of the entry; set to now in onCreate and replaced whenever a date is
   * picked.
   */
  public Long date;
  /**
   * Copied unchanged to Operation.type; 0 selects the debit title and icon, and any other value
   * selects credit.
   */
  public int operationType;
  public EditText amountInput;
  public EditText commentInput;
  public Customer customer;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only results for request code 1, the picture request, that carry a content URI are handled;
    // a cancelled pick leaves any earlier picture in place.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
      Uri selectedImage = data.getData();

      Bitmap bitmap = null;
      try {
        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
        // throws when no bitmap could be loaded
        bitmap.getHeight();
      } catch (Exception e) {
        e.printStackTrace();
        bitmap = null;
      }

      if (bitmap == null) {
        return;
      }

      // The bitmap returned here is the one both written to disk and shown in the preview.
      bitmap = BitmapUtils.scaleBitmapToFit(bitmap, 250, 250);

      FileOutputStream out = null;
      String filePath = null;
      try {
        Context c = getApplicationContext();
        File filesDir = c.getFilesDir();
        File imgDir = new File(filesDir, "images");
        imgDir.mkdir();
        // The picture goes under files/images and is named by the current time in milliseconds;
        // mkdir just returns false when the folder already exists.
        File image = new File(imgDir, System.currentTimeMillis() + ".jpg");
        image.createNewFile();
        out = new FileOutputStream(image);
        // The stored JPEG, at quality 90, is what the operation later refers to, not the picked
        // URI.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        filePath = image.getAbsolutePath();
      } catch (Exception e) {
        // An unsaved picture is neither previewed nor stored; an earlier pick stays.
        e.printStackTrace();
        return;
      } finally {
        try {
          if (out != null) {
            out.close();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      // Replaces any earlier pick for this entry.
      this.imagePath = filePath;
      ImageView preview = findViewById(R.id.image);
      preview.setImageBitmap(bitmap);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_operation);
    this.customer = getCustomer();
    // A missing operationType key reads as 0, which gives a debit, but the intent must still carry
    // extras.
    this.operationType = getIntent().getExtras().getInt("operationType");
    v actionBar = q();
    // The title is "Debit - " or "Credit - " followed by the customer's name.
    if (operationType == 0) {
      actionBar.g.k(R.drawable.debit_drawable);
      actionBar.g.setTitle("Debit - " + customer.name);
    } else {
      actionBar.g.k(R.drawable.credit_drawable);
      actionBar.g.setTitle("Credit - " + customer.name);
    }
    actionBar.e(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
    actionBar.e(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
    // Defaults to the moment the screen opens, time of day included; the button text changes only
    // after a pick.
    date = System.currentTimeMillis();

    final Button dateButton = findViewById(R.id.date);
    dateButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(NewOperationActivity.this, new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            Calendar pickedDate = Calendar.getInstance();
            // Calendar.set changes only year, month and day, so the stored value is the picked day
            // at the current clock time. The month is zero-based, exactly as the dialog passes it.
            pickedDate.set(year, month, dayOfMonth);
            date = pickedDate.getTime().getTime();
            dateButton.setText(DateFormat.getDateInstance().format(date));
          }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
      }
    });

    amountInput = findViewById(R.id.amount);
    commentInput = findViewById(R.id.comment);
    Button selectPictureButton = findViewById(R.id.picture);
    selectPictureButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        b.c.a.a.a_2 callback = new b.c.a.a.a_2() {
          @Override
          public void b() {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("image/*");
            // Request code 1 here must match the check in onActivityResult; the picker starts only
            // when this callback's b() runs.
            startActivityForResult(i, 1);
          }
        };
        b.c.a.a.b_2.a(NewOperationActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, null, null, callback);
      }
    });

    View calcButton = findViewById(R.id.calc);
    calcButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final Activity activity = NewOperationActivity.this;
        FirebaseAnalytics firebaseInstance = FirebaseAnalytics.getInstance(activity.getApplicationContext());
        firebaseInstance.a("calc_open", null);
        try {
          Intent launchIntent = new Intent();
          launchIntent.setAction(Intent.ACTION_MAIN);
          // First asks the system for any app in the calculator category; if that start throws,
          // the catch falls back to scanning installed packages.
          launchIntent.addCategory(Intent.CATEGORY_APP_CALCULATOR);
          activity.startActivity(launchIntent);
        } catch (Exception e) {
          firebaseInstance = FirebaseAnalytics.getInstance(activity.getApplicationContext());
          firebaseInstance.a("calc_not_found", null);
          try {
            List<Map<String, Object>> calcs = new ArrayList<>();
            PackageManager pm = activity.getPackageManager();
            List<PackageInfo> packs = pm.getInstalledPackages(0);
            for (PackageInfo pi : packs) {
              String name = pi.packageName;
              // The fallback keeps packages whose lowercased name contains "calcul" and tries only
              // the first one in the installed-packages order.
              if (name.toLowerCase().contains("calcul")) {
                Map<String, Object> appInfo = new HashMap<>();
                appInfo.put("appName", pi.applicationInfo.loadLabel(pm));
                appInfo.put("packageName", pi.packageName);
                calcs.add(appInfo);
              }
            }
            if (calcs.size() >= 1) {
              String calcName = ((String) calcs.get(0).get("packageName"));
              Intent i = pm.getLaunchIntentForPackage(calcName);
              // A package without a launch intent yields null, and no later match is tried.
              if (i != null) {
                activity.startActivity(i);
              }
            }
          } catch (Exception e1) {
            e1.printStackTrace();
          }
        }
      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_done, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.done) {
      boolean isValidAmount = false;
      // The trimmed text must parse as a number above zero: "12.5" passes, while "", "0", "-3" or
      // "abc" set an error and keep the screen open.
      String amountStr = amountInput.getText().toString();
      amountStr = amountStr.trim();
      try {
        if (Double.parseDouble(amountStr) > 0) {
          isValidAmount = true;
        }
      } catch (NumberFormatException e) {
      }
      if (!isValidAmount) {
        amountInput.setError("Invalid");
        return true;
      }
      String comment = commentInput.getText().toString().trim();
      Operation operation = new Operation();
      operation.customerId = customer.id;
      operation.type = operationType;
      // Parsing again cannot throw here, because the same string already passed the check above.
      operation.amount = Double.parseDouble(amountStr);
      operation.date = date;
      operation.comment = comment;
      operation.imagePath = imagePath;
      // The insert runs between dao.database.c() and l(), and g() sits in finally so it is still
      // called when the insert throws.
      OperationDaoImpl dao = (OperationDaoImpl) App.instance.database.operationDao();
      dao.database.c();
      try {
        dao.insertionAdapter.f(operation);
        dao.database.l();
      } finally {
        dao.database.g();
      }
      // These run only when the insert block completes without throwing; an exception also skips
      // finish().
      Helpers.updateNet(customer.id);
      Helpers.updateDate(customer.id);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
