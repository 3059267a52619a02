/*
 * Works out, for the local player's turn in a Big Two style card game, which cards in the hand can
 * answer the cards last put on the table, then tints the card views and shows or hides the play
 * controls and status text. applyTint is the main path. It reads lastPlayedCards and handCards and
 * branches on the table size: empty, 1, 2, 3 or 5 cards. Each branch calls combination finders
 * that fill shared group lists such as flushGroups, fullHouseGroups, fourCardsCandidates,
 * sameColorGroups and straightCombos, and copies those groups into pairCombos. For a five-card
 * table, the kind of combination is taken from PreferenceManager flags, and refreshFlush narrows
 * flushGroups to the flushes that beat the table flush.
 */
package com.cymetec.bigtwo;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.Card;
import com.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Collection;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    /**
     * Static, so one Handler is shared by every instance of this screen and can be reached without
     * a reference to it.
     */
    public static Handler handler;
    /**
     * Made visible and brought to the front whenever nothing in the hand can answer the table, and
     * hidden whenever something can.
     */
    private TextView statusText;
    /**
     * In the five-card case, the visibility of this layout alone decides whether play is enabled;
     * refreshFlush shows it only when at least one beating flush remains.
     */
    LinearLayout actionLayout;
    Button hintButton;
    Button hintButton2;
    Button flushButton;
    Button flushButton2;
    Button straightButton;
    Button actionButton;
    Button actionButton2;
    LinearLayout cardsLayout;
    TextView firstInfoText;
    TextView secondInfoText;
    TextView thirdInfoText;
    boolean stateFlag;
    int firstCount;
    int secondCount;
    boolean roundFlag;
    ArrayList cardList;
    /**
     * This and the group lists below hold one ArrayList of Card per candidate combination;
     * applyTint copies each inner list into pairCombos rather than sharing it.
     */
    private ArrayList fullHouseGroups;
    private ArrayList discardCards;
    private ArrayList pairs;
    private ArrayList playerTwoHand;
    private ArrayList fourCardsCandidates;
    /**
     * Read right after buildTipCombinations in the two-card case; a non-empty list is what enables
     * the play button there.
     */
    private ArrayList ranking;
    /**
     * Read right after findTripleTips in the three-card case; a non-empty list enables play.
     */
    private ArrayList playableCards;
    /**
     * Set to the handCards index of the first card still considered playable in the two- and
     * three-card cases; when no card remains, it keeps whatever value it had before.
     */
    private int passCount;
    private ArrayList straightCombos;
    /**
     * Collects copies of every candidate group in the five-card and empty-table cases; each size
     * branch clears it before adding, so groups from an earlier call are dropped.
     */
    private ArrayList pairCombos;
    private ArrayList sameColorGroups;
    private ArrayList flushGroups;
    /**
     * Indexed in step with handCards; the disable loops run over the full array length, while the
     * highlight loops run over the hand size.
     */
    ImageView[] handCardViews;
    ArrayList handCards;
    ArrayList lastPlayedCards;
    /**
     * Only its size is tested after the single-card scan: zero means nothing beats the table card.
     */
    ArrayList beatingSingles;
    /**
     * When false, analysis is skipped entirely and every card is greyed and made unclickable.
     */
    boolean hasPassed;
    /**
     * The colour filter laid over every hand card when hasPassed is false.
     */
    int highlightColor;

    // Maps the starting player to the seat that takes the first turn
    private void decideFirstTurn(int i) {
        com.utils.RobotCardFinder.logWarning(">>>> DecideFirstTurn >>>>> ");
        // Worked values: 4 gives seat 1, 1 or 5 gives seat 2, 3 gives seat 4 and 2 gives seat 3;
        // any other value, including 0 or a negative, falls through to seat 0.
        if (i == 4) {
            showSeatTurn(1);
        } else if (i == 1 || i == 5) {
            showSeatTurn(2);
        } else if (i == 3) {
            showSeatTurn(4);
        }else if(i == 2)
            showSeatTurn(3);
        else
            showSeatTurn(0);
    }

    // Keeps only the flushes that beat the flush on the table
    private void refreshFlush(ArrayList arrayList) {
        // flushGroups is rebuilt from the current hand before it is filtered below.
        groupFlushes(handCards, true);
        // 8 is View.GONE and 0 is View.VISIBLE; the controls are hidden first so they reappear
        // only if a beating flush survives the filter.
        actionLayout.setVisibility(8);
        flushButton2.setVisibility(8);
        // The snapshot is needed because flushGroups is cleared and refilled inside the loop;
        // iterating flushGroups itself would walk over its own new entries.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.addAll(flushGroups);
        flushGroups.clear();
        for (int i = 0; i < arrayList2.size(); i++) {
            // Only the first card of the table flush and the first card of each group are
            // compared. With equal rank, suitRank decides: if both lead with rank 10, a group with
            // suitRank 3 beats a table suitRank of 2, while 2 against 2 is dropped.
            if (((Card) arrayList.get(0)).getRank() == ((Card) ((ArrayList) arrayList2.get(i)).get(0)).getRank()) {
                if (((Card) arrayList.get(0)).suitRank() < ((Card) ((ArrayList) arrayList2.get(i)).get(0)).suitRank()) {
                    // A fresh copy is stored, so the kept entry does not share a list object with
                    // the snapshot.
                    flushGroups.add(new ArrayList((Collection) arrayList2.get(i)));
                    com.utils.RobotCardFinder.logWarning(">>> Flush Second FinalFlushArrayNew 111 >>> " + flushGroups);
                }
            } else if (((Card) arrayList.get(0)).getRank() < ((Card) ((ArrayList) arrayList2.get(i)).get(0)).getRank()) {
                // A strictly higher leading rank always qualifies; a lower leading rank matches
                // neither test and is dropped.
                flushGroups.add(new ArrayList((Collection) arrayList2.get(i)));
                com.utils.RobotCardFinder.logWarning(">>> Flush Second FinalFlushArrayNew 222 >>> " + flushGroups);
            }
        }
        // An empty result leaves the layout and flush button hidden, as set at the top of the
        // method.
        if (flushGroups.size() > 0) {
            actionLayout.bringToFront();
            actionLayout.setVisibility(0);
            flushButton2.setVisibility(0);
        }
        com.utils.RobotCardFinder.logWarning(">>> Flush Second FinalFlushArrayNew 333 >>> " + flushGroups);
    }

    // Tints the hand according to the cards on the table and collects the playable combinations
    final void applyTint() {
        // Shared by the one highlight or disable loop that each branch runs; since no branch uses
        // it twice, starting at 0 here is enough.
        int i = 0;

        com.utils.RobotCardFinder.logVerbose(">>>> UttarCrads Size >>> " + lastPlayedCards.size());

        // These flags are only logged here; the five-card branch reads them again to choose which
        // combination finders to run.
        com.utils.RobotCardFinder.logWarning(">>> mycard  isStraight >>>> " + PreferenceManager.isStraight());
        com.utils.RobotCardFinder.logWarning(">>> mycard  isFlush >>>> " + PreferenceManager.isFlush());
        com.utils.RobotCardFinder.logWarning(">>> mycard  isFullHouse >>>> " + PreferenceManager.isFullHouse());
        com.utils.RobotCardFinder.logWarning(">>> mycard  isForAkind >>>> " + PreferenceManager.isFourOfAKind());
        com.utils.RobotCardFinder.logWarning(">>> mycard  isStraightFlush >>>> " + PreferenceManager.isStraightFlush());

        // All analysis happens only under this flag; the else branch at the end simply greys out
        // the whole hand.
        if (this.hasPassed) {
            com.utils.RobotCardFinder.logVerbose(">>>> Appluytint Perform >>>> ");

            // Single card on the table: every hand card is compared with it one by one.
            if (lastPlayedCards.size() == 1) {
                pairCombos.clear();
                actionLayout.setVisibility(View.GONE);

                com.utils.RobotCardFinder.logVerbose(">>>> applyTint Size 1 Perform >>> ");

                // Every hand card is highlighted whatever its rank; what differs is whether it
                // joins beatingSingles. Example, table card rank 5 with suitRank 2: a hand card of
                // rank 5 with suitRank 3, or any rank 6, is added; rank 5 with suitRank 1, or rank
                // 4, is not.
                for (int i2 = 0; i2 < handCards.size(); i2++) {
                    for (int i3 = 0; i3 < lastPlayedCards.size(); i3++) {
                        if (((Card) lastPlayedCards.get(i3)).getRank() > ((Card) handCards.get(i2)).getRank()) {
                            com.utils.RobotCardFinder.logVerbose(">>>> CardValue ApplyTint 111 >>>> " + ((Card) handCards.get(i2)).getValue());
                            highlightCard(i2);
                            actionLayout.setEnabled(false);
                        } else if (((Card) lastPlayedCards.get(i3)).getRank() == ((Card) handCards.get(i2)).getRank()) {
                            if (((Card) lastPlayedCards.get(i3)).suitRank() > ((Card) handCards.get(i2)).suitRank()) {
                                com.utils.RobotCardFinder.logVerbose(">>>> CardValue ApplyTint 222 >>>> ");
                                highlightCard(i2);
                            } else {
                                com.utils.RobotCardFinder.logVerbose(">>>> CardValue ApplyTint 333 >>>> ");
                                beatingSingles.add(handCards.get(i2));
                                highlightCard(i2);
                                com.utils.RobotCardFinder.logWarning(">>> OneCard 111 >>> " + beatingSingles);
                            }
                        } else if (((Card) lastPlayedCards.get(i3)).getRank() < ((Card) handCards.get(i2)).getRank()) {
                            com.utils.RobotCardFinder.logVerbose(">>>> CardValue ApplyTint 444 >>>> ");
                            beatingSingles.add(handCards.get(i2));
                            highlightCard(i2);
                            com.utils.RobotCardFinder.logWarning(">>> OneCard 222 >>> " + beatingSingles);
                        }
                    }
                }
                // No single can answer, so play is disabled, every card view is disabled and the
                // status text is raised above the hand.
                if (beatingSingles.size() <= 0) {
                    disablePlayButton();
                    while (i < handCardViews.length) {
                        disableHandCard(i);
                        i++;
                    }
                    statusText.setVisibility(View.VISIBLE);
                    statusText.bringToFront();
                } else {
                    enablePlayButton();
                    statusText.setVisibility(View.GONE);
                }
                com.utils.RobotCardFinder.logWarning(">>> OneCard >>> " + beatingSingles);

                // Returning here skips the remaining size checks, which cannot match a one-card
                // table anyway.
                return;
            }

            // Pair on the table: the second table card, at index 1, is the reference for both rank
            // and suit.
            if (lastPlayedCards.size() == 2) {
                pairCombos.clear();
                hintButton2.setVisibility(8);
                flushButton.setVisibility(8);
                flushButton2.setVisibility(8);
                actionButton.setVisibility(8);
                straightButton.setVisibility(8);
                actionButton2.setVisibility(8);
                for (int i4 = 0; i4 < handCards.size(); i4++) {
                    highlightCard(i4);
                }
                com.utils.RobotCardFinder.logVerbose(">>>> applyTint Size 2 Perform >>> ");
                // arrayList is a working copy of the hand, arrayList3 collects cards ranked below
                // the reference and arrayList2 collects cards of the same rank.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                arrayList.addAll(handCards);
                com.utils.RobotCardFinder.logWarning(">>>>11 iiii TempArray Start>>>>  " + arrayList);
                if (arrayList.size() > 0) {
                    for (int i5 = 0; i5 < arrayList.size(); i5++) {
                        // Example with reference rank 7 and hand ranks 3, 7, 7, 9: the 3 goes to
                        // arrayList3, both 7s go to arrayList2, and the 9 goes to neither but
                        // stays in the working copy.
                        if (((Card) arrayList.get(i5)).getRank() < ((Card) lastPlayedCards.get(1)).getRank()) {
                            arrayList3.add(arrayList.get(i5));
                            com.utils.RobotCardFinder.logWarning(">>>>11 iiii TempArray less>>>>  " + arrayList3);
                        } else if (((Card) arrayList.get(i5)).getRank() == ((Card) lastPlayedCards.get(1)).getRank()) {
                            arrayList2.add(arrayList.get(i5));
                            com.utils.RobotCardFinder.logWarning(">>>>11 iiii TempArray equal>>>>  " + arrayList2);
                        }
                    }
                }
                // Lower-ranked cards are taken out of the working copy, matched by reference
                // because both lists hold the same Card objects copied from handCards.
                if (arrayList3.size() > 0) {
                    com.utils.RobotCardFinder.logWarning(">>>>11 iiii TempArray perorm>>>>  ");
                    for (int i6 = 0; i6 < arrayList.size(); i6++) {
                        for (int i7 = 0; i7 < arrayList3.size(); i7++) {
                            if (arrayList3.get(i7) == arrayList.get(i6)) {
                                arrayList.remove(i6);
                                com.utils.RobotCardFinder.logWarning(">>>>11 iiii TempArray remove>>>>  " + arrayList);
                            }
                        }
                    }
                }
                // When exactly two hand cards share the reference rank and the table's reference
                // card has a higher suitRank than the second of them, both are removed from the
                // working copy by label, treating that pair as unable to beat the table.
                if (arrayList2.size() == 2 && ((Card) lastPlayedCards.get(1)).suitRank() > ((Card) arrayList2.get(1)).suitRank()) {
                    for (int i8 = 0; i8 < arrayList2.size(); i8++) {
                        for (int i9 = 0; i9 < arrayList.size(); i9++) {
                            if (((Card) arrayList2.get(i8)).getLabel().equals(((Card) arrayList.get(i9)).getLabel())) {
                                arrayList.remove(i9);
                            }
                        }
                        com.utils.RobotCardFinder.logWarning(">>>>11 iiii TempArray cgg>>>>  " + arrayList);
                    }
                }
                com.utils.RobotCardFinder.logWarning(">>>>11 iiii TempArray last>>>>  " + arrayList);
                // The remaining cards are passed to buildTipCombinations and the answer is read
                // back from ranking; an empty working copy and an empty ranking both end in the
                // same disabled state.
                if (arrayList.size() > 0) {
                    buildTipCombinations(arrayList, true);
                    if (ranking.size() > 0) {
                        enablePlayButton();
                        statusText.setVisibility(View.GONE);
                    } else {
                        com.utils.RobotCardFinder.logWarning(">>>> No playable Perform 11>>> ");
                        disablePlayButton();
                        while (i < handCardViews.length) {
                            disableHandCard(i);
                            i++;
                        }
                        statusText.setVisibility(View.VISIBLE);
                        statusText.bringToFront();
                    }
                } else {
                    disablePlayButton();
                    while (i < handCardViews.length) {
                        disableHandCard(i);
                        i++;
                    }
                    statusText.setVisibility(View.VISIBLE);
                    statusText.bringToFront();
                }
                // Finds the handCards index of the first card left in the working copy and stores
                // it in passCount; if the working copy is empty, the loop runs to the end without
                // changing passCount.
                int i10 = 0;
                while (true) {
                    if (i10 >= handCards.size()) {
                        break;
                    } else if (arrayList.size() > 0 && handCards.get(i10) == arrayList.get(0)) {
                        this.passCount = i10;
                        break;
                    } else {
                        i10++;
                    }
                }
            } else if (lastPlayedCards.size() == 3) {
                // Three cards on the table: the same filtering as for a pair, but against the
                // third table card and only by rank; there is no suit tie-break, so cards of equal
                // rank stay as candidates.
                pairCombos.clear();
                flushButton.setVisibility(8);
                hintButton.setVisibility(8);
                flushButton2.setVisibility(8);
                actionButton.setVisibility(8);
                straightButton.setVisibility(8);
                actionButton2.setVisibility(8);
                for (int i11 = 0; i11 < handCards.size(); i11++) {
                    highlightCard(i11);
                }
                com.utils.RobotCardFinder.logVerbose(">>>> applyTint Size 3 Perform >>> ");
                ArrayList arrayList4 = new ArrayList();
                ArrayList arrayList5 = new ArrayList();
                arrayList4.addAll(handCards);
                com.utils.RobotCardFinder.logWarning(">>>>11 iiii TempArray Start 333>>>>  " + arrayList4);
                if (arrayList4.size() > 0) {
                    for (int i12 = 0; i12 < arrayList4.size(); i12++) {
                        if (((Card) arrayList4.get(i12)).getRank() < ((Card) lastPlayedCards.get(2)).getRank()) {
                            arrayList5.add(arrayList4.get(i12));
                            com.utils.RobotCardFinder.logWarning(">>>>11 iiii TempArray less 3333>>>>  " + arrayList5);
                        }
                    }
                }
                if (arrayList5.size() > 0) {
                    com.utils.RobotCardFinder.logWarning(">>>>11 iiii TempArray perorm 3333>>>>  ");
                    for (int i13 = 0; i13 < arrayList4.size(); i13++) {
                        for (int i14 = 0; i14 < arrayList5.size(); i14++) {
                            if (arrayList5.get(i14) == arrayList4.get(i13)) {
                                arrayList4.remove(i13);
                                com.utils.RobotCardFinder.logWarning(">>>>11 iiii TempArray remove 3333>>>>  " + arrayList4);
                            }
                        }
                    }
                }
                if (arrayList4.size() > 0) {
                    // findTripleTips works on the filtered cards and its result is read back from
                    // playableCards.
                    findTripleTips(arrayList4);
                    if (playableCards.size() > 0) {
                        enablePlayButton();
                        statusText.setVisibility(View.GONE);
                    } else {
                        disablePlayButton();
                        while (i < handCardViews.length) {
                            disableHandCard(i);
                            i++;
                        }
                        com.utils.RobotCardFinder.logWarning(">>>> No playable Perform >>> ");
                        statusText.setVisibility(View.VISIBLE);
                        statusText.bringToFront();
                    }
                } else {
                    disablePlayButton();
                    while (i < handCardViews.length) {
                        disableHandCard(i);
                        i++;
                    }
                    statusText.setVisibility(View.VISIBLE);
                    statusText.bringToFront();
                }
                // Same passCount lookup as in the pair case, using the filtered three-card
                // candidates.
                int i15 = 0;
                while (true) {
                    if (i15 >= handCards.size()) {
                        break;
                    } else if (arrayList4.size() > 0 && handCards.get(i15) == arrayList4.get(0)) {
                        this.passCount = i15;
                        break;
                    } else {
                        i15++;
                    }
                }
            } else if (lastPlayedCards.size() == 5) {
                // Five cards on the table: the PreferenceManager flags are tested in a fixed
                // order, so only the first true flag picks the finders that run.
                pairCombos.clear();
                com.utils.RobotCardFinder.logVerbose(">>>> applyTint Size 5 Perform >>> ");
                hintButton2.setVisibility(View.GONE);
                hintButton.setVisibility(View.GONE);
                for (int i40 = 0; i40 < handCards.size(); i40++) {
                    highlightCard(i40);
                }
                if (PreferenceManager.isStraight()) {
                    com.utils.RobotCardFinder.logWarning(">>>> UUU Istraight Perform >>>> ");
                    // Only findBeatingStraights is given the table cards; the other finders scan
                    // the whole hand, so their groups are offered without being compared with the
                    // table.
                    findBeatingStraights(lastPlayedCards);
                    findFullHouses(handCards, true);
                    findBombHints(handCards, true);
                    findSameColorGroups(handCards, true);
                    groupFlushes(handCards, true);
                    // Groups are appended in this order: straights, flushes, four-card candidates,
                    // full houses, then same-colour groups.
                    if (straightCombos.size() > 0) {
                        for (int i16 = 0; i16 < straightCombos.size(); i16++) {
                            pairCombos.add(new ArrayList((Collection) straightCombos.get(i16)));
                        }
                    }
                    if (flushGroups.size() > 0) {
                        for (int i17 = 0; i17 < flushGroups.size(); i17++) {
                            pairCombos.add(new ArrayList((Collection) flushGroups.get(i17)));
                        }
                    }
                    if (fourCardsCandidates.size() > 0) {
                        for (int i18 = 0; i18 < fourCardsCandidates.size(); i18++) {
                            pairCombos.add(new ArrayList((Collection) fourCardsCandidates.get(i18)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int i19 = 0; i19 < fullHouseGroups.size(); i19++) {
                            pairCombos.add(new ArrayList((Collection) fullHouseGroups.get(i19)));
                        }
                    }
                    if (sameColorGroups.size() > 0) {
                        for (int i20 = 0; i20 < sameColorGroups.size(); i20++) {
                            pairCombos.add(new ArrayList((Collection) sameColorGroups.get(i20)));
                        }
                    }
                } else if (PreferenceManager.isFlush()) {
                    com.utils.RobotCardFinder.logWarning(">>>> UUU IsFlush Perform >>>> ");
                    findSameColorGroups(handCards, true);
                    // Unlike the straight case, flushGroups here is filtered by refreshFlush
                    // against the table flush instead of being taken whole.
                    refreshFlush(lastPlayedCards);
                    findFullHouses(handCards, true);
                    findBombHints(handCards, true);
                    if (flushGroups.size() > 0) {
                        for (int i21 = 0; i21 < flushGroups.size(); i21++) {
                            pairCombos.add(new ArrayList((Collection) flushGroups.get(i21)));
                        }
                    }
                    if (fourCardsCandidates.size() > 0) {
                        for (int i22 = 0; i22 < fourCardsCandidates.size(); i22++) {
                            pairCombos.add(new ArrayList((Collection) fourCardsCandidates.get(i22)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int i23 = 0; i23 < fullHouseGroups.size(); i23++) {
                            pairCombos.add(new ArrayList((Collection) fullHouseGroups.get(i23)));
                        }
                    }
                    if (sameColorGroups.size() > 0) {
                        for (int i24 = 0; i24 < sameColorGroups.size(); i24++) {
                            pairCombos.add(new ArrayList((Collection) sameColorGroups.get(i24)));
                        }
                    }
                } else if (PreferenceManager.isFullHouse()) {
                    com.utils.RobotCardFinder.logWarning(">>>> UUU IsFullHouse Perform >>>> ");
                    // showFullHouseOptions gets both the hand and the table cards; no straight or
                    // flush groups are offered in this case.
                    showFullHouseOptions(handCards, lastPlayedCards);
                    findBombHints(handCards, true);
                    findSameColorGroups(handCards, true);
                    if (fullHouseGroups.size() > 0) {
                        for (int i25 = 0; i25 < fullHouseGroups.size(); i25++) {
                            pairCombos.add(new ArrayList((Collection) fullHouseGroups.get(i25)));
                        }
                    }
                    if (fourCardsCandidates.size() > 0) {
                        for (int i26 = 0; i26 < fourCardsCandidates.size(); i26++) {
                            pairCombos.add(new ArrayList((Collection) fourCardsCandidates.get(i26)));
                        }
                    }
                    if (sameColorGroups.size() > 0) {
                        for (int i27 = 0; i27 < sameColorGroups.size(); i27++) {
                            pairCombos.add(new ArrayList((Collection) sameColorGroups.get(i27)));
                        }
                    }

                } else if (PreferenceManager.isFourOfAKind()) {
                    com.utils.RobotCardFinder.logWarning(">>>> UUU IsForAKind Perform >>>> ");
                    // Only updateFourCardsOptions and the same-colour finder run, so just
                    // four-card candidates and same-colour groups can be offered.
                    updateFourCardsOptions(lastPlayedCards);
                    findSameColorGroups(handCards, true);
                    if (fourCardsCandidates.size() > 0) {
                        for (int i28 = 0; i28 < fourCardsCandidates.size(); i28++) {
                            pairCombos.add(new ArrayList((Collection) fourCardsCandidates.get(i28)));
                        }
                    }
                    if (sameColorGroups.size() > 0) {
                        for (int i29 = 0; i29 < sameColorGroups.size(); i29++) {
                            pairCombos.add(new ArrayList((Collection) sameColorGroups.get(i29)));
                        }
                    }
                } else if (PreferenceManager.isStraightFlush()) {
                    com.utils.RobotCardFinder.logWarning(">>>> UUU IstraightFlush Perform >>>> ");
                    // Only collectSameSuitBeaters runs, and its result is read back from
                    // sameColorGroups.
                    collectSameSuitBeaters(lastPlayedCards);
                    if (sameColorGroups.size() > 0) {
                        for (int i30 = 0; i30 < sameColorGroups.size(); i30++) {
                            pairCombos.add(new ArrayList((Collection) sameColorGroups.get(i30)));
                        }
                    }
                }
                // Whether anything can be played is judged from actionLayout visibility, not from
                // pairCombos. If no flag was true, pairCombos stays empty and the outcome depends
                // only on the layout's current state.
                if (actionLayout.getVisibility() == 0) {
                    enablePlayButton();
                    com.utils.RobotCardFinder.logWarning(">>> pair button visible perform >>> ");
                    statusText.setVisibility(View.GONE);
                    // Returning here keeps the disable path below for the case where the layout is
                    // not visible.
                    return;
                }
                com.utils.RobotCardFinder.logWarning(">>> pair button Gone perform >>> ");
                disablePlayButton();
                while (i < handCardViews.length) {
                    disableHandCard(i);
                    i++;
                }
                statusText.setVisibility(View.VISIBLE);
                statusText.bringToFront();
            } else if (lastPlayedCards.size() <= 0) {
                // Empty table, so the player leads: every finder runs over the whole hand and all
                // their groups are collected. No button or status text is changed in this case. A
                // table of four cards, or more than five, matches no branch and leaves the tint
                // and buttons untouched.
                pairCombos.clear();
                buildSingleGroups(handCards);
                buildTipCombinations(handCards, true);
                findTripleTips(handCards);
                findStraights(handCards, true);
                groupFlushes(handCards, true);
                findSameColorGroups(handCards, true);
                findFullHouses(handCards, true);
                findBombHints(handCards, true);
                // Groups are appended in this order: same-colour, full house, four-card, flush,
                // straight, pairs, discardCards, then playerTwoHand.
                if (sameColorGroups.size() > 0) {
                    for (int i31 = 0; i31 < sameColorGroups.size(); i31++) {
                        pairCombos.add(new ArrayList((Collection) sameColorGroups.get(i31)));
                    }
                }
                if (fullHouseGroups.size() > 0) {
                    for (int i32 = 0; i32 < fullHouseGroups.size(); i32++) {
                        pairCombos.add(new ArrayList((Collection) fullHouseGroups.get(i32)));
                    }
                }
                if (fourCardsCandidates.size() > 0) {
                    for (int i33 = 0; i33 < fourCardsCandidates.size(); i33++) {
                        pairCombos.add(new ArrayList((Collection) fourCardsCandidates.get(i33)));
                    }
                }
                if (flushGroups.size() > 0) {
                    for (int i34 = 0; i34 < flushGroups.size(); i34++) {
                        pairCombos.add(new ArrayList((Collection) flushGroups.get(i34)));
                    }
                }
                if (straightCombos.size() > 0) {
                    for (int i35 = 0; i35 < straightCombos.size(); i35++) {
                        pairCombos.add(new ArrayList((Collection) straightCombos.get(i35)));
                    }
                }
                if (pairs.size() > 0) {
                    for (int i36 = 0; i36 < pairs.size(); i36++) {
                        pairCombos.add(new ArrayList((Collection) pairs.get(i36)));
                    }
                }
                if (discardCards.size() > 0) {
                    for (int i37 = 0; i37 < discardCards.size(); i37++) {
                        pairCombos.add(new ArrayList((Collection) discardCards.get(i37)));
                    }
                }
                if (playerTwoHand.size() > 0) {
                    for (int i38 = 0; i38 < playerTwoHand.size(); i38++) {
                        pairCombos.add(new ArrayList((Collection) playerTwoHand.get(i38)));
                    }
                }
                // Every card is highlighted, since any card may lead.
                while (i < handCards.size()) {
                    highlightCard(i);
                    i++;
                }
                com.utils.RobotCardFinder.logVerbose(">>>> applyTint Size 0 Perform >>> ");
            }
        } else {
            com.utils.RobotCardFinder.logVerbose(">>>> Appluytint Perform >>>> ");
            // The loop bound is the hand size but it indexes handCardViews, so the view array must
            // have at least as many entries as handCards.
            while (i < handCards.size()) {
                handCardViews[i].setColorFilter(highlightColor);
                handCardViews[i].setEnabled(false);
                handCardViews[i].setClickable(false);
                i++;
            }
        }
    }
}
