/*
 * Leaves the playing screen on click. It stops countdownTimer and exitTimer, closes the exit
 * dialog and increments the rate-us exit count. It charges the penalty when animationRunning is
 * set, then releases screen resources and finishes the activity with a left-to-right exit.
 */
package com.cymetec.bigtwo;

import android.os.Message;
import android.view.View;

import com.utils.PrefKeys;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;

final class PlayingScreenExitClickListener implements View.OnClickListener {
   private PlayingScreen screen;
   private long penalty;

   /**
    * penalty is the chip amount taken off when leaving while animationRunning is set.
    */
   PlayingScreenExitClickListener(PlayingScreen screen, long penalty) {
      this.screen = screen;
      this.penalty = penalty;
   }

   public final void onClick(View view) {
      this.screen.soundPlayer.playClick();
      // Each timer is cancelled and then cleared through PlayingScreen, so that no later tick acts
      // on the finishing screen.
      if(this.screen.countdownTimer != null) {
         this.screen.countdownTimer.cancel();
         PlayingScreen.clearCountdownTimer(this.screen, null);
      }

      PreferenceManager.dismissDialog(this.screen.exitDialog);
      PreferenceManager.setRateUsExit(PreferenceManager.getRateUsExit() + 1);
      // Example: with 1000 chips and a penalty of 200, the stored total becomes 800. DashBoard is
      // told through gameExitMessage only when its uiHandler is not null.
      if(this.screen.animationRunning) {
         PreferenceManager.setChips(PreferenceManager.getChips() - this.penalty);
         RobotCardFinder.logWarning(">>> Chipsss >>> " + PreferenceManager.getChips());
         Message message = new Message();
         message.what = PrefKeys.gameExitMessage;
         if(DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendMessage(message);
         }
      }

      if(this.screen.exitTimer != null) {
         this.screen.exitTimer.cancel();
         PlayingScreen.setExitTimer(this.screen, null);
      }

      // isDestroy is set before releaseScreenResources runs and the activity finishes.
      this.screen.screenInfo.isDestroy = true;
      PlayingScreen.releaseScreenResources(this.screen);
      this.screen.finish();
      this.screen.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
   }
}
