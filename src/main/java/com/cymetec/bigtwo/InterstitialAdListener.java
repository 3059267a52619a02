/*
 * Keeps ChipsManager.adEnabled in step with an interstitial ad's lifecycle: it turns true only on
 * load and turns false on click, close or load failure.
 */
package com.cymetec.bigtwo;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
   private ChipsManager manager;

   InterstitialAdListener(ChipsManager manager) {
      this.manager = manager;
   }

   public final void onAdClicked() {
      this.manager.adEnabled = false;
   }

   /**
    * After a close, the screen is notified first and a fresh load is requested, so adEnabled stays
    * false until the next onAdLoaded.
    */
   public final void onAdClosed() {
      this.manager.adEnabled = false;
      Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Closed ");
      this.manager.listener.notifyScreen();
      this.manager.loadAd();
   }

   public final void onAdFailedToLoad(int errorCode) {
      Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Failed to Load = " + errorCode);
      this.manager.adEnabled = false;
   }

   public final void onAdLoaded() {
      Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Loaded ");
      this.manager.adEnabled = true;
   }

   public final void onAdOpened() {
      Log.e(">>Interstitial Ads >>", ">>> Interstitial Ads >>> Opened ");
   }
}
