package com.ixvonix.praiser.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixvonix.praiser.R;

/**
 * Lists the share targets, each name with its icon on the left.
 */
public class ShareAdapter extends ArrayAdapter<ShareItem> {

	public ShareAdapter(Context context, ShareItem[] items) {
		super(context, R.layout.share_alert_dialog, R.id.title, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		TextView title = (TextView) row.findViewById(R.id.title);
		ShareItem item = getItem(position);
		title.setText(item.getName());
		// The icon's bounds were set by the caller, so it is drawn at that size.
		title.setCompoundDrawables(item.getImg(), null, null, null);
		return row;
	}
}
