/*
 * Shares the message with the promo link by opening Twitter's post screen directly, and opens a
 * download page if that fails.
 */
package com.ixvonix.praiser.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvonix.praiser.R;

public class ShareTwitter {
	public static void send(String msg, Context ctx) {
		try {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			// Naming the exact activity means a missing app makes startActivity throw; any
			// exception falls back to the download link.
			sharingIntent.setClassName("com.twitter.android",
					"com.twitter.android.PostActivity");
			// Unlike the email and Google+ versions, there is no leading newline and only one
			// newline before the link.
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg + '\n'
					+ ctx.getString(R.string.promoLink));
			ctx.startActivity(sharingIntent);
		} catch (Exception e) {
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(Intent.ACTION_VIEW);
			sharingIntent.setData(Uri.parse(ctx
					.getString(R.string.twitterDownload)));
			ctx.startActivity(sharingIntent);
		}
	}
}
