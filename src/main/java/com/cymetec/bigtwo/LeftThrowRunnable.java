package com.cymetec.bigtwo;

import java.util.ArrayList;

/**
 * Posted one second after the left seat chose its cards: they go from its hand to the table.
 */
final class LeftThrowRunnable implements Runnable {
   private PlayingScreen screen;
   private ArrayList cards;

   LeftThrowRunnable(PlayingScreen screen, ArrayList cards) {
      this.screen = screen;
      this.cards = cards;
   }

   public final void run() {
      this.screen.spreadLeftCards(this.cards);
   }
}
