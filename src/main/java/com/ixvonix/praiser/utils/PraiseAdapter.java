package com.ixvonix.praiser.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonix.praiser.R;

import java.util.ArrayList;

/**
 * Adapter that shows praises together with their rating.
 *
 */
public class PraiseAdapter extends BaseAdapter {

    // The context of the activity that uses this adapter
    private Context mContext;
    // The data of the praises that this adapter wraps
    private ArrayList<RowData> list;

    /**
     * Construct a new adapter.
     *
     * @param mContext
     */
    public PraiseAdapter(Context mContext, ArrayList<RowData> list) {
        // Call the contructor of the superclass
        super();

        // Initialize the context
        this.mContext = mContext;

        // Initialize the list
        this.list = list;
    }

    /**
     * Returns the count of the items inlcuded in the backing list.
     *
     * @return the list size.
     */
    @Override
    public int getCount() {
        // list must not be null.
        return list.size();
    }

    /**
     * Returns the object placed in the desired position.
     *
     * @param position
     * @return The item in the position
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Returns the id of the desired item, which is its position.
     *
     * @param position
     * @return The position
     */
    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item if the list changes.
        return position;
    }

    /**
     * Returns a view that contains views based on the items in the position specified. For each row
     * of the listview that uses this adapter, initializes the view.
     *
     * @param position    The position in the list that the view object must be placed.
     * @param convertView A view with the same format, if exists, to reuse.
     * @param parent      The view group that will hold the view object in the specified position, in order to be displayed.
     * @return The view that will be placed in the listview.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The object that will be got from the list.
        RowData praise = (RowData) getItem(position);

        // Recycled views are cast to BestPraiseView, which holds as long as this adapter only gets
        // back rows it created itself.
        if (convertView == null) {
            // Construct a new view for the row.
            convertView = new BestPraiseView(praise);
        } else {
            ((BestPraiseView) convertView).setLineTexts(praise);
        }

        return convertView;
    }

    /**
     * Wraps a linear view inflated by XML for the corresponding row of the list. It handles the data of the row.
     */
    public class BestPraiseView extends LinearLayout {

        private TextView praiseText;
        private TextView praiseRating;
        private TextView praiseRatingX;

        /**
         * Construct a new view based on the data of the given list.
         *
         * @param praise The data about the line of the list that will be constructed. Contains the text of the praise,
         *               and the rating.
         */
        public BestPraiseView(RowData praise) {
            // Call the constructor of the superclass.
            super(PraiseAdapter.this.mContext);

            // Initializes the layout parameters to fill the parent.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            // Take the layout and add it to the linear layout that extends.
            addView(LayoutInflater.from(mContext).inflate(R.layout.best_paises_list_item, null), lp);

            // Set the data in the line.
            setLineTexts(praise);
        }

        /**
         * Called for both new and recycled rows; the child views are looked up again and the
         * typeface reapplied on every bind.
         */
        private void setLineTexts(RowData praise) {
            // Set the texts and font types of the TextViews that exist in the view item.
            praiseText = (TextView) findViewById(R.id.textViewPraise);
            praiseText.setText(praise.getPraiseText());
            // Set the font type to the textview.
            TypeFaceSetter.getInstance(mContext).setFontType(praiseText);

            praiseRating = (TextView) findViewById(R.id.textViewRating);
            // rating is a String; passing an int to setText would be taken as a string resource
            // id.
            praiseRating.setText(praise.getRating());
            // Set the font type to the textview.
            TypeFaceSetter.getInstance(mContext).setFontType(praiseRating);

            // This label carries no data but still gets the typeface so the row looks uniform.
            praiseRatingX = (TextView) findViewById(R.id.textViewX);
            // Set the font type to the textview.
            TypeFaceSetter.getInstance(mContext).setFontType(praiseRatingX);
        }
    }
}
