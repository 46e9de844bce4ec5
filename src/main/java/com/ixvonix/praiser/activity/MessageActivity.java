/*
 * The screen shown between praise series. It either invites the user to shake or tap to start a
 * series, or shows a "come back" message with a minute countdown. The countdown appears once the
 * saved count of generated praises equals the saved maximum and checkTime does not yet report the
 * saved waiting duration as over. onResume picks the state from the values stored through
 * XMLsHelper. actionsPreShaking draws and saves the next series size, and a shake or tap while the
 * prompt is shown saves a random wait and opens PraiseActivity. In any other state, a shake or tap
 * slides out the message and slides in a different random "enough" message.
 */
package com.ixvonix.praiser.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonix.praiser.R;
import com.ixvonix.praiser.actionbar.ActionBarActivity;
import com.ixvonix.praiser.notification.AlarmService;
import com.ixvonix.praiser.utils.CalendarUtils;
import com.ixvonix.praiser.utils.RandomGenerator;
import com.ixvonix.praiser.utils.ShakeEventListener;
import com.ixvonix.praiser.utils.TypeFaceSetter;
import com.ixvonix.praiser.utils.XMLsHelper;

import java.util.Calendar;

public class MessageActivity extends ActionBarActivity{
	
	private ImageView clipPraise;
	private TextView message;
	private TextView counter;

	private Animation tAnimIn;
	private Animation tAnimOut;
	private Animation fadeIn;
	private Animation fadeOut;
	/**
	 * Filled in onCreate and indexed by the tAnimIn start listener. It must be loaded before any
	 * slide-in runs.
	 */
	private String[] enoughMessages;
	private CountDownTimer timer;
	/**
	 * Set by the countdown's onTick and cleared on finish or cancel. onResume starts a new timer
	 * only while this is empty, so resuming during a countdown whose text is showing does not
	 * start a second timer.
	 */
	private String timerText = "";
	private ShakeEventListener mSensorListener = null;
	private int maximumNoOfPraises;
	
	/**
	 * Index of the last "enough" message shown. The -1 start lets the first draw take any index.
	 */
	private int enoughMessageNo=-1;
	private int newEnoughMessageNo=-1;

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restarts the notification service, but only when notifications are enabled in the saved
		// settings.
		restartNotificationAlarm(this);
		ActivityStarter.getInstance().checkTimeOfUsage(this);
		setContentView(R.layout.message);
		// Runs with the current configuration, so a device already rotated with its keyboard open
		// is locked to portrait from the start.
		forceToDefaultOrientation(getResources().getConfiguration().hardKeyboardHidden, getResources().getConfiguration().orientation);
				
		initializeUI();
		
		enoughMessages=getResources().getStringArray(R.array.enough_messages);
				


		// ShakeListener initialization
		mSensorListener = new ShakeEventListener((SensorManager) getSystemService(SENSOR_SERVICE));     
	    // Shakes reach performOnShake only while the listener runs, between onResume and onPause.
	    mSensorListener.setOnShakeListener(new ShakeEventListener.OnShakeListener() {

	      public void onShake() {
	    	  performOnShake();
	      }
	    });

	}
	
	/**
	 * Takes a View so it can serve as a layout click handler. It behaves exactly like a shake.
	 */
	public void simulateShaking(View v){
		performOnShake();
	}

	private void performOnShake() {
		// The prompt text is set only by actionsPreShaking, so matching it means a new series may
		// start. Any other text is an "enough" message, which gets swapped for another one.
		if(message.getText().equals(getString(R.string.shake_message))){
			setBetweenSeriesTime();
			Intent myIntent = new Intent(this, PraiseActivity.class);
	        startActivity(myIntent);
		}else{
			message.startAnimation(tAnimOut);
		}
	}


	public void setBetweenSeriesTime() {

		// Called with the maximum first and the minimum second, as with the other generate calls
		// here. onResume multiplies the saved value by 60000, so it is treated as minutes.
		int betweenSeriesTime = RandomGenerator.getInstance().generate(
				getResources().getInteger(R.integer.time_between_series_max), getResources().getInteger(R.integer.time_between_series_min));

		// setting XML of time between praise series
		XMLsHelper.getInstance(this).saveWaitingDuration(
				betweenSeriesTime);
		
	}
	
	public void initializeUI() {
		message = (TextView) findViewById(R.id.messageTextView); 
		TypeFaceSetter.getInstance(this).setFontType(message);
		
		counter = (TextView) findViewById(R.id.counterTextView); 
		TypeFaceSetter.getInstance(this).setFontType(counter);
		
		clipPraise = (ImageView) findViewById(R.id.clipPraise);
		
		
		fadeIn = AnimationUtils.loadAnimation(this,
				R.anim.fade_in);
		// fadeIn and fadeOut each start the other when they end. Once actionsPreShaking starts
		// fadeIn, the clip image keeps pulsing.
		fadeIn.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationEnd(Animation anim) {
				clipPraise.startAnimation(fadeOut);
			}

			@Override
			public void onAnimationRepeat(Animation anim) {
			}

			@Override
			public void onAnimationStart(Animation anim) {
			}
		});
		
		
		fadeOut = AnimationUtils.loadAnimation(this,
				R.anim.fade_out);
		fadeOut.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationEnd(Animation anim) {
				clipPraise.startAnimation(fadeIn);
			}

			@Override
			public void onAnimationRepeat(Animation anim) {
			}

			@Override
			public void onAnimationStart(Animation anim) {
			}
		});

		
		
		tAnimIn = AnimationUtils.loadAnimation(this, R.anim.translate_in);
		tAnimIn.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation anim) {
				// pick a message different from the one shown last
				do{
					// Redraws until the index differs from the previous one. For example, if the
					// previous index was 2 and 2 is drawn again, it retries; a draw of 0 then
					// shows message 0.
					newEnoughMessageNo=RandomGenerator.getInstance().generate(enoughMessages.length-1,0);
				}while(newEnoughMessageNo==enoughMessageNo);
				enoughMessageNo=newEnoughMessageNo;
				message.setText(enoughMessages[newEnoughMessageNo]);
				
				message.setTextColor(getResources().getColor(R.color.red));
			}

			@Override
			public void onAnimationRepeat(Animation anim) {
			}

			@Override
			public void onAnimationEnd(Animation anim) {
				// The message is unclickable from the start of the slide-out until the slide-in
				// ends. A tap during the animation cannot restart it.
				message.setClickable(true);
			}
		});

		tAnimOut = AnimationUtils.loadAnimation(this, R.anim.translate_out);
		tAnimOut.setAnimationListener(new AnimationListener() {
			

			@Override
			public void onAnimationStart(Animation anim) {
				message.setClickable(false);
				
			}

			@Override
			public void onAnimationRepeat(Animation anim) {
			}

			@Override
			public void onAnimationEnd(Animation anim) {
				// Chains the slide-out into the slide-in. The new text is set when the slide-in
				// starts.
				message.startAnimation(tAnimIn);
			}
		});
				
	}
	
	
	
	@Override
	public void onBackPressed() {
		 // Sends the task to the background instead of finishing this activity.
		 this.moveTaskToBack(true);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		mSensorListener.start();
		// The counts differ while a series is unfinished, so the prompt is shown. The second
		// branch covers the finished series that must wait.
		if(XMLsHelper.getInstance(this).getMaximumNoOfPraises()!=XMLsHelper.getInstance(this).getNoOfGeneratedPraises()){
			actionsPreShaking();
		}else if(XMLsHelper.getInstance(this).getMaximumNoOfPraises()==XMLsHelper.getInstance(this).getNoOfGeneratedPraises()){
			int duration = XMLsHelper.getInstance(this).getWaitingDuration();
			if(CalendarUtils.getInstance().checkTime(XMLsHelper.getInstance(this).getTimeExitPraises(), duration)){
				// The wait is over, so any countdown left from an earlier resume is cancelled and
				// its text cleared before the prompt is shown.
				if (timer != null){
					    timerText = "";
						counter.setText("");
						timer.cancel();
				}
				actionsPreShaking();
			}else{
				message.setText(R.string.enough_messages);
				message.setTextColor(getResources().getColor(R.color.red));
				if (timerText.equals("")) {
					long delta;
					long diff = System.currentTimeMillis() - XMLsHelper.getInstance(this).getTimeExitPraises();
					// The remaining wait in milliseconds. With a duration of 30 and an exit 10
					// minutes ago, diff is 600,000 and delta is 1,800,000 - 600,000 = 1,200,000.
					// If diff is not smaller, the full duration is used.
					if (diff < duration*60000) {
						delta = duration*60000 - diff;
					} else {
						delta = duration*60000;
					}
					timer = new CountDownTimer(delta, 1000) {

						public void onTick(long millisUntilFinished) {
							// Turns the milliseconds left into minutes, rounded up by adding 1.
							// For example, 1,199,000 ms gives 19 + 1 = 20. The % 60 wraps values
							// of an hour or more.
							long time=1 + (millisUntilFinished / 60000) % 60;
							timerText = getString(R.string._come_back_in_n)+ String.valueOf(time) + " min!";
							counter.setText(timerText);
						}

						public void onFinish() {
							timerText = "";
							counter.setText("");
							// When the countdown ends, the prompt is shown without needing another
							// resume.
							actionsPreShaking();
						}
					};
					timer.start();
				}
			}
		}
		
	}

	
	
	public void bestPraises(View v){
		Intent intent = new Intent(this, BestPraisesActivity.class);
		startActivity(intent);
	}
	
	public void tapBubble(View view) {
		int duration = XMLsHelper.getInstance(this).getWaitingDuration();
		long timeExitSeries = XMLsHelper.getInstance(this).getTimeExitPraises();
		
		// As with a shake, the shown prompt (an unfinished series) starts a series; so does the saved
		// waiting duration having passed since the last exit.
		if(message.getText().equals(getString(R.string.shake_message)) || CalendarUtils.getInstance().checkTime(timeExitSeries, duration)){
			// setting random time for new shaking series
			setBetweenSeriesTime();
	        Intent intent = new Intent(this, PraiseActivity.class);
	        startActivity(intent);
		}
		else	
			message.startAnimation(tAnimOut);
		
	}


	/**
	 * Starts the image pulse, shows the prompt, records the usage date and saves a new random
	 * series size. PraiseActivity reads that size when it is created.
	 */
	public void actionsPreShaking() {
		clipPraise.startAnimation(fadeIn);
		message.setText(R.string.shake_message);
		message.setTextColor(getResources().getColor(R.color.green));
		saveDateOfUsage();
		// generating random number of praises for the new series
		int maxNoPraises = getResources().getInteger(R.integer.no_praises_per_series_max);
		int minNoPraises = getResources().getInteger(R.integer.no_praises_per_series_min);
		maximumNoOfPraises = RandomGenerator.getInstance().generate(maxNoPraises, minNoPraises);
		XMLsHelper.getInstance(this).saveMaximumNoOfPraise(maximumNoOfPraises);
		
	}
	
	private void saveDateOfUsage(){
		Calendar calendar = Calendar.getInstance();
		long date = calendar.getTimeInMillis();
		XMLsHelper.getInstance(this).saveDateToXML(date);
	}
	

	
	
	@Override protected void onPause() {
	    // Stops shake detection so that shakes while paused start nothing.
	    mSensorListener.stop();
	    super.onPause();
	}
	
		
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		forceToDefaultOrientation(newConfig.hardKeyboardHidden, newConfig.orientation);
	}
	

	/**
	 * Locks to portrait only when all three hold: the hardware keyboard is open, the display is
	 * rotated from ROTATION_0, and the orientation is not portrait. In every other case the
	 * requested orientation is left as it is.
	 */
	private void forceToDefaultOrientation(int hardKeyboardHidden, int newOrientation){
		Display display = getWindowManager().getDefaultDisplay();
		int rotation = display.getRotation();
		
		// If keyboard is open and orientation is landscape, force the orientation to return to portrait 
		if (hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO && rotation!=Surface.ROTATION_0 && newOrientation != Configuration.ORIENTATION_PORTRAIT ){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}


	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	private void restartNotificationAlarm(Activity activity) {
		boolean state = XMLsHelper.getInstance(activity).getNotificationsStatus();
		if( state == true) {
		    Intent alarmServiceIntent = new Intent(activity, AlarmService.class);
		    // The action string is set on the intent given to AlarmService.
		    alarmServiceIntent.setAction("com.ixvonix.praiser.activity.AbstractSettingsActivity");
		    activity.startService(alarmServiceIntent);
		}	
		
	}
}
