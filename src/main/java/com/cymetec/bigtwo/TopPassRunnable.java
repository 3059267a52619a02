package com.cymetec.bigtwo;

/**
 * Posted one second after the top seat has passed: the turn goes on to seat 4.
 */
final class TopPassRunnable implements Runnable {
   private PlayingScreen screen;

   TopPassRunnable(PlayingScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.passTurnTo(4);
   }
}
