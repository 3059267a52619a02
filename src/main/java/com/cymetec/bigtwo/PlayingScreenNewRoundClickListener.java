/*
 * Starts the next round on click: it plays the click sound, closes the exit dialog, and then
 * either restarts the countdown or applies the tint, depending on secondsLeft.
 */
package com.cymetec.bigtwo;

import android.view.View;

import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;

final class PlayingScreenNewRoundClickListener implements View.OnClickListener {
   private PlayingScreen screen;

   PlayingScreenNewRoundClickListener(PlayingScreen screen) {
      this.screen = screen;
   }

   public final void onClick(View view) {
      this.screen.soundPlayer.playClick();
      PreferenceManager.dismissDialog(this.screen.exitDialog);
      RobotCardFinder.logWarning(">>> calling NewRoundTime >> " + this.screen.secondsLeft);
      // Any positive secondsLeft, for example 3, restarts the countdown with true; zero or below
      // goes to applyTint.
      if(this.screen.secondsLeft > 0) {
         RobotCardFinder.logWarning(">>>>> calling NewRoundStartIn()......");
         PlayingScreen.startCountdown(this.screen, true);
      } else {
         this.screen.applyTint();
      }

   }
}
