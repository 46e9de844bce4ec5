package com.ixvonix.praiser.actionbar;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

/**
 * Base class for the action bar support of {@link ActionBarActivity}. createInstance picks the
 * implementation; the platform action bar (Honeycomb and later) is used on every supported device.
 */
public abstract class ActionBarHelper {
    protected Activity mActivity;

    protected ActionBarHelper(Activity activity) {
        mActivity = activity;
    }

    public static ActionBarHelper createInstance(Activity activity) {
        return new ActionBarHelperHoneycomb(activity);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    /**
     * The platform action bar shows the items itself, so the menu is always displayed.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    protected void onTitleChanged(CharSequence title, int color) {
    }

    /**
     * Returns the inflater the activity uses; the platform one already fills the action bar.
     */
    public MenuInflater getMenuInflater(MenuInflater superMenuInflater) {
        return superMenuInflater;
    }

    public abstract void setRefreshActionItemState(boolean refreshing);
}
