/*
 * Checks that IdActivity survives an album pick whose content provider gives back unusable
 * results. Pictures is registered under the pictures authority and answers every query with the
 * static cursor answer. pick sets that cursor, opens the album from a new IdActivity and hands
 * back a result pointing at that authority. Each pick then asserts the screen is still open and
 * that any cursor it was given has been closed.
 */
package com.brasazo.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brasazo.JobTest;
import com.brasazo.module.auth.IdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A picture picked from the album whose provider gives no cursor, no row or no path column.
 */
public class MediaActivityTest extends JobTest {

    /** Answers every query with the cursor set last (null for none). */
    public static class Pictures extends ContentProvider {
        /**
         * Static so pick can set it before the screen queries; it stays in place for every query
         * until the next pick.
         */
        static Cursor answer;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection and selection are ignored, so the screen gets this cursor whatever
            // columns it asks for.
            return answer;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    /** Picks content://pictures/1 in the album while the provider answers with this cursor. */
    private static void pick(Cursor answer) {
        Pictures.answer = answer;
        IdActivity screen = start(IdActivity.class);
        screen.album();
        // The result is delivered against this exact request intent, so it reaches the activity's
        // result handling.
        Intent request = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://pictures/1")));
        assertFalse(screen.isFinishing());
        // null stands for a provider with no cursor; any real cursor must have been closed by the
        // screen.
        assertTrue(answer == null || answer.isClosed());
    }

    @Test
    public void aPickWithNoCursorNoRowOrNoPathColumnDoesNotCrash() {
        Robolectric.setupContentProvider(Pictures.class, "pictures");
        // Four cases in turn: no cursor, a path column with no rows, no path column with no rows,
        // and no path column with one row.
        pick(null);
        pick(new MatrixCursor(new String[]{MediaStore.Images.Media.DATA}));
        pick(new MatrixCursor(new String[]{"_id"}));
        MatrixCursor noPath = new MatrixCursor(new String[]{"_id"});
        noPath.addRow(new Object[]{1});
        pick(noPath);
    }
}
