/*
 * Checks on the UI thread whether the countdown has reached zero or below, and if so cancels and
 * clears exitTimer and starts card distribution.
 */
package com.cymetec.bigtwo;

final class PlayingScreenCountdownUiTask implements Runnable {
   private PlayingScreenCountdownTask owner;

   PlayingScreenCountdownUiTask(PlayingScreenCountdownTask owner) {
      this.owner = owner;
   }

   public final void run() {
      if(this.owner.screen.secondsLeft <= 0) {
         // A null exitTimer only skips the cancel, and distribution still starts; for example,
         // secondsLeft going from 1 to 0 triggers it.
         if(this.owner.screen.exitTimer != null) {
            this.owner.screen.exitTimer.cancel();
            PlayingScreen.setExitTimer(this.owner.screen, null);
         }

         this.owner.screen.startCardDistribution();
      }

   }
}
