/*
 * Robolectric tests of the share dialog on the praise screen. praiseScreen shakes the device,
 * waits and keeps the shown praise in quotes as the prefix that shared texts must start with.
 * share opens the dialog from the menu, picks one of its five options and returns the next started
 * intent. install, handler and onlyInstalledAppsHandleIntents shape the shadow package manager so
 * a test decides whether the target app, a browser or no handler exists. That choice decides
 * between using the app, opening its download address and showing a toast.
 */
package com.ixvonix.praiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends Screens {
    /**
     * Quoted praise text set by praiseScreen and used as the expected start of shared texts.
     */
    private String praise;

    private void praiseScreen() throws Exception {
        setUp("Ann");
        shake();
        // idle(1000) runs before the text is read so that the praise shown after the shake is in
        // place.
        idle(1000);
        // For example, a praise X becomes "X" with the double quotes included.
        praise = "\"" + text(R.id.praiseTextView) + "\"";
    }

    /** Chooses a share option from the dialog that the share item opens. */
    private Intent share(int option) throws Exception {
        menu(R.id.menu_share_button);
        shadowOf(dialog()).clickOnItem(option);
        // follow runs after the option is chosen and before the started intent is read.
        follow();
        return shadowOf(app).getNextStartedActivity();
    }

    private void install(String packageName) {
        // Registers only a package, with no activities, which is enough for the check made when
        // the first option is chosen.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Installs an activity that handles what the filter matches. */
    private ComponentName handler(String packageName, String className, IntentFilter filter) {
        ComponentName activity = new ComponentName(packageName, className);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
        return activity;
    }

    /** Only installed apps handle intents; a browser opens web addresses. */
    private void onlyInstalledAppsHandleIntents() {
        // With activity checking on, a started intent must resolve to a registered activity, so
        // the tests can tell whether a handler exists.
        shadowOf(app).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // Registers a handler for https web addresses, so the download addresses still open.
        handler("org.example.browser", "Browser", web);
    }

    @Test
    public void theDialogListsTheFiveOptionsWithIconsAndCancellingRestartsShakesAndTaps() throws Exception {
        praiseScreen();
        menu(R.id.menu_share_button);
        // While the dialog is open, no sensor listener is registered, so shakes are ignored.
        assertTrue(shadowOf(sensors()).getListeners().isEmpty());
        assertEquals(app.getString(R.string.alertDialogTitle), shadowOf(dialog()).getTitle());
        ListAdapter items = dialog().getListView().getAdapter();
        String[] options = app.getResources().getStringArray(R.array.share_options);
        assertEquals(5, items.getCount());
        for (int i = 0; i < 5; i++) {
            TextView row = (TextView) items.getView(i, null, dialog().getListView());
            // Each row is the option text with two leading spaces and a drawable on its left side
            // (index 0).
            assertEquals("  " + options[i], row.getText().toString());
            assertNotNull(row.getCompoundDrawables()[0]);
        }
        // The dialog stays open past the gap between praises.
        idle(3000);
        // The negative button dismisses the dialog without sharing.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        follow();
        // Cancelling registers exactly one sensor listener again, makes the praise clickable and
        // shows the shake hint.
        assertEquals(1, shadowOf(sensors()).getListeners().size());
        assertTrue(front().findViewById(R.id.praiseTextView).isClickable());
        assertEquals(app.getString(R.string.shake_for_another_praise_), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookSignsInAndPostsWhenInstalledAndOtherwiseOpensItsDownload() throws Exception {
        praiseScreen();
        // Without the app package, the first option opens its download address.
        Intent download = share(0);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse(app.getString(R.string.facebookDownload)), download.getData());

        install("com.facebook.katana");
        // The executor override runs async tasks inline, so sign-in and posting finish before the
        // toast is checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        share(0);
        assertEquals(app.getString(R.string.facebookSuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twitterAndGooglePlusUseTheirAppOrElseTheirDownloadAddress() throws Exception {
        praiseScreen();
        onlyInstalledAppsHandleIntents();
        // With no app handling ACTION_SEND, options 1 and 2 fall back to their download addresses,
        // which the browser handler resolves.
        assertEquals(Uri.parse(app.getString(R.string.twitterDownload)), share(1).getData());
        assertEquals(Uri.parse(app.getString(R.string.googleDownload)), share(2).getData());

        // Registers an ACTION_SEND activity under the package that option 1 looks for. The share
        // intent must then name that component and carry the praise.
        ComponentName twitter = handler("com.twitter.android", "com.twitter.android.PostActivity", new IntentFilter(Intent.ACTION_SEND));
        Intent tweet = share(1);
        assertEquals(twitter, tweet.getComponent());
        assertTrue(tweet.getStringExtra(Intent.EXTRA_TEXT).startsWith(praise));
    }

    @Test
    public void smsAndEmailCarryThePraiseAndEmailWithoutAClientAsksToInstallOne() throws Exception {
        praiseScreen();
        Intent sms = share(3);
        // The SMS intent carries the praise at the start of its "sms_body" extra.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").startsWith(praise));
        Intent email = share(4);
        assertEquals("message/rfc822", email.getType());
        // The exact email body is a newline, the quoted praise, three newlines and the promo link.
        assertEquals("\n" + praise + "\n\n\n" + app.getString(R.string.promoLink), email.getStringExtra(Intent.EXTRA_TEXT));

        onlyInstalledAppsHandleIntents();
        // With checking on and no activity for message/rfc822, the email option shows the install
        // toast instead.
        share(4);
        assertEquals(app.getString(R.string.shareClientInstall), ShadowToast.getTextOfLatestToast());
    }
}
