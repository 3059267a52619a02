/*
 * Holds the key strings for the stored user name, id, chip totals, first-run flag and play, win
 * and big-win counts, plus two int codes named for messages.
 */
package com.utils;

public final class PrefKeys {
    public static String prefUserName = "un";
    public static String prefUserId = "uid";
    public static String prefChips = "Chips";
    public static String prefHighestChip = "HighsetChip";
    public static String prefFirstTime = "isFirstTime";
    public static String prefUserPlayed = "user_played";
    public static String prefUserWon = "user_won";
    public static String prefUserBigWin = "user_big_win";
    public static int gameExitMessage = 6018;
    public static int screenUpdateMessage = 2316;
}
