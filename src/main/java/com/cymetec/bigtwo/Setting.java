/*
 * Settings screen where the player turns vibration, sound and notifications on or off, opens the
 * help screen or writes a feedback email. onCreate loads the three saved preferences into their
 * checkboxes, with the matching icon and label, before any change listener is attached. After
 * that, onCheckedChanged saves each toggle through PreferenceManager and redraws that row. onClick
 * handles the close, help and feedback images behind a one-second tap guard. Back and the close
 * image both finish with the same slide-out transition.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import com.utils.AppFont;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.GameSettings;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;
import com.utils.SoundPlayer;

public class Setting extends BaseScreen implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
	private TextView titleText;
	private ImageView closeImage;
	private TextView vibrateText;
	private CheckBox vibrateCheck;
	private TextView soundText;
	private CheckBox soundCheck;
	private TextView helpText;
	private TextView pushText;
	private CheckBox pushCheck;
	private TextView feedbackText;
	@SuppressLint("StaticFieldLeak")
    private ImageView feedbackImage;
	@SuppressLint("StaticFieldLeak")
    private ImageView helpImage;

	private SoundPlayer clickEffect;
	
	private GameSettings appState;
	/**
	 * Fades from full opacity to half; the one instance is reused on every close tap.
	 */
	private AlphaAnimation fadeAnimation;
	/**
	 * Elapsed-realtime stamp of the last accepted tap; starting at zero lets the first tap through
	 * in practice.
	 */
	private long lastClickTime = 0;
	
	/**
	 * The constructor runs before onCreate, so only non-view state such as the animation and the
	 * shared GameSettings instance is set up here.
	 */
	public Setting()
	{
		fadeAnimation = new AlphaAnimation(1, 0.5f);
		appState = GameSettings.getInstance();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onBackPressed()
	{
		finish();
		overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		// The source view is matched by identity against the three checkbox fields; any other view
		// falls through with no effect.
		if(buttonView == vibrateCheck)
		{
			clickEffect.playClick();
			PreferenceManager.setVibrate(isChecked);
			// isChecked() here agrees with the isChecked argument, so the icon and label always
			// show the value just saved.
			if(vibrateCheck.isChecked())
			{
				vibrateCheck.setBackgroundResource(R.drawable.vibrate_on);
				vibrateText.setText("Vibrate On");
			}
			else
			{
				vibrateCheck.setBackgroundResource(R.drawable.vibrate_off);
				vibrateText.setText("Vibrate Off");
			}
		}
		else if(buttonView == soundCheck)
		{
			clickEffect.playClick();
			PreferenceManager.setSound(isChecked);
			if(soundCheck.isChecked())
			{
				soundCheck.setBackgroundResource(R.drawable.sound_on);
				soundText.setText("Sound On");
			}
			else
			{
				soundCheck.setBackgroundResource(R.drawable.sound_off);
				soundText.setText("Sound Off");
			}
		}
		else if(buttonView == pushCheck)
		{
			clickEffect.playClick();
			// Only this branch saves the notification choice; onCreate loads it back into pushCheck.
			PreferenceManager.setPushNotifications(isChecked);
			if(pushCheck.isChecked())
			{
				pushCheck.setBackgroundResource(R.drawable.notification_on);
				pushText.setText("Notification On");
			}
			else
			{
				pushCheck.setBackgroundResource(R.drawable.notification_off);
				pushText.setText("Notification Off");
			}
		}
	}

	@Override
	public void onClick(View view) 
	{
		// Ignore repeated taps within one second
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
			return;
		else
			lastClickTime = SystemClock.elapsedRealtime();
		int id = view.getId();
		switch (id) 
		{
			// Close fades the image, plays the click and leaves with the same transition as the
			// back key.
			case R.id.close: 
			{
				view.startAnimation(fadeAnimation);
				clickEffect.playClick();
				finish();
				overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
				break;
			}
			// Help opens HowToPlay with DATA set to false and finishes this screen, so leaving
			// help does not come back here.
			case R.id.help_img: 
			{
				GameSettings.initBundle();
				clickEffect.playClick();
				Intent helpIntent = new Intent(getApplicationContext(), HowToPlay.class);
				helpIntent.putExtra("DATA", false);
				startActivity(helpIntent);
				overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
				finish();
				break;
			}
            case R.id.feedback_img:
                GameSettings.initBundle();
                clickEffect.playClick();
                // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle email.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
                // The subject text puts appState.appVersion after "Android V".
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Big Two Feedback(Android V" + appState.appVersion + " )");
                // Unlike help, feedback leaves this screen open underneath the email app.
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;
		}
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		clickEffect = SoundPlayer.getInstance(getApplicationContext());
		
		// * CREATE/INIT Bundle
		try
		{
			// A failure here is only printed, and setup goes on.
			GameSettings.initBundle();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		titleText = (TextView)findViewById(R.id.title);
		closeImage = (ImageView)findViewById(R.id.close);
		
		vibrateText = (TextView)findViewById(R.id.vibrate_text);
		vibrateCheck = (CheckBox)findViewById(R.id.vibrate_check);
		
		soundText = (TextView)findViewById(R.id.sound_text);
		soundCheck = (CheckBox)findViewById(R.id.sound_check);
		
		helpText = (TextView)findViewById(R.id.help_text);
		
		pushText = (TextView)findViewById(R.id.push_text);
		pushCheck = (CheckBox)findViewById(R.id.push_check);
		
		feedbackText = (TextView)findViewById(R.id.feedback_text);
		feedbackImage = (ImageView)findViewById(R.id.feedback_img);
		helpImage = (ImageView)findViewById(R.id.help_img);

		closeImage.setOnClickListener(this);
		helpImage.setOnClickListener(this);
		feedbackImage.setOnClickListener(this);
		
		// Checkboxes are set before their listeners exist, so restoring them plays no click and
		// saves nothing.
		vibrateCheck.setChecked(PreferenceManager.isVibrate());
		soundCheck.setChecked(PreferenceManager.isSound());
		pushCheck.setChecked(PreferenceManager.isPushNotifications());
		
		// The background and label are drawn here from the stored values, because the change
		// listener does not run during restore.
		if(PreferenceManager.isSound())
		{
			soundCheck.setBackgroundResource(R.drawable.sound_on);
			soundText.setText("Sound On");
		}
		else
		{
			soundCheck.setBackgroundResource(R.drawable.sound_off);
			soundText.setText("Sound Off");
		}
		
		if (PreferenceManager.isVibrate())
		{
			vibrateCheck.setBackgroundResource(R.drawable.vibrate_on);
			vibrateText.setText("Vibrate On");
		}
		else
		{
			vibrateCheck.setBackgroundResource(R.drawable.vibrate_off);
			vibrateText.setText("Vibrate Off");
		}
		
		if (PreferenceManager.isPushNotifications())
		{
			pushCheck.setBackgroundResource(R.drawable.notification_on);
			pushText.setText("Notification On");
		}
		else
		{
			pushCheck.setBackgroundResource(R.drawable.notification_off);
			pushText.setText("Notification Off");
		}
		
		// Listeners are attached only after the restore above; from here on every toggle plays a
		// click and is saved.
		vibrateCheck.setOnCheckedChangeListener(this);
		soundCheck.setOnCheckedChangeListener(this);
		pushCheck.setOnCheckedChangeListener(this);

		// Every label shares AppFont.typeface in bold.
		titleText.setTypeface(AppFont.typeface, Typeface.BOLD);
		vibrateText.setTypeface(AppFont.typeface, Typeface.BOLD);
		soundText.setTypeface(AppFont.typeface, Typeface.BOLD);
		pushText.setTypeface(AppFont.typeface, Typeface.BOLD);
		helpText.setTypeface(AppFont.typeface, Typeface.BOLD);
		feedbackText.setTypeface(AppFont.typeface, Typeface.BOLD);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		try{
			// onDestroy only logs the start time and how long the logging took; nothing else is
			// released here.
			long start = SystemClock.elapsedRealtime();
			RobotCardFinder.logVerbose("_RELEASING_MEMORY : start "+ start);
			RobotCardFinder.logVerbose("_RELEASING_MEMORY : time taken "+(SystemClock.elapsedRealtime()-start));
		}catch (Exception e) {
			RobotCardFinder.logVerbose("_RELEASING_MEMORY : start exception occured");
			e.printStackTrace();
		}
	}
	

	@Override
	protected void onResume() 
	{
		super.onResume();
	}	
}
