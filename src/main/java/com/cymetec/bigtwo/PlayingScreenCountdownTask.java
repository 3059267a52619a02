/*
 * Runs on the Timer thread at each tick: it lowers secondsLeft by one there and then hands the
 * zero check to the UI thread.
 */
package com.cymetec.bigtwo;

import java.util.TimerTask;

final class PlayingScreenCountdownTask extends TimerTask {
   final PlayingScreen screen;

   PlayingScreenCountdownTask(PlayingScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.secondsLeft = this.screen.secondsLeft - 1;
      this.screen.runOnUiThread(new PlayingScreenCountdownUiTask(this));
   }
}
