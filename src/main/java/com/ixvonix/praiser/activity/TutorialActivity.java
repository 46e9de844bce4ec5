/*
 * Shows the tutorial as a Gallery of images that the user swipes through. An anonymous adapter
 * serves each image by its position in the pages array. The options menu is inflated from its own
 * resource before the base activity handles it.
 */
package com.ixvonix.praiser.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ixvonix.praiser.R;
import com.ixvonix.praiser.actionbar.ActionBarActivity;

/**
 * Shows the tutorial pages in a gallery that the user swipes through.
 */
public class TutorialActivity extends ActionBarActivity {

    /**
     * The gallery shows the images in this order. getCount reads this array's length, so adding or
     * removing a drawable here needs no other change.
     */
    private int[] pages = { R.drawable.tutorial1, R.drawable.tutorial2, R.drawable.tutorial3,
            R.drawable.tutorial4, R.drawable.tutorial5 };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial);
        Gallery gallery = (Gallery) findViewById(R.id.gallery);
        gallery.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Object getItem(int position) {
                return pages[position];
            }

            @Override
            public long getItemId(int position) {
                // The array never changes, so each position serves as a stable id.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The gallery passes back views this adapter made earlier. Reusing one avoids
                // building a new ImageView on every swipe, and the cast holds because getView only
                // ever returns ImageViews.
                ImageView page = convertView == null ? new ImageView(TutorialActivity.this) : (ImageView) convertView;
                page.setImageResource(pages[position]);
                return page;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items are inflated first, so the base class's result decides whether a menu that
        // already holds them is shown.
        getMenuInflater().inflate(R.menu.menu_tutorial, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
