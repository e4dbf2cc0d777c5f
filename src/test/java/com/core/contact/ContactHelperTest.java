/*
 * Runs ContactHelper against a fake contacts provider registered under the com.android.contacts
 * authority. The provider answers raw_contacts with one row, id 7. It answers the data of raw
 * contact 7, or of contact 3, with a name row and a phone row; any other path gets an empty
 * cursor. Inserts are kept in arrival order, so the test can inspect the rows the helper writes
 * for a new contact.
 */
package com.core.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactHelperTest {

    /** The contacts provider as the helper uses it: raw contact 7 belongs to contact 3. */
    public static class Contacts extends ContentProvider {
        final List<ContentValues> inserted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Rows are filled positionally against the caller's projection. The helper must ask
            // for the id alone on raw_contacts, and for the value then the mime type on data.
            // MatrixCursor.addRow throws when the row length differs from the column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().equals("/raw_contacts")) {
                cursor.addRow(new Object[]{7});
            } else if (uri.getPath().equals("/raw_contacts/7/data") || uri.getPath().equals("/contacts/3/data")) {
                cursor.addRow(new Object[]{"Ann", "vnd.android.cursor.item/name"});
                cursor.addRow(new Object[]{"555", "vnd.android.cursor.item/phone_v2"});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // Appends the running insert count to the URI, so the first insert returns id 1 and
            // each later one a new id.
            return ContentUris.withAppendedId(uri, inserted.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void queryReadsTheDataOfEachRawContactAndInsertStoresAMobileNumber() throws Exception {
        Contacts contacts = Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        ContactHelper helper = new ContactHelper(RuntimeEnvironment.getApplication());

        helper.query();
        // The query result is checked only through the log line the helper writes under the tag
        // "Contacts:", joining raw contact 7 with its name and phone.
        assertTrue(ShadowLog.getLogsForTag("Contacts:").stream().anyMatch(log -> log.msg.equals("id=7,name=Ann,phone=555")));

        helper.insert(new ContactInfo("Bob", "13800138000"));
        // The phone row is expected as the third insert (index 2), so the helper must make exactly
        // two inserts before it.
        ContentValues phone = contacts.inserted.get(2);
        assertEquals("vnd.android.cursor.item/phone_v2", phone.getAsString("mimetype"));
        assertEquals("13800138000", phone.getAsString("data1"));
        // data2 of a phone row is its type, 2 for mobile.
        assertEquals(2, (int) phone.getAsInteger("data2"));
    }
}
