/*
 * Models a playing card as an int value and a suit string, ordered first by getRank, where a value
 * of 2 becomes 15 and outranks every other value, and then by suitRank. equals and hashCode both
 * use suit and value, so equal cards hash alike. clone gives a shallow copy through Object.clone.
 */
package com.utils;

/**
 * A playing card, ordered by rank and then by suit. Equal cards (same suit and value) hash alike.
 */
public final class Card implements  Cloneable, Comparable {
    private int value;
    private String suit;

    /**
     * Ranks decide first, so a 2 (rank 15) beats a 14, and only equal ranks fall through to
     * suitRank. Any exception, such as one from a null suit, is printed and read as 0, meaning
     * equal.
     */
    private int compareCards(Card other) {
        try {
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            int result = (new Integer(this.getRank())).compareTo(new Integer(other.getRank()));
            return result != 0 ? result : (new Integer(this.suitRank())).compareTo(new Integer(other.suitRank()));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final void setSuit(String suit) {
        this.suit = suit;
    }

    public final String getSuit() {
        return this.suit;
    }

    private Card copy() {
        try {
            return (Card) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    /**
     * The order runs K, L, F, S from 4 down to 1. Any other suit string gives 0, and a null suit
     * throws.
     */
    public final int suitRank() {
        if (this.suit.contentEquals("K")) {
            return 4;
        } else if (this.suit.contentEquals("L")) {
            return 3;
        } else if (this.suit.contentEquals("F")) {
            return 2;
        } else {
            return this.suit.contentEquals("S") ? 1 : 0;
        }
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    @Override
    public final int compareTo(Object x) {
        return this.compareCards((Card)x);
    }

    public final String getLabel() {
        return this.suit + "-" + this.value;
    }

    public final int getRank() {
        return this.value == 2 ? 15 : this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        Card card = (Card)obj;

        // A null argument, or an argument with a null suit, lands in the catch and gives false.
        try {
            return card.suit.equals(this.suit) && card.value==this.value;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.suit, this.value);
    }

    public final int getLowRank() {
        return this.value == 14 ? 1 : this.value;
    }

    @Override
    public final String toString() {
        return this.suit + "-" + this.value;
    }
}
