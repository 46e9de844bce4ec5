/*
 * Adapts a list of character sequences for a spinner and gives its rows a custom font. The
 * constructors pass straight to ArrayAdapter. getView and getDropDownView let the superclass build
 * or fill each row, then set the font only when no recycled view was passed in. A recycled row
 * came from an earlier call and already has the font.
 */
package com.ixvonix.praiser.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixvonix.praiser.R;

import java.util.List;

public class MoodArrayAdapter extends ArrayAdapter<CharSequence> {

    public MoodArrayAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    public MoodArrayAdapter(Context context, int textViewResourceId, CharSequence[] objects) {
        super(context, textViewResourceId, objects);
    }

    public MoodArrayAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public MoodArrayAdapter(Context context, int resource, int textViewResourceId, List<CharSequence> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public MoodArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public MoodArrayAdapter(Context context, int textViewResourceId, List<CharSequence> objects) {
        super(context, textViewResourceId, objects);
    }


    /**
     * Applies the custom type face to newly created spinner rows
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;

        if (convertView != null) {
            row = super.getView(position, convertView, parent);
        } else {
            row = super.getView(position, convertView, parent);

            // findViewById returns null when the row layout has no view with this id. In that case
            // the row keeps its default font instead of failing.
            TextView text = (TextView) row.findViewById(R.id.text_spinner_row);

            if (text != null) {
                TypeFaceSetter.getInstance(getContext()).setFontType(text);
            }
        }

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row;

        if (convertView != null) {
            row = super.getDropDownView(position, convertView, parent);
        } else {
            row = super.getDropDownView(position, convertView, parent);

            // Drop-down rows are looked up by a different id than closed-spinner rows. The
            // drop-down layout must use text_dropdown_spinner_row for its font to change.
            TextView text = (TextView) row.findViewById(R.id.text_dropdown_spinner_row);

            if (text != null) {
                TypeFaceSetter.getInstance(getContext()).setFontType(text);
            }
        }

        return row;
    }
}
