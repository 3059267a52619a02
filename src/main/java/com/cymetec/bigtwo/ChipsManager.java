/*
 * Wraps one interstitial ad: the constructor creates it with a listener that holds this manager
 * and starts a first load, and showAd either shows a loaded ad or asks for a new load. Loads start
 * only when a connected network is active and no load is already running.
 */
package com.cymetec.bigtwo;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class ChipsManager {
	private Context context;
	private InterstitialAd interstitialAd;

	public boolean adEnabled = false;

	ScreenCallback listener;

	public ChipsManager(Context context, ScreenCallback listener) {
		this.context = context;
		this.listener = listener;

		interstitialAd = new InterstitialAd(this.context);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAd.setAdListener(new InterstitialAdListener(this));
		loadAd();

	}

	private static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return (connectivityManager != null) && (connectivityManager.getActiveNetworkInfo() != null) && (connectivityManager.getActiveNetworkInfo().isConnected());
	}


	public final void loadAd() {

		try {

			// Skipping while a load runs avoids a second request; any exception is only printed,
			// so the ad stays unloaded until the next call.
			if (isNetworkAvailable(this.context) && (interstitialAd != null) && !interstitialAd.isLoading()) {

				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public final void showAd(String caller) {


		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();

			// The listener is told the caller's screen as soon as show() returns, not when the ad
			// closes.
			this.listener.setScreen(caller);

		} else {

			loadAd();

		}

	}


	public final boolean isAdLoaded() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			return true;

		}else {

			return false;
		}

	}

}
