package com.ixtadex.nvkc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixtadex.nvkc.activities.NavigationActivity;
import com.ixtadex.nvkc.activities.SplashActivity;
import com.ixtadex.nvkc.controllers.SharedPreferencesController;
import com.ixtadex.nvkc.main.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Runs the app under Robolectric the way a user's device would: it runs the main looper while the
 * app's background work goes on, and starts each activity the app starts.
 */
public final class AppRunner {
    private AppRunner() {}

    /**
     * Starts activityClass and follows every activity it starts, until the app has been quiet
     * for a while; returns the activity on screen then.
     */
    public static Activity start(Class<? extends Activity> activityClass) {
        return settle(Robolectric.buildActivity(activityClass).setup().get());
    }

    /**
     * Runs the app from current until no new activity has started for two seconds.
     */
    public static Activity settle(Activity current) {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 60_000;
        while (System.currentTimeMillis() - quietSince < 2_000 && System.currentTimeMillis() < deadline) {
            Activity next = startNext();
            if (next != null) {
                current = next;
                quietSince = System.currentTimeMillis();
            }
        }
        return current;
    }

    /**
     * Runs the app until condition holds (or fails after 30 seconds), following the activities
     * it starts; returns the activity on screen then.
     */
    public static Activity runUntil(Activity current, BooleanSupplier condition) {
        return run(current, shown -> condition.getAsBoolean());
    }

    /**
     * Runs the app until an activity of activityClass is on screen.
     */
    public static <T extends Activity> T runUntilShown(Activity current, Class<T> activityClass) {
        return activityClass.cast(run(current, activityClass::isInstance));
    }

    private static Activity run(Activity current, Predicate<Activity> done) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.test(current)) {
            if (System.currentTimeMillis() > deadline)
                throw new AssertionError("the app did not get there in time; on screen: " + screenTexts(current));
            Activity next = startNext();
            if (next != null)
                current = next;
        }
        return current;
    }

    /**
     * Runs the main looper once, then starts the next activity the app asked for, if any.
     */
    private static Activity startNext() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            sleep(20);
            return null;
        }
        try {
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(next, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The texts shown on the activity's screen, in the order of its views.
     */
    public static List<String> screenTexts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * The texts of the visible text views in view's tree.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /**
     * Logs the user with this e-mail address in at group, as the login screens leave it.
     */
    public static void logIn(String email, String group) {
        SharedPreferencesController.setLoggedin(email);
        SharedPreferencesController.setLocatie(group);
        SharedPreferencesController.setDisclaimerAccepted(true);
    }

    /**
     * Starts the app as this logged-in user, lets it sync from the server and returns its home
     * screen.
     */
    public static NavigationActivity home(String email, String group) {
        logIn(email, group);
        return (NavigationActivity) start(SplashActivity.class);
    }

    /**
     * The fragment shown in the home screen's content.
     */
    public static Fragment shown(NavigationActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Taps the tab with this menu id in the home screen's bottom navigation.
     */
    public static void selectTab(NavigationActivity home, int tab) {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the app until the list with this id on the home screen is filled; returns it.
     */
    public static ListView filledList(NavigationActivity home, int id) {
        runUntil(home, () -> home.findViewById(id) instanceof ListView && ((ListView) home.findViewById(id)).getAdapter() != null);
        return home.findViewById(id);
    }

    /**
     * The texts of each row of list, as its adapter shows them.
     */
    public static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            texts.addAll(texts(list.getAdapter().getView(i, null, list)));
        return texts;
    }

    /**
     * Taps the row of list that shows this text.
     */
    public static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + rowTexts(list));
    }

    /**
     * Taps the view with this text on the activity's screen, as a user does.
     */
    public static void clickText(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taps the view with this text in root's tree: the text itself, or what holds it and takes
     * the tap.
     */
    public static void click(View root, String text) {
        View view = findText(root, text);
        if (view == null)
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View)
            view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Shakes the device: the accelerometer reports three times gravity.
     */
    public static void shake() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 30f, 0f}).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a PNG picture of the activity's screen (needs GraphicsMode NATIVE).
     */
    public static void writeScreenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
