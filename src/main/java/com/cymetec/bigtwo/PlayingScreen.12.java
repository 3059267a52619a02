/*
 * Builds pair hints from a hand of cards and can reveal the hint controls; the work happens in
 * buildTipCombinations, which returns nothing and leaves its results in shared list fields. It
 * walks the card values in the fixed order 3 to 14 and then 2. For each value held at least twice
 * it adds those cards to ranking and calls collectPairs once per card, then reads candidateGroups.
 * Candidate lists already present in discardCards, judged by card labels, are dropped, and the
 * rest are appended to discardCards. Every call first clears ranking, groupedCards, discardCards
 * and currentGroup, so callers should read those lists only after the call has finished.
 * enablePlayButton separately switches playButton2 into its active state.
 */
package com.cymetec.bigtwo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Screen that owns the hint controls and the card lists that buildTipCombinations fills; it also
 * registers itself as a View.OnClickListener.
 */
public class PlayingScreen extends BaseScreen implements android.view.View.OnClickListener {
    /**
     * Brought to the front and made visible when a call with showActions finds a value held at
     * least twice; nothing here hides it again.
     */
    LinearLayout actionLayout;
    /**
     * Made visible together with actionLayout and never hidden here, so it stays visible through
     * later calls that find no qualifying value.
     */
    Button hintButton;
    /**
     * Switched to its active look and state by enablePlayButton; buildTipCombinations does not
     * touch it.
     */
    Button playButton2;
    LinearLayout playCardLayout;
    /**
     * List of card lists read after each collectPairs call; the duplicate filter removes entries
     * from it in place, and the survivors are then appended by reference to discardCards, so both
     * lists hold the same list objects.
     */
    private ArrayList candidateGroups;
    /**
     * Only read in this code, for the last log line of buildTipCombinations; it is neither filled
     * nor cleared there.
     */
    private ArrayList cardQueue;
    boolean isMyTurn;
    int selectedValue;
    int turnValue;
    boolean isMyTurn2;
    /**
     * Cleared on every call and then given at most one element, the local list of tens, and only
     * when exactly two tens are held.
     */
    private ArrayList groupedCards;
    /**
     * Grows within one call into the list of accepted candidate lists for all values processed so
     * far; each new candidate is checked against it, so what it holds depends on the fixed value
     * order.
     */
    private ArrayList discardCards;
    /**
     * Flat list of every card whose value is held at least twice, added group by group in the
     * order 3 to 14, then 2; a hand with two 5s and three 2s ends with the two 5s followed by the
     * three 2s.
     */
    private ArrayList ranking;
    /**
     * buildTipCombinations only clears this list, once on entry and again before each qualifying
     * group.
     */
    private ArrayList currentGroup;

    // Collects the cards of every value held at least twice, gathers their pair candidates
    // for tips (skipping pairs already collected) and optionally shows the hint controls.
    private void buildTipCombinations(ArrayList cards, boolean showActions) {
        // Shared by all thirteen scans; it holds only the value of the card currently being
        // checked.
        int cardValue = 0;
        // Clearing the shared lists first makes every call rebuild its results from the given hand
        // alone, so a previous hand's cards cannot enter ranking or the duplicate check.
        ranking.clear();
        groupedCards.clear();
        discardCards.clear();
        currentGroup.clear();
        // One local bucket per card value; each bucket is filled by its own full pass over cards,
        // so the hand is read thirteen times.
        final ArrayList Queen = new ArrayList();
        final ArrayList King = new ArrayList();
        final ArrayList Ace = new ArrayList();
        final ArrayList Ninth = new ArrayList();
        final ArrayList Ten = new ArrayList();
        final ArrayList Jack = new ArrayList();
        final ArrayList Eight = new ArrayList();
        final ArrayList Seven = new ArrayList();
        final ArrayList Six = new ArrayList();
        final ArrayList Five = new ArrayList();
        final ArrayList Four = new ArrayList();
        final ArrayList Three = new ArrayList();
        final ArrayList Two = new ArrayList();

        // Cards are grouped by getValue only, so suit plays no part; a hand of 3, 7, 3, 3 puts
        // three cards into Three, in hand order.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((com.utils.Card) cards.get(i)).getValue());
            if (cardValue == 3) {
                Three.add(cards.get(i));
            }
        }
        // A value counts only when held at least twice; a single card of that value adds nothing
        // to ranking and triggers no collectPairs call.
        if (Three.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            ranking.addAll(Three); // Add the group of cards with the same value to the result array
            // collectPairs receives the whole bucket plus one of its cards, once per card, so a
            // bucket of three cards means three calls, each followed by the filter and an append.
            for (int i = 0; i < Three.size(); i++) {
                collectPairs((ArrayList) Three, (com.utils.Card) Three.get(i));
                // The filter is skipped when either list is empty; for the first card of the first
                // qualifying value discardCards is still empty, so whatever is in candidateGroups
                // is appended unchecked.
                if (candidateGroups.size() > 0 && discardCards.size() > 0) {
                    // Each candidate list is compared with the stored lists in discardCards, in
                    // order, until one of them matches.
                    for (int ctxt = 0; ctxt < candidateGroups.size(); ctxt++) {
                        for (int ctxt1 = 0; ctxt1 < discardCards.size(); ctxt1++) {
                            // isEqual counts label matches over every card pairing between the two
                            // lists, not distinct cards; candidate labels a, b against stored
                            // labels b, a give 2, while against stored labels a, c they give 1.
                            int isEqual = 0;
                            // myth walks the candidate list and xtxt the stored list, and labels
                            // are compared with equals, so two different card objects that carry
                            // the same label count as a match.
                            for (int myth = 0; myth < ((ArrayList) candidateGroups.get(ctxt)).size(); myth++) {
                                for (int xtxt = 0; xtxt < ((ArrayList) discardCards.get(ctxt1)).size(); xtxt++) {
                                    if ((((com.utils.Card) ((ArrayList) candidateGroups.get(ctxt)).get(myth)).getLabel()).equals(((com.utils.Card) ((ArrayList) discardCards.get(ctxt1)).get(xtxt)).getLabel())) {
                                        isEqual = isEqual + 1;
                                    }
                                }
                            }
                            // A count of exactly two marks the candidate as already stored and
                            // removes it; a count of one keeps it, and the next stored list is
                            // tried.
                            if (isEqual == 2) {
                                candidateGroups.remove(ctxt);
                                // Stepping ctxt back before the break makes the outer ctxt++ land
                                // on the same index, which now holds the element that followed the
                                // removed one; removing index 1 sets ctxt to 0, and the next round
                                // checks index 1 again instead of skipping an element.
                                ctxt = ctxt - 1;
                                // break leaves only the ctxt1 loop; the ctxt loop goes on from the
                                // adjusted index.
                                break;
                            }
                        }
                    }
                }
                // The surviving candidate lists are appended as references, so later candidates of
                // this value and of later values are checked against them.
                discardCards.addAll(candidateGroups);
            }
            // For value 3 the controls are revealed after the collection loop, while the other
            // values reveal them before it; either way this needs showActions and at least two
            // cards of the value.
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.VISIBLE);
            }
        }
        // The bucket is logged whatever its size, so an empty or single-card bucket still produces
        // a log line.
        com.utils.RobotCardFinder.logWarning(">>> Three >>> " + Three);
        // The value 4 block repeats the scan, threshold, collection, filter and append steps; only
        // the bucket and the tested value differ.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((com.utils.Card) cards.get(i)).getValue());
            if (cardValue == 4) {
                Four.add(cards.get(i));
            }
        }
        // From here on the action row is revealed before pairs are collected, so its visibility
        // does not depend on anything collectPairs finds.
        if (Four.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            ranking.addAll(Four); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < Four.size(); i++) {
                collectPairs((ArrayList) Four, (com.utils.Card) Four.get(i));
                // Candidates for fours are also compared with any lists accepted while handling
                // threes, because discardCards is not reset between values.
                if (candidateGroups.size() > 0 && discardCards.size() > 0) {
                    for (int ctxt = 0; ctxt < candidateGroups.size(); ctxt++) {
                        for (int ctxt1 = 0; ctxt1 < discardCards.size(); ctxt1++) {
                            int isEqual = 0;
                            for (int myth = 0; myth < ((ArrayList) candidateGroups.get(ctxt)).size(); myth++) {
                                for (int xtxt = 0; xtxt < ((ArrayList) discardCards.get(ctxt1)).size(); xtxt++) {
                                    if ((((com.utils.Card) ((ArrayList) candidateGroups.get(ctxt)).get(myth)).getLabel()).equals(((com.utils.Card) ((ArrayList) discardCards.get(ctxt1)).get(xtxt)).getLabel())) {
                                        isEqual = isEqual + 1;
                                    }
                                }
                            }
                            // A candidate is dropped at the first stored list that gives two
                            // matches; the stored lists after it are not examined for that
                            // candidate.
                            if (isEqual == 2) {
                                candidateGroups.remove(ctxt);
                                ctxt = ctxt - 1;
                                break;
                            }
                        }
                    }
                }
                // If collectPairs left candidateGroups empty, addAll appends nothing and
                // discardCards is unchanged for that card.
                discardCards.addAll(candidateGroups);
            }
        }
        com.utils.RobotCardFinder.logWarning(">>> Four >>> " + Four);
        // Fives are gathered only after values 3 and 4 are fully processed, which fixes where
        // fives land in ranking and in discardCards.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((com.utils.Card) cards.get(i)).getValue());
            if (cardValue == 5) {
                Five.add(cards.get(i));
            }
        }
        // The threshold of two lets pairs, triples and four of a kind all qualify; a four-card
        // bucket puts all four cards into ranking.
        if (Five.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            ranking.addAll(Five); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.VISIBLE);
            }
            // With three fives, collectPairs and the filter run three times, and lists appended
            // after the first card are part of the check for the second and third.
            for (int i = 0; i < Five.size(); i++) {
                collectPairs((ArrayList) Five, (com.utils.Card) Five.get(i));
                if (candidateGroups.size() > 0 && discardCards.size() > 0) {
                    for (int ctxt = 0; ctxt < candidateGroups.size(); ctxt++) {
                        for (int ctxt1 = 0; ctxt1 < discardCards.size(); ctxt1++) {
                            int isEqual = 0;
                            for (int myth = 0; myth < ((ArrayList) candidateGroups.get(ctxt)).size(); myth++) {
                                for (int xtxt = 0; xtxt < ((ArrayList) discardCards.get(ctxt1)).size(); xtxt++) {
                                    if ((((com.utils.Card) ((ArrayList) candidateGroups.get(ctxt)).get(myth)).getLabel()).equals(((com.utils.Card) ((ArrayList) discardCards.get(ctxt1)).get(xtxt)).getLabel())) {
                                        isEqual = isEqual + 1;
                                    }
                                }
                            }
                            if (isEqual == 2) {
                                candidateGroups.remove(ctxt);
                                ctxt = ctxt - 1;
                                break;
                            }
                        }
                    }
                }
                discardCards.addAll(candidateGroups);
            }
        }
        com.utils.RobotCardFinder.logWarning(">>> Five >>> " + Five);
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((com.utils.Card) cards.get(i)).getValue());
            if (cardValue == 6) {
                Six.add(cards.get(i));
            }
        }
        // A hand holding two sixes adds both of them to ranking after any threes, fours and fives
        // that qualified.
        if (Six.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            ranking.addAll(Six); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < Six.size(); i++) {
                collectPairs((ArrayList) Six, (com.utils.Card) Six.get(i));
                if (candidateGroups.size() > 0 && discardCards.size() > 0) {
                    // ctxt1 restarts at 0 for every candidate, and the filter only removes from
                    // candidateGroups, so the size of discardCards stays fixed while it runs.
                    for (int ctxt = 0; ctxt < candidateGroups.size(); ctxt++) {
                        for (int ctxt1 = 0; ctxt1 < discardCards.size(); ctxt1++) {
                            int isEqual = 0;
                            for (int myth = 0; myth < ((ArrayList) candidateGroups.get(ctxt)).size(); myth++) {
                                for (int xtxt = 0; xtxt < ((ArrayList) discardCards.get(ctxt1)).size(); xtxt++) {
                                    if ((((com.utils.Card) ((ArrayList) candidateGroups.get(ctxt)).get(myth)).getLabel()).equals(((com.utils.Card) ((ArrayList) discardCards.get(ctxt1)).get(xtxt)).getLabel())) {
                                        isEqual = isEqual + 1;
                                    }
                                }
                            }
                            if (isEqual == 2) {
                                candidateGroups.remove(ctxt);
                                ctxt = ctxt - 1;
                                break;
                            }
                        }
                    }
                }
                discardCards.addAll(candidateGroups);
            }
        }
        com.utils.RobotCardFinder.logWarning(">>> Six >>> " + Six);
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((com.utils.Card) cards.get(i)).getValue());
            if (cardValue == 7) {
                Seven.add(cards.get(i));
            }
        }
        if (Seven.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            ranking.addAll(Seven); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < Seven.size(); i++) {
                collectPairs((ArrayList) Seven, (com.utils.Card) Seven.get(i));
                if (candidateGroups.size() > 0 && discardCards.size() > 0) {
                    for (int ctxt = 0; ctxt < candidateGroups.size(); ctxt++) {
                        for (int ctxt1 = 0; ctxt1 < discardCards.size(); ctxt1++) {
                            int isEqual = 0;
                            for (int myth = 0; myth < ((ArrayList) candidateGroups.get(ctxt)).size(); myth++) {
                                for (int xtxt = 0; xtxt < ((ArrayList) discardCards.get(ctxt1)).size(); xtxt++) {
                                    if ((((com.utils.Card) ((ArrayList) candidateGroups.get(ctxt)).get(myth)).getLabel()).equals(((com.utils.Card) ((ArrayList) discardCards.get(ctxt1)).get(xtxt)).getLabel())) {
                                        isEqual = isEqual + 1;
                                    }
                                }
                            }
                            // isEqual is reset for each stored list, so matches found in different
                            // stored lists never add up to the threshold of two.
                            if (isEqual == 2) {
                                candidateGroups.remove(ctxt);
                                ctxt = ctxt - 1;
                                break;
                            }
                        }
                    }
                }
                discardCards.addAll(candidateGroups);
            }
        }
        com.utils.RobotCardFinder.logWarning(">>> Seven >>> " + Seven);
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((com.utils.Card) cards.get(i)).getValue());
            if (cardValue == 8) {
                Eight.add(cards.get(i));
            }
        }
        // Eights follow the same rule as every other value: the bucket needs at least two cards
        // before controls are shown or pairs collected.
        if (Eight.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            ranking.addAll(Eight); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < Eight.size(); i++) {
                collectPairs((ArrayList) Eight, (com.utils.Card) Eight.get(i));
                if (candidateGroups.size() > 0 && discardCards.size() > 0) {
                    for (int ctxt = 0; ctxt < candidateGroups.size(); ctxt++) {
                        for (int ctxt1 = 0; ctxt1 < discardCards.size(); ctxt1++) {
                            int isEqual = 0;
                            for (int myth = 0; myth < ((ArrayList) candidateGroups.get(ctxt)).size(); myth++) {
                                for (int xtxt = 0; xtxt < ((ArrayList) discardCards.get(ctxt1)).size(); xtxt++) {
                                    if ((((com.utils.Card) ((ArrayList) candidateGroups.get(ctxt)).get(myth)).getLabel()).equals(((com.utils.Card) ((ArrayList) discardCards.get(ctxt1)).get(xtxt)).getLabel())) {
                                        isEqual = isEqual + 1;
                                    }
                                }
                            }
                            if (isEqual == 2) {
                                candidateGroups.remove(ctxt);
                                ctxt = ctxt - 1;
                                break;
                            }
                        }
                    }
                }
                discardCards.addAll(candidateGroups);
            }
        }
        com.utils.RobotCardFinder.logWarning(">>> Eight >>> " + Eight);
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((com.utils.Card) cards.get(i)).getValue());
            if (cardValue == 9) {
                Ninth.add(cards.get(i));
            }
        }
        // The bucket for value 9 is the local list Ninth and uses the same two-card threshold.
        if (Ninth.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            ranking.addAll(Ninth); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < Ninth.size(); i++) {
                collectPairs((ArrayList) Ninth, (com.utils.Card) Ninth.get(i));
                if (candidateGroups.size() > 0 && discardCards.size() > 0) {
                    for (int ctxt = 0; ctxt < candidateGroups.size(); ctxt++) {
                        for (int ctxt1 = 0; ctxt1 < discardCards.size(); ctxt1++) {
                            int isEqual = 0;
                            for (int myth = 0; myth < ((ArrayList) candidateGroups.get(ctxt)).size(); myth++) {
                                for (int xtxt = 0; xtxt < ((ArrayList) discardCards.get(ctxt1)).size(); xtxt++) {
                                    if ((((com.utils.Card) ((ArrayList) candidateGroups.get(ctxt)).get(myth)).getLabel()).equals(((com.utils.Card) ((ArrayList) discardCards.get(ctxt1)).get(xtxt)).getLabel())) {
                                        isEqual = isEqual + 1;
                                    }
                                }
                            }
                            if (isEqual == 2) {
                                candidateGroups.remove(ctxt);
                                ctxt = ctxt - 1;
                                break;
                            }
                        }
                    }
                }
                discardCards.addAll(candidateGroups);
            }
        }
        // The log text says Nine for the Ninth bucket.
        com.utils.RobotCardFinder.logWarning(">>> Nine >>> " + Ninth);
        // Tens are value 10; their bucket is the only one that can outlive the call, through
        // groupedCards.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((com.utils.Card) cards.get(i)).getValue());
            if (cardValue == 10) {
                Ten.add(cards.get(i));
            }
        }
        if (Ten.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            ranking.addAll(Ten); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < Ten.size(); i++) {
                collectPairs((ArrayList) Ten, (com.utils.Card) Ten.get(i));
                if (candidateGroups.size() > 0 && discardCards.size() > 0) {
                    for (int ctxt = 0; ctxt < candidateGroups.size(); ctxt++) {
                        for (int ctxt1 = 0; ctxt1 < discardCards.size(); ctxt1++) {
                            int isEqual = 0;
                            for (int myth = 0; myth < ((ArrayList) candidateGroups.get(ctxt)).size(); myth++) {
                                for (int xtxt = 0; xtxt < ((ArrayList) discardCards.get(ctxt1)).size(); xtxt++) {
                                    if ((((com.utils.Card) ((ArrayList) candidateGroups.get(ctxt)).get(myth)).getLabel()).equals(((com.utils.Card) ((ArrayList) discardCards.get(ctxt1)).get(xtxt)).getLabel())) {
                                        isEqual = isEqual + 1;
                                    }
                                }
                            }
                            if (isEqual == 2) {
                                candidateGroups.remove(ctxt);
                                ctxt = ctxt - 1;
                                break;
                            }
                        }
                    }
                }
                discardCards.addAll(candidateGroups);
            }
        }
        // Only tens get this extra step, and only for exactly two cards, so three or four tens
        // leave groupedCards empty; it runs after the ten filter and does not depend on
        // showActions.
        if (Ten.size() == 2) {
            // The element stored is the local Ten list itself, so groupedCards keeps the same two
            // card references after the method returns.
            groupedCards.add(Ten);
        }
        com.utils.RobotCardFinder.logWarning(">>> Ten >>> " + Ten);
        // Jacks are value 11 and are gathered after the tens step, so the groupedCards decision is
        // already final by now.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((com.utils.Card) cards.get(i)).getValue());
            if (cardValue == 11) {
                Jack.add(cards.get(i));
            }
        }
        if (Jack.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            ranking.addAll(Jack); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < Jack.size(); i++) {
                collectPairs((ArrayList) Jack, (com.utils.Card) Jack.get(i));
                if (candidateGroups.size() > 0 && discardCards.size() > 0) {
                    for (int ctxt = 0; ctxt < candidateGroups.size(); ctxt++) {
                        for (int ctxt1 = 0; ctxt1 < discardCards.size(); ctxt1++) {
                            int isEqual = 0;
                            for (int myth = 0; myth < ((ArrayList) candidateGroups.get(ctxt)).size(); myth++) {
                                for (int xtxt = 0; xtxt < ((ArrayList) discardCards.get(ctxt1)).size(); xtxt++) {
                                    if ((((com.utils.Card) ((ArrayList) candidateGroups.get(ctxt)).get(myth)).getLabel()).equals(((com.utils.Card) ((ArrayList) discardCards.get(ctxt1)).get(xtxt)).getLabel())) {
                                        isEqual = isEqual + 1;
                                    }
                                }
                            }
                            if (isEqual == 2) {
                                candidateGroups.remove(ctxt);
                                ctxt = ctxt - 1;
                                break;
                            }
                        }
                    }
                }
                discardCards.addAll(candidateGroups);
            }
        }
        com.utils.RobotCardFinder.logWarning(">>> Jack >>> " + Jack);
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((com.utils.Card) cards.get(i)).getValue());
            if (cardValue == 12) {
                Queen.add(cards.get(i));
            }
        }
        // The queen count is logged before the size check, so a hand without queens still logs a
        // size of 0.
        com.utils.RobotCardFinder.logWarning(">>> Queeen Size >>> " + Queen.size() + "Queen " + Queen.toString());
        if (Queen.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            ranking.addAll(Queen); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < Queen.size(); i++) {
                collectPairs((ArrayList) Queen, (com.utils.Card) Queen.get(i));
                if (candidateGroups.size() > 0 && discardCards.size() > 0) {
                    for (int ctxt = 0; ctxt < candidateGroups.size(); ctxt++) {
                        for (int ctxt1 = 0; ctxt1 < discardCards.size(); ctxt1++) {
                            int isEqual = 0;
                            for (int myth = 0; myth < ((ArrayList) candidateGroups.get(ctxt)).size(); myth++) {
                                for (int xtxt = 0; xtxt < ((ArrayList) discardCards.get(ctxt1)).size(); xtxt++) {
                                    if ((((com.utils.Card) ((ArrayList) candidateGroups.get(ctxt)).get(myth)).getLabel()).equals(((com.utils.Card) ((ArrayList) discardCards.get(ctxt1)).get(xtxt)).getLabel())) {
                                        isEqual = isEqual + 1;
                                    }
                                }
                            }
                            if (isEqual == 2) {
                                candidateGroups.remove(ctxt);
                                ctxt = ctxt - 1;
                                break;
                            }
                        }
                    }
                }
                discardCards.addAll(candidateGroups);
            }
        }
        com.utils.RobotCardFinder.logWarning(">>> Queeen >>> " + Queen);
        // Kings are value 13.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((com.utils.Card) cards.get(i)).getValue());
            if (cardValue == 13) {
                King.add(cards.get(i));
            }
        }
        if (King.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            ranking.addAll(King); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < King.size(); i++) {
                collectPairs((ArrayList) King, (com.utils.Card) King.get(i));
                if (candidateGroups.size() > 0 && discardCards.size() > 0) {
                    for (int ctxt = 0; ctxt < candidateGroups.size(); ctxt++) {
                        for (int ctxt1 = 0; ctxt1 < discardCards.size(); ctxt1++) {
                            int isEqual = 0;
                            for (int myth = 0; myth < ((ArrayList) candidateGroups.get(ctxt)).size(); myth++) {
                                for (int xtxt = 0; xtxt < ((ArrayList) discardCards.get(ctxt1)).size(); xtxt++) {
                                    if ((((com.utils.Card) ((ArrayList) candidateGroups.get(ctxt)).get(myth)).getLabel()).equals(((com.utils.Card) ((ArrayList) discardCards.get(ctxt1)).get(xtxt)).getLabel())) {
                                        isEqual = isEqual + 1;
                                    }
                                }
                            }
                            if (isEqual == 2) {
                                candidateGroups.remove(ctxt);
                                ctxt = ctxt - 1;
                                break;
                            }
                        }
                    }
                }
                discardCards.addAll(candidateGroups);
            }
        }
        com.utils.RobotCardFinder.logWarning(">>> King >>> " + King);
        // Aces are value 14, the highest value tested in the ascending run.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((com.utils.Card) cards.get(i)).getValue());
            if (cardValue == 14) {
                Ace.add(cards.get(i));
            }
        }
        if (Ace.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            ranking.addAll(Ace); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < Ace.size(); i++) {
                collectPairs((ArrayList) Ace, (com.utils.Card) Ace.get(i));
                if (candidateGroups.size() > 0 && discardCards.size() > 0) {
                    for (int ctxt = 0; ctxt < candidateGroups.size(); ctxt++) {
                        for (int ctxt1 = 0; ctxt1 < discardCards.size(); ctxt1++) {
                            int isEqual = 0;
                            for (int myth = 0; myth < ((ArrayList) candidateGroups.get(ctxt)).size(); myth++) {
                                for (int xtxt = 0; xtxt < ((ArrayList) discardCards.get(ctxt1)).size(); xtxt++) {
                                    if ((((com.utils.Card) ((ArrayList) candidateGroups.get(ctxt)).get(myth)).getLabel()).equals(((com.utils.Card) ((ArrayList) discardCards.get(ctxt1)).get(xtxt)).getLabel())) {
                                        isEqual = isEqual + 1;
                                    }
                                }
                            }
                            if (isEqual == 2) {
                                candidateGroups.remove(ctxt);
                                ctxt = ctxt - 1;
                                break;
                            }
                        }
                    }
                }
                discardCards.addAll(candidateGroups);
            }
        }
        com.utils.RobotCardFinder.logWarning(">>> Ace >>> " + Ace);
        // Value 2 is scanned last, after 14, so twos follow aces in ranking, and their candidates
        // are checked against the stored lists of every other value.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((com.utils.Card) cards.get(i)).getValue());
            if (cardValue == 2) {
                Two.add(cards.get(i));
            }
        }
        // Qualifying twos are the last cards added to ranking, so they always sit at its end.
        if (Two.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            ranking.addAll(Two); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < Two.size(); i++) {
                collectPairs((ArrayList) Two, (com.utils.Card) Two.get(i));
                if (candidateGroups.size() > 0 && discardCards.size() > 0) {
                    for (int ctxt = 0; ctxt < candidateGroups.size(); ctxt++) {
                        for (int ctxt1 = 0; ctxt1 < discardCards.size(); ctxt1++) {
                            int isEqual = 0;
                            for (int myth = 0; myth < ((ArrayList) candidateGroups.get(ctxt)).size(); myth++) {
                                for (int xtxt = 0; xtxt < ((ArrayList) discardCards.get(ctxt1)).size(); xtxt++) {
                                    if ((((com.utils.Card) ((ArrayList) candidateGroups.get(ctxt)).get(myth)).getLabel()).equals(((com.utils.Card) ((ArrayList) discardCards.get(ctxt1)).get(xtxt)).getLabel())) {
                                        isEqual = isEqual + 1;
                                    }
                                }
                            }
                            if (isEqual == 2) {
                                candidateGroups.remove(ctxt);
                                ctxt = ctxt - 1;
                                break;
                            }
                        }
                    }
                }
                // After this append discardCards holds the accepted lists for all values, and no
                // further filtering happens in this call.
                discardCards.addAll(candidateGroups);
            }
        }
        com.utils.RobotCardFinder.logWarning(">>> Two >>> " + Two);
        // These final logs show ranking and discardCards after all thirteen values; cardQueue is
        // printed as it stood before the call.
        com.utils.RobotCardFinder.logWarning(">>> ReturnData >>> " + ranking);
        com.utils.RobotCardFinder.logWarning(">>> Counter3 PairCardsForTips >>> " + discardCards);
        com.utils.RobotCardFinder.logWarning(">>> Counter3 FinalFlushArray >>> " + cardQueue);
    }

    /**
     * Makes playButton2 enabled and clickable and replaces its background with R.drawable.btn;
     * nothing in this code undoes these settings.
     */
    private void enablePlayButton(){
        playButton2.setEnabled(true);
        playButton2.setClickable(true);
        playButton2.setBackgroundResource(R.drawable.btn);
    }
}
