package com.ixvonix.praiser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvonix.praiser.utils.PraiseGenerator;
import com.ixvonix.praiser.utils.TypeFaceSetter;
import com.ixvonix.praiser.utils.XMLsHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Runs the app's screens in Robolectric the way Android starts them, one in front at a time. */
public class Screens {
    public ActivityController<? extends Activity> current;

    /**
     * The app's singletons outlive a Robolectric test; each test starts them afresh. Frames are
     * drawn only as the clock moves, since the message screen's clip pulses without end.
     */
    public static void reset() throws Exception {
        ShadowChoreographer.setPaused(true);
        XMLsHelper.instance = null;
        for (Class<?> c : new Class<?>[] {TypeFaceSetter.class, PraiseGenerator.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** Resolves the MAIN/LAUNCHER activity from the packed manifest and starts it. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        return open(main.setClassName(app, info.activityInfo.name));
    }

    /** Stops the screen in front, starts the intent's activity and follows each one it starts. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws Exception {
        if (current != null) {
            current.pause().stop();
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup();
        return follow();
    }

    /** Opens the activity that the screen in front started, if any. */
    public Activity follow() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? current.get() : open(next);
    }

    /** The screen's name, the texts of its visible views and the shown dialog's title and message. */
    public static String describe(Activity activity) {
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
