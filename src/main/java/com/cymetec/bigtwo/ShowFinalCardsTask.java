/*
 * When run, it restarts the countdown through startCountdown with true, the same call the
 * new-round click makes when time remains.
 */
package com.cymetec.bigtwo;

final class ShowFinalCardsTask implements Runnable {
   private PlayingScreen screen;

   ShowFinalCardsTask(PlayingScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      PlayingScreen.startCountdown(this.screen, true);
   }
}
