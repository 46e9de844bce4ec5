/*
 * Posts a message, with link and picture, to the user's Facebook feed. share stores the message,
 * then either posts it right away or first runs authorize, whose listener posts the stored message
 * once login completes. The post runs in an AsyncTask, and its success or error string is shown as
 * a toast on completion.
 */
package com.ixvonix.praiser.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.ixvonix.praiser.R;

public class ShareFacebook {
	/**
	 * Requested during authorize so the feed post is permitted.
	 */
	private static final String[] PERMISSIONS = new String[] { "publish_stream" };
	private Facebook facebook;
	private Context ctx;
	/**
	 * Kept so LoginDialogListener can post it after the asynchronous login finishes.
	 */
	private String messageToPost;

	/**
	 * ctx must be an Activity, because the login path casts it for authorize.
	 */
	public ShareFacebook(Context ctx, Facebook facebook) {
		this.ctx = ctx;
		this.facebook = facebook;
	}

	public void share(final String messageToPost) {
		this.messageToPost = messageToPost;
		boolean isSessionValid = facebook.isSessionValid();
		if (!isSessionValid) {
			loginAndPostToWall();
		} else {
			postToWall(messageToPost);
		}
	}

	/*
	 * Login into Facebook and post message to wall
	 */
	private void loginAndPostToWall() {
		// Login
		facebook.authorize((Activity) ctx, PERMISSIONS, new LoginDialogListener());
	}
	
	/*
	 * Post message to wall
	 */
	private void postToWall(String message) {
		// Post message
		FacebookPoster fp = new FacebookPoster();
		// Only the first argument is read as the message; the two nulls fill unused varargs slots.
		fp.execute(message, null, null);
	}

	/*
	 * Class for Facebook API call
	 */
	private class FacebookPoster extends AsyncTask<String, Object, Object> {

		/*
		 * Post to the user's FB wall
		 */
		@Override
		protected Object doInBackground(String... message) {
			Bundle parameters = new Bundle();
			parameters.putString("message", message[0]);
			parameters.putString("link", ctx.getString(R.string.rateLink));
			parameters.putString("picture", ctx.getString(R.string.linkIconPicture));
			try {
				// The result is not used; an exception here skips the post and leads to the error
				// string.
				facebook.request("me");
				String response = facebook.request("me/feed", parameters, "POST");
				// Counts as success only for a non-null response that is neither empty nor
				// "false".
				if (response != null && !response.equals("") && !response.equals("false")) {
					return ctx.getString(R.string.facebookSuccess);
				}
			} catch (Exception e) {
				Log.d("ShareOnFacebook", e.toString());
			}
			// Reached on a failed response or any exception.
			return ctx.getString(R.string.facebookError);
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// onPostExecute runs on the UI thread, so the toast can be shown here.
			showToast(result);
		}
	}

	/*
	 * Handle FB login
	 */
	private final class LoginDialogListener implements
			com.facebook.android.Facebook.DialogListener {
		public void onComplete(Bundle values) {
			// only post to the user's wall when login complete
			if (messageToPost != null) {
				postToWall(messageToPost);
			}
		}

		public void onFacebookError(FacebookError error) {
			showToast(ctx.getString(R.string.facebookError));
		}

		public void onError(DialogError error) {
			showToast(ctx.getString(R.string.facebookError));
		}

		/**
		 * A cancelled login shows nothing and posts nothing.
		 */
		public void onCancel() {
		}
	}

	/*
	 * Show a toast
	 */
	private void showToast(Object message) {
		Toast.makeText(ctx, message.toString(), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Opens the download address from resources in a viewing app.
	 */
	public void downloadFB(){
		Intent sharingIntent = new Intent();
		sharingIntent.setAction(Intent.ACTION_VIEW);
		sharingIntent.setData(Uri.parse(ctx.getString(R.string.facebookDownload)));
		ctx.startActivity(sharingIntent);
	}
}
