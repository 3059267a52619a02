package com.cymetec.bigtwo;

final class ActionDelayTask implements Runnable {
   private PlayingScreen screen;

   ActionDelayTask(PlayingScreen screen) {
      this.screen = screen;
   }

   /**
    * Reads lastTurnSeat when this runs, not when the task is created.
    */
   public final void run() {
      PlayingScreen.dispatchTurn(this.screen, this.screen.lastTurnSeat);
   }
}
