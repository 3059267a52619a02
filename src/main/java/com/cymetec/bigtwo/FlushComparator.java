package com.cymetec.bigtwo;

import com.utils.Card;
import java.util.Comparator;

/**
 * Display order of a flush: rank high to low, as CardRankComparator orders the other hands.
 */
final class FlushComparator implements Comparator {
   private PlayingScreen screen;

   FlushComparator(PlayingScreen screen) {
      this.screen = screen;
   }

   @Override
   public final int compare(Object o1, Object o2) {
      return Integer.valueOf(((Card)o2).getRank()).compareTo(Integer.valueOf(((Card)o1).getRank()));
   }
}
