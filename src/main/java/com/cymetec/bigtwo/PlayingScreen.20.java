/*
 * Groups the cards of four seats into combinations and then opens the winner screen.
 * distributeCards works on a copy of each seat's hand that has at least five cards. It removes
 * groups in a fixed order: same color, bomb hints, full house, flush, straight. The leftover cards
 * form one last group. Every finder call refills a shared candidate field, which the caller reads
 * right away, so the seats are done one at a time. showWinnerScreen puts the boot value and the
 * round-over flag into an Intent for the Winner activity.
 */
package com.cymetec.bigtwo;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.utils.Card;
import com.utils.GameSettings;
import com.utils.RobotCardFinder;

import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that holds the four hands, the candidate lists the finders fill, and the per-seat group
 * lists that distributeCards builds. As a View.OnClickListener it can be set as the click listener
 * on its own views.
 */
public class PlayingScreen extends BaseScreen implements View.OnClickListener {
    /**
     * Static, so one Handler is shared by every instance of this screen and can be reached without
     * a reference to the screen.
     */
    public static Handler handler;
    LinearLayout actionLayout;
    LinearLayout mainLayout;
    int position;
    int turnIndex;
    boolean gameStarted;
    /**
     * Source of the boot value that showWinnerScreen sends to the winner screen.
     */
    private GameSettings screenInfo;
    /**
     * Sent as the IsRoundEnd extra when the winner screen starts, so it must be set before
     * showWinnerScreen is called.
     */
    boolean gameOver;

    /**
     * Cards for the bottom seat, which distributeCards groups into arrayForBottom; leftHand,
     * topHand and rightHand feed bottomCardSequenceL, T and R the same way.
     */
    ArrayList<Card> handCards;
    ArrayList<Card> leftHand;
    ArrayList<Card> topHand;
    ArrayList<Card> rightHand;

    /**
     * Filled by findBombHints and read right after each call; distributeCards only ever uses the
     * last entry.
     */
    private ArrayList<ArrayList<Card>> fourCardsCandidates;
    /**
     * Filled by findFullHouses; like the other candidate lists it is shared by all four seats, so
     * it must be read before the next finder call refills it.
     */
    private ArrayList<ArrayList<Card>> fullHouseGroups;
    private ArrayList<ArrayList<Card>> flushGroups;
    private ArrayList<ArrayList<Card>> straightCombos;
    /**
     * Filled by findSameColorGroups, the first finder used for each seat, so a same-color group
     * takes its cards before any other kind of combination can claim them.
     */
    private ArrayList<ArrayList<Card>> sameColorGroups;

    /**
     * Ordered groups for the bottom seat: at most one group from each finder, in finder order,
     * then the leftover cards. The list is left empty when the hand has fewer than five cards.
     */
    ArrayList<ArrayList<Card>> arrayForBottom;
    ArrayList<ArrayList<Card>> bottomCardSequenceT;
    ArrayList<ArrayList<Card>> bottomCardSequenceL;
    ArrayList<ArrayList<Card>> bottomCardSequenceR;

    /**
     * Builds the group lists for all four seats, one seat after another: bottom, right, left, top.
     * Each seat follows the same pipeline. Its hand is copied into a working list. Each of the
     * five finders is run on what is left, the last group it reports is stored, and that group's
     * cards are taken out of the working list. Whatever remains is stored as the final group.
     * Example: a 13-card hand whose last same-color group has 5 cards leaves 8 cards for the bomb
     * search, provided each chosen label is found in the working list.
     */
    public final void distributeCards() {
        //clear arrays
        bottomCardSequenceT.clear();
        // All four output lists are cleared first, so a seat skipped for having fewer than five
        // cards ends up with no groups rather than groups left over from an earlier deal.
        bottomCardSequenceL.clear();
        bottomCardSequenceR.clear();
        arrayForBottom.clear();
        // The action bar is hidden while the hands are regrouped.
        actionLayout.setVisibility(View.GONE);

        // Working copy, so removing grouped cards never changes handCards itself.
        ArrayList<Card> finderCard = new ArrayList<Card>();

        //Bottom
        if (handCards.size() >= 5) {
            // The pipeline runs only for five or more cards, since the shortest combination
            // searched for here has five cards.
            finderCard.addAll(handCards);
            RobotCardFinder.log(">>> CCCC MyCrads >>> " + finderCard);
            // Same-color groups are searched first on the full hand; later finders see only the
            // cards this step did not take.
            findSameColorGroups(finderCard, false);
            if (sameColorGroups.size() > 0) {
                // keep the last group found and take its cards out of the hand
                arrayForBottom.add(new ArrayList<Card>(sameColorGroups.get(sameColorGroups.size() - 1)));
                // Each card of the chosen group is matched to the working list by label, not by
                // object identity, and the matching entry is removed.
                for (int i = 0; i < sameColorGroups.get(sameColorGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCard.size(); j++) {
                        if (sameColorGroups.get(sameColorGroups.size() - 1).get(i).getLabel().equals(finderCard.get(j).getLabel())) {
                            // Removing at j shifts later cards down one place before j goes up, so
                            // the loop moves on from the next position.
                            finderCard.remove(j);
                        }
                        RobotCardFinder.log(">>> CCCC MyCrads 111 >>> " + finderCard);
                    }
                }
            }
            RobotCardFinder.log(">>> CCCC MyCrads 222 >>> " + finderCard);
            // Runs on the cards the same-color step left, so a bomb hint can never reuse a card
            // already grouped.
            findBombHints(finderCard, false);
            if (fourCardsCandidates.size() > 0) {
                // Only the last bomb hint is kept; any earlier hints in the list are dropped and
                // their cards stay in the working list for later steps.
                arrayForBottom.add(new ArrayList<Card>(fourCardsCandidates.get(fourCardsCandidates.size() - 1)));
                for (int i = 0; i < fourCardsCandidates.get(fourCardsCandidates.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCard.size(); j++) {
                        if (fourCardsCandidates.get(fourCardsCandidates.size() - 1).get(i).getLabel().equals(finderCard.get(j).getLabel())) {
                            finderCard.remove(j);
                        }
                        RobotCardFinder.log(">>> CCCC MyCrads 333 >>> " + finderCard);
                    }
                }
            }

            RobotCardFinder.log(">>> CCCC MyCrads 444 >>> " + finderCard);
            // Full houses are searched only among cards not yet taken by a same-color group or a
            // bomb hint.
            findFullHouses(finderCard, false);
            if (fullHouseGroups.size() > 0) {
                arrayForBottom.add(new ArrayList<Card>(fullHouseGroups.get(fullHouseGroups.size() - 1)));
                for (int i = 0; i < fullHouseGroups.get(fullHouseGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCard.size(); j++) {
                        if (fullHouseGroups.get(fullHouseGroups.size() - 1).get(i).getLabel().equals(finderCard.get(j).getLabel())) {
                            finderCard.remove(j);
                        }
                        RobotCardFinder.log(">>> CCCC MyCrads 555 >>> " + finderCard);
                    }
                }
            }

            RobotCardFinder.log(">>> CCCC MyCrads 666 >>> " + finderCard);
            // The flush step comes after full houses, so cards already in a stored full house
            // cannot become part of a flush.
            groupFlushes(finderCard, false);
            if (flushGroups.size() > 0) {
                arrayForBottom.add(new ArrayList<Card>(flushGroups.get(flushGroups.size() - 1)));
                for (int i = 0; i < flushGroups.get(flushGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCard.size(); j++) {
                        if (flushGroups.get(flushGroups.size() - 1).get(i).getLabel().equals(finderCard.get(j).getLabel())) {
                            finderCard.remove(j);
                        }
                        RobotCardFinder.log(">>> CCCC MyCrads 777 >>> " + finderCard);
                    }
                }
            }

            RobotCardFinder.log(">>> CCCC MyCrads 888 >>> " + finderCard);
            // Straights come last of the five finders and get only the cards no earlier step took.
            findStraights(finderCard, false);
            if (straightCombos.size() > 0) {
                arrayForBottom.add(new ArrayList<Card>(straightCombos.get(straightCombos.size() - 1)));
                for (int i = 0; i < straightCombos.get(straightCombos.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCard.size(); j++) {
                        if (straightCombos.get(straightCombos.size() - 1).get(i).getLabel().equals(finderCard.get(j).getLabel())) {
                            finderCard.remove(j);
                        }
                        RobotCardFinder.log(">>> CCCC MyCrads 999 >>> " + finderCard);
                    }
                }
            }
        /*Remaining cards form the last group*/
            RobotCardFinder.log(">>> CCCC MyCrads 0000 >>> " + finderCard);

            // Leftover cards are stored as one more group only if any remain. The working list
            // itself is stored without a copy, since it is new on every call.
            if (finderCard.size() > 0) {
                arrayForBottom.add(finderCard);
            }

            RobotCardFinder.log(">>>> arrryForBottom >>> " + arrayForBottom);
        }

        // Working list for the right seat; it starts empty, so its output stays empty unless
        // rightHand has at least five cards.
        ArrayList<Card> finderCardRight = new ArrayList<Card>();

        //    Right
        if (rightHand.size() >= 5) {
            // Same pipeline as the bottom seat, but its groups go to bottomCardSequenceR. The
            // finders overwrite the candidate fields, so nothing from the bottom seat carries over
            // once each finder has run.
            finderCardRight.addAll(rightHand);
            RobotCardFinder.log(">>> RRRR RightCrads >>> " + finderCardRight);
            findSameColorGroups(finderCardRight, false);
            if (sameColorGroups.size() > 0) {
                // Copied for the same reason as the bottom seat's groups: the next finder call
                // reuses the shared candidate field.
                bottomCardSequenceR.add(new ArrayList<Card>(sameColorGroups.get(sameColorGroups.size() - 1)));
                for (int i = 0; i < sameColorGroups.get(sameColorGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardRight.size(); j++) {
                        if (sameColorGroups.get(sameColorGroups.size() - 1).get(i).getLabel().equals(finderCardRight.get(j).getLabel())) {
                            finderCardRight.remove(j);
                        }
                        RobotCardFinder.log(">>> RRRR RightCrads 111 >>> " + finderCardRight);
                    }
                }
            }
            RobotCardFinder.log(">>> RRRR RightCrads 222 >>> " + finderCardRight);
            findBombHints(finderCardRight, false);
            if (fourCardsCandidates.size() > 0) {
                bottomCardSequenceR.add(new ArrayList<Card>(fourCardsCandidates.get(fourCardsCandidates.size() - 1)));
                for (int i = 0; i < fourCardsCandidates.get(fourCardsCandidates.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardRight.size(); j++) {
                        if (fourCardsCandidates.get(fourCardsCandidates.size() - 1).get(i).getLabel().equals(finderCardRight.get(j).getLabel())) {
                            finderCardRight.remove(j);
                        }
                        RobotCardFinder.log(">>> RRRR RightCrads 333 >>> " + finderCardRight);
                    }
                }
            }

            RobotCardFinder.log(">>> RRRR RightCrads 444 >>> " + finderCardRight);
            findFullHouses(finderCardRight, false);
            if (fullHouseGroups.size() > 0) {
                bottomCardSequenceR.add(new ArrayList<Card>(fullHouseGroups.get(fullHouseGroups.size() - 1)));
                for (int i = 0; i < fullHouseGroups.get(fullHouseGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardRight.size(); j++) {
                        if (fullHouseGroups.get(fullHouseGroups.size() - 1).get(i).getLabel().equals(finderCardRight.get(j).getLabel())) {
                            finderCardRight.remove(j);
                        }
                        RobotCardFinder.log(">>> RRRR RightCrads 555 >>> " + finderCardRight);
                    }
                }
            }

            RobotCardFinder.log(">>> RRRR RightCrads 666 >>> " + finderCardRight);
            groupFlushes(finderCardRight, false);
            if (flushGroups.size() > 0) {
                bottomCardSequenceR.add(new ArrayList<Card>(flushGroups.get(flushGroups.size() - 1)));
                for (int i = 0; i < flushGroups.get(flushGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardRight.size(); j++) {
                        if (flushGroups.get(flushGroups.size() - 1).get(i).getLabel().equals(finderCardRight.get(j).getLabel())) {
                            finderCardRight.remove(j);
                        }
                        RobotCardFinder.log(">>> RRRR RightCrads 777 >>> " + finderCardRight);
                    }
                }
            }

            RobotCardFinder.log(">>> RRRR RightCrads 888 >>> " + finderCardRight);
            findStraights(finderCardRight, false);
            if (straightCombos.size() > 0) {
                bottomCardSequenceR.add(new ArrayList<Card>(straightCombos.get(straightCombos.size() - 1)));
                for (int i = 0; i < straightCombos.get(straightCombos.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardRight.size(); j++) {
                        if (straightCombos.get(straightCombos.size() - 1).get(i).getLabel().equals(finderCardRight.get(j).getLabel())) {
                            finderCardRight.remove(j);
                        }
                        RobotCardFinder.log(">>> RRRR RightCrads 999 >>> " + finderCardRight);
                    }
                }
            }
        /*Remaining cards form the last group*/
            RobotCardFinder.log(">>> RRRR RightCrads 0000 >>> " + finderCardRight);

            // Right-seat leftovers close bottomCardSequenceR, just as the bottom seat's leftovers
            // close arrayForBottom.
            if (finderCardRight.size() > 0) {
                bottomCardSequenceR.add(finderCardRight);
            }
            RobotCardFinder.log(">>>> arrryForRight >>> " + bottomCardSequenceR);
        }

        // Working list for the left seat; its groups go to bottomCardSequenceL.
        ArrayList<Card> finderCardLeft = new ArrayList<Card>();

        //    Left
        if (leftHand.size() >= 5) {
            // The left seat's groups come from leftHand only. The shared candidate fields are
            // reused, so this pipeline must finish before the top seat's starts.
            finderCardLeft.addAll(leftHand);
            RobotCardFinder.log(">>> LLLL LeftCrads >>> " + finderCardLeft);
            findSameColorGroups(finderCardLeft, false);
            if (sameColorGroups.size() > 0) {
                bottomCardSequenceL.add(new ArrayList<Card>(sameColorGroups.get(sameColorGroups.size() - 1)));
                for (int i = 0; i < sameColorGroups.get(sameColorGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardLeft.size(); j++) {
                        if (sameColorGroups.get(sameColorGroups.size() - 1).get(i).getLabel().equals(finderCardLeft.get(j).getLabel())) {
                            finderCardLeft.remove(j);
                        }
                        RobotCardFinder.log(">>> LLLL LeftCrads 111 >>> " + finderCardLeft);
                    }
                }
            }
            RobotCardFinder.log(">>> LLLL LeftCrads 222 >>> " + finderCardLeft);
            findBombHints(finderCardLeft, false);
            if (fourCardsCandidates.size() > 0) {
                bottomCardSequenceL.add(new ArrayList<Card>(fourCardsCandidates.get(fourCardsCandidates.size() - 1)));
                for (int i = 0; i < fourCardsCandidates.get(fourCardsCandidates.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardLeft.size(); j++) {
                        if (fourCardsCandidates.get(fourCardsCandidates.size() - 1).get(i).getLabel().equals(finderCardLeft.get(j).getLabel())) {
                            finderCardLeft.remove(j);
                        }
                        RobotCardFinder.log(">>> LLLL LeftCrads 333 >>> " + finderCardLeft);
                    }
                }
            }

            RobotCardFinder.log(">>> LLLL LeftCrads 444 >>> " + finderCardLeft);
            findFullHouses(finderCardLeft, false);
            if (fullHouseGroups.size() > 0) {
                bottomCardSequenceL.add(new ArrayList<Card>(fullHouseGroups.get(fullHouseGroups.size() - 1)));
                for (int i = 0; i < fullHouseGroups.get(fullHouseGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardLeft.size(); j++) {
                        if (fullHouseGroups.get(fullHouseGroups.size() - 1).get(i).getLabel().equals(finderCardLeft.get(j).getLabel())) {
                            finderCardLeft.remove(j);
                        }
                        RobotCardFinder.log(">>> LLLL LeftCrads 555 >>> " + finderCardLeft);
                    }
                }
            }

            RobotCardFinder.log(">>> LLLL LeftCrads 666 >>> " + finderCardLeft);
            groupFlushes(finderCardLeft, false);
            if (flushGroups.size() > 0) {
                bottomCardSequenceL.add(new ArrayList<Card>(flushGroups.get(flushGroups.size() - 1)));
                for (int i = 0; i < flushGroups.get(flushGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardLeft.size(); j++) {
                        if (flushGroups.get(flushGroups.size() - 1).get(i).getLabel().equals(finderCardLeft.get(j).getLabel())) {
                            finderCardLeft.remove(j);
                        }
                        RobotCardFinder.log(">>> LLLL LeftCrads 777 >>> " + finderCardLeft);
                    }
                }
            }

            RobotCardFinder.log(">>> LLLL LeftCrads 888 >>> " + finderCardLeft);
            findStraights(finderCardLeft, false);
            if (straightCombos.size() > 0) {
                bottomCardSequenceL.add(new ArrayList<Card>(straightCombos.get(straightCombos.size() - 1)));
                for (int i = 0; i < straightCombos.get(straightCombos.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardLeft.size(); j++) {
                        if (straightCombos.get(straightCombos.size() - 1).get(i).getLabel().equals(finderCardLeft.get(j).getLabel())) {
                            finderCardLeft.remove(j);
                        }
                        RobotCardFinder.log(">>> LLLL LeftCrads 999 >>> " + finderCardLeft);
                    }
                }
            }
        /*Remaining cards form the last group*/
            RobotCardFinder.log(">>> LLLL LeftCrads 0000 >>> " + finderCardLeft);

            // The left seat's leftovers become its last group in bottomCardSequenceL.
            if (finderCardLeft.size() > 0) {
                bottomCardSequenceL.add(finderCardLeft);
            }
            RobotCardFinder.log(">>>> arrryForLeft >>> " + bottomCardSequenceL);
        }

        // Working list for the top seat, the last seat processed; its groups go to
        // bottomCardSequenceT.
        ArrayList<Card> finderCardTop = new ArrayList<Card>();

        //    Top
        if (topHand.size() >= 5) {
            // Once this seat is done, the candidate fields hold the top seat's finder results.
            finderCardTop.addAll(topHand);
            RobotCardFinder.log(">>> TTTT MyCrads >>> " + finderCardTop);
            findSameColorGroups(finderCardTop, false);
            if (sameColorGroups.size() > 0) {
                bottomCardSequenceT.add(new ArrayList<Card>(sameColorGroups.get(sameColorGroups.size() - 1)));
                for (int i = 0; i < sameColorGroups.get(sameColorGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardTop.size(); j++) {
                        if (sameColorGroups.get(sameColorGroups.size() - 1).get(i).getLabel().equals(finderCardTop.get(j).getLabel())) {
                            finderCardTop.remove(j);
                        }
                        RobotCardFinder.log(">>> TTTT TopCrads 111 >>> " + finderCardTop);
                    }
                }
            }
            RobotCardFinder.log(">>> TTTT TopCrads 222 >>> " + finderCardTop);
            findBombHints(finderCardTop, false);
            if (fourCardsCandidates.size() > 0) {
                bottomCardSequenceT.add(new ArrayList<Card>(fourCardsCandidates.get(fourCardsCandidates.size() - 1)));
                for (int i = 0; i < fourCardsCandidates.get(fourCardsCandidates.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardTop.size(); j++) {
                        if (fourCardsCandidates.get(fourCardsCandidates.size() - 1).get(i).getLabel().equals(finderCardTop.get(j).getLabel())) {
                            finderCardTop.remove(j);
                        }
                        RobotCardFinder.log(">>> TTTT TopCrads 333 >>> " + finderCardTop);
                    }
                }
            }

            RobotCardFinder.log(">>> TTTT TopCrads 444 >>> " + finderCardTop);
            findFullHouses(finderCardTop, false);
            if (fullHouseGroups.size() > 0) {
                bottomCardSequenceT.add(new ArrayList<Card>(fullHouseGroups.get(fullHouseGroups.size() - 1)));
                for (int i = 0; i < fullHouseGroups.get(fullHouseGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardTop.size(); j++) {
                        if (fullHouseGroups.get(fullHouseGroups.size() - 1).get(i).getLabel().equals(finderCardTop.get(j).getLabel())) {
                            finderCardTop.remove(j);
                        }
                        RobotCardFinder.log(">>> TTTT TopCrads 555 >>> " + finderCardTop);
                    }
                }
            }

            RobotCardFinder.log(">>> TTTT TopCrads 666 >>> " + finderCardTop);
            groupFlushes(finderCardTop, false);
            if (flushGroups.size() > 0) {
                bottomCardSequenceT.add(new ArrayList<Card>(flushGroups.get(flushGroups.size() - 1)));
                for (int i = 0; i < flushGroups.get(flushGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardTop.size(); j++) {
                        if (flushGroups.get(flushGroups.size() - 1).get(i).getLabel().equals(finderCardTop.get(j).getLabel())) {
                            finderCardTop.remove(j);
                        }
                        RobotCardFinder.log(">>> TTTT TopCrads 777 >>> " + finderCardTop);
                    }
                }
            }

            RobotCardFinder.log(">>> TTTT TopCrads 888 >>> " + finderCardTop);
            findStraights(finderCardTop, false);
            if (straightCombos.size() > 0) {
                bottomCardSequenceT.add(new ArrayList<Card>(straightCombos.get(straightCombos.size() - 1)));
                for (int i = 0; i < straightCombos.get(straightCombos.size() - 1).size(); i++) {
                    for (int j = 0; j < finderCardTop.size(); j++) {
                        if (straightCombos.get(straightCombos.size() - 1).get(i).getLabel().equals(finderCardTop.get(j).getLabel())) {
                            finderCardTop.remove(j);
                        }
                        RobotCardFinder.log(">>> TTTT TopCrads 999 >>> " + finderCardTop);
                    }
                }
            }
        /*Remaining cards form the last group*/
            RobotCardFinder.log(">>> CCCC TopCrads 0000 >>> " + finderCardTop);

            // The top seat's leftovers close bottomCardSequenceT, and each of the four output
            // lists is now in finder order with leftovers at the end.
            if (finderCardTop.size() > 0) {
                bottomCardSequenceT.add(finderCardTop);
            }

            RobotCardFinder.log(">>>> arrryForTop >>> " + bottomCardSequenceT);
        }

    }

    /**
     * Opens the Winner activity. userName is sent as text through toString(), and the nested JSON
     * built here is sent as a string. The result is {"data":{"boot":{"bootvalue":…}}}, with the
     * value read from screenInfo.bootValue.
     */
    public final void showWinnerScreen(Object userName) {
        JSONObject jobj = new JSONObject();

        // The Intent is created before the JSON is built, so it is sent even if building the JSON
        // fails.
        Intent scoreScreenIntent = new Intent(PlayingScreen.this, Winner.class);

        try {

            JSONObject jobjData1 = new JSONObject();
            // The boot value goes in the innermost object, which is nested under "boot" and then
            // under "data".
            jobjData1.put("bootvalue", screenInfo.bootValue);

            JSONObject jobjData = new JSONObject();
            jobjData.put("boot", jobjData1);

            jobj.put("data", jobjData);
        } catch (JSONException e) {
            // On a JSONException the error is only logged. The activity still starts with whatever
            // jobj held when the exception occurred, which may be an empty object.
            RobotCardFinder.logError("_SCORE_SCREEN : exception in merging");
        }
        // String.valueOf turns the JSON object into its text form, which the receiving screen
        // reads from the jobj extra.
        scoreScreenIntent.putExtra("jobj", String.valueOf(jobj));
        scoreScreenIntent.putExtra("usernew", userName.toString());
        // IsFromWiFi is always false from this screen.
        scoreScreenIntent.putExtra("IsFromWiFi", false);
        scoreScreenIntent.putExtra("IsRoundEnd", gameOver);
        // The winner screen is started on top of this one; this method does not finish this
        // screen.
        startActivity(scoreScreenIntent);
    }

    // back is ignored on this screen
    @Override
    public void onBackPressed() {

    }
}
