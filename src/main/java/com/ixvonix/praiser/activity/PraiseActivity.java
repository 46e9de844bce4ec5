/*
 * Shows one praise at a time for a series whose length MessageActivity saved. A shake or tap made
 * more than MIN_DURATION_BETWEEN_PRAISES after the last praise appeared fetches a new praise,
 * slides the layout out and back in, and counts it. When the count equals the saved maximum, the
 * next shake saves that count and the exit time and opens MessageActivity. An intent carrying a
 * praise text shows that praise from the database instead. The clip button raises a praise's
 * rating with a background cross-fade. A share dialog offers five targets and pauses shakes while
 * it is open.
 */
package com.ixvonix.praiser.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.Facebook;
import com.ixvonix.praiser.R;
import com.ixvonix.praiser.actionbar.ActionBarActivity;
import com.ixvonix.praiser.share.ShareAdapter;
import com.ixvonix.praiser.share.ShareEmail;
import com.ixvonix.praiser.share.ShareFacebook;
import com.ixvonix.praiser.share.ShareGooglePlus;
import com.ixvonix.praiser.share.ShareItem;
import com.ixvonix.praiser.share.ShareSMS;
import com.ixvonix.praiser.share.ShareTwitter;
import com.ixvonix.praiser.utils.Constants;
import com.ixvonix.praiser.utils.DatabaseHelper;
import com.ixvonix.praiser.utils.Praise;
import com.ixvonix.praiser.utils.PraiseGenerator;
import com.ixvonix.praiser.utils.ShakeEventListener;
import com.ixvonix.praiser.utils.TypeFaceSetter;
import com.ixvonix.praiser.utils.XMLsHelper;

import java.util.List;

public class PraiseActivity extends ActionBarActivity {

	/**
	 * In milliseconds. It is both the minimum gap between praises and the delay of the "shake
	 * again" toast.
	 */
	private static final int MIN_DURATION_BETWEEN_PRAISES = 3000;
	/**
	 * Must not exceed the length of arr_images or of the share_options array, since loadShareItems
	 * indexes both up to this count.
	 */
	private static final int NUMBER_OF_SHARE_OPTIONS = 5;
	private ImageView clipIcon;
	private TextView numberOfClips;
	private TextView textPraise;
	private int maximumNoOfPraises;

	private Animation tAnimIn;
	private Animation tAnimOut;

	private View layout;

	private ImageButton clipPraiser;

	/**
	 * The icon order must match the case numbers 0 to 4 in the share dialog's switch.
	 */
	private int[] arr_images = { R.drawable.facebook_hdpi,
			R.drawable.twitter_hdpi, R.drawable.google_plus_hdpi,
			R.drawable.sms_hdpi, R.drawable.mail_hdpi };
	private TextView numberOfClipsX;

	/**
	 * Taken lazily from textPraise's background. That background must be a TransitionDrawable for
	 * the cast to succeed.
	 */
	private TransitionDrawable mVoteTransition;

	private Praise praise;
	Facebook fb = null;

	/**
	 * Starts at 0, so the first gap check always passes.
	 */
	private long mLastPraiseTime = 0;
	private Toast mToast;

	Handler mHandler = new Handler();

	Runnable mToastRunnable;
	/**
	 * Incremented each time praiseAnimation runs. It is compared with maximumNoOfPraises to end
	 * the series.
	 */
	private int praiseCounter = 0;
	private ShakeEventListener mSensorListener = null;

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		forceToDefaultOrientation(getResources().getConfiguration().hardKeyboardHidden,getResources().getConfiguration().orientation);
		// Read once, so the series length stays fixed for the life of this instance.
		maximumNoOfPraises = XMLsHelper.getInstance(this).getMaximumNoOfPraises();

		// Check if received intent with specific praise
		setContentView(R.layout.praise);
		initializeUI();
		// With no intent or no NOTIFICATION_PRAISE extra, a random praise is fetched and animated.
		if ((getIntent() == null) || ((getIntent() != null) && (getIntent().getStringExtra(Constants.NOTIFICATION_PRAISE) == null))) {
			getPraise();
		} else if (getIntent().getStringExtra(Constants.NOTIFICATION_PRAISE) != null) {
			// Looks the praise up by its exact text. The NOTIFICATION_NAME extra is then applied
			// as its name.
			praise = DatabaseHelper.getInstance(this).getPraiseByText(getIntent().getStringExtra(Constants.NOTIFICATION_PRAISE));

			if (praise != null) {
				if (getIntent().getStringExtra(Constants.NOTIFICATION_PRAISE) != null)
					praise.setName(getIntent().getStringExtra(Constants.NOTIFICATION_NAME));
				// Shown directly, without animation and without incrementing praiseCounter. It
				// still sets mLastPraiseTime.
				showPraiseInformation();
			} else {
				getPraise();
			}
		}

		// ShakeListener initialization
		mSensorListener = new ShakeEventListener(
				(SensorManager) getSystemService(SENSOR_SERVICE));
		mSensorListener.setOnShakeListener(new ShakeEventListener.OnShakeListener() {

			public void onShake() {
				performOnShake();
			}
		});

	}

		private void performOnShake() {
			// With a maximum of 5, praises 1 to 5 bring the counter to 5, and the sixth shake ends
			// the series without any gap check. MessageActivity.onResume compares the saved count
			// with the saved maximum to show the wait.
			if (praiseCounter == maximumNoOfPraises) {
				XMLsHelper.getInstance(this).saveNoOfGeneratedPraises(
						maximumNoOfPraises);
				XMLsHelper.getInstance(this).saveTimeExitPraises(
						System.currentTimeMillis());
				Intent myIntent = new Intent(this, MessageActivity.class);
				startActivity(myIntent);
			} else {
				long now = System.currentTimeMillis();

				// If the last praise appeared at 10,000 and a shake comes at 12,500, the gap of
				// 2,500 is not above 3,000 and the shake is ignored.
				if (now - mLastPraiseTime > MIN_DURATION_BETWEEN_PRAISES) {
					if (mToast != null) {
						mToast.cancel();
					}
					getPraise();
				}
			}
	}

	public void initializeUI() {

		textPraise = (TextView) findViewById(R.id.praiseTextView);
		TypeFaceSetter.getInstance(this).setFontType(textPraise);

		numberOfClips = (TextView) findViewById(R.id.numberOfClips);
		TypeFaceSetter.getInstance(this).setFontType(numberOfClips);

		numberOfClipsX = (TextView) findViewById(R.id.numberOfClipsX);
		TypeFaceSetter.getInstance(this).setFontType(numberOfClipsX);

		layout = findViewById(R.id.praiseLayout);
		clipIcon = (ImageView) findViewById(R.id.clipIcon);
		clipPraiser = (ImageButton) findViewById(R.id.clipPraise);
		clipPraiser.setVisibility(View.VISIBLE);
		

		tAnimIn = AnimationUtils.loadAnimation(this, R.anim.translate_in);
		tAnimIn.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation anim) {
				// The text changes when the slide-in starts, after the slide-out has finished. The
				// old praise leaves before the new one is shown.
				showPraiseInformation();
				// Schedules the toast for when the next shake will first be accepted.
				showShakeAgainToast(MIN_DURATION_BETWEEN_PRAISES);

			}

			@Override
			public void onAnimationRepeat(Animation anim) {
			}

			@Override
			public void onAnimationEnd(Animation anim) {
				clipPraiser.setClickable(true);
				clipPraiser.setVisibility(View.VISIBLE);
			}
		});

		tAnimOut = AnimationUtils.loadAnimation(this, R.anim.translate_out);
		tAnimOut.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation anim) {
				textPraise.setClickable(false);
				clipPraiser.setClickable(false);

			}

			@Override
			public void onAnimationRepeat(Animation anim) {
			}

			@Override
			public void onAnimationEnd(Animation anim) {
				// Resets the clip cross-fade, so a clipped praise's background does not carry over
				// to the next one.
				layout.startAnimation(tAnimIn);
				if (mVoteTransition == null) {
					mVoteTransition = (TransitionDrawable) textPraise
							.getBackground();
					mVoteTransition.setCrossFadeEnabled(true);
				}
				mVoteTransition.resetTransition();
			}
		});

	}

	public void getPraise() {
		praise = PraiseGenerator.getInstance().getPraise(this);
		praiseAnimation();
	}

	private void praiseAnimation() {
		// When a praise is already shown, it slides out first, and the end of that slide-out
		// starts the slide-in. Otherwise the praise slides in directly.
		if (!textPraise.getText().equals("")) {
			layout.startAnimation(tAnimOut);
		} else {
			layout.startAnimation(tAnimIn);
		}
		// Counts the praise when it is requested, before its animation finishes.
		praiseCounter++;
	}

	private void showPraiseInformation() {
		mLastPraiseTime = System.currentTimeMillis();
		textPraise.setText(praise.getPraiseText());
		numberOfClips.setText(Integer.toString(praise.getRating()));
	}

	/**
	 * Builds the toast now and blocks taps on the praise until the posted runnable runs. The
	 * runnable is created once and reads mToast when it runs, so it shows the most recently built
	 * toast.
	 */
	private void showShakeAgainToast(long delayTime) {
		mToast = Toast.makeText(this, R.string.shake_for_another_praise_,
				Toast.LENGTH_LONG);
		textPraise.setClickable(false);
		if (mToastRunnable == null) {
			mToastRunnable = new Runnable() {
				@Override
				public void run() {
					if (mToast != null) {
						mToast.setText(R.string.shake_for_another_praise_);
						mToast.show();
						textPraise.setClickable(true);
					}
				}
			};
		}
		mHandler.postDelayed(mToastRunnable, delayTime);
	}

	public void settingsButtonHandler(View view) {
		Intent myIntent = new Intent(this, SettingsActivity.class);
		startActivity(myIntent);
	}

	public void clipPraiseHandler(View view) {
		// Hides the button until the next slide-in ends. This allows one clip per shown praise.
		clipPraiser.setVisibility(View.INVISIBLE);
		if (mVoteTransition == null) {
			mVoteTransition = (TransitionDrawable) textPraise.getBackground();
			mVoteTransition.setCrossFadeEnabled(true);
		}
		// Cross-fades the praise background over 30 ms, then updates the rating through
		// DatabaseHelper and shows the new value.
		mVoteTransition.startTransition(30);
		DatabaseHelper.getInstance(this).changeRating(praise);
		numberOfClips.setText(String.valueOf(praise.getRating()));
	}

	@Override
	public void onBackPressed() {
		moveTaskToBack(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		mSensorListener.start();
		// Re-applies the saved username to a named praise. The text is refreshed only when setName
		// returns true.
		if (praise.getName() != null) {
			if (praise.setName(XMLsHelper.getInstance(this).getUsername())) {
				textPraise.setText(praise.getPraiseText());
			}
		}
	}

	@Override
	protected void onPause() {
		mSensorListener.stop();
		// Restores tapping and removes the pending toast runnable, so it cannot fire while the
		// activity is paused.
		textPraise.setClickable(true);
		if (mToast != null) {
			mToast.cancel();
		}
		mHandler.removeCallbacks(mToastRunnable);
		super.onPause();
	}

	public void tapPraise(View view) {
		performOnShake();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		forceToDefaultOrientation(newConfig.hardKeyboardHidden,
				newConfig.orientation);
	}

	private void forceToDefaultOrientation(int hardKeyboardHidden,
			int newOrientation) {
		Display display = getWindowManager().getDefaultDisplay();
		int rotation = display.getRotation();

		// If keyboard is open and orientation is landscape, force the
		// orientation to return to portrait
		if (hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO && rotation != Surface.ROTATION_0
				&& newOrientation != Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_share, menu);
		return super.onCreateOptionsMenu(menu);
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The praise text wrapped in double quotes, captured for whichever share target is picked.
		final String msg = "\"" + textPraise.getText().toString() + "\"";
		if (item.getItemId() == R.id.menu_share_button) {
			// Pauses shakes and the pending toast while the dialog is open. The cancel listener
			// resumes both.
			mSensorListener.stop();
			mHandler.removeCallbacks(mToastRunnable);
			ListAdapter adp = new ShareAdapter(this, loadShareItems(NUMBER_OF_SHARE_OPTIONS));
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getResources().getString(R.string.alertDialogTitle));
				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						long delayTime = 0;
						mSensorListener.start();
						long now = System.currentTimeMillis();
						// remaining time until another praise is allowed
						delayTime = now - mLastPraiseTime - MIN_DURATION_BETWEEN_PRAISES;

						if (delayTime < 0)
							delayTime = Math.abs(delayTime);
						else
							delayTime = 0;

						// Posted even when the gap has passed, so the removed toast still shows and
						// makes the praise tappable again.
						if (delayTime >= 0) {
							showShakeAgainToast(delayTime);
						}
					}
				});
				builder.setNegativeButton(getResources().getString(R.string.alertDialogButton), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				// -1 leaves no option preselected.
				builder.setSingleChoiceItems(adp, -1, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {

						switch (item) {
						case 0:
							// Kept in the field so onActivityResult can forward results to
							// authorizeCallback.
							fb = new Facebook(Constants.APP_ID);
							ShareFacebook sf = new ShareFacebook(
									PraiseActivity.this, fb);

							// Shares when the package is installed. Otherwise downloadFB is
							// called.
							if (isCallable("com.facebook.katana"))
								sf.share(msg);
							else
								sf.downloadFB();
							break;
						case 1:
							ShareTwitter.send(msg, PraiseActivity.this);
							break;
						case 2:
							ShareGooglePlus.send(msg, PraiseActivity.this);
							break;
						case 3:
							ShareSMS.send(msg, PraiseActivity.this);
							break;
						case 4:
							ShareEmail.send(msg, PraiseActivity.this);
							break;
						}
						// Any choice cancels the dialog, which runs the cancel listener and so
						// restarts shakes and the toast.
						dialog.cancel();
					}
				});
				builder.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Every item, share or not, is also passed to the superclass.
		return super.onOptionsItemSelected(item);
	}

	private ShareItem[] loadShareItems(int numberOfItems) {
		ShareItem[] s = new ShareItem[numberOfItems];
		String[] optionName = getResources().getStringArray(
				R.array.share_options);
		for (int x = 0; x < numberOfItems; x++)
			s[x] = new ShareItem("  " + optionName[x], getImg(arr_images[x]));
		return s;
	}

	private Drawable getImg(int res) {
		Drawable img = getResources().getDrawable(res);
		// Gives the drawable its intrinsic size as bounds. A drawable loaded from resources starts
		// with empty bounds.
		img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
		return img;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// fb is set only after the Facebook option has been chosen in this instance.
		if (fb != null) {
			fb.authorizeCallback(requestCode, resultCode, data);
		}
	}

	/**
	 * Scans the installed applications for an exact package name match and stops at the first one
	 * found.
	 */
	private boolean isCallable(String packageName) {
		boolean isInstalled = false;
		final PackageManager packageManager = this.getPackageManager();
		List<ApplicationInfo> packages = packageManager
				.getInstalledApplications(PackageManager.GET_META_DATA);
		for (ApplicationInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(packageName)) {
				isInstalled = true;
				break;
			}
		}
		return isInstalled;
	}

}
