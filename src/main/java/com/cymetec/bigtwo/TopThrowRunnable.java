package com.cymetec.bigtwo;

import java.util.ArrayList;

/**
 * Posted one second after the top seat chose its cards: they go from its hand to the table.
 */
final class TopThrowRunnable implements Runnable {
   private PlayingScreen screen;
   private ArrayList cards;

   TopThrowRunnable(PlayingScreen screen, ArrayList cards) {
      this.screen = screen;
      this.cards = cards;
   }

   public final void run() {
      PlayingScreen.showTopPlayerCards(this.screen, this.cards);
   }
}
