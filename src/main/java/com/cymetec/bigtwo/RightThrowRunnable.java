package com.cymetec.bigtwo;

import java.util.ArrayList;

/**
 * Posted one second after the right seat chose its cards: they go from its hand to the table.
 */
final class RightThrowRunnable implements Runnable {
   private PlayingScreen screen;
   private ArrayList cards;

   RightThrowRunnable(PlayingScreen screen, ArrayList cards) {
      this.screen = screen;
      this.cards = cards;
   }

   public final void run() {
      PlayingScreen.showRightPlayerCards(this.screen, this.cards);
   }
}
