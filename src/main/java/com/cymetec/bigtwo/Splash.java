/*
 * Launch screen that logs the digests of the app's signing certificates, stores a device id and
 * launch bookkeeping, measures the display and sizes the logo. It then posts a DelayedStarter to
 * run three seconds later. A debug-mode preference acts as a one-time gate: the first pass sets it
 * and goes on, while any later onCreate that finds it set finishes at once. A full wake lock taken
 * in onCreate is released in onDestroy.
 */
package com.cymetec.bigtwo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.utils.GameSettings;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;

import java.security.MessageDigest;

public class Splash extends BaseScreen 
{	
	boolean launched;
	private GameSettings appState;
	private PowerManager.WakeLock wakeLock;

	public Splash()
	{
		launched = false;
		appState = GameSettings.getInstance();
	}

	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// Back on this screen ends the whole process, not just the activity.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		try
		{
			// Log the hash of each signing certificate
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures)
			{
				// Each signature is hashed with SHA and logged as Base64, one log line per
				// certificate.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				RobotCardFinder.logWarning("KEYYYYYYYYYY>>>>>>>>" + Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// The Android id is stored only while getUniqueId is empty, so an existing value is kept.
		if (PreferenceManager.getUniqueId().equals(""))
		{
			PreferenceManager.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) );
		}
		// The first pass sets the flag and continues; if it is already set, the screen closes
		// before the wake lock or the delayed start.
		if(!PreferenceManager.isDebugMode())
		{
			PreferenceManager.setDebugMode(true);
		}
		else
		{
			finish();
			overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
			return;
		}
		
		// The elapsed-realtime start time is kept in appState.launchTime.
		appState.launchTime = SystemClock.elapsedRealtime();
		PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WAKELOCK");
		// onDestroy releases the wake lock once the splash is gone; the timeout releases it after
		// 10 minutes at the latest.
		wakeLock.acquire(10*60*1000L /*10 minutes*/);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The last date uses wall-clock time, unlike launchTime, which counts from boot.
		PreferenceManager.setLastDate(System.currentTimeMillis());

        DisplayMetrics metrics = new DisplayMetrics ();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        GameSettings.setScreenSize(this);
        appState.designWidth = metrics.heightPixels;
        appState.designHeight = metrics.widthPixels;
        // In portrait designWidth takes the display width; otherwise width and height are swapped,
        // so the value follows the orientation.
        if ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT))
        {
        	appState.designWidth = metrics.widthPixels;
        	appState.designHeight = metrics.heightPixels;
        }
        else
        {
        	appState.designWidth = metrics.heightPixels;
        	appState.designHeight = metrics.widthPixels;
        }
        if ((getIntent ().getExtras () != null) && getIntent ().getExtras ().containsKey ("logoAnim"))
        {
            getIntent ().getExtras ().getBoolean ("logoAnim");
        }
        ImageView logoView = (ImageView) findViewById(R.id.splash);
		// The logo is scaled from designHeight and keeps a 650:500 ratio; with integer division,
		// designHeight 1920 gives width 975 and height 750.
		int logoWidth =	(650*appState.designHeight)/1280;
		int logoHeight =	(500*logoWidth)/650;
		RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams)logoView.getLayoutParams();
		logoParams.height = (logoHeight);
		logoParams.width = (logoWidth);
		// The top margin scales 140 by designWidth over 720, so designWidth 1080 gives 210.
		logoParams.topMargin = (140*appState.designWidth)/720 ;

		// The Handler is bound to the thread running onCreate, and DelayedStarter runs there after
		// 3000 ms with this activity.
		new Handler().postDelayed(new DelayedStarter(Splash.this), 3000);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The lock is null when the debug gate finished early, and it may already have been
		// released by its timeout, hence both checks.
		if (wakeLock != null && wakeLock.isHeld())
		{
			wakeLock.release();
		}
	}
}
