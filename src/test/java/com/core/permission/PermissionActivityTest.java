/*
 * Runs PermissionActivity with a PermissionInfo passed in its intent, then checks what it asks the
 * system for and what it broadcasts back. open puts the given items in a single column and runs
 * the activity through setup. After that, a dialog with a next button is showing.
 */
package com.core.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void itemWithoutPermissionIsLeftOutOfTheRequest() {
        // The first item has an empty permission name. The request array must therefore hold the
        // camera permission alone.
        PermissionActivity activity = open(new PermissionInfo.Item("", "说明"),
                new PermissionInfo.Item(Manifest.permission.CAMERA, "相机"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNext).performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void interruptedRequestWithEmptyResultsIsReportedAsFailure() {
        PermissionActivity activity = open(new PermissionInfo.Item(Manifest.permission.CAMERA, "相机"));
        // Empty permission and result arrays are what Android delivers when a request is
        // interrupted; the activity must report this as a failure.
        activity.onRequestPermissionsResult(PermissionValue.REQUEST_CODE_PERMISSION, new String[0], new int[0]);
        // Idling the main looper runs work posted while handling the result before the sent
        // broadcasts are read; the last one carries the state.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(PermissionValue.STATE_CODE_FAIL,
                sent.get(sent.size() - 1).getIntExtra(PermissionValue.PERMISSION_STATE, -1));
    }

    private static PermissionActivity open(PermissionInfo.Item... items) {
        PermissionInfo info = new PermissionInfo();
        info.setColumns(1);
        info.setItems(new ArrayList<>(Arrays.asList(items)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class)
                .putExtra(PermissionValue.PERMISSION_INFO, info);
        return Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
    }
}
