package com.cymetec.bigtwo;

import android.view.View;

/**
 * Posted by showBottomCards once the bottom's thrown cards are in bottomNewThrowLayout: the bottom seat's
 * twin of the robot seats' spread tasks. The row pulses (LayoutPulseEndListener then builds the
 * spread) and so does the combination logo, bottomBigTwoLogo if it is showing, else bottomComboLogo.
 */
final class DelayedScroll implements Runnable {
   private PlayingScreen screen;

   DelayedScroll(PlayingScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      PlayingScreen.startLayoutHeartBeat(this.screen, this.screen.bottomNewThrowLayout);
      if(this.screen.bottomBigTwoLogo.getVisibility() == View.VISIBLE) {
         PlayingScreen.startCardHeartBeat(this.screen, this.screen.bottomBigTwoLogo);
      } else {
         PlayingScreen.startCardHeartBeat(this.screen, this.screen.bottomComboLogo);
      }
   }
}
