package com.cymetec.bigtwo;

/**
 * Posted one second after the bottom seat has passed: the turn goes on to seat 2.
 */
final class PlayingScreenPassRunnable implements Runnable {
   private PlayingScreen screen;

   PlayingScreenPassRunnable(PlayingScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.passTurnTo(2);
   }
}
