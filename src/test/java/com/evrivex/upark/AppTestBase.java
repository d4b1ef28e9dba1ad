package com.evrivex.upark;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evrivex.upark.common.data.LocalConfig;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.http.HttpOperation;
import com.evrivex.upark.server.ParkServer;
import com.evrivex.upark.service.AutoUpdateService;
import com.evrivex.upark.service.MyDeviceControlService;
import com.evrivex.upark.ui.common.BaseActivity;
import com.evrivex.upark.ui.login.SignInActivity;
import com.evrivex.upark.ui.map.MapActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays Android's part for the app's screens: one server replacement for all tests, a fresh app
 * state for each test, activities started as the system would start them, and the main looper run
 * until the HTTP thread's answers have arrived.
 */
public abstract class AppTestBase {
    protected static ParkServer server;

    @Before
    public void freshApp() throws Exception {
        // Each test meets a server that has only its own data.
        if (server != null) {
            server.stop();
        }
        server = new ParkServer().start();
        // The app keeps these as process-wide singletons; a new process starts without them.
        HttpOperation.http = null;
        Field config = LocalConfig.class.getDeclaredField("mConfig");
        config.setAccessible(true);
        config.set(null, null);
        bindable(AutoUpdateService.class);
        bindable(MyDeviceControlService.class);
    }

    /** Lets the app bind this service, as the system does: it is created and its binder handed out. */
    protected static void bindable(Class<? extends Service> cls) {
        Service service = Robolectric.buildService(cls).create().get();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, cls);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls),
                service.onBind(intent));
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent()).setup().get();
    }

    /** Starts the activity that {@code from} asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the main looper, letting delayed work due within the time run too. */
    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds of real time. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            Thread.sleep(20);
        }
    }

    /** The row at this position of a list, laid out on a phone-sized screen. */
    protected static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types a plate on the app's plate keyboard, one key a character, then confirms it. */
    protected static void typePlate(Activity activity, String plate) {
        RecyclerView keys = (RecyclerView) activity.findViewById(R.id.num_recycler);
        for (int i = 0; i < plate.length(); i++) {
            String ch = plate.substring(i, i + 1);
            boolean found = false;
            for (int k = 0; k < keys.getAdapter().getItemCount() && !found; k++) {
                View key = item(keys, k).findViewById(R.id.num);
                if (((TextView) key).getText().toString().equals(ch)) {
                    key.performClick();
                    found = true;
                }
            }
            if (!found) throw new AssertionError("no key " + ch);
        }
        click(activity, R.id.add_car_commit);
    }

    /** Picks the entry with this text from the bottom sheet on screen. */
    protected static void clickSheetItem(String text) {
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (View v : allViews(content)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                ((View) v.getParent()).performClick();
                return;
            }
        }
        throw new AssertionError("no sheet item " + text);
    }

    private static List<View> allViews(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views.addAll(allViews(((ViewGroup) root).getChildAt(i)));
        }
        return views;
    }

    /** The last alert dialog shown, whichever screen showed it. */
    protected static AlertDialog latestAlert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) return (AlertDialog) shown.get(i);
        }
        return null;
    }

    /** Presses a button of the last alert dialog shown. */
    protected static void answerLatestDialog(int which) {
        latestAlert().getButton(which).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the alert dialog the activity shows. */
    protected static void answerDialog(BaseActivity activity, int which) {
        activity.mAlertDialog.getButton(which).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The map near the first park, with its parks shown and, for a signed-in user, its own checks answered. */
    protected static MapActivity openMap() throws Exception {
        locateAt(29.5560, 106.5690);
        MapActivity map = launch(MapActivity.class);
        waitUntil(() -> map.mBaiduMap.getOverlays().size() == 3);
        if (map.isSignIn()) {
            waitUntil(() -> server.callsTo("/terminal/getCurrentParking") > 0);
            // Lets the answer of the map's own parking check arrive before the test taps anything.
            Thread.sleep(300);
            waitUntil(() -> !map.isWaitDialogShowing());
        }
        return map;
    }

    /** Makes this the position Android last knew, from GPS. */
    protected static void locateAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Signs up and in a new user through the server and stores the session as the app would after signing in. */
    protected static void signedIn(String mobile) throws Exception {
        SignInActivity signIn = launch(SignInActivity.class);
        server.addUser(mobile, StringUtill.getMD5Str("secret1"));
        ((EditText) signIn.findViewById(R.id.ed_login_userName)).setText(mobile);
        ((EditText) signIn.findViewById(R.id.ed_login_userPwd)).setText("secret1");
        click(signIn, R.id.btn_login_commit);
        waitUntil(signIn::isFinishing);
    }

    /** The last SMS code the server sent to this mobile. */
    protected static String smsCode(String mobile) {
        for (int i = server.smsLog.size() - 1; i >= 0; i--) {
            String entry = server.smsLog.get(i);
            if (entry.startsWith(mobile + ":")) return entry.substring(mobile.length() + 1);
        }
        throw new AssertionError("no SMS to " + mobile);
    }

    /** The text of the last toast shown, a plain one or the app's big toast with its title. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null && toast.getView().findViewById(R.id.toast_title) != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_title)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The visible texts of a view tree, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }
}
