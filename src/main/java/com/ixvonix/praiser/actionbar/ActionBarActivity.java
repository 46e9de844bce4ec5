/*
 * Base activity for the app's screens, wiring each lifecycle and menu callback through an
 * ActionBarHelper, sending the shared menu items to their screens, and adding a bottom ad banner.
 * The helper is built when the activity is constructed and gets onCreate, onPostCreate, menu
 * creation and title changes right after or before the framework's own handling. onRestart asks
 * ActivityStarter whether the user should be redirected before the activity shows again. The
 * banner is added in onPostCreate, once subclasses have set their content in onCreate.
 */
package com.ixvonix.praiser.actionbar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixvonix.praiser.R;
import com.ixvonix.praiser.activity.ActivityStarter;
import com.ixvonix.praiser.activity.AddPraisesActivity;
import com.ixvonix.praiser.activity.BestPraisesActivity;
import com.ixvonix.praiser.activity.InfoActivity;
import com.ixvonix.praiser.activity.MessageActivity;
import com.ixvonix.praiser.activity.PraiseActivity;
import com.ixvonix.praiser.activity.SettingsActivity;
import com.ixvonix.praiser.activity.TutorialActivity;

/**
 * A subclass of Activity that provides ActionBar support through an
 * {@link ActionBarHelper}, handles the common menu items and shows an ad
 * banner at the bottom of the screen.
 */
public abstract class ActionBarActivity extends Activity {
    /**
     * Created at field initialisation with this activity, so it exists before onCreate and any
     * menu or title callback reaches it.
     */
    final ActionBarHelper mActionBarHelper = ActionBarHelper.createInstance(this);

    /**
     * Returns the {@link ActionBarHelper} instance associated with this
     * activity.
     */
    protected ActionBarHelper getActionBarHelper() {
        return mActionBarHelper;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // The helper receives the framework inflater and decides which inflater subclasses
        // actually use when they inflate their menus.
        return mActionBarHelper.getMenuInflater(super.getMenuInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBarHelper.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        // Runs before the restart continues, so a new day or missing settings can open
        // GreetingsActivity or SettingsActivity each time the user comes back.
        ActivityStarter.getInstance().checkTimeOfUsage(this);
        super.onRestart();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mActionBarHelper.onPostCreate(savedInstanceState);
        // Called after the helper's post-create step, when setContentView in onCreate has already
        // filled the content view that the root is looked up from.
        addAdView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean retValue = false;
        // Results are OR-ed, so the menu is shown if either the helper or the framework reports
        // true.
        retValue |= mActionBarHelper.onCreateOptionsMenu(menu);
        retValue |= super.onCreateOptionsMenu(menu);
        return retValue;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        mActionBarHelper.onTitleChanged(title, color);
        super.onTitleChanged(title, color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent myIntent;
        switch (item.getItemId()) {
        // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The main screens are excluded, so pressing Home there does nothing beyond the
                // framework's default handling.
                if (!(this instanceof MessageActivity) && !(this instanceof PraiseActivity)) {
                    myIntent = new Intent(this, MessageActivity.class);
                    // CLEAR_TOP closes the activities stacked above an existing MessageActivity
                    // instead of piling another copy on top.
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(myIntent);
                }
                break;
            case R.id.menu_settings:
                myIntent = new Intent(this, SettingsActivity.class);
                startActivity(myIntent);
                break;
            case R.id.menu_top:
                myIntent = new Intent(this, BestPraisesActivity.class);
                startActivity(myIntent);
                break;
            case R.id.menu_add:
                myIntent = new Intent(this, AddPraisesActivity.class);
                startActivity(myIntent);
                break;
            case R.id.menu_about:
                myIntent = new Intent(this, InfoActivity.class);
                startActivity(myIntent);
                break;
            case R.id.menu_tutorial:
                myIntent = new Intent(this, TutorialActivity.class);
                startActivity(myIntent);
                break;
        }

        // Every item, handled above or not, is still passed to the framework, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    protected void addAdView() {
        // Find the activity's root view.
        final View rootView = this.findViewById(android.R.id.content).getRootView();
        // If the root is not a ViewGroup, no banner is added and nothing else changes.
        if (rootView instanceof ViewGroup) {
            // Create the adView.
            final AdView adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_publisher_id));
            adView.setAdSize(AdSize.SMART_BANNER);

            // Start loading the ad in the background.
            final AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Add the adView to the view hierarchy.
            ((ViewGroup) rootView).addView(adView);
            // Specify the adView's position in its parent.
            final ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // Wrap-content size with bottom and centre-horizontal gravity pins the banner to the
            // bottom centre, drawn over the content.
            adView.setLayoutParams(params);
        }
    }
}
