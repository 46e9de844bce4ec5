/*
 * Shares the message with the promo link directly to the Google+ app, and opens its download page
 * when that app can't be found.
 */
package com.ixvonix.praiser.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvonix.praiser.R;

public class ShareGooglePlus {
	public static void send(String msg, Context ctx) {
		try {

			Intent appIntent = new Intent(Intent.ACTION_SEND);
			appIntent.setType("text/plain");
			appIntent.putExtra(android.content.Intent.EXTRA_TEXT, '\n' + msg
					+ '\n' + '\n' + '\n' + ctx.getString(R.string.promoLink));
			// Pinning the package makes startActivity throw ActivityNotFoundException when the app
			// is absent, which triggers the fallback; other exceptions are not caught.
			appIntent.setPackage("com.google.android.apps.plus");
			ctx.startActivity(appIntent);

		} catch (ActivityNotFoundException e) {
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(Intent.ACTION_VIEW);
			sharingIntent.setData(Uri.parse(ctx
					.getString(R.string.googleDownload)));
			ctx.startActivity(sharingIntent);
		}
	}
}
