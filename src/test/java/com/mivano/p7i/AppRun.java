package com.mivano.p7i;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.mvpmamba.app.ApiClientBuilder;
import com.mivano.mvpmamba.net.base.CommonRetrofitServiceManager;
import com.mivano.p7i.application.P7IApplication;
import com.mivano.p7i.common.utils.ArouterNavigator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import backend.BackendServer;

/**
 * Runs the app under Robolectric the way a user does: starts the backend stand-in and points the
 * app's server setting at it, opens the launcher activity of the manifest, answers permission
 * requests and dialogs by tapping them, and follows each screen to the next one.
 */
public final class AppRun {

    public final Application app = RuntimeEnvironment.getApplication();
    public final BackendServer server = BackendServer.start(0);
    private Activity current;
    private ActivityController<? extends Activity> controller;

    /** A fresh install: no settings kept from an earlier run (AndroidUtilCode caches them). */
    public AppRun() {
        SPStaticUtils.clear();
        SPStaticUtils.put("P7I_DEBUG_API_DOMAIN", server.baseUrl());
        System.setProperty("amap.server", server.baseUrl() + "amap/");
        restartRouter();
        restartRetrofit();
        enableClicks();
    }

    /**
     * CommonRetrofitServiceManager keeps the server address it first saw for the life of the
     * process: on a device each run is a new process, here the tests share one, so it is made
     * again for this test's backend.
     */
    private void restartRetrofit() {
        try {
            ApiClientBuilder.getInstance().baseUrl(server.baseUrl());
            Constructor<CommonRetrofitServiceManager> make = CommonRetrofitServiceManager.class.getDeclaredConstructor();
            make.setAccessible(true);
            CommonRetrofitServiceManager fresh = make.newInstance();
            for (String name : new String[]{"okHttpClient", "retrofit"}) {
                Field field = CommonRetrofitServiceManager.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(CommonRetrofitServiceManager.getInstance(), field.get(fresh));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AndroidUtilCode's debounced clicks share a static switch that turns on again a second after
     * a click: a test that ends sooner would leave the next test's debounced views dead.
     */
    private static void enableClicks() {
        try {
            Field enabled = com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener.class.getDeclaredField("mEnabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ARouter keeps its state in statics, which outlive the Application that Robolectric makes for
     * each test: it is started again for this one, as the app's onCreate starts it.
     */
    private void restartRouter() {
        try {
            for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(router).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            Method register = P7IApplication.class.getDeclaredMethod("registerRouteTables");
            register.setAccessible(true);
            register.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(app);
    }

    /** Gives the device a GPS fix at this position, as its location service would. */
    public void position(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    public Activity launch() {
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(screen, intent).setup();
            current = controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle(Duration.ofSeconds(1));
        return current;
    }

    /** Turns the phone: the system makes the current screen again from its saved state. */
    public Activity rotate() {
        controller.recreate();
        current = controller.get();
        idle(Duration.ofSeconds(2));
        return current;
    }

    public Activity current() {
        return current;
    }

    /**
     * Lets time pass as on a phone: the main thread runs what is due (delayed posts, the backend's
     * answers), and the screen is drawn about ten times a second, which drives views that animate
     * while they are drawn. Real time passes too, for code that reads the wall clock.
     */
    public void idle(Duration time) {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void frame() {
        if (current == null || current.isFinishing()) {
            return;
        }
        View window = current.getWindow().getDecorView();
        if (window.getWidth() > 0 && window.getHeight() > 0) {
            Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(screen));
            screen.recycle();
        }
    }

    /**
     * Waits (up to 20 s) for the screen to ask for permissions and grants them, as the user taps
     * "allow"; false when it asked for none.
     */
    public boolean allowPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        for (int i = 0; request == null && i < 100; i++) {
            idle(Duration.ofMillis(200));
            request = shadowOf(current).getLastRequestedPermission();
        }
        if (request == null) {
            return false;
        }
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(Duration.ofMillis(500));
        return true;
    }

    /** The dialog the current screen shows, or null. */
    public AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == current ? (AlertDialog) dialog : null;
    }

    public void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(Duration.ofMillis(500));
    }

    public void tap(int viewId) {
        current.findViewById(viewId).performClick();
        idle(Duration.ofMillis(500));
    }

    /**
     * The shown view with this id in the top-most window that has one: the screen, or a popup or
     * dialog over it.
     */
    public View find(int id) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> roots = new ArrayList<>((List<?>) views.get(global));
            for (int i = roots.size() - 1; i >= 0; i--) {
                View view = find((View) roots.get(i), id);
                if (view != null) {
                    return view;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // a plain walk: BasePopup's window root does not find its content's views by id
    private static View find(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root of this type that passes the test, or null. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root of this type, or null. */
    /** The nearest clickable view holding this text (a list row, a menu button). */
    public static View clickable(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, view -> true);
    }

    /** Taps the view with this id in the top-most window that shows one. */
    public void tapShown(int viewId) {
        find(viewId).performClick();
        idle(Duration.ofMillis(500));
    }

    /** Opens the screen the current one started, or returns null when it started none. */
    public Activity next() {
        Intent intent = nextIntent();
        return intent == null ? null : open(intent);
    }

    /** The screen the app starts next, without opening it. */
    public Intent nextIntent() {
        Intent intent = started();
        // ARouter's interceptors decide on a worker thread: give them a moment
        for (int i = 0; intent == null && i < 50; i++) {
            idle(Duration.ofMillis(100));
            intent = started();
        }
        return intent;
    }

    private Intent started() {
        Intent intent = shadowOf(current).getNextStartedActivity();
        // the system's permission dialog is recorded as started too; it is no screen of the app
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(current).getNextStartedActivity();
        }
        if (intent == null) {
            // screens started without an activity at hand (ARouter, ActivityUtils) go through the app
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    /** Logs in as a user does: a guarded screen leads to the login, phone and SMS code typed. */
    public void logIn(String phone) {
        ArouterNavigator.openFeedBack();
        Activity login = next();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((CheckBox) login.findViewById(R.id.agreeCb)).setChecked(true);
        tap(R.id.btn_next);
        Activity code = next();
        tap(R.id.btn_send_sms);
        ((EditText) code.findViewById(R.id.verification_code_input_view)).setText(server.lastSmsCode(phone));
        tap(R.id.btn_login);
    }

    /** From the launcher to the main screen: location allowed, privacy agreed, guide passed. */
    public Activity throughStart() {
        launch();
        allowPermissions();
        tap(dialog(), DialogInterface.BUTTON_POSITIVE);
        next();
        tap(R.id.btn_enter);
        return next();
    }

    public void stop() {
        server.stop();
    }

    /** The texts a user sees in a window: every shown TextView with text, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** A blank PNG picture of this size in the app's cache, as a picker would hand it over. */
    public File imageFile(String name, int width, int height) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Draws a window into target/screens/NAME.png (needs Robolectric's native graphics). */
    public static File picture(View root, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
