/*
 * Robolectric tests that drive the app's screens through helpers inherited from Screens: each test
 * calls setUp with a user name, opens a screen with an options menu item and then checks its
 * views, the stored praises, toasts or the intents recorded by the shadow application. They cover
 * the ranked praise list, adding a praise, the about screen's outgoing addresses and the tutorial
 * pages. For all eight screens they also cover the menu targets, the up action and where the
 * banner sits. Started intents are read back in order with getNextStartedActivity, one read after
 * each click, so each expected intent lines up with the click that caused it.
 */
package com.ixvonix.praiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ixvonix.praiser.activity.AddPraisesActivity;
import com.ixvonix.praiser.activity.BestPraisesActivity;
import com.ixvonix.praiser.activity.GreetingsActivity;
import com.ixvonix.praiser.activity.InfoActivity;
import com.ixvonix.praiser.activity.MessageActivity;
import com.ixvonix.praiser.activity.PraiseActivity;
import com.ixvonix.praiser.activity.SettingsActivity;
import com.ixvonix.praiser.activity.TutorialActivity;
import com.ixvonix.praiser.utils.DatabaseHelper;
import com.ixvonix.praiser.utils.Praise;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The list, add, about, tutorial screens and the navigation between all screens. */
public class ScreensTest extends Screens {
    @Test
    public void bestPraisesListsTheTwentyBestRatedWithTheirRatings() throws Exception {
        setUp("Ann");
        // The list lives in the activity that menu returns for the top item.
        ListView list = (ListView) menu(R.id.menu_top).findViewById(R.id.ListViewBestPraises);
        ListAdapter rows = list.getAdapter();
        // Exactly twenty rows are expected, so the data prepared by setUp must hold at least
        // twenty praises.
        assertEquals(20, rows.getCount());
        // Starting at Integer.MAX_VALUE lets the first row pass the ordering check. Later ratings
        // must not increase, and ties are allowed because the check is <=.
        int previous = Integer.MAX_VALUE;
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            String text = ((TextView) row.findViewById(R.id.textViewPraise)).getText().toString();
            int rating = Integer.parseInt(((TextView) row.findViewById(R.id.textViewRating)).getText().toString());
            // Each row is checked against the database record found by its praise text, so that
            // text must identify one stored praise.
            assertEquals(DatabaseHelper.getInstance(app).getPraiseByText(text).getRating(), rating);
            assertTrue(rating <= previous);
            previous = rating;
        }
        // The top row is pinned to a rating of 21, which the data prepared by setUp must give the
        // best praise.
        assertEquals(21, Integer.parseInt(((TextView) rows.getView(0, null, list).findViewById(R.id.textViewRating)).getText().toString()));
    }

    @Test
    public void addingAPraiseRejectsEmptyAndStoredTextsAndStoresANewOneWithTheUserMood() throws Exception {
        setUp("Ann");
        Activity add = menu(R.id.menu_add);
        TextView text = (TextView) add.findViewById(R.id.editText);
        // Applying with an empty field leaves the screen open and puts the error on the text
        // field.
        click(R.id.applyButtonSettings);
        assertEquals(app.getString(R.string.please_specify_a_praise_text_), text.getError().toString());
        // This text must already be stored, because applying it is expected to give the duplicate
        // error.
        type(R.id.editText, "You were made for big things.");
        click(R.id.applyButtonSettings);
        assertEquals(app.getString(R.string.praise_present), text.getError().toString());

        ((Spinner) add.findViewById(R.id.spinnerUser)).setSelection(2);
        type(R.id.editText, "You light up every room you walk into.");
        // A successful add is seen as click returning a MessageActivity, together with the
        // confirmation toast.
        assertEquals(MessageActivity.class, click(R.id.applyButtonSettings).getClass());
        assertEquals(app.getString(R.string.your_praise_was_added_), ShadowToast.getTextOfLatestToast());
        Praise added = DatabaseHelper.getInstance(app).getPraiseByText("You light up every room you walk into.");
        assertEquals("Sad", added.getMood());
        // A newly added praise starts with rating 0.
        assertEquals(0, added.getRating());
    }

    @Test
    public void eachAboutControlOpensItsAddress() throws Exception {
        setUp("Ann");
        menu(R.id.menu_about);
        // Each pair holds a clickable view id and the string resource with the address that view
        // must open.
        int[][] links = {{R.id.facebookButton, R.string.facebookLink}, {R.id.twitterButton, R.string.twitterLink},
                {R.id.googleButton, R.string.googleLink}, {R.id.youtubeButton, R.string.youtubeLink},
                {R.id.supportLink, R.string.support}, {R.id.other_appsLink, R.string.otherApps},
                {R.id.rateButton, R.string.rateLink}, {R.id.authorValue, R.string.ixvonix}};
        for (int[] link : links) {
            click(link[0]);
            // One read per click keeps the started intent matched with the control just clicked.
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // Both sides are compared as parsed Uri values.
            assertEquals(Uri.parse(app.getString(link[1])), view.getData());
        }
    }

    @Test
    public void theTutorialShowsItsFivePages() throws Exception {
        setUp("Ann");
        Gallery pages = (Gallery) menu(R.id.menu_tutorial).findViewById(R.id.gallery);
        // Expected drawable resources in page order, one per gallery page.
        int[] images = {R.drawable.tutorial1, R.drawable.tutorial2, R.drawable.tutorial3, R.drawable.tutorial4, R.drawable.tutorial5};
        assertEquals(images.length, pages.getAdapter().getCount());
        for (int i = 0; i < images.length; i++) {
            ImageView page = (ImageView) pages.getAdapter().getView(i, null, pages);
            // getCreatedFromResId tells which resource the adapter loaded for page i.
            assertEquals(images[i], shadowOf(page.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void everyScreenNavigatesEverywhereUpLeadsToMessagesAndShowsTheBanner() throws Exception {
        setUp("Ann");
        Class<?>[] screens = {MessageActivity.class, PraiseActivity.class, SettingsActivity.class, GreetingsActivity.class,
                AddPraisesActivity.class, BestPraisesActivity.class, InfoActivity.class, TutorialActivity.class};
        // items and targets are parallel arrays: items[i] must start targets[i].
        int[] items = {R.id.menu_settings, R.id.menu_top, R.id.menu_add, R.id.menu_about, R.id.menu_tutorial};
        Class<?>[] targets = {SettingsActivity.class, BestPraisesActivity.class, AddPraisesActivity.class,
                InfoActivity.class, TutorialActivity.class};
        for (Class<?> screen : screens) {
            // Each screen is started directly by intent, not through another screen's menu.
            Activity activity = open(new Intent(app, screen));
            assertEquals(screen, activity.getClass());
            for (int i = 0; i < items.length; i++) {
                // The item must be present in this screen's options menu; the message names the
                // screen that lacks it.
                assertNotNull(screen + " menu", shadowOf(activity).getOptionsMenu().findItem(items[i]));
                shadowOf(activity).clickMenuItem(items[i]);
                // Even a screen's own item, such as settings on the settings screen, must start a
                // new activity.
                assertEquals(targets[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            }
            shadowOf(activity).clickMenuItem(android.R.id.home);
            Intent up = shadowOf(app).getNextStartedActivity();
            // Up on the message and praise screens starts nothing, so no intent is recorded.
            if (screen == MessageActivity.class || screen == PraiseActivity.class) {
                assertNull(up);
            } else {
                assertEquals(MessageActivity.class.getName(), up.getComponent().getClassName());
                // The flag is tested by bit mask, so other flags may be set as well.
                assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            }
            ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
            // The banner must be the decor view's last child, drawn above the screen's content.
            View banner = window.getChildAt(window.getChildCount() - 1);
            assertTrue(banner instanceof AdView);
            // Only the vertical gravity bits are compared; for example BOTTOM | CENTER_HORIZONTAL
            // masks to BOTTOM and passes.
            assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        }
    }
}
