/*
 * Pulses the left seat's played cards when run. It picks one of two row layouts by how many cards
 * the left seat played, runs playHeartBeat on that row with the given list, and then pulses the
 * matching left logo.
 */
package com.cymetec.bigtwo;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

final class LeftSpreadTask implements Runnable {
   private ArrayList list;
   private PlayingScreen screen;

   LeftSpreadTask(PlayingScreen screen, ArrayList list) {
      this.screen = screen;
      this.list = list;
   }

   /**
    * leftPlayedCards sizes 1 or 2 spread into leftThrowLayout, any other size including 0 into
    * leftNewThrowLayout; then leftBigTwoLogo pulses if visible, else leftComboLogo.
    */
   public final void run() {
      LinearLayout layout;
      if(this.screen.leftPlayedCards.size() != 2 && this.screen.leftPlayedCards.size() != 1) {
         layout = this.screen.leftNewThrowLayout;
      } else {
         layout = this.screen.leftThrowLayout;
      }

      // The cards come from the list given at construction; leftPlayedCards only decides the row,
      // so for example three played cards send the list to leftNewThrowLayout.
      this.screen.playHeartBeat(layout, this.list);
      if(this.screen.leftBigTwoLogo.getVisibility() == View.VISIBLE) {
         PlayingScreen.startCardHeartBeat(this.screen, this.screen.leftBigTwoLogo);
      } else {
         PlayingScreen.startCardHeartBeat(this.screen, this.screen.leftComboLogo);
      }

   }
}
