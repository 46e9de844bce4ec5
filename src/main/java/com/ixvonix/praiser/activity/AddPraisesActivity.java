/*
 * Screen where the user types a new praise, which is stored under the selected user mood unless it
 * is empty or already present. It reuses the spinners from AbstractSettingsActivity, and its own
 * apply button stores the praise rather than saving settings.
 */
package com.ixvonix.praiser.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.ixvonix.praiser.R;
import com.ixvonix.praiser.utils.DatabaseHelper;
import com.ixvonix.praiser.utils.TypeFaceSetter;

public class AddPraisesActivity extends AbstractSettingsActivity {

    private DatabaseHelper db;
    private Toast mToast = null;

    private EditText editBox;
    private ScrollView mParent;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        db = DatabaseHelper.getInstance(this);
        setContentView(R.layout.add_praises);
        // Must follow setContentView, since the parent's initializeUI and the lookups below find
        // views by id.
        initializeUI();
    }

    @Override
    public void initializeUI() {

        super.initializeUI();
        editBox = (EditText) findViewById(R.id.editText);
        TypeFaceSetter.getInstance(this).setFontType(editBox);
        mParent = (ScrollView) findViewById(R.id.ScrollViewAddPraise);
        mParent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the scroll area lets it take back scroll gestures that the edit box had
                // claimed.
                mParent.requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        editBox.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the edit box is touched, the ScrollView may not intercept, so drags scroll
                // the text inside the box instead of the page; both listeners return false so
                // normal touch handling continues.
                mParent.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    @Override
    public void applyButtonHandler(View target) {

        String text = editBox.getText().toString();
        // An empty text or a text already in the database shows an error on the edit box and
        // stores nothing.
        if (validatePraiseText(text)) {
            if (!isAlreadyInDatabase(text)) {
                mToast = Toast.makeText(this, R.string.your_praise_was_added_, Toast.LENGTH_SHORT);
                mToast.show();
                SQLiteDatabase database = db.getWritableDatabase();
                // The praise is saved with the user spinner's current mood, then the main screen
                // opens.
                db.addPraise(database, text, userSpinner.getSelectedItem().toString(), 0);
                db.close();
                Intent mIntent = new Intent(this, MessageActivity.class);
                startActivity(mIntent);
            } else {
                editBox.setError(getResources().getString(R.string.praise_present));
            }
        } else {
            editBox.setError(getResources().getString(R.string.please_specify_a_praise_text_));
        }
    }

    @Override
    protected void onPause() {

        // Cancels a pending confirmation so it does not stay on screen after leaving the activity.
        if (mToast != null) {
            mToast.cancel();
        }
        super.onPause();
    }

    protected boolean isAlreadyInDatabase(String text) {
        // Duplicates are found by an exact text lookup, so a copy that differs only in case or
        // spacing counts as new.
        return db.getPraiseByText(text) != null;
    }

    protected boolean validatePraiseText(String text) {
        return text != null && text.length() != 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

}
