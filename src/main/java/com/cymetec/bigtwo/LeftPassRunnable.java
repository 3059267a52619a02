package com.cymetec.bigtwo;

/**
 * Posted one second after the left seat has passed: the turn goes on to seat 1. The bottom's controls come back through showPlayerAction(1).
 */
final class LeftPassRunnable implements Runnable {
   private PlayingScreen screen;

   LeftPassRunnable(PlayingScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.passTurnTo(1);
   }
}
