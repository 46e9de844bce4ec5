/*
 * Lists the 20 top praises from the database, loaded once in onCreate and shown through
 * PraiseAdapter.
 */
package com.ixvonix.praiser.activity;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;

import com.ixvonix.praiser.R;
import com.ixvonix.praiser.actionbar.ActionBarActivity;
import com.ixvonix.praiser.utils.DatabaseHelper;
import com.ixvonix.praiser.utils.PraiseAdapter;
import com.ixvonix.praiser.utils.RowData;

import java.util.ArrayList;

public class BestPraisesActivity extends ActionBarActivity {

    private ListView listView;
    private DatabaseHelper db;

    /**
     * Limit passed to getTopPraises, so at most this many rows appear.
     */
    private static final int TOTAL_NUMBER_OF_PRAISES = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.best_paises_list);
        listView = (ListView) findViewById(R.id.ListViewBestPraises);
        db = DatabaseHelper.getInstance(this);
        // Read only at creation, so the list stays as loaded until the activity is created again.
        ArrayList<RowData> list = db.getTopPraises(TOTAL_NUMBER_OF_PRAISES);
        listView.setAdapter(new PraiseAdapter(this, list));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_best, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
