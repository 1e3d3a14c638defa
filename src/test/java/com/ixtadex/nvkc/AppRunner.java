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
import android.widget.TextView;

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
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                collectTexts(group.getChildAt(i), texts);
        }
    }

    /**
     * Clicks the shown view with this text, as a user taps it.
     */
    public static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null)
            throw new AssertionError("no \"" + text + "\" on " + screenTexts(activity));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        if (!view.isShown())
            return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null)
                    return found;
            }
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
