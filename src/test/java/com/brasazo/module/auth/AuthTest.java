package com.brasazo.module.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.common.App;
import com.brasazo.module.home.LotteryActivity;
import com.brasazo.module.main.MainActivity;
import com.brasazo.server.StandInServer;
import com.brasazo.utils.permission.PermissionValue;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/**
 * Real-name verification from the Me tab: the statement, the permissions, name, id number and
 * three camera photos, the submission, the completion screen and the lottery; then Me shows 已实名.
 */
public class AuthTest extends JobTest {

    /** A 1x1 PNG, as a camera app would write it. */
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);

    /** FileProvider keeps the file roots it saw first for the JVM; each test here has new ones. */
    @Before
    public void forgetFileRoots() throws Exception {
        // Reflection, because the cache is a private static field; emptying it makes the provider
        // set up its roots again for this test's files.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * answer passes one result per entry, matched by index to this array.
     */
    private static final String[] CAMERA_AND_STORAGE = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The phone's answer to the statement's request: granted or denied for all three. */
    private static void answer(EmpowerActivity empower, boolean granted) {
        // All three results share one value, so a mixed answer cannot be given through this
        // helper.
        int result = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        if (granted) {
            // Granting in the shadow application as well keeps the permission state the app can
            // query in line with the result passed in.
            grantCameraAndStorage();
        }
        empower.onRequestPermissionsResult(PermissionValue.REQUEST_CODE_PERMISSION, CAMERA_AND_STORAGE,
                new int[]{result, result, result});
    }

    /** How many times the app asked to start the id screen. */
    private static int idScreensStarted() {
        int count = 0;
        // nextStarted removes each intent as it is read, so a later count sees only screens
        // started after this one.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (next.getComponent() != null && IdActivity.class.getName().equals(next.getComponent().getClassName())) {
                count++;
            }
        }
        return count;
    }

    private static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Taps a photo box and hands back a picture at the Uri the app gave the camera. */
    private static void photo(IdActivity id, int box) throws Exception {
        click(id, box);
        // Taken from the queue of for-result starts, so receiveResult below answers this very
        // request.
        Intent camera = shadowOf(id).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The Uri comes from the app's own intent, so the file written below lands where the app
        // will read it.
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file behind the app's Uri (Pictures/NAME under the app's external files).
        Files.write(new File(App.getImageDir(id), uri.getLastPathSegment()).toPath(), PNG);
        // No data comes back, as with a camera that writes to EXTRA_OUTPUT: the app has only the
        // file at its Uri to go on.
        shadowOf(id).receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void verifyFromMeThroughCompletionToLotteryThenMeShowsVerified() throws Exception {
        // Registers through an SMS code and the seeded member's share code, then logs in and
        // stores the token, so the Me tab loads as this member.
        StandInServer.Member m = newMember("13900400001");
        grantCameraAndStorage();
        MainActivity main = meTab();
        assertEquals("未实名", text(main, R.id.tvAuthState));
        click(main, R.id.llAuth);
        AuthActivity auth = waitStarted(AuthActivity.class);
        click(auth, R.id.btnOk);
        EmpowerActivity empower = waitStarted(EmpowerActivity.class);
        click(empower, R.id.btnOk);
        IdActivity id = waitStarted(IdActivity.class);
        type(id, R.id.etName, "张三");
        type(id, R.id.etId, "110101199303030033");
        photo(id, R.id.idFront);
        photo(id, R.id.idBack);
        photo(id, R.id.idHand);
        click(id, R.id.btnOk);

        AuthCompletedActivity completed = waitStarted(AuthCompletedActivity.class);
        // Read once the completion screen has been asked for, which comes after the submission.
        assertEquals("1", m.realnameStatus);
        assertEquals("张三", m.realname);
        assertEquals("110101199303030033", m.idCardNo);
        click(completed, R.id.btnOk);
        waitStarted(LotteryActivity.class);
        // Every screen of the flow is finishing once the lottery screen is requested.
        assertTrue(auth.isFinishing() && empower.isFinishing() && id.isFinishing() && completed.isFinishing());

        // meTab builds a new MainActivity and waits for its auth state text, so the value is not
        // the one shown before verifying.
        assertEquals("已实名", text(meTab(), R.id.tvAuthState));
    }

    @Test
    public void idScreenRefusesEachMissingPartThenTheServersRefusal() throws Exception {
        newMember("13900400002");
        grantCameraAndStorage();
        IdActivity id = start(IdActivity.class);
        // refusals[i] is expected on the i-th tap; after each tap one more part is filled: name
        // and id number through fills for i 0 and 1, then boxes[i - 2] for i 2 to 4. Each tap
        // therefore shows the first part still missing.
        String[] refusals = {"请输入姓名", "请输入身份证号", "请拍摄身份证正面", "请拍摄身份证反面", "请拍摄手持身份证"};
        Runnable[] fills = {() -> type(id, R.id.etName, "李四"), () -> type(id, R.id.etId, "110101199001011234")};
        int[] boxes = {R.id.idFront, R.id.idBack, R.id.idHand};
        for (int i = 0; i < refusals.length; i++) {
            click(id, R.id.btnOk);
            // toast reads the latest toast, so each assertion sees what this tap showed.
            assertEquals(refusals[i], toast());
            if (i < 2) {
                fills[i].run();
            } else {
                photo(id, boxes[i - 2]);
            }
        }
        // The seeded member holds this id number already.
        click(id, R.id.btnOk);
        // Waited for because this refusal comes in the server's reply rather than from the
        // screen's own checks.
        waitFor(() -> "该身份证已被认证".equals(toast()));
        // The refused submission leaves the member unverified on the server.
        assertEquals("0", server.member("13900400002").realnameStatus);
    }

    @Test
    public void refusedCameraKeepsTheUserOnTheStatement() {
        EmpowerActivity empower = start(EmpowerActivity.class);
        click(empower, R.id.btnOk);
        // A single denied CAMERA result, shorter than the three-permission request the statement
        // makes.
        empower.onRequestPermissionsResult(PermissionValue.REQUEST_CODE_PERMISSION,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(() -> "授权失败".equals(toast()));
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            // A missing component is compared as null, so such intents pass the check instead of
            // throwing.
            assertNotEquals(IdActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void grantingOnTheStatementOpensTheIdScreenAndOnlyTheAppReportsTheResult() {
        EmpowerActivity empower = start(EmpowerActivity.class);
        click(empower, R.id.btnOk);
        int receivers = 0;
        // Counts receivers registered for the permission action; there must be exactly one,
        // registered as not exported.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction(PermissionValue.ACTION_RECIVER_PERMISSION)) {
                receivers++;
                assertTrue((w.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
            }
        }
        assertEquals(1, receivers);
        answer(empower, true);
        // Idling runs work posted by the result before the starts are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one: a result delivered twice would start the id screen twice.
        assertEquals(1, idScreensStarted());
    }

    @Test
    public void grantingOnTheSecondTryAfterARefusalOpensTheIdScreenOnce() {
        EmpowerActivity empower = start(EmpowerActivity.class);
        click(empower, R.id.btnOk);
        // A refusal first, then a grant on the next tap; the count below still requires a single
        // id-screen start.
        answer(empower, false);
        waitFor(() -> "授权失败".equals(toast()));
        click(empower, R.id.btnOk);
        answer(empower, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, idScreensStarted());
    }

    @Test
    public void aStatementOpenedAfterAClosedOneAsksThroughItself() {
        ActivityController<EmpowerActivity> first = Robolectric.buildActivity(EmpowerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmpowerActivity.class)).setup();
        click(first.get(), R.id.btnOk);
        // The first statement asks, then is destroyed before any answer arrives.
        first.pause().stop().destroy();
        EmpowerActivity later = start(EmpowerActivity.class);
        click(later, R.id.btnOk);
        // The later screen's own request carries all three permissions, so the question goes
        // through the activity that is still alive.
        assertEquals(3, shadowOf(later).getLastRequestedPermission().requestedPermissions.length);
        answer(later, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, idScreensStarted());
    }
}
