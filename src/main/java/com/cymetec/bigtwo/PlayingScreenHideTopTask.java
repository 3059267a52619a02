/*
 * Posted 200 ms after SpreadAnimationListener's animation ends, it hides the left seat's combo
 * logo, Big Two logo and new-throw row while leaving leftThrowLayout as it is, and passes the
 * owner's list to completeLeftSpread.
 */
package com.cymetec.bigtwo;

import android.view.View;

final class PlayingScreenHideTopTask implements Runnable {
   private SpreadAnimationListener owner;

   PlayingScreenHideTopTask(SpreadAnimationListener owner) {
      this.owner = owner;
   }

   /**
    * The views are hidden before completeLeftSpread receives the list.
    */
   public final void run() {
      this.owner.screen.leftComboLogo.setVisibility(View.GONE);
      this.owner.screen.leftBigTwoLogo.setVisibility(View.GONE);
      this.owner.screen.leftNewThrowLayout.setVisibility(View.GONE);
      PlayingScreen.completeLeftSpread(this.owner.screen, this.owner.list);
   }
}
