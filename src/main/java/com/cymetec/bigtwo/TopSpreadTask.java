/*
 * Pulses the top seat's played cards when run. It picks one of two rows by how many cards the top
 * seat played, runs startHeartBeatAnimation on that row with the given list, and then pulses the
 * matching top logo.
 */
package com.cymetec.bigtwo;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

final class TopSpreadTask implements Runnable {
   private ArrayList list;
   private PlayingScreen screen;

   TopSpreadTask(PlayingScreen screen, ArrayList list) {
      this.screen = screen;
      this.list = list;
   }

   /**
    * topPlayedCards sizes 1 or 2 spread into topThrowLayout, any other size including 0 into
    * topNewThrowLayout; then topBigTwoLogo pulses if visible, else topComboLogo.
    */
   public final void run() {
      LinearLayout layout;
      if(this.screen.topPlayedCards.size() != 2 && this.screen.topPlayedCards.size() != 1) {
         layout = this.screen.topNewThrowLayout;
      } else {
         layout = this.screen.topThrowLayout;
      }

      // The cards come from the stored list, while topPlayedCards only picks the row; for example,
      // an empty topPlayedCards sends the list to topNewThrowLayout.
      PlayingScreen.startHeartBeatAnimation(this.screen, layout, this.list);
      if(this.screen.topBigTwoLogo.getVisibility() == View.VISIBLE) {
         PlayingScreen.startCardHeartBeat(this.screen, this.screen.topBigTwoLogo);
      } else {
         PlayingScreen.startCardHeartBeat(this.screen, this.screen.topComboLogo);
      }

   }
}
