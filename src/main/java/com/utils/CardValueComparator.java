/*
 * Orders cards by descending raw value by comparing the second card's value against the first's,
 * so, unlike the rank order, a 14 leads and a 2 comes last.
 */
package com.utils;

import java.util.Comparator;

public final class CardValueComparator implements  Comparator {
    private RobotCardFinder finder;

    public CardValueComparator(RobotCardFinder finder) {
        this.finder = finder;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Card first = (Card)o1;
        int secondValue = ((Card)o2).getValue();
        int firstValue = first.getValue();
        return (new Integer(secondValue)).compareTo(new Integer(firstValue));
    }
}
