/*
 * Orders cards by descending getRank by comparing the second card's rank against the first's, so
 * 2s (rank 15) sort ahead of 14s and every other value.
 */
package com.utils;

import java.util.Comparator;

public final class CardRankComparator implements  Comparator {
    private RobotCardFinder finder;

    public CardRankComparator(RobotCardFinder finder) {
        this.finder = finder;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Card first = (Card)o1;
        int secondRank = ((Card)o2).getRank();
        int firstRank = first.getRank();
        return (new Integer(secondRank)).compareTo(new Integer(firstRank));
    }
}
