package com.ixvonix.praiser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvonix.praiser.activity.MessageActivity;
import com.ixvonix.praiser.utils.DatabaseHelper;
import com.ixvonix.praiser.utils.PraiseGenerator;
import com.ixvonix.praiser.utils.RandomGenerator;
import com.ixvonix.praiser.utils.ReadXMLFile;
import com.ixvonix.praiser.utils.TypeFaceSetter;
import com.ixvonix.praiser.utils.XMLsHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystem;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

/**
 * Runs the app's screens in Robolectric the way Android does: one task, the screen in front on top
 * of the stack, each started activity opened in turn and the one below back when the front one
 * finishes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /**
     * The app's singletons outlive a Robolectric test; each test starts them afresh. Frames are
     * drawn only as the clock moves, since the message screen's clip pulses without end. The
     * device has an accelerometer.
     */
    @Before
    public void reset() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The app reads Robolectric's clock through System.currentTimeMillis and the real one
        // through Calendar: both start together.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        XMLsHelper.instance = null;
        for (Class<?> c : new Class<?>[] {TypeFaceSetter.class, PraiseGenerator.class, RandomGenerator.class,
                DatabaseHelper.class, ReadXMLFile.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    protected XMLsHelper prefs() {
        return XMLsHelper.getInstance(app);
    }

    protected static long now() {
        return ShadowSystem.currentTimeMillis();
    }

    protected Activity front() {
        return stack.peek().get();
    }

    /** Resolves the MAIN/LAUNCHER activity from the packed manifest and starts it. */
    protected Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        return open(main.setClassName(app, info.activityInfo.name));
    }

    /** Stops the screen in front, starts the intent's activity and follows what it starts. */
    @SuppressWarnings("unchecked")
    protected Activity open(Intent intent) throws Exception {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(type, intent).setup());
        return follow();
    }

    /**
     * Opens the app's activity that was started, or returns to the one below a finished screen.
     * Other apps' intents stay for the test to read.
     */
    protected Activity follow() throws Exception {
        // A click reaches its listener through the main looper a moment later.
        idle(50);
        Intent next = shadowOf(app).peekNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
            return open(shadowOf(app).getNextStartedActivity());
        }
        if (front().isFinishing() && stack.size() > 1) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
            return follow();
        }
        return front();
    }

    protected Activity back() throws Exception {
        front().onBackPressed();
        return follow();
    }

    protected Activity click(int id) throws Exception {
        front().findViewById(id).performClick();
        return follow();
    }

    protected Activity clickText(String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        front().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return follow();
    }

    protected Activity menu(int id) throws Exception {
        shadowOf(front()).clickMenuItem(id);
        return follow();
    }

    /**
     * Lets the clock run. Robolectric draws no frames, so each step plays the views' animations
     * as a frame would.
     */
    protected void idle(long millis) {
        for (long left = millis; left > 0; left -= 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(left, 50)));
            if (!stack.isEmpty()) {
                animate(front().getWindow().getDecorView());
            }
        }
    }

    private static void animate(View view) {
        Animation animation = view.getAnimation();
        if (animation != null && !animation.hasEnded()) {
            if (!animation.isInitialized()) {
                animation.initialize(view.getWidth(), view.getHeight(), view.getWidth(), view.getHeight());
            }
            animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                animate(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    protected SensorManager sensors() {
        return (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    }

    /** Three strong accelerometer readings in a row, as a shaken phone sends them. */
    protected Activity shake() throws Exception {
        Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (float x : new float[] {15, -15, 15}) {
            shadowOf(sensors()).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 0}).build());
        }
        return follow();
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected Activity press(int button) throws Exception {
        dialog().getButton(button).performClick();
        return follow();
    }

    protected void type(int id, String text) {
        ((EditText) front().findViewById(id)).setText(text);
    }

    protected String text(int id) {
        return ((TextView) front().findViewById(id)).getText().toString();
    }

    /** A fresh install set up by the user: licence accepted, name typed, Apply pressed. */
    protected Activity setUp(String name) throws Exception {
        launch();
        press(AlertDialog.BUTTON_POSITIVE);
        type(R.id.editText, name);
        Activity message = click(R.id.applyButtonSettings);
        assertEquals(MessageActivity.class, message.getClass());
        return message;
    }

    /** The screen's name, the texts of its visible views and the shown dialog's title and message. */
    protected static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            out.append("\n[dialog] ").append(shadowOf((AlertDialog) dialog).getTitle())
                    .append("\n[dialog] ").append(shadowOf((AlertDialog) dialog).getMessage());
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
