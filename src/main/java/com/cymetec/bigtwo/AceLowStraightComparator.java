package com.cymetec.bigtwo;

import com.utils.Card;
import java.util.Comparator;

/**
 * Orders an A-5-4-3-2 straight with the ace low: value high to low, an ace counting 1, which
 * gives 5, 4, 3, 2, A.
 */
final class AceLowStraightComparator implements Comparator<Card> {
   private PlayingScreen screen;

   AceLowStraightComparator(PlayingScreen screen) {
      this.screen = screen;
   }

   @Override
   public final int compare(Card first, Card second) {
      return Integer.valueOf(second.getLowRank()).compareTo(Integer.valueOf(first.getLowRank()));
   }
}
