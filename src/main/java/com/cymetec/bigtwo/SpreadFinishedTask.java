package com.cymetec.bigtwo;

/**
 * Posted by bottomSpread: the bottom seat's counterpart of the robot seats' hide tasks. The large
 * thrown row and both combination logos go, leaving the small row that bottomSpread built.
 */
final class SpreadFinishedTask implements Runnable {
   private PlayingScreen screen;

   SpreadFinishedTask(PlayingScreen screen) {
      this.screen = screen;
   }

   /**
    * Visibility 8 is GONE.
    */
   public final void run() {
      this.screen.bottomComboLogo.setVisibility(8);
      this.screen.bottomBigTwoLogo.setVisibility(8);
      this.screen.bottomNewThrowLayout.setVisibility(8);
   }
}
