package com.cymetec.bigtwo;

final class PlayingScreenRoundEndDelayTask implements Runnable {
   private PlayingScreenRoundEndTask owner;

   PlayingScreenRoundEndDelayTask(PlayingScreenRoundEndTask owner) {
      this.owner = owner;
   }

   /**
    * Runs after the round-end delay, once the labels are hidden and tableCards is cleared.
    */
   public final void run() {
      PlayingScreen.finishGame(this.owner.screen);
   }
}
