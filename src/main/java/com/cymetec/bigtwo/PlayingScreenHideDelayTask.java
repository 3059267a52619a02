package com.cymetec.bigtwo;

final class PlayingScreenHideDelayTask implements Runnable {
   private PlayingScreenTopAnimListener owner;

   PlayingScreenHideDelayTask(PlayingScreenTopAnimListener owner) {
      this.owner = owner;
   }

   /**
    * Visibility 8 is GONE; the views are hidden before showRightSpread runs.
    */
   public final void run() {
      this.owner.screen.rightComboLogo.setVisibility(8);
      this.owner.screen.rightBigTwoLogo.setVisibility(8);
      this.owner.screen.rightNewThrowLayout.setVisibility(8);
      PlayingScreen.showRightSpread(this.owner.screen);
   }
}
