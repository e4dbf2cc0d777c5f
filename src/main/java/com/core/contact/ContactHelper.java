/*
 * Reads and writes device contacts through the contacts content provider, using raw URIs and
 * column names. query walks every raw contact id, fetches that contact's data rows, and logs one
 * line per contact built from the rows whose mimetype it knows. insert sends one batch that
 * creates a raw contact and attaches a name row and a phone row to it through a back reference.
 * Reading and writing need the contacts permissions held by the calling app.
 */
package com.core.contact;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;

public class ContactHelper {
    private Context context;
    private Uri contactsUri;   // access Contacts data
    private Uri dataUri;       // access Data table

    /**
     * Authority root. The raw_contacts and data paths below are built on it, and the same
     * authority is passed to applyBatch.
     */
    private static final String PATH = "content://com.android.contacts";
    private static final String PATH_CONTACTS = PATH + "/raw_contacts";
    private static final String PATH_DATA = PATH + "/data";
    // Define mime_types
    private static final String MIME_TYPES_NAME = "vnd.android.cursor.item/name";
    private static final String MIME_TYPES_PHONE = "vnd.android.cursor.item/phone_v2";
    private static final String MIME_TYPES_ADDRESS = "vnd.android.cursor.item/postal-address_v2";
    private static final String MIME_TYPES_EMAIL = "vnd.android.cursor.item/email_v2";
    private static final String MIME_TYPES_PHOTO = "vnd.android.cursor.item/photo";
    private static final String MIME_TYPES_ORGANIZATION = "vnd.android.cursor.item/organization";
    // data2 of a phone row is its type
    private static final int PHONE_TYPE_MOBILE = 2;

    public ContactHelper(Context context) {
        this.context = context;
        contactsUri = Uri.parse(PATH_CONTACTS);
        dataUri = Uri.parse(PATH_DATA);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Produces nothing but log output: one Log.i line per raw contact, such as
     * id=7,name=...,phone=..., with fields in the order the data rows come back.
     */
    public void query() {
        ContentResolver resolver = getContext().getContentResolver();

        // 1. Query only id from raw_contacts
        Cursor cursor = resolver.query(contactsUri, new String[]{"_id"}, null, null, null);
        // 2. Parse cursor
        while (cursor.moveToNext()) {

            StringBuilder stringBuilder = new StringBuilder();

            // 3. Get contact's id
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            stringBuilder.append("id=" + id);

            // 4. Query data based on id
            Uri uri = Uri.parse(PATH_CONTACTS + "/" + id + "/data");
            // The data subdirectory of one raw contact holds all of its rows, and data1 carries
            // the main value for each kind.
            Cursor cursorData = resolver.query(uri, new String[]{"data1", "mimetype"}, null, null, null);

            // 5. Parse cursorData based on mimetype
            while (cursorData.moveToNext()) {
                // Read once per row before the kind is known. Rows of other kinds, such as photos,
                // add nothing to the line.
                String data1 = cursorData.getString(cursorData.getColumnIndex("data1"));
                /// name
                if (cursorData.getString(cursorData.getColumnIndex("mimetype")).equals(MIME_TYPES_NAME)) {

                    stringBuilder.append(",name=" + data1);
                    continue;
                }

                /// phone
                if (cursorData.getString(cursorData.getColumnIndex("mimetype")).equals(MIME_TYPES_PHONE)) {

                    // A contact with two numbers gets two phone entries, since each row appends
                    // separately.
                    stringBuilder.append(",phone=" + data1);
                    continue;
                }

                /// email
                if (cursorData.getString(cursorData.getColumnIndex("mimetype")).equals(MIME_TYPES_EMAIL)) {

                    stringBuilder.append(",email=" + data1);
                    continue;
                }

                /// address
                if (cursorData.getString(cursorData.getColumnIndex("mimetype")).equals(MIME_TYPES_ADDRESS)) {

                    stringBuilder.append(",address=" + data1);
                    continue;
                }
                /// organization
                if (cursorData.getString(cursorData.getColumnIndex("mimetype")).equals(MIME_TYPES_ORGANIZATION)) {

                    stringBuilder.append(",organization=" + data1);
                }

            }
            // Closed per contact so data cursors do not pile up across a long contact list.
            cursorData.close();
            Log.i("Contacts:", stringBuilder.toString());
        }

        cursor.close();
    }

    /**
     * The first operation creates the raw contact with no account, and the name and phone rows
     * point back to it. If the provider rejects an operation, applyBatch throws and the exception
     * reaches the caller.
     */
    public void insert(ContactInfo info) throws Exception {
        ContentResolver resolver = getContext().getContentResolver();

        ArrayList<ContentProviderOperation> operaArrayList = new ArrayList<>();

        ContentProviderOperation operation = ContentProviderOperation.newInsert(contactsUri)
                .withValue("account_name", null)
                .build();
        // add data in Contract table
        operaArrayList.add(operation);
        // add data of name in data table
        operaArrayList.add(getContentProviderOperation(dataUri, MIME_TYPES_NAME, info.getName()));
        // add data of phone in data table
        operaArrayList.add(getContentProviderOperation(dataUri, MIME_TYPES_PHONE, info.getPhone()));

        resolver.applyBatch("com.android.contacts", operaArrayList);
    }

    /**
     * Back reference 0 fills raw_contact_id with the id produced by the first operation of the
     * batch. The value goes into data1, and into data2 too except for a phone, whose data2 is the
     * mobile type.
     */
    private ContentProviderOperation getContentProviderOperation(Uri uri, String mime, String data) {
        return ContentProviderOperation.newInsert(uri)
                .withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", mime)
                .withValue("data1", data)
                .withValue("data2", MIME_TYPES_PHONE.equals(mime) ? PHONE_TYPE_MOBILE : data)
                .build();
    }
}
