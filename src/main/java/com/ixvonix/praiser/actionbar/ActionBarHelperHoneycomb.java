/*
 * Action bar helper that returns the activity itself as its themed context and ignores refresh
 * state.
 */
package com.ixvonix.praiser.actionbar;

import android.app.Activity;
import android.content.Context;

public class ActionBarHelperHoneycomb extends ActionBarHelper {
    protected ActionBarHelperHoneycomb(Activity activity) {
        super(activity);
    }

    protected Context getActionBarThemedContext() {
        return mActivity;
    }

    /**
     * Intentionally empty, so calls to change the refresh indicator have no effect.
     */
    @Override
    public void setRefreshActionItemState(boolean refreshing) {
    }
}
