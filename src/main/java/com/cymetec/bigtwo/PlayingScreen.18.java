/*
 * Picks which of the player's cards to select for five-card Big Two hands, and which straights can
 * beat a straight already played. The selectors walk the precomputed group lists (flushGroups,
 * fourCardsCandidates, fullHouseGroups, sameColorGroups) in a fixed priority and match each
 * group's cards against candidateCards by label. The first fully matched group is copied into
 * selectedCards2, its is* flag is set and enablePassButton is called. findBeatingStraights filters
 * straightCombos in place against a played straight and shows or hides the action bar. The group
 * lists must be filled before any selector runs, and these methods only ever set the flags to
 * true.
 */
package com.cymetec.bigtwo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.utils.Card;
import com.utils.RobotCardFinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    /**
     * Each flag is set to true by the selector that filled selectedCards2 with that kind of hand;
     * no method here sets any of them back to false.
     */
    boolean isFlush;
    boolean isFullHouse;
    boolean isFourOfAKind;
    boolean isStraightFlush;
    boolean isMyTurn2;
    int selectedCount;
    boolean isMyTurn;
    int selectedIndex;

    ArrayList hand;
    /**
     * Output of the selectors. It is cleared before each group is tried and refilled with the
     * candidateCards instances whose labels match the group, so when nothing matches it still
     * holds the partial matches of the last group examined.
     */
    ArrayList selectedCards2;
    /**
     * Pool searched for each group's cards. Matching uses getLabel, so a group may list different
     * Card objects that carry equal labels.
     */
    ArrayList candidateCards;
    /**
     * Each of these group lists holds ArrayLists of Card, one per possible hand. A group counts as
     * playable only when every one of its labels is found in candidateCards.
     */
    private ArrayList sameColorGroups;
    private ArrayList fourCardsCandidates;
    private ArrayList flushGroups;
    private ArrayList fullHouseGroups;
    /**
     * Each element is an ArrayList of Card compared by its index-0 card (and index-1 card on one
     * path). findBeatingStraights replaces the contents with the subset that beats a played
     * straight.
     */
    private ArrayList straightCombos;
    /**
     * Passed to findStraights as the cards searched for straights before the beating filter runs.
     */
    ArrayList handCards;

    /**
     * Brought to front and shown together with straightButton only when findBeatingStraights
     * leaves at least one straight; otherwise both stay GONE.
     */
    LinearLayout actionLayout;
    Button straightButton;
    ImageView avatarImage2, backCardFour, avatarA, avatarB;

    // Selects the first flush, four of a kind, full house or straight flush whose cards are all in candidateCards.
    final void selectBestHand() {


        // The priority is flush, four of a kind, full house, then same-colour group. The first
        // group that fully matches ends the method, so a later kind is examined only when no group
        // of the earlier kinds matched.
        if (flushGroups.size() > 0) {

            RobotCardFinder.logWarning(">>> mycard FinalFlushArrayNew >>> " + flushGroups);

            for (int i = 0; i < flushGroups.size(); i++) {

                selectedCards2.clear();
                // e counts label matches, not distinct group cards: each group card is checked
                // against every candidate, so two candidates with the same label would both be
                // counted and added.
                int e = 0;
                for (int j = 0; j < ((ArrayList) flushGroups.get(i)).size(); j++) {
                    // The group size is the target count. For example, a five-card group whose
                    // five labels are all in candidateCards reaches e == 5 on the fifth match and
                    // returns; with only four present, e stops at 4 and the next group is tried.
                    int flushTempSize = ((ArrayList) flushGroups.get(i)).size();
                    for (int k = 0; k < candidateCards.size(); k++) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(((Card) ((ArrayList) flushGroups.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard Flush Perform Fl >>> ");
                            e++;
                            selectedCards2.add(candidateCards.get(k));
                            if (e == flushTempSize) {
                                // Requests the JDK's legacy merge sort, which does not throw when
                                // a comparator is inconsistent. It is set right before each sort.
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                // Flushes are ordered by FlushComparator, the other kinds by
                                // CardRankComparator, and full houses are left in group order.
                                Collections.sort(selectedCards2, new FlushComparator(this));
                                isFlush = true;
                                enablePassButton();
                                RobotCardFinder.logWarning(">>> mycard isFlush Perform Fl >>> " + isFlush);
                                return;
                            }
                        }
                    }
                }
                // The method returns as soon as e equals the group size, so e can be 5 here only
                // when the group holds more than five cards. The remaining groups of this kind are
                // then skipped and the next kind is tried.
                if (e == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 Fl >>> ");
                    break;
                }
            }
        }


        // Uses the same label matching as the flush block, but orders the chosen cards with
        // CardRankComparator.
        if (fourCardsCandidates.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FourCards >>> " + fourCardsCandidates);
            for (int i = 0; i < fourCardsCandidates.size(); ++i) {
                selectedCards2.clear();
                int e = 0;
                for (int j = 0; j < ((ArrayList) fourCardsCandidates.get(i)).size(); ++j) {
                    final int n8 = ((ArrayList) fourCardsCandidates.get(i)).size();
                    for (int k = 0; k < candidateCards.size(); ++k) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(((Card) ((ArrayList) fourCardsCandidates.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>>  mycard FourCards Perform F4>>> ");
                            ++e;
                            selectedCards2.add(candidateCards.get(k));
                            if (e == n8) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards2, new CardRankComparator(this));
                                isFourOfAKind = true;
                                enablePassButton();
                                RobotCardFinder.logWarning(">>>  mycard isFourCards Perform F4>>> " + isFourOfAKind);
                                return;
                            }
                        }
                    }
                }
                if (e == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 F4 >>> ");
                    break;
                }
            }
        }

        // The full-house selection is never sorted: selectedCards2 keeps the group's card order,
        // because cards are appended while walking the group index j.
        if (fullHouseGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard cradsForFullHouse >>> " + fullHouseGroups);


            for (int i = 0; i < fullHouseGroups.size(); ++i) {
                selectedCards2.clear();
                int temp = 0;

                for (int j = 0; j < ((ArrayList) fullHouseGroups.get(i)).size(); ++j) {
                    final int fullHouseTemp = ((ArrayList) fullHouseGroups.get(i)).size();
                    for (int k = 0; k < candidateCards.size(); ++k) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(((Card) ((ArrayList) fullHouseGroups.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard FullHouse Perform >>> ");
                            ++temp;
                            selectedCards2.add(candidateCards.get(k));
                            if (temp == fullHouseTemp) {
                                isFullHouse = true;
                                enablePassButton();

                                RobotCardFinder.logWarning(">>> mycard isFullHouse Perform >>> " + isFullHouse);

                                return;
                            }
                        }
                    }
                }
                if (temp == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 FH >>> ");
                    break;
                }
            }
        }

        // Same-colour groups come last. Their five-match case returns rather than breaking, which
        // has the same effect here because nothing follows.
        if (sameColorGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FinalArraySameColornew >>> " + sameColorGroups);

            for (int i = 0; i < sameColorGroups.size(); i++) {
                selectedCards2.clear();
                int x = 0;
                for (int j = 0; j < ((ArrayList) sameColorGroups.get(i)).size(); j++) {
                    int sameColorTempSize = ((ArrayList) sameColorGroups.get(i)).size();
                    for (int k = 0; k < candidateCards.size(); k++) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(((Card) ((ArrayList) sameColorGroups.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard StraightFlush Perform >>> ");
                            x++;
                            selectedCards2.add(candidateCards.get(k));
                            if (x == sameColorTempSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards2, new CardRankComparator(this));
                                isStraightFlush = true;
                                enablePassButton();
                                RobotCardFinder.logWarning(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                return;
                            }
                        }
                    }
                }
                if (x == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 SF >>> ");
                    return;
                }
            }
        }
    }

    // Keeps only the straights in the hand that beat the given straight and shows the action bar if any remain.
    private void findBeatingStraights(final ArrayList list) {

        // findStraights runs first so that straightCombos reflects handCards before filtering.
        // Both action views are then hidden, so they reappear only if a beating straight survives.
        findStraights(handCards, true);
        actionLayout.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);

        // The list is copied first because straightCombos is cleared and refilled from this copy;
        // without the copy, clearing would discard the candidates being filtered.
        final ArrayList list2 = new ArrayList();
        if (straightCombos.size() > 0) {
            list2.addAll(straightCombos);
        }

        straightCombos.clear();
        for (int i = 0; i < list2.size(); ++i) {
            RobotCardFinder.logWarning(">>> Straight Second First >>> ");
            for (int j = 0; j < ((ArrayList) list2.get(i)).size(); ++j) {
                RobotCardFinder.logWarning(">>> Straight Second >>> ");
                // The played straight is compared by its index-0 card. A higher rank there wins
                // outright. On equal ranks suitRank decides, except at rank 14, where the index-1
                // value is compared first. The played list needs one card, or two on the rank-14
                // path.
                if (((Card) list
                        .get(0)).getRank() == ((Card) ((ArrayList) list2.get(i))
                        .get(0)).getRank()) {
                    RobotCardFinder.logWarning(">>> Straight Second Third >>> ");
                    // Example: a played rank 14 with index-1 value 5 against a combo of rank 14
                    // with index-1 value 6 keeps the combo. With equal index-1 values, the combo
                    // is kept only if its index-0 suitRank is higher.
                    if (((Card) list.get(0)).getRank() == 14) {
                        RobotCardFinder.logWarning(">>> Straight Second Forth >>> ");
                        if (((Card) list.get(1)).getValue() == ((Card) ((ArrayList) list2.get(i))
                                .get(1)).getValue()) {
                            RobotCardFinder.logWarning(">>> Straight Second Fifth >>> ");
                            if (((Card) list.get(0)).suitRank() >= ((Card) ((ArrayList) list2.get(i))
                                    .get(0)).suitRank()) {
                                continue;
                            }

                            // Stores a new ArrayList built from the combo, so the result list and
                            // the snapshot hold separate list objects.
                            straightCombos.add(new ArrayList((Collection) list2.get(i)));
                            RobotCardFinder.logWarning(">>> Straight Second FinalArraynew 111 >>> " + straightCombos);
                        } else {
                            if (((Card) list.get(1)).getValue() >= ((Card) ((ArrayList) list2.get(i))
                                    .get(1)).getValue()) {
                                continue;
                            }

                            straightCombos.add(new ArrayList((Collection) list2.get(i)));
                            RobotCardFinder.logWarning(">>> Straight Second FinalArraynew 222 >>> " + straightCombos);
                        }
                    } else {
                        RobotCardFinder.logWarning(">>> Straight Second Six >>> ");
                        // On equal ranks other than 14, only a strictly higher index-0 suitRank in
                        // the combo beats the played straight; an equal suitRank is skipped.
                        if (((Card) list.get(0)).suitRank() >= ((Card) ((ArrayList) list2.get(i))
                                .get(0)).suitRank()) {
                            continue;
                        }

                        straightCombos.add(new ArrayList((Collection) list2.get(i)));
                        RobotCardFinder.logWarning(">>> Straight Second FinalArraynew 333 >>> " + straightCombos);
                    }
                } else {
                    // Different index-0 ranks: a played rank 9 against a combo rank 11 keeps the
                    // combo, while a combo rank 7 is skipped. An equal or lower rank never beats.
                    if (((Card) list.get(0)).getRank() >= ((Card) ((ArrayList) list2.get(i))
                            .get(0)).getRank()) {
                        continue;
                    }

                    straightCombos.add(new ArrayList((Collection) list2.get(i)));
                    RobotCardFinder.logWarning(">>> Straight Second FinalArraynew 555 >>> " + straightCombos);
                }
            }
        }
        if (straightCombos.size() > 0) {
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            straightButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Straight Second PairCaards 444 >>> " + straightCombos);
    }

    /**
     * Sorts the given list in place by the cards' natural ordering and returns the same list
     * object. The elements must be mutually comparable, or Collections.sort throws
     * ClassCastException.
     */
    private static ArrayList sortCards(final ArrayList list) {
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.sort(list);
        return list;
    }

    /**
     * Runs only the same-colour search from selectBestHand. The first group fully found in
     * candidateCards is copied to selectedCards2, sorted by CardRankComparator, and sets
     * isStraightFlush. An empty sameColorGroups leaves the flag untouched and does not clear
     * selectedCards2.
     */
    final void checkStraightFlush() {

        if (sameColorGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FinalArraySameColornew >>> " + sameColorGroups);

            for (int i = 0; i < sameColorGroups.size(); i++) {
                selectedCards2.clear();
                int t = 0;
                for (int j = 0; j < ((ArrayList) sameColorGroups.get(i)).size(); j++) {
                    int sameColorTempSize = ((ArrayList) sameColorGroups.get(i)).size();
                    for (int k = 0; k < candidateCards.size(); k++) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(((Card) ((ArrayList) sameColorGroups.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard StraightFlush Perform >>> ");
                            t++;
                            selectedCards2.add(candidateCards.get(k));
                            if (t == sameColorTempSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards2, new CardRankComparator(this));
                                isStraightFlush = true;
                                enablePassButton();
                                RobotCardFinder.logWarning(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                return;
                            }
                        }
                    }
                }
                // Reachable only when a group holds more than five cards and exactly five labels
                // matched; the method returns because no other kind follows.
                if (t == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 SF >>> ");
                    return;
                }
            }
        }
    }

    /**
     * Runs the selectBestHand search without the flush step: four of a kind, then full house, then
     * same-colour group, stopping at the first complete match.
     */
    final void selectCombos() {

        if (fourCardsCandidates.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FourCards >>> " + fourCardsCandidates);
            for (int i = 0; i < fourCardsCandidates.size(); ++i) {
                selectedCards2.clear();
                int e = 0;
                for (int j = 0; j < ((ArrayList) fourCardsCandidates.get(i)).size(); ++j) {
                    final int n8 = ((ArrayList) fourCardsCandidates.get(i)).size();
                    for (int k = 0; k < candidateCards.size(); ++k) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(((Card) ((ArrayList) fourCardsCandidates.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>>  mycard FourCards Perform F4>>> ");
                            ++e;
                            selectedCards2.add(candidateCards.get(k));
                            if (e == n8) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards2, new CardRankComparator(this));
                                isFourOfAKind = true;
                                enablePassButton();
                                RobotCardFinder.logWarning(">>>  mycard isFourCards Perform F4>>> " + isFourOfAKind);
                                return;
                            }
                        }
                    }
                }
                if (e == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 F4 >>> ");
                    break;
                }
            }
        }

        if (fullHouseGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard cradsForFullHouse >>> " + fullHouseGroups + ">>> upcards >> " + candidateCards);
            for (int i = 0; i < fullHouseGroups.size(); ++i) {
                selectedCards2.clear();
                int temp = 0;
                // Full-house matching walks the group in order and appends each candidate whose
                // label matches, so the selection is neither sorted nor reordered.
                for (int j = 0; j < ((ArrayList) fullHouseGroups.get(i)).size(); ++j) {
                    final int fullHouseTemp = ((ArrayList) fullHouseGroups.get(i)).size();
                    for (int k = 0; k < candidateCards.size(); ++k) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(((Card) ((ArrayList) fullHouseGroups.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard FullHouse Perform >>> " + selectedCards2);
                            ++temp;
                            selectedCards2.add(candidateCards.get(k));
                            RobotCardFinder.logWarning(">>> mycard FullHouse Perform 111 >>> " + selectedCards2 + ">> sdgfuy >> " + temp);
                            if (temp == fullHouseTemp) {
                                isFullHouse = true;
                                enablePassButton();
                                RobotCardFinder.logWarning(">>> mycard isFullHouse Perform 222 >>> " + isFullHouse + ">>> pasidf >>>" + selectedCards2);
                                return;
                            }
                        }
                    }
                }
                // Reached only for a full-house group of more than five cards with five matches;
                // the break moves straight on to the same-colour search.
                if (temp == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 FH >>> ");
                    break;
                }
            }
        }


        if (sameColorGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FinalArraySameColornew >>> " + sameColorGroups);

            for (int i = 0; i < sameColorGroups.size(); i++) {
                selectedCards2.clear();
                int t = 0;
                for (int j = 0; j < ((ArrayList) sameColorGroups.get(i)).size(); j++) {
                    int sameColorTempSize = ((ArrayList) sameColorGroups.get(i)).size();
                    for (int k = 0; k < candidateCards.size(); k++) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(((Card) ((ArrayList) sameColorGroups.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard StraightFlush Perform >>> ");
                            t++;
                            selectedCards2.add(candidateCards.get(k));
                            if (t == sameColorTempSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards2, new CardRankComparator(this));
                                isStraightFlush = true;
                                RobotCardFinder.logWarning(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                enablePassButton();
                                return;
                            }
                        }
                    }
                }
                if (t == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 SF >>> ");
                    return;
                }
            }
        }
    }

    /**
     * Tries four-of-a-kind groups and then same-colour groups, skipping flushes and full houses.
     * The first complete match sets its flag and returns.
     */
    final void selectFourOfKind() {

        if (fourCardsCandidates.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FourCards >>> " + fourCardsCandidates);
            for (int i = 0; i < fourCardsCandidates.size(); ++i) {
                selectedCards2.clear();
                int e = 0;
                for (int j = 0; j < ((ArrayList) fourCardsCandidates.get(i)).size(); ++j) {
                    final int n8 = ((ArrayList) fourCardsCandidates.get(i)).size();
                    for (int k = 0; k < candidateCards.size(); ++k) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(((Card) ((ArrayList) fourCardsCandidates.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>>  mycard FourCards Perform F4>>> ");
                            ++e;
                            selectedCards2.add(candidateCards.get(k));
                            if (e == n8) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards2, new CardRankComparator(this));
                                isFourOfAKind = true;
                                enablePassButton();
                                RobotCardFinder.logWarning(">>>  mycard isFourCards Perform F4>>> " + isFourOfAKind);
                                return;
                            }
                        }
                    }
                }
                // Unlike the other selectors, this branch also calls enablePassButton although no
                // group completed, and then moves on to the same-colour search.
                if (e == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 F4 >>> ");
                    enablePassButton();
                    break;
                }
            }
        }



        // Reached only when no four-of-a-kind group completed. selectedCards2 is cleared again for
        // each group, which drops any partial four-of-a-kind matches.
        if (sameColorGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FinalArraySameColornew >>> " + sameColorGroups);

            for (int i = 0; i < sameColorGroups.size(); i++) {
                selectedCards2.clear();
                int t = 0;
                for (int j = 0; j < ((ArrayList) sameColorGroups.get(i)).size(); j++) {
                    int sameColorTempSize = ((ArrayList) sameColorGroups.get(i)).size();
                    for (int k = 0; k < candidateCards.size(); k++) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(((Card) ((ArrayList) sameColorGroups.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard StraightFlush Perform >>> ");
                            t++;
                            selectedCards2.add(candidateCards.get(k));
                            if (t == sameColorTempSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards2, new CardRankComparator(this));
                                isStraightFlush = true;
                                enablePassButton();
                                RobotCardFinder.logWarning(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                return;
                            }
                        }
                    }
                }
                // As in the other same-colour blocks, this ends the method without setting a flag,
                // and selectedCards2 keeps its five partial matches.
                if (t == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 SF >>> ");
                    return;
                }
            }
        }
    }
}
