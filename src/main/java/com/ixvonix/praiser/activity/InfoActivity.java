/*
 * About screen whose button handlers each open a link from string resources in whatever app
 * handles viewing it. Each handler takes a View so it can serve as a click callback from the
 * layout.
 */
package com.ixvonix.praiser.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.ixvonix.praiser.R;
import com.ixvonix.praiser.actionbar.ActionBarActivity;

public class InfoActivity extends ActionBarActivity {

    private static final String TAG = "praise";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_about, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * An overload taking a String, separate from Activity.setIntent(Intent); it starts an
     * ACTION_VIEW activity at once, and startActivity throws ActivityNotFoundException if no app
     * can open the URI.
     */
    public void setIntent(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void facebookOnClickHandler(View target) {
        setIntent(getResources().getString(R.string.facebookLink));
    }

    public void twitterOnClickHandler(View target) {
        setIntent(getResources().getString(R.string.twitterLink));
    }

    public void googleOnClickHandler(View target) {
        setIntent(getResources().getString(R.string.googleLink));
    }

    public void youtubeOnClickHandler(View target) {
        setIntent(getResources().getString(R.string.youtubeLink));
    }

    public void supportLinkHandler(View target) {
        setIntent(getResources().getString(R.string.support));
    }

    public void otherAppsHandler(View target) {
        setIntent(getResources().getString(R.string.otherApps));
    }

    public void rateButtonHandler(View target) {
        setIntent(getResources().getString(R.string.rateLink));
    }

    public void authorLinkHandler(View target) {
        setIntent(getResources().getString(R.string.ixvonix));
    }
}
