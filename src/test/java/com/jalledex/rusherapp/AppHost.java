package com.jalledex.rusherapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.jalledex.rusherapp.database.DatabaseWrapper;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;

import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Plays the Android host for runs and tests under Robolectric: starts the launcher activity as the
 * launcher does, starts each activity that the app asks for, advances the main looper's clock,
 * and reads what a screen shows.
 */
public final class AppHost {
    private AppHost() {
    }

    /**
     * Forgets the process-wide singletons of the previous test's app process (the database helper
     * and the base URL rewrite), as a new process would start without them.
     */
    public static void newProcess() throws ReflectiveOperationException {
        for (Class<?> type : new Class<?>[]{DatabaseWrapper.class, BaseUrlInterceptor.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The file provider keeps the file roots of the process that first asked for them.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The previous process's background timers end with it.
        Schedulers.shutdown();
        Schedulers.start();
        // On a device Retrofit hands each reply to the main thread; it decides so once, by the VM's
        // name, so the host names the VM as a device's while Retrofit looks.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        rxOnLooperClock();
    }

    /**
     * Runs the main looper until the condition holds, giving the network threads time to answer;
     * fails after ten seconds.
     */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("Timed out waiting for " + what);
    }

    /**
     * Points the app at a server as a driver does: five taps on the sign-in logo open developer
     * settings, where the server is added and selected.
     */
    public static void useServer(Activity signIn, String url) throws ClassNotFoundException {
        for (int i = 0; i < 5; i++) {
            click(signIn, R.id.ctv_Rusherlogo);
        }
        Activity settings = followNext(signIn);
        click(settings, R.id.rlt_base_url);
        clickServerRow(settings, "Add");
        ((TextView) settings.findViewById(R.id.edt_server)).setText(url);
        click(settings, R.id.btn_save_server);
        clickServerRow(settings, url);
        click(settings, R.id.btn_save);
        settings.finish();
    }

    /** Clicks the row of developer settings' server list that shows this text. */
    public static void clickServerRow(Activity settings, String text) {
        ViewGroup rows = settings.findViewById(R.id.llt_server);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(R.id.tv_server)).getText().toString())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No server row " + text);
    }

    /** The Google account id that belongs to the backend seed's driver. */
    public static final String DRIVER_GOOGLE_ID = "108234567890123456789";

    /**
     * Starts the app as a new driver does, against the backend stand-in (which the caller has
     * started): the launcher's splash, developer settings pointed at the backend, Google sign-in
     * with the seed driver's account. Returns the main screen that sign-in opens.
     */
    public static Activity signInToMain() throws Exception {
        return followNext(signIn());
    }

    /** Runs the sign-in of signInToMain up to the main screen's start; returns the sign-in screen. */
    private static Activity signIn() throws Exception {
        Activity splash = launch();
        advance(3000);
        Activity signIn = followNext(splash);
        useServer(signIn, "https://127.0.0.1/api/");
        click(signIn, R.id.sign_in_button);
        Intent request = shadowOf(signIn).getNextStartedActivityForResult().intent;
        shadowOf(signIn).getNextStartedActivity();
        shadowOf(signIn).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, DRIVER_GOOGLE_ID)
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "google-id-token"));
        waitUntil("main screen", () -> shadowOf(signIn).peekNextStartedActivity() != null);
        return signIn;
    }

    /** Clicks the view with this id on the activity's screen. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Resolves the manifest's MAIN/LAUNCHER activity and starts it, as the launcher does. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        main.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        return start(main);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Lets the main looper's clock run, so timers and delayed posts fire. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the app last asked the host for, or returns null if none. */
    public static Activity followNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next == null ? null : start(next);
    }

    /** The texts of the visible text views on the activity's screen, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePicture(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Signs the seed driver in as signInToMain does, but leaves the main screen that sign-in asks
     * for unstarted, for runs of the parts that the main screen starts (its services).
     */
    public static void signInWithoutMain() throws Exception {
        shadowOf(signIn()).getNextStartedActivity();
    }

    /**
     * Lets RxJava's timers keep the main looper's time, as they keep the device's time on a
     * device: Rx reads the wall clock, which Robolectric doesn't move, so the host hands Rx a
     * computation and main-thread scheduler on the main looper whose clock is the looper's.
     */
    private static void rxOnLooperClock() {
        Scheduler looper = new Scheduler() {
            @Override
            public long now(TimeUnit unit) {
                return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
            }

            @Override
            public Worker createWorker() {
                Worker main = AndroidSchedulers.from(Looper.getMainLooper()).createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return main.schedule(run, delay, unit);
                    }

                    @Override
                    public long now(TimeUnit unit) {
                        return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public void dispose() {
                        main.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return main.isDisposed();
                    }
                };
            }
        };
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> looper);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> looper);
    }

    /**
     * Pulls down the pull-to-refresh layout with this id from its top as a finger does (down,
     * moves over half the screen, up), then lets its spinner animation end so it tells its
     * listener.
     */
    public static void pullToRefresh(Activity activity, int id) {
        View layout = activity.findViewById(id);
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        float x = at[0] + layout.getWidth() / 2f;
        float top = at[1] + 10;
        float distance = layout.getResources().getDisplayMetrics().heightPixels / 2f;
        long down = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, top, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    x, top + distance * step / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, top + distance, 0));
        advance(1000);
        // Robolectric runs the spinner's animation to its end but does not call the view's
        // onAnimationEnd, which the layout waits for before it tells its listener; the host calls it.
        for (int i = 0; i < ((ViewGroup) layout).getChildCount(); i++) {
            View child = ((ViewGroup) layout).getChildAt(i);
            if (child.getClass().getSimpleName().equals("CircleImageView")) {
                try {
                    Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(child);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the main screen's Account tab and, once its rows show, taps the row with this id as a
     * driver does (a second after the last tap, with the screens that the main screen asked for
     * before dealt with). Returns the screen that the row starts, or null.
     */
    public static Activity openAccountRow(Activity main, int rowId) throws Exception {
        click(main, R.id.tab_profile);
        waitUntil("account tab", () -> main.findViewById(R.id.rlt_allLayouts) != null
                && main.findViewById(R.id.rlt_allLayouts).isShown());
        return tapToOpen(main, rowId);
    }

    /**
     * Taps the view with this id a second after the last tap (the app ignores quicker ones) and
     * returns the start that the tap asked the host for, or null. The host keeps one list of starts
     * for the whole app and hands out the latest first, so the starts asked for before the tap are
     * dropped, and the tap's is taken before the looper runs the replies that came in meanwhile.
     */
    public static Intent tap(Activity from, int id) {
        advance(1000);
        while (shadowOf(from).getNextStartedActivity() != null) {
            // asked for before the tap
        }
        from.findViewById(id).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** Taps as tap does and starts the screen that the tap asked for; returns it, or null. */
    public static Activity tapToOpen(Activity from, int id) throws ClassNotFoundException {
        Intent started = tap(from, id);
        return started == null ? null : start(started);
    }
}
