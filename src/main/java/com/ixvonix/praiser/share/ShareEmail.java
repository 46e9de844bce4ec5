/*
 * Sends the message, followed by the promo link, through an ACTION_SEND email intent, and shows a
 * toast if starting it throws.
 */
package com.ixvonix.praiser.share;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixvonix.praiser.R;

public class ShareEmail {
	public static void send(String msg, Context ctx) {
		try {

			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			// The message/rfc822 type limits the chooser to apps that handle email.
			emailIntent.setType("message/rfc822");
			// Layout is a newline, the message, three newlines, then the promo link.
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, '\n' + msg + '\n' + '\n' + '\n'
					+ ctx.getString(R.string.promoLink));
			ctx.startActivity(emailIntent);

		} catch (Exception e) {
			// Any exception, such as no matching activity, gives a toast instead of a crash.
			Toast.makeText(ctx, R.string.shareClientInstall, Toast.LENGTH_LONG).show();
		}
	}
}
