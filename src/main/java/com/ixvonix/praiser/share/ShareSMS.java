package com.ixvonix.praiser.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ixvonix.praiser.R;

public class ShareSMS {
	public static void send(String msg, Context ctx) {
		try {
			// smsto: opens a messaging app with the praise as the message body.
			Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			smsIntent.putExtra("sms_body", msg + '\n' + ctx.getString(R.string.promoLink));
			ctx.startActivity(smsIntent);
		} catch (Exception e) {
			Toast.makeText(ctx, R.string.shareClientInstall, Toast.LENGTH_LONG).show();
		}
	}
}
