/*
 * Runs 200 ms after PlayingScreenTopAnimListener sees its animation end: it hides the right seat's
 * combo logo, Big Two logo and new-throw row, then calls showRightSpread.
 */
package com.cymetec.bigtwo;

import android.view.View;

final class PlayingScreenHideDelayTask implements Runnable {
   private PlayingScreenTopAnimListener owner;

   PlayingScreenHideDelayTask(PlayingScreenTopAnimListener owner) {
      this.owner = owner;
   }

   /**
    * The views are hidden before showRightSpread runs.
    */
   public final void run() {
      this.owner.screen.rightComboLogo.setVisibility(View.GONE);
      this.owner.screen.rightBigTwoLogo.setVisibility(View.GONE);
      this.owner.screen.rightNewThrowLayout.setVisibility(View.GONE);
      PlayingScreen.showRightSpread(this.owner.screen);
   }
}
