package com.cymetec.bigtwo;

final class PlayingScreenHideRightTask implements Runnable {
   private PlayingScreenRightAnimListener owner;

   PlayingScreenHideRightTask(PlayingScreenRightAnimListener owner) {
      this.owner = owner;
   }

   /**
    * Visibility 8 is GONE; all four views are hidden before completeTopSpread receives the list.
    */
   public final void run() {
      this.owner.screen.topComboLogo.setVisibility(8);
      this.owner.screen.topBigTwoLogo.setVisibility(8);
      this.owner.screen.topNewThrowLayout.setVisibility(8);
      this.owner.screen.topThrowLayout.setVisibility(8);
      PlayingScreen.completeTopSpread(this.owner.screen, this.owner.list);
   }
}
