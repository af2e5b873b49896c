/*
 * Fakes the contacts provider for the tests. Every query returns the phones rows as name, number
 * and a null thumbnail. Inserts are recorded in rawContacts or data so the tests can read back
 * what the app wrote. The lists are public and mutable so that a test can fill them before
 * building a screen.
 */
package pririzo.khatabook;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.startup.InitializationProvider;

import java.util.ArrayList;
import java.util.List;

/** The phone's contacts under Robolectric: a provider for com.android.contacts (test helper). */
public class Contacts extends InitializationProvider {
    public final List<String[]> phones = new ArrayList<>();
    public final List<ContentValues> rawContacts = new ArrayList<>();
    public final List<ContentValues> data = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI});
        // The Uri, projection, selection, arguments and sort order are all ignored, so every query
        // returns all phones in insertion order.
        for (String[] phone : phones) {
            cursor.addRow(new Object[]{phone[0], phone[1], null});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the exact RawContacts content Uri goes to rawContacts; any other Uri, including the
        // Data table's, lands in data.
        List<ContentValues> table = uri.equals(ContactsContract.RawContacts.CONTENT_URI) ? rawContacts : data;
        table.add(values);
        // The returned id is the table's size after the add, so ids count from 1 separately in
        // each list.
        return ContentUris.withAppendedId(uri, table.size());
    }
}
