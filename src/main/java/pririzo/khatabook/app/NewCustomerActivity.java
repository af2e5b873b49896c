/*
 * Form for adding a customer: name and phone fields are prefilled from the customer given by
 * getCustomer(), and the done menu action saves it. On done, an empty name is rejected, then a
 * request for the write and read contacts permissions runs one of two callbacks. Both reuse an
 * existing customer with the same non-empty phone or insert a new one, then open CustomerActivity
 * for it and close this form. Only the b() path also writes a newly inserted customer into the
 * device contacts as a raw contact with a given name and a mobile number.
 */
package pririzo.khatabook.app;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import app.billing.report.BaseActivity;
import app.db.Customer;
import app.db.CustomerDaoImpl;

import java.util.ArrayList;

import pririzo.khatabook.R;

public class NewCustomerActivity extends BaseActivity {
    public static final int defaultValue = 0;
    /**
     * Template from getCustomer(); its name and phone prefill the fields and its photoUri is
     * copied to any customer created here.
     */
    public Customer customer;
    public EditText nameField;
    public EditText phoneField;


    public NewCustomerActivity() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_customer);
        customer = getCustomer();

        nameField = findViewById(R.id.name);
        phoneField = findViewById(R.id.phone);
        // A null name leaves the field empty and focused for typing.
        if(customer.name != null) {
            nameField.setText(customer.name);
        } else {
            nameField.requestFocus();
        }
        if(customer.phone != null) {
            phoneField.setText(customer.phone);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.done:
                // Both values are trimmed, so input made only of spaces counts as empty.
                final String name = nameField.getText().toString().trim();
                final String phone = phoneField.getText().toString().trim();
                // Only the name is required; an empty phone is allowed and saved as is.
                if(TextUtils.isEmpty(name)) {
                    nameField.setError(getString(R.string.empty));
                    return true;
                }
                // Both outcomes look the customer up by a non-empty phone first, so an existing phone
                // reopens that customer and the typed name is ignored.
                b.c.a.a.b_2.a(NewCustomerActivity.this, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, null, null, new b.c.a.a.a_2() {
                    // without contacts permission the customer is only stored in the app
                    @Override
                    public void a(Context context, ArrayList<String> list) {

                        // An empty phone skips the lookup, so each save without a phone inserts a
                        // new customer.
                        Customer customer1 = TextUtils.isEmpty(phone) ? null : ((CustomerDaoImpl) App.instance.database.customerDao()).findByPhone(phone);
                        if (customer1 == null) {
                            customer1 = Customer.create(name, phone, customer.photoUri);
                            // The id returned by insert is set on the object before it goes to
                            // CustomerActivity, which keys its operations and totals by that id.
                            customer1.id = ((CustomerDaoImpl) App.instance.database.customerDao()).insert(customer1);
                        }

                        Intent intent = new Intent(NewCustomerActivity.this, CustomerActivity.class);
                        intent.putExtra("customer", customer1);
                        startActivity(intent);
                        // finish removes this form, so back from CustomerActivity does not return
                        // to it.
                        finish();
                    }

                    // with contacts permission a new customer is also added to the phone's contacts
                    @Override
                    public void b() {
                        Customer customer1 = TextUtils.isEmpty(phone) ? null : ((CustomerDaoImpl) App.instance.database.customerDao()).findByPhone(phone);
                        if (customer1 == null) {
                            customer1 = Customer.create(name, phone, customer.photoUri);
                            customer1.id = ((CustomerDaoImpl) App.instance.database.customerDao()).insert(customer1);
                            // Contacts are written only for a newly inserted customer: one raw
                            // contact, created from empty values, then two data rows keyed by its
                            // id, a structured name and a mobile phone number.
                            Uri dataUri = ContactsContract.Data.CONTENT_URI;
                            ContentValues cv = new ContentValues();
                            Uri rawContactUri = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, cv);
                            // parseId reads the id at the end of the returned URI; both data rows
                            // below need it.
                            long rawContactId = ContentUris.parseId(rawContactUri);

                            cv = new ContentValues();
                            cv.put(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactId);
                            cv.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                            cv.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
                            getContentResolver().insert(dataUri, cv);

                            cv = new ContentValues();
                            cv.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId);
                            cv.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                            cv.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
                            cv.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                            getContentResolver().insert(dataUri, cv);
                        }

                        Intent intent = new Intent(NewCustomerActivity.this, CustomerActivity.class);
                        intent.putExtra("customer", customer1);
                        startActivity(intent);
                        finish();

                    }
                });
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
