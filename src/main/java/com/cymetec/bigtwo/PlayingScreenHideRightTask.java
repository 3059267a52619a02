/*
 * Posted 200 ms after PlayingScreenRightAnimListener's animation ends, it clears the top seat's
 * two logos and both throw rows.
 */
package com.cymetec.bigtwo;

import android.view.View;

final class PlayingScreenHideRightTask implements Runnable {
   private PlayingScreenRightAnimListener owner;

   PlayingScreenHideRightTask(PlayingScreenRightAnimListener owner) {
      this.owner = owner;
   }

   /**
    * All four views are hidden before completeTopSpread receives the list.
    */
   public final void run() {
      this.owner.screen.topComboLogo.setVisibility(View.GONE);
      this.owner.screen.topBigTwoLogo.setVisibility(View.GONE);
      this.owner.screen.topNewThrowLayout.setVisibility(View.GONE);
      this.owner.screen.topThrowLayout.setVisibility(View.GONE);
      // The list is read from the owner listener at the moment this runs.
      PlayingScreen.completeTopSpread(this.owner.screen, this.owner.list);
   }
}
