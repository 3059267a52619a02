/*
 * Pulses the right seat's played cards when run. It picks one of two rows by how many cards the
 * right seat played, runs startThrowHeartBeat on that row with the given list, and then pulses the
 * matching right logo.
 */
package com.cymetec.bigtwo;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

final class RightSpreadTask implements Runnable {
   private ArrayList list;
   private PlayingScreen screen;

   RightSpreadTask(PlayingScreen screen, ArrayList list) {
      this.screen = screen;
      this.list = list;
   }

   /**
    * rightPlayedCards sizes 1 or 2 spread into rightThrowLayout, any other size including 0 into
    * rightNewThrowLayout; then rightBigTwoLogo pulses if visible, else rightComboLogo.
    */
   public final void run() {
      LinearLayout layout;
      if(this.screen.rightPlayedCards.size() != 2 && this.screen.rightPlayedCards.size() != 1) {
         layout = this.screen.rightNewThrowLayout;
      } else {
         layout = this.screen.rightThrowLayout;
      }

      // The stored list supplies the cards, while rightPlayedCards only decides the row; for
      // example, three played cards send the list to rightNewThrowLayout.
      PlayingScreen.startThrowHeartBeat(this.screen, layout, this.list);
      if(this.screen.rightBigTwoLogo.getVisibility() == View.VISIBLE) {
         PlayingScreen.startCardHeartBeat(this.screen, this.screen.rightBigTwoLogo);
      } else {
         PlayingScreen.startCardHeartBeat(this.screen, this.screen.rightComboLogo);
      }

   }
}
