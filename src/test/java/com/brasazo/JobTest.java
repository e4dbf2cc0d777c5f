package com.brasazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brasazo.module.main.MainActivity;
import com.brasazo.net.Url;
import com.brasazo.server.StandInServer;
import com.brasazo.utils.permission.PermissionHelper;
import com.brasazo.view.MainButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.core.helper.SpHelper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the job tests: the app runs in Robolectric against the stand-in server, which listens on
 * a free loopback port; the brasazo.host setting points Url.HOST at it before Url is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected static final StandInServer server;

    static {
        try {
            server = StandInServer.start(0);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("brasazo.host", server.url());
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <A extends Activity> A start(Class<A> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type))
                .setup().get();
    }

    /** The activity the app asked to start next, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app asks to start the given screen, then starts it as the phone would. */
    protected static <A extends Activity> A waitStarted(Class<A> type) {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = nextStarted()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A MainButton takes its clicks on its inner text.
        if (view instanceof MainButton) {
            view = view.findViewById(R.id.tvBtn);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static SpHelper prefs() {
        return SpHelper.init(RuntimeEnvironment.getApplication());
    }

    /** Logs the member in on the server and stores the token as EParser.saveToken does. */
    protected static void loggedIn(String phone, String password) throws IOException {
        String body = new Gson().toJson(Map.of("phone", phone, "password", password, "loginType", "PASSWORD"));
        Request request = new Request.Builder().url(Url.LOGIN)
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject data = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            prefs().putString("TOKEN", data.get("tokenHead").getAsString() + data.get("token").getAsString());
        }
        prefs().putString("USER_PHONE", phone);
    }

    /** Registers a fresh member over the server's HTTP API, invited by the seeded member. */
    protected static void newMember(String phone, String password) throws IOException {
        post(Url.SMS, Map.of("phone", phone, "smsTypeEnum", "REGISTER"));
        post(Url.REG, Map.of("phone", phone, "authCode", server.lastSmsCode(phone, "REGISTER"),
                "password", password, "shareCode", StandInServer.SEED_SHARE_CODE));
    }

    /** Registers a new member with the password pass1234, then logs it in. */
    protected static StandInServer.Member newMember(String phone) throws IOException {
        newMember(phone, "pass1234");
        loggedIn(phone, "pass1234");
        return server.member(phone);
    }

    /** Posts the JSON body with the stored token, as the app's calls do. */
    protected static void post(String url, Map<String, String> json) throws IOException {
        Request request = new Request.Builder().url(url).header("authToken", prefs().getString("TOKEN"))
                .post(RequestBody.create(new Gson().toJson(json), MediaType.get("application/json"))).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the screen's SMS button and returns the code the server then sent to the phone. */
    protected static String smsCode(Activity activity, String phone, String type) {
        click(activity, R.id.btnSms);
        waitFor(() -> "验证码已发送".equals(toast()));
        return server.lastSmsCode(phone, type);
    }

    /**
     * SpHelper keeps one preferences object and PermissionHelper one instance for the whole JVM,
     * and the main looper outlives the test: each test starts as a fresh install.
     */
    @After
    public void clearPrefs() throws Exception {
        // Replies still on their way land in this test, not in the next one's screens.
        for (int i = 0; i < 6; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        prefs().getEditor().clear().commit();
        ReflectionHelpers.setStaticField(PermissionHelper.class, "instance", null);
    }

    /** The cell at position of a table view, whose children are rows of cells in data order. */
    protected static View cell(View table, int position) {
        ViewGroup rows = (ViewGroup) table;
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            if (position < row.getChildCount()) {
                return row.getChildAt(position);
            }
            position -= row.getChildCount();
        }
        return null;
    }

    /** Starts the main screen and taps its last tab, the Me tab, until it shows the auth state. */
    protected static MainActivity meTab() {
        MainActivity main = start(MainActivity.class);
        cell(main.findViewById(R.id.navBar), 3).performClick();
        waitFor(() -> main.findViewById(R.id.tvAuthState) != null && !text(main, R.id.tvAuthState).isEmpty());
        return main;
    }

    /** The resource id of the image an ImageView (e.g. a CheckView) now shows. */
    protected static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Whether some view of the screen shows this text. */
    protected static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The shown text view under root whose text is exactly this, or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
