package com.cymetec.bigtwo;

/**
 * Posted one second after the right seat has passed: the turn goes on to seat 3.
 */
final class RightPassRunnable implements Runnable {
   private PlayingScreen screen;

   RightPassRunnable(PlayingScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.passTurnTo(3);
   }
}
