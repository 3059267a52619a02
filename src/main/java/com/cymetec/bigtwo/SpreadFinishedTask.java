package com.cymetec.bigtwo;

import android.view.View;

/**
 * Posted by bottomSpread: the bottom seat's counterpart of the robot seats' hide tasks. The large
 * thrown row and both combination logos go, leaving the small row that bottomSpread built.
 */
final class SpreadFinishedTask implements Runnable {
   private PlayingScreen screen;

   SpreadFinishedTask(PlayingScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      this.screen.bottomComboLogo.setVisibility(View.GONE);
      this.screen.bottomBigTwoLogo.setVisibility(View.GONE);
      this.screen.bottomNewThrowLayout.setVisibility(View.GONE);
   }
}
