package com.cymetec.bigtwo;

final class PlayingScreenHideTopTask implements Runnable {
   private SpreadAnimationListener owner;

   PlayingScreenHideTopTask(SpreadAnimationListener owner) {
      this.owner = owner;
   }

   /**
    * Visibility 8 is GONE; the views are hidden before completeLeftSpread receives the list.
    */
   public final void run() {
      this.owner.screen.leftComboLogo.setVisibility(8);
      this.owner.screen.leftBigTwoLogo.setVisibility(8);
      this.owner.screen.leftNewThrowLayout.setVisibility(8);
      PlayingScreen.completeLeftSpread(this.owner.screen, this.owner.list);
   }
}
