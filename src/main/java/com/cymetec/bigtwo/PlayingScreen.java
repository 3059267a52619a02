/*
 * Sets up and drives a four-seat card table: the fields hold view references, a 52-entry card-name
 * table with two matching drawable tables, the four hands, and many counters and queues for plays,
 * hints and animations. The constructor gives every list, array and counter its starting value
 * before any view work runs. hideCardAnimations stops and hides four indicator card views.
 * prepareDeck builds fullDeck from cardNames, shuffles it, calls dealCards, and then sorts
 * leftHand, topHand, rightHand and handCards. It relies on the lists the constructor created and
 * on fullDeck starting out empty.
 */
package com.cymetec.bigtwo;

import android.animation.AnimatorSet;
import com.utils.AppFont;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.utils.GameSettings;
import com.utils.CardRankComparator;
import com.utils.RobotCardFinder;
import com.utils.SoundPlayer;
import com.utils.SquareProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.TypedValue;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;
import com.utils.Card;
import com.utils.PreferenceManager;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Because it implements View.OnClickListener, the screen itself can be passed to
 * setOnClickListener on its own buttons and receive their clicks.
 */
public class PlayingScreen extends BaseScreen implements View.OnClickListener {
    /**
     * Static, so one Handler is shared by every PlayingScreen instance and can be reached without a
     * reference to a screen. onCreate creates it with a PlayingScreenHandlerCallback while it is
     * still null; initViews, showPlayerAction and playDealAnimations create a plain one when they
     * find it null, which binds it to the Looper of the thread that calls them.
     * releaseScreenResources removes all of its callbacks and sets it to null. showSeatTurn posts
     * inside a try block, so if posting throws, including when the handler is null, the error is
     * printed and no next step is scheduled.
     */
    public static Handler handler;
    LinearLayout leftNewThrowLayout;
    LinearLayout rightNewThrowLayout;
    LinearLayout topNewThrowLayout;
	/** Layout holding the cards the bottom player has thrown */
    LinearLayout bottomNewThrowLayout;
    /**
     * RobotCardFinder instance whose instance methods find combinations in a hand; logVerbose,
     * logWarning and findBeatingSingle are called on the class itself instead.
     */
    private RobotCardFinder cardFinder;
    /**
     * Made visible and brought to the front whenever nothing in the hand can answer the table, and
     * hidden whenever something can.
     */
    private TextView statusText;
    TextView leftPassText;
    TextView rightPassText;
    TextView topPassText;
    TextView bottomPassText;
    LinearLayout bottomThrowLayout;
	/** Image views of the thrown cards shown in bottomNewThrowLayout */
    ImageView[] bottomCardViews;
    /**
     * showRightSpread fills this with one new ImageView per pile card, so its length must be at
     * least rightPlayedCards.size().
     */
    ImageView[] rightCardViews;
/**
 * Sized by spreadTopCards to topPlayedCards.size() and reused by index in completeTopSpread.
 */
    ImageView[] topCardViews;
/**
 * Reallocated by finishLeftSpread to leftPlayedCards.size(); completeLeftSpread writes into it by
 * index, so it must be at least that long when that method runs.
 */
    ImageView[] leftCardViews;
    private LinearLayout leftCardsLayout;
    private LinearLayout rightCardsLayout;
    private LinearLayout topCardsLayout;
    /**
     * Row of combination buttons. The finders, such as findFullHouses, buildTipCombinations,
     * findStraights and findBeatingStraights, bring it to the front and make it visible together
     * with their button when they find a candidate; other steps of the turn hide it again. In the
     * five-card case, applyTint decides from its visibility alone whether play is enabled.
     */
    LinearLayout actionLayout;
    /**
     * Made visible together with actionLayout and never hidden here, so it stays visible through
     * later calls that find no qualifying value.
     */
    Button pairButton;
    Button tripleButton;
    Button fourButton;
    Button flushButton;
    Button straightButton;
    /**
     * Made visible together with actionLayout, under the same condition.
     */
    Button fullHouseButton;
    Button straightFlushButton;
    Button passButton;
    Button resetButton;
    Button playButton;
    /**
     * Switched to its active look and state by enableTipsButton; buildTipCombinations does not
     * touch it.
     */
    Button tipsButton;
	/**
	 * Index into GameSettings.avatarIds and GameSettings.playerNames for the first opponent;
	 * randomizeAvatars keeps the three indices distinct.
	 */
    int avatarIndex1;
    int avatarIndex2;
    int avatarIndex3;
	/**
	 * Holds the last glow drawable started by startGlowAnimation, so the next call can stop it
	 * before starting a new one.
	 */
    AnimationDrawable glowAnimation;
    LinearLayout controlsLayout;
/**
 * Result list of findStraights; it is created anew on each call and finally becomes straightCombos
 * itself, so both fields then name the same list.
 */
    private ArrayList foundStraights;
    /**
     * Holds the straight just found by findStraights, plus the variants findExtraStraights adds to
     * it in place, until it is filtered against foundStraights. Lists holding the same cards in the
     * same order count as duplicates.
     */
    private ArrayList combinationList;
    //筛选的牌数组
    /**
     * Replaced with a new list on every collectPairs call, so it only ever holds the pairs from the
     * latest call, and read right after each call. The duplicate filter removes entries from it in
     * place, and the survivors are then appended by reference to pairGroups, so both lists hold the
     * same list objects.
     */
    private ArrayList candidateGroups;
    /**
     * Recreated for each five-card window in groupFlushes; it starts with the window's sorted copy
     * and then holds whatever buildFlushCombinations adds, before its entries move to flushGroups.
     */
    private ArrayList<ArrayList<Card>> pendingCards;
    FrameLayout mainFrame;
/**
 * Invalidated at the end of both complete methods so the rebuilt rows are redrawn.
 */
    FrameLayout playingFrame;
    private ImageView backButtonImage;
    Button chipButton;
    private FrameLayout chipsFrame;
    ImageView topCard;
    ImageView rightCard;
    // 动画的牌
    ImageView leftCard;
	/** Indicator arrow pointing to the bottom player's turn */
    ImageView bottomCard;
    /**
     * Replaced by collectSameRankCards on every call with a list of its matches. findTripleTips
     * appends its contents to tripleGroups right after each call; buildTipCombinations only logs
     * it.
     */
    private ArrayList cardQueue;
    ImageView topDealerBadge;
    ImageView leftDealerBadge;
    ImageView bottomDealerBadge;
    ImageView topUserImage;
    ImageView leftUserImage;
    ImageView rightUserImage;
	/** Bottom player's avatar image (loaded from saved preferences) */
    ImageView bottomUserImage;
    private ProgressBar topPicLoader;
    private ProgressBar leftPicLoader;
    private ProgressBar rightPicLoader;
    private ProgressBar bottomPicLoader;
	/** Bottom player's display name */
    TextView bottomUserName;
    private TextView topUserName;
    private TextView leftUserName;
    private TextView rightUserName;
    private SquareProgressView rightUserProgress;
    private SquareProgressView topUserProgress;
    private SquareProgressView bottomUserProgress;
    private SquareProgressView leftUserProgress;
    private TextView rightUserBids;
    private TextView leftUserBids;
    private TextView topUserBids;
    private TextView bottomUserBids;
    private ImageView bottomBootAmount;
    private ImageView topBootAmount;
    private ImageView leftBootAmount;
    ImageView topCardTop;
    ImageView leftCardLeft;
    ImageView rightCardRight;
    ImageView centerFaceCard1;
    ImageView centerFaceCard2;
    ImageView leftAnimCard;
    ImageView topAnimCard;
    ImageView rightAnimCard;
    ImageView bottomAnimCard;
    ImageView topCardTurn;
    ImageView leftCardTurn;
    ImageView rightCardTurn;
    ImageView bottomCardTurn;
    ImageView topCardHide;
    ImageView leftCardHide;
    ImageView rightCardHide;
    ImageView bottomCardHide;
    ImageView rightGlowView;
    ImageView bottomGlowView;
    ImageView topGlowView;
    ImageView leftGlowView;
    RelativeLayout rightUserFrame;
    RelativeLayout bottomUserFrame;
    RelativeLayout topUserFrame;
    RelativeLayout leftUserFrame;
    ImageView rightDealerBadge;
    private TextView topBidSelectedText;
    private TextView bottomBidSelectedText;
    private TextView leftBidSelectedText;
    private TextView rightBidSelectedText;
    private ImageView starImage;
    Animation slideInRightAnimation;
    Animation slideInLeftAnimation;
	// Card Sizes
    /**
     * Vertical extent above the hand cards: the full vertical design size minus the hand card
     * height, plus one seventh of that height. layoutScreen sets it first and uses it to center
     * the animated views between the top player area and this line.
     */
    private int cardAreaHeight;
    /**
     * Left and top margins of the center card slot, shared by the face-up and face-down center
     * cards; layoutScreen sets both.
     */
    private int centerCardLeft;
    private int centerCardTop;
    /**
     * Left margins of the left and right turn markers. Both side markers share the same top
     * margin, and topTurnCardTop holds the top margin of the marker at the top center.
     */
    private int leftTurnCardLeft;
    private int rightTurnCardLeft;
    private int leftTurnCardTop;
    private int rightTurnCardTop;
    private int topTurnCardTop;
    /**
     * Normal size in pixels of a card in the player's hand. layoutScreen copies it from the card
     * slot size as floats, so the half-card and twentieth-of-a-card offsets there are not truncated
     * by integer division. redrawCards uses it for each card's layout params; a raised card uses
     * these plus 20 in each direction.
     */
    float cardHeight;
    /**
     * Base card size; a highlighted hand card is laid out 20 px larger than this in each
     * dimension.
     */
    float cardWidth;
    private ImageView rightBootAmount;
    LinearLayout bootValueFrame;
    TextView privateLabel;
    private TextView maintenanceText;
    TextView bootValueText;
    private TextView bootValueTitleText;
    private TextView colLabelText;
    private ImageView betAmountChip;
    private TextView pointValueText;
    private TextView pointValueTitleText;
    private LinearLayout roundLayout;
    private TextView tableInfoText;
    private TextView info1Text;
    private TextView info2Text;
    private ImageView tableHorizontalLine;
    private LinearLayout topUserCardLayout;
    private LinearLayout leftUserCardLayout;
    private LinearLayout rightUserCardLayout;
	/**
	 * Replaced on every heartbeat call, so after a second pulse starts these no longer point to
	 * the first pulse's objects.
	 */
    ObjectAnimator enlargeAnimator;
    /**
     * clearTable cancels both timers and sets them to null, so null means no timer is held for the
     * current round.
     */
    Timer exitTimer;
    Timer countdownTimer;
    Button skipButton;
    SoundPlayer soundPlayer;
    Dialog exitDialog;
    ObjectAnimator pulseShrinkAnimator;
    TextView cardCountText;
    TextView leftCardCountText;
    TextView rightCardCountText;
    TextView topCardCountText;
	/** Logo image for straight, flush, full house, straight flush and three of a kind */
    ImageView bottomComboLogo;
	/** Logo image for a single big two and four of a kind */
    ImageView bottomBigTwoLogo;
    ImageView topComboLogo;
    ImageView topBigTwoLogo;
    ImageView rightComboLogo;
    ImageView rightBigTwoLogo;
    ImageView leftBigTwoLogo;
    ImageView leftComboLogo;
    LinearLayout leftThrowLayout;
    LinearLayout rightThrowLayout;
    LinearLayout topThrowLayout;
    /**
     * Field initializers like these run before the constructor body, so their values are already
     * set when the constructor runs.
     */
    private int roundIndex = 1;
    private int maxRounds = 2;
    private int thirdSeat = 3;
    private int fourCount = 4;
    private int delayMillis = 1000;
    /**
     * Each name is a letter, a dash and a number from 2 to 14. There are four groups of 13 with
     * one letter per group, and in each group 14 comes first and then 2 through 13. prepareDeck
     * reads all 52 entries by index through parseCard.
     */
    String[] cardNames = {"S-14", "S-2", "S-3", "S-4", "S-5", "S-6", "S-7", "S-8", "S-9", "S-10", "S-11", "S-12", "S-13",
            "F-14", "F-2", "F-3", "F-4", "F-5", "F-6", "F-7", "F-8", "F-9", "F-10", "F-11", "F-12", "F-13", "K-14",
            "K-2", "K-3", "K-4", "K-5", "K-6", "K-7", "K-8", "K-9", "K-10", "K-11", "K-12", "K-13", "L-14", "L-2",
            "L-3", "L-4", "L-5", "L-6", "L-7", "L-8", "L-9", "L-10", "L-11", "L-12", "L-13"};
    /**
     * Holds 52 drawables in four groups of 13, the same length and grouping as cardNames. Any
     * entry added or removed here has to be mirrored in cardNames and selectedCardFaceIds to keep
     * the three tables the same size.
     */
    int[] cardFaceIds = {R.drawable.card_c_1, R.drawable.card_c_2,
            R.drawable.card_c_3, R.drawable.card_c_4,
            R.drawable.card_c_5, R.drawable.card_c_6,
            R.drawable.card_c_7, R.drawable.card_c_8,
            R.drawable.card_c_9, R.drawable.card_c_10,
            R.drawable.card_c_11, R.drawable.card_c_12,
            R.drawable.card_c_13, R.drawable.card_f_1,
            R.drawable.card_f_2, R.drawable.card_f_3,
            R.drawable.card_f_4, R.drawable.card_f_5,
            R.drawable.card_f_6, R.drawable.card_f_7,
            R.drawable.card_f_8, R.drawable.card_f_9,
            R.drawable.card_f_10, R.drawable.card_f_11,
            R.drawable.card_f_12, R.drawable.card_f_13,
            R.drawable.card_k_1, R.drawable.card_k_2,
            R.drawable.card_k_3, R.drawable.card_k_4,
            R.drawable.card_k_5, R.drawable.card_k_6,
            R.drawable.card_k_7, R.drawable.card_k_8,
            R.drawable.card_k_9, R.drawable.card_k_10,
            R.drawable.card_k_11, R.drawable.card_k_12,
            R.drawable.card_k_13, R.drawable.card_l_1,
            R.drawable.card_l_2, R.drawable.card_l_3,
            R.drawable.card_l_4, R.drawable.card_l_5,
            R.drawable.card_l_6, R.drawable.card_l_7,
            R.drawable.card_l_8, R.drawable.card_l_9,
            R.drawable.card_l_10, R.drawable.card_l_11,
            R.drawable.card_l_12, R.drawable.card_l_13};
    /**
     * The highlighted counterpart of cardFaceIds, with the same 52-entry layout in four groups of
     * 13.
     */
    int[] selectedCardFaceIds = {R.drawable.card_select_c_1, R.drawable.card_select_c_2,
            R.drawable.card_select_c_3, R.drawable.card_select_c_4,
            R.drawable.card_select_c_5, R.drawable.card_select_c_6,
            R.drawable.card_select_c_7, R.drawable.card_select_c_8,
            R.drawable.card_select_c_9, R.drawable.card_select_c_10,
            R.drawable.card_select_c_11, R.drawable.card_select_c_12,
            R.drawable.card_select_c_13, R.drawable.card_select_f_1,
            R.drawable.card_select_f_2, R.drawable.card_select_f_3,
            R.drawable.card_select_f_4, R.drawable.card_select_f_5,
            R.drawable.card_select_f_6, R.drawable.card_select_f_7,
            R.drawable.card_select_f_8, R.drawable.card_select_f_9,
            R.drawable.card_select_f_10, R.drawable.card_select_f_11,
            R.drawable.card_select_f_12, R.drawable.card_select_f_13,
            R.drawable.card_select_k_1, R.drawable.card_select_k_2,
            R.drawable.card_select_k_3, R.drawable.card_select_k_4,
            R.drawable.card_select_k_5, R.drawable.card_select_k_6,
            R.drawable.card_select_k_7, R.drawable.card_select_k_8,
            R.drawable.card_select_k_9, R.drawable.card_select_k_10,
            R.drawable.card_select_k_11, R.drawable.card_select_k_12,
            R.drawable.card_select_k_13, R.drawable.card_select_l_1,
            R.drawable.card_select_l_2, R.drawable.card_select_l_3,
            R.drawable.card_select_l_4, R.drawable.card_select_l_5,
            R.drawable.card_select_l_6, R.drawable.card_select_l_7,
            R.drawable.card_select_l_8, R.drawable.card_select_l_9,
            R.drawable.card_select_l_10, R.drawable.card_select_l_11,
            R.drawable.card_select_l_12, R.drawable.card_select_l_13};
    /**
     * These are final, so the constructor must assign each one exactly once: firstSeat 1,
     * secondSeat 2, thirdSeat2 3, lastSeat 4.
     */
    private final int firstSeat;
    private final int lastSeat;
    private final int thirdSeat2;
    private final int secondSeat;
    /**
     * Game phase code: showThrowType sets it to 1 once the bottom player has thrown,
     * spreadLeftCards to 2 once the left player's cards are on the table, showTopPlayerCards to 3
     * and showRightPlayerCards to 4 when those players' cards go to the table.
     */
    int phase;
    private boolean isReady;
    // Game Settings
    boolean isMyTurn;
    int selectedCount;
    // Cards left per seat: bottom, top, right and left. startNewRound resets all four to 13.
    int bottomCardsLeft;
    int topCardsLeft;
    int rightCardsLeft;
    int leftCardsLeft;
    boolean isMyTurn2;
    ArrayList hand;
    private Random random;
    boolean isLocked;
    private long[] delayMillis2;
    private long[] timeoutMillis;
    int lastAction;
    private int animDuration;
    /**
     * Size of each player frame: 124 units wide on the 1280 scale, with a height that keeps the
     * 124:175 ratio. It is applied to the bottom user frame, the right and bottom player areas and
     * the right user frame.
     */
    private int playerFrameHeight;
    private int playerFrameWidth;
    /**
     * Kind of the five-card hand last chosen or played. After any five-card return of chooseHand
     * exactly one of the five is true, and when five cards are on the table chooseHand reads them
     * to decide which beating search to run, so they are taken to describe what is in tableCards.
     * findHands and the other selectors set the flag for the kind of hand they put into
     * selectedCards, and resetHandFlags clears them all. showRightPlayerCards, showTopPlayerCards
     * and spreadLeftCards test them in a fixed order to choose a logo, and the first true flag
     * wins.
     */
    boolean isStraight;
    // 是否是 同花顺
    boolean isStraightFlush;
    //是否是4条 金刚
    boolean isFourOfAKind;
    // 同花
    /**
     * Each flag is set to true by the selector that filled selectedCards with that kind of hand;
     * no method here sets any of them back to false.
     */
    boolean isFlush;
    // 是否是葫芦
    boolean isFullHouse;
	/**
	 * Every card the bottom player has thrown so far; showBottomCards appends to it and redraws
	 * all of it, so it grows across throws.
	 */
    ArrayList<Card> bottomPlayedCards;
    /**
     * spreadRightCards appends to this list and rebuilds every view from the whole list each time.
     */
    ArrayList rightPlayedCards;
/**
 * Played cards of the top opponent; spreadTopCards only appends to it and nothing here clears it,
 * so the row grows over successive plays.
 */
    ArrayList topPlayedCards;
/**
 * Played cards of the left opponent, appended to by finishLeftSpread in the same way.
 */
    ArrayList leftPlayedCards;
    /**
     * Each element is itself an ArrayList of Card, and each one acts as a pool of cards that can be
     * added to a triple. Every findFullHouses call rebuilds it from pairGroups.
     * buildTipCombinations clears it and adds at most one element, the local list of tens, and only
     * when exactly two tens are held.
     */
    private ArrayList groupedCards;
    //记录三带二
    /**
     * Result of findFullHouses, which empties it at the start of every call. Each entry is a
     * separate copy of a five-card list: three cards of one value, followed by the two cards one
     * group supplied. Like the other candidate lists it is shared by all four seats, so it must be
     * read before the next finder call refills it. showFullHouseOptions filters it in place,
     * highlightFullHouses cycles through these groups one per call, with fullHouseTipIndex as the
     * cursor, and applyTint copies each inner list into allCombos rather than sharing it.
     */
    private ArrayList<ArrayList<Card>> fullHouseGroups;
    /**
     * Pair candidates built by buildTipCombinations. Within one call it grows into the list of
     * accepted candidate lists for all values processed so far; each new candidate is checked
     * against it, so what it holds depends on the fixed value order. findFullHouses reads it only
     * after buildTipCombinations has run, and casts its elements to ArrayList, so each must be a
     * list of Card.
     */
    private ArrayList pairGroups;
    /**
     * Card groups of triples filled by findTripleTips. highlightTriples cycles through them, with
     * tripleTipIndex as the cursor, and countMatchingCards compares each group against
     * candidateCards by label.
     */
    private ArrayList tripleGroups;
    private ArrayList singleGroups;
    /**
     * Five-card lists, each holding four cards of one value plus one card of another value;
     * findBombHints clears and rebuilds this list on every call, and it is read right after each
     * call. updateFourCardsOptions filters it in place, and distributeCards only ever uses the last
     * entry.
     */
    private ArrayList<ArrayList<Card>> fourCardsCandidates;
    /**
     * Working list for the triple being tested plus the cards appended to it. It is emptied before
     * each new triple, so nothing in it carries over from one triple to the next.
     */
    private ArrayList fullHouseCandidate;
    /**
     * Flat list of every card whose value is held at least twice, added group by group in the order
     * 3 to 14, then 2; a hand with two 5s and three 2s ends with the two 5s followed by the three
     * 2s. It is read right after buildTipCombinations in the two-card case, where a non-empty list
     * is what enables the tips button.
     */
    private ArrayList pairedCards;
    /**
     * buildTipCombinations only clears this list, once on entry and again before each qualifying
     * group.
     */
    private ArrayList currentGroup;
    /**
     * Read right after findTripleTips in the three-card case; a non-empty list enables play.
     */
    private ArrayList playableCards;
	/**
	 * Scratch list for findBombHints; it holds the four same-value cards while each fifth card is
	 * briefly appended and removed.
	 */
    private ArrayList quadCards;
    /**
     * Selection flag per hand position; index k here matches index k in handCards, handCardViews
     * and cardLeftMargins. Entry k is true while hand card k is raised, whether selected by a click
     * or highlighted as part of a hint. The size of 13 matches the other per-card arrays the
     * constructor creates (cardSlotLeft, cardSlotRight, handCardViews, cardLeftMargins).
     */
    boolean[] cardSelected;
    /**
     * Output of the selectors and hints. findHands, findPairTips and the other selectors clear it
     * before each group is tried and refill it with the candidateCards instances whose labels match
     * the group, so after a failed search it still holds the partial match of the last group
     * examined. highlightFullHouses and highlightFlushes clear it before filling it, while
     * highlightSingle and highlightTriples only append. A click check adds the raised cards it
     * accepts; lowering a card removes it by code.
     */
    ArrayList selectedCards;
    /**
     * Cards the player has raised, in click order, and the pool the finders search; cards are
     * matched against groups by label, not by object identity. Lowering a card removes any entry
     * with the same code. Each hint match appends the same hand card here as to selectedCards, and
     * the tip methods do not clear it, so it grows across repeated tip presses until resetCardViews
     * clears it.
     */
    ArrayList candidateCards;
	/**
	 * The cards tested by the combination checks; each candidate list is compared to it by label.
	 */
    private ArrayList<Card> checkCards;
    /**
     * Per-card horizontal offsets for thrown cards. The left array starts at 281 units and grows
     * by 30 per card, and the right array starts at 900 and shrinks by 30. The right array must be
     * at least as long as the left one, because the fill loop is bounded by the left array's
     * length.
     */
    private int[] cardSlotLeft;
    private int[] cardSlotRight;
    /**
     * Set to the handCards index of the first card still considered playable in the two- and
     * three-card cases; when no card remains, it keeps whatever value it had before.
     */
    private int firstPlayableIndex;
    /**
     * Cursor into the list given to highlightSingle; it wraps to 0 after the last index.
     */
    private int singleTipIndex;
    private ArrayList playedCombos;
    private ArrayList bottomCards2;
    /**
     * At its own turn each seat removes its list from tableCards: right uses rightLastPlay, top
     * uses topLastPlay, left uses leftLastPlay and bottom uses bottomLastPlay. This one holds only
     * the right player's most recent play; showRightPlayerCards clears it before recording each new
     * play.
     */
    ArrayList rightLastPlay;
    //上轮出牌者牌数组
    ArrayList topLastPlay;
    ArrayList leftLastPlay;
/**
 * Work list for the run being built from one starting card in findStraights; it is replaced with a
 * new list after each start so that a run already stored in the results is not emptied.
 */
    private ArrayList currentRun;
    private ArrayList currentRunCopy;
    /**
     * Each element is an ArrayList of Card compared by its index-0 card (and index-1 card on one
     * path). findBeatingStraights replaces the contents with the subset that beats a played
     * straight.
     */
    private ArrayList<ArrayList<Card>> straightCombos;
    /**
     * Collects copies of every candidate group in the five-card and empty-table cases; each size
     * branch clears it before adding, so groups from an earlier call are dropped.
     */
    private ArrayList<ArrayList<Card>> allCombos;
    /**
     * Ordered groups for the bottom seat: at most one group from each finder, in finder order,
     * then the leftover cards. The list is left empty when the hand has fewer than five cards.
     */
    ArrayList<ArrayList<Card>> bottomCardGroups;
    ArrayList<ArrayList<Card>> rightCardGroups;
    ArrayList<ArrayList<Card>> leftCardGroups;
    ArrayList<ArrayList<Card>> topCardGroups;
/**
 * Scratch list for findSameColorGroups; it must be empty on entry, because the first starting card
 * is appended without a prior clear.
 */
    private ArrayList comboCards;
/**
 * Flat list of every card in every found one-suit run; a card that belongs to two runs appears
 * twice.
 */
    private ArrayList comboCandidates;
    /**
     * Filled by findSameColorGroups, then narrowed by collectSameSuitBeaters to only the groups
     * that beat the last play. Each entry is a separate copy of a five-card one-suit run, because
     * comboCards is cleared after every starting card. A group counts as playable only when every
     * one of its labels is found in candidateCards. distributeCards runs findSameColorGroups first
     * for each seat, so a same-color group takes its cards before any other kind of combination can
     * claim them.
     */
    private ArrayList<ArrayList<Card>> sameColorGroups;
    private int pendingIndex;
	/**
	 * The cursor into straightCombos used by showStraightTips, wrapping
	 * back to 0 after the last combo.
	 */
    private int straightTipIndex;
    private int comboTipIndex;
    /**
     * Cursor into pairGroups for showPairTips; it advances by one per call and wraps to 0 after
     * the last group.
     */
    private int pairTipIndex;
    private int tripleTipIndex;
    private int straightFlushTipIndex;
    private int fullHouseTipIndex;
	/**
	 * When set, finishGame doubles the points of every seat that still holds cards.
	 */
    boolean doubledFlag;
    /**
     * Scratch list in groupFlushes that collects the current five-card window; it is replaced with
     * a new list once a window is complete.
     */
    private ArrayList flushWindow;
    /**
     * Start index into the S bucket for the next window in groupFlushes. Each call starts it at 0
     * and it moves up by one per window; fWindowStart, lWindowStart and kWindowStart play the same
     * role for the F, L and K buckets.
     */
    private int sWindowStart;
    private int fWindowStart;
    private int kWindowStart;
    private int lWindowStart;
    /**
     * Five-card groups of one suit built by groupFlushes, each sorted with CardRankComparator;
     * highlightFlushes cycles through them.
     */
    private ArrayList<ArrayList<Card>> flushGroups;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; onClick drops any click that
     * comes within 1000 ms of it.
     */
    private long lastClickTime;
    /**
     * Hand card views along the bottom edge, index-aligned with handCards and cardLeftMargins: view
     * k shows hand card k at left margin k, so its length must not exceed cardLeftMargins.length.
     * initViews fills each slot by a numbered id and gives it the card click and touch listeners,
     * so the array must already be allocated before initViews runs. handleCardClick finds the
     * clicked card by comparing each entry with the clicked view. The disable loops run over the
     * full array length, while the highlight loops run over the hand size.
     */
    ImageView[] handCardViews;
    private ImageView[] leftPlayerIcons;
    private ImageView[] bottomPlayerIcons;
    private ImageView[] rightPlayerIcons;
    private ImageView[] seatViewsD;
    /**
     * Filled by initViews with new coin ImageViews that are added straight into mainFrame and
     * start GONE. The array must be allocated before initViews runs, and its length sets how many
     * coins are created.
     */
    ImageView[] coinViews;
    /**
     * layoutScreen fills leftRowViews, topRowViews and rightRowViews twice: first with views for
     * the top, left and right thrown card rows, then with views for the three bottom card rows.
     * After it returns, these arrays refer to the bottom-row views. Both loops index all three
     * arrays with a single bound, so the arrays are expected to have equal lengths. They are
     * indexed by position in the played list, so each needs at least as many views as the largest
     * play, five cards.
     */
    ImageView[] leftRowViews;
    ImageView[] topRowViews;
    ImageView[] rightRowViews;
    /**
     * Left margin in pixels of each hand card, reused when a card is raised or lowered so it keeps
     * its horizontal place. layoutScreen starts it at designHeight / 5.7 and steps by two thirds of
     * a slot width, so adjacent cards overlap by one third of a card; redrawCards rebuilds it with
     * one entry per card in handCards.
     */
    int[] cardLeftMargins;
    //手牌数组
    /**
     * The bottom player's current hand; showThrowType takes thrown cards out of it. distributeCards
     * groups it into bottomCardGroups, as leftHand, topHand and rightHand feed leftCardGroups,
     * topCardGroups and rightCardGroups. findBeatingStraights passes it to findStraights as the
     * cards searched for straights.
     */
    ArrayList<Card> handCards;
    private ArrayList<Card> fullDeck;
    ArrayList<Card> leftHand;
    ArrayList<Card> topHand;
    ArrayList<Card> rightHand;
    ArrayList playedCards;
	/**
	 * Cards dealt to this player but not yet shown; drawNextCard moves them into handCards from
	 * the front.
	 */
    ArrayList<Card> dealtCards;
    // cards currently on the table that have to be beaten
	/**
	 * Its size picks the check in handleCardClick: 0 shows free-turn options, and 1, 2, 3 or 5
	 * require that many raised cards. A robot clears it just before posting its throw.
	 */
    ArrayList tableCards;
    /**
     * Only its size is tested after the single-card scan: zero means nothing beats the table card.
     */
    ArrayList beatingSingles;
    /**
     * Card clicks are ignored unless this is true; the bottom seat's turn sets it. When it is
     * false, applyTint skips the analysis entirely and greys every card, making it unclickable.
     */
    boolean canSelectCards;
    /**
     * Step between the staggered deal animations; the four deal tasks run at one to four times this
     * delay. scheduleNextPlay waits half of this value, so 1000 gives a 500 ms delay.
     */
    long animDelayMillis;
    /**
     * startNewRound divides this by 1000, so it holds milliseconds before that call and seconds
     * after it.
     */
    int secondsLeft;
    /**
     * clearTable sets this to "N" at the start of every round.
     */
    private String currentColor;
    private int maxBet;
    boolean animationRunning;
    boolean isVibrating;
    /**
     * Supplies the design dimensions and the scaleWidthPx, scaleHeightPx and scaleToWidth helpers
     * used throughout layoutScreen, where card sizes and overlaps are scaled from designHeight
     * against a 1280 reference, and the scaleTextSize and scaleTextSizeAlt helpers behind every
     * text size set in initViews. It must be non-null before either runs. showWinnerScreen sends
     * its boot value to the winner screen.
     */
    GameSettings screenInfo;
    /**
     * Sent as the IsRoundEnd extra when the winner screen starts, so it must be set before
     * showWinnerScreen is called.
     */
    boolean gameOver;
    long lastCardClickTime;
    boolean hasPlayed;
    /**
     * Color filter applied by highlightCard to mark a selectable hand card.
     */
    int highlightColor;
    /**
     * Zero only before the first deal; startNewRound uses it to choose the deal animations over
     * resetBoardState.
     */
    int roundNumber;
    /**
     * Passed unchanged to decideFirstTurn during initViews, so it must hold its intended value
     * before initViews is called.
     */
    int lastTurnSeat;
    private AlphaAnimation dimAnimation;
    /**
     * Read at the start of layoutScreen to derive cardAreaHeight, so it has to be set before that
     * call. At zero, cardAreaHeight equals the whole vertical design size.
     */
    private int handAreaHeight;
    /**
     * Only the cards of the bottom player's latest throw, because showThrowType clears it first.
     * Each time the play button is pressed, it is cleared and then refilled with the contents of
     * tableCards.
     */
    private ArrayList bottomLastPlay;
    /**
     * Cursor into flushGroups for highlightFlushes.
     */
    private int flushTipIndex;
    /**
     * Cursor into fourCardsCandidates for showFourOfAKindTips, cycling the same way pairTipIndex does.
     */
    private int fourTipIndex;
    /**
     * Suit buckets filled by groupFlushes, one for each suit code K, L, S and F.
     */
    private ArrayList kSuitCards;
    private ArrayList lSuitCards;
    private ArrayList sSuitCards;
    private ArrayList fSuitCards;
    /**
     * Attached to every hand card view next to cardClickListener. If its onTouch returns true, the
     * view does not process the touch itself, and cardClickListener then never fires for that
     * gesture. Both listeners are built in the constructor with a reference to this screen, so they
     * exist before any card view is created.
     */
    View.OnTouchListener cardTouchListener;
    View.OnClickListener cardClickListener;
	// Round result held back while an ad is shown
    JSONArray cardsJson;
	LinearLayout lm;
	LinearLayout lm1;
	LinearLayout lm2;
	TextView leftCardCount;
	TextView rightCardCount;
	ImageView avatarImg;
	int myCardCount;
	int currentTurn;
	boolean gameStarted;
	ArrayList leftThrowCards;
	ArrayList topThrowCards;
	ArrayList rightThrowCards;
	boolean turnFlag;
	boolean runningAnimation;
	boolean isDealing;
	int disabledColor;
	int dealer;
    int screenState;
    int stateValue;
	/**
	 * Sorted by checkHandTypes and then thrown; its cards are matched by reference against
	 * handCards, so it must hold the same Card objects as the hand.
	 */
	ImageView overlayImage;
	ImageView overlayImage2;
	ImageView centerImage;
	boolean isSelfRelease;
	private int turnCounter;
	int playState;
    Timer timer;
    int counter;
	LinearLayout mainLayout;
	ImageView bottomSeatIcon;
	ImageView rightSeatIcon;
	ImageView topSeatIcon;
	ImageView leftSeatIcon;
	ImageView deckImage;
	ImageView winnerImage;
	ImageView tableImage;
	TextView scoreText;
	TextView messageText;
	ImageView bottomAvatar;
	ImageView rightAvatar;
	ImageView topAvatar;
	ImageView leftAvatar;
	ImageView dealerImage;
	boolean roundStarted;
	int dealerSeat;
	int currentSeat;
	boolean isGameRunning;
	ArrayList allCards;
	private ArrayList comboList;
	private ArrayList hintList;
	TextView infoLabel;
	int cardNumber;
	int indexOfPlayer;
	ArrayList myHands;
	private ArrayList extraCards;
    boolean isAutoPlay;
    LinearLayout secondaryLayout;
    boolean enabled;
    LinearLayout playCardLayout;
    int selectedValue;
    int turnValue;
ArrayList bottomCardSequence;
/**
 * Not used; completeTopSpread keeps the top count in topCardsLeft.
 */
int topHandCount;
/**
 * Not used; completeLeftSpread keeps the left count in leftCardsLeft.
 */
int leftHandCount;
ImageView avatarTop;
ImageView avatarLeft;
ImageView avatarRight;
    LinearLayout cardsLayout;
    TextView firstInfoText;
    TextView secondInfoText;
    TextView thirdInfoText;
    boolean stateFlag;
    int firstCount;
    int secondCount;
    boolean roundFlag;
    ArrayList cardList;
    ImageView turnIndicator1;
    ImageView turnIndicator2;
    ImageView turnIndicator3;
    ImageView turnIndicator4;
    ImageView turnIndicator5;
    ImageView turnIndicator6;
    ImageView turnIndicator7;
    TextView firstLabel;
    TextView secondLabel;
    TextView thirdLabel;
    int cardIndex;
    boolean firstCard;
	ImageView crownImage;
	/**
	 * Not used; finishGame writes avatarIndex1, avatarIndex2 and avatarIndex3 (left, top, right,
	 * chosen by randomizeAvatars) as each opponent's "pp" and looks up its "un" with them.
	 */
	int leftPlayerIndex, topPlayerIndex, rightPlayerIndex;
	/**
	 * Not used; finishGame multiplies each seat's cards left (bottomCardsLeft, leftCardsLeft,
	 * topCardsLeft, rightCardsLeft) by 10 to get its base points before any doubling.
	 */
	int bottomScore, topScore, rightScore, leftScore;
	boolean clickCheck;
    ImageView overlayImageOne;
    ImageView overlayImageTwo;
    ImageView tableImageOne;
    ImageView tableImageTwo;
    ImageView tableImageThree;
    ImageView tableImageFour;
    ImageView tableImageFive;
    ImageView tableImageSix;
    /**
     * Not used; the cards left per seat are bottomCardsLeft, rightCardsLeft, topCardsLeft and leftCardsLeft.
     */
    int firstPlayerCardCount;
    int secondPlayerCardCount;
    int thirdPlayerCardCount;
    int fourthPlayerCardCount;
    int position;
    int turnIndex;
    TextView centerLabel;
    TextView bottomRankText;
    private int levelOne = 1;
    private int levelTwo = 2;
    private int levelThree = 3;
    private int timeLimit = 1000;
    int cardCountE;
    ArrayList tempPileCardsF;

    /**
     * Gives every mutable field its starting state. Every ArrayList begins empty, counters begin
     * at zero, flags begin false except hasPlayed, and the per-hand arrays begin with 13 empty
     * slots. screenInfo must be assigned before handAreaHeight is computed, because that size is
     * derived from its screen width.
     */
    public PlayingScreen() {
        firstSeat = 1;
        lastSeat = 4;
        thirdSeat2 = 3;
        secondSeat = 2;
        phase = 0;
        isReady = false;
        isMyTurn = false;
        selectedCount = 0;
        // These four counters all start at 13, the same size as the per-hand arrays, which is one
        // quarter of the 52 names in cardNames.
        bottomCardsLeft = 13;
        topCardsLeft = 13;
        rightCardsLeft = 13;
        leftCardsLeft = 13;
        isMyTurn2 = false;
        hand = new ArrayList<>();
        random = new Random();
        isLocked = false;
        // Six ascending durations stored as longs. timeoutMillis below is also six ascending
        // values, much larger, from 300000 to 7200000.
        delayMillis2 = new long[]{100L, 250L, 500L, 1000L, 2500L, 5000L};
        timeoutMillis = new long[]{300000L, 600000L, 1200000L, 2700000L, 5400000L, 7200000L};
        lastAction = 0;
        animDuration = 350;
        playerFrameHeight = 0;
        playerFrameWidth = 0;
        isStraight = false;
        isStraightFlush = false;
        isFourOfAKind = false;
        isFlush = false;
        isFullHouse = false;
        bottomPlayedCards = new ArrayList<>();
        rightPlayedCards = new ArrayList<>();
        topPlayedCards = new ArrayList<>();
        leftPlayedCards = new ArrayList<>();
        groupedCards = new ArrayList<>();
        fullHouseGroups = new ArrayList<>();
        pairGroups = new ArrayList<>();
        tripleGroups = new ArrayList<>();
        singleGroups = new ArrayList<>();
        fourCardsCandidates = new ArrayList<>();
        fullHouseCandidate = new ArrayList<>();
        pairedCards = new ArrayList<>();
        currentGroup = new ArrayList<>();
        playableCards = new ArrayList<>();
        quadCards = new ArrayList<>();
        // Java fills a new boolean array with false, so no card starts out marked as selected.
        cardSelected = new boolean[13];
        selectedCards = new ArrayList<>();
        candidateCards = new ArrayList<>();
        checkCards = new ArrayList<>();
        cardSlotLeft = new int[13];
        cardSlotRight = new int[13];
        firstPlayableIndex = 0;
        singleTipIndex = 0;
        playedCombos = new ArrayList<>();
        bottomCards2 = new ArrayList<>();
        rightLastPlay = new ArrayList<>();
        topLastPlay = new ArrayList<>();
        leftLastPlay = new ArrayList<>();
        currentRun = new ArrayList<>();
        currentRunCopy = new ArrayList<>();
        straightCombos = new ArrayList<>();
        allCombos = new ArrayList<>();
        bottomCardGroups = new ArrayList<>();
        rightCardGroups = new ArrayList<>();
        leftCardGroups = new ArrayList<>();
        topCardGroups = new ArrayList<>();
        comboCards = new ArrayList<>();
        comboCandidates = new ArrayList<>();
        sameColorGroups = new ArrayList<>();
        pendingIndex = 0;
        straightTipIndex = 0;
        comboTipIndex = 0;
        pairTipIndex = 0;
        tripleTipIndex = 0;
        straightFlushTipIndex = 0;
        fullHouseTipIndex = 0;
        doubledFlag = false;
        flushWindow = new ArrayList<>();
        sWindowStart = 0;
        fWindowStart = 0;
        kWindowStart = 0;
        lWindowStart = 0;
        flushGroups = new ArrayList<>();
        lastClickTime = 0L;
        // The array elements start out null. They hold no views until view setup stores ImageViews
        // in them.
        handCardViews = new ImageView[13];
        leftPlayerIcons = new ImageView[3];
        bottomPlayerIcons = new ImageView[3];
        rightPlayerIcons = new ImageView[3];
        seatViewsD = new ImageView[3];
        coinViews = new ImageView[10];
        leftRowViews = new ImageView[13];
        topRowViews = new ImageView[13];
        rightRowViews = new ImageView[13];
        cardLeftMargins = new int[13];
        handCards = new ArrayList<>();
        fullDeck = new ArrayList<>();
        leftHand = new ArrayList<>();
        topHand = new ArrayList<>();
        rightHand = new ArrayList<>();
        playedCards = new ArrayList<>();
        dealtCards = new ArrayList<>();
        tableCards = new ArrayList<>();
        beatingSingles = new ArrayList<>();
        canSelectCards = false;
        animDelayMillis = 300L;
        secondsLeft = 5000;
        currentColor = "N";
        maxBet = 100;
        animationRunning = false;
        isVibrating = false;
        // This has to come before the handAreaHeight line, which reads screenInfo.screenWidth.
        screenInfo = GameSettings.getInstance();
        gameOver = false;
        lastCardClickTime = 0L;
        // Unlike the other flags, hasPlayed starts out true.
        hasPlayed = true;
        // An alpha of 0 makes this color fully transparent, so using it as a highlight draws
        // nothing visible.
        highlightColor = Color.argb(0, 0, 0, 0);
        // Disabled cards are greyed, so they do not look like the enabled ones.
        disabledColor = Color.argb(140, 60, 60, 60);
        roundNumber = 0;
        lastTurnSeat = 4;
        // Seat 4 deals, so startBidSelection gives the first turn to seat 1, the seat initViews
        // readies with decideFirstTurn(lastTurnSeat).
        dealer = 4;
        // Fades a view from full opacity to half opacity. It is created here once and stored for
        // reuse.
        dimAnimation = new AlphaAnimation(1.0F, 0.5F);
        // scaled against a 1280 px reference size
        handAreaHeight = GameSettings.screenScaleWidth(160);
        bottomLastPlay = new ArrayList<>();
        flushTipIndex = 0;
        fourTipIndex = 0;
        kSuitCards = new ArrayList<>();
        lSuitCards = new ArrayList<>();
        sSuitCards = new ArrayList<>();
        fSuitCards = new ArrayList<>();
        // Passing this lets each listener reach the screen's fields and methods. The screen is not
        // fully constructed at this point, so the listeners should not be triggered until
        // construction finishes.
        cardTouchListener = new PlayingScreenTouchListener(this);
        cardClickListener = new PlayingScreenCardClickListener(this);
        // Starts as an empty JSON array, not null, so it can be appended to or read without a null
        // check.
        cardsJson = new JSONArray();
    }

    /**
     * The getAnimation null checks only skip clearAnimation when nothing is attached. Every view
     * is hidden whether or not it had an animation.
     */
    private void hideCardAnimations() {
        //
        // Stop any running animation on the four indicator cards and hide them.
        //
        if (this.bottomCardTurn.getAnimation() != null) {
            this.bottomCardTurn.clearAnimation();
        }
        if (this.leftCardTurn.getAnimation() != null) {
            this.leftCardTurn.clearAnimation();
        }
        if (this.topCardTurn.getAnimation() != null) {
            this.topCardTurn.clearAnimation();
        }
        if (this.rightCardTurn.getAnimation() != null) {
            this.rightCardTurn.clearAnimation();
        }
        // The animations are cleared before the views are set to GONE so that no view stays on
        // screen drawing an unfinished animation after it is hidden.
        this.bottomCardTurn.setVisibility(View.GONE);
        this.leftCardTurn.setVisibility(View.GONE);
        this.topCardTurn.setVisibility(View.GONE);
        this.rightCardTurn.setVisibility(View.GONE);
    }

    /**
     * The four hand lists end up sorted no matter what order the shuffle produced, and both the
     * deck and the player's hand are written to the verbose log. Nothing here clears fullDeck, so
     * it must be empty on entry. Each call appends another 52 cards, and a second call would leave
     * 104 in the deck.
     */
    private void prepareDeck() {
        //
        // Build the 52-card deck from the card names, shuffle it, deal it out, then sort
        // each hand.
        //
        for (int i = 0; i < 52; i++) {
            // The bound of 52 matches the length of cardNames. Each name is turned into a card
            // object by parseCard, and the deck keeps the table order until the shuffle.
            this.fullDeck.add(parseCard(this.cardNames[i]));
        }
        RobotCardFinder.logVerbose(">>>>>>   full deck array = " + this.fullDeck);
        // Collections.shuffle(List) uses its own internal random source, not this.random. The same
        // deck order therefore cannot be reproduced by seeding the random field.
        Collections.shuffle(this.fullDeck);
        RobotCardFinder.logVerbose(">>>>>>   full deck array,,,,,,,shuffled= " + this.fullDeck);
        // The shuffle has to run first so that dealCards distributes a random order. Sorting comes
        // after, so it works on whatever dealCards placed in each hand.
        dealCards();
        // sortCards returns a list that is assigned back to the field. Any other reference held to
        // the old leftHand list does not see the sorted order.
        this.leftHand = sortCards(this.leftHand);
        this.topHand = sortCards(this.topHand);
        this.rightHand = sortCards(this.rightHand);
        // The player's own hand is sorted last and then logged. The log line therefore shows the
        // final order that the hand views will be built from.
        this.handCards = sortCards(this.handCards);
        RobotCardFinder.logVerbose(">>>> MyCardsArray >>>> " + this.handCards);
    }

/*
 * Runs one player's table in a four-hand card game. It deals 13 cards to each of four hands,
 * animates the deal, and shows the cards the player has thrown. It also cycles through suggested
 * card groups so the player can pick one. The screen keeps shared state in its fields: the hands,
 * the selection flags that line up with handCards by index, and the tip cursors.
 * startCardDistribution must fill dealtCards before drawNextCard can move those cards one at a time
 * into handCards. bottomSpread closes the player's turn and passes play on with passTurnTo(2) or
 * ends the round.
 */

	final void startCardDistribution() {
		// Raised before any view work: a hand is under way until finishGame lowers it, and the
		// exit dialog takes the leave penalty while it is set.
		animationRunning = true;
		// A single big two that ends a hand doubles the scores of that hand only.
		doubledFlag = false;
		// Clears all five remembered hand-type flags so results from the last game do not carry
		// into the new deal.
		PreferenceManager.setStraight(false);
		PreferenceManager.setStraightFlush(false);
		PreferenceManager.setFourOfAKind(false);
		PreferenceManager.setFlush(false);
		PreferenceManager.setFullHouse(false);

		for (int i = 0; i < handCardViews.length; i++) {
			handCardViews[i].setVisibility(View.GONE);
		}
		RobotCardFinder.logVerbose("_ANIMATION method called");
		topThrowLayout.setVisibility(View.GONE);
		leftThrowLayout.setVisibility(View.GONE);
		rightThrowLayout.setVisibility(View.GONE);
		bottomThrowLayout.setVisibility(View.GONE);
		controlsLayout.setVisibility(View.GONE);
		// A fresh list is needed because dealCards appends up to 13 cards to dealtCards and checks
		// its size to decide where each card goes.
		dealtCards = new ArrayList<>();
		prepareDeck();
		hideCardAnimations();
		AnimationSet bottomDealSet;
		ScaleAnimation bottomShrink;
		bottomDealSet = new AnimationSet(true);
		// Shrinks the card to 10% of its size around its own centre while it moves down toward the
		// player's area.
		bottomShrink = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		bottomShrink.setFillAfter(true);
		bottomShrink.setDuration(this.animDuration);
		bottomDealSet.addAnimation(bottomShrink);
		// Vertical distance from the centre card to the bottom card area; with cardAreaHeight 900
		// and centerCardTop 400 the card drops 500 px.
		float bottomDrop = cardAreaHeight - centerCardTop;
		TranslateAnimation bottomMove = new TranslateAnimation(0.0f, 0.0f, 0.0f, bottomDrop);
		bottomMove.setDuration(135);
		bottomDealSet.addAnimation(bottomMove);
		bottomDealSet.setFillAfter(false);
		// Setting a duration on the set applies it to every child, so the whole downward move
		// lasts 135 ms whatever animDuration holds.
		bottomDealSet.setDuration(135);
		// This card moves straight, without rotating, by topTurnCardTop minus centerCardTop on the
		// vertical axis only.
		float topDrop = topTurnCardTop - centerCardTop;
		TranslateAnimation topMove = new TranslateAnimation(0.0F, 0.0f, 0.0f, topDrop);
		topMove.setDuration(90);
		topMove.setFillAfter(false);
		AnimationSet leftDealSet = new AnimationSet(true);
		// Turns a quarter turn one way while moving toward the left pile; the other side card
		// below turns the opposite way.
		RotateAnimation leftTurn = new RotateAnimation(0.0f, -90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		leftTurn.setDuration(90);
		leftDealSet.addAnimation(leftTurn);
		AnimationSet rightDealSet = new AnimationSet(true);
		RotateAnimation rightTurn = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rightTurn.setDuration(90);
		rightDealSet.addAnimation(rightTurn);
		// Offsets are measured from the centre card's position, so each target is its pile
		// coordinate minus centerCardLeft or centerCardTop.
		float leftDx = this.leftTurnCardLeft - this.centerCardLeft;
		float leftDy = this.leftTurnCardTop - centerCardTop;
		TranslateAnimation leftMove = new TranslateAnimation(0.0f, leftDx, 0.0f, leftDy);
		leftMove.setDuration(90);
		leftDealSet.addAnimation(leftMove);
		leftDealSet.setFillAfter(false);
		leftDealSet.setDuration(90);
		float rightDx = this.rightTurnCardLeft - this.centerCardLeft;
		float rightDy = this.rightTurnCardTop - centerCardTop;
		TranslateAnimation rightMove = new TranslateAnimation(0.0f, rightDx, 0.0f, rightDy);
		rightMove.setDuration(90);
		rightDealSet.addAnimation(rightMove);
		rightDealSet.setFillAfter(false);
		rightDealSet.setDuration(90);
		// Counts games played; dealCards reads this count to choose how the cards are dealt.
		PreferenceManager.setGamePlayCount((int) PreferenceManager.getGamePlayCount() + 1);
		if (PreferenceManager.getGamePlayCount() == 8) {
			RobotCardFinder.logWarning(">>> Google SignIn Pop Up");
			GameSettings.debugMode = true;
		}

		RobotCardFinder.logVerbose("_PlayingFrame cardDistribute " + 5337);
		playingFrame.invalidate();
		// Any unfinished animation from an earlier deal is cleared first, so each back card starts
		// again from its rest position.
		if (topAnimCard.getAnimation() != null){
			topAnimCard.clearAnimation();
		}
		if (rightAnimCard.getAnimation() != null) {
			rightAnimCard.clearAnimation();
		}
		if (bottomAnimCard.getAnimation() != null) {
			bottomAnimCard.clearAnimation();
		}
		if (leftAnimCard.getAnimation() != null){
			leftAnimCard.clearAnimation();
		}
		leftAnimCard.setAnimation(null);
		leftAnimCard.setVisibility(View.VISIBLE);
		rightAnimCard.setAnimation(null);
		rightAnimCard.setVisibility(View.VISIBLE);
		bottomAnimCard.setAnimation(null);
		bottomAnimCard.setVisibility(View.VISIBLE);
		topAnimCard.setAnimation(null);
		topAnimCard.setVisibility(View.VISIBLE);

		RobotCardFinder.logVerbose("_BACK_CARD : " + 6180);

		topAnimCard.setVisibility(View.VISIBLE);
		bottomAnimCard.setVisibility(View.VISIBLE);
		rightAnimCard.setVisibility(View.VISIBLE);
		leftAnimCard.setVisibility(View.VISIBLE);

		// No player may act while the deal runs, and no cards stay selected from before.
		this.isMyTurn = false;
		this.selectedCount = 0;
		RobotCardFinder.logVerbose("isAnimStop : cardDistribute : " + false);
		soundPlayer.playDeal();
		bottomAnimCard.startAnimation(bottomDealSet);
		leftAnimCard.startAnimation(leftDealSet);
		topAnimCard.startAnimation(topMove);
		rightAnimCard.startAnimation(rightDealSet);
		RobotCardFinder.logVerbose("_DEALING_CARDS ");
		// The listener is attached to the 135 ms move, the longest of the four animations, and it
		// receives all four so it can follow up once they end.
		bottomMove
				.setAnimationListener(new DistributeListener(this, bottomDealSet, leftDealSet, topMove, rightDealSet));
	}

	private void dealCards() {
		final int DEFAULT_DEALT_HAND_SIZE = 13;

			// Plain path: the cards go out in deck order. The first 13 go to dealtCards, then 13 each
			// to the left, right and top hands. Cards past 52 are not placed.
			if (PreferenceManager.getGameLostCount() != 3 && PreferenceManager.getGamePlayCount() > 5) {

				for (int i = 0; i < fullDeck.size(); i++) {
					if (dealtCards.size() < DEFAULT_DEALT_HAND_SIZE) {
						dealtCards.add(fullDeck.get(i));
					}else if(leftHand.size() < DEFAULT_DEALT_HAND_SIZE){
						RobotCardFinder.logWarning("Card user Left::: " + fullDeck.get(i));
						leftHand.add(fullDeck.get(i));
					}else if (rightHand.size() < DEFAULT_DEALT_HAND_SIZE) {
						RobotCardFinder.logWarning("Card user Right::: " + fullDeck.get(i));
						rightHand.add(fullDeck.get(i));
					} else if(topHand.size() < DEFAULT_DEALT_HAND_SIZE) {
						RobotCardFinder.logWarning("Card user Top::: " + fullDeck.get(i));
						topHand.add(fullDeck.get(i));
					}
				}

			} else {

				// The player gets a five-card run of one suit plus selected cards; the rest is shuffled to the others
				String[] cardKeys = new String[5];
				// Draws a value from 3 to 12 as the middle rank for the five-card run; the four
				// draws after it are not used.
				Random random = new Random();
				int middleValue = random.nextInt(10) + 3;
				random.nextInt(10);
				random.nextInt(10);
				random.nextInt(10);
				random.nextInt(10);

				int[] sequenceValue = new int[5];
				// High values run downward so the run stays in range. For example, 11 gives 10,
				// 11, 9, 8, 7, and 5 gives 6, 5, 7, 8, 9.
				if (middleValue == 13 || middleValue == 12 || middleValue == 11 || middleValue == 10) {
					sequenceValue[0] = middleValue - 1;
					sequenceValue[1] = middleValue;
					sequenceValue[2] = middleValue - 2;
					sequenceValue[3] = middleValue - 3;
					sequenceValue[4] = middleValue - 4;
				} else {
					sequenceValue[0] = middleValue + 1;
					sequenceValue[1] = middleValue;
					sequenceValue[2] = middleValue + 2;
					sequenceValue[3] = middleValue + 3;
					sequenceValue[4] = middleValue + 4;
				}
				for (int i = 0; i < 5; i++) {
					RobotCardFinder.logWarning(">>>MM VVV " + i + " >>> " + sequenceValue[i]);
				}
				// One of four prefixes is chosen, and the same prefix is used for all five keys.
				int suitIndex = new Random().nextInt(4);


				if (suitIndex == 0) {
					cardKeys[4] = "S-";
					cardKeys[3] = "S-";
					cardKeys[2] = "S-";
					cardKeys[1] = "S-";
					cardKeys[0] = "S-";
				} else if (suitIndex == 1) {
					cardKeys[4] = "F-";
					cardKeys[3] = "F-";
					cardKeys[2] = "F-";
					cardKeys[1] = "F-";
					cardKeys[0] = "F-";
				} else if (suitIndex == 2) {
					cardKeys[4] = "K-";
					cardKeys[3] = "K-";
					cardKeys[2] = "K-";
					cardKeys[1] = "K-";
					cardKeys[0] = "K-";
				} else if (suitIndex == 3) {
					cardKeys[4] = "L-";
					cardKeys[3] = "L-";
					cardKeys[2] = "L-";
					cardKeys[1] = "L-";
					cardKeys[0] = "L-";
				}
				cardKeys[0] += sequenceValue[0];
				cardKeys[1] += sequenceValue[1];
				cardKeys[2] += sequenceValue[2];
				cardKeys[3] += sequenceValue[3];
				cardKeys[4] += sequenceValue[4];

				// Each built key is parsed into a card, added to this player's hand, and removed
				// from the deck so no other hand can be dealt the same card.
				for (int i = 0; i < 5; i++) {
					dealtCards.add(parseCard(cardKeys[i]));
					fullDeck.remove(parseCard(cardKeys[i]));
				}
				// Two more cards come from each of two key lists built by buildCardSeqKeys, for 9
				// cards in all so far.
				String[] cardKeys2 = buildCardSeqKeys(14);
				for (int i = 0; i < 2; i++) {
					dealtCards.add(parseCard(cardKeys2[i]));
					fullDeck.remove(parseCard(cardKeys2[i]));
				}
				String[] cardKeys3 = buildCardSeqKeys(2);
				for (int i = 0; i < 2; i++) {
					dealtCards.add(parseCard(cardKeys3[i]));
					fullDeck.remove(parseCard(cardKeys3[i]));
				}
				// Removing while the index moves forward takes every other card. It picks the
				// cards first at positions 0, 2, 4 and 6, which brings the hand to 13.
				for (int i = 0; i < 4; i++) {
					dealtCards.add(fullDeck.get(i));
					fullDeck.remove(fullDeck.get(i));
				}

				RobotCardFinder.logWarning(">>> VVV Card user ::: " + dealtCards);

				// The 39 cards left are shuffled, then split in order: positions 0 to 12 go left,
				// 13 to 25 go right, and 26 to 38 go top.
				Collections.shuffle(fullDeck);

				for (int i = 0; i < DEFAULT_DEALT_HAND_SIZE; i++) {
					leftHand.add(fullDeck.get(i));
					rightHand.add(fullDeck.get(i + DEFAULT_DEALT_HAND_SIZE));
					topHand.add(fullDeck.get(i + DEFAULT_DEALT_HAND_SIZE + DEFAULT_DEALT_HAND_SIZE));
				}

				RobotCardFinder.logWarning("Card user Left::: " + leftHand);
				RobotCardFinder.logWarning("Card user Right::: " + rightHand);
				RobotCardFinder.logWarning("Card user Top::: " + topHand);
		}
	}

	private static int[] pickStartingIndices() {
		Random random = new Random();
		// Both values fall in 0 to 3.
		int firstRank = random.nextInt(4);
		int secondRank = random.nextInt(4);
		// make sure the two values differ
		if (firstRank == secondRank) {
			// Equal values are pulled apart without leaving the range. Both 3 become (3, 2), and
			// both 1 become (2, 1).
			if (secondRank == 3) {
				secondRank--;
			} else {
				firstRank++;
			}
		}
		return new int[] { firstRank, secondRank };
	}

	private void showComboTips() {
		// Clears the previous tip first so only one pair group is shown as selected at a time.
		selectedCards.clear();
		checkCards.clear();
		resetCardViews();
		RobotCardFinder.logWarning(">>> Tipss Counter Start >>>> " + comboTipIndex);
		RobotCardFinder.logWarning(">>> TipsArray >>>> " + allCombos);

		// An empty allCombos list or an out-of-range cursor shows nothing, and the cursor is left
		// unchanged.
		if(comboTipIndex < this.allCombos.size()){
			for (int i = 0; i < allCombos.get(comboTipIndex).size(); i++) {
				for (int j = 0; j < handCards.size(); j++) {
					// Cards are matched by label, so each card in the tip group raises the hand
					// card with the same label at index j.
					if(allCombos.get(comboTipIndex).get(i).getLabel().equals(handCards.get(j).getLabel())){
						selectedCards.add(handCards.get(j));
						checkCards.add(handCards.get(j));
						candidateCards.add(handCards.get(j));
						cardSelected[j] = true;
						countSelected();

						// The selected card is drawn 20 px wider and taller. With
						// Gravity.BOTTOM the view grows upward from the bottom edge.
						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)cardWidth + 20, (int)cardHeight + 20);
						params.leftMargin = cardLeftMargins[j];
						params.gravity = Gravity.BOTTOM;
						handCardViews[j].setLayoutParams(params);
						handCardViews[j].setVisibility(View.VISIBLE);
						// Finds the label's position in cardNames and shows the matching image
						// from selectedCardFaceIds, which lines up with cardNames by index.
						for (int k = 0; k < 52; k++) {
							if (handCards.get(j).getLabel().equals(cardNames[k])) {
								handCardViews[j].setImageResource(selectedCardFaceIds[k]);
							}
						}
					}
				}
			}
			RobotCardFinder.logWarning(">>> PairCrads Tips >>>> " + selectedCards);
			RobotCardFinder.logWarning(">>> CheckCrads Tips >>>> " + checkCards);

			// Advances the cursor and wraps it, so pressing the tip again moves to the next group
			// and then back to the first.
			if(comboTipIndex == (this.allCombos.size() - 1)){
				comboTipIndex = 0;
			}else{
				comboTipIndex++;
			}
		}
	}

	// Picks the first player to bid from the dealer's seat
	static void startBidSelection(PlayingScreen screen) {
		// Maps the dealer seat to the first player: 4 gives 1, 1 or 5 gives 4, 2 gives 3, 3 gives
		// 2, and any other value gives 0.
		RobotCardFinder.logVerbose(">>>>> @startBidSelection dealer = " + screen.dealer);
		int player;
		if (screen.dealer == 4) {
			player = 1;
		} else if (screen.dealer == 1 || screen.dealer == 5) {
			player = 4;
		} else if (screen.dealer == 2) {
			player = 3;
		} else if (screen.dealer == 3) {
			player = 2;
		} else {
			player = 0;
		}
		screen.passTurnTo(player);
	}

	private void showStraightFlushTips() {
		resetCardViews();
		selectedCards.clear();
		// Unlike showComboTips, this does not clear checkCards.
		RobotCardFinder.logWarning(">>> StratightFlush Counter Start >>>> " + straightFlushTipIndex);
		// Works through sameColorGroups with its own cursor, using the same label matching,
		// enlarging and wrapping as the pair tips.
		if(straightFlushTipIndex < this.sameColorGroups.size()){
			for (int i = 0; i < sameColorGroups.get(straightFlushTipIndex).size(); i++) {
				for (int j = 0; j < handCards.size(); j++) {
					if(sameColorGroups.get(straightFlushTipIndex).get(i).getLabel().equals(handCards.get(j).getLabel())){
						selectedCards.add(handCards.get(j));
						candidateCards.add(handCards.get(j));
						cardSelected[j] = true;
						countSelected();

						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)cardWidth + 20, (int)cardHeight + 20);
						params.leftMargin = cardLeftMargins[j];
						params.gravity = Gravity.BOTTOM;
						handCardViews[j].setLayoutParams(params);
						handCardViews[j].setVisibility(View.VISIBLE);
						for (int k = 0; k < 52; k++) {
							if (handCards.get(j).getLabel().equals(cardNames[k])) {
								handCardViews[j].setImageResource(selectedCardFaceIds[k]);
							}
						}
					}
				}
			}
			if(straightFlushTipIndex == (this.sameColorGroups.size() - 1)){
				straightFlushTipIndex = 0;
			}else{
				straightFlushTipIndex++;
			}
		}
	}

	static void drawNextCard(PlayingScreen screen) {
		// Moves one card at most per call from the front of dealtCards; with dealtCards empty, the hand is
		// still redrawn.
		if (screen.dealtCards.size() > 0) {
			screen.handCards.add(screen.dealtCards.get(0));
			screen.dealtCards.remove(0);
		}
		screen.redrawCards();
	}

	private void showStraightTips() {
		selectedCards.clear();
		resetCardViews();
		RobotCardFinder.logWarning(">>> Stratight Counter Start >>>> " + straightTipIndex);
		// Steps through straightCombos in the same way as the other tip methods, using
		// straightTipIndex as the cursor.
		if(straightTipIndex < this.straightCombos.size()){
			for (int i = 0; i < straightCombos.get(straightTipIndex).size(); i++) {
				for (int j = 0; j < handCards.size(); j++) {
					if(straightCombos.get(straightTipIndex).get(i).getLabel().equals(handCards.get(j).getLabel())){
						selectedCards.add(handCards.get(j));
						candidateCards.add(handCards.get(j));
						cardSelected[j] = true;
						countSelected();

						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)cardWidth + 20, (int)cardHeight + 20);
						params.leftMargin = cardLeftMargins[j];
						params.gravity = Gravity.BOTTOM;
						handCardViews[j].setLayoutParams(params);
						handCardViews[j].setVisibility(View.VISIBLE);
						for (int k = 0; k < 52; k++) {
							if (handCards.get(j).getLabel().equals(cardNames[k])) {
								handCardViews[j].setImageResource(selectedCardFaceIds[k]);
							}
						}
					}
				}
			}
			RobotCardFinder.logWarning(">>> Stratight  iiiii >>>> " + straightTipIndex);
			if(straightTipIndex == (this.straightCombos.size() - 1)){
				straightTipIndex = 0;
			}else{
				straightTipIndex++;
			}

		}
	}

	// Lays out the cards the player has just thrown, overlapping, at the bottom
	static void bottomSpread(PlayingScreen screen) {
		// Both rows are emptied first, so calling this again rebuilds the thrown cards instead of
		// adding to them.
		screen.bottomThrowLayout.removeAllViews();
		screen.bottomNewThrowLayout.removeAllViews();
		RobotCardFinder.logWarning("<<<<<< bottomSpread pairCrads: " + screen.selectedCards);
		RobotCardFinder.logWarning("<<<<<< bottomSpread 3333: " + screen.bottomPlayedCards.size());
		for (int i = 0; i < screen.bottomPlayedCards.size(); i++) {
			// bottomCardViews must have a slot for every thrown card, since index i follows
			// bottomPlayedCards.
			screen.bottomCardViews[i] = new ImageView(screen);
			// Size scales with screenInfo.designHeight against a 1280 base. For y = 720, width = 45 and
			// height = 56, and every card after the first overlaps the one before by 22 px.
			int width = screen.screenInfo.designHeight * 80 / 1280;
			int height = width * 100 / 80;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			if (i == 0) {
				RobotCardFinder.logWarning("<<<<<< bottomSpread 2222: ");
			} else {
				RobotCardFinder.logWarning("<<<<<< bottomSpread 4444: ");
				params.leftMargin = -(screen.screenInfo.designHeight * 40 / 1280);
			}
			screen.bottomCardViews[i].setLayoutParams(params);
			for (int k = 0; k < 52; k++) {
				if (screen.bottomPlayedCards.get(i).getLabel().equals(screen.cardNames[k])) {
					screen.bottomCardViews[i].setBackgroundResource(screen.cardFaceIds[k]);
					// A view is added only when its label matches one of the 52 names, so a card
					// with an unknown label is never shown.
					screen.bottomThrowLayout.addView(screen.bottomCardViews[i]);
					RobotCardFinder.logWarning("<<<<<< bottomSpread 5555: " + screen.bottomThrowLayout);
				}
			}
			RobotCardFinder.logWarning("<<<< bottomSpread CARD ADDED: ");
		}
		// The turn-ending steps run once per play, because hasPlayed is cleared straight away.
		if (screen.hasPlayed) {
			screen.hasPlayed = false;
			screen.runningAnimation = false;
			screen.bottomThrowLayout.setVisibility(View.VISIBLE);
			screen.bottomThrowLayout.bringToFront();
			screen.actionLayout.setVisibility(View.GONE);
			screen.controlsLayout.setVisibility(View.GONE);
			try {
				screen.cardCountText.setText("" + screen.handCards.size());
				screen.bottomCardsLeft = screen.handCards.size();
			} catch (Exception e) {
				e.printStackTrace();
			}
			for (int i = 0; i < screen.handCards.size(); i++) {
				// Greys out and locks every hand card so the player cannot select cards during the
				// other players' turns.
				screen.handCardViews[i].setColorFilter(screen.disabledColor);
				screen.handCardViews[i].setEnabled(false);
				screen.handCardViews[i].setClickable(false);
			}
			screen.redrawCards();
			screen.playingFrame.invalidate();
			System.out.println("_My turn ends......");
			// An empty hand ends the game through the round-end task, as for the other seats.
			// Otherwise play passes on with passTurnTo(2).
			if (screen.handCards.size() <= 0) {
				screen.scheduleNextPlay();
			} else {
				screen.passTurnTo(2);
			}
		}
		// Runs after 90% of the animation delay whether or not a play was just made. For example,
		// 1000 ms gives 900 ms, on the calling thread's looper.
		new Handler().postDelayed(new SpreadFinishedTask(screen), screen.animDelayMillis - screen.animDelayMillis / 10L);
	}

	private boolean isLargeScreen() {
		// Keeps only the size bits of screenLayout, so other layout flags do not affect the
		// comparison.
		int screenSize = this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

		return screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

/*
 * Computes pixel sizes and margins for every element of the card table from the design dimensions
 * held in screenInfo, scaling constants given against a 1280 by 720 reference. designHeight serves
 * as the horizontal extent, paired with 1280 and with left and right margins, and designWidth
 * serves as the vertical extent, paired with 720 and with top and bottom margins. layoutScreen
 * either edits LayoutParams already attached to views or attaches new ones. It stores derived
 * coordinates in fields, such as the turn card positions, the center slot and the thrown card
 * offsets, where the rest of the class can read them. It also creates the small ImageViews that
 * fill the card rows and player frames, and it expects handAreaHeight to be set, every view field
 * to be bound and every array field to be allocated before it runs.
 */

    /**
     * Applies the whole table geometry in one pass. Most values follow value * designHeight / 1280
     * for horizontal sizes and value * designWidth / 720 for vertical ones, with the
     * multiplication done first so integer division truncates only once; for designHeight 1920,
     * 124 * 1920 / 1280 gives 186. Each cast of a view's LayoutParams must match that view's real
     * parent, or a ClassCastException is thrown; the annotation only silences lint's cast check.
     * Calling this method a second time adds the created ImageViews to their rows again.
     */
    @SuppressLint("WrongViewCast")
    private void layoutScreen() {

        // Example: with designWidth 720 and handAreaHeight 140, this gives 720 - 140 + 20 = 600.
        cardAreaHeight = (screenInfo.designWidth - handAreaHeight) + (handAreaHeight / 7);

        /* Scaling of the game title */
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) findViewById(R.id.gametxt).getLayoutParams();
        // The title keeps a 500:126 ratio: 500 by 126 at designHeight 1280, and 750 by 189 at
        // 1920.
        titleParams.width = (500 * screenInfo.designHeight) / 1280;
        titleParams.height = (126 * titleParams.width) / 500;

        /* Player frame size */
        playerFrameWidth = (124 * screenInfo.designHeight) / 1280;
        // The height is derived from the computed width, not from designHeight directly, so the
        // 124:175 ratio survives rounding. At 1920 the width is 186 and the height is 175 * 186 /
        // 124 = 262.
        playerFrameHeight = (175 * playerFrameWidth) / 124;

        /* Card slot size */
        final int cardSlotWidth = (130 * screenInfo.designHeight) / 1280;
        // The slot keeps a 130:154 ratio, giving 130 by 154 at 1280. These values are copied into
        // the float cardHeight and cardWidth used below.
        final int cardSlotHeight = (cardSlotWidth * 154) / 130;
        cardHeight = cardSlotHeight;
        cardWidth = cardSlotWidth;

        /* Animated view */
        final int lastAnimLeftMargin = screenInfo.designHeight / 2 - cardSlotHeight;
        // Bottom of the top player area: a 40-unit margin plus one player frame height, which is
        // 40 + 175 = 215 at 1280 by 720.
        final int topAreaBottom = (40 * screenInfo.designWidth) / 720 + playerFrameHeight;
        // Centers a card vertically in the band between topAreaBottom and cardAreaHeight. With 215
        // and 600 this is 215 + 192 - 77.0 = 330; the integer division (600 - 215) / 2 drops the
        // half before the float subtraction.
        final int animTopPos = (int) (topAreaBottom + (cardAreaHeight - topAreaBottom) / 2 - cardHeight / 2.0f);
        final FrameLayout.LayoutParams leftCardParams = new FrameLayout.LayoutParams(cardSlotWidth, cardSlotHeight);
        leftCardParams.leftMargin = lastAnimLeftMargin;
        leftCardParams.topMargin = animTopPos;
        leftCard.setLayoutParams(leftCardParams);

        /* Left turn marker */
        final double cardStep = cardSlotWidth / 1.5;
        // cardStep is two thirds of a slot width, 86.67 at 1280. The left turn marker uses it
        // truncated to 86, while the hand margins below use the unrounded value.
        leftTurnCardLeft = (int) cardStep;
        // Top margin shared by both side turn markers: 323 on a 720 vertical extent. Each marker
        // is 80 by 100 units on the 1280 scale.
        leftTurnCardTop = (323 * screenInfo.designWidth) / 720;
        final FrameLayout.LayoutParams leftMarkerParams = new FrameLayout.LayoutParams((screenInfo.designHeight * 80) / 1280, (screenInfo.designHeight * 100) / 1280);
        leftMarkerParams.leftMargin = leftTurnCardLeft;
        leftMarkerParams.topMargin = leftTurnCardTop;
        leftCardLeft.setLayoutParams(leftMarkerParams);

        /* Animated view placed at the right edge */
        final FrameLayout.LayoutParams rightCardParams = new FrameLayout.LayoutParams(cardSlotWidth, cardSlotHeight);
        // A left margin equal to the full horizontal extent places rightCard just past the
        // right edge of the frame, at the same height as leftCard.
        rightCardParams.leftMargin = screenInfo.designHeight;
        rightCardParams.topMargin = animTopPos;
        rightCard.setLayoutParams(rightCardParams);

        /* Right turn marker */
        final double rightEdge = screenInfo.designHeight - (100 * screenInfo.designHeight) / 1280;
        final double markerWidth = (80 * screenInfo.designHeight) / 1280;
        // Mirrors the left marker: start 100 units in from the right edge, then step back by two
        // thirds of the marker width. At 1280 this is 1180 - 53.33, truncated to 1126.
        rightTurnCardLeft = (int) (rightEdge - markerWidth / 1.5);
        rightTurnCardTop = leftTurnCardTop;
        final FrameLayout.LayoutParams rightMarkerParams = new FrameLayout.LayoutParams((screenInfo.designHeight * 80) / 1280, (screenInfo.designHeight * 100) / 1280);
        rightMarkerParams.leftMargin = rightTurnCardLeft;
        rightMarkerParams.topMargin = rightTurnCardTop;
        rightCardRight.setLayoutParams(rightMarkerParams);

        /* Animated views below and above the center */
        final int centerLeft = (int) (screenInfo.designHeight / 2 - cardStep);
        final float animTop = animTopPos;
        // The bottom view starts half a card below animTopPos, plus a tiny fraction of a card.
        // With a card height of 154 and animTopPos 330, this is 330 + 77 + 0.08, truncated to 407.
        final int bottomAnimTop = (int) (cardHeight / 2.0f + cardHeight / 2020.0f + animTop);
        final FrameLayout.LayoutParams bottomCardParams = new FrameLayout.LayoutParams(cardSlotWidth, cardSlotHeight);
        bottomCardParams.leftMargin = centerLeft;
        bottomCardParams.topMargin = bottomAnimTop;
        bottomCard.setLayoutParams(bottomCardParams);

        // With the same numbers, the top view's top edge is 330 + (77 - 7.7) - 154 = 245.3,
        // truncated to 245, so its lower part reaches past animTopPos.
        final int topAnimTop = (int) (animTop + (cardHeight / 2.0f - cardHeight / 20.0f) - cardHeight);
        final FrameLayout.LayoutParams topCardParams = new FrameLayout.LayoutParams(cardSlotWidth, cardSlotHeight);
        topCardParams.topMargin = topAnimTop;
        topCardParams.leftMargin = centerLeft;
        topCard.setLayoutParams(topCardParams);

        /* Top turn marker */
        final int halfScreen = screenInfo.designHeight / 2;
        final int halfSlotWidth = cardSlotWidth / 2;
        topTurnCardTop = (56 * screenInfo.designWidth) / 720;
        final FrameLayout.LayoutParams topMarkerParams = new FrameLayout.LayoutParams((screenInfo.designHeight * 80) / 1280, (screenInfo.designHeight * 100) / 1280);
        // The top marker is offset from the horizontal center by half a slot width. At 1280 its
        // left margin is 640 - 65 = 575, and its top margin is 56 units on the 720 scale.
        topMarkerParams.leftMargin = halfScreen - halfSlotWidth;
        topMarkerParams.topMargin = topTurnCardTop;
        topCardTop.setLayoutParams(topMarkerParams);

        /* Left margins of the hand cards */
        cardLeftMargins[0] = (int) (screenInfo.designHeight / 5.7);
        for (int index = 1; index < cardLeftMargins.length; index++) {
            cardLeftMargins[index] = (int) (cardLeftMargins[0] + index * cardStep);
        }

        /* Spacing card Image view*/
        FrameLayout.LayoutParams layoutParams;
        for (int index = 0; index < handCardViews.length; ++index) {
            layoutParams = new FrameLayout.LayoutParams(cardSlotWidth, cardSlotHeight);
            layoutParams.leftMargin = cardLeftMargins[index];
            // With Gravity.BOTTOM every hand card sits on the bottom edge of
            // its frame and only the left margin varies by index.
            layoutParams.gravity = Gravity.BOTTOM;
            handCardViews[index].setLayoutParams(layoutParams);
        }

        /* Center card slots */
        centerCardLeft = screenInfo.designHeight / 2 - halfSlotWidth;
        final int halfScreenHeight = screenInfo.designWidth / 2;
        final int halfSlotHeight = cardSlotHeight / 2;
        centerCardTop = halfScreenHeight - halfSlotHeight;
        // This reduces to half the vertical extent, up to rounding, so the slot's top edge sits on
        // the vertical midline: (720 - 154) / 2 + 154 - 77 = 360.
        centerCardTop = (screenInfo.designWidth - cardSlotHeight) / 2 + cardSlotHeight - halfSlotHeight;
        final FrameLayout.LayoutParams cardSlotParams = new FrameLayout.LayoutParams(cardSlotWidth, cardSlotHeight);
        cardSlotParams.leftMargin = centerCardLeft;
        cardSlotParams.topMargin = centerCardTop;
        // All six face-up slots share one LayoutParams instance, so a later change to
        // cardSlotParams moves all of them together.
        centerFaceCard1.setLayoutParams(cardSlotParams);
        centerFaceCard2.setLayoutParams(cardSlotParams);
        rightAnimCard.setLayoutParams(cardSlotParams);
        leftAnimCard.setLayoutParams(cardSlotParams);
        topAnimCard.setLayoutParams(cardSlotParams);
        bottomAnimCard.setLayoutParams(cardSlotParams);

        // The face-down center cards get their own params object with the same values, so they do
        // not share an instance with the face-up cards.
        final FrameLayout.LayoutParams cardSlotParamsBack = new FrameLayout.LayoutParams(cardSlotWidth, cardSlotHeight);
        cardSlotParamsBack.leftMargin = centerCardLeft;
        cardSlotParamsBack.topMargin = centerCardTop;
        topCardTurn.setLayoutParams(cardSlotParamsBack);
        leftCardTurn.setLayoutParams(cardSlotParamsBack);
        rightCardTurn.setLayoutParams(cardSlotParamsBack);
        bottomCardTurn.setLayoutParams(cardSlotParamsBack);

        // All four face-down center views show the card back drawable.
        topCardTurn.setBackgroundResource(R.drawable.back_card);
        leftCardTurn.setBackgroundResource(R.drawable.back_card);
        rightCardTurn.setBackgroundResource(R.drawable.back_card);
        bottomCardTurn.setBackgroundResource(R.drawable.back_card);

        /* Offsets of the thrown cards, growing from the left and shrinking from the right */
        cardSlotLeft[0] = (281 * screenInfo.designHeight) / 1280;
        cardSlotRight[0] = (900 * screenInfo.designHeight) / 1280;
        final int thrownCardStep = (30 * screenInfo.designHeight) / 1280;
        for (int index = 1; index < cardSlotLeft.length; index++) {
            cardSlotRight[index] = cardSlotRight[index - 1] - thrownCardStep;
            cardSlotLeft[index] = cardSlotLeft[index - 1] + thrownCardStep;
        }

        /*Scaling for Pass text view of AI and MainPlayer */
        final FrameLayout.LayoutParams leftPassParams = (FrameLayout.LayoutParams) findViewById(R.id.text_left_pass).getLayoutParams();
        // All four pass labels are 130 by 80 units on the 1280 scale, and each is pushed in from
        // its own edge.
        leftPassParams.width = (130 * screenInfo.designHeight) / 1280;
        leftPassParams.height = (80 * screenInfo.designHeight) / 1280;
        leftPassParams.leftMargin = (200 * screenInfo.designHeight) / 1280;
        final FrameLayout.LayoutParams rightPassParams = (FrameLayout.LayoutParams) findViewById(R.id.text_right_pass).getLayoutParams();
        rightPassParams.width = (130 * screenInfo.designHeight) / 1280;
        rightPassParams.height = (80 * screenInfo.designHeight) / 1280;
        // The right label's margin is scaled by designWidth over 720, while the left label's uses
        // designHeight over 1280. Both give 200 at 1280 by 720, but they differ at other aspect
        // ratios.
        rightPassParams.rightMargin = (200 * screenInfo.designWidth) / 720;
        final FrameLayout.LayoutParams topPassParams = (FrameLayout.LayoutParams) findViewById(R.id.text_top_pass).getLayoutParams();
        topPassParams.width = (130 * screenInfo.designHeight) / 1280;
        topPassParams.height = (80 * screenInfo.designHeight) / 1280;
        topPassParams.topMargin = (210 * screenInfo.designWidth) / 720;
        final FrameLayout.LayoutParams bottomPassParams = (FrameLayout.LayoutParams) findViewById(R.id.text_bottom_pass).getLayoutParams();
        bottomPassParams.width = (130 * screenInfo.designHeight) / 1280;
        bottomPassParams.height = (80 * screenInfo.designHeight) / 1280;
        // The bottom pass label is lifted 160 units, and the row after it 185 units, both on the
        // 720 scale.
        bottomPassParams.bottomMargin = (160 * screenInfo.designWidth) / 720;
        ((FrameLayout.LayoutParams)findViewById(R.id.lnr_throws_card_new).getLayoutParams()).bottomMargin = (185 * screenInfo.designWidth) / 720;

        // Main player back views
        final FrameLayout.LayoutParams backImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_back).getLayoutParams();
        backImageParams.width = (500 * screenInfo.designHeight) / 1280;
        // This height comes from designWidth but is divided by 1280, so at 720 it is 230 * 720 /
        // 1280 = 129; the larger image below gets 550 * 720 / 1280 = 309.
        backImageParams.height = (230 * screenInfo.designWidth) / 1280;
        backImageParams.bottomMargin = (55 * screenInfo.designWidth) / 720;

        final FrameLayout.LayoutParams bigTwoImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo).getLayoutParams();
        bigTwoImageParams.width = (550 * screenInfo.designHeight) / 1280;
        bigTwoImageParams.height = (550 * screenInfo.designWidth) / 1280;
        bigTwoImageParams.bottomMargin = (55 * screenInfo.designWidth) / 720;

        /*Scaling for AI threw card*/
        ((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card).getLayoutParams()).bottomMargin = (200 * screenInfo.designWidth) / 720;
        ((FrameLayout.LayoutParams)findViewById(R.id.lnr_throws_card_left).getLayoutParams()).leftMargin = (190 * screenInfo.designHeight) / 1280;
        // Setting both a left margin of 220 and a right margin of 835 on the 1280 scale bounds
        // this row's space on both sides. The right-hand counterpart below uses 840 and a
        // designWidth-scaled 235.
        final FrameLayout.LayoutParams leftNewThrowsParams = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_left).getLayoutParams();
        leftNewThrowsParams.bottomMargin = (20 * screenInfo.designWidth) / 720;
        leftNewThrowsParams.leftMargin = (220 * screenInfo.designHeight) / 1280;
        leftNewThrowsParams.rightMargin = (835 * screenInfo.designHeight) / 1280;

        final FrameLayout.LayoutParams leftBackImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_back_left).getLayoutParams();
        leftBackImageParams.width = (300 * screenInfo.designHeight) / 1280;
        leftBackImageParams.height = (150 * screenInfo.designWidth) / 1280;
        leftBackImageParams.topMargin = (40 * screenInfo.designWidth) / 720;
        leftBackImageParams.leftMargin = (180 * screenInfo.designHeight) / 1280;

        final FrameLayout.LayoutParams leftBigTwoImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_left).getLayoutParams();
        leftBigTwoImageParams.width = (350 * screenInfo.designHeight) / 1280;
        leftBigTwoImageParams.height = (350 * screenInfo.designWidth) / 1280;
        leftBigTwoImageParams.topMargin = (10 * screenInfo.designWidth) / 720;
        leftBigTwoImageParams.leftMargin = (180 * screenInfo.designHeight) / 1280;

        ((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_right).getLayoutParams()).rightMargin = (170 * screenInfo.designWidth) / 720;
        final FrameLayout.LayoutParams rightNewThrowsParams = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_right).getLayoutParams();
        rightNewThrowsParams.bottomMargin = (20 * screenInfo.designWidth) / 720;
        rightNewThrowsParams.rightMargin = (235 * screenInfo.designWidth) / 720;
        rightNewThrowsParams.leftMargin = (840 * screenInfo.designHeight) / 1280;

        final FrameLayout.LayoutParams rightBackImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_back_right).getLayoutParams();
        rightBackImageParams.width = (300 * screenInfo.designHeight) / 1280;
        rightBackImageParams.height = (150 * screenInfo.designWidth) / 1280;
        rightBackImageParams.topMargin = (40 * screenInfo.designWidth) / 720;
        rightBackImageParams.rightMargin = (180 * screenInfo.designWidth) / 720;

        final FrameLayout.LayoutParams rightBigTwoImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_right).getLayoutParams();
        rightBigTwoImageParams.width = (350 * screenInfo.designHeight) / 1280;
        rightBigTwoImageParams.height = (350 * screenInfo.designWidth) / 1280;
        rightBigTwoImageParams.topMargin = (10 * screenInfo.designWidth) / 720;
        rightBigTwoImageParams.rightMargin = (165 * screenInfo.designWidth) / 720;

        ((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_top).getLayoutParams()).topMargin = (200 * screenInfo.designWidth) / 720;
        ((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_top).getLayoutParams()).topMargin = (220 * screenInfo.designWidth) / 720;
        final FrameLayout.LayoutParams topBackImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_back_top).getLayoutParams();
        topBackImageParams.width = (300 * screenInfo.designHeight) / 1280;
        topBackImageParams.height = (160 * screenInfo.designWidth) / 1280;
        topBackImageParams.topMargin = (260 * screenInfo.designWidth) / 720;

        final FrameLayout.LayoutParams topBigTwoImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_top).getLayoutParams();
        topBigTwoImageParams.width = (340 * screenInfo.designHeight) / 1280;
        topBigTwoImageParams.height = (340 * screenInfo.designWidth) / 1280;
        topBigTwoImageParams.topMargin = (210 * screenInfo.designWidth) / 720;

        /* Scaling for the player controls: reset, pass, play, tips */
        ((FrameLayout.LayoutParams) findViewById(R.id.lnr_controls).getLayoutParams()).bottomMargin = (220 * screenInfo.designWidth) / 720;

        // The four control buttons are 180 units wide. Their height comes from the card slot
        // width, 130 * 90 / 180 = 65 at 1280, so they scale with the cards. The pass button gets
        // no left margin here.
        final LinearLayout.LayoutParams resetButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_reset).getLayoutParams();
        resetButtonParams.width = (180 * screenInfo.designHeight) / 1280;
        resetButtonParams.height = (cardSlotWidth * 90) / 180;
        resetButtonParams.leftMargin = (20 * screenInfo.designHeight) / 1280;
        final LinearLayout.LayoutParams passButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_pass).getLayoutParams();
        passButtonParams.width = (180 * screenInfo.designHeight) / 1280;
        passButtonParams.height = (cardSlotWidth * 90) / 180;

        final LinearLayout.LayoutParams playButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_play).getLayoutParams();
        playButtonParams.width = (180 * screenInfo.designHeight) / 1280;
        playButtonParams.height = (cardSlotWidth * 90) / 180;
        playButtonParams.leftMargin = (20 * screenInfo.designHeight) / 1280;
        final LinearLayout.LayoutParams tipsButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_tips).getLayoutParams();
        tipsButtonParams.width = (180 * screenInfo.designHeight) / 1280;
        tipsButtonParams.height = (cardSlotWidth * 90) / 180;
        tipsButtonParams.leftMargin = (20 * screenInfo.designHeight) / 1280;

        ((FrameLayout.LayoutParams) findViewById(R.id.text_no_playable).getLayoutParams()).width = (600 * screenInfo.designHeight) / 1280;
        ((FrameLayout.LayoutParams) findViewById(R.id.text_no_playable).getLayoutParams()).height = (70 * screenInfo.designHeight) / 1280;
        ((FrameLayout.LayoutParams) findViewById(R.id.text_no_playable).getLayoutParams()).bottomMargin = (20 * screenInfo.designWidth) / 720;

        final FrameLayout.LayoutParams pairButtonsParams= (FrameLayout.LayoutParams) findViewById(R.id.lnr_Pair_buttons).getLayoutParams();
        pairButtonsParams.bottomMargin = (-12 * screenInfo.designWidth) / 720;
        pairButtonsParams.leftMargin = (70 * screenInfo.designHeight) / 1280;
        pairButtonsParams.bottomMargin = (10 * screenInfo.designWidth) / 720;

        final LinearLayout.LayoutParams pairButtonParams= (LinearLayout.LayoutParams) findViewById(R.id.btn_Pair).getLayoutParams();
        // The combination buttons are squares of 100 units on the 1280 scale. Each one after
        // btn_Pair is spaced 10 units from its neighbour.
        pairButtonParams.width = (100 * screenInfo.designHeight) / 1280;
        pairButtonParams.height = (100 * screenInfo.designHeight) / 1280;

        final LinearLayout.LayoutParams fourButtonParams= (LinearLayout.LayoutParams) findViewById(R.id.btn_four).getLayoutParams();
        fourButtonParams.width = (100 * screenInfo.designHeight) / 1280;
        fourButtonParams.height = (100 * screenInfo.designHeight) / 1280;
        fourButtonParams.leftMargin = (10 * screenInfo.designHeight) / 1280;

        final LinearLayout.LayoutParams tripleButtonParams= (LinearLayout.LayoutParams) findViewById(R.id.btn_triple).getLayoutParams();
        tripleButtonParams.width = (100 * screenInfo.designHeight) / 1280;
        tripleButtonParams.height = (100 * screenInfo.designHeight) / 1280;
        tripleButtonParams.leftMargin = (10 * screenInfo.designHeight) / 1280;

        final LinearLayout.LayoutParams straightButtonParams= (LinearLayout.LayoutParams) findViewById(R.id.btn_straight).getLayoutParams();
        straightButtonParams.width = (100 * screenInfo.designHeight) / 1280;
        straightButtonParams.height = (100 * screenInfo.designHeight) / 1280;
        straightButtonParams.leftMargin = (10 * screenInfo.designHeight) / 1280;

        final LinearLayout.LayoutParams flushButtonParams= (LinearLayout.LayoutParams) findViewById(R.id.btn_flush).getLayoutParams();
        flushButtonParams.width = (100 * screenInfo.designHeight) / 1280;
        flushButtonParams.height = (100 * screenInfo.designHeight) / 1280;
        flushButtonParams.leftMargin = (10 * screenInfo.designHeight) / 1280;

        final LinearLayout.LayoutParams straightFlushButtonParams= (LinearLayout.LayoutParams) findViewById(R.id.btn_straight_flush).getLayoutParams();
        straightFlushButtonParams.width = (100 * screenInfo.designHeight) / 1280;
        straightFlushButtonParams.height = (100 * screenInfo.designHeight) / 1280;
        straightFlushButtonParams.leftMargin = (10 * screenInfo.designHeight) / 1280;

        final LinearLayout.LayoutParams fullHouseButtonParams= (LinearLayout.LayoutParams) findViewById(R.id.btn_full_house).getLayoutParams();
        fullHouseButtonParams.width = (100 * screenInfo.designHeight) / 1280;
        fullHouseButtonParams.height = (100 * screenInfo.designHeight) / 1280;
        fullHouseButtonParams.leftMargin = (10 * screenInfo.designHeight) / 1280;

        /* Thrown card rows of the AI players */
        final int thrownCardWidth = (90 * screenInfo.designHeight) / 1280;
        final int thrownCardHeight = (thrownCardWidth * 123) / 90;

        // Builds the top, left and right thrown card rows from cards of 90 by 123 units at 1280.
        // Each card starts as GONE, so the rows take no space until cards are shown.
        for (int i = 0; i < topRowViews.length; i++) {

            LinearLayout.LayoutParams thrownCardParams;
            // The first card has no negative margin. Each later card is pulled left by half a card
            // width, 45 at 1280, so the row shows overlapping cards. A fresh params object is made
            // per index and shared by the three views of that index.
            if (i == 0) {
                thrownCardParams = new LinearLayout.LayoutParams(thrownCardWidth, thrownCardHeight);
            } else {
                thrownCardParams = new LinearLayout.LayoutParams(thrownCardWidth, thrownCardHeight);
                thrownCardParams.leftMargin = -(thrownCardWidth / 2);
            }

            // These views use the application context, and their array entries are overwritten by
            // the loop at the end of this method.
            topRowViews[i] = new ImageView(getApplicationContext());
            leftRowViews[i] = new ImageView(getApplicationContext());
            rightRowViews[i] = new ImageView(getApplicationContext());

            topRowViews[i].setLayoutParams(thrownCardParams);
            leftRowViews[i].setLayoutParams(thrownCardParams);
            rightRowViews[i].setLayoutParams(thrownCardParams);
            topRowViews[i].setBackgroundResource(R.drawable.card_c_1);
            leftRowViews[i].setBackgroundResource(R.drawable.card_c_1);
            rightRowViews[i].setBackgroundResource(R.drawable.card_c_1);
            topUserCardLayout.addView(topRowViews[i]);
            leftUserCardLayout.addView(leftRowViews[i]);
            rightUserCardLayout.addView(rightRowViews[i]);
            topRowViews[i].setVisibility(View.GONE);
            leftRowViews[i].setVisibility(View.GONE);
            rightRowViews[i].setVisibility(View.GONE);

        }

        FrameLayout.LayoutParams lparams;
        // The top row is centered horizontally, 20 units from the top. The side rows sit 225 units
        // down the 720 scale, 20 units in from the left or right edge.
        lparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lparams.topMargin = ((20 * screenInfo.designWidth) / 720);
        topUserCardLayout.setLayoutParams(lparams);
        lparams = (FrameLayout.LayoutParams) starImage.getLayoutParams();
        // Makes the table icon square, 140 units on the 1280 scale, by editing its existing params
        // in place.
        lparams.height = lparams.width = (140 * screenInfo.designHeight)/1280;
        lparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        lparams.topMargin = ((225 * screenInfo.designWidth)/720);
        lparams.leftMargin = ((20 * screenInfo.designHeight)/1280);
        leftUserCardLayout.setLayoutParams(lparams);
        lparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        lparams.topMargin = ((225 * screenInfo.designWidth)/720);
        lparams.rightMargin = ((20 * screenInfo.designHeight)/1280);
        rightUserCardLayout.setLayoutParams(lparams);

        // card count text
        ((RelativeLayout.LayoutParams) cardCountText.getLayoutParams()).leftMargin = ((90 * screenInfo.designHeight) / 1280);
        ((RelativeLayout.LayoutParams) cardCountText.getLayoutParams()).bottomMargin = ((200 * screenInfo.designWidth) / 720);

        RelativeLayout.LayoutParams relParms;

        // The bottom user frame and the right and bottom player areas all take the player frame
        // size, 124 by 175 at 1280; only their margins differ.
        relParms = (RelativeLayout.LayoutParams) bottomUserFrame.getLayoutParams();
        relParms.height = playerFrameHeight;
        relParms.width = playerFrameWidth;
        relParms.leftMargin = ((40 * screenInfo.designHeight)/1280);
        relParms.bottomMargin = ((30 * screenInfo.designWidth)/720);

        FrameLayout.LayoutParams frameParms = (FrameLayout.LayoutParams) topUserFrame.getLayoutParams();
        frameParms.height = playerFrameHeight;
        frameParms.width = playerFrameWidth;
        frameParms.topMargin = ((20 * screenInfo.designWidth)/720);

        relParms = (RelativeLayout.LayoutParams) leftUserFrame.getLayoutParams();
        relParms.height = playerFrameHeight;
        relParms.width = playerFrameWidth;
        relParms.leftMargin = ((40 * screenInfo.designHeight)/1280);

        // The turn badges keep a 180:230 ratio, 180 by 230 at 1280. bottomGlowView's params are
        // RelativeLayout params, unlike the FrameLayout params of the other three badges.
        final int badgeWidth = (screenInfo.designHeight * 180) / 1280;
        final int badgeHeight = (badgeWidth * 230) / 180;

        final FrameLayout.LayoutParams leftBadgeParams =(FrameLayout.LayoutParams) leftGlowView.getLayoutParams();
        leftBadgeParams.height = badgeHeight;
        leftBadgeParams.width = badgeWidth;
        leftBadgeParams.leftMargin = (12 * screenInfo.designHeight) /1280;

        final FrameLayout.LayoutParams topBadgeParams =(FrameLayout.LayoutParams) topGlowView.getLayoutParams();
        topBadgeParams.height = badgeHeight;
        topBadgeParams.width = badgeWidth;
        topBadgeParams.topMargin = (-5 * screenInfo.designWidth)/720;

        final FrameLayout.LayoutParams rightBadgeParams =(FrameLayout.LayoutParams) rightGlowView.getLayoutParams();
        rightBadgeParams.height = badgeHeight;
        rightBadgeParams.width = badgeWidth;
        // Java integer division truncates toward zero, so this margin is -1 at 1280 but 0 for any
        // designHeight below 1280.
        rightBadgeParams.rightMargin = (-1 *screenInfo.designHeight)/1280;

        final RelativeLayout.LayoutParams bottomBadgeParams =(RelativeLayout.LayoutParams) bottomGlowView.getLayoutParams();
        bottomBadgeParams.height = badgeHeight;
        bottomBadgeParams.width = badgeWidth;
        bottomBadgeParams.leftMargin = (12 * screenInfo.designHeight) /1280;
        bottomBadgeParams.bottomMargin = (5 * screenInfo.designWidth) /720;

        RobotCardFinder.logVerbose(">>>>>>>  mydata.height =  " +screenInfo.designWidth);

        // Only a vertical design size of exactly 1536 switches the main badge's bottom margin from
        // 5 units to 10, which is 10 * 1536 / 720 = 21 instead of 10.
        if (screenInfo.designWidth == 1536) {
            bottomBadgeParams.bottomMargin = (10 * screenInfo.designWidth) /720;
        }

        final int progressWidth = ((500 * screenInfo.designHeight)/1280);
        // The strip keeps a 700:42 ratio on a 500-unit width, giving 500 * 42 / 700 = 30 at 1280.
        final int progressHeight = (progressWidth * 42) / 700;
        final LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) tableHorizontalLine.getLayoutParams();
        lineParams.height = progressHeight;
        lineParams.width = progressWidth;

        final LinearLayout.LayoutParams info1Params =(LinearLayout.LayoutParams) info1Text.getLayoutParams();
        info1Params.topMargin = (15 * screenInfo.designWidth)/720;

        final LinearLayout.LayoutParams info2Params =(LinearLayout.LayoutParams) info2Text.getLayoutParams();
        info2Params.topMargin = (15 * screenInfo.designWidth)/720;

        // The right user frame also takes the player frame size, with a 28-unit right margin on
        // the 1280 scale.
        final FrameLayout.LayoutParams rightFrameParams = (FrameLayout.LayoutParams) rightUserFrame.getLayoutParams();
        rightFrameParams.height = playerFrameHeight;
        rightFrameParams.width = playerFrameWidth;
        rightFrameParams.rightMargin = ((28 * screenInfo.designHeight)/1280);

        // The three picture loaders and the timer bar get the same 15-unit padding on every side.
        final int loaderPadding = ((15 * screenInfo.designHeight)/1280);
        bottomPicLoader.setPadding(loaderPadding, loaderPadding, loaderPadding, loaderPadding);
        leftPicLoader.setPadding(loaderPadding, loaderPadding, loaderPadding, loaderPadding);
        topPicLoader.setPadding(loaderPadding, loaderPadding, loaderPadding, loaderPadding);
        rightPicLoader.setPadding(loaderPadding, loaderPadding, loaderPadding, loaderPadding);

        final RelativeLayout.LayoutParams avatar3Params =(RelativeLayout.LayoutParams) rightUserImage.getLayoutParams();
        final RelativeLayout.LayoutParams avatar2Params =(RelativeLayout.LayoutParams) topUserImage.getLayoutParams();
        final RelativeLayout.LayoutParams avatar1Params =(RelativeLayout.LayoutParams) leftUserImage.getLayoutParams();
        final RelativeLayout.LayoutParams bottomUserImageParams =(RelativeLayout.LayoutParams) bottomUserImage.getLayoutParams();

        final int avatarWidth = ((100 * screenInfo.designHeight)/1280);
        final int  avatarHeight = (100 * screenInfo.designWidth)/720;

        // The four avatar images are 100 units on each scale, so they are square only when
        // designHeight / 1280 equals designWidth / 720, as at 1280 by 720, where they are 100 by
        // 100.
        avatar3Params.height=avatar1Params.height=bottomUserImageParams.height=avatar2Params.height= avatarHeight;
        avatar3Params.width=avatar1Params.width=bottomUserImageParams.width=avatar2Params.width= avatarWidth;

        //margin top
        final int marginTop = (avatarHeight*3)/100;
        avatar3Params.topMargin = avatar1Params.topMargin = bottomUserImageParams.topMargin = avatar2Params.topMargin = marginTop;

        rightCardCountText.getLayoutParams();
        rightCardCountText.setGravity(Gravity.CENTER);

        topCardCountText.getLayoutParams();
        topCardCountText.setGravity(Gravity.CENTER);

        leftCardCountText.getLayoutParams();
        leftCardCountText.setGravity(Gravity.CENTER);

        // The four count labels share one recipe: 40 units high, a 5-unit top margin, text aligned
        // center-bottom, and 2 units of bottom padding, all through scaleWidthPx.
        RelativeLayout.LayoutParams rightBidsParams = (RelativeLayout.LayoutParams) rightUserBids.getLayoutParams();
        rightBidsParams.height = screenInfo.scale(40);
        rightBidsParams.topMargin = screenInfo.scale(5);
        rightUserBids.setGravity(Gravity.CENTER|Gravity.BOTTOM);
        rightUserBids.setPadding(0, 0, 0, screenInfo.scale(2));

        RelativeLayout.LayoutParams bottomBidsParams = (RelativeLayout.LayoutParams) bottomUserBids.getLayoutParams();
        bottomBidsParams.height = screenInfo.scale(40);
        bottomBidsParams.topMargin = screenInfo.scale(5);
        bottomUserBids.setGravity(Gravity.CENTER|Gravity.BOTTOM);
        bottomUserBids.setPadding(0, 0, 0, screenInfo.scale(2));

        RelativeLayout.LayoutParams topBidsParams = (RelativeLayout.LayoutParams) topUserBids.getLayoutParams();
        topBidsParams.height = screenInfo.scale(40);
        topBidsParams.topMargin = screenInfo.scale(5);
        topUserBids.setGravity(Gravity.CENTER|Gravity.BOTTOM);
        topUserBids.setPadding(0, 0, 0, screenInfo.scale(2));

        RelativeLayout.LayoutParams leftBidsParams = (RelativeLayout.LayoutParams) leftUserBids.getLayoutParams();
        leftBidsParams.height = screenInfo.scale(40);
        leftBidsParams.topMargin = screenInfo.scale(5);
        leftUserBids.setGravity(Gravity.CENTER|Gravity.BOTTOM);
        leftUserBids.setPadding(0, 0, 0, screenInfo.scale(2));

        // A single LayoutParams instance, 87 by 105 units and vertically centered at the left, is
        // shared by every player icon created in the loop below.
        final int playerIconWidth = (screenInfo.designHeight * 87) / 1280;
        final int playerIconHeight = (playerIconWidth * 105) / 87;
        final FrameLayout.LayoutParams playerIconParams = new FrameLayout.LayoutParams(playerIconWidth, playerIconHeight, Gravity.CENTER_VERTICAL | Gravity.LEFT);

        /* Player markers */
        final RelativeLayout.LayoutParams markerBottomParams = (RelativeLayout.LayoutParams) bottomDealerBadge.getLayoutParams();
        final RelativeLayout.LayoutParams markerRightParams = (RelativeLayout.LayoutParams) rightDealerBadge.getLayoutParams();
        final RelativeLayout.LayoutParams markerLeftParams = (RelativeLayout.LayoutParams) leftDealerBadge.getLayoutParams();
        final RelativeLayout.LayoutParams markerTopParams = (RelativeLayout.LayoutParams) topDealerBadge.getLayoutParams();
        // The markers are 39-unit squares at 1280, with a top margin of 70 on the 720 scale.
        final int markerSize = (screenInfo.designHeight * 39) / 1280;
        markerBottomParams.width = markerSize;
        markerBottomParams.height = markerSize;
        markerTopParams.width = markerSize;
        markerTopParams.height = markerSize;
        markerLeftParams.width = markerSize;
        markerLeftParams.height = markerSize;
        markerRightParams.width = markerSize;
        markerRightParams.height = markerSize;
        final int markerTop = (70 * screenInfo.designWidth) / 720;
        markerBottomParams.topMargin = markerTop;
        markerLeftParams.topMargin = markerTop;
        markerTopParams.topMargin = markerTop;
        markerRightParams.topMargin = markerTop;
        // This negative margin pulls the markers past their parent's edge. Integer division
        // truncates toward zero, so at designHeight 1000 it gives -15000 / 1280 = -11, not -12.
        final int markerSideMargin = (-15 * screenInfo.designHeight) / 1280;
        markerBottomParams.leftMargin = markerSideMargin;
        markerLeftParams.leftMargin = markerSideMargin;
        markerTopParams.leftMargin = markerSideMargin;
        // The right marker uses rightMargin, so it extends past the right side, while the other
        // three extend past the left.
        markerRightParams.rightMargin = markerSideMargin;

        // Adds one icon per index to each of four frames. The icons are INVISIBLE, so they keep
        // their space in the layout. leftPlayerIcons go into bottomUserFrame and seatViewsD into
        // rightUserFrame. The other three arrays must be at least as long as leftPlayerIcons.
        for (int i = 0; i < leftPlayerIcons.length; i++) {

            leftPlayerIcons[i] = new ImageView(getApplicationContext());
            leftPlayerIcons[i].setLayoutParams(playerIconParams);
            bottomUserFrame.addView(leftPlayerIcons[i]);
            leftPlayerIcons[i].setVisibility(View.INVISIBLE);

            bottomPlayerIcons[i] = new ImageView(getApplicationContext());
            bottomPlayerIcons[i].setLayoutParams(playerIconParams);
            leftUserFrame.addView(bottomPlayerIcons[i]);
            bottomPlayerIcons[i].setVisibility(View.INVISIBLE);

            rightPlayerIcons[i] = new ImageView(getApplicationContext());
            rightPlayerIcons[i].setLayoutParams(playerIconParams);
            topUserFrame.addView(rightPlayerIcons[i]);
            rightPlayerIcons[i].setVisibility(View.INVISIBLE);

            seatViewsD[i] = new ImageView(getApplicationContext());
            seatViewsD[i].setLayoutParams(playerIconParams);
            rightUserFrame.addView(seatViewsD[i]);
            seatViewsD[i].setVisibility(View.INVISIBLE);
        }

        // Requests a redraw of the four frames that just received icons.
        rightUserFrame.invalidate();
        bottomUserFrame.invalidate();
        topUserFrame.invalidate();
        leftUserFrame.invalidate();

        final RelativeLayout.LayoutParams name3Params =(RelativeLayout.LayoutParams) rightUserName.getLayoutParams();
        name3Params.topMargin = (5 * screenInfo.designWidth)/720;

        final RelativeLayout.LayoutParams bottomNameParams =(RelativeLayout.LayoutParams) bottomUserName.getLayoutParams();
        bottomNameParams.topMargin = ((5 * screenInfo.designWidth)/720);

        final RelativeLayout.LayoutParams leftNameParams =(RelativeLayout.LayoutParams) leftUserName.getLayoutParams();
        leftNameParams.topMargin =( (5 * screenInfo.designWidth)/720);

        final RelativeLayout.LayoutParams name2Params =(RelativeLayout.LayoutParams) topUserName.getLayoutParams();
        name2Params.topMargin = (5 * screenInfo.designWidth)/720;

        /* Hidden cards of the players */
        final double slotHeight = cardSlotHeight;
        // The hidden cards are thin strips. The height is the slot height divided by 1.7,
        // truncated, and the width is 5/178 of that height, so at 1280 the strip is 90 high and 2
        // wide.
        final float hiddenCardHeight = (int) (slotHeight / 1.7);
        final int hiddenCardWidth = (int) (5.0f * hiddenCardHeight / 178.0f);
        final int hiddenCardHeightPx = (int) hiddenCardHeight;
        final FrameLayout.LayoutParams bottomHideParams = new FrameLayout.LayoutParams(hiddenCardWidth, hiddenCardHeightPx);
        // markerSize / 10 is integer division done before widening, so 39 gives 3.0, not 3.9.
        final double markerOffset = markerSize / 10;
        final double hiddenCardLeftOffset = slotHeight / 1.5;
        final double screenHeight = screenInfo.designWidth;
        final double slotHeightScaled = slotHeight / 1.2;
        final double slotHeightRest = slotHeight - slotHeightScaled;
        final float halfHiddenCard = hiddenCardHeight / 2.0f;
        final double halfHiddenCardD = halfHiddenCard;
        final double halfSlotHeightScaled = slotHeightScaled / 2.0;
        // At 1280 by 720, the bottom strip's left margin is 3 + 102.67, truncated to 105.
        bottomHideParams.leftMargin = (int) (markerOffset + hiddenCardLeftOffset);
        // Measured up from the bottom edge: 720 - 25.67 - 45 - 64.17 = 585.17, truncated to 585.
        bottomHideParams.topMargin = (int) (screenHeight - slotHeightRest - halfHiddenCardD - halfSlotHeightScaled);
        bottomCardHide.setLayoutParams(bottomHideParams);

        final FrameLayout.LayoutParams leftHideParams = new FrameLayout.LayoutParams(hiddenCardWidth, hiddenCardHeightPx);
        // designWidth / 2 is integer-divided before the float half-card is subtracted, giving 360
        // - 45 = 315. Then 315 - 67.54 truncates to 247 for the left strip.
        final double sideHiddenTop = screenInfo.designWidth / 2 - halfHiddenCard;
        final double sideHiddenOffset = slotHeightScaled / 1.9;
        // markerSize / 2 is integer division, giving 19 for 39, so the margin is 19 + 102.67,
        // truncated to 121.
        leftHideParams.leftMargin = (int) (markerSize / 2 + hiddenCardLeftOffset);
        leftHideParams.topMargin = (int) (sideHiddenTop - sideHiddenOffset);
        leftCardHide.setLayoutParams(leftHideParams);

        final FrameLayout.LayoutParams topHideParams = new FrameLayout.LayoutParams(hiddenCardWidth, hiddenCardHeightPx);
        // The top strip's left margin is the horizontal midpoint plus markerSize / 12, which is
        // 640 + 3 = 643 at 1280.
        topHideParams.leftMargin = screenInfo.designHeight / 2 + markerSize / 12;
        // Starts from the slot height where the bottom strip started from the full vertical
        // extent: 154 - 25.67 - 45 - 64.17 = 19.17, truncated to 19.
        topHideParams.topMargin = (int) (slotHeight - slotHeightRest - halfHiddenCardD - halfSlotHeightScaled);
        topCardHide.setLayoutParams(topHideParams);

        final FrameLayout.LayoutParams rightHideParams = new FrameLayout.LayoutParams(hiddenCardWidth, hiddenCardHeightPx);
        final double topHiddenTop = screenInfo.designWidth / 2 - halfHiddenCard;
        // Measured from the right edge: 1280 - 39 - 12.19 = 1228.8, truncated to 1228. The top
        // margin repeats the left strip's 247.
        rightHideParams.leftMargin = (int) ((screenInfo.designHeight - markerSize) - markerSize / 3.2);
        rightHideParams.topMargin = (int) (topHiddenTop - sideHiddenOffset);
        rightCardHide.setLayoutParams(rightHideParams);

        RelativeLayout.LayoutParams bootAmountParams = (RelativeLayout.LayoutParams) rightBootAmount.getLayoutParams();
        // All four small badges, including bottomBootAmount, become 48-unit squares on the 1280 scale
        // through edits to their existing params.
        final int bootAmountSize = (48*screenInfo.designHeight)/1280;

        bootAmountParams.width=bootAmountSize;
        bootAmountParams.height=bootAmountSize;
        bootAmountParams = (RelativeLayout.LayoutParams) topBootAmount.getLayoutParams();
        bootAmountParams.width = bootAmountSize;
        bootAmountParams.height = bootAmountSize;

        bootAmountParams = (RelativeLayout.LayoutParams) leftBootAmount.getLayoutParams();
        bootAmountParams.width = bootAmountSize;
        bootAmountParams.height =bootAmountSize;

        bootAmountParams = (RelativeLayout.LayoutParams) bottomBootAmount.getLayoutParams();
        bootAmountParams.width=bootAmountSize;
        bootAmountParams.height=bootAmountSize;

        LinearLayout.LayoutParams chipParams = (LinearLayout.LayoutParams) betAmountChip.getLayoutParams();
        chipParams.width = (int) screenInfo.scaleWidth(25.0F);
        // The cast applies only to the product, so the float is truncated first and then
        // integer-divided by 21; a scaled width of 25 gives 500 / 21 = 23.
        chipParams.height = (int) (screenInfo.scaleWidth(25.0F) * 20.0F) / 21;

        final int backButtonWidth = (84 * screenInfo.designHeight)/1280;
        // backButtonImage is 84 wide and 83 high at 1280.
        final int backButtonHeight = (backButtonWidth * 83)/84;
        final LinearLayout.LayoutParams backButtonImageParams = new LinearLayout.LayoutParams(backButtonWidth, backButtonHeight);
        backButtonImage.setLayoutParams(backButtonImageParams);

        // The back button is two and a half of those widths, 210 by 83 at 1280, pinned top-left.
        // Both of its 15-unit margins are scaled by designWidth over 720.
        final FrameLayout.LayoutParams skipButtonParams = new FrameLayout.LayoutParams((int)(backButtonWidth * 2.5), backButtonHeight, Gravity.TOP|Gravity.LEFT);
        skipButtonParams.leftMargin = ((15 * screenInfo.designWidth)/720);
        skipButtonParams.topMargin = ((15 * screenInfo.designWidth)/720);
        skipButton.setLayoutParams(skipButtonParams);

        final int chipsFrameWidth = (270 * screenInfo.designHeight)/1280;
        // The board frame keeps a 270:83 ratio, 270 by 83 at 1280, and both of its margins scale
        // with designHeight.
        final int chipsFrameHeight = (chipsFrameWidth * 83)/270;
        final LinearLayout.LayoutParams chipsFrameParams = new LinearLayout.LayoutParams(chipsFrameWidth, chipsFrameHeight);
        chipsFrameParams.leftMargin = ((15 * screenInfo.designHeight)/1280);
        chipsFrameParams.topMargin = ((5 * screenInfo.designHeight)/1280);
        chipsFrame.setLayoutParams(chipsFrameParams);

        final int chipButtonWidth = (280 * screenInfo.designHeight)/1280;
        final int chipButtonHeight = (chipButtonWidth * 83)/280;
        // The center button is 280 wide and 83 high at 1280, centered in its FrameLayout parent.
        final FrameLayout.LayoutParams chipButtonParams = new FrameLayout.LayoutParams(chipButtonWidth, chipButtonHeight,Gravity.CENTER);
        chipButton.setLayoutParams(chipButtonParams);

        FrameLayout.LayoutParams maintenanceTextParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        maintenanceTextParams.bottomMargin = ((155 * screenInfo.designWidth)/720);
        // maintenanceText is centered horizontally, 155 units above the bottom on the 720 scale.
        maintenanceText.setLayoutParams(maintenanceTextParams);

        final int bootValueFrameWidth = (200 * screenInfo.designHeight)/1280;
        final int bootValueFrameHeight = (bootValueFrameWidth * 80)/200;
        final FrameLayout.LayoutParams bootValueFrameParams = new FrameLayout.LayoutParams(bootValueFrameWidth, bootValueFrameHeight, Gravity.TOP | Gravity.RIGHT);
        bootValueFrameParams.topMargin = (screenInfo.scale(10));
        // bootValueFrame is 200 by 80 units, pinned top-right and moved down 10 units through
        // scaleWidthPx. bootValueText's width is set separately through scaleHeightPx.
        bootValueFrame.setLayoutParams(bootValueFrameParams);
        ((LinearLayout.LayoutParams)bootValueText.getLayoutParams()).width = (screenInfo.scaleVertical(220));

        final int privateLabelWidth = (330 * screenInfo.designHeight)/1280;
        final int privateLabelHeight = (privateLabelWidth * 115)/330;

        final LinearLayout.LayoutParams roundLayoutParams = (LinearLayout.LayoutParams) roundLayout.getLayoutParams();
        roundLayoutParams.leftMargin = (30 * screenInfo.designHeight)/1280;
        roundLayoutParams.topMargin = (screenInfo.scale(8));

        final FrameLayout.LayoutParams privateLabelParams = new FrameLayout.LayoutParams(privateLabelWidth, privateLabelHeight,Gravity.TOP|Gravity.LEFT);
        privateLabelParams.leftMargin =  ( 804 * screenInfo.designHeight)/1280;
        privateLabelParams.topMargin =  (195 * screenInfo.designWidth)/720;
        // The bet bar text is 330 by 115 at 1280, placed 804 units across and 195 units down.
        privateLabel.setLayoutParams(privateLabelParams);

        final FrameLayout.LayoutParams leftCardsParams = (FrameLayout.LayoutParams) leftCardsLayout.getLayoutParams();
        // The left and center bottom rows are lifted 150 units through scaleWidthPx, while the
        // right row only gets a 20-unit left margin.
        leftCardsParams.bottomMargin = screenInfo.scale(150);

        final FrameLayout.LayoutParams rightCardsParams = (FrameLayout.LayoutParams) rightCardsLayout.getLayoutParams();
        rightCardsParams.bottomMargin = screenInfo.scale(150);

        final FrameLayout.LayoutParams topCardsParams = (FrameLayout.LayoutParams) topCardsLayout.getLayoutParams();
        topCardsParams.leftMargin = screenInfo.scale(20);


        // Replaces the array entries from the earlier loop with new views, created with the
        // activity context, in the three bottom rows. The earlier views stay in their rows and
        // remain GONE.
        for (int i = 0; i < leftRowViews.length; i++) {
            leftRowViews[i] = new ImageView(this);
            rightRowViews[i] = new ImageView(this);
            topRowViews[i] = new ImageView(this);

            leftCardsLayout.addView(leftRowViews[i]);
            rightCardsLayout.addView(rightRowViews[i]);
            topCardsLayout.addView(topRowViews[i]);

            // Each bottom-row card is scaleHeightPx(80) wide and scaleWidthPx(90) high. Every card
            // after the first is pulled left by scaleHeightPx(40), and the params object made for
            // each index is shared by that index's three views.
            LinearLayout.LayoutParams bottomRowCardParams = new LinearLayout.LayoutParams(screenInfo.scaleVertical(80), screenInfo.scale(90));
            if (i != 0) {
                bottomRowCardParams.leftMargin = -screenInfo.scaleVertical(40);
            }

            leftRowViews[i].setLayoutParams(bottomRowCardParams);
            rightRowViews[i].setLayoutParams(bottomRowCardParams);
            topRowViews[i].setLayoutParams(bottomRowCardParams);
        }

    }

/*
 * Sets up the Big Two table screen. PlayingScreen, a BaseScreen that is also its own click
 * listener, binds every seat, card, button and label view from the layout in initViews and puts
 * each in its starting state. The four seats (bottom, top, left and right) each get a matching set
 * of views: throw areas, pass and point labels, dealer badge, avatar, progress frame and bid text.
 * Most of these start hidden so later game steps can reveal them. Buttons, avatars and the main
 * frame send clicks to this object, while the hand card views use the cardClickListener and
 * cardTouchListener fields instead. At the end of setup, initViews creates the shared static
 * handler if it is missing and schedules a StartDelayTask for 1.5 seconds later.
 */

    /**
     * Binds and prepares every view of the table in one pass. The order of steps matters. Views
     * are looked up before they are hidden or styled. Listeners are attached after sizing and
     * typefaces are set. The delayed StartDelayTask is posted near the end. Because findViewById
     * only searches the screen's current content view, the layout must already be inflated, or
     * every cast field ends up null and the first setVisibility call throws.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    private void initViews() {
        // The four seats each have a throw layout, a new-throw layout, a back image and a second
        // back image. Each group is looked up here and hidden just below, so a seat shows none of
        // these until the game reveals them.
        actionLayout = (LinearLayout) findViewById(R.id.lnr_Pair_buttons);
        bottomComboLogo = (ImageView) findViewById(R.id.image_back);
        bottomBigTwoLogo = (ImageView) findViewById(R.id.image_backbigtwo);
        controlsLayout = (LinearLayout) findViewById(R.id.lnr_controls);
        bottomThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card);
        bottomNewThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_new);
        topComboLogo = (ImageView) findViewById(R.id.image_back_top);
        topBigTwoLogo = (ImageView) findViewById(R.id.image_backbigtwo_top);
        topNewThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_new_top);
        topThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_top);
        rightThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_right);
        rightComboLogo = (ImageView) findViewById(R.id.image_back_right);
        rightBigTwoLogo = (ImageView) findViewById(R.id.image_backbigtwo_right);
        rightNewThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_new_right);
        leftThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_left);
        leftComboLogo = (ImageView) findViewById(R.id.image_back_left);
        leftBigTwoLogo = (ImageView) findViewById(R.id.image_backbigtwo_left);

        leftNewThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_new_left);

        // A pass label for each seat. All four start GONE so that no seat appears to have passed
        // before play begins.
        this.leftPassText = (TextView) findViewById(R.id.text_left_pass);
        this.rightPassText = (TextView) findViewById(R.id.text_right_pass);
        this.topPassText = (TextView) findViewById(R.id.text_top_pass);
        this.bottomPassText = (TextView) findViewById(R.id.text_bottom_pass);

        this.leftPassText.setVisibility(View.GONE);
        this.rightPassText.setVisibility(View.GONE);
        this.topPassText.setVisibility(View.GONE);
        this.bottomPassText.setVisibility(View.GONE);

        // GONE removes these views from layout entirely, so the table draws as if they were
        // absent. That includes the bottom player's controls layout and the combination action
        // layout.
        bottomComboLogo.setVisibility(View.GONE);
        bottomBigTwoLogo.setVisibility(View.GONE);
        bottomThrowLayout.setVisibility(View.GONE);
        bottomNewThrowLayout.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        topThrowLayout.setVisibility(View.GONE);
        topNewThrowLayout.setVisibility(View.GONE);
        topComboLogo.setVisibility(View.GONE);
        topBigTwoLogo.setVisibility(View.GONE);
        rightThrowLayout.setVisibility(View.GONE);
        rightNewThrowLayout.setVisibility(View.GONE);
        rightBigTwoLogo.setVisibility(View.GONE);
        rightComboLogo.setVisibility(View.GONE);
        leftThrowLayout.setVisibility(View.GONE);
        leftNewThrowLayout.setVisibility(View.GONE);
        leftBigTwoLogo.setVisibility(View.GONE);
        leftComboLogo.setVisibility(View.GONE);
        // bringToFront raises the view above its siblings in the same parent. This keeps the
        // combination row and the status text drawn over overlapping cards once they are shown.
        actionLayout.bringToFront();
        statusText = (TextView) findViewById(R.id.text_no_playable);
        statusText.setVisibility(View.GONE);
        statusText.bringToFront();

        // Core turn buttons. They stay visible here, and each sends clicks to this object further
        // down.
        passButton = (Button) findViewById(R.id.btn_pass);
        playButton = (Button) findViewById(R.id.btn_play);
        resetButton = (Button) findViewById(R.id.btn_reset);
        tipsButton = (Button) findViewById(R.id.btn_tips);

        // The seven combination buttons are bound here and then hidden. Their sizes, bold
        // typefaces and click routing are still set later, so they are ready whenever they are
        // made visible.
        pairButton = (Button) findViewById(R.id.btn_Pair);
        tripleButton = (Button) findViewById(R.id.btn_triple);
        fourButton = (Button) findViewById(R.id.btn_four);
        flushButton = (Button) findViewById(R.id.btn_flush);
        fullHouseButton = (Button) findViewById(R.id.btn_full_house);
        straightButton = (Button) findViewById(R.id.btn_straight);
        straightFlushButton = (Button) findViewById(R.id.btn_straight_flush);

        pairButton.setVisibility(View.GONE);
        tripleButton.setVisibility(View.GONE);
        fourButton.setVisibility(View.GONE);
        flushButton.setVisibility(View.GONE);
        fullHouseButton.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);
        straightFlushButton.setVisibility(View.GONE);

        // Per-seat point labels. They start GONE and are sized later, with 25 for the bottom seat
        // and 26 for the other three.
        cardCountText = (TextView) findViewById(R.id.bottom_point);
        topCardCountText = (TextView) findViewById(R.id.top_point);
        leftCardCountText = (TextView) findViewById(R.id.left_point);
        rightCardCountText = (TextView) findViewById(R.id.right_point);

        this.cardCountText.setVisibility(View.GONE);
        this.topCardCountText.setVisibility(View.GONE);
        this.leftCardCountText.setVisibility(View.GONE);
        this.rightCardCountText.setVisibility(View.GONE);

        leftCardsLayout = (LinearLayout) findViewById(R.id.leftCards);
        rightCardsLayout = (LinearLayout) findViewById(R.id.rightCards);
        topCardsLayout = (LinearLayout) findViewById(R.id.topCards);
        this.roundLayout = (LinearLayout) findViewById(R.id.roundLinear);
        // The round layout starts GONE, so it takes no space until a later step shows it.
        roundLayout.setVisibility(View.GONE);
        this.mainFrame = (FrameLayout) findViewById(R.id.main_frame);
        // Taps on empty parts of the main frame also reach this object's onClick.
        this.mainFrame.setOnClickListener(this);

        this.playingFrame = (FrameLayout) findViewById(R.id.playing_frame);


        // Card image views per seat. The anim, turn and hide sets give each seat separate views
        // for moving cards, turned cards and face-down cards, while the two middle views show
        // face-up cards at the centre.
        topCard = (ImageView) findViewById(R.id.top_card);
        rightCard = (ImageView) findViewById(R.id.right_card);
        leftCard = (ImageView) findViewById(R.id.left_card);
        bottomCard = (ImageView) findViewById(R.id.bottom_card);
        centerFaceCard1 = (ImageView) findViewById(R.id.middle_card);
        centerFaceCard2 = (ImageView) findViewById(R.id.middle_card2);
        leftAnimCard = (ImageView) findViewById(R.id.left_anim_card);
        topAnimCard = (ImageView) findViewById(R.id.top_anim_card);
        rightAnimCard = (ImageView) findViewById(R.id.right_anim_card);
        bottomAnimCard = (ImageView) findViewById(R.id.bottom_anim_card);
        topCardTop = (ImageView) findViewById(R.id.top_card_top);
        rightCardRight = (ImageView) findViewById(R.id.right_card_right);
        leftCardLeft = (ImageView) findViewById(R.id.left_card_left);
        topCardTurn = (ImageView) findViewById(R.id.top_card_turn);
        leftCardTurn = (ImageView) findViewById(R.id.left_card_turn);
        rightCardTurn = (ImageView) findViewById(R.id.right_card_turn);
        bottomCardTurn = (ImageView) findViewById(R.id.bottom_card_turn);
        topCardHide = (ImageView) findViewById(R.id.top_card_hide);
        leftCardHide = (ImageView) findViewById(R.id.left_card_hide);
        rightCardHide = (ImageView) findViewById(R.id.right_card_hide);

        bottomCardHide = (ImageView) findViewById(R.id.bottom_card_hide);
        this.bootValueFrame = (LinearLayout) findViewById(R.id.boot_value_frame);
        this.bootValueText = (TextView) findViewById(R.id.boot_value_text);
        this.bootValueTitleText = (TextView) findViewById(R.id.boot_value_text_title);
        this.colLabelText = (TextView) findViewById(R.id.lable_col);
        this.betAmountChip = (ImageView) findViewById(R.id.bet_amount_chip);
        this.pointValueText = (TextView) findViewById(R.id.point_value_text);
        this.pointValueTitleText = (TextView) findViewById(R.id.point_value_text_title);
        topDealerBadge = (ImageView) findViewById(R.id.top_user_dealer);
        leftDealerBadge = (ImageView) findViewById(R.id.left_user_dealer);
        this.rightDealerBadge = (ImageView) findViewById(R.id.right_user_dealer);
        bottomDealerBadge = (ImageView) findViewById(R.id.bottom_user_dealer);

        // INVISIBLE, unlike GONE, keeps the badge's space in the layout. Showing a dealer badge
        // later therefore does not shift the avatar frames around it.
        this.topDealerBadge.setVisibility(View.INVISIBLE);
        this.leftDealerBadge.setVisibility(View.INVISIBLE);
        this.rightDealerBadge.setVisibility(View.INVISIBLE);
        this.bottomDealerBadge.setVisibility(View.INVISIBLE);
        // The boot value frame is the one info block that starts visible.
        this.bootValueFrame.setVisibility(View.VISIBLE);
        // All four face-down views share the back_card background. The right, bottom and left ones
        // are then hidden, while the top one keeps its visibility from the layout.
        topCardHide.setBackgroundResource(R.drawable.back_card);
        leftCardHide.setBackgroundResource(R.drawable.back_card);
        rightCardHide.setBackgroundResource(R.drawable.back_card);
        bottomCardHide.setBackgroundResource(R.drawable.back_card);
        centerFaceCard1.setVisibility(View.GONE);
        centerFaceCard2.setVisibility(View.GONE);
        topAnimCard.setVisibility(View.GONE);
        leftAnimCard.setVisibility(View.GONE);
        rightAnimCard.setVisibility(View.GONE);
        bottomAnimCard.setVisibility(View.GONE);
        rightCardHide.setVisibility(View.GONE);
        bottomCardHide.setVisibility(View.GONE);
        leftCardHide.setVisibility(View.GONE);
        // Hand card views are looked up by their numbered ids (my_card_1, my_card_2, ...)
        for (int i = 0; i < this.handCardViews.length; i++) {
            // getIdentifier turns the name into a resource id at run time and returns 0 when no
            // such id exists. findViewById(0) then yields null, which fails later when listeners
            // are attached. The layout must therefore define my_card_1 up to my_card_N. For
            // example, a 13-slot array needs my_card_1 through my_card_13.
            this.handCardViews[i] = (ImageView) findViewById(getResources().getIdentifier("my_card_" + (i + 1), "id", getPackageName()));
        }

        // Each seat is bound in the same pattern: a turn glow view, the user frame, the avatar
        // image, a picture loader, a name label, a SquareProgressView, and a boot amount image.
        this.bottomGlowView = (ImageView) findViewById(R.id.bottom_user_turn_bg);
        this.bottomUserFrame = (RelativeLayout) findViewById(R.id.bottom_user_frame);

        this.bottomUserImage = (ImageView) findViewById(R.id.bottom_user_image);
        this.bottomPicLoader = (ProgressBar) findViewById(R.id.bottom_pic_loader);
        this.bottomUserName = (TextView) findViewById(R.id.bottom_user_name);

        this.bottomUserProgress = (SquareProgressView) findViewById(R.id.bottom_user_prgoress);
        this.bottomBootAmount = (ImageView) findViewById(R.id.bottom_user_boot_amount);
        this.bottomUserBids = (TextView) findViewById(R.id.bottom_user_bids);

        this.topGlowView = (ImageView) findViewById(R.id.top_user_turn_bg);
        this.topUserFrame = (RelativeLayout) findViewById(R.id.top_user_frame);

        this.topUserImage = (ImageView) findViewById(R.id.top_user_image);
        this.topPicLoader = (ProgressBar) findViewById(R.id.top_pic_loader);
        this.topUserName = (TextView) findViewById(R.id.top_user_name);

        this.topUserProgress = (SquareProgressView) findViewById(R.id.top_user_progress);
        this.topBootAmount = (ImageView) findViewById(R.id.top_user_boot_amount);
        this.leftGlowView = (ImageView) findViewById(R.id.left_user_turn_bg);

        this.leftUserFrame = (RelativeLayout) findViewById(R.id.left_user_frame);

        this.leftUserImage = (ImageView) findViewById(R.id.left_user_image);
        this.leftPicLoader = (ProgressBar) findViewById(R.id.left_pic_loader);
        this.leftUserName = (TextView) findViewById(R.id.left_user_name);

        this.leftUserProgress = (SquareProgressView) findViewById(R.id.left_user_progress);
        this.leftBootAmount = (ImageView) findViewById(R.id.left_user_boot_amount);

        this.rightGlowView = (ImageView) findViewById(R.id.right_user_turn_bg);
        // What hideTurnIndicators clears at the end of a hand: the four seat glows and the three
        // opponents' seat markers.
        turnIndicator1 = bottomGlowView; turnIndicator2 = rightGlowView; turnIndicator3 = topGlowView;
        turnIndicator4 = leftGlowView; turnIndicator5 = topCardTop; turnIndicator6 = rightCardRight;
        turnIndicator7 = leftCardLeft;

        this.rightUserFrame = (RelativeLayout) findViewById(R.id.right_user_frame);

        this.rightUserImage = (ImageView) findViewById(R.id.right_user_image);
        this.rightPicLoader = (ProgressBar) findViewById(R.id.right_pic_loader);
        this.rightUserName = (TextView) findViewById(R.id.right_user_name);

        this.rightUserProgress = (SquareProgressView) findViewById(R.id.right_user_prgoress);
        this.topUserProgress = (SquareProgressView) findViewById(R.id.top_user_progress);

        this.bottomUserProgress = (SquareProgressView) findViewById(R.id.bottom_user_prgoress);

        this.starImage = (ImageView) findViewById(R.id.ic_star);
        // All four seat progress views share the user_progressbar colour, so each seat's progress
        // frame is drawn alike.
        this.rightUserProgress.setProgressColor(getResources().getColor(R.color.user_progressbar));
        this.topUserProgress.setProgressColor(getResources().getColor(R.color.user_progressbar));
        this.leftUserProgress.setProgressColor(getResources().getColor(R.color.user_progressbar));
        this.bottomUserProgress.setProgressColor(getResources().getColor(R.color.user_progressbar));
        // Each seat's progress view starts at one value on screens where isLargeScreen is true and
        // at a smaller value otherwise. The same test is repeated for top, right, left and bottom,
        // so all four seats always start with the same value.
        if (isLargeScreen()) {
            this.topUserProgress.setProgress(3);
        } else {
            this.topUserProgress.setProgress(2);
        }
        if (isLargeScreen()) {
            this.rightUserProgress.setProgress(3);
        } else {
            this.rightUserProgress.setProgress(2);
        }
        if (isLargeScreen()) {
            this.leftUserProgress.setProgress(3);
        } else {
            this.leftUserProgress.setProgress(2);
        }
        if (isLargeScreen()) {
            this.bottomUserProgress.setProgress(3);
        } else {
            this.bottomUserProgress.setProgress(2);
        }

        this.rightUserBids = (TextView) findViewById(R.id.right_user_bids);
        this.leftUserBids = (TextView) findViewById(R.id.left_user_bids);
        this.topUserBids = (TextView) findViewById(R.id.top_user_bids);

        // Three of the bid labels start with empty text. The bottom one is not cleared here and
        // keeps whatever the layout gives it.
        this.rightUserBids.setText("");
        this.leftUserBids.setText("");
        this.topUserBids.setText("");

        rightBootAmount = (ImageView) findViewById(R.id.right_user_boot_amount);

        // The four seat frames are forced visible whatever the layout says, so all avatars show
        // from the start.
        bottomUserFrame.setVisibility(View.VISIBLE);
        topUserFrame.setVisibility(View.VISIBLE);
        leftUserFrame.setVisibility(View.VISIBLE);
        rightUserFrame.setVisibility(View.VISIBLE);

        // The maintenance text starts GONE and is still sized and given a typeface later, so it is
        // ready if shown.
        this.maintenanceText = (TextView) findViewById(R.id.maintenance_text);
        this.maintenanceText.setVisibility(View.GONE);

        this.leftUserCardLayout = (LinearLayout) findViewById(R.id.left_user_card_linear);
        this.topUserCardLayout = (LinearLayout) findViewById(R.id.top_user_card_linear);
        this.rightUserCardLayout = (LinearLayout) findViewById(R.id.right_user_card_linear);

        // These views are bound but get no visibility change here. Only backButtonImage and
        // chipButton are wired further down, and chipButton is made display-only.
        this.chipsFrame = (FrameLayout) findViewById(R.id.chips_frame);
        this.backButtonImage = (ImageView) findViewById(R.id.back_btn);
        this.chipButton = (Button) findViewById(R.id.chip_btn);
        this.privateLabel = (TextView) findViewById(R.id.private_lable);
        this.skipButton = (Button) findViewById(R.id.skip);

        this.tableInfoText = (TextView) findViewById(R.id.tv_table_info);
        this.info1Text = (TextView) findViewById(R.id.info1);
        this.info2Text = (TextView) findViewById(R.id.info2);
        this.tableHorizontalLine = (ImageView) findViewById(R.id.table_horizontal_line);

        // Per-seat bid-selected labels. They start INVISIBLE, get scaleTextSizeAlt sizing and a
        // plain typeface, and route clicks to this object.
        this.topBidSelectedText = (TextView) findViewById(R.id.txtBidSelectedTop);
        this.bottomBidSelectedText = (TextView) findViewById(R.id.txtBidSelectedBottom);
        this.leftBidSelectedText = (TextView) findViewById(R.id.txtBidSelectedLeft);
        this.rightBidSelectedText = (TextView) findViewById(R.id.txtBidSelectedRight);
        // Called here with true before decideFirstTurn and the delayed task, and again with true
        // at the very end once all listeners are attached.
        enableActionIcons(true);

        // Runs with the current lastTurnSeat after every view lookup above and before the handler
        // exists. Whatever decideFirstTurn touches must therefore be among the views already
        // bound, not the coin views or animations created later.
        decideFirstTurn(lastTurnSeat);

        // Lazy creation keeps the one static handler across screen instances. The first caller's
        // thread decides which Looper runs every posted task.
        if (handler == null) {
            handler = new Handler();
        }
        // The task goes into the handler's message queue. When initViews runs on that same thread,
        // the task cannot start until initViews has returned, so the coin views, animations, text
        // styling and listeners set below are always in place first. It fires 1500 milliseconds
        // after posting.
        handler.postDelayed(new StartDelayTask(this), 1500L);

        // One coin ImageView is created per slot in coinViews and added directly as a child of
        // mainFrame. Each starts GONE, so nothing shows until a later step makes a coin visible.
        // They use the application context, not the screen itself.
        for (int i = 0; i < this.coinViews.length; i++) {
            this.coinViews[i] = new ImageView(getApplicationContext());
            this.coinViews[i].setImageResource(R.drawable.coin_icon);
            this.mainFrame.addView(this.coinViews[i]);
            this.coinViews[i].setVisibility(View.GONE);
        }
        // Both slide animations are loaded once and kept in fields, so later calls can reuse the
        // same Animation objects instead of loading them again.
        this.slideInRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        this.slideInLeftAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);


        // The unit is TypedValue.COMPLEX_UNIT_PX. Each size is therefore the raw pixel
        // value returned by screenInfo, with no further density scaling by the TextView. Passing
        // 23 to scaleTextSize for all four names keeps the seat names matched.
        this.topUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(23.0f));
        this.leftUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(23.0f));
        this.rightUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(23.0f));
        this.bottomUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(23.0f));
        this.rightUserBids.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(25.0f));
        this.bottomUserBids.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(25.0f));
        this.topUserBids.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(25.0f));
        this.leftUserBids.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(25.0f));
        // chipButton, colLabelText and the four bid-selected labels go through scaleTextSizeAlt
        // instead of scaleTextSize. Moving one of them to the other scaler can change its size
        // relative to its neighbours.
        this.chipButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleWidth(32.0f));
        this.cardCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(25.0f));
        this.topCardCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(26.0f));
        this.leftCardCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(26.0f));
        this.rightCardCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(26.0f));
        this.tipsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(40.0f));
        this.playButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(40.0f));
        this.passButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(40.0f));
        this.resetButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(40.0f));

        // The combination buttons get different base sizes: 30 for pair, triple and flush; 25 for
        // full house and straight; 22 for four; and 20 for straight flush.
        this.pairButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(30.0f));
        this.fourButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(22.0f));
        this.tripleButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(30.0f));
        this.fullHouseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(25.0f));
        this.straightFlushButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(20.0f));
        this.straightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(25.0f));
        this.flushButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(30.0f));

        this.tableInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(50.0f));
        this.info1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(30.0f));
        this.info2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(30.0f));

        this.bootValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(28.0f));
        this.colLabelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleWidth(24.0f));
        this.bootValueTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(28.0f));
        this.pointValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(28.0f));
        this.pointValueTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(28.0f));
        this.privateLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(22.0f));
        this.maintenanceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(25.0f));
        this.skipButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleHeight(35.0f));

        this.topBidSelectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleWidth(30.0f));
        this.leftBidSelectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleWidth(30.0f));
        this.rightBidSelectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleWidth(30.0f));
        this.bottomBidSelectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenInfo.scaleWidth(30.0f));

        // Names, combination buttons, bid counts and the chip button all take the typeface in
        // AppFont.typeface with Typeface.BOLD. With the two-argument form, the bold style
        // is faked when that typeface has no bold variant.
        this.topUserName.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.leftUserName.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.rightUserName.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.bottomUserName.setTypeface(AppFont.typeface, Typeface.BOLD);

        this.pairButton.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.fourButton.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.tripleButton.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.flushButton.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.fullHouseButton.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.straightFlushButton.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.straightButton.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.flushButton.setTypeface(AppFont.typeface, Typeface.BOLD);

        this.rightUserBids.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.bottomUserBids.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.leftUserBids.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.topUserBids.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.chipButton.setTypeface(AppFont.typeface, Typeface.BOLD);

        // The one-argument setTypeface uses the typeface as given with no style request. The table
        // info texts, private label, maintenance text, skip button and bid-selected labels
        // therefore stay in that typeface's normal weight.
        this.privateLabel.setTypeface(AppFont.typeface);
        this.tableInfoText.setTypeface(AppFont.typeface);
        this.info1Text.setTypeface(AppFont.typeface);
        this.info2Text.setTypeface(AppFont.typeface);
        this.bootValueText.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.colLabelText.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.bootValueTitleText.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.pointValueText.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.pointValueTitleText.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.maintenanceText.setTypeface(AppFont.typeface);
        this.skipButton.setTypeface(AppFont.typeface);

        this.topBidSelectedText.setTypeface(AppFont.typeface);
        this.leftBidSelectedText.setTypeface(AppFont.typeface);
        this.rightBidSelectedText.setTypeface(AppFont.typeface);
        this.bottomBidSelectedText.setTypeface(AppFont.typeface);


        // Runs after every text size and typeface is set and before the player names and starting
        // visibilities below. Any measuring it does sees the final text styles but not the later
        // name text.
        layoutScreen();
        // The three opponent seats get fixed display names. The bottom player's name is not set
        // here.
        this.topUserName.setText("CallBreak");
        this.rightUserName.setText("CrazyTwo");
        this.leftUserName.setText("Pop Bubble");

        // The boot amount images are INVISIBLE, not GONE, so each seat keeps their space reserved.
        this.bottomBootAmount.setVisibility(View.INVISIBLE);
        this.topBootAmount.setVisibility(View.INVISIBLE);
        this.leftBootAmount.setVisibility(View.INVISIBLE);

        this.rightBootAmount.setVisibility(View.INVISIBLE);

        // The whole playing frame is hidden after everything inside it has been prepared. Its
        // children keep the states set above and appear together when the frame is shown.
        this.playingFrame.setVisibility(View.GONE);

        this.topBidSelectedText.setVisibility(View.INVISIBLE);
        this.bottomBidSelectedText.setVisibility(View.INVISIBLE);
        this.leftBidSelectedText.setVisibility(View.INVISIBLE);
        this.rightBidSelectedText.setVisibility(View.INVISIBLE);

        this.backButtonImage.setOnClickListener(this);
        // setClickable(false) makes the chip button display-only. A later setOnClickListener on it
        // would turn clickable back on, because that call always marks a view clickable.
        this.chipButton.setClickable(false);
        this.bottomUserImage.setOnClickListener(this);
        this.leftUserImage.setOnClickListener(this);
        this.topUserImage.setOnClickListener(this);

        this.rightUserImage.setOnClickListener(this);
        this.tripleButton.setOnClickListener(this);
        this.pairButton.setOnClickListener(this);
        this.fourButton.setOnClickListener(this);

        this.flushButton.setOnClickListener(this);
        this.straightFlushButton.setOnClickListener(this);
        this.straightButton.setOnClickListener(this);
        this.fullHouseButton.setOnClickListener(this);

        this.tipsButton.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.passButton.setOnClickListener(this);
        this.resetButton.setOnClickListener(this);
        this.skipButton.setOnClickListener(this);
        this.topBidSelectedText.setOnClickListener(this);
        this.leftBidSelectedText.setOnClickListener(this);
        this.bottomBidSelectedText.setOnClickListener(this);
        this.rightBidSelectedText.setOnClickListener(this);

        // Hand cards bypass this object's onClick and use the dedicated card listeners. Every slot
        // must hold a real view, or the first null slot throws NullPointerException here.
        for (int i = 0; i < this.handCardViews.length; i++) {
            this.handCardViews[i].setOnClickListener(this.cardClickListener);
            this.handCardViews[i].setOnTouchListener(this.cardTouchListener);
        }
        // The empty-string prefix turns whatever formatChips returns into a String, so the button
        // shows the player's formatted chip count from preferences.
        chipButton.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
        // Repeated as the last step, so the action icons end up enabled after all listeners and
        // styling have been applied.
        enableActionIcons(true);
    }

/*
 * Runs the bottom player's side of a Big Two table: it gives three opponents distinct random
 * avatars and names, works out which combination the selected cards make, moves a thrown selection
 * out of the hand and draws it. checkHandTypes or checkHandTypesQuiet sets the combination flags
 * by matching checkCards against candidate lists that must already be filled. showThrowType reads
 * those flags to pick a logo, then calls showBottomCards to redraw the thrown cards. The selection
 * in selectedCards is shared by all three steps, so the check must run before the throw.
 * parseCard turns a "suit-value" string into a Card.
 */

	@SuppressLint("SetTextI18n")
	private void randomizeAvatars() {
		// First opponent random avatar
		avatarIndex1 = random.nextInt(60);
		RobotCardFinder.logWarning(">>>>>avatra image number = RI1=" + this.avatarIndex1);
		leftUserImage.setImageResource(GameSettings.avatarIds[this.avatarIndex1]);
		leftUserImage.setVisibility(View.VISIBLE);
		leftUserName.setText("" + GameSettings.playerNames[this.avatarIndex1]);

		// Second opponent random avatar, different from the first
		do {
			avatarIndex2 = random.nextInt(60);
		} while (this.avatarIndex2 == this.avatarIndex1);
		RobotCardFinder.logWarning(">>>>>avatra image number = RI2=" + this.avatarIndex2);
		topUserImage.setImageResource(GameSettings.avatarIds[this.avatarIndex2]);
		topUserImage.setVisibility(View.VISIBLE);
		topUserName.setText("" + GameSettings.playerNames[this.avatarIndex2]);

		// Third opponent random avatar, different from the other two
		do {
			this.avatarIndex3 = random.nextInt(60);
		} while (this.avatarIndex2 == avatarIndex3 || avatarIndex3 == avatarIndex1);
		RobotCardFinder.logWarning(">>>>>avatra image number = RI3=" + this.avatarIndex3);
		rightUserImage.setImageResource(GameSettings.avatarIds[this.avatarIndex3]);
		rightUserImage.setVisibility(View.VISIBLE);
		rightUserName.setText("" + GameSettings.playerNames[this.avatarIndex3]);

		// Bottom player's profile picture: use custom photo if available, otherwise default
		if (PreferenceManager.getUserPicture().equals("")) {
			bottomUserImage.setImageResource(PreferenceManager.getProfilePic());
		} else {
			try {
				// Scale to 256x256
				String path = PreferenceManager.getUserPicture();
				Bitmap picture = BitmapFactory.decodeFile(path);
				// Scales to a fixed 256x256 with filtering off, ignoring the photo's aspect ratio.
				Bitmap scaledPicture = Bitmap.createScaledBitmap(picture, 256, 256, false);
				bottomUserImage.setImageBitmap(scaledPicture);
			} catch (Exception e) {
				e.printStackTrace();
				// A missing or unreadable photo falls back to the chosen avatar.
				bottomUserImage.setImageResource(PreferenceManager.getProfilePic());
			}
		}
		bottomUserName.setText("" + PreferenceManager.getFirstName(PreferenceManager.getUserName()));
		bottomUserImage.setVisibility(View.VISIBLE);
	}

	private void showThrowType() {

		soundPlayer.playThrow();

		// Marks that the bottom player has thrown; hasPlayed is set for the same reason.
		phase = 1;

		RobotCardFinder.logWarning(">>>>>>>>    check card ............ThrowCard= " + selectedCards);
		hasPlayed = true;

		// Cleared first so bottomLastPlay and tableCards end up holding only this throw's cards.
		bottomLastPlay.clear();
		tableCards.clear();

		RobotCardFinder.logWarning(">>> mycard pairCrads 3333>>>> " + selectedCards);

		bottomCard.setVisibility(View.GONE);

		// Collects the hand positions of the selected cards; they are only logged.
		final ArrayList thrownPositions = new ArrayList();
		for (int i = 0; i < selectedCards.size(); i++) {
			for (int j = 0; j < handCards.size(); j++)
				if (selectedCards.get(i) == handCards.get(j)) {

					RobotCardFinder.logWarning("<<<<<< BottomSpread 44:: " + thrownPositions.size());
					thrownPositions.add(j);

					bottomLastPlay.add(handCards.get(j));
					tableCards.add(handCards.get(j));

					RobotCardFinder.logWarning("<<<<<< BottomSpread 55:: " + thrownPositions);
				}
		}

		// Take the thrown cards out of the hand
		for (int i = 0; i < selectedCards.size(); i++) {
			for (int j = 0; j < handCards.size(); j++) {
				if (handCards.get(j) == selectedCards.get(i)) {
					handCards.remove(j);
				}
			}
		}

		// A single card labelled "K-2" gets the logo in bottomBigTwoLogo and hides bottomComboLogo, so only one
		// logo shows at a time.
		if (selectedCards.size() == 1 && ((Card) selectedCards.get(0)).getLabel().equals("K-2")) {
			bottomBigTwoLogo.setBackgroundResource(R.drawable.bigtwologo);
			bottomBigTwoLogo.setVisibility(View.VISIBLE);
			bottomBigTwoLogo.bringToFront();
			bottomNewThrowLayout.bringToFront();
			bottomComboLogo.setVisibility(View.GONE);
		}

		else if (selectedCards.size() == 3) {

			bottomComboLogo.setBackgroundResource(R.drawable.threeakindlogo);
			bottomComboLogo.setVisibility(View.VISIBLE);
			bottomNewThrowLayout.bringToFront();
			bottomComboLogo.bringToFront();
			bottomBigTwoLogo.setVisibility(View.GONE);
		}
		else if(selectedCards.size() == 5)
		{
			// For five cards the first flag that is true wins, in this order: straight, four of a
			// kind, flush, straight flush, full house. If no flag is set, no logo changes.
			if(isStraight){
				bottomComboLogo.setBackgroundResource(R.drawable.straightlogo);
				bottomComboLogo.setVisibility(View.VISIBLE);
				bottomBigTwoLogo.setVisibility(View.GONE);
				bottomNewThrowLayout.bringToFront();
				bottomComboLogo.bringToFront();
			}else if(isFourOfAKind){
				bottomBigTwoLogo.setBackgroundResource(R.drawable.fourakindlogo);
				bottomBigTwoLogo.setVisibility(View.VISIBLE);
				bottomComboLogo.setVisibility(View.GONE);
				bottomBigTwoLogo.bringToFront();
				bottomNewThrowLayout.bringToFront();
				// Draws the cards and returns at once, so the showBottomCards call at the end does
				// not run a second time for this throw.
				showBottomCards();
				return;
			}
			else if(isFlush)
			{
				bottomComboLogo.setBackgroundResource(R.drawable.flushlogo);
				bottomComboLogo.setVisibility(View.VISIBLE);
				bottomBigTwoLogo.setVisibility(View.GONE);
				bottomNewThrowLayout.bringToFront();
				bottomComboLogo.bringToFront();
			}
			else if(isStraightFlush)
			{
				bottomComboLogo.setBackgroundResource(R.drawable.straightflushlogo);
				bottomComboLogo.setVisibility(View.VISIBLE);
				bottomBigTwoLogo.setVisibility(View.GONE);
				bottomNewThrowLayout.bringToFront();
				bottomComboLogo.bringToFront();
			}
			else if(isFullHouse)
			{
				bottomComboLogo.setBackgroundResource(R.drawable.fullhouselogo);
				bottomComboLogo.setVisibility(View.VISIBLE);
				bottomBigTwoLogo.setVisibility(View.GONE);
				bottomNewThrowLayout.bringToFront();
				bottomComboLogo.bringToFront();
			}
		}
		showBottomCards();

	}

	private void showBottomCards() {

		// Clears the layout and rebuilds it from all of bottomPlayedCards, which is why views are not
		// added to the old ones.
		bottomNewThrowLayout.removeAllViews();

		RobotCardFinder.logWarning("<<<<<< bottomSpread pairCrads: "+ selectedCards);
		bottomPlayedCards.addAll(selectedCards);

		bottomCardViews = new ImageView[bottomPlayedCards.size()];
		RobotCardFinder.logWarning("<<<<<< bottomSpread 3333: "+ bottomPlayedCards.size());

		for (int i = 0; i < bottomPlayedCards.size(); ++i) {
			bottomCardViews[i] = new ImageView(this);

			// Sizes scale with designHeight against a base of 1280. For designHeight 1280 the card
			// is 80 wide and 100 high; for 720 it is 720*80/1280 = 45 wide and 45*100/80 = 56 high
			// after integer division.
			int cardWidth = screenInfo.designHeight * 80 / 1280;
			int cardHeight = cardWidth * 100 / 80;
			if(i == 0)
			{
				RobotCardFinder.logWarning("<<<<<< bottomSpread 2222: ");
				LinearLayout.LayoutParams	lparam = new LinearLayout.LayoutParams(
						cardWidth,
						cardHeight );
				bottomCardViews[i].setLayoutParams(lparam);

			}else{
				RobotCardFinder.logWarning("<<<<<< bottomSpread 4444: ");
				LinearLayout.LayoutParams	param = new LinearLayout.LayoutParams(
						cardWidth,
						cardHeight );

				// Overlap each following card with the previous one
				param.leftMargin = -(screenInfo.designHeight * 40 / 1280);
				bottomCardViews[i].setLayoutParams(param);
			}

			// Finds the face image by comparing the label with each of the 52 names. A card whose
			// label matches none is never added to the layout.
			for (int cval = 0; cval < 52; cval++)

			{

				if(bottomPlayedCards.get(i).getLabel().equals(cardNames[cval]))
				{
					bottomCardViews[i].setBackgroundResource(cardFaceIds[cval]);
					// add the imageview to the layout
					bottomNewThrowLayout.addView(bottomCardViews[i]);
					RobotCardFinder.logWarning("<<<<<< bottomSpread 5555: "+ bottomNewThrowLayout);
				}

			}
			RobotCardFinder.logWarning("<<<< bottomSpread CARD ADDED: ");

		}
		redrawCards();
		Handler scrollHandler = new Handler();
		// Posting with zero delay puts DelayedScroll on the message queue, so it runs after the
		// current work, including the views just added, has finished.
		scrollHandler.postDelayed(new DelayedScroll(this), 0L);

	}

	/**
	 * Tests the selection against each group of candidate lists in turn: straights, flushes, fours
	 * of a kind, full houses, then same-suit groups. A match sets that flag and sorts
	 * selectedCards for display. Flags set earlier are not cleared here, except the straight and
	 * flush flags by a same-suit match, and enablePlayButton runs on every path.
	 */
	private void checkHandTypes() {
		showComboTips();
		RobotCardFinder.logWarning(">>> CheckCards >>> " + checkCards);
		outerStraight:
		for (int j = 0; j < straightCombos.size(); ++j) {
			// Counts how many cards of candidate j are found in checkCards. It restarts at zero
			// for each candidate, and once it reaches the candidate's size comboSize every card is
			// present. For example, a five-card candidate whose five labels are all in checkCards
			// reaches 5, and the search stops.
			int matchDetector = 0;
			for (int k = 0; k < straightCombos.get(j).size(); ++k) {
				int comboSize = straightCombos.get(j).size();
				RobotCardFinder.logWarning(">>> FinalArraynew Size >>> " + comboSize);
				for (int s = 0; s < checkCards.size(); ++s) {
					if (checkCards.get(s).getLabel().equals(straightCombos.get(j).get(k).getLabel())) {
						RobotCardFinder.logWarning(">>> Straight Perform >>> ");

						matchDetector++;
						RobotCardFinder.logWarning(">>> Counterrr 111 >>> " + matchDetector);
						if (matchDetector == comboSize) {
							RobotCardFinder.logWarning(">>> isstraight Perform >>> ");
							// Asks the JDK for the legacy merge sort, which does not throw when a
							// comparator breaks its contract.
							System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
							Collections.sort(selectedCards, new CardRankComparator(cardFinder));
							isStraight = true;
							RobotCardFinder.logWarning(">>> PairCrads Tips 11 >>>> " + selectedCards);
							// Leaves every nested loop at once, so only the first matching
							// straight sorts the selection.
							break outerStraight;
						}
					}
				}
			}
		}

		outerFlush:
		for (int j = 0; j < flushGroups.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < flushGroups.get(j).size(); ++k) {
				int comboSize = flushGroups.get(j).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (checkCards.get(s).getLabel().equals(flushGroups.get(j).get(k).getLabel())) {
						RobotCardFinder.logWarning(">>> Flush Perform >>> ");
						matchDetector++;
						if (matchDetector == comboSize) {
							// Flushes are ordered with FlushComparator; the other combinations use
							// CardRankComparator.
							Collections.sort(selectedCards, new FlushComparator(this));
							isFlush = true;
							break outerFlush;
						}
					}
				}
			}
		}

		outerFour:
		for (int j = 0; j < fourCardsCandidates.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < fourCardsCandidates.get(j).size(); ++k) {
				int comboSize = fourCardsCandidates.get(j).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (checkCards.get(s).getLabel().equals(fourCardsCandidates.get(j).get(k).getLabel())) {
						RobotCardFinder.logWarning(">>> Straight Perform >>> ");
						matchDetector++;
						if (matchDetector == comboSize) {
							System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
							Collections.sort(selectedCards, new CardRankComparator(cardFinder));
							isFourOfAKind = true;
							break outerFour;
						}
					}
				}
			}
		}

		outerFullHouse:
		for (int j = 0; j < fullHouseGroups.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < fullHouseGroups.get(j).size(); ++k) {
				int comboSize = fullHouseGroups.get(j).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (checkCards.get(s).getLabel().equals(fullHouseGroups.get(j).get(k).getLabel())) {
						RobotCardFinder.logWarning(">>> FullHouse Perform >>> ");
						matchDetector++;
						if (matchDetector == comboSize) {
							// A full house only sets its flag; the selection is left in its
							// current order.
							isFullHouse = true;
							break outerFullHouse;
						}
					}
				}
			}
		}

		for (int j = 0; j < sameColorGroups.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < sameColorGroups.get(j).size(); ++k) {
				int comboSize = sameColorGroups.get(j).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (checkCards.get(s).getLabel().equals(sameColorGroups.get(j).get(k).getLabel())) {
						RobotCardFinder.logWarning(">>> StraightFlush Perform >>> ");
						matchDetector++;
						if (matchDetector == comboSize) {
							System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
							Collections.sort(selectedCards, new CardRankComparator(cardFinder));
							isStraightFlush = true;
							// played as a straight flush, not as the straight or flush found above
							isStraight = isFlush = false;
							// A same-suit match is the last check, so it returns at once after
							// enabling the play button rather than going on.
							enablePlayButton();
							return;
						}
					}
				}
			}
		}
		enablePlayButton();
	}

	/**
	 * Runs the same five checks in the same order as checkHandTypes and sets the same flags. The
	 * straight check sorts without setting the legacy merge sort property, and there is less
	 * logging.
	 */
	private void checkHandTypesQuiet() {
		showComboTips();
		RobotCardFinder.logWarning(">>> CheckCards >>> " + checkCards);
		outerStraight:
		for (int j = 0; j < straightCombos.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < straightCombos.get(j).size(); ++k) {
				int comboSize = straightCombos.get(j).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (checkCards.get(s).getLabel().equals(straightCombos.get(j).get(k).getLabel())) {
						RobotCardFinder.logWarning(">>> Straight Perform >>> ");
						matchDetector++;
						if (matchDetector == comboSize) {
							// Sorts without setting the legacy merge sort property first, unlike
							// the straight check in checkHandTypes.
							Collections.sort(selectedCards, new CardRankComparator(cardFinder));
							isStraight = true;
							break outerStraight;
						}
					}
				}
			}
		}

		outerFlush:
		for (int j = 0; j < flushGroups.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < flushGroups.get(j).size(); ++k) {
				int comboSize = flushGroups.get(j).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (checkCards.get(s).getLabel().equals(flushGroups.get(j).get(k).getLabel())) {
						RobotCardFinder.logWarning(">>> Flush Perform >>> ");
						matchDetector++;
						if (matchDetector == comboSize) {
							Collections.sort(selectedCards, new FlushComparator(this));
							isFlush = true;
							break outerFlush;
						}
					}
				}
			}
		}

		outerFour:
		for (int j = 0; j < fourCardsCandidates.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < fourCardsCandidates.get(j).size(); ++k) {
				int comboSize = fourCardsCandidates.get(j).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (checkCards.get(s).getLabel().equals(fourCardsCandidates.get(j).get(k).getLabel())) {
						RobotCardFinder.logWarning(">>> Straight Perform >>> ");
						matchDetector++;
						if (matchDetector == comboSize) {
							System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
							Collections.sort(selectedCards, new CardRankComparator(cardFinder));
							isFourOfAKind = true;
							break outerFour;
						}
					}
				}
			}
		}

		outerFullHouse:
		for (int j = 0; j < fullHouseGroups.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < fullHouseGroups.get(j).size(); ++k) {
				int comboSize = fullHouseGroups.get(j).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (checkCards.get(s).getLabel().equals(fullHouseGroups.get(j).get(k).getLabel())) {
						RobotCardFinder.logWarning(">>> FullHouse Perform >>> ");
						matchDetector++;
						if (matchDetector == comboSize) {
							isFullHouse = true;
							break outerFullHouse;
						}
					}
				}
			}
		}

		for (int j = 0; j < sameColorGroups.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < sameColorGroups.get(j).size(); ++k) {
				int comboSize = sameColorGroups.get(j).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (checkCards.get(s).getLabel().equals(sameColorGroups.get(j).get(k).getLabel())) {
						RobotCardFinder.logWarning(">>> StraightFlush Perform >>> ");
						matchDetector++;
						if (matchDetector == comboSize) {
							System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
							Collections.sort(selectedCards, new CardRankComparator(cardFinder));
							isStraightFlush = true;
							isStraight = isFlush = false;
							// A same-suit match still enables the play button before the early
							// return, just as the end of the method does.
							enablePlayButton();
							return;
						}
					}
				}
			}
		}
		enablePlayButton();
	}

	/** Parses a "suit-value" string into a card; returns null if it cannot be parsed. */
	private static Card parseCard(final String label) {

		// Built before parsing, so a failed parse throws it away and returns null rather than a
		// half-filled card.
		Card c = new Card();

		RobotCardFinder.logWarning(">>>> String Crads " + label);

		try {

			// "H-12" splits into "H" and "12", giving suit "H" and value 12. Text with no "-"
			// fails when parts[1] is read, and the catch then returns null.
			final String[] parts = label.split("-");
			RobotCardFinder.logWarning(">>>> String 111 " + parts[0] + "...... " + parts[1]);

			c.setSuit( parts[0]);
			RobotCardFinder.logWarning(">>>> String Crads22221 " + c.toString());

			// A value that is not an integer throws NumberFormatException, and the catch below
			// returns null.
			c.setValue(Integer.parseInt(parts[1]));
			RobotCardFinder.logWarning(">>>> String Crads11111 " + c.toString());
			return c;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

/*
 * Picks which cards to play from a hand, either answering the cards already on the table in tableCards
 * or leading a fresh combination when the table is empty. chooseHand first asks the
 * RobotCardFinder instance for every combination the hand holds, then branches on the table size.
 * Five instance flags remember the category of the last five-card hand this class returned, and
 * the table's five-card category is read back from those flags. Every returning path copies the
 * same category into five PreferenceManager flags, so the instance flags and the stored
 * preferences change together. A static helper collects the cards that share a rank value with a
 * given card.
 */

    // Picks the cards to play: beats the cards on the table if there are any, else leads the strongest hand.
    private ArrayList chooseHand(final ArrayList cards) {

        // Stays empty unless the single, pair or triple search fills it. Any path that does not
        // return early, such as a four-card table or a five-card table with no flag set, returns
        // this empty list.
        ArrayList finalCards = new ArrayList();
        RobotCardFinder.logVerbose(">>>>>> UttarCradsNew >>>> " + tableCards);
        // Every combination list is built from the whole hand before branching, even though the
        // single, pair and triple paths use none of them. The five-card fallbacks and the lead
        // order below rely on these precomputed lists.
        ArrayList straights = cardFinder.getStraight(cards);
        ArrayList flushes = cardFinder.getFlush(cards);
        ArrayList straightFlushes = cardFinder.getStraightFlush(cards);
        ArrayList fullHouses = cardFinder.getFullHouse(cards);
        ArrayList fourOfAKinds = cardFinder.getFourOfAKind(cards);
        ArrayList triples = cardFinder.getTripleGroup(cards);
        ArrayList pairHands = cardFinder.getPair(cards);


        RobotCardFinder.logVerbose(">>>>>> VV fullHouse 111 >>>> " + fullHouses);
        RobotCardFinder.logVerbose(">>>>>> VV straight 111 >>>> " + straights);
        RobotCardFinder.logVerbose(">>>>>> VV straightFlush 111 >>>> " + straightFlushes);
        RobotCardFinder.logVerbose(">>>>>> VV Flush 111 >>>> " + flushes);
        RobotCardFinder.logVerbose(">>>>>> VV ForAKind 111 >>>> " + fourOfAKinds);


        // A non-empty table is answered only for sizes 1, 2, 3 and 5; any other size skips every
        // branch and returns the empty finalCards.
        if (tableCards.size() > 0) {

            if (tableCards.size() == 1) {
                // A single carries no five-card category, so all five preference flags are
                // cleared. The instance flags are left untouched here, as on the pair and triple
                // paths.
                PreferenceManager.setStraight(false);

                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);

                RobotCardFinder.logVerbose(">>>>>> single Card if perform >>>> ");

                // Static search given the hand and the table; its list becomes finalCards and is
                // returned after the branches, possibly empty.
                finalCards = RobotCardFinder.findBeatingSingle(cards, tableCards);

            } else if (tableCards.size() == 2) {
                PreferenceManager.setStraight(false);

                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                RobotCardFinder.logVerbose(">>>>>> pair Card if perform >>>> ");
                // Clears the preference flags the same way as for a single; the list from
                // getBeatingPair is returned unchanged, empty or not.
                finalCards = cardFinder.getBeatingPair(cards, tableCards);

            } else if (tableCards.size() == 3) {

                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                RobotCardFinder.logVerbose(">>>>>> Triple Card if perform >>>> ");
                // The list from getTripleCards is returned unchanged through the common return
                // below.
                finalCards = cardFinder.getBeatingTriple(cards, tableCards);

            } else if (tableCards.size() == 5) {

                // When no same-category beat is found, the code moves on to other categories using
                // the lists computed at the top. A table straight with no higher straight in hand
                // falls back to any flush, then four of a kind, full house and straight flush, in
                // that order.
                if (isStraight) {

                    // Only this search is given tableCards; the fallbacks below return whatever the
                    // hand holds of their category without comparing it to the table.
                    ArrayList beatingStraight = cardFinder.getBeatingStraight(cards, tableCards);
                    RobotCardFinder.logVerbose(">>>>>> VV Five Cards isStraight if perform >>>> ");

                    if (beatingStraight.size() > 0) {

                        // Each return path sets the instance flags and the preference flags to the
                        // same single category, so the next call with five cards on the table
                        // reads the category of what was just played.
                        isStraight = true;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV StraightNew 222 >>>> " + beatingStraight);

                        PreferenceManager.setStraight(true);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return beatingStraight;

                    } else if (flushes.size() > 0) {

                        isStraight = false;
                        isFlush = true;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV Flush 222 >>>> " + flushes);

                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(true);
                        PreferenceManager.setFullHouse(false);

                        return flushes;

                    } else if (fourOfAKinds.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = true;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV ForAKind 222 >>>> " + fourOfAKinds);

                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return fourOfAKinds;

                    } else if (fullHouses.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = true;
                        isFourOfAKind = false;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV fullHouse 222 >>>> " + fullHouses);

                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(true);
                        return fullHouses;

                    } else if (straightFlushes.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;

                        RobotCardFinder.logVerbose(">>>>>> VV straightFlush 222 >>>> " + straightFlushes);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return straightFlushes;

                    }
                } else if (isFlush) {
                    RobotCardFinder.logVerbose(">>>>>> VV Five Cards isFlush  perform >>>> ");
                    // Only this search in the flush case is compared against tableCards.
                    ArrayList beatingFlush = cardFinder.getBeatingFlush(cards, tableCards);
                    RobotCardFinder.logVerbose(">>>>>> VV Flushnew 333111 >>>> " + beatingFlush);

                    if (beatingFlush.size() > 0) {

                        isStraight = false;
                        isFlush = true;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV Flush 333 >>>> " + beatingFlush);


                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(true);
                        PreferenceManager.setFullHouse(false);
                        return beatingFlush;

                    } else if (fourOfAKinds.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = true;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV ForAKind 333 >>>> " + fourOfAKinds);

                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return fourOfAKinds;

                    } else if (fullHouses.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = true;
                        isFourOfAKind = false;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV fullHouse 333 >>>> " + fullHouses);

                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(true);
                        return fullHouses;

                    } else if (straightFlushes.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;

                        RobotCardFinder.logVerbose(">>>>>> VV straightFlush 333 >>>> " + straightFlushes);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return straightFlushes;

                    }
                } else if (isFullHouse) {
                    RobotCardFinder.logVerbose(">>>>>> VV Five Cards isFullHouse  perform >>>> ");
                    // Compared against tableCards; the fallbacks after it use the unfiltered lists.
                    ArrayList beatingFullHouse = cardFinder.getBeatingFullHouse(cards, tableCards);
                    RobotCardFinder.logVerbose(">>>>>> VV fullHouse 555 >>>> " + beatingFullHouse);

                    if (beatingFullHouse.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = true;
                        isFourOfAKind = false;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV fullHouse 555 >>>> " + beatingFullHouse);

                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(true);
                        return beatingFullHouse;

                    } else if (fourOfAKinds.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = true;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV ForAKind 333 >>>> " + fourOfAKinds);

                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return fourOfAKinds;

                    } else if (straightFlushes.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;

                        RobotCardFinder.logVerbose(">>>>>> VV straightFlush 555 >>>> " + straightFlushes);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return straightFlushes;

                    }

                } else {
                    // Four of a kind on the table falls back only to a straight flush.
                    // getQuadWithKicker is the only search on this path given tableCards.
                    if (isFourOfAKind) {
                        RobotCardFinder.logVerbose(">>>>>> VV Five Cards isForAkind  perform >>>> ");
                        ArrayList beatingFourOfAKind = cardFinder.getQuadWithKicker(cards, tableCards);
                        RobotCardFinder.logVerbose(">>>>>> VV ForAKind 444000 >>>> " + beatingFourOfAKind);

                        // A non-empty result is played as is; an empty one tries the straight
                        // flush list from the top of the method.
                        if (beatingFourOfAKind.size() > 0) {

                            isStraight = false;
                            isFlush = false;
                            isFullHouse = false;
                            isFourOfAKind = true;
                            isStraightFlush = false;

                            RobotCardFinder.logVerbose(">>>>>> VV ForAKind 444 >>>> " + beatingFourOfAKind);

                            PreferenceManager.setStraight(false);

                            PreferenceManager.setStraightFlush(false);
                            PreferenceManager.setFourOfAKind(true);
                            PreferenceManager.setFlush(false);
                            PreferenceManager.setFullHouse(false);

                            return beatingFourOfAKind;

                        } else if (straightFlushes.size() > 0) {
                            isStraight = false;
                            isFlush = false;
                            isFullHouse = false;
                            isFourOfAKind = false;
                            isStraightFlush = true;

                            RobotCardFinder.logVerbose(">>>>>> VV straightFlush 444 >>>> " + straightFlushes);

                            PreferenceManager.setStraight(false);
                            PreferenceManager.setStraightFlush(true);
                            PreferenceManager.setFourOfAKind(false);
                            PreferenceManager.setFlush(false);
                            PreferenceManager.setFullHouse(false);
                            return straightFlushes;

                        }

                    } else if (isStraightFlush) {


                        RobotCardFinder.logVerbose(">>>>>> VV Five Cards isStraightFlush  perform >>>> ");
                        ArrayList beatingStraightFlush = cardFinder.getBeatingStraightFlush(cards, tableCards);
                        RobotCardFinder.logVerbose(">>>>>> VV straightflushNew 666 >>>> " + beatingStraightFlush);

                        if (beatingStraightFlush.size() > 0) {

                            isStraight = false;
                            isFlush = false;
                            isFullHouse = false;
                            isFourOfAKind = false;
                            isStraightFlush = true;

                            PreferenceManager.setStraight(false);

                            PreferenceManager.setStraightFlush(true);
                            PreferenceManager.setFourOfAKind(false);
                            PreferenceManager.setFlush(false);
                            PreferenceManager.setFullHouse(false);

                            return beatingStraightFlush;

                        }
                    }
                }
            }


            // Reached by the 1, 2 and 3-card paths and by every five-card case that found no
            // answer. In that last case both sets of flags keep their previous values.
            RobotCardFinder.logVerbose(">>>>>> CardsssssNew...11 >>>> " + finalCards + ">>>> sizeeeee >>> " + finalCards.size());
            return finalCards;
        } else {

            // Empty table: lead with the first category found in the order straight flush, four of
            // a kind, full house, flush, straight, three of a kind, pair, single. This order
            // differs from the five-card fallback orders above, where a flush is tried before four
            // of a kind.
            RobotCardFinder.logVerbose(">>>>>> if perform >>>> ");

            // A straight flush is tested before four of a kind, so a hand holding both leads the
            // straight flush.
            if (straightFlushes.size() > 0) {
                isStraight = false;
                isFlush = false;
                isFullHouse = false;
                isFourOfAKind = false;
                isStraightFlush = true;

                RobotCardFinder.logVerbose(">>>>>> straightFlush perform >>>> ");
                PreferenceManager.setStraightFlush(true);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                return straightFlushes;

            } else if (fourOfAKinds.size() > 0) {
                isStraight = false;
                isFlush = false;
                isFullHouse = false;
                isFourOfAKind = true;
                isStraightFlush = false;

                RobotCardFinder.logVerbose(">>>>>> ForAKind perform >>>> ");
                // isFourOfAKind was set to true just above, so this stores true like the other
                // branches that store their category.
                PreferenceManager.setFourOfAKind(isFourOfAKind);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                return fourOfAKinds;

            } else if (fullHouses.size() > 0) {
                isStraight = false;
                isFlush = false;
                isFullHouse = true;
                isFourOfAKind = false;
                isStraightFlush = false;

                RobotCardFinder.logVerbose(">>>>>> fullHouse perform >>>> ");

                PreferenceManager.setFullHouse(true);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);

                return fullHouses;

            } else if (flushes.size() > 0) {
                isStraight = false;
                isFlush = true;
                isFullHouse = false;
                isFourOfAKind = false;
                isStraightFlush = false;

                RobotCardFinder.logVerbose(">>>>>> Flush perform >>>> ");

                PreferenceManager.setFlush(true);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFullHouse(false);


                return flushes;

            } else if (straights.size() > 0) {
                RobotCardFinder.logVerbose(">>>>>> straight perform >>>> ");
                isStraight = true;
                isFlush = false;
                isFullHouse = false;
                isFourOfAKind = false;
                isStraightFlush = false;


                PreferenceManager.setStraight(true);

                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);

                return straights;
            } else if (triples.size() > 0) {
                // Triples and pairs clear the preference flags but leave the instance flags as
                // they were. A later five-card table is then judged by whatever five-card category
                // was set last.
                RobotCardFinder.logVerbose(">>>>>> ThreeAKind perform >>>> ");

                PreferenceManager.setStraight(false);

                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);

                // Returned unchanged from getTripleGroup.
                return triples;
            } else if (pairHands.size() > 0) {

                PreferenceManager.setStraight(false);

                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                RobotCardFinder.logVerbose(">>>>>> Pair perform >>>> ");
                // Returned unchanged from getPair.
                return pairHands;
            } else {
                // Reached only when every combination list is empty.
                RobotCardFinder.logVerbose(">>>>>> one perform >>>> ");

                PreferenceManager.setStraight(false);

                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);


                // With nothing else found, the lead is the card at index 0 of the hand, whatever
                // its rank. An empty hand makes get(0) throw IndexOutOfBoundsException.
                ArrayList firstCardLead = new ArrayList();

                firstCardLead.add(cards.get(0));

                return firstCardLead;
            }
        }

    }

    /**
     * Returns the cards in cards whose getValue equals that of givenCard, leaving out givenCard itself,
     * in the order they appear in cards. An empty list gives an empty list. Each examined
     * card is logged as a warning.
     */
    private static ArrayList findSameRankCards(ArrayList cards, Card givenCard) {
        ArrayList sameRank = new ArrayList();
        for (int c = 0; c < cards.size(); c++) {
            Card card = (Card) cards.get(c);
            RobotCardFinder.logWarning(">>> Straight TestArray MMMMVVVVV>>>> same "
                    + card + ">>> iCard " + givenCard);

            // The != is a reference check, so only the very givenCard object is left out. A different
            // Card object with the same value is kept even if it would compare equal. Example: for
            // a hand holding givenCard (value 5), another card of value 5 and a card of value 9, the
            // result is just the other 5.
            if (givenCard.getValue() == card.getValue() && givenCard != card) {

                sameRank.add(card);
            }
        }
        return sameRank;
    }

/*
 * Runs the turn cycle of a four-seat card table and lets the bottom player pick cards.
 * showSeatTurn moves a glow to the active seat. For the right, top and left seats it picks cards
 * with chooseHand, then posts a delayed pass or throw runnable on the static handler. For the
 * bottom seat it resets per-turn counters and re-enables card picking. handleCardClick raises or
 * lowers the player's cards and chooses a validity check from the size of tableCards, which these two
 * methods share with candidateCards and selectedCards. The three heartbeat methods run a two-step
 * scale pulse and keep its parts in fields shared by all three.
 */

	/**
	 * Keeps only one seat glowing at a time: it hides all four glow views, cancels their view
	 * animations, stops the previous drawable and then starts the glow on the given view.
	 */
	private void startGlowAnimation(ImageView glowView) {
		rightGlowView.setVisibility(View.INVISIBLE);
		bottomGlowView.setVisibility(View.INVISIBLE);
		leftGlowView.setVisibility(View.INVISIBLE);
		topGlowView.setVisibility(View.INVISIBLE);
		if (rightGlowView.getAnimation() != null) {
			rightGlowView.getAnimation().cancel();
			rightGlowView.getAnimation().reset();
			rightGlowView.clearAnimation();
		}
		
		// Stopping the stored drawable matters because the hidden view may still own a running
		// frame animation.
		if (glowAnimation != null)
			glowAnimation.stop();

		if (leftGlowView.getAnimation() != null) {
			leftGlowView.getAnimation().cancel();
			leftGlowView.getAnimation().reset();
			leftGlowView.clearAnimation();
		}
		if (topGlowView.getAnimation() != null) {
			topGlowView.getAnimation().cancel();
			topGlowView.getAnimation().reset();
			topGlowView.clearAnimation();
		}
		if (bottomGlowView.getAnimation() != null) {
			bottomGlowView.getAnimation().cancel();
			bottomGlowView.getAnimation().reset();
			bottomGlowView.clearAnimation();
		}
		
		// The background must be set before getBackground is cast, since the cast needs that
		// resource to load as an AnimationDrawable.
		glowView.setBackgroundResource(R.drawable.user_glow_animation);
		glowView.setVisibility(View.VISIBLE);

		AnimationDrawable animationDrawable = (AnimationDrawable) glowView.getBackground();
		glowAnimation = animationDrawable;
		animationDrawable.start();
	}

	/**
	 * Seats are 1 bottom, 2 right, 3 top and 4 left. Each case hides the pass label of the seat
	 * before it, so the turn order is 1, 2, 3, 4. Any other value does nothing.
	 */
	private void showSeatTurn(int seatChoice) {
		
		RobotCardFinder.logVerbose(">>>>>>==="+"turn of === seat Number"+" ====== "+seatChoice+"=======");
		switch (seatChoice) {
		case 2:
			// The label is only removed if it is showing.
			if(bottomPassText.getVisibility()==View.VISIBLE)
				bottomPassText.setVisibility(View.GONE);
			startGlowAnimation(rightGlowView);
			RobotCardFinder.logVerbose(">>> Right Turn >>>>");
			RobotCardFinder.logVerbose(">>>> UttarCards bottom >>>> "+tableCards);
		
			rightThrowLayout.removeAllViews();
			rightPlayedCards.clear();
			rightThrowLayout.setVisibility(View.GONE);
			RobotCardFinder.logVerbose(">>>> RightThrown >>>> "+rightLastPlay);
			// Removes from tableCards every card equal to one in this seat's pending list. If tableCards
			// holds only this seat's own cards, for example the same two cards, both are removed
			// and tableCards ends up empty.
			if(tableCards.size()>0 && rightLastPlay.size()>0){
				RobotCardFinder.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
				
				for(int i=0;i<rightLastPlay.size();i++){
			    	for(int j=0;j<tableCards.size();j++){
			    		if(rightLastPlay.get(i).equals(tableCards.get(j))){
			    			tableCards.remove(j);
			    			// After a removal the scan restarts at index 0 (j++ brings it back
			    			// from -1), so later duplicates and the shifted elements are still
			    			// checked.
			    			j = -1;
			    		}
			    	}
			    }
				
			}
			
			// chooseHand decides the right seat's play. An empty result means this seat passes.
			ArrayList rightCardsToThrow = chooseHand(rightHand);
			
			// The ace-low reorder only runs when the five values arrive exactly as 14, 5, 4, 3, 2.
			// The same cards in any other order keep their order.
			if(rightCardsToThrow.size()==5){
				
				int firstValue = ((Card)rightCardsToThrow.get(0)).getValue();
				int secondValue = ((Card)rightCardsToThrow.get(1)).getValue();
				int thirdValue = ((Card)rightCardsToThrow.get(2)).getValue();
				int fourthValue = ((Card)rightCardsToThrow.get(3)).getValue();
				int fifthValue = ((Card)rightCardsToThrow.get(4)).getValue();
				// A-5-4-3-2 straight: reorder so the ace counts low
				if(firstValue==14 && secondValue==5 && thirdValue==4 && fourthValue==3 && fifthValue==2){
					
					final Comparator<Card> aceLowComparator = new AceLowStraightComparator(PlayingScreen.this);
					Collections.sort(rightCardsToThrow, aceLowComparator);
					
				}
			}
			RobotCardFinder.logVerbose(">>>> cardtothrow 2222 >>>> "+rightCardsToThrow);
			
			
			// A pass shows the seat's label and hides its throw area. The pass runnable runs after
			// one second.
			if(rightCardsToThrow.size() <= 0){
				rightPassText.setVisibility(View.VISIBLE);
				rightThrowLayout.setVisibility(View.GONE);
				try{
					handler.postDelayed(new RightPassRunnable(this),1000);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				// Cleared before the throw is posted, so tableCards is empty for the second between
				// choosing and the throw runnable.
				tableCards.clear();
				
				RobotCardFinder.logVerbose(">>>>>>>>> "+"Current-Color= "+currentColor+" and thrown-card  = "+rightCardsToThrow);
				try{
					handler.postDelayed(new RightThrowRunnable(this,rightCardsToThrow),1000);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}

			break;
		case 3:
			if(rightPassText.getVisibility()==View.VISIBLE)
				rightPassText.setVisibility(View.GONE);
				
				RobotCardFinder.logVerbose(">>> Top Turn >>>>");
				RobotCardFinder.logVerbose(">>>> UttarCards Right >>>> "+tableCards);
				
				startGlowAnimation(topGlowView);
				topThrowLayout.removeAllViews();
				topPlayedCards.clear();
				topThrowLayout.setVisibility(View.GONE);
				
				// The top seat follows the same steps as the right seat, using topLastPlay,
				// topThrowLayout and topPlayedCards.
				if(tableCards.size()>0 && topLastPlay.size()>0){
					RobotCardFinder.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
					
					for(int i=0;i<topLastPlay.size();i++){
				    	for(int j=0;j<tableCards.size();j++){
				    		if(topLastPlay.get(i).equals(tableCards.get(j))){
				    			tableCards.remove(j);
				    			j = -1;
				    		}
				    	}
				    }
					
				}

					// Same ace-low check and pass/throw choice as the right seat, posted with the
					// top runnables after one second.
					ArrayList topCardsToThrow = chooseHand(topHand);
					
					if(topCardsToThrow.size()==5){
						
						int firstValue = ((Card)topCardsToThrow.get(0)).getValue();
						int secondValue = ((Card)topCardsToThrow.get(1)).getValue();
						int thirdValue = ((Card)topCardsToThrow.get(2)).getValue();
						int fourthValue = ((Card)topCardsToThrow.get(3)).getValue();
						int fifthValue = ((Card)topCardsToThrow.get(4)).getValue();
						// A-5-4-3-2 straight: reorder so the ace counts low
						if(firstValue==14 && secondValue==5 && thirdValue==4 && fourthValue==3 && fifthValue==2){
							
							final Comparator<Card> aceLowComparator = new AceLowStraightComparator(PlayingScreen.this);
							Collections.sort(topCardsToThrow, aceLowComparator);
							
						}
					}
					
						if(topCardsToThrow.size() <= 0){
							topPassText.setVisibility(View.VISIBLE);
							topThrowLayout.setVisibility(View.GONE);
							try{
								handler.postDelayed(new TopPassRunnable(this),1000);
							}catch (Exception e) {
								e.printStackTrace();
							}
						}else{
							tableCards.clear();
							
							RobotCardFinder.logVerbose(">>>>>>>>> "+"Current-Color= "+currentColor+" and thrown-card  = "+topCardsToThrow);
							try{
								handler.postDelayed(new TopThrowRunnable(this,topCardsToThrow),1000);
							}catch (Exception e) {
								e.printStackTrace();
							}
						}
			
				break;
		case 4:
			if(topPassText.getVisibility()==View.VISIBLE)
				topPassText.setVisibility(View.GONE);
			RobotCardFinder.logVerbose(">>> Left Turn >>>>");
			RobotCardFinder.logVerbose(">>>> UttarCards Top >>>> "+tableCards);
			
			
			startGlowAnimation(leftGlowView);
			
			leftThrowLayout.setVisibility(View.GONE);
			leftThrowLayout.removeAllViews();
			this.leftPlayedCards.clear();
			// The left seat follows the same steps, using leftLastPlay, leftThrowLayout and leftPlayedCards.
			if(tableCards.size()>0 && leftLastPlay.size()>0){
				
				RobotCardFinder.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
				
				for(int i=0;i<leftLastPlay.size();i++){
			    	for(int j=0;j<tableCards.size();j++){
			    		if(leftLastPlay.get(i).equals(tableCards.get(j))){
			    			tableCards.remove(j);
			    			j = -1;
			    		}
			    	}
			    }
				
			}
		
				ArrayList leftCardsToThrow = chooseHand(leftHand);
				
				if(leftCardsToThrow.size()==5){
					
					int firstValue = ((Card)leftCardsToThrow.get(0)).getValue();
					int secondValue = ((Card)leftCardsToThrow.get(1)).getValue();
					int thirdValue = ((Card)leftCardsToThrow.get(2)).getValue();
					int fourthValue = ((Card)leftCardsToThrow.get(3)).getValue();
					int fifthValue = ((Card)leftCardsToThrow.get(4)).getValue();
					// A-5-4-3-2 straight: reorder so the ace counts low
					if(firstValue==14 && secondValue==5 && thirdValue==4 && fourthValue==3 && fifthValue==2){
						
						final Comparator<Card> aceLowComparator = new AceLowStraightComparator(PlayingScreen.this);
						Collections.sort(leftCardsToThrow, aceLowComparator);
						
					}
				}
					// An empty choice means the left seat passes: show its label and post
					// LeftPassRunnable after one second.
					if(leftCardsToThrow.size() <= 0){
						leftPassText.setVisibility(View.VISIBLE);
						leftThrowLayout.setVisibility(View.GONE);
						try{
							handler.postDelayed(new LeftPassRunnable(this),1000);
						}catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						
						tableCards.clear();
						
						RobotCardFinder.logVerbose(">>>>>>>>> "+"Current-Color= "+currentColor+" and thrown-card  = "+leftCardsToThrow);
						try{
							handler.postDelayed(new LeftThrowRunnable(this,leftCardsToThrow),1000);
						}catch (Exception e) {
							e.printStackTrace();
						}
					}

			break;
		case 1:
			if(leftPassText.getVisibility()==View.VISIBLE)
				leftPassText.setVisibility(View.GONE);
				RobotCardFinder.logVerbose(">>> Bottom Turn >>>>");
				RobotCardFinder.logVerbose(">>>> UttarCards Left >>>> "+tableCards);
				RobotCardFinder.logVerbose(">>>> UttarCards Left Size >>>> "+tableCards.size());
				// The human turn adds a vibration and a message to Profile.messageHandler, sent
				// only when that handler exists.
				vibrateDevice();
				if(Profile.messageHandler!=null)
				Profile.messageHandler.sendEmptyMessage(2009);
				if(Store.messageHandler!=null)
				Store.messageHandler.sendEmptyMessage(2009);
				startGlowAnimation(bottomGlowView);
				bottomThrowLayout.removeAllViews();
					bottomPlayedCards.clear();
					bottomThrowLayout.setVisibility(View.GONE);
					bottomComboLogo.setVisibility(View.GONE);
					bottomBigTwoLogo.setVisibility(View.GONE);
					actionLayout.setVisibility(View.GONE);
					pairButton.setVisibility(View.GONE);
					tripleButton.setVisibility(View.GONE);
					fourButton.setVisibility(View.GONE);
					flushButton.setVisibility(View.GONE);
					fullHouseButton.setVisibility(View.GONE);
					straightFlushButton.setVisibility(View.GONE);
					straightButton.setVisibility(View.GONE);
					// playButton is disabled and dimmed, and tipsButton is enabled, so at the
					// start of the turn only the second button responds.
					playButton.setEnabled(false);
					playButton.setClickable(false);			
					playButton.setBackgroundResource(R.drawable.playdisable);
					tipsButton.setEnabled(true);
					tipsButton.setClickable(true);
					tipsButton.setBackgroundResource(R.drawable.btn);
				
				// canSelectCards = true opens card clicks, and gameOver = false keeps them from being
				// blocked.
				phase = 1;
				
					canSelectCards = true;
					gameOver = false;
					// Every hint index and combination counter goes back to zero so suggestions
					// start fresh for this turn.
					firstPlayableIndex = 0;
					straightFlushTipIndex = 0;
					flushTipIndex = 0;
					fourTipIndex = 0;
					fullHouseTipIndex = 0;
					straightTipIndex = 0;
					singleTipIndex = 0;
					
					beatingSingles.clear();
					allCombos.clear();
					comboTipIndex = 0;
					pairTipIndex = 0;
					tripleTipIndex = 0;
					kWindowStart = 0;
					sWindowStart = 0;
					fWindowStart = 0;
					lWindowStart = 0;
				RobotCardFinder.logVerbose(">>>> ThrownCards >>> "+bottomLastPlay);
				
				// Unlike the robot seats, only tableCards is checked for being empty here, and
				// bottomLastPlay is read as is.
				if(tableCards.size()>0){
					RobotCardFinder.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
					
					for(int i=0;i<bottomLastPlay.size();i++){
				    	for(int j=0;j<tableCards.size();j++){
				    		if(bottomLastPlay.get(i).equals(tableCards.get(j))){
				    			tableCards.remove(j);
				    			j = -1;
				    		}
				    	}
				    }
					
				}
				
				// Every card is marked lowered before applyTint runs, so the tint starts from no
				// selection.
				for  (int j=0; j<cardSelected.length; j++) {
					cardSelected[j]= false;
				}
				applyTint();
			
		break;
			
		}
			
	}

	/**
	 * Static entry point that gets the screen and clicked view. A click changes a card only if no
	 * game is over, canSelectCards is true and the view is enabled.
	 */
	static void handleCardClick(PlayingScreen screen, View view) {
		try {
			RobotCardFinder.logVerbose("_CARD_CLICK : clicked");
			// ignore clicks that come too fast after the previous one
			if (SystemClock.elapsedRealtime() - screen.lastCardClickTime < 100L) {
				return;
			}
			screen.lastCardClickTime = SystemClock.elapsedRealtime();
			for (int i = 0; i < screen.handCardViews.length; i++) {
				if (view == screen.handCardViews[i] && !screen.gameOver && screen.canSelectCards && screen.handCardViews[i].isEnabled()) {
					RobotCardFinder.logVerbose(">>>> mycard Upcards flag >>>> " + screen.cardSelected[i]);
					// A raised card is lowered: its code is removed from candidateCards and
					// selectedCards, and its normal image, normal size and margin are restored.
					if (screen.cardSelected[i]) {
						// lower a raised card
						RobotCardFinder.logVerbose(">>> mycard index String >>> " + screen.handCards.get(i).getLabel());
						for (int j = 0; j < screen.candidateCards.size(); j++) {
							if (screen.handCards.get(i).getLabel().equals(((Card) screen.candidateCards.get(j)).getLabel())) {
								screen.candidateCards.remove(j);
							}
						}
						for (int j = 0; j < screen.selectedCards.size(); j++) {
							if (screen.handCards.get(i).getLabel().equals(((Card) screen.selectedCards.get(j)).getLabel())) {
								screen.selectedCards.remove(j);
							}
						}
						RobotCardFinder.logVerbose(">>>>>>>  mycard Upcards 111 >>>> " + screen.candidateCards);
						// The image index is the card code's position in cardNames. If the code is
						// missing the index is -1, the array access throws, and the catch ends the
						// click.
						int faceIndex = Arrays.asList(screen.cardNames).indexOf(screen.handCards.get(i).getLabel());
						RobotCardFinder.logVerbose(">>> mycard Index 1111 " + faceIndex);
						screen.handCardViews[i].setImageResource(screen.cardFaceIds[faceIndex]);
						screen.cardSelected[i] = false;
						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) screen.cardWidth, (int) screen.cardHeight);
						params.leftMargin = screen.cardLeftMargins[i];
						// With Gravity.BOTTOM the views stay anchored to the bottom
						// edge. A raised card that is 20 pixels taller therefore sticks up above
						// the row.
						params.gravity = Gravity.BOTTOM;
						screen.handCardViews[i].setLayoutParams(params);
					} else {
						// raise the card
						screen.candidateCards.add(screen.handCards.get(i));
						RobotCardFinder.logVerbose(">>>>>>>  mycard Upcards >>>> " + screen.candidateCards);
						for (int j = 0; j < 52; j++) {
							int faceIndex = Arrays.asList(screen.cardNames).indexOf(screen.handCards.get(i).getLabel());
							screen.handCardViews[i].setImageResource(screen.selectedCardFaceIds[faceIndex]);
							screen.cardSelected[i] = true;
							FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) screen.cardWidth + 20,
									(int) screen.cardHeight + 20);
							params.leftMargin = screen.cardLeftMargins[i];
							params.gravity = Gravity.BOTTOM;
							screen.handCardViews[i].setLayoutParams(params);
						}
					}
					// With tableCards empty, any selection goes to showFreeTurnOptions. Otherwise the
					// number of raised cards must equal the size of tableCards before the matching
					// check runs.
					screen.countSelected();
					if (screen.tableCards.size() == 0) {
						RobotCardFinder.logVerbose(">>> mycard Size 0 Perform >>>> ");
						screen.showFreeTurnOptions();
					} else {
						if (screen.tableCards.size() == 1) {
							RobotCardFinder.logVerbose(">>> mycard Size 1 Perform >>>> ");
							screen.resetHandFlags();
							// With one card to beat, the single raised card counts only if its
							// code is in beatingSingles. Then it goes to selectedCards and
							// enablePlayButton is called.
							if (screen.countSelected() == 1) {
								for (int j = 0; j < screen.beatingSingles.size(); j++) {
									for (int k = 0; k < screen.candidateCards.size(); k++) {
										if (((Card) screen.beatingSingles.get(j)).getLabel()
												.equals(((Card) screen.candidateCards.get(k)).getLabel())) {
											screen.selectedCards.add(screen.candidateCards.get(k));
											screen.enablePlayButton();
										}
									}
								}
								// Each continue skips disableTipsButton and moves the loop on. No
								// later view matches the click, so the method then returns.
								continue;
							}
						} else if (screen.tableCards.size() == 2) {
							RobotCardFinder.logVerbose(">>> mycard Size 2 Perform >>>> ");
							screen.resetHandFlags();
							// Two cards to beat and exactly two raised: findPairTips decides.
							if (screen.countSelected() == 2) {
								screen.findPairTips();
								continue;
							}
						} else if (screen.tableCards.size() == 3) {
							RobotCardFinder.logVerbose(">>> mycard Size 3 Perform >>>> ");
							screen.resetHandFlags();
							if (screen.countSelected() == 3) {
								screen.countMatchingCards();
								continue;
							}
						} else {
							// For a tableCards size of 4, or above 5, the click only changes the
							// raised cards and leaves the play button as it was.
							if (screen.tableCards.size() != 5) {
								continue;
							}
							screen.resetHandFlags();
							RobotCardFinder.logVerbose(">>> mycard Size 5 Perform isStraight >>>> " + PreferenceManager.isStraight());
							RobotCardFinder.logVerbose(">>> mycard Size 5 Perform isFlush >>>> " + PreferenceManager.isFlush());
							RobotCardFinder.logVerbose(">>> mycard Size 5 Perform isFullHouse >>>> " + PreferenceManager.isFullHouse());
							RobotCardFinder.logVerbose(">>> mycard Size 5 Perform isForAkind >>>> " + PreferenceManager.isFourOfAKind());
							RobotCardFinder.logVerbose(">>> mycard Size 5 Perform isStraightFlush >>>> " + PreferenceManager.isStraightFlush());
							// Five raised cards go to the first check whose PreferenceManager flag
							// is true, in the order straight, flush, full house, four of a kind,
							// straight flush. If no flag is set nothing is checked, and the play
							// button is not disabled.
							if (screen.countSelected() == 5) {
								RobotCardFinder.logVerbose(">>> mycard getCountUpCrad Perform >>>> ");
								if (PreferenceManager.isStraight()) {
									RobotCardFinder.logVerbose(">>> mycard isStraight Perform >>>> ");
									screen.findHands();
									continue;
								}
								if (PreferenceManager.isFlush()) {
									RobotCardFinder.logVerbose(">>> mycard getFlush Perform >>>> ");
									screen.selectBestHand();
									continue;
								}
								if (PreferenceManager.isFullHouse()) {
									RobotCardFinder.logVerbose(">>> mycard getFullHouse Perform >>>> ");
									screen.selectCombos();
									continue;
								}
								if (PreferenceManager.isFourOfAKind()) {
									RobotCardFinder.logVerbose(">>> mycard getForAKind Perform >>>> ");
									screen.selectFourOfKind();
									continue;
								}
								if (PreferenceManager.isStraightFlush()) {
									RobotCardFinder.logVerbose(">>> mycard getStraightFlush Perform >>>> ");
									screen.checkStraightFlush();
								}
								continue;
							}
						}
						// Reached when the raised count does not match the size of tableCards. For
						// example, tableCards holds 2 cards and the player raises 1, so play is
						// blocked until a second card is raised.
						screen.disablePlayButton();
					}
				}
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Builds two ObjectAnimators: the one stored in pulseShrinkAnimator sets scaleX and scaleY
	 * to 1.0, and the one stored in enlargeAnimator sets them to 1.5. It sets their numbers, chains
	 * them in an AnimatorSet and registers CardPulseEndListener on enlargeAnimator.
	 */
	static void startCardHeartBeat(PlayingScreen screen, ImageView view) {
		RobotCardFinder.logVerbose(">>> HeartBeat Perform >>> ");
		screen.pulseShrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
				PropertyValuesHolder.ofFloat("scaleX", 1.0F), PropertyValuesHolder.ofFloat("scaleY", 1.0F));
		screen.pulseShrinkAnimator.setDuration(100L);
		screen.pulseShrinkAnimator.setStartDelay(300L);
		screen.pulseShrinkAnimator.setRepeatCount(1);
		screen.pulseShrinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
		screen.enlargeAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
				PropertyValuesHolder.ofFloat("scaleX", 1.5F), PropertyValuesHolder.ofFloat("scaleY", 1.5F));
		screen.enlargeAnimator.setDuration(500L);
		screen.enlargeAnimator.setStartDelay(10L);
		screen.enlargeAnimator.setRepeatCount(1);
		screen.enlargeAnimator.setRepeatMode(ValueAnimator.REVERSE);
		AnimatorSet animatorSet = new AnimatorSet();
		// The chain play(shrink).before(grow) decides the order of the two parts. start() on the set is called
		// before the end listener is added to enlargeAnimator.
		animatorSet.play(screen.pulseShrinkAnimator).before(screen.enlargeAnimator);
		animatorSet.start();
		screen.enlargeAnimator.addListener(new CardPulseEndListener(screen));
	}

	/**
	 * Same pulse as startCardHeartBeat, applied to a layout. It first makes bottomNewThrowLayout visible
	 * and ends with LayoutPulseEndListener.
	 */
	static void startLayoutHeartBeat(PlayingScreen screen, LinearLayout layout) {
		screen.bottomNewThrowLayout.setVisibility(View.VISIBLE);
		RobotCardFinder.logVerbose(">>> HeartBeat Perform >>> ");
		screen.pulseShrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
				PropertyValuesHolder.ofFloat("scaleX", 1.0F), PropertyValuesHolder.ofFloat("scaleY", 1.0F));
		screen.pulseShrinkAnimator.setDuration(100L);
		screen.pulseShrinkAnimator.setStartDelay(300L);
		screen.pulseShrinkAnimator.setRepeatCount(1);
		screen.pulseShrinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
		screen.enlargeAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
				PropertyValuesHolder.ofFloat("scaleX", 1.5F), PropertyValuesHolder.ofFloat("scaleY", 1.5F));
		screen.enlargeAnimator.setDuration(500L);
		screen.enlargeAnimator.setStartDelay(10L);
		screen.enlargeAnimator.setRepeatCount(1);
		screen.enlargeAnimator.setRepeatMode(ValueAnimator.REVERSE);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(screen.pulseShrinkAnimator).before(screen.enlargeAnimator);
		animatorSet.start();
		screen.enlargeAnimator.addListener(new LayoutPulseEndListener(screen));
	}

	/**
	 * Same pulse again. It makes rightNewThrowLayout and rightThrowLayout visible before starting and ends
	 * with PlayingScreenTopAnimListener.
	 */
	static void startThrowHeartBeat(PlayingScreen screen, LinearLayout layout, ArrayList list) {
		screen.rightNewThrowLayout.setVisibility(View.VISIBLE);
		screen.rightThrowLayout.setVisibility(View.VISIBLE);
		RobotCardFinder.logVerbose(">>> HeartBeat Perform >>> ");
		screen.pulseShrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
				PropertyValuesHolder.ofFloat("scaleX", 1.0F), PropertyValuesHolder.ofFloat("scaleY", 1.0F));
		screen.pulseShrinkAnimator.setDuration(100L);
		screen.pulseShrinkAnimator.setStartDelay(300L);
		screen.pulseShrinkAnimator.setRepeatCount(1);
		screen.pulseShrinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
		screen.enlargeAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
				PropertyValuesHolder.ofFloat("scaleX", 1.5F), PropertyValuesHolder.ofFloat("scaleY", 1.5F));
		screen.enlargeAnimator.setDuration(500L);
		screen.enlargeAnimator.setStartDelay(10L);
		screen.enlargeAnimator.setRepeatCount(1);
		screen.enlargeAnimator.setRepeatMode(ValueAnimator.REVERSE);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(screen.pulseShrinkAnimator).before(screen.enlargeAnimator);
		animatorSet.start();
		screen.enlargeAnimator.addListener(new PlayingScreenTopAnimListener(screen));
	}

/*
 * Runs the Big Two table screen: it puts the right-hand opponent's play on the table with a
 * combination logo, builds hint candidates for the local hand, and resets the board and its
 * one-second repeating timer. The screen's fields hold the shared state. rightHand, tableCards,
 * playedCards and rightLastPlay are moved between as cards are played. fullHouseGroups,
 * fourCardsCandidates and candidateCards hold hint results that later steps read, and the
 * isStraight-style flags must be set before a five-card play is shown. Static helpers take the
 * screen as an argument and work only through its fields. showHints picks a hint search from the
 * size of the last play.
 */

	// Moves the given cards from the right player's hand to the table and shows the matching combination logo.
	static void showRightPlayerCards(PlayingScreen screen, ArrayList cards) {
		// The sound plays and phase changes before any card work, so both happen even if the cards
		// list is empty.
		screen.soundPlayer.playThrow();
		screen.phase = 4;
		// Any running animation on the indicator is cleared before the view is hidden.
		if (screen.rightCard.getAnimation() != null) {
			screen.rightCard.clearAnimation();
		}
		screen.rightCard.setVisibility(View.GONE);
		screen.rightLastPlay.clear();
		// Collects the matched indexes only for logging; the removal below finds matches again and
		// does not use this list.
		ArrayList matchedIndexes = new ArrayList();
		for (int i = 0; i < cards.size(); i++) {
			for (int j = 0; j < screen.rightHand.size(); j++) {
				// Cards match by reference (==), not by equal name, so cards must be the very Card
				// objects held in rightHand.
				if (cards.get(i) == screen.rightHand.get(j)) {
					RobotCardFinder.logWarning("<<<<<< RightSpread 44:: " + matchedIndexes.size());
					matchedIndexes.add(Integer.valueOf(j));
					screen.tableCards.add(screen.rightHand.get(j));
					screen.playedCards.add(screen.rightHand.get(j));
					screen.rightLastPlay.add(screen.rightHand.get(j));
					RobotCardFinder.logWarning("<<<<<< RightSpread 55:: " + matchedIndexes);
				}
			}
		}
		RobotCardFinder.logWarning("<<<<<< uttarCards in throw right:: " + screen.tableCards);
		// Removal is a separate pass so the index-based copies above see rightHand unchanged.
		for (int i = 0; i < cards.size(); i++) {
			for (int j = 0; j < screen.rightHand.size(); j++) {
				if (screen.rightHand.get(j) == cards.get(i)) {
					screen.rightHand.remove(j);
				}
			}
		}
		// For each played card, finds its name among the first 52 entries of cardNames and shows
		// the image at the same index of cardFaceIds. rightRowViews is indexed by position in
		// cards, so a play of five cards needs at least five center views.
		for (int i = 0; i < cards.size(); i++) {
			for (int j = 0; j < 52; j++) {
				if (((Card) cards.get(i)).getLabel().equals(screen.cardNames[j])) {
					screen.rightRowViews[i].setBackgroundResource(screen.cardFaceIds[j]);
				}
			}
		}
		// A single card named "K-2" gets the special logo and hides the combo logo. Any other
		// single card, and any pair, changes neither logo.
		if (cards.size() == 1 && ((Card) cards.get(0)).getLabel().equals("K-2")) {
			screen.rightBigTwoLogo.setBackgroundResource(R.drawable.bigtwologo);
			screen.rightBigTwoLogo.setVisibility(View.VISIBLE);
			screen.rightBigTwoLogo.bringToFront();
			screen.rightNewThrowLayout.bringToFront();
			screen.rightComboLogo.setVisibility(View.GONE);
		} else if (cards.size() == 3) {
			screen.rightComboLogo.setBackgroundResource(R.drawable.threeakindlogo);
			screen.rightComboLogo.setVisibility(View.VISIBLE);
			screen.rightNewThrowLayout.bringToFront();
			screen.rightComboLogo.bringToFront();
			screen.rightBigTwoLogo.setVisibility(View.GONE);
		} else if (cards.size() == 5) {
			// Stays 0 when no combo logo applies, so the shared block below is skipped. For
			// example, four of a kind sets rightBigTwoLogo itself and leaves this 0.
			int logoResource = 0;
			// Order matters: if isStraight and isStraightFlush are both true, the straight logo is
			// shown because isStraight is tested first.
			if (screen.isStraight) {
				logoResource = R.drawable.straightlogo;
			} else if (screen.isFourOfAKind) {
				screen.rightBigTwoLogo.setBackgroundResource(R.drawable.fourakindlogo);
				screen.rightBigTwoLogo.setVisibility(View.VISIBLE);
				screen.rightComboLogo.setVisibility(View.GONE);
				screen.rightBigTwoLogo.bringToFront();
				screen.rightNewThrowLayout.bringToFront();
			} else if (screen.isFlush) {
				logoResource = R.drawable.flushlogo;
			} else if (screen.isStraightFlush) {
				logoResource = R.drawable.straightflushlogo;
			} else if (screen.isFullHouse) {
				logoResource = R.drawable.fullhouselogo;
			}
			if (logoResource != 0) {
				screen.rightComboLogo.setBackgroundResource(logoResource);
				screen.rightComboLogo.setVisibility(View.VISIBLE);
				screen.rightBigTwoLogo.setVisibility(View.GONE);
				screen.rightNewThrowLayout.bringToFront();
				screen.rightComboLogo.bringToFront();
			}
		}
		// Layout of the played cards is left to spreadRightCards after the images and logos are
		// set.
		screen.spreadRightCards(cards);
	}

	/**
	 * withTimer is not read; the board is always reset with the repeating timer started.
	 */
	static void startCountdown(PlayingScreen screen, boolean withTimer) {
		screen.resetBoardState(true);
	}

	/**
	 * Shows full-house hints that beat the last play. A group is kept only if its first card's
	 * rank is greater than the rank of the first card of lastPlay. Example: if that
	 * first card has rank 5, groups starting at rank 6 or higher survive and groups at rank 5 or
	 * below are dropped. The action layout is hidden first and shown again only when at least one
	 * group survives.
	 */
	private void showFullHouseOptions(ArrayList allCards, ArrayList lastPlay) {
		
		findFullHouses(allCards, true);
		actionLayout.setVisibility(View.GONE);
		fullHouseButton.setVisibility(View.GONE);
		// fullHouseGroups is copied before it is cleared, because the loop below rebuilds it from
		// that copy.
		ArrayList combinationList = new ArrayList();
		combinationList.addAll(fullHouseGroups);
		fullHouseGroups.clear();
		for(int i=0;i<combinationList.size();i++){
			if(((Card) lastPlay.get(0)).getRank()
					< ((Card) ((ArrayList)combinationList.get(i)).get(0)).getRank()){
				// Each surviving group is stored as a new list, so later changes to the copy do
				// not reach fullHouseGroups.
				fullHouseGroups.add(new ArrayList((ArrayList) combinationList.get(i)));
				RobotCardFinder.logWarning(">>> FullHouse Second newCards 111 >>> " +fullHouseGroups);		
			}
		}
		if(fullHouseGroups.size()>0){
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fullHouseButton.setVisibility(View.VISIBLE);
		}
		
		RobotCardFinder.logWarning(">>> FullHouse Second cradsForFullHouse 222 >>> " +fullHouseGroups);
		
	}

	// For every rank held four times, collects each four-card group together with every possible fifth card.
	private void findBombHints(ArrayList allCards, boolean showAction) {
		
		quadCards.clear();
		fourCardsCandidates.clear();
		ArrayList queenCards = new ArrayList();
		ArrayList kingCards = new ArrayList();
		ArrayList aceCards = new ArrayList();
		ArrayList jackCards = new ArrayList();
		ArrayList tenCards = new ArrayList();
		ArrayList eightCards = new ArrayList();
		ArrayList nineCards = new ArrayList();
		ArrayList fiveCards = new ArrayList();
		ArrayList fourCards = new ArrayList();
		ArrayList threeCards = new ArrayList();
		ArrayList sixCards = new ArrayList();
		ArrayList sevenCards = new ArrayList();
		ArrayList twoCards = new ArrayList();
		
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 3) {
				threeCards.add(allCards.get(j));
			}
		}
		if (threeCards.size() >= 4) {
			quadCards.clear();
			for (int j = 0; j < threeCards.size(); j++) {
				quadCards.add(threeCards.get(j));
				// Size reaches 4 just after the fourth card of the rank is added. The fifth card
				// is appended, the list is copied into the candidates, and it is removed again at
				// index 4, so quadCards keeps the same four cards for the next fifth card.
				if (quadCards.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						// Cards are grouped here by getValue, while showFullHouseOptions compares
						// getRank; the two methods are not interchangeable in this code.
						if (((Card) quadCards.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							quadCards.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(quadCards));
							quadCards.remove(4);
							RobotCardFinder.logWarning(">>> returnData 3 " + quadCards);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourButton.setVisibility(View.VISIBLE);
		}
		RobotCardFinder.logWarning(">>> Three >>> " + threeCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 4) {
				fourCards.add(allCards.get(j));
			}
		}
		if (fourCards.size() >= 4) {
			quadCards.clear();
			for (int j = 0; j < fourCards.size(); j++) {
				quadCards.add(fourCards.get(j));
				if (quadCards.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) quadCards.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							quadCards.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(quadCards));
							quadCards.remove(4);
							RobotCardFinder.logWarning(">>> returnData 4 " + quadCards);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourButton.setVisibility(View.VISIBLE);
		}
		RobotCardFinder.logWarning(">>> Four >>> " + fourCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 5) {
				fiveCards.add(allCards.get(j));
			}
		}
		if (fiveCards.size() >= 4) {
			quadCards.clear();
			for (int j = 0; j < fiveCards.size(); j++) {
				quadCards.add(fiveCards.get(j));
				if (quadCards.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) quadCards.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							quadCards.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(quadCards));
							quadCards.remove(4);
							RobotCardFinder.logWarning(">>> returnData 5 " + quadCards);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourButton.setVisibility(View.VISIBLE);
		}
		RobotCardFinder.logWarning(">>> Five >>> " + fiveCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 6) {
				sixCards.add(allCards.get(j));
			}
		}
		if (sixCards.size() >= 4) {
			quadCards.clear();
			for (int j = 0; j < sixCards.size(); j++) {
				quadCards.add(sixCards.get(j));
				if (quadCards.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) quadCards.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							quadCards.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(quadCards));
							quadCards.remove(4);
							RobotCardFinder.logWarning(">>> returnData 6 " + quadCards);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourButton.setVisibility(View.VISIBLE);
		}
		RobotCardFinder.logWarning(">>> Six >>> " + sixCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 7) {
				sevenCards.add(allCards.get(j));
			}
		}
		if (sevenCards.size() >= 4) {
			quadCards.clear();
			for (int j = 0; j < sevenCards.size(); j++) {
				quadCards.add(sevenCards.get(j));
				if (quadCards.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) quadCards.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							quadCards.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(quadCards));
							quadCards.remove(4);
							RobotCardFinder.logWarning(">>> returnData 7 " + quadCards);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourButton.setVisibility(View.VISIBLE);
		}
		RobotCardFinder.logWarning(">>> Seven >>> " + sevenCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 8) {
				eightCards.add(allCards.get(j));
			}
		}
		if (eightCards.size() >= 4) {
			quadCards.clear();
			for (int j = 0; j < eightCards.size(); j++) {
				quadCards.add(eightCards.get(j));
				if (quadCards.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) quadCards.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							quadCards.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(quadCards));
							quadCards.remove(4);
							RobotCardFinder.logWarning(">>> returnData 8 " + quadCards);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourButton.setVisibility(View.VISIBLE);
		}
		RobotCardFinder.logWarning(">>> Eight >>> " + eightCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 9) {
				nineCards.add(allCards.get(j));
			}
		}
		if (nineCards.size() >= 4) {
			quadCards.clear();
			for (int j = 0; j < nineCards.size(); j++) {
				quadCards.add(nineCards.get(j));
				if (quadCards.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) quadCards.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							quadCards.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(quadCards));
							quadCards.remove(4);
							RobotCardFinder.logWarning(">>> returnData 9 " + quadCards);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourButton.setVisibility(View.VISIBLE);
		}
		RobotCardFinder.logWarning(">>> Nine >>> " + nineCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 10) {
				tenCards.add(allCards.get(j));
			}
		}
		if (tenCards.size() >= 4) {
			quadCards.clear();
			for (int j = 0; j < tenCards.size(); j++) {
				quadCards.add(tenCards.get(j));
				if (quadCards.size() == 4) {
				for (int j1 = 0; j1 < allCards.size(); j1++) {
					if (((Card) quadCards.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
						quadCards.add(allCards.get(j1));
						fourCardsCandidates.add(new ArrayList(quadCards));
						quadCards.remove(4);
						RobotCardFinder.logWarning(">>> returnData 10 " + quadCards);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourButton.setVisibility(View.VISIBLE);
		}
		RobotCardFinder.logWarning(">>> Ten >>> " + tenCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 11) {
				jackCards.add(allCards.get(j));
			}
		}
		if (jackCards.size() >= 4) {
			quadCards.clear();
			for (int j = 0; j < jackCards.size(); j++) {
				quadCards.add(jackCards.get(j));
				if (quadCards.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) quadCards.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							quadCards.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(quadCards));
							quadCards.remove(4);
							RobotCardFinder.logWarning(">>> returnData 11 " + quadCards);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourButton.setVisibility(View.VISIBLE);
		}
		RobotCardFinder.logWarning(">>> Jack >>> " + jackCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 12) {
				queenCards.add(allCards.get(j));
			}
		}
		RobotCardFinder.logWarning(">>> Queeen Size >>> "+ queenCards.size()+"Queen "+queenCards.toString());
		if (queenCards.size() >= 4) {
			quadCards.clear();
			for (int j = 0; j < queenCards.size(); j++) {
				quadCards.add(queenCards.get(j));
				if (quadCards.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) quadCards.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							quadCards.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(quadCards));
							quadCards.remove(4);
							RobotCardFinder.logWarning(">>> returnData 12 " + quadCards);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourButton.setVisibility(View.VISIBLE);
		}
		RobotCardFinder.logWarning(">>> Queeen >>> " + queenCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 13) {
				kingCards.add(allCards.get(j));
			}
		}
		if (kingCards.size() >= 4) {
			quadCards.clear();
			for (int j = 0; j < kingCards.size(); j++) {
				quadCards.add(kingCards.get(j));
				if (quadCards.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) quadCards.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							quadCards.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(quadCards));
							quadCards.remove(4);
							RobotCardFinder.logWarning(">>> returnData 13 " + quadCards);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourButton.setVisibility(View.VISIBLE);
		}
		RobotCardFinder.logWarning(">>> King >>> " + kingCards);
		// Aces are grouped under value 14, so the scan covers values 3 through 14 and then 2.
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 14) {
				aceCards.add(allCards.get(j));
			}
		}
		if (aceCards.size() >= 4) {
			quadCards.clear();
			for (int j = 0; j < aceCards.size(); j++) {
				quadCards.add(aceCards.get(j));
				if (quadCards.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) quadCards.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							quadCards.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(quadCards));
							quadCards.remove(4);
							RobotCardFinder.logWarning(">>> returnData 1 " + quadCards);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			fourButton.setVisibility(View.VISIBLE);
		}
		RobotCardFinder.logWarning(">>> Ace >>> " + aceCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 2) {
				twoCards.add(allCards.get(j));
			}
		}
		if (twoCards.size() >= 4) {
			quadCards.clear();
			for (int j = 0; j < twoCards.size(); j++) {
				quadCards.add(twoCards.get(j));
				if (quadCards.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) quadCards.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							quadCards.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(quadCards));
							quadCards.remove(4);
							RobotCardFinder.logWarning(">>> returnData 2 " + quadCards);
						}
					}
				}
			}
			// Twos differ from other ranks only here: their candidates are always collected, but
			// the action layout and fourButton appear only when showAction is true.
			if(showAction){
				actionLayout.bringToFront();
				actionLayout.setVisibility(View.VISIBLE);
				fourButton.setVisibility(View.VISIBLE);
			}
		}
		RobotCardFinder.logWarning(">>> Two 444 >>> " + twoCards);
		// After the scans quadCards holds the last four-card group found, without a fifth card,
		// or is empty if no rank had four cards.
		RobotCardFinder.logWarning(">>> ReturnData Four>>> " + quadCards);
		RobotCardFinder.logWarning(">>>  FourCards  >>> " + fourCardsCandidates);
	}

	@SuppressLint("SetTextI18n")
	private void resetBoardState(boolean startTimer) {
		bottomUserImage.setVisibility(View.VISIBLE);
		topUserImage.setVisibility(View.VISIBLE);
		leftUserImage.setVisibility(View.VISIBLE);
		rightUserImage.setVisibility(View.VISIBLE);

		
		// The old timer is cancelled before a new one is made, so only one repeating task is ever
		// left running from this method.
		if (exitTimer != null) {
			exitTimer.cancel();
			exitTimer = null;
		}
		if (playedCards != null) {
			playedCards.clear();
		}
		mainFrame.invalidate();
		
		if (startTimer) {
			exitTimer = new Timer();
			// Runs PlayingScreenCountdownTask at once and then every 1000 ms at a fixed rate.
			// java.util.Timer runs it on the timer's own background thread, not on the UI thread.
			exitTimer.scheduleAtFixedRate(new PlayingScreenCountdownTask(this), 0, 1 * 1000);
		} else {
			updateTurn();
		}
		
	}

	/**
	 * Later rounds (resetBoardState(false)): the pre-deal countdown runs again as on the first
	 * round and then starts the deal.
	 */
	private void updateTurn() {
		startCountdown(this, true);
	}

	/**
	 * The timer argument is not read; countdownTimer is set to null and null is returned so the
	 * caller can assign the result.
	 */
	static Timer clearCountdownTimer(PlayingScreen screen, Timer timer) {
		screen.countdownTimer = null;
		return null;
	}

	static Timer setExitTimer(PlayingScreen screen, Timer timer) {
		screen.exitTimer = timer;
		return timer;
	}

	/**
	 * The number of cards on the table, the play to beat.
	 */
	final int getLastPlayCount() {
		return tableCards.size();
	}

	/**
	 * Free lead (nothing on the table): the raised cards may be one card, or a pair, a triple or a
	 * five-card hand from the lists that applyTint's empty-table branch filled. Play stays
	 * disabled unless the check for their count accepts them.
	 */
	final void showFreeTurnOptions() {
		resetHandFlags();
		disablePlayButton();
		int count = countSelected();
		if (count == 1) {
			selectedCards.addAll(candidateCards);
			enablePlayButton();
		} else if (count == 2) {
			findPairTips();
		} else if (count == 3) {
			countMatchingCards();
		} else if (count == 5) {
			findHands();
		}
	}

	/**
	 * Picks a hint search from the number of cards in the last play. For 1 card, the
	 * candidateCards are copied into the selection and the play button is enabled. For 2 or 3
	 * cards, a search runs only if pairGroups or tripleGroups is non-empty, and the play button is
	 * disabled otherwise. For 5 cards, findHands runs. Any other count, including 4, disables the
	 * play button.
	 */
	final void showHints() {
		if (getLastPlayCount() == 1) {
			// Each branch resets the hand flags before building a new hint, so leftover state from
			// an earlier hint is cleared first.
			resetHandFlags();
			selectedCards.addAll(candidateCards);
			RobotCardFinder.logWarning(">>> mycard paircards >>> " + selectedCards);
			enablePlayButton();
		} else if (getLastPlayCount() == 2) {
			resetHandFlags();
			RobotCardFinder.logWarning(">>> mycard PaircardForTips >>> " + pairGroups);
			if (pairGroups.size() > 0) {
				findPairTips();
			} else
				disablePlayButton();
		} else if (getLastPlayCount() == 3) {
			resetHandFlags();
			RobotCardFinder.logWarning(">>> mycard TripleCardsForTips >>> " + tripleGroups);

			if (tripleGroups.size() > 0) {
				countMatchingCards();
			} else
				disablePlayButton();
		} else if (getLastPlayCount() == 5) {
			resetHandFlags();
			findHands();
		}  else {
			disablePlayButton();
		}
	}

	/**
	 * position must be a valid index into handCardViews; the card is tinted with highlightColor
	 * and made clickable again.
	 */
	private void highlightCard(int position) {
		handCardViews[position].setColorFilter(highlightColor);
		handCardViews[position].setEnabled(true);
		handCardViews[position].setClickable(true);
	}

	/**
	 * Static entry that only forwards the position to decideFirstTurn on the given screen.
	 */
	static void dispatchTurn(PlayingScreen screen, int position) {
		screen.decideFirstTurn(position);
	}

/*
 * Handles the table side of a Big Two round: it animates the info layout, moves a top player's
 * played cards onto the table and picks the combination logo, and filters the player's hint
 * groups. showTopPlayerCards moves matched cards from topHand into tableCards, topLastPlay and
 * playedCards, then hands the same list to spreadTopCards. Which five-card logo appears
 * depends on the isStraight, isFourOfAKind, isFlush, isStraightFlush and isFullHouse flags, so
 * those must be set before the call. candidateGroups and fourCardsCandidates are rebuilt by the
 * helper methods each time they run.
 */

    // Shows the info layouts and runs a shrink-then-enlarge pulse on the given layout
    static void startHeartBeatAnimation(PlayingScreen screen, LinearLayout layout, ArrayList list) {
        screen.topThrowLayout.setVisibility(View.VISIBLE);
        screen.topNewThrowLayout.setVisibility(View.VISIBLE);
        RobotCardFinder.logWarning(">>> HeartBeat Perform >>> ");
        // Both animator fields are overwritten on every call, so they always refer to the most
        // recent pulse.
        screen.pulseShrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
                PropertyValuesHolder.ofFloat("scaleX", 1.0F), PropertyValuesHolder.ofFloat("scaleY", 1.0F));
        screen.pulseShrinkAnimator.setDuration(100L);
        screen.pulseShrinkAnimator.setStartDelay(300L);
        screen.pulseShrinkAnimator.setRepeatCount(1);
        screen.pulseShrinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
        screen.enlargeAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
                PropertyValuesHolder.ofFloat("scaleX", 1.5F), PropertyValuesHolder.ofFloat("scaleY", 1.5F));
        screen.enlargeAnimator.setDuration(500L);
        screen.enlargeAnimator.setStartDelay(10L);
        screen.enlargeAnimator.setRepeatCount(1);
        screen.enlargeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(screen.pulseShrinkAnimator).before(screen.enlargeAnimator);
        animatorSet.start();
        // The listener is added after the set has been started, and it gets the same screen and
        // list that were passed in.
        screen.enlargeAnimator.addListener(new PlayingScreenRightAnimListener(screen, list));
    }

    // Moves the top player's played cards to the table and shows the logo of the combination
    static void showTopPlayerCards(PlayingScreen screen, ArrayList list) {
        screen.soundPlayer.playThrow();
        // Phase 3 is set here before any cards are moved.
        screen.phase = 3;
        if (screen.topCard.getAnimation() != null) {
            screen.topCard.clearAnimation();
        }
        screen.topCard.setVisibility(View.GONE);
        // Cleared first so that topLastPlay ends up holding only the cards of this play.
        screen.topLastPlay.clear();
        ArrayList indexes = new ArrayList<>();
        // Cards are matched by reference with ==, not by label. Each match is appended to
        // tableCards, topLastPlay and playedCards. For example, two played cards found in
        // topHand add two entries to each list.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < screen.topHand.size(); j++) {
                if (list.get(i) == screen.topHand.get(j)) {
                    RobotCardFinder.logWarning("<<<<<< TopSpread 44:: " + indexes.size());
                    indexes.add(Integer.valueOf(j));
                    screen.tableCards.add(screen.topHand.get(j));
                    screen.topLastPlay.add(screen.topHand.get(j));
                    screen.playedCards.add(screen.topHand.get(j));
                    RobotCardFinder.logWarning("<<<<<< TopSpread 55:: " + indexes);
                }
            }
        }
        RobotCardFinder.logWarning("<<<<<< uttarCards in throw top:: " + screen.tableCards);
        // Removal happens in a separate pass after copying, so the positions used by the copy loop
        // above do not shift while it runs.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < screen.topHand.size(); j++) {
                if (screen.topHand.get(j) == list.get(i)) {
                    screen.topHand.remove(j);
                }
            }
        }
        // The i-th played card is drawn on topRowViews[i], so there must be at least
        // list.size() views. A label that matches cardNames[j] takes its background from cardFaceIds at the same
        // index.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < 52; j++) {
                if (((Card) list.get(i)).getLabel().equals(screen.cardNames[j])) {
                    screen.topRowViews[i].setBackgroundResource(screen.cardFaceIds[j]);
                }
            }
        }
        // A single card labelled "K-2" uses topBigTwoLogo, and three cards use the three-of-a-kind
        // logo. Five cards choose a logo from the flags. Any other size leaves both logo views
        // untouched and goes straight to the animation.
        if (list.size() == 1 && ((Card) list.get(0)).getLabel().equals("K-2")) {
            screen.topBigTwoLogo.setBackgroundResource(R.drawable.bigtwologo);
            screen.topBigTwoLogo.setVisibility(View.VISIBLE);
            screen.topBigTwoLogo.bringToFront();
            screen.topThrowLayout.bringToFront();
            screen.topComboLogo.setVisibility(View.GONE);
        } else if (list.size() != 3) {
            if (list.size() == 5) {
                ImageView logoView;
                int logoRes;
                // The flags are checked in a fixed order: straight, four of a kind, flush,
                // straight flush, full house. The first true flag decides the logo, so a set
                // isStraight wins over every later flag.
                if (screen.isStraight) {
                    logoView = screen.topComboLogo;
                    logoRes = R.drawable.straightlogo;
                } else {
                    // Four of a kind is shown on topBigTwoLogo rather than topComboLogo. This
                    // branch animates and returns early, so the shared logo code below is skipped.
                    if (screen.isFourOfAKind) {
                        screen.topBigTwoLogo.setBackgroundResource(R.drawable.fourakindlogo);
                        screen.topBigTwoLogo.setVisibility(View.VISIBLE);
                        screen.topComboLogo.setVisibility(View.GONE);
                        screen.topBigTwoLogo.bringToFront();
                        screen.topThrowLayout.bringToFront();
                        screen.spreadTopCards(list);
                        return;
                    }
                    if (screen.isFlush) {
                        logoView = screen.topComboLogo;
                        logoRes = R.drawable.flushlogo;
                    } else if (screen.isStraightFlush) {
                        logoView = screen.topComboLogo;
                        logoRes = R.drawable.straightflushlogo;
                    } else {
                        // With no five-card flag set, the cards are animated and no logo is
                        // changed.
                        if (!screen.isFullHouse) {
                            screen.spreadTopCards(list);
                            return;
                        }
                        logoView = screen.topComboLogo;
                        logoRes = R.drawable.fullhouselogo;
                    }
                }
                logoView.setBackgroundResource(logoRes);
                screen.topComboLogo.setVisibility(View.VISIBLE);
                screen.topBigTwoLogo.setVisibility(View.GONE);
                screen.topThrowLayout.bringToFront();
                screen.topComboLogo.bringToFront();
            }
        } else {
            screen.topComboLogo.setBackgroundResource(R.drawable.threeakindlogo);
            screen.topComboLogo.setVisibility(View.VISIBLE);
            screen.topThrowLayout.bringToFront();
            screen.topComboLogo.bringToFront();
            screen.topBigTwoLogo.setVisibility(View.GONE);
        }
        // Every path that does not return early ends here, so each play is animated exactly once.
        screen.spreadTopCards(list);
    }

    // Keeps only the four-card options that beat the given cards
    private void updateFourCardsOptions(ArrayList cards) {
        findBombHints(handCards, true);
        actionLayout.setVisibility(View.GONE);
        fourButton.setVisibility(View.GONE);

        // The candidates are copied and then cleared, so the list can be refilled with only the
        // groups that pass the check. Each kept group is a fresh ArrayList copy.
        ArrayList previousCandidates = new ArrayList<>();
        previousCandidates.addAll(fourCardsCandidates);
        fourCardsCandidates.clear();

        for (int j = 0; j < previousCandidates.size(); j++) {
            // The card at index 1 of the cards being beaten is compared with the card at index 1
            // of each candidate, so both need at least two cards. Only a strictly greater rank
            // survives, and a 2 ranks highest. For example, against a 7 a candidate with 9 or 2
            // is kept, but one with 7 is dropped.
            if (((Card) cards.get(1)).getRank() < ((Card) ((ArrayList) previousCandidates.get(j)).get(1)).getRank()) {
                fourCardsCandidates.add(new ArrayList((Collection) previousCandidates.get(j)));
                RobotCardFinder.logWarning(">>> FourCards Second newCards 111 >>> " + fourCardsCandidates);
            }
        }

        // The action layout and flush button were hidden above, so they only reappear when at
        // least one candidate remains.
        if (fourCardsCandidates.size() > 0) {
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            fourButton.setVisibility(View.VISIBLE);
        }

        RobotCardFinder.logWarning(">>> FullHouse Second cradsForFullHouse 222 >>> " + fullHouseGroups);
    }

    // Collects every pair made of givenCard and another card of the same value
    private void collectPairs(ArrayList cards, Card givenCard) {
        candidateGroups = new ArrayList<>();
        for (Card card : (ArrayList<Card>) cards) {
            RobotCardFinder.logWarning(">>> Counter3 card MMMMVVVVV>>>> same " + card + ">>> iCard " + givenCard);
            // givenCard itself is skipped by reference, and every pair starts with givenCard. For example,
            // if the cards include three cards of value 5 and givenCard is one of them, the result is
            // two pairs.
            if (givenCard.getValue() == card.getValue() && givenCard != card) {
                ArrayList pair = new ArrayList<>();
                pair.add(givenCard);
                pair.add(card);
                candidateGroups.add(pair);
            }
            RobotCardFinder.logWarning(">>> Counter3 card MMMMVVVVV>>>> PairArry " + candidateGroups);
        }
    }

    // Removes from groups every group whose five labels all match a group in cards
    private static void removeDuplicateFives(ArrayList groups, ArrayList cards) {
        // If either list is empty, groups is left unchanged.
        if (groups.size() > 0 && cards.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                for (int j = 0; j < cards.size(); j++) {
                    // count adds up label matches over every position pairing of the two groups.
                    // For five-card groups with distinct labels, a count of 5 means the same five
                    // cards, in any order.
                    int count = 0;
                    for (int iCard = 0; iCard < ((ArrayList) groups.get(i)).size(); iCard++) {
                        for (int jCard = 0; jCard < ((ArrayList) cards.get(j)).size(); jCard++) {
                            if (((Card) ((ArrayList) groups.get(i)).get(iCard)).getLabel()
                                    .equals(((Card) ((ArrayList) cards.get(j)).get(jCard)).getLabel())) {
                                count++;
                            }
                        }
                    }
                    if (count == 5) {
                        // After the removal, i-- makes the loop look again at the group that moved
                        // into slot i. The break stops comparing a group that has already been
                        // removed.
                        groups.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
    }

/*
 * Scans a hand of Card objects one value at a time for three cards of equal value and joins each
 * such triple with the card groups held in groupedCards, keeping every five-card result in
 * fullHouseGroups. The fields work as shared scratch and output state. findFullHouses first clears
 * them, then calls buildTipCombinations, copies pairGroups into groupedCards, and only then runs
 * the per-value passes, so that order of steps matters. Values are searched from 3 up to 14 and
 * then 2, which fixes the order of the candidates. When asked to, the method then raises and shows
 * the action layout and button if any candidate exists.
 */

    // Groups the cards by rank and pairs every triple with the collected groups to build
    // full-house candidates; shows the action controls when any were found and showAction is set.
    private void findFullHouses(ArrayList list, boolean showAction) {
        // Emptying all three shared lists first stops an earlier call's candidates, triples or
        // groups from mixing into this one. groupedCards in particular must be empty before the
        // addAll below, or old groups would be paired again.
        fullHouseGroups.clear();
        fullHouseCandidate.clear();
        groupedCards.clear();

        // Counts how many triples have been tested for the value currently being scanned. It is
        // reset before each value's pass, and it ends that pass early once every window has been
        // tried.
        int counterThree = 0;

        // Runs before pairGroups is copied, so whatever this call leaves in pairGroups is what
        // the triples below are paired with.
        buildTipCombinations(list, false);

        // Adds the group references, not copies of the cards. Every element is cast to ArrayList
        // in the loops below, so an element of any other type would throw ClassCastException.
        groupedCards.addAll(pairGroups);
        // One bucket per card value. Each bucket receives only the cards of list with that exact
        // value, in the order they appear in list.
        ArrayList queen = new ArrayList(), king = new ArrayList(), ace = new ArrayList();
        ArrayList four = new ArrayList(), five = new ArrayList(), six = new ArrayList();
        ArrayList seven = new ArrayList(), eight = new ArrayList(), nine = new ArrayList();
        ArrayList ten = new ArrayList(), jack = new ArrayList();
        ArrayList three = new ArrayList(), two = new ArrayList();
        // One index shared by every pass in this method. The windowing code inside each pass also
        // rewinds it on purpose.
        int q;

        // Gathers the cards of value 3. Every element of list must be a Card, or the cast throws.
        for (q = 0; q < list.size(); q++) {
            if ((((Card) list.get(q)).getValue() == 3)) {
                three.add(list.get(q));
            }
        }
        // With fewer than three cards of a value no triple exists, so the whole pass is skipped
        // and nothing is added for that value.
        if (three.size() >= 3) {
            fullHouseCandidate.clear();
            counterThree = 0;
            // Walks the bucket in windows of three consecutive cards. With four cards c0..c3 it
            // tests (c0,c1,c2) and then (c1,c2,c3); a split choice such as (c0,c1,c3) is never
            // tested.
            for (q = 0; q < three.size(); q++) {
                fullHouseCandidate.add(three.get(q));
                // A full window is the triple. Every card added to fullHouseCandidate after this point
                // comes from groupedCards.
                if (fullHouseCandidate.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    // Each group in turn adds every card whose value differs from the triple's.
                    // Cards that share the triple's value are skipped, so a stored candidate never
                    // holds a fourth card of that value.
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) fullHouseCandidate.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform >>> ");
                                fullHouseCandidate.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 3 >>> " + (fullHouseCandidate));
                        // A candidate is kept only when a group brings the hand to exactly five
                        // cards, for example a triple of 3s plus a group holding two 9s. A copy is
                        // stored because fullHouseCandidate keeps being changed afterwards.
                        if (fullHouseCandidate.size() == 5) {
                            fullHouseGroups.add(new ArrayList(fullHouseCandidate));
                            // Removing index 3 twice drops both appended cards, because the second
                            // call hits the card that shifted down into index 3. This leaves the
                            // bare triple for the next group.
                            fullHouseCandidate.remove(3);
                            fullHouseCandidate.remove(3);
                        }
                    }
                    // One more window of this value has now been tested. The count is checked
                    // below to decide whether the pass can stop.
                    counterThree += 1;
                    // Rewinds so that, after the loop's increment, the next window starts one card
                    // later. At q = 2 it becomes 0, then 1, so the next triple is indices 1, 2 and
                    // 3.
                    q = q - 2;
                    // The next window is rebuilt from scratch by the following iterations, so none
                    // of this triple's cards carry over.
                    fullHouseCandidate.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // A bucket of n cards has n - 2 consecutive windows, and the pass stops once that
                // many have been tested. With n = 3 it stops right after the first window; with n
                // = 4 it stops after the second, when q has just been rewound to 1.
                if (counterThree == three.size() - 2) {
                    break;
                }
            }
        }

        RobotCardFinder.logWarning(">>> Three >>> " + three);
        // Same gathering step for value 4, reusing q from 0 over the whole of list.
        for (q = 0; q < list.size(); q++) {
            if ((((Card) list.get(q)).getValue() == 4)) {
                four.add(list.get(q));
            }
        }
        // Same skip rule: two or fewer 4s give no triple and no candidates for this value.
        if (four.size() >= 3) {
            fullHouseCandidate.clear();
            counterThree = 0;
            // Same sliding window over the 4s. The triple is tested against every group, and each
            // group can add at most one five-card candidate.
            for (q = 0; q < four.size(); q++) {
                fullHouseCandidate.add(four.get(q));
                if (fullHouseCandidate.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) fullHouseCandidate.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 4 >>> ");
                                fullHouseCandidate.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 4 >>> " + (fullHouseCandidate));
                        // A group counts only if it brings the hand to exactly five cards. Its two
                        // cards are then removed again, so later groups are tested against the
                        // same triple.
                        if (fullHouseCandidate.size() == 5) {
                            fullHouseGroups.add(new ArrayList(fullHouseCandidate));
                            fullHouseCandidate.remove(3);
                            fullHouseCandidate.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Same rewind: the next window of 4s begins one card after the start of the
                    // current one.
                    q = q - 2;
                    fullHouseCandidate.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Stops after size minus two windows. With three 4s, one triple is tested and the
                // pass ends.
                if (counterThree == four.size() - 2) {
                    break;
                }
            }
        }

        RobotCardFinder.logWarning(">>> Four >>> " + four);
        // Gathering step for value 5.
        for (q = 0; q < list.size(); q++) {
            if ((((Card) list.get(q)).getValue() == 5)) {
                five.add(list.get(q));
            }
        }
        // Pass over the 5s. It runs only when at least three are present.
        if (five.size() >= 3) {
            fullHouseCandidate.clear();
            counterThree = 0;
            // For five 5s the windows are (0,1,2), (1,2,3) and (2,3,4), three in all, which
            // matches five minus two in the exit check below.
            for (q = 0; q < five.size(); q++) {
                fullHouseCandidate.add(five.get(q));
                if (fullHouseCandidate.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) fullHouseCandidate.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 5 >>> ");
                                fullHouseCandidate.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 5 >>> " + (fullHouseCandidate));
                        // Candidate kept only at exactly five cards. The copy keeps later edits to
                        // fullHouseCandidate out of fullHouseGroups.
                        if (fullHouseCandidate.size() == 5) {
                            fullHouseGroups.add(new ArrayList(fullHouseCandidate));
                            fullHouseCandidate.remove(3);
                            fullHouseCandidate.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewinds to the card after the start of this window.
                    q = q - 2;
                    fullHouseCandidate.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Ends the 5s pass once every consecutive window has been tried.
                if (counterThree == five.size() - 2) {
                    break;
                }
            }
        }

        RobotCardFinder.logWarning(">>> Five >>> " + five);
        // Gathering step for value 6.
        for (q = 0; q < list.size(); q++) {
            if ((((Card) list.get(q)).getValue() == 6)) {
                six.add(list.get(q));
            }
        }
        // Pass over the 6s, skipped below three cards.
        if (six.size() >= 3) {
            fullHouseCandidate.clear();
            counterThree = 0;
            // Same windowing. The triple's first card, fullHouseCandidate.get(0), sets the value that
            // group cards are compared against.
            for (q = 0; q < six.size(); q++) {
                fullHouseCandidate.add(six.get(q));
                if (fullHouseCandidate.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) fullHouseCandidate.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 6 >>> ");
                                fullHouseCandidate.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 6 >>> " + (fullHouseCandidate));
                        // Five cards means one group supplied exactly two cards of other values,
                        // and they are stored with the triple.
                        if (fullHouseCandidate.size() == 5) {
                            fullHouseGroups.add(new ArrayList(fullHouseCandidate));
                            fullHouseCandidate.remove(3);
                            fullHouseCandidate.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Same rewind by two, so the next triple starts one card later.
                    q = q - 2;
                    fullHouseCandidate.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Exit once size minus two triples of 6s are done.
                if (counterThree == six.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Six >>> " + six);
        // Gathering step for value 7.
        for (q = 0; q < list.size(); q++) {
            if ((((Card) list.get(q)).getValue() == 7)) {
                seven.add(list.get(q));
            }
        }
        // Pass over the 7s, entered only with three or more of them.
        if (seven.size() >= 3) {
            fullHouseCandidate.clear();
            counterThree = 0;
            // Same consecutive-window scan. Each window is matched against every group in
            // groupedCards order, so candidates for one triple appear in group order.
            for (q = 0; q < seven.size(); q++) {
                fullHouseCandidate.add(seven.get(q));
                if (fullHouseCandidate.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) fullHouseCandidate.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 7 >>> ");
                                fullHouseCandidate.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 7 >>> " + (fullHouseCandidate));
                        // Stored only at exactly five cards; both appended cards are then removed.
                        if (fullHouseCandidate.size() == 5) {
                            fullHouseGroups.add(new ArrayList(fullHouseCandidate));
                            fullHouseCandidate.remove(3);
                            fullHouseCandidate.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind so the following iteration starts the next window of 7s.
                    q = q - 2;
                    fullHouseCandidate.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Ends after size minus two windows have been tested.
                if (counterThree == seven.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Seven >>> " + seven);
        for (q = 0; q < list.size(); q++) {
            // Gathering step for value 8.
            if ((((Card) list.get(q)).getValue() == 8)) {
                eight.add(list.get(q));
            }
        }
        // Pass over the 8s when at least three exist.
        if (eight.size() >= 3) {
            fullHouseCandidate.clear();
            counterThree = 0;
            // Same windowing, now over the 8s.
            for (q = 0; q < eight.size(); q++) {
                fullHouseCandidate.add(eight.get(q));
                if (fullHouseCandidate.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) fullHouseCandidate.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 8 >>> ");
                                fullHouseCandidate.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 8 >>> " + (fullHouseCandidate));
                        // Same five-card rule and the same rollback to the bare triple.
                        if (fullHouseCandidate.size() == 5) {
                            fullHouseGroups.add(new ArrayList(fullHouseCandidate));
                            fullHouseCandidate.remove(3);
                            fullHouseCandidate.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind by two to reach the next overlapping window.
                    q = q - 2;
                    fullHouseCandidate.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Stops the 8s pass after its last window.
                if (counterThree == eight.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Eight >>> " + eight);
        for (q = 0; q < list.size(); q++) {
            // Gathering step for value 9.
            if ((((Card) list.get(q)).getValue() == 9)) {
                nine.add(list.get(q));
            }
        }
        // Pass over the 9s, skipped below three.
        if (nine.size() >= 3) {
            fullHouseCandidate.clear();
            counterThree = 0;
            // Same windowing, now over the 9s.
            for (q = 0; q < nine.size(); q++) {
                fullHouseCandidate.add(nine.get(q));
                if (fullHouseCandidate.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) fullHouseCandidate.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 9 >>> ");
                                fullHouseCandidate.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 9 >>> " + (fullHouseCandidate));
                        // Copy stored at five cards; two removals at index 3 restore the triple.
                        if (fullHouseCandidate.size() == 5) {
                            fullHouseGroups.add(new ArrayList(fullHouseCandidate));
                            fullHouseCandidate.remove(3);
                            fullHouseCandidate.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind so the next window starts one card further along.
                    q = q - 2;
                    fullHouseCandidate.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Exit after size minus two triples.
                if (counterThree == nine.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Nine >>> " + nine);
        for (q = 0; q < list.size(); q++) {
            // Gathering step for value 10.
            if ((((Card) list.get(q)).getValue() == 10)) {
                ten.add(list.get(q));
            }
        }
        // Pass over the 10s when at least three exist.
        if (ten.size() >= 3) {
            fullHouseCandidate.clear();
            counterThree = 0;
            // Same windowing, now over the 10s.
            for (q = 0; q < ten.size(); q++) {
                fullHouseCandidate.add(ten.get(q));
                if (fullHouseCandidate.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) fullHouseCandidate.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 10 >>> ");
                                fullHouseCandidate.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 10 >>> " + (fullHouseCandidate));
                        // Five-card candidate stored, then trimmed back to the triple.
                        if (fullHouseCandidate.size() == 5) {
                            fullHouseGroups.add(new ArrayList(fullHouseCandidate));
                            fullHouseCandidate.remove(3);
                            fullHouseCandidate.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind for the next overlapping triple of 10s.
                    q = q - 2;
                    fullHouseCandidate.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Ends the 10s pass after its last window.
                if (counterThree == ten.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Ten >>> " + ten);
        for (q = 0; q < list.size(); q++) {
            // Gathering step for value 11.
            if ((((Card) list.get(q)).getValue() == 11)) {
                jack.add(list.get(q));
            }
        }
        // Pass over cards of value 11, skipped below three.
        if (jack.size() >= 3) {
            fullHouseCandidate.clear();
            counterThree = 0;
            // Same windowing, now over cards of value 11.
            for (q = 0; q < jack.size(); q++) {
                fullHouseCandidate.add(jack.get(q));
                if (fullHouseCandidate.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) fullHouseCandidate.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 11 >>> ");
                                fullHouseCandidate.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 11  >>> " + (fullHouseCandidate));
                        // Stored at exactly five cards, then trimmed back to three.
                        if (fullHouseCandidate.size() == 5) {
                            fullHouseGroups.add(new ArrayList(fullHouseCandidate));
                            fullHouseCandidate.remove(3);
                            fullHouseCandidate.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind by two to reach the next window.
                    q = q - 2;
                    fullHouseCandidate.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Exit after size minus two windows.
                if (counterThree == jack.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Jack >>> " + jack);
        for (q = 0; q < list.size(); q++) {
            // Gathering step for value 12.
            if ((((Card) list.get(q)).getValue() == 12)) {
                queen.add(list.get(q));
            }
        }
        RobotCardFinder.logWarning(">>> Queeen Size >>> " + queen.size() + "Queen " + queen.toString());
        // Pass over cards of value 12 when at least three exist.
        if (queen.size() >= 3) {
            fullHouseCandidate.clear();
            counterThree = 0;
            // Same windowing, now over cards of value 12.
            for (q = 0; q < queen.size(); q++) {
                fullHouseCandidate.add(queen.get(q));
                if (fullHouseCandidate.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) fullHouseCandidate.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 12 >>> ");
                                fullHouseCandidate.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 12 >>> " + (fullHouseCandidate));
                        // Five-card copy stored; the appended pair is removed afterwards.
                        if (fullHouseCandidate.size() == 5) {
                            fullHouseGroups.add(new ArrayList(fullHouseCandidate));
                            fullHouseCandidate.remove(3);
                            fullHouseCandidate.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind for the next overlapping window.
                    q = q - 2;
                    fullHouseCandidate.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Ends after size minus two windows.
                if (counterThree == queen.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Queeen >>> " + queen);
        for (q = 0; q < list.size(); q++) {
            // Gathering step for value 13.
            if ((((Card) list.get(q)).getValue() == 13)) {
                king.add(list.get(q));
            }
        }
        // Pass over cards of value 13, skipped below three.
        if (king.size() >= 3) {
            fullHouseCandidate.clear();
            counterThree = 0;
            // Same windowing, now over cards of value 13.
            for (q = 0; q < king.size(); q++) {
                fullHouseCandidate.add(king.get(q));
                if (fullHouseCandidate.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) fullHouseCandidate.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 13 >>> ");
                                fullHouseCandidate.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 13 >>> " + (fullHouseCandidate));
                        // Stored at exactly five cards; index 3 is removed twice.
                        if (fullHouseCandidate.size() == 5) {
                            fullHouseGroups.add(new ArrayList(fullHouseCandidate));
                            fullHouseCandidate.remove(3);
                            fullHouseCandidate.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind by two to start the next triple.
                    q = q - 2;
                    fullHouseCandidate.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Exit after the last consecutive window.
                if (counterThree == king.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> King >>> " + king);
        for (q = 0; q < list.size(); q++) {
            // Gathering step for value 14.
            if ((((Card) list.get(q)).getValue() == 14)) {
                ace.add(list.get(q));
            }
        }
        // Pass over cards of value 14 when three or more exist.
        if (ace.size() >= 3) {
            fullHouseCandidate.clear();
            counterThree = 0;
            // Same windowing, now over cards of value 14.
            for (q = 0; q < ace.size(); q++) {
                fullHouseCandidate.add(ace.get(q));
                if (fullHouseCandidate.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) fullHouseCandidate.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 1 >>> ");
                                fullHouseCandidate.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 1 >>> " + (fullHouseCandidate));
                        // Five-card copy stored, then trimmed back to the triple.
                        if (fullHouseCandidate.size() == 5) {
                            fullHouseGroups.add(new ArrayList(fullHouseCandidate));
                            fullHouseCandidate.remove(3);
                            fullHouseCandidate.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind for the next triple.
                    q = q - 2;
                    fullHouseCandidate.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Ends after size minus two windows.
                if (counterThree == ace.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Ace >>> " + ace);
        for (q = 0; q < list.size(); q++) {
            // Value 2 is scanned last, after 14, so any candidates built on a triple of 2s sit at
            // the end of fullHouseGroups.
            if ((((Card) list.get(q)).getValue() == 2)) {
                two.add(list.get(q));
            }
        }
        // Pass over the 2s, skipped below three.
        if (two.size() >= 3) {
            fullHouseCandidate.clear();
            counterThree = 0;
            // Same windowing, now over the 2s.
            for (q = 0; q < two.size(); q++) {
                fullHouseCandidate.add(two.get(q));
                if (fullHouseCandidate.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) fullHouseCandidate.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 2 >>> ");
                                fullHouseCandidate.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 2 >>> " + (fullHouseCandidate));
                        // Stored at exactly five cards, then trimmed back to three.
                        if (fullHouseCandidate.size() == 5) {
                            fullHouseGroups.add(new ArrayList(fullHouseCandidate));
                            fullHouseCandidate.remove(3);
                            fullHouseCandidate.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind to the next overlapping window of 2s.
                    q = q - 2;
                    fullHouseCandidate.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Ends the final pass after size minus two windows.
                if (counterThree == two.size() - 2) {
                    break;
                }
            }
        }
        // This method only ever shows the controls. When showAction is false or no candidate was
        // found, the views keep whatever state they already had.
        if (showAction) {
            if (fullHouseGroups.size() > 0) {
                // Bringing the layout to the front before making it visible keeps it drawn above
                // its sibling views.
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                fullHouseButton.setVisibility(View.VISIBLE);
            }
        }
        RobotCardFinder.logWarning(">>> Two 333 >>> " + two);
        // Logs the finished candidate list after every value, 2 included, has been processed.
        RobotCardFinder.logWarning(">>> cradsForFullHouse >>> " + fullHouseGroups);
    }

/*
 * Handles the playing table of a Big Two style card game: it shows the cards each opponent plays,
 * animates the table and builds candidate card groups for the computer player. For the left
 * opponent, the played cards are matched by reference against that player's hand, recorded in the
 * trick, answer and thrown lists, removed from the hand and drawn with faces looked up by label in
 * the parallel cardNames/cardFaceIds tables. A logo is then picked from the card count and the
 * hand-type flags, which must be set before spreadLeftCards runs. Right-side cards are appended to
 * the shared rightPlayedCards list and redrawn as overlapping views, and the rest of that work is posted
 * to RightSpreadTask.
 */

    /**
     * Turns on the table's avatar image, the bottom user image and the three player avatars so
     * they respond to touches again.
     */
    private void enableActionIcons(boolean enable) {
        backButtonImage.setEnabled(true);
        bottomUserImage.setEnabled(true);
        leftUserImage.setEnabled(true);
        topUserImage.setEnabled(true);
        rightUserImage.setEnabled(true);
    }

    /**
     * Restores the normal btn background as well as the clickable state, which undoes any disabled
     * look the button had.
     */
    final void enablePlayButton() {

        playButton.setEnabled(true);
        playButton.setClickable(true);
        playButton.setBackgroundResource(R.drawable.btn);
    }

    /**
     * The card is greyed with disabledColor and stops taking clicks, so index must be a valid
     * position in handCardViews.
     */
    private void disableHandCard(int index) {
        handCardViews[index].setColorFilter(disabledColor);
        handCardViews[index].setEnabled(false);
        handCardViews[index].setClickable(false);
    }

    // Shows the table and pulses the given layout: shrink back to normal size, then enlarge.
    void playHeartBeat(LinearLayout layout, ArrayList cards) {
        // The table layouts are made visible first so the pulse is seen.
        leftNewThrowLayout.setVisibility(View.VISIBLE);
        leftThrowLayout.setVisibility(View.VISIBLE);
        RobotCardFinder.logWarning(">>> HeartBeat Perform >>> ");
        pulseShrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
                PropertyValuesHolder.ofFloat("scaleX", 1.0F), PropertyValuesHolder.ofFloat("scaleY", 1.0F));
        pulseShrinkAnimator.setDuration(100L);
        pulseShrinkAnimator.setStartDelay(300L);
        pulseShrinkAnimator.setRepeatCount(1);
        pulseShrinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
        enlargeAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
                PropertyValuesHolder.ofFloat("scaleX", 1.5F), PropertyValuesHolder.ofFloat("scaleY", 1.5F));
        enlargeAnimator.setDuration(500L);
        enlargeAnimator.setStartDelay(10L);
        enlargeAnimator.setRepeatCount(1);
        enlargeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(pulseShrinkAnimator).before(enlargeAnimator);
        animatorSet.start();
        // The cards are handed to SpreadAnimationListener together with this screen.
        enlargeAnimator.addListener(new SpreadAnimationListener(this, cards));
    }

    // Moves the cards thrown by the left player out of their hand, shows them and the logo of the hand type.
    void spreadLeftCards(ArrayList cards) {
        soundPlayer.playThrow();
        phase = 2;
        // Hides the moving card and clears any animation still attached to it before the played
        // cards are shown.
        leftCard.setVisibility(View.GONE);
        if (leftCard.getAnimation() != null) {
            leftCard.clearAnimation();
        }
        // Cleared so the trick list holds only this play.
        leftLastPlay.clear();
        ArrayList matchedIndexes = new ArrayList();
        // Cards are compared with ==, so they must be the same objects held in leftHand; a
        // different object with the same label is not recorded.
        for (int i = 0; i < cards.size(); i++) {
            for (int j = 0; j < leftHand.size(); j++) {
                if (cards.get(i) == leftHand.get(j)) {
                    RobotCardFinder.logWarning("<<<<<< LeftSpread 44:: " + matchedIndexes.size());
                    matchedIndexes.add(Integer.valueOf(j));
                    tableCards.add(leftHand.get(j));
                    leftLastPlay.add(leftHand.get(j));
                    playedCards.add(leftHand.get(j));
                    RobotCardFinder.logWarning("<<<<<< LeftSpread 55:: " + matchedIndexes);
                }
            }
        }
        RobotCardFinder.logWarning("<<<<<< uttarCards in throw left:: " + tableCards);
        // Removal happens in a separate pass after recording so the first pass sees the full hand.
        for (int i = 0; i < cards.size(); i++) {
            for (int j = 0; j < leftHand.size(); j++) {
                if (leftHand.get(j) == cards.get(i)) {
                    leftHand.remove(j);
                }
            }
        }
        // Each played card is looked up among all 52 names, and view i gets the matching face; for
        // example, if the third card's label is cardNames[j], leftRowViews[2] shows
        // cardFaceIds[j].
        for (int i = 0; i < cards.size(); i++) {
            for (int j = 0; j < 52; j++) {
                if (((Card) cards.get(i)).getLabel().equals(cardNames[j])) {
                    leftRowViews[i].setBackgroundResource(cardFaceIds[j]);
                }
            }
        }
        // A single "K-2" shows bigtwologo on the special view; any other single card or a pair
        // leaves both logos as they were.
        if (cards.size() == 1 && ((Card) cards.get(0)).getLabel().equals("K-2")) {
            leftBigTwoLogo.setBackgroundResource(R.drawable.bigtwologo);
            leftBigTwoLogo.setVisibility(View.VISIBLE);
            leftBigTwoLogo.bringToFront();
            leftNewThrowLayout.bringToFront();
            leftComboLogo.setVisibility(View.GONE);
        } else if (cards.size() == 3) {
            leftComboLogo.setBackgroundResource(R.drawable.threeakindlogo);
            leftComboLogo.setVisibility(View.VISIBLE);
            leftNewThrowLayout.bringToFront();
            leftComboLogo.bringToFront();
            leftBigTwoLogo.setVisibility(View.GONE);
        } else if (cards.size() == 5) {
            int logoId;
            // If both isStraight and isStraightFlush are true, the straight logo is shown because
            // it is tested first.
            if (isStraight) {
                logoId = R.drawable.straightlogo;
            } else if (isFourOfAKind) {
                leftBigTwoLogo.setBackgroundResource(R.drawable.fourakindlogo);
                leftBigTwoLogo.setVisibility(View.VISIBLE);
                leftComboLogo.setVisibility(View.GONE);
                leftBigTwoLogo.bringToFront();
                leftNewThrowLayout.bringToFront();
                finishLeftSpread(cards);
                return;
            } else if (isFlush) {
                logoId = R.drawable.flushlogo;
            } else if (isStraightFlush) {
                logoId = R.drawable.straightflushlogo;
            } else if (isFullHouse) {
                logoId = R.drawable.fullhouselogo;
            } else {
                finishLeftSpread(cards);
                return;
            }
            leftComboLogo.setBackgroundResource(logoId);
            leftComboLogo.setVisibility(View.VISIBLE);
            leftBigTwoLogo.setVisibility(View.GONE);
            leftNewThrowLayout.bringToFront();
            leftComboLogo.bringToFront();
        }
        // Every path ends with exactly one call to finishLeftSpread.
        finishLeftSpread(cards);
    }

    private void spreadRightCards(ArrayList cards) {

        // Both layouts are emptied because all views are rebuilt from the whole pile below.
        rightNewThrowLayout.removeAllViews();
        rightThrowLayout.removeAllViews();

        rightPlayedCards.addAll(cards);
        // Sized to the whole pile, so the views from the previous call are replaced rather than
        // kept.
        rightCardViews  = new ImageView[rightPlayedCards.size()];
        RobotCardFinder.logWarning("<<<<<< RightSpread 3333: " + rightPlayedCards.size());

        for (int i = 0; i < rightPlayedCards.size(); i++) {

            rightCardViews[i] = new ImageView(getApplicationContext());
            // Card size scales with designHeight; at 1280 a card is 70 by 90, and with the -40
            // margin each card after the first shows 30 pixels.
            int cardWidth = screenInfo.designHeight * 70 / 1280;
            int cardHeight = cardWidth * 90 / 70;
            // 不是第一张牌向左边重叠,其它不重叠
            if(i == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, cardHeight );
                rightCardViews[i].setLayoutParams( params );// 设定大小
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, cardHeight );
                params.leftMargin = -( screenInfo.designHeight * 40 / 1280 );
                rightCardViews[i].setLayoutParams( params );// 设定大小
            }

            for (int j = 0; j < 52; j++) {
                if (((Card) rightPlayedCards.get(i)).getLabel().equals(cardNames[j])) {
                    rightCardViews[i].setBackgroundResource(cardFaceIds[j]); //设置图片
                    // When the pile holds exactly two cards, or one card that is not "K-2", the
                    // views go to rightThrowLayout; otherwise they go to rightNewThrowLayout. Each add empties
                    // the other layout, so all views end up in one of them.
                    if(rightCardViews.length == 2 || (rightCardViews.length == 1 && !((Card) rightPlayedCards.get(i)).getLabel().equals("K-2")) ) {
                        rightThrowLayout.addView(rightCardViews[i]);
                        rightNewThrowLayout.removeAllViews();
                    } else {
                        rightNewThrowLayout.addView(rightCardViews[i]);
                        rightThrowLayout.removeAllViews();
                    }
                    RobotCardFinder.logWarning("<<<<<< rightSpread 5555: " + rightNewThrowLayout);
                }
            }

        }

        // Posting with zero delay runs RightSpreadTask after this method returns, once the new
        // views are attached.
        new Handler().postDelayed(new RightSpreadTask(this, cards), 0L);

    }

    /**
     * Collects the pool's cards whose getValue equals the target's, skipping the target object
     * itself; for example, a target of value 5 with two other 5s in the pool leaves cardQueue as a
     * single list holding those two cards.
     */
    private void collectSameRankCards(ArrayList pool, Card target) {
        ArrayList matches = new ArrayList();
        // A fresh queue each call, so earlier results are discarded.
        this.cardQueue = new ArrayList();

        for (Object item : pool) {
            Card card = (Card) item;
            if (card.getValue() == target.getValue() && card != target) {
                matches.add(card);
            }
        }

        this.cardQueue.add(matches);
        RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + this.cardQueue);
    }

    /**
     * Adds to pendingCards every variant of flush in which one of its first four positions is
     * replaced by a card from deck that is not already in flush; pendingCards must already
     * exist.
     */
    private void buildFlushCombinations(ArrayList flush, ArrayList deck) {

        ArrayList variant = new ArrayList();
        ArrayList otherCards = new ArrayList();
        otherCards.addAll(deck);

        RobotCardFinder.logWarning(">>>> VVVVV Flush flush >>> " + flush + " >>> temp >>> " + otherCards);

        for(int i =0; i < flush.size(); i++) {
            for( int j =0; j < otherCards.size(); j++) {
                if ( ((Card) flush.get(i)).equals(otherCards.get(j)) ) {
                    // Cards are removed by equals, so copies of the flush cards are dropped from
                    // the working deck and cannot be substituted.
                    otherCards.remove(j);
                }
            }
        }
        RobotCardFinder.logWarning(">>>> VVVVV Flush tempFlushArrayS >>> " + otherCards);

        variant.addAll(flush);
        RobotCardFinder.logWarning(">>>> VVVVV Flush newArray >>> " + variant);

        // The last position is never replaced; with five flush cards and 47 remaining deck cards
        // this adds 4 × 47 = 188 lists.
        for(int i=0; i < variant.size() - 1 ; i++) {

            for(int j=0; j < otherCards.size(); j++) {
                variant.set(i,otherCards.get(j));
                RobotCardFinder.logWarning(">>>> VVVVV Flush newArray 111 >>> " + variant);
                // A copy is stored because variant keeps changing in the loop.
                pendingCards .add(new ArrayList( variant));
                RobotCardFinder.logWarning(">>>> VVVVV Flush ReturnArray >>> " + pendingCards);
            }

            // Reset to the original flush so each stored list differs from flush in only one
            // position.
            variant.clear();
            variant.addAll(flush);
            RobotCardFinder.logWarning(">>>> VVVVV Flush newArray 11 >>> " + variant);
        }

        RobotCardFinder.logWarning(">>>> VVVVV Flush ReturnArray Final >>> " + pendingCards);


    }

/*
 * Builds pair hints from a hand of cards and can reveal the hint controls; the work happens in
 * buildTipCombinations, which returns nothing and leaves its results in shared list fields. It
 * walks the card values in the fixed order 3 to 14 and then 2. For each value held at least twice
 * it adds those cards to pairedCards and calls collectPairs once per card, then reads candidateGroups.
 * Candidate lists already present in pairGroups, judged by card labels, are dropped, and the
 * rest are appended to pairGroups. Every call first clears pairedCards, groupedCards, pairGroups
 * and currentGroup, so callers should read those lists only after the call has finished.
 * enableTipsButton separately switches tipsButton into its active state.
 */

    // Collects the cards of every value held at least twice, gathers their pair candidates
    // for tips (skipping pairs already collected) and optionally shows the hint controls.
    private void buildTipCombinations(ArrayList cards, boolean showActions) {
        // Shared by all thirteen scans; it holds only the value of the card currently being
        // checked.
        int cardValue = 0;
        // Clearing the shared lists first makes every call rebuild its results from the given hand
        // alone, so a previous hand's cards cannot enter pairedCards or the duplicate check.
        pairedCards.clear();
        groupedCards.clear();
        pairGroups.clear();
        currentGroup.clear();
        // One local bucket per card value; each bucket is filled by its own full pass over cards,
        // so the hand is read thirteen times.
        final ArrayList queen = new ArrayList();
        final ArrayList king = new ArrayList();
        final ArrayList ace = new ArrayList();
        final ArrayList nine = new ArrayList();
        final ArrayList ten = new ArrayList();
        final ArrayList jack = new ArrayList();
        final ArrayList eight = new ArrayList();
        final ArrayList seven = new ArrayList();
        final ArrayList six = new ArrayList();
        final ArrayList five = new ArrayList();
        final ArrayList four = new ArrayList();
        final ArrayList three = new ArrayList();
        final ArrayList two = new ArrayList();

        // Cards are grouped by getValue only, so suit plays no part; a hand of 3, 7, 3, 3 puts
        // three cards into three, in hand order.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((Card) cards.get(i)).getValue());
            if (cardValue == 3) {
                three.add(cards.get(i));
            }
        }
        // A value counts only when held at least twice; a single card of that value adds nothing
        // to pairedCards and triggers no collectPairs call.
        if (three.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            pairedCards.addAll(three); // Add the group of cards with the same value to the result array
            // collectPairs receives the whole bucket plus one of its cards, once per card, so a
            // bucket of three cards means three calls, each followed by the filter and an append.
            for (int i = 0; i < three.size(); i++) {
                collectPairs(three, (Card) three.get(i));
                // The filter is skipped when either list is empty; for the first card of the first
                // qualifying value pairGroups is still empty, so whatever is in candidateGroups
                // is appended unchecked.
                if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
                    // Each candidate list is compared with the stored lists in pairGroups, in
                    // order, until one of them matches.
                    for (int candidateIndex = 0; candidateIndex < candidateGroups.size(); candidateIndex++) {
                        for (int keptIndex = 0; keptIndex < pairGroups.size(); keptIndex++) {
                            // matchCount counts label matches over every card pairing between the two
                            // lists, not distinct cards; candidate labels a, b against stored
                            // labels b, a give 2, while against stored labels a, c they give 1.
                            int matchCount = 0;
                            // candidatePos walks the candidate list and keptPos the stored list, and labels
                            // are compared with equals, so two different card objects that carry
                            // the same label count as a match.
                            for (int candidatePos = 0; candidatePos < ((ArrayList) candidateGroups.get(candidateIndex)).size(); candidatePos++) {
                                for (int keptPos = 0; keptPos < ((ArrayList) pairGroups.get(keptIndex)).size(); keptPos++) {
                                    if ((((Card) ((ArrayList) candidateGroups.get(candidateIndex)).get(candidatePos)).getLabel()).equals(((Card) ((ArrayList) pairGroups.get(keptIndex)).get(keptPos)).getLabel())) {
                                        matchCount = matchCount + 1;
                                    }
                                }
                            }
                            // A count of exactly two marks the candidate as already stored and
                            // removes it; a count of one keeps it, and the next stored list is
                            // tried.
                            if (matchCount == 2) {
                                candidateGroups.remove(candidateIndex);
                                // Stepping candidateIndex back before the break makes the outer candidateIndex++ land
                                // on the same index, which now holds the element that followed the
                                // removed one; removing index 1 sets candidateIndex to 0, and the next round
                                // checks index 1 again instead of skipping an element.
                                candidateIndex = candidateIndex - 1;
                                // break leaves only the keptIndex loop; the candidateIndex loop goes on from the
                                // adjusted index.
                                break;
                            }
                        }
                    }
                }
                // The surviving candidate lists are appended as references, so later candidates of
                // this value and of later values are checked against them.
                pairGroups.addAll(candidateGroups);
            }
            // For value 3 the controls are revealed after the collection loop, while the other
            // values reveal them before it; either way this needs showActions and at least two
            // cards of the value.
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                pairButton.setVisibility(View.VISIBLE);
            }
        }
        // The bucket is logged whatever its size, so an empty or single-card bucket still produces
        // a log line.
        RobotCardFinder.logWarning(">>> Three >>> " + three);
        // The value 4 block repeats the scan, threshold, collection, filter and append steps; only
        // the bucket and the tested value differ.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((Card) cards.get(i)).getValue());
            if (cardValue == 4) {
                four.add(cards.get(i));
            }
        }
        // From here on the action row is revealed before pairs are collected, so its visibility
        // does not depend on anything collectPairs finds.
        if (four.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            pairedCards.addAll(four); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                pairButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < four.size(); i++) {
                collectPairs(four, (Card) four.get(i));
                // Candidates for fours are also compared with any lists accepted while handling
                // threes, because pairGroups is not reset between values.
                if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
                    for (int candidateIndex = 0; candidateIndex < candidateGroups.size(); candidateIndex++) {
                        for (int keptIndex = 0; keptIndex < pairGroups.size(); keptIndex++) {
                            int matchCount = 0;
                            for (int candidatePos = 0; candidatePos < ((ArrayList) candidateGroups.get(candidateIndex)).size(); candidatePos++) {
                                for (int keptPos = 0; keptPos < ((ArrayList) pairGroups.get(keptIndex)).size(); keptPos++) {
                                    if ((((Card) ((ArrayList) candidateGroups.get(candidateIndex)).get(candidatePos)).getLabel()).equals(((Card) ((ArrayList) pairGroups.get(keptIndex)).get(keptPos)).getLabel())) {
                                        matchCount = matchCount + 1;
                                    }
                                }
                            }
                            // A candidate is dropped at the first stored list that gives two
                            // matches; the stored lists after it are not examined for that
                            // candidate.
                            if (matchCount == 2) {
                                candidateGroups.remove(candidateIndex);
                                candidateIndex = candidateIndex - 1;
                                break;
                            }
                        }
                    }
                }
                // If collectPairs left candidateGroups empty, addAll appends nothing and
                // pairGroups is unchanged for that card.
                pairGroups.addAll(candidateGroups);
            }
        }
        RobotCardFinder.logWarning(">>> Four >>> " + four);
        // Fives are gathered only after values 3 and 4 are fully processed, which fixes where
        // fives land in pairedCards and in pairGroups.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((Card) cards.get(i)).getValue());
            if (cardValue == 5) {
                five.add(cards.get(i));
            }
        }
        // The threshold of two lets pairs, triples and four of a kind all qualify; a four-card
        // bucket puts all four cards into pairedCards.
        if (five.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            pairedCards.addAll(five); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                pairButton.setVisibility(View.VISIBLE);
            }
            // With three fives, collectPairs and the filter run three times, and lists appended
            // after the first card are part of the check for the second and third.
            for (int i = 0; i < five.size(); i++) {
                collectPairs(five, (Card) five.get(i));
                if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
                    for (int candidateIndex = 0; candidateIndex < candidateGroups.size(); candidateIndex++) {
                        for (int keptIndex = 0; keptIndex < pairGroups.size(); keptIndex++) {
                            int matchCount = 0;
                            for (int candidatePos = 0; candidatePos < ((ArrayList) candidateGroups.get(candidateIndex)).size(); candidatePos++) {
                                for (int keptPos = 0; keptPos < ((ArrayList) pairGroups.get(keptIndex)).size(); keptPos++) {
                                    if ((((Card) ((ArrayList) candidateGroups.get(candidateIndex)).get(candidatePos)).getLabel()).equals(((Card) ((ArrayList) pairGroups.get(keptIndex)).get(keptPos)).getLabel())) {
                                        matchCount = matchCount + 1;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                candidateGroups.remove(candidateIndex);
                                candidateIndex = candidateIndex - 1;
                                break;
                            }
                        }
                    }
                }
                pairGroups.addAll(candidateGroups);
            }
        }
        RobotCardFinder.logWarning(">>> Five >>> " + five);
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((Card) cards.get(i)).getValue());
            if (cardValue == 6) {
                six.add(cards.get(i));
            }
        }
        // A hand holding two sixes adds both of them to pairedCards after any threes, fours and fives
        // that qualified.
        if (six.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            pairedCards.addAll(six); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                pairButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < six.size(); i++) {
                collectPairs(six, (Card) six.get(i));
                if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
                    // keptIndex restarts at 0 for every candidate, and the filter only removes from
                    // candidateGroups, so the size of pairGroups stays fixed while it runs.
                    for (int candidateIndex = 0; candidateIndex < candidateGroups.size(); candidateIndex++) {
                        for (int keptIndex = 0; keptIndex < pairGroups.size(); keptIndex++) {
                            int matchCount = 0;
                            for (int candidatePos = 0; candidatePos < ((ArrayList) candidateGroups.get(candidateIndex)).size(); candidatePos++) {
                                for (int keptPos = 0; keptPos < ((ArrayList) pairGroups.get(keptIndex)).size(); keptPos++) {
                                    if ((((Card) ((ArrayList) candidateGroups.get(candidateIndex)).get(candidatePos)).getLabel()).equals(((Card) ((ArrayList) pairGroups.get(keptIndex)).get(keptPos)).getLabel())) {
                                        matchCount = matchCount + 1;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                candidateGroups.remove(candidateIndex);
                                candidateIndex = candidateIndex - 1;
                                break;
                            }
                        }
                    }
                }
                pairGroups.addAll(candidateGroups);
            }
        }
        RobotCardFinder.logWarning(">>> Six >>> " + six);
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((Card) cards.get(i)).getValue());
            if (cardValue == 7) {
                seven.add(cards.get(i));
            }
        }
        if (seven.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            pairedCards.addAll(seven); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                pairButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < seven.size(); i++) {
                collectPairs(seven, (Card) seven.get(i));
                if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
                    for (int candidateIndex = 0; candidateIndex < candidateGroups.size(); candidateIndex++) {
                        for (int keptIndex = 0; keptIndex < pairGroups.size(); keptIndex++) {
                            int matchCount = 0;
                            for (int candidatePos = 0; candidatePos < ((ArrayList) candidateGroups.get(candidateIndex)).size(); candidatePos++) {
                                for (int keptPos = 0; keptPos < ((ArrayList) pairGroups.get(keptIndex)).size(); keptPos++) {
                                    if ((((Card) ((ArrayList) candidateGroups.get(candidateIndex)).get(candidatePos)).getLabel()).equals(((Card) ((ArrayList) pairGroups.get(keptIndex)).get(keptPos)).getLabel())) {
                                        matchCount = matchCount + 1;
                                    }
                                }
                            }
                            // matchCount is reset for each stored list, so matches found in different
                            // stored lists never add up to the threshold of two.
                            if (matchCount == 2) {
                                candidateGroups.remove(candidateIndex);
                                candidateIndex = candidateIndex - 1;
                                break;
                            }
                        }
                    }
                }
                pairGroups.addAll(candidateGroups);
            }
        }
        RobotCardFinder.logWarning(">>> Seven >>> " + seven);
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((Card) cards.get(i)).getValue());
            if (cardValue == 8) {
                eight.add(cards.get(i));
            }
        }
        // Eights follow the same rule as every other value: the bucket needs at least two cards
        // before controls are shown or pairs collected.
        if (eight.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            pairedCards.addAll(eight); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                pairButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < eight.size(); i++) {
                collectPairs(eight, (Card) eight.get(i));
                if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
                    for (int candidateIndex = 0; candidateIndex < candidateGroups.size(); candidateIndex++) {
                        for (int keptIndex = 0; keptIndex < pairGroups.size(); keptIndex++) {
                            int matchCount = 0;
                            for (int candidatePos = 0; candidatePos < ((ArrayList) candidateGroups.get(candidateIndex)).size(); candidatePos++) {
                                for (int keptPos = 0; keptPos < ((ArrayList) pairGroups.get(keptIndex)).size(); keptPos++) {
                                    if ((((Card) ((ArrayList) candidateGroups.get(candidateIndex)).get(candidatePos)).getLabel()).equals(((Card) ((ArrayList) pairGroups.get(keptIndex)).get(keptPos)).getLabel())) {
                                        matchCount = matchCount + 1;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                candidateGroups.remove(candidateIndex);
                                candidateIndex = candidateIndex - 1;
                                break;
                            }
                        }
                    }
                }
                pairGroups.addAll(candidateGroups);
            }
        }
        RobotCardFinder.logWarning(">>> Eight >>> " + eight);
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((Card) cards.get(i)).getValue());
            if (cardValue == 9) {
                nine.add(cards.get(i));
            }
        }
        // The bucket for value 9 is the local list nine and uses the same two-card threshold.
        if (nine.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            pairedCards.addAll(nine); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                pairButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < nine.size(); i++) {
                collectPairs(nine, (Card) nine.get(i));
                if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
                    for (int candidateIndex = 0; candidateIndex < candidateGroups.size(); candidateIndex++) {
                        for (int keptIndex = 0; keptIndex < pairGroups.size(); keptIndex++) {
                            int matchCount = 0;
                            for (int candidatePos = 0; candidatePos < ((ArrayList) candidateGroups.get(candidateIndex)).size(); candidatePos++) {
                                for (int keptPos = 0; keptPos < ((ArrayList) pairGroups.get(keptIndex)).size(); keptPos++) {
                                    if ((((Card) ((ArrayList) candidateGroups.get(candidateIndex)).get(candidatePos)).getLabel()).equals(((Card) ((ArrayList) pairGroups.get(keptIndex)).get(keptPos)).getLabel())) {
                                        matchCount = matchCount + 1;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                candidateGroups.remove(candidateIndex);
                                candidateIndex = candidateIndex - 1;
                                break;
                            }
                        }
                    }
                }
                pairGroups.addAll(candidateGroups);
            }
        }
        // The log text says Nine for the nine bucket.
        RobotCardFinder.logWarning(">>> Nine >>> " + nine);
        // Tens are value 10; their bucket is the only one that can outlive the call, through
        // groupedCards.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((Card) cards.get(i)).getValue());
            if (cardValue == 10) {
                ten.add(cards.get(i));
            }
        }
        if (ten.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            pairedCards.addAll(ten); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                pairButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < ten.size(); i++) {
                collectPairs(ten, (Card) ten.get(i));
                if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
                    for (int candidateIndex = 0; candidateIndex < candidateGroups.size(); candidateIndex++) {
                        for (int keptIndex = 0; keptIndex < pairGroups.size(); keptIndex++) {
                            int matchCount = 0;
                            for (int candidatePos = 0; candidatePos < ((ArrayList) candidateGroups.get(candidateIndex)).size(); candidatePos++) {
                                for (int keptPos = 0; keptPos < ((ArrayList) pairGroups.get(keptIndex)).size(); keptPos++) {
                                    if ((((Card) ((ArrayList) candidateGroups.get(candidateIndex)).get(candidatePos)).getLabel()).equals(((Card) ((ArrayList) pairGroups.get(keptIndex)).get(keptPos)).getLabel())) {
                                        matchCount = matchCount + 1;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                candidateGroups.remove(candidateIndex);
                                candidateIndex = candidateIndex - 1;
                                break;
                            }
                        }
                    }
                }
                pairGroups.addAll(candidateGroups);
            }
        }
        // Only tens get this extra step, and only for exactly two cards, so three or four tens
        // leave groupedCards empty; it runs after the ten filter and does not depend on
        // showActions.
        if (ten.size() == 2) {
            // The element stored is the local ten list itself, so groupedCards keeps the same two
            // card references after the method returns.
            groupedCards.add(ten);
        }
        RobotCardFinder.logWarning(">>> Ten >>> " + ten);
        // Jacks are value 11 and are gathered after the tens step, so the groupedCards decision is
        // already final by now.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((Card) cards.get(i)).getValue());
            if (cardValue == 11) {
                jack.add(cards.get(i));
            }
        }
        if (jack.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            pairedCards.addAll(jack); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                pairButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < jack.size(); i++) {
                collectPairs(jack, (Card) jack.get(i));
                if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
                    for (int candidateIndex = 0; candidateIndex < candidateGroups.size(); candidateIndex++) {
                        for (int keptIndex = 0; keptIndex < pairGroups.size(); keptIndex++) {
                            int matchCount = 0;
                            for (int candidatePos = 0; candidatePos < ((ArrayList) candidateGroups.get(candidateIndex)).size(); candidatePos++) {
                                for (int keptPos = 0; keptPos < ((ArrayList) pairGroups.get(keptIndex)).size(); keptPos++) {
                                    if ((((Card) ((ArrayList) candidateGroups.get(candidateIndex)).get(candidatePos)).getLabel()).equals(((Card) ((ArrayList) pairGroups.get(keptIndex)).get(keptPos)).getLabel())) {
                                        matchCount = matchCount + 1;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                candidateGroups.remove(candidateIndex);
                                candidateIndex = candidateIndex - 1;
                                break;
                            }
                        }
                    }
                }
                pairGroups.addAll(candidateGroups);
            }
        }
        RobotCardFinder.logWarning(">>> Jack >>> " + jack);
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((Card) cards.get(i)).getValue());
            if (cardValue == 12) {
                queen.add(cards.get(i));
            }
        }
        // The queen count is logged before the size check, so a hand without queens still logs a
        // size of 0.
        RobotCardFinder.logWarning(">>> Queeen Size >>> " + queen.size() + "Queen " + queen.toString());
        if (queen.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            pairedCards.addAll(queen); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                pairButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < queen.size(); i++) {
                collectPairs(queen, (Card) queen.get(i));
                if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
                    for (int candidateIndex = 0; candidateIndex < candidateGroups.size(); candidateIndex++) {
                        for (int keptIndex = 0; keptIndex < pairGroups.size(); keptIndex++) {
                            int matchCount = 0;
                            for (int candidatePos = 0; candidatePos < ((ArrayList) candidateGroups.get(candidateIndex)).size(); candidatePos++) {
                                for (int keptPos = 0; keptPos < ((ArrayList) pairGroups.get(keptIndex)).size(); keptPos++) {
                                    if ((((Card) ((ArrayList) candidateGroups.get(candidateIndex)).get(candidatePos)).getLabel()).equals(((Card) ((ArrayList) pairGroups.get(keptIndex)).get(keptPos)).getLabel())) {
                                        matchCount = matchCount + 1;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                candidateGroups.remove(candidateIndex);
                                candidateIndex = candidateIndex - 1;
                                break;
                            }
                        }
                    }
                }
                pairGroups.addAll(candidateGroups);
            }
        }
        RobotCardFinder.logWarning(">>> Queeen >>> " + queen);
        // Kings are value 13.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((Card) cards.get(i)).getValue());
            if (cardValue == 13) {
                king.add(cards.get(i));
            }
        }
        if (king.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            pairedCards.addAll(king); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                pairButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < king.size(); i++) {
                collectPairs(king, (Card) king.get(i));
                if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
                    for (int candidateIndex = 0; candidateIndex < candidateGroups.size(); candidateIndex++) {
                        for (int keptIndex = 0; keptIndex < pairGroups.size(); keptIndex++) {
                            int matchCount = 0;
                            for (int candidatePos = 0; candidatePos < ((ArrayList) candidateGroups.get(candidateIndex)).size(); candidatePos++) {
                                for (int keptPos = 0; keptPos < ((ArrayList) pairGroups.get(keptIndex)).size(); keptPos++) {
                                    if ((((Card) ((ArrayList) candidateGroups.get(candidateIndex)).get(candidatePos)).getLabel()).equals(((Card) ((ArrayList) pairGroups.get(keptIndex)).get(keptPos)).getLabel())) {
                                        matchCount = matchCount + 1;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                candidateGroups.remove(candidateIndex);
                                candidateIndex = candidateIndex - 1;
                                break;
                            }
                        }
                    }
                }
                pairGroups.addAll(candidateGroups);
            }
        }
        RobotCardFinder.logWarning(">>> King >>> " + king);
        // Aces are value 14, the highest value tested in the ascending run.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((Card) cards.get(i)).getValue());
            if (cardValue == 14) {
                ace.add(cards.get(i));
            }
        }
        if (ace.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            pairedCards.addAll(ace); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                pairButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < ace.size(); i++) {
                collectPairs(ace, (Card) ace.get(i));
                if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
                    for (int candidateIndex = 0; candidateIndex < candidateGroups.size(); candidateIndex++) {
                        for (int keptIndex = 0; keptIndex < pairGroups.size(); keptIndex++) {
                            int matchCount = 0;
                            for (int candidatePos = 0; candidatePos < ((ArrayList) candidateGroups.get(candidateIndex)).size(); candidatePos++) {
                                for (int keptPos = 0; keptPos < ((ArrayList) pairGroups.get(keptIndex)).size(); keptPos++) {
                                    if ((((Card) ((ArrayList) candidateGroups.get(candidateIndex)).get(candidatePos)).getLabel()).equals(((Card) ((ArrayList) pairGroups.get(keptIndex)).get(keptPos)).getLabel())) {
                                        matchCount = matchCount + 1;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                candidateGroups.remove(candidateIndex);
                                candidateIndex = candidateIndex - 1;
                                break;
                            }
                        }
                    }
                }
                pairGroups.addAll(candidateGroups);
            }
        }
        RobotCardFinder.logWarning(">>> Ace >>> " + ace);
        // Value 2 is scanned last, after 14, so twos follow aces in pairedCards, and their candidates
        // are checked against the stored lists of every other value.
        for (int i = 0; i < cards.size(); i++) {
            cardValue = (((Card) cards.get(i)).getValue());
            if (cardValue == 2) {
                two.add(cards.get(i));
            }
        }
        // Qualifying twos are the last cards added to pairedCards, so they always sit at its end.
        if (two.size() >= 2) {
            currentGroup.clear();  // Clear the current group buffer for each new group of values
            pairedCards.addAll(two); // Add the group of cards with the same value to the result array
            if (showActions) {
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                pairButton.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < two.size(); i++) {
                collectPairs(two, (Card) two.get(i));
                if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
                    for (int candidateIndex = 0; candidateIndex < candidateGroups.size(); candidateIndex++) {
                        for (int keptIndex = 0; keptIndex < pairGroups.size(); keptIndex++) {
                            int matchCount = 0;
                            for (int candidatePos = 0; candidatePos < ((ArrayList) candidateGroups.get(candidateIndex)).size(); candidatePos++) {
                                for (int keptPos = 0; keptPos < ((ArrayList) pairGroups.get(keptIndex)).size(); keptPos++) {
                                    if ((((Card) ((ArrayList) candidateGroups.get(candidateIndex)).get(candidatePos)).getLabel()).equals(((Card) ((ArrayList) pairGroups.get(keptIndex)).get(keptPos)).getLabel())) {
                                        matchCount = matchCount + 1;
                                    }
                                }
                            }
                            if (matchCount == 2) {
                                candidateGroups.remove(candidateIndex);
                                candidateIndex = candidateIndex - 1;
                                break;
                            }
                        }
                    }
                }
                // After this append pairGroups holds the accepted lists for all values, and no
                // further filtering happens in this call.
                pairGroups.addAll(candidateGroups);
            }
        }
        RobotCardFinder.logWarning(">>> Two >>> " + two);
        // These final logs show pairedCards and pairGroups after all thirteen values; cardQueue is
        // printed as it stood before the call.
        RobotCardFinder.logWarning(">>> ReturnData >>> " + pairedCards);
        RobotCardFinder.logWarning(">>> Counter3 PairCardsForTips >>> " + pairGroups);
        RobotCardFinder.logWarning(">>> Counter3 FinalFlushArray >>> " + cardQueue);
    }

    /**
     * Makes tipsButton enabled and clickable and replaces its background with R.drawable.btn;
     * nothing in this code undoes these settings.
     */
    private void enableTipsButton(){
        tipsButton.setEnabled(true);
        tipsButton.setClickable(true);
        tipsButton.setBackgroundResource(R.drawable.btn);
    }

/*
 * Lays out the cards two opponents have played as overlapping face-up rows, highlights whose turn
 * it is, and scans a hand for five-card runs of consecutive values. spreadTopCards and
 * finishLeftSpread append the played cards to topPlayedCards or leftPlayedCards, build one ImageView per
 * card, pick one of two rows and post TopSpreadTask or LeftSpreadTask with the same list. The
 * static completeTopSpread and completeLeftSpread take the same screen and list, redraw every card
 * into a single row, update the count labels, and then either end the round or hand the turn on.
 * findStraights fills straightCombos with mixed-suit runs and findSameColorGroups fills
 * sameColorGroups with one-suit runs; each can reveal its action button. A card's image is found
 * by matching its label against the 52 entries of cardNames and taking the drawable at the same
 * index of cardFaceIds.
 */

// Redraws the top spread in a single row and passes the turn on, or ends the round when the top hand is empty
static void completeTopSpread(PlayingScreen screen, ArrayList cards) {
    // Both rows are emptied so the redraw below puts every played card in topThrowLayout, whichever
    // row spreadTopCards chose.
    screen.topThrowLayout.removeAllViews();
    screen.topNewThrowLayout.removeAllViews();
    RobotCardFinder.logWarning("<<<<<< TopSpread 3333: " + screen.topPlayedCards.size());

    // Reuses topCardViews as sized by spreadTopCards, so topPlayedCards must hold no more cards
    // than it did when that array was made.
    for (int j = 0; j < screen.topPlayedCards.size(); j++) {
        screen.topCardViews[j] = new ImageView(screen.getApplicationContext());
        LayoutParams params = null;
        // Sizes scale with designHeight against 1280. At 720 the width is 720*70/1280 = 39 and the
        // height is 39*90/70 = 50, after integer division.
        int width = screen.screenInfo.designHeight * 70 / 1280;
        int height = width * 90 / 70;

        if (j == 0) {
            params = new LayoutParams(width, height);
            screen.topCardViews[j].setLayoutParams(params);
        } else {
            params = new LayoutParams(width, height);
            // Each card after the first is pulled left by designHeight*40/1280, which is 22 at
            // 720, so only 17 of a 39-wide card stay visible under the next one.
            int negativeMargin = screen.screenInfo.designHeight * 40 / 1280;
            params.leftMargin = -negativeMargin;
            screen.topCardViews[j].setLayoutParams(params);
        }

        // Looks the label up in cardNames; the matching index selects the face drawable, and a
        // label found nowhere leaves that card out of the row.
        for (int k = 0; k < 52; k++) {
            String cardLabel = ((Card) screen.topPlayedCards.get(j)).getLabel();

            if (cardLabel.equals(screen.cardNames[k])) {
                screen.topCardViews[j].setBackgroundResource(screen.cardFaceIds[k]);
                screen.topThrowLayout.addView(screen.topCardViews[j]);
            }
        }
    }
    // The count label and topCardsLeft, the top count the round end reads, come from topHand, not
    // from the played cards.
    screen.topCardCountText.setText("" + screen.topHand.size());
    screen.topCardsLeft = screen.topHand.size();
    screen.topCardTop.setVisibility(View.GONE);
    screen.topThrowLayout.setVisibility(View.VISIBLE);
    screen.topCard.setVisibility(View.VISIBLE);
    // An empty top hand ends the round here and returns before passTurnTo, so no turn is handed
    // on.
    if (screen.topHand.size() <= 0) {
        screen.scheduleNextPlay();
        return;
    }
    // The top seat always hands the turn to 4; the left seat's counterpart hands it to 1.
    screen.passTurnTo(4);
    screen.playingFrame.invalidate();
}

// Places the top spread cards in one of two rows
private void spreadTopCards(ArrayList cards) {
    topNewThrowLayout.removeAllViews();
    topThrowLayout.removeAllViews();
    // Appends rather than replaces, so cards from earlier plays stay in the row and the views
    // array is rebuilt for the whole total.
    topPlayedCards.addAll(cards);
    topCardViews = new ImageView[topPlayedCards.size()];
    RobotCardFinder.logWarning("<<<<<< TopSpread 3333: " + topPlayedCards.size());

    for (int j = 0; j < topPlayedCards.size(); j++) {
        topCardViews[j] = new ImageView(getApplicationContext());
        LayoutParams params = null;
        int width = screenInfo.designHeight * 70 / 1280;
        int height = width * 90 / 70;

        if (j == 0) {
            params = new LayoutParams(width, height);
            topCardViews[j].setLayoutParams(params);
        } else {
            params = new LayoutParams(width, height);
            int negativeMargin = screenInfo.designHeight * 40 / 1280;
            params.leftMargin = -negativeMargin;
            topCardViews[j].setLayoutParams(params);
        }

        for (int k = 0; k < 52; k++) {
            String cardLabel = ((Card) topPlayedCards.get(j)).getLabel();

            if (cardLabel.equals(cardNames[k])) {
                topCardViews[j].setBackgroundResource(cardFaceIds[k]);

                // The row is chosen from the total number of cards, so every card lands in the
                // same row. Exactly two cards, or one card that is not "K-2", go to topThrowLayout;
                // one "K-2", or three or more cards, go to topNewThrowLayout. For example, a lone "S-9"
                // shows in topThrowLayout, while a lone "K-2" or a five-card play shows in topNewThrowLayout.
                // Clearing the other row on each add keeps only one row filled.
                if (topCardViews.length == 2 || (topCardViews.length == 1 && !((Card) topPlayedCards.get(j)).getLabel().equals("K-2"))) {
                    topThrowLayout.addView(topCardViews[j]);
                    topNewThrowLayout.removeAllViews();
                } else {
                    topNewThrowLayout.addView(topCardViews[j]);
                    topThrowLayout.removeAllViews();
                }
            }
        }
    }
    // A zero-delay post queues TopSpreadTask behind the current message on this thread's looper,
    // so it runs only after this method and the rest of that message finish.
    Handler spreadHandler = new Handler();
    spreadHandler.postDelayed(new TopSpreadTask(this, cards), 0);
}

/**
 * Finds five-card runs of one suit. Each card starts a candidate and collects every same-suit card
 * whose value lies one to four below it; an Ace (value 14) looks one to four above its
 * getLowRank() instead. A candidate with exactly five cards is kept. For example, hearts 10, 9, 8,
 * 7, 6 started from the 10 collect all four others and are kept, but started from the 9 they reach
 * only 8, 7, 6 and are dropped. The second loop retries each Ace counting down from 14.
 */
private void findSameColorGroups(ArrayList cards, boolean showAction) {
    comboCandidates.clear();
    sameColorGroups.clear();

    for (int i = 0; i < cards.size(); i++) {
        RobotCardFinder.logWarning(">>> TestArraySameColor 3333>>>> " + comboCards);
        // The starting card is always the first entry, followed by its matches in hand order; the
        // group is not sorted.
        comboCards.add(cards.get(i));
        for (int j = 0; j < cards.size(); j++) {
            int value = ((Card) cards.get(j)).getValue();
            // Targets are measured from the starting card i, not from the last card added, so a
            // missing value anywhere among the four lower ones leaves fewer than five cards.
            int nextVal1 = ((Card) cards.get(i)).getValue() - 1;
            int nextVal2 = ((Card) cards.get(i)).getValue() - 2;
            int nextVal3 = ((Card) cards.get(i)).getValue() - 3;
            int nextVal4 = ((Card) cards.get(i)).getValue() - 4;

            // For an Ace this replaces the downward targets, so the first loop tries the Ace only
            // as the bottom of a run; the run ending on the Ace is left to the second loop.
            if (((Card) cards.get(i)).getValue() == 14) {
                nextVal1 = ((Card) cards.get(i)).getLowRank() + 1;
                nextVal2 = ((Card) cards.get(i)).getLowRank() + 2;
                nextVal3 = ((Card) cards.get(i)).getLowRank() + 3;
                nextVal4 = ((Card) cards.get(i)).getLowRank() + 4;
            }

            String startSuit = ((Card) cards.get(i)).getSuit();
            String suit = ((Card) cards.get(j)).getSuit();
            RobotCardFinder.logWarning(">>> TestArraySameColor FirstColor>>>> " + suit);
            RobotCardFinder.logWarning(">>> TestArraySameColor InitialClor>>>> " + startSuit);
            if (nextVal1 == value || nextVal2 == value || nextVal3 == value || nextVal4 == value) {
                // Only suit is compared here, with no check for repeated values as in
                // findStraights; contentEquals compares the suit strings character by character.
                if (startSuit.contentEquals(suit)) {
                    comboCards.add(cards.get(j));
                    RobotCardFinder.logWarning(">>> TestArraySameColor 111>>>> " + comboCards);
                }
            }
        }
        RobotCardFinder.logWarning(">>> TestArraySameColor size >>>> " + comboCards.size());
        // Exactly five means each of the four target values was matched once; shorter candidates
        // are discarded, and so are longer ones.
        if (comboCards.size() == 5) {
            // Copied because comboCards is cleared right after and reused for the next starting
            // card.
            sameColorGroups.add(new ArrayList(comboCards));
            comboCandidates.addAll(comboCards);
        }
        RobotCardFinder.logWarning(">>> FinalArraySameColor 2222>>>> " + comboCandidates);
        RobotCardFinder.logWarning(">>> TestArraySameColor 2222>>>> " + comboCards);
        RobotCardFinder.logWarning(">>> FinalArraySameColornew 2222>>>> " + sameColorGroups);

        comboCards.clear();

    }
    
    // Second pass over Aces only, counting down from 14 for a same-suit run ending on the Ace,
    // such as 10, J, Q, K, A of one suit.
    for (int i = 0; i < cards.size(); i++) {
        if (((Card) cards.get(i)).getValue() == 14) {
            comboCards.add(cards.get(i));

            for (int j = 0; j < cards.size(); j++) {
                int value = ((Card) cards.get(j)).getValue();
                int nextVal1 = ((Card) cards.get(i)).getValue() - 1;
                int nextVal2 = ((Card) cards.get(i)).getValue() - 2;
                int nextVal3 = ((Card) cards.get(i)).getValue() - 3;
                int nextVal4 = ((Card) cards.get(i)).getValue() - 4;
                
                String startSuit = ((Card) cards.get(i)).getSuit();
                String suit = ((Card) cards.get(j)).getSuit();

                if (nextVal1 == value || nextVal2 == value || nextVal3 == value || nextVal4 == value) {
                   
                    if (startSuit.contentEquals(suit)) {
                      
                        comboCards.add(cards.get(j));
                        RobotCardFinder.logWarning(">>> TestArraySameColor aaa>>>> " + comboCards);
                    }
                }
            }
            RobotCardFinder.logWarning(">>> TestArraySameColor size aaa>>>> " + comboCards.size());
            if (comboCards.size() == 5) {
                sameColorGroups.add(new ArrayList(comboCards));
                comboCandidates.addAll(comboCards);
            }
            RobotCardFinder.logWarning(">>> FinalArraySameColor aaa2222>>>> " + comboCandidates);
            RobotCardFinder.logWarning(">>> TestArraySameColor aaa2222>>>> " + comboCards);
            RobotCardFinder.logWarning(">>> FinalArraySameColornew aaa2222>>>> " + sameColorGroups);

            comboCards.clear();
        }
    }
    // The action button appears only when the caller asks for it and at least one group was found;
    // otherwise its visibility is left as it was.
    if (showAction && sameColorGroups.size() > 0) {
        actionLayout.bringToFront();
        actionLayout.setVisibility(View.VISIBLE);
        straightFlushButton.setVisibility(View.VISIBLE);
    }
    RobotCardFinder.logWarning(">>> FinalArraySameColornew >>>> " + sameColorGroups);
}

// Builds two card keys for the given value, with suit prefixes chosen by pickStartingIndices()
private String[] buildCardSeqKeys(int value) {

    String[] keys = new String[2];
    // Entries 0 and 1 of the returned pair each select a suit prefix, with 0 to 3 mapping to "K-",
    // "F-", "S-" and "L-".
    int[] suitIndices = pickStartingIndices();
    String firstKey = null;
    String secondKey = null;

    if (suitIndices[0] == 0) firstKey = "K-";
    else if (suitIndices[0] == 1) firstKey = "F-";
    else if (suitIndices[0] == 2) firstKey = "S-";
    else if (suitIndices[0] == 3) firstKey = "L-";
    
    if (suitIndices[1] == 0) secondKey = "K-";
    else if (suitIndices[1] == 1) secondKey = "F-";
    else if (suitIndices[1] == 2) secondKey = "S-";
    else if (suitIndices[1] == 3) secondKey = "L-";

    // Labels are a prefix plus a value, the same form as the "K-2" label tested in the spread
    // methods; indices {0, 2} with value 7 give {"K-7", "S-7"}.
    firstKey += value;
    secondKey += value;
    keys[0] = firstKey;
    keys[1] = secondKey;

    RobotCardFinder.logWarning(">>> VVV CardSeqColor[0]>>>::: " + keys[0] + " >>> cardSeqColor[1] >>> " + keys[1]);
    return keys;
}

/**
 * Turns the tips button off both as a control and on screen: it is disabled, made unclickable and
 * shows the playdisable drawable.
 */
private void disableTipsButton() {

    tipsButton.setEnabled(false);
    tipsButton.setClickable(false);
    tipsButton.setBackgroundResource(R.drawable.playdisable);
}

/**
 * Highlights whose turn it is. Player numbers above 4 are reduced by 4 once, so 5 becomes 1 and 8
 * becomes 4; only 9 reaches the check for 5, which is also treated as player 1.
 */
private void showPlayerAction(final int player) {

    int seat = player;
    if (seat > 4) {
        seat = seat - 4;
    }
    // Player 1 gets vibration, the bottom glow, a redraw, refreshed counts, decideFirstTurn and
    // enabled action icons, then returns without scheduling ActionDelayTask.
    if (seat == 1 || seat == 5) {
        vibrateDevice();
        startGlowAnimation(bottomGlowView);
        redrawCards();

        controlsLayout.setVisibility(View.VISIBLE);
        cardCountText.setVisibility(View.GONE);
        topCardCountText.setVisibility(View.VISIBLE);
        leftCardCountText.setVisibility(View.VISIBLE);
        rightCardCountText.setVisibility(View.VISIBLE);
        // The counts come straight from the hand lists: topCardCountText shows topHand, leftCardCountText
        // shows leftHand and rightCardCountText shows rightHand.
        topCardCountText.setText("" + topHand.size());
        leftCardCountText.setText("" + leftHand.size());
        rightCardCountText.setText("" + rightHand.size());
        decideFirstTurn(lastTurnSeat);
        enableActionIcons(true);
        return;
    } else if (seat == 2) {
        startGlowAnimation(rightGlowView);
    } else if (seat == 3) {
        startGlowAnimation(topGlowView);
    } else if (seat == 4) {
        startGlowAnimation(leftGlowView);
    }
    // The shared static handler is created on first use; ActionDelayTask runs 1500 ms later with
    // this screen.
    if (handler == null) handler = new Handler();
    handler.postDelayed(new ActionDelayTask(this), 1500);

}

/**
 * Gives the turn to seat n (1 bottom, 2 right, 3 top, 4 left). lastTurnSeat keeps the seat that
 * has just finished, the one before n, since decideFirstTurn starts the seat after lastTurnSeat;
 * showPlayerAction then glows seat n and starts it. A value outside 1..4 leaves lastTurnSeat as it
 * is.
 */
void passTurnTo(int seat) {
    if (seat >= 1 && seat <= 4) {
        lastTurnSeat = seat == 1 ? 4 : seat - 1;
    }
    showPlayerAction(seat);
}

// Redraws the left spread in a single row and passes the turn on, or ends the round when the left hand is empty
static void completeLeftSpread(PlayingScreen screen, ArrayList cards) {
    // Mirrors completeTopSpread for the left seat: both left rows are cleared and every card is
    // redrawn into leftThrowLayout.
    screen.leftThrowLayout.removeAllViews();
    screen.leftNewThrowLayout.removeAllViews();
    RobotCardFinder.logWarning("<<<<<< LeftSpread 3333: " + screen.leftPlayedCards.size());

    // Indexes leftCardViews as sized by finishLeftSpread, so leftPlayedCards must not have grown
    // since that array was made.
    for (int j = 0; j < screen.leftPlayedCards.size(); j++) {
        screen.leftCardViews[j] = new ImageView(screen.getApplicationContext());
        LayoutParams params = null;
        int width = screen.screenInfo.designHeight * 70 / 1280;
        int height = width * 90 / 70;

        if (j == 0) {
            params = new LayoutParams(width, height);
            screen.leftCardViews[j].setLayoutParams(params);
        } else {
            params = new LayoutParams(width, height);
            int negativeMargin = screen.screenInfo.designHeight * 40 / 1280;
            params.leftMargin = -negativeMargin;
            screen.leftCardViews[j].setLayoutParams(params);
        }

        for (int k = 0; k < 52; k++) {
            String cardLabel = ((Card) screen.leftPlayedCards.get(j)).getLabel();

            if (cardLabel.equals(screen.cardNames[k])) {
                screen.leftCardViews[j].setBackgroundResource(screen.cardFaceIds[k]);
                screen.leftThrowLayout.addView(screen.leftCardViews[j]);
            }
        }
    }
    // The label and leftCardsLeft, the left count the round end reads, are taken from leftHand, not
    // from the played cards.
    screen.leftCardCountText.setText("" + screen.leftHand.size());
    screen.leftCardsLeft = screen.leftHand.size();
    screen.leftCardLeft.setVisibility(View.GONE);
    screen.leftThrowLayout.setVisibility(View.VISIBLE);
    screen.leftCard.setVisibility(View.VISIBLE);
    // An empty left hand ends the round and skips passTurnTo and the re-shown bottom layout.
    if (screen.leftHand.size() <= 0) {
        screen.scheduleNextPlay();
        return;
    }
    // Hands the turn to seat 1 and shows controlsLayout again.
    screen.passTurnTo(1);
    screen.controlsLayout.setVisibility(View.VISIBLE);
    screen.playingFrame.invalidate();
}

/**
 * Appends the left opponent's played cards to leftPlayedCards, builds a view per card over the whole
 * total, chooses a row, then posts LeftSpreadTask with the same list.
 */
private void finishLeftSpread(ArrayList cards) {
    leftNewThrowLayout.removeAllViews();
    leftThrowLayout.removeAllViews();

    // Appended card by card, so earlier plays stay in the row, as in spreadTopCards.
    for (int i = 0; i < cards.size(); i++) {
        leftPlayedCards.add(cards.get(i));
    }
    leftCardViews = new ImageView[leftPlayedCards.size()];
    RobotCardFinder.logWarning("<<<<<< LeftSpread 3333: " + leftPlayedCards.size());

    for (int j = 0; j < leftPlayedCards.size(); j++) {
        leftCardViews[j] = new ImageView(getApplicationContext());
        LayoutParams params = null;
        int width = screenInfo.designHeight * 70 / 1280;
        int height = width * 90 / 70;

        if (j == 0) {
            params = new LayoutParams(width, height);
            leftCardViews[j].setLayoutParams(params);
        } else {
            params = new LayoutParams(width, height);
            int negativeMargin = screenInfo.designHeight * 40 / 1280;
            params.leftMargin = -negativeMargin;
            leftCardViews[j].setLayoutParams(params);
        }

        for (int k = 0; k < 52; k++) {
            String cardLabel = ((Card) leftPlayedCards.get(j)).getLabel();

            if (cardLabel.equals(cardNames[k])) {
                leftCardViews[j].setBackgroundResource(cardFaceIds[k]);

                // Same row rule as the top seat. One card that is not "K-2", or exactly two cards,
                // go to leftThrowLayout; otherwise the cards go to leftNewThrowLayout. The opposite row
                // is cleared on every add.
                if ((leftCardViews.length == 1 && !((Card) leftPlayedCards.get(j)).getLabel().equals("K-2")) || leftCardViews.length == 2) {
                   
                    leftThrowLayout.addView(leftCardViews[j]);
                    leftNewThrowLayout.removeAllViews();
                    
                } else {
                    leftNewThrowLayout.addView(leftCardViews[j]);
                    leftThrowLayout.removeAllViews();
                }
            }
        }
    }
    // A zero-delay post defers LeftSpreadTask until the current message has finished.
    Handler spreadHandler = new Handler();
    spreadHandler.postDelayed(new LeftSpreadTask(this, cards), 0);
}

// Method to find straights in a list of card values
private void findStraights(ArrayList cards, boolean showAction) {
    foundStraights = new ArrayList();
    straightCombos.clear();

    // First pass - try all possible starting cards for straights
for (int i = 0; i < cards.size(); i++) {
    RobotCardFinder.logWarning(">>> Straight TestArray 3333>>>> " + currentRun);
    
    // Add current card as first card of potential straight
    currentRun.add(cards.get(i));
    currentRunCopy.add(cards.get(i));

    // Find cards that continue the straight sequence
    for (int j = 0; j < cards.size(); j++) {
        // Every card in the hand, including the starting card and cards of any suit, is tested
        // against the four target values.
        int value = ((Card) cards.get(j)).getValue();
        
        // The next 4 values below the current card's value
        int nextVal1 = ((Card) cards.get(i)).getValue() - 1;
        // Targets are fixed from the starting card's value. Starting from 9 they are 8, 7, 6 and
        // 5, so a hand holding 9, 8, 7, 6, 5 fills the run, while a start of 8 needs a 4 and falls
        // short.
        int nextVal2 = ((Card) cards.get(i)).getValue() - 2;
        int nextVal3 = ((Card) cards.get(i)).getValue() - 3;
        int nextVal4 = ((Card) cards.get(i)).getValue() - 4;

        // An Ace (value 14) looks upward from its low rank instead
        if (((Card) cards.get(i)).getValue() == 14) {
            // An Ace can therefore only start a run that climbs from its low rank here; the
            // downward run is retried in the second pass.
            nextVal1 = ((Card) cards.get(i)).getLowRank() + 1;
            nextVal2 = ((Card) cards.get(i)).getLowRank() + 2;
            nextVal3 = ((Card) cards.get(i)).getLowRank() + 3;
            nextVal4 = ((Card) cards.get(i)).getLowRank() + 4;
        }

        // Check if this card continues the straight sequence
        if (nextVal1 == value || nextVal2 == value || nextVal3 == value || nextVal4 == value) {
            int repeat = 1;
            
            // Make sure we don't add duplicate values to the straight
            for (int k = 0; k < currentRun.size(); k++) {
                // Duplicates are judged by value alone, so with two 7s in hand only the first 7 in
                // hand order joins the run, and the other never appears in a straight started from
                // this card.
                if (((Card) cards.get(j)).getValue() == ((Card) currentRun.get(k)).getValue()) {
                    repeat = 0; // Skip duplicate values
                }
            }
            
            // Add card to straight if it's not a duplicate
            if (repeat != 0) {
                currentRun.add(cards.get(j));
                currentRunCopy.add(cards.get(j));
            }
            RobotCardFinder.logWarning(">>> Straight TestArray 111>>>> " + currentRun);
        }
    }

    // Check if we have a complete 5-card straight
    if (currentRun.size() == 5) {
        // Suit validation logic
        
        // Check if all 5 cards have the same suit (flush)
        boolean isDifferentSuit = !(((Card) currentRun.get(0)).getSuit().equals(((Card) currentRun.get(1)).getSuit()) &&
                ((Card) currentRun.get(0)).getSuit().equals(((Card) currentRun.get(2)).getSuit()) &&
                ((Card) currentRun.get(0)).getSuit().equals(((Card) currentRun.get(3)).getSuit()) &&
                ((Card) currentRun.get(0)).getSuit().equals(((Card) currentRun.get(4)).getSuit()));

        // A five-card run whose cards all share the first card's suit is only logged and then
        // skipped; one-suit runs are collected by findSameColorGroups instead.
        if (!isDifferentSuit) {
            RobotCardFinder.logWarning(">>> Straight TestArray ifCheck Perform >>>> ");
        }
        
        // Only proceed if it's NOT a flush (different suits)
        if (isDifferentSuit) {
            // A fresh list for each starting card, so entries left from an earlier start are not
            // filtered or added again.
            combinationList = new ArrayList();
            
            // Sort the straight cards by rank
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            // Sets the JVM property that requests the legacy merge sort, then sorts currentRun in
            // place with CardRankComparator; that same list object is what combinationList
            // receives.
            Collections.sort(currentRun, new CardRankComparator(cardFinder));

            // Add this straight to combination list
            combinationList.add(currentRun);

            RobotCardFinder.logWarning(">>> Straight TestArray MMMMVVVVV 11 >>>> " + combinationList);

            // Find additional straights
            findExtraStraights(cards);

            // findExtraStraights receives the whole hand while combinationList already holds this
            // run; the filter below checks every entry present after that call.
            RobotCardFinder.logWarning(">>> Straight TestArray MMMMVVVVV 22 >>>> " + combinationList);

            // Remove straights that are already in the results
            if (combinationList.size() > 0 && foundStraights.size() > 0) {
                // Drops any entry whose labels all appear in one already-kept straight, since five
                // label matches mean the same five cards. For example, 9-8-7-6-5 kept from the 9
                // is not added again when the same cards turn up later.
                for (int p = 0; p < combinationList.size(); p++) {
                    for (int q = 0; q < foundStraights.size(); q++) {
                        int match = 0;
                        
                        // Check if current straight in combination list matches any in foundStraights
                        for (int r = 0; r < ((ArrayList) combinationList.get(p)).size(); r++) {
                            for (int t = 0; t < ((ArrayList) foundStraights.get(q)).size(); t++) {
                                if (((Card) ((ArrayList) combinationList.get(p)).get(r)).getLabel()
                                        .equals(((Card) ((ArrayList) foundStraights.get(q)).get(t)).getLabel())) {
                                    match++; // Count matching card labels
                                }
                            }
                        }
                        
                        // If all 5 cards match (exact duplicate straight), remove it
                        if (match == 5) {
                            combinationList.remove(p);
                            p--; // Adjust index after removal
                            break;
                        }
                    }
                }
            }

            RobotCardFinder.logWarning(">>> Straight TestArray MMMMVVVVV 33 >>>> " + combinationList);

            // Add validated non-duplicate straights to results
            foundStraights.addAll(combinationList);
            RobotCardFinder.logWarning(">>> Straight TestArray MMMMVVVVV>>>> " + foundStraights);
        }
    }

    RobotCardFinder.logWarning(">>> Straight TestArray size >>>> " + currentRun.size());
    RobotCardFinder.logWarning(">>> Straight FinalArraynew 2222>>>> " + straightCombos);
    RobotCardFinder.logWarning(">>> Straight TestArray 2222>>>> " + currentRun);

    // Reset the work lists for the next card
    currentRun = new ArrayList();
    // Both work lists are replaced, not cleared: the kept run went into foundStraights by
    // reference, so clearing currentRun would empty that stored straight.
    currentRunCopy = new ArrayList();

}

// Second pass - Special handling for Aces (high card scenarios)

    for (int i = 0; i < cards.size(); i++) {
        // The second pass retries only Aces, this time counting down from 14 for the run that ends
        // on the Ace, because the first pass tried each Ace only upward from its low rank.
        if (((Card) cards.get(i)).getValue() == 14) { // If current card is Ace
            currentRun.add(cards.get(i));
            currentRunCopy.add(cards.get(i));

            // Look for cards that form straight ending with this Ace (10-J-Q-K-A)
            for (int j = 0; j < cards.size(); j++) {
                int value = ((Card) cards.get(j)).getValue();
                
                // Check if previous cards exist (descending order from Ace)
                int nextVal1 = ((Card) cards.get(i)).getValue() - 1;  // K
                int nextVal2 = ((Card) cards.get(i)).getValue() - 2;  // Q
                int nextVal3 = ((Card) cards.get(i)).getValue() - 3;  // J
                int nextVal4 = ((Card) cards.get(i)).getValue() - 4;  // 10

                if (nextVal1 == value || nextVal2 == value || nextVal3 == value || nextVal4 == value) {
                    int repeat = 1;
                    
                    // Avoid duplicates
                    for (int k = 0; k < currentRun.size(); k++) {
                        // Same value-only check as the first pass, so the first card of each value
                        // in hand order wins.
                        if (((Card) cards.get(j)).getValue() == ((Card) currentRun.get(k)).getValue()) {
                            repeat = 0;
                        }
                    }
                    
                    if (repeat != 0) {
                        currentRun.add(cards.get(j));
                        currentRunCopy.add(cards.get(j));
                    }
                    RobotCardFinder.logWarning(">>> Straight TestArray aaa>>>> " + currentRun);
                }
            }
            
            // Validate complete Ace-high straight
            if (currentRun.size() == 5) {
                
                // Check suit validation for Ace-high straight
                boolean isDifferentSuit = !(((Card) currentRun.get(0)).getSuit().equals(((Card) currentRun.get(1)).getSuit()) &&
                        ((Card) currentRun.get(0)).getSuit().equals(((Card) currentRun.get(2)).getSuit()) &&
                        ((Card) currentRun.get(0)).getSuit().equals(((Card) currentRun.get(3)).getSuit()) &&
                        ((Card) currentRun.get(0)).getSuit().equals(((Card) currentRun.get(4)).getSuit()));
                
                // A one-suit Ace-high run is likewise only logged and skipped.
                if (!isDifferentSuit) {
                    RobotCardFinder.logWarning(">>> Straight TestArray ifCheck Perform >>>> ");
                }
                
                if (isDifferentSuit) {
                    combinationList = new ArrayList();
                    
                    // Sort the Ace-high straight
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    // Sorted in place like the first pass, so the stored run is in rank order.
                    Collections.sort(currentRun, new CardRankComparator(cardFinder));
                    combinationList.add(currentRun);

                    // Find additional straights
                    findExtraStraights(cards);

                    // Remove duplicates for Ace-high straights (same logic as before)
                    if (combinationList.size() > 0 && foundStraights.size() > 0) {
                        for (int p = 0; p < combinationList.size(); p++) {
                            for (int q = 0; q < foundStraights.size(); q++) {
                                int match = 0;
                                
                                for (int r = 0; r < ((ArrayList) combinationList.get(p)).size(); r++) {
                                    for (int t = 0; t < ((ArrayList) foundStraights.get(q)).size(); t++) {
                                        if (((Card) ((ArrayList) combinationList.get(p)).get(r)).getLabel()
                                                .equals(((Card) ((ArrayList) foundStraights.get(q)).get(t)).getLabel())) {
                                            match++;
                                        }
                                    }
                                }
                                
                                if (match == 5) {
                                    combinationList.remove(p);
                                    p--;
                                    break;
                                }
                            }
                        }
                    }

                    // Add validated Ace-high straights to final results
                    for (ArrayList straight : (ArrayList<ArrayList>) combinationList) {
                        // Unlike the first pass, this pass stores copies of each kept list rather
                        // than the lists themselves.
                        foundStraights.add(new ArrayList(straight));
                    }
                    RobotCardFinder.logWarning(">>> Straight TestArray MMMMVVVVV>>>> " + foundStraights);
                }
            }
            
            RobotCardFinder.logWarning(">>> Straight TestArray size aaa>>>> " + currentRun.size());
            RobotCardFinder.logWarning(">>> Straight FinalArraynew 2222aaa>>>> " + straightCombos);
            RobotCardFinder.logWarning(">>> Straight TestArray 2222aaa>>>> " + currentRun);

            // Reset for next Ace processing
            currentRun = new ArrayList();
            currentRunCopy = new ArrayList();

        }
    }

    // Finalize results and optionally show UI button
    straightCombos = new ArrayList<>();
    // straightCombos becomes the very list built in foundStraights, so the straightCombos.clear()
    // at the start affected only the previous result list.
    straightCombos = foundStraights;

    // Show straight button in UI if requested and straights found
    if (showAction && straightCombos.size() > 0) {
        // The straight button appears only when the caller asks for it and at least one straight
        // was found.
        actionLayout.bringToFront();
        actionLayout.setVisibility(View.VISIBLE);
        straightButton.setVisibility(View.VISIBLE);
    }
    RobotCardFinder.logWarning(">>> Straight FinalArraynew >>>> " + straightCombos);
}

/*
 * Works out, for the local player's turn in a Big Two style card game, which cards in the hand can
 * answer the cards last put on the table, then tints the card views and shows or hides the play
 * controls and status text. applyTint is the main path. It reads tableCards and handCards and
 * branches on the table size: empty, 1, 2, 3 or 5 cards. Each branch calls combination finders
 * that fill shared group lists such as flushGroups, fullHouseGroups, fourCardsCandidates,
 * sameColorGroups and straightCombos, and copies those groups into allCombos. For a five-card
 * table, the kind of combination is taken from PreferenceManager flags, and refreshFlush narrows
 * flushGroups to the flushes that beat the table flush.
 */

    // Maps the starting player to the seat that takes the first turn
    private void decideFirstTurn(int previousSeat) {
        RobotCardFinder.logWarning(">>>> DecideFirstTurn >>>>> ");
        // Worked values: 4 gives seat 1, 1 or 5 gives seat 2, 3 gives seat 4 and 2 gives seat 3;
        // any other value, including 0 or a negative, falls through to seat 0.
        if (previousSeat == 4) {
            showSeatTurn(1);
        } else if (previousSeat == 1 || previousSeat == 5) {
            showSeatTurn(2);
        } else if (previousSeat == 3) {
            showSeatTurn(4);
        }else if(previousSeat == 2)
            showSeatTurn(3);
        else
            showSeatTurn(0);
    }

    // Keeps only the flushes that beat the flush on the table
    private void refreshFlush(ArrayList tableFlush) {
        // flushGroups is rebuilt from the current hand before it is filtered below.
        groupFlushes(handCards, true);
        // The controls are hidden first so they reappear only if a beating flush survives the
        // filter.
        actionLayout.setVisibility(View.GONE);
        flushButton.setVisibility(View.GONE);
        // The snapshot is needed because flushGroups is cleared and refilled inside the loop;
        // iterating flushGroups itself would walk over its own new entries.
        ArrayList previousGroups = new ArrayList();
        previousGroups.addAll(flushGroups);
        flushGroups.clear();
        for (int i = 0; i < previousGroups.size(); i++) {
            // Only the first card of the table flush and the first card of each group are
            // compared. With equal rank, suitRank decides: if both lead with rank 10, a group with
            // suitRank 3 beats a table suitRank of 2, while 2 against 2 is dropped.
            if (((Card) tableFlush.get(0)).getRank() == ((Card) ((ArrayList) previousGroups.get(i)).get(0)).getRank()) {
                if (((Card) tableFlush.get(0)).suitRank() < ((Card) ((ArrayList) previousGroups.get(i)).get(0)).suitRank()) {
                    // A fresh copy is stored, so the kept entry does not share a list object with
                    // the snapshot.
                    flushGroups.add(new ArrayList((Collection) previousGroups.get(i)));
                    RobotCardFinder.logWarning(">>> Flush Second FinalFlushArrayNew 111 >>> " + flushGroups);
                }
            } else if (((Card) tableFlush.get(0)).getRank() < ((Card) ((ArrayList) previousGroups.get(i)).get(0)).getRank()) {
                // A strictly higher leading rank always qualifies; a lower leading rank matches
                // neither test and is dropped.
                flushGroups.add(new ArrayList((Collection) previousGroups.get(i)));
                RobotCardFinder.logWarning(">>> Flush Second FinalFlushArrayNew 222 >>> " + flushGroups);
            }
        }
        // An empty result leaves the layout and flush button hidden, as set at the top of the
        // method.
        if (flushGroups.size() > 0) {
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            flushButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Flush Second FinalFlushArrayNew 333 >>> " + flushGroups);
    }

    // Tints the hand according to the cards on the table and collects the playable combinations
    final void applyTint() {
        // Shared by the one highlight or disable loop that each branch runs; since no branch uses
        // it twice, starting at 0 here is enough.
        int i = 0;

        RobotCardFinder.logVerbose(">>>> UttarCrads Size >>> " + tableCards.size());

        // These flags are only logged here; the five-card branch reads them again to choose which
        // combination finders to run.
        RobotCardFinder.logWarning(">>> mycard  isStraight >>>> " + PreferenceManager.isStraight());
        RobotCardFinder.logWarning(">>> mycard  isFlush >>>> " + PreferenceManager.isFlush());
        RobotCardFinder.logWarning(">>> mycard  isFullHouse >>>> " + PreferenceManager.isFullHouse());
        RobotCardFinder.logWarning(">>> mycard  isForAkind >>>> " + PreferenceManager.isFourOfAKind());
        RobotCardFinder.logWarning(">>> mycard  isStraightFlush >>>> " + PreferenceManager.isStraightFlush());

        // All analysis happens only under this flag; the else branch at the end simply greys out
        // the whole hand.
        if (this.canSelectCards) {
            RobotCardFinder.logVerbose(">>>> Appluytint Perform >>>> ");

            // Single card on the table: every hand card is compared with it one by one.
            if (tableCards.size() == 1) {
                allCombos.clear();
                actionLayout.setVisibility(View.GONE);

                RobotCardFinder.logVerbose(">>>> applyTint Size 1 Perform >>> ");

                // A hand card that beats the table card joins beatingSingles and is highlighted; the others
                // are greyed. Example, table card rank 5 with suitRank 2: a hand card of
                // rank 5 with suitRank 3, or any rank 6, is added; rank 5 with suitRank 1, or rank
                // 4, is not.
                for (int i2 = 0; i2 < handCards.size(); i2++) {
                    for (int i3 = 0; i3 < tableCards.size(); i3++) {
                        if (((Card) tableCards.get(i3)).getRank() > handCards.get(i2).getRank()) {
                            RobotCardFinder.logVerbose(">>>> CardValue ApplyTint 111 >>>> " + handCards.get(i2).getValue());
                            disableHandCard(i2);
                            actionLayout.setEnabled(false);
                        } else if (((Card) tableCards.get(i3)).getRank() == handCards.get(i2).getRank()) {
                            if (((Card) tableCards.get(i3)).suitRank() > handCards.get(i2).suitRank()) {
                                RobotCardFinder.logVerbose(">>>> CardValue ApplyTint 222 >>>> ");
                                disableHandCard(i2);
                            } else {
                                RobotCardFinder.logVerbose(">>>> CardValue ApplyTint 333 >>>> ");
                                beatingSingles.add(handCards.get(i2));
                                highlightCard(i2);
                                RobotCardFinder.logWarning(">>> OneCard 111 >>> " + beatingSingles);
                            }
                        } else if (((Card) tableCards.get(i3)).getRank() < handCards.get(i2).getRank()) {
                            RobotCardFinder.logVerbose(">>>> CardValue ApplyTint 444 >>>> ");
                            beatingSingles.add(handCards.get(i2));
                            highlightCard(i2);
                            RobotCardFinder.logWarning(">>> OneCard 222 >>> " + beatingSingles);
                        }
                    }
                }
                // No single can answer, so play is disabled, every card view is disabled and the
                // status text is raised above the hand.
                if (beatingSingles.size() <= 0) {
                    disableTipsButton();
                    while (i < handCardViews.length) {
                        disableHandCard(i);
                        i++;
                    }
                    statusText.setVisibility(View.VISIBLE);
                    statusText.bringToFront();
                } else {
                    enableTipsButton();
                    statusText.setVisibility(View.GONE);
                }
                RobotCardFinder.logWarning(">>> OneCard >>> " + beatingSingles);

                // Returning here skips the remaining size checks, which cannot match a one-card
                // table anyway.
                return;
            }

            // Pair on the table: the second table card, at index 1, is the reference for both rank
            // and suit.
            if (tableCards.size() == 2) {
                allCombos.clear();
                tripleButton.setVisibility(View.GONE);
                fourButton.setVisibility(View.GONE);
                flushButton.setVisibility(View.GONE);
                fullHouseButton.setVisibility(View.GONE);
                straightButton.setVisibility(View.GONE);
                straightFlushButton.setVisibility(View.GONE);
                for (int i4 = 0; i4 < handCards.size(); i4++) {
                    highlightCard(i4);
                }
                RobotCardFinder.logVerbose(">>>> applyTint Size 2 Perform >>> ");
                // candidates is a working copy of the hand, lowerCards collects cards ranked below
                // the reference and sameRankCards collects cards of the same rank.
                ArrayList candidates = new ArrayList();
                ArrayList sameRankCards = new ArrayList();
                ArrayList lowerCards = new ArrayList();
                candidates.addAll(handCards);
                RobotCardFinder.logWarning(">>>>11 iiii TempArray Start>>>>  " + candidates);
                if (candidates.size() > 0) {
                    for (int i5 = 0; i5 < candidates.size(); i5++) {
                        // Example with reference rank 7 and hand ranks 3, 7, 7, 9: the 3 goes to
                        // lowerCards, both 7s go to sameRankCards, and the 9 goes to neither but
                        // stays in the working copy.
                        if (((Card) candidates.get(i5)).getRank() < ((Card) tableCards.get(1)).getRank()) {
                            lowerCards.add(candidates.get(i5));
                            RobotCardFinder.logWarning(">>>>11 iiii TempArray less>>>>  " + lowerCards);
                        } else if (((Card) candidates.get(i5)).getRank() == ((Card) tableCards.get(1)).getRank()) {
                            sameRankCards.add(candidates.get(i5));
                            RobotCardFinder.logWarning(">>>>11 iiii TempArray equal>>>>  " + sameRankCards);
                        }
                    }
                }
                // Lower-ranked cards are taken out of the working copy, matched by reference
                // because both lists hold the same Card objects copied from handCards.
                if (lowerCards.size() > 0) {
                    RobotCardFinder.logWarning(">>>>11 iiii TempArray perorm>>>>  ");
                    for (int i6 = 0; i6 < candidates.size(); i6++) {
                        for (int i7 = 0; i7 < lowerCards.size(); i7++) {
                            if (lowerCards.get(i7) == candidates.get(i6)) {
                                candidates.remove(i6);
                                RobotCardFinder.logWarning(">>>>11 iiii TempArray remove>>>>  " + candidates);
                            }
                        }
                    }
                }
                // When exactly two hand cards share the reference rank and the table's reference
                // card has a higher suitRank than the second of them, both are removed from the
                // working copy by label, treating that pair as unable to beat the table.
                if (sameRankCards.size() == 2 && ((Card) tableCards.get(1)).suitRank() > ((Card) sameRankCards.get(1)).suitRank()) {
                    for (int i8 = 0; i8 < sameRankCards.size(); i8++) {
                        for (int i9 = 0; i9 < candidates.size(); i9++) {
                            if (((Card) sameRankCards.get(i8)).getLabel().equals(((Card) candidates.get(i9)).getLabel())) {
                                candidates.remove(i9);
                            }
                        }
                        RobotCardFinder.logWarning(">>>>11 iiii TempArray cgg>>>>  " + candidates);
                    }
                }
                RobotCardFinder.logWarning(">>>>11 iiii TempArray last>>>>  " + candidates);
                // The remaining cards are passed to buildTipCombinations and the answer is read
                // back from pairedCards; an empty working copy and an empty pairedCards both end in the
                // same disabled state.
                if (candidates.size() > 0) {
                    buildTipCombinations(candidates, true);
                    if (pairedCards.size() > 0) {
                        enableTipsButton();
                        statusText.setVisibility(View.GONE);
                    } else {
                        RobotCardFinder.logWarning(">>>> No playable Perform 11>>> ");
                        disableTipsButton();
                        while (i < handCardViews.length) {
                            disableHandCard(i);
                            i++;
                        }
                        statusText.setVisibility(View.VISIBLE);
                        statusText.bringToFront();
                    }
                } else {
                    disableTipsButton();
                    while (i < handCardViews.length) {
                        disableHandCard(i);
                        i++;
                    }
                    statusText.setVisibility(View.VISIBLE);
                    statusText.bringToFront();
                }
                // Finds the handCards index of the first card left in the working copy and stores
                // it in firstPlayableIndex; if the working copy is empty, the loop runs to the end without
                // changing firstPlayableIndex.
                int handIndex = 0;
                while (true) {
                    if (handIndex >= handCards.size()) {
                        break;
                    } else if (candidates.size() > 0 && handCards.get(handIndex) == candidates.get(0)) {
                        this.firstPlayableIndex = handIndex;
                        break;
                    } else {
                        handIndex++;
                    }
                }
            } else if (tableCards.size() == 3) {
                // Three cards on the table: the same filtering as for a pair, but against the
                // third table card and only by rank; there is no suit tie-break, so cards of equal
                // rank stay as candidates.
                allCombos.clear();
                fourButton.setVisibility(View.GONE);
                pairButton.setVisibility(View.GONE);
                flushButton.setVisibility(View.GONE);
                fullHouseButton.setVisibility(View.GONE);
                straightButton.setVisibility(View.GONE);
                straightFlushButton.setVisibility(View.GONE);
                for (int i11 = 0; i11 < handCards.size(); i11++) {
                    highlightCard(i11);
                }
                RobotCardFinder.logVerbose(">>>> applyTint Size 3 Perform >>> ");
                ArrayList candidates = new ArrayList();
                ArrayList lowerCards = new ArrayList();
                candidates.addAll(handCards);
                RobotCardFinder.logWarning(">>>>11 iiii TempArray Start 333>>>>  " + candidates);
                if (candidates.size() > 0) {
                    for (int i12 = 0; i12 < candidates.size(); i12++) {
                        if (((Card) candidates.get(i12)).getRank() < ((Card) tableCards.get(2)).getRank()) {
                            lowerCards.add(candidates.get(i12));
                            RobotCardFinder.logWarning(">>>>11 iiii TempArray less 3333>>>>  " + lowerCards);
                        }
                    }
                }
                if (lowerCards.size() > 0) {
                    RobotCardFinder.logWarning(">>>>11 iiii TempArray perorm 3333>>>>  ");
                    for (int i13 = 0; i13 < candidates.size(); i13++) {
                        for (int i14 = 0; i14 < lowerCards.size(); i14++) {
                            if (lowerCards.get(i14) == candidates.get(i13)) {
                                candidates.remove(i13);
                                RobotCardFinder.logWarning(">>>>11 iiii TempArray remove 3333>>>>  " + candidates);
                            }
                        }
                    }
                }
                if (candidates.size() > 0) {
                    // findTripleTips works on the filtered cards and its result is read back from
                    // playableCards.
                    findTripleTips(candidates);
                    if (playableCards.size() > 0) {
                        enableTipsButton();
                        statusText.setVisibility(View.GONE);
                    } else {
                        disableTipsButton();
                        while (i < handCardViews.length) {
                            disableHandCard(i);
                            i++;
                        }
                        RobotCardFinder.logWarning(">>>> No playable Perform >>> ");
                        statusText.setVisibility(View.VISIBLE);
                        statusText.bringToFront();
                    }
                } else {
                    disableTipsButton();
                    while (i < handCardViews.length) {
                        disableHandCard(i);
                        i++;
                    }
                    statusText.setVisibility(View.VISIBLE);
                    statusText.bringToFront();
                }
                // Same firstPlayableIndex lookup as in the pair case, using the filtered three-card
                // candidates.
                int handIndex = 0;
                while (true) {
                    if (handIndex >= handCards.size()) {
                        break;
                    } else if (candidates.size() > 0 && handCards.get(handIndex) == candidates.get(0)) {
                        this.firstPlayableIndex = handIndex;
                        break;
                    } else {
                        handIndex++;
                    }
                }
            } else if (tableCards.size() == 5) {
                // Five cards on the table: the PreferenceManager flags are tested in a fixed
                // order, so only the first true flag picks the finders that run.
                allCombos.clear();
                RobotCardFinder.logVerbose(">>>> applyTint Size 5 Perform >>> ");
                tripleButton.setVisibility(View.GONE);
                pairButton.setVisibility(View.GONE);
                for (int i40 = 0; i40 < handCards.size(); i40++) {
                    highlightCard(i40);
                }
                if (PreferenceManager.isStraight()) {
                    RobotCardFinder.logWarning(">>>> UUU Istraight Perform >>>> ");
                    // Only findBeatingStraights is given the table cards; the other finders scan
                    // the whole hand, so their groups are offered without being compared with the
                    // table.
                    findBeatingStraights(tableCards);
                    findFullHouses(handCards, true);
                    findBombHints(handCards, true);
                    findSameColorGroups(handCards, true);
                    groupFlushes(handCards, true);
                    // Groups are appended in this order: straights, flushes, four-card candidates,
                    // full houses, then same-colour groups.
                    if (straightCombos.size() > 0) {
                        for (int i16 = 0; i16 < straightCombos.size(); i16++) {
                            allCombos.add(new ArrayList(straightCombos.get(i16)));
                        }
                    }
                    if (flushGroups.size() > 0) {
                        for (int i17 = 0; i17 < flushGroups.size(); i17++) {
                            allCombos.add(new ArrayList(flushGroups.get(i17)));
                        }
                    }
                    if (fourCardsCandidates.size() > 0) {
                        for (int i18 = 0; i18 < fourCardsCandidates.size(); i18++) {
                            allCombos.add(new ArrayList(fourCardsCandidates.get(i18)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int i19 = 0; i19 < fullHouseGroups.size(); i19++) {
                            allCombos.add(new ArrayList(fullHouseGroups.get(i19)));
                        }
                    }
                    if (sameColorGroups.size() > 0) {
                        for (int i20 = 0; i20 < sameColorGroups.size(); i20++) {
                            allCombos.add(new ArrayList(sameColorGroups.get(i20)));
                        }
                    }
                } else if (PreferenceManager.isFlush()) {
                    RobotCardFinder.logWarning(">>>> UUU IsFlush Perform >>>> ");
                    // Unlike the straight case, flushGroups here is filtered by refreshFlush
                    // against the table flush instead of being taken whole. It hides the bar, so
                    // it runs before the finders that may show it again.
                    refreshFlush(tableCards);
                    findSameColorGroups(handCards, true);
                    findFullHouses(handCards, true);
                    findBombHints(handCards, true);
                    if (flushGroups.size() > 0) {
                        for (int i21 = 0; i21 < flushGroups.size(); i21++) {
                            allCombos.add(new ArrayList(flushGroups.get(i21)));
                        }
                    }
                    if (fourCardsCandidates.size() > 0) {
                        for (int i22 = 0; i22 < fourCardsCandidates.size(); i22++) {
                            allCombos.add(new ArrayList(fourCardsCandidates.get(i22)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int i23 = 0; i23 < fullHouseGroups.size(); i23++) {
                            allCombos.add(new ArrayList(fullHouseGroups.get(i23)));
                        }
                    }
                    if (sameColorGroups.size() > 0) {
                        for (int i24 = 0; i24 < sameColorGroups.size(); i24++) {
                            allCombos.add(new ArrayList(sameColorGroups.get(i24)));
                        }
                    }
                } else if (PreferenceManager.isFullHouse()) {
                    RobotCardFinder.logWarning(">>>> UUU IsFullHouse Perform >>>> ");
                    // showFullHouseOptions gets both the hand and the table cards; no straight or
                    // flush groups are offered in this case.
                    showFullHouseOptions(handCards, tableCards);
                    findBombHints(handCards, true);
                    findSameColorGroups(handCards, true);
                    if (fullHouseGroups.size() > 0) {
                        for (int i25 = 0; i25 < fullHouseGroups.size(); i25++) {
                            allCombos.add(new ArrayList(fullHouseGroups.get(i25)));
                        }
                    }
                    if (fourCardsCandidates.size() > 0) {
                        for (int i26 = 0; i26 < fourCardsCandidates.size(); i26++) {
                            allCombos.add(new ArrayList(fourCardsCandidates.get(i26)));
                        }
                    }
                    if (sameColorGroups.size() > 0) {
                        for (int i27 = 0; i27 < sameColorGroups.size(); i27++) {
                            allCombos.add(new ArrayList(sameColorGroups.get(i27)));
                        }
                    }

                } else if (PreferenceManager.isFourOfAKind()) {
                    RobotCardFinder.logWarning(">>>> UUU IsForAKind Perform >>>> ");
                    // Only updateFourCardsOptions and the same-colour finder run, so just
                    // four-card candidates and same-colour groups can be offered.
                    updateFourCardsOptions(tableCards);
                    findSameColorGroups(handCards, true);
                    if (fourCardsCandidates.size() > 0) {
                        for (int i28 = 0; i28 < fourCardsCandidates.size(); i28++) {
                            allCombos.add(new ArrayList(fourCardsCandidates.get(i28)));
                        }
                    }
                    if (sameColorGroups.size() > 0) {
                        for (int i29 = 0; i29 < sameColorGroups.size(); i29++) {
                            allCombos.add(new ArrayList(sameColorGroups.get(i29)));
                        }
                    }
                } else if (PreferenceManager.isStraightFlush()) {
                    RobotCardFinder.logWarning(">>>> UUU IstraightFlush Perform >>>> ");
                    // Only collectSameSuitBeaters runs, and its result is read back from
                    // sameColorGroups.
                    collectSameSuitBeaters(tableCards);
                    if (sameColorGroups.size() > 0) {
                        for (int i30 = 0; i30 < sameColorGroups.size(); i30++) {
                            allCombos.add(new ArrayList(sameColorGroups.get(i30)));
                        }
                    }
                }
                // Whether anything can be played is judged from actionLayout visibility, not from
                // allCombos. If no flag was true, allCombos stays empty and the outcome depends
                // only on the layout's current state.
                if (actionLayout.getVisibility() == View.VISIBLE) {
                    enableTipsButton();
                    RobotCardFinder.logWarning(">>> pair button visible perform >>> ");
                    statusText.setVisibility(View.GONE);
                    // Returning here keeps the disable path below for the case where the layout is
                    // not visible.
                    return;
                }
                RobotCardFinder.logWarning(">>> pair button Gone perform >>> ");
                disableTipsButton();
                while (i < handCardViews.length) {
                    disableHandCard(i);
                    i++;
                }
                statusText.setVisibility(View.VISIBLE);
                statusText.bringToFront();
            } else if (tableCards.size() <= 0) {
                // Empty table, so the player leads: every finder runs over the whole hand and all
                // their groups are collected. No button or status text is changed in this case. A
                // table of four cards, or more than five, matches no branch and leaves the tint
                // and buttons untouched.
                allCombos.clear();
                buildSingleGroups(handCards);
                buildTipCombinations(handCards, true);
                findTripleTips(handCards);
                findStraights(handCards, true);
                groupFlushes(handCards, true);
                findSameColorGroups(handCards, true);
                findFullHouses(handCards, true);
                findBombHints(handCards, true);
                // Groups are appended in this order: same-colour, full house, four-card, flush,
                // straight, tripleGroups, pairGroups, then singleGroups.
                if (sameColorGroups.size() > 0) {
                    for (int i31 = 0; i31 < sameColorGroups.size(); i31++) {
                        allCombos.add(new ArrayList(sameColorGroups.get(i31)));
                    }
                }
                if (fullHouseGroups.size() > 0) {
                    for (int i32 = 0; i32 < fullHouseGroups.size(); i32++) {
                        allCombos.add(new ArrayList(fullHouseGroups.get(i32)));
                    }
                }
                if (fourCardsCandidates.size() > 0) {
                    for (int i33 = 0; i33 < fourCardsCandidates.size(); i33++) {
                        allCombos.add(new ArrayList(fourCardsCandidates.get(i33)));
                    }
                }
                if (flushGroups.size() > 0) {
                    for (int i34 = 0; i34 < flushGroups.size(); i34++) {
                        allCombos.add(new ArrayList(flushGroups.get(i34)));
                    }
                }
                if (straightCombos.size() > 0) {
                    for (int i35 = 0; i35 < straightCombos.size(); i35++) {
                        allCombos.add(new ArrayList(straightCombos.get(i35)));
                    }
                }
                if (tripleGroups.size() > 0) {
                    for (int i36 = 0; i36 < tripleGroups.size(); i36++) {
                        allCombos.add(new ArrayList((Collection) tripleGroups.get(i36)));
                    }
                }
                if (pairGroups.size() > 0) {
                    for (int i37 = 0; i37 < pairGroups.size(); i37++) {
                        allCombos.add(new ArrayList((Collection) pairGroups.get(i37)));
                    }
                }
                if (singleGroups.size() > 0) {
                    for (int i38 = 0; i38 < singleGroups.size(); i38++) {
                        allCombos.add(new ArrayList((Collection) singleGroups.get(i38)));
                    }
                }
                // Every card is highlighted, since any card may lead.
                while (i < handCards.size()) {
                    highlightCard(i);
                    i++;
                }
                RobotCardFinder.logVerbose(">>>> applyTint Size 0 Perform >>> ");
            }
        } else {
            RobotCardFinder.logVerbose(">>>> Appluytint Perform >>>> ");
            // The loop bound is the hand size but it indexes handCardViews, so the view array must
            // have at least as many entries as handCards.
            while (i < handCards.size()) {
                handCardViews[i].setColorFilter(disabledColor);
                handCardViews[i].setEnabled(false);
                handCardViews[i].setClickable(false);
                i++;
            }
        }
    }

/*
 * Handles hint highlighting, flush grouping, the right player's card spread and teardown for the
 * card table screen. groupFlushes splits a card list into four suit buckets and turns every bucket
 * of five or more cards into five-card groups in flushGroups, which highlightFlushes then steps
 * through. highlightSingle, highlightFullHouses and highlightTriples step through their own group lists
 * in the same way. Each highlight method keeps a cursor field that wraps to zero after the last
 * group, so repeated calls cycle through the hints, and it marks matches in the index-aligned
 * handCards, cardSelected, handCardViews and cardLeftMargins arrays. showRightSpread draws the
 * pile and passes the turn on, and releaseScreenResources cancels timers, clears the shared static
 * handler and drops drawables.
 */

    /**
     * Rebuilds flushGroups from list. Each card goes into the bucket for its suit code, matched
     * without regard to case; cards with any other suit code are dropped. The buckets are then
     * handled in the order S, F, L, K. A bucket of exactly five becomes one sorted group, and a
     * larger bucket is cut into cyclic windows of five consecutive cards. When showAction is true and at
     * least one group exists, the action layout and flushButton are shown.
     */
    private void groupFlushes(ArrayList list, boolean showAction) {
        kSuitCards.clear();
        fSuitCards.clear();
        lSuitCards.clear();
        sSuitCards.clear();
        flushGroups.clear();
        sWindowStart = fWindowStart = lWindowStart = kWindowStart = 0;
        int i = 0;
        do {
            // This branch runs once, after every card has been bucketed; it does all the grouping
            // and returns, so the bucketing always finishes before any group is formed.
            if (i >= list.size()) {
                RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush K ").append(kSuitCards).toString());
                RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush F ").append(fSuitCards).toString());
                RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush L ").append(lSuitCards).toString());
                RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush S ").append(sSuitCards).toString());
                // A suit with fewer than five cards cannot form a group and is skipped.
                if (sSuitCards.size() >= 5) {
                    if (sSuitCards.size() == 5) {
                        // The bucket itself is sorted in place, and a copy is stored, so clearing
                        // the bucket on the next call does not empty the stored group.
                        Collections.sort(sSuitCards, new CardRankComparator(cardFinder));
                        flushGroups.add(new ArrayList(sSuitCards));
                        RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush S11 ").append(flushGroups).toString());
                    } else {
                        // For a bucket of n > 5 cards, windows start at sWindowStart and take
                        // five cards in order, wrapping past the end. With six cards and a start
                        // of 0 the windows are 0-4, 1-5, then 2,3,4,5,0, then 3,4,5,0,1, then
                        // 4,5,0,1,2, then 5,0,1,2,3; the start then reaches 6 and the loop ends
                        // after six windows.
                        flushWindow.clear();
                        int k = sWindowStart;
                        while (k < sSuitCards.size()) {
                            flushWindow.add((Card) sSuitCards.get(k));
                            RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush S 222 ").append(flushWindow).append(">>> Flush ").append(sWindowStart).append(">>> iiii ").append(k).toString());
                            // wrap around to the first card until five are collected
                            if (flushWindow.size() < 5 && k == -1 + sSuitCards.size()) {
                                // Setting k to -1 lets the k++ at the bottom of the loop bring the
                                // index back to 0.
                                k = -1;
                                RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush S iii ").append(k).toString());
                            }
                            if (flushWindow.size() == 5) {
                                // Each completed window gets a fresh pendingCards list whose first
                                // entry is a sorted copy of the window.
                                pendingCards = new ArrayList();
                                Collections.sort(flushWindow, new CardRankComparator(cardFinder));
                                pendingCards.add(new ArrayList(flushWindow));
                                // buildFlushCombinations gets the window and the whole bucket.
                                // Whatever pendingCards holds afterwards is passed with
                                // flushGroups to removeDuplicateFives, and then each remaining
                                // entry is sorted and appended.
                                buildFlushCombinations(flushWindow, sSuitCards);
                                removeDuplicateFives(pendingCards, flushGroups);
                                for (int i1 = 0; i1 < pendingCards.size(); i1++) {
                                    Collections.sort((List) pendingCards.get(i1), new CardRankComparator(cardFinder));
                                    flushGroups.add(pendingCards.get(i1));
                                }

                                // The next window starts one past this window's start: k is set to
                                // the old start, the k++ below adds one, and the field moves ahead
                                // by one to match.
                                k = sWindowStart;
                                sWindowStart = 1 + sWindowStart;
                                RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush S 333 ").append(pendingCards).append(">>>> Flushhhh ").append(sWindowStart).append(" >>>> FinalFlushReturnArry >> ").append(flushGroups).toString());
                                flushWindow = new ArrayList();
                            }
                            k++;
                        }
                    }
                }
                // Same windowing for the F bucket, with fWindowStart as the start index.
                if (fSuitCards.size() >= 5) {
                    if (fSuitCards.size() == 5) {
                        Collections.sort(fSuitCards, new CardRankComparator(cardFinder));
                        flushGroups.add(new ArrayList(fSuitCards));
                        RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush F11 ").append(flushGroups).toString());
                    } else {
                        flushWindow.clear();
                        int k = fWindowStart;
                        while (k < fSuitCards.size()) {
                            flushWindow.add((Card) fSuitCards.get(k));
                            RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush F 222 ").append(flushWindow).append(">>> Flush ").append(fWindowStart).append(">>> iii ").append(k).toString());
                            if (flushWindow.size() < 5 && k == -1 + fSuitCards.size()) {
                                k = -1;
                                RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush F iii ").append(k).toString());
                            }
                            if (flushWindow.size() == 5) {
                                pendingCards = new ArrayList();
                                Collections.sort(flushWindow, new CardRankComparator(cardFinder));
                                pendingCards.add(new ArrayList(flushWindow));
                                buildFlushCombinations(flushWindow, fSuitCards);
                                removeDuplicateFives(pendingCards, flushGroups);
                                for (int j1 = 0; j1 < pendingCards.size(); j1++) {
                                    Collections.sort((List) pendingCards.get(j1), new CardRankComparator(cardFinder));
                                    flushGroups.add(pendingCards.get(j1));
                                }

                                k = fWindowStart;
                                fWindowStart = 1 + fWindowStart;
                                RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush F 333 ").append(pendingCards).append(">>>> Flushhhh ").append(fWindowStart).append(" >>> FinalFlusf >> ").append(flushGroups).toString());
                                flushWindow = new ArrayList();
                            }
                            k++;
                        }
                    }
                }
                // Same windowing for the L bucket, with lWindowStart as the start index.
                if (lSuitCards.size() >= 5) {
                    if (lSuitCards.size() == 5) {
                        Collections.sort(lSuitCards, new CardRankComparator(cardFinder));
                        flushGroups.add(new ArrayList(lSuitCards));
                        RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush L11 ").append(flushGroups).toString());
                    } else {
                        flushWindow.clear();
                        int k = lWindowStart;
                        while (k < lSuitCards.size()) {
                            flushWindow.add((Card) lSuitCards.get(k));
                            RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush L 222 ").append(flushWindow).append(">>> Flush ").append(lWindowStart).append(">>>> iiii ").append(k).toString());
                            if (flushWindow.size() < 5 && k == -1 + lSuitCards.size()) {
                                k = -1;
                                RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush L iii ").append(k).toString());
                            }
                            if (flushWindow.size() == 5) {
                                pendingCards = new ArrayList();
                                Collections.sort(flushWindow, new CardRankComparator(cardFinder));
                                pendingCards.add(new ArrayList(flushWindow));
                                buildFlushCombinations(flushWindow, lSuitCards);
                                removeDuplicateFives(pendingCards, flushGroups);
                                for (int j2 = 0; j2 < pendingCards.size(); j2++) {
                                    Collections.sort((List) pendingCards.get(j2), new CardRankComparator(cardFinder));
                                    flushGroups.add(pendingCards.get(j2));
                                }

                                k = lWindowStart;
                                lWindowStart = 1 + lWindowStart;
                                RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush L 333 ").append(pendingCards).append(">>>> Flushhhh ").append(lWindowStart).append(" >>> FinalFlushReturnArry >> ").append(flushGroups).toString());
                                flushWindow = new ArrayList();
                            }
                            k++;
                        }
                    }
                }
                // Same windowing for the K bucket, with kWindowStart as the start index.
                if (kSuitCards.size() >= 5) {
                    if (kSuitCards.size() == 5) {
                        Collections.sort(kSuitCards, new CardRankComparator(cardFinder));
                        flushGroups.add(new ArrayList(kSuitCards));
                        RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush K11 ").append(flushGroups).toString());
                    } else {
                        flushWindow.clear();
                        int k = kWindowStart;
                        while (k < kSuitCards.size()) {
                            flushWindow.add((Card) kSuitCards.get(k));
                            RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush K 222 ").append(flushWindow).append(">>> Flush ").append(kWindowStart).append(">>> iii ").append(k).toString());
                            if (flushWindow.size() < 5 && k == -1 + kSuitCards.size()) {
                                k = -1;
                                RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush K iii ").append(k).toString());
                            }
                            if (flushWindow.size() == 5) {
                                pendingCards = new ArrayList();
                                Collections.sort(flushWindow, new CardRankComparator(cardFinder));
                                pendingCards.add(new ArrayList(flushWindow));
                                buildFlushCombinations(flushWindow, kSuitCards);
                                removeDuplicateFives(pendingCards, flushGroups);
                                for (int k1 = 0; k1 < pendingCards.size(); k1++) {
                                    Collections.sort((List) pendingCards.get(k1), new CardRankComparator(cardFinder));
                                    flushGroups.add(pendingCards.get(k1));
                                }

                                k = kWindowStart;
                                kWindowStart = 1 + kWindowStart;
                                RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush K 333 ").append(pendingCards).append(">>>> Flushhhh ").append(kWindowStart).append(">>> FinalFlushReturnArry >>> ").append(flushGroups).toString());
                                flushWindow = new ArrayList();
                            }
                            k++;
                        }
                    }
                }
                RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush FinalFlushReturnArry 111 ").append(flushGroups).toString());
                // A final pass over all four suits' groups at once, with sameColorGroups as the
                // second list.
                removeDuplicateFives(flushGroups, sameColorGroups);
                RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> VVV TempFlush FinalFlushReturnArry Final ").append(flushGroups).toString());
                // The flush button is shown only when showAction is set and some
                // group was found, and nothing in this method hides it otherwise.
                if (showAction && flushGroups.size() > 0) {
                    actionLayout.bringToFront();
                    actionLayout.setVisibility(View.VISIBLE);
                    flushButton.setVisibility(View.VISIBLE);
                }
                return;
            }
            // sort the cards into one bucket per suit
            if (((Card) list.get(i)).getSuit().equalsIgnoreCase("K")) {
                kSuitCards.add((Card) list.get(i));
            } else if (((Card) list.get(i)).getSuit().equalsIgnoreCase("F")) {
                fSuitCards.add((Card) list.get(i));
            } else if (((Card) list.get(i)).getSuit().equalsIgnoreCase("S")) {
                sSuitCards.add((Card) list.get(i));
            } else if (((Card) list.get(i)).getSuit().equalsIgnoreCase("L")) {
                lSuitCards.add((Card) list.get(i));
            }
            i++;
        } while (true);
    }

    /**
     * Posts a PlayingScreenRoundEndTask on the shared static handler after half of animDelayMillis. If
     * releaseScreenResources has already set handler to null, the call throws a
     * NullPointerException, which the catch prints instead of propagating.
     */
    final void scheduleNextPlay() {
        try {
            handler.postDelayed(new PlayingScreenRoundEndTask(this), animDelayMillis / 2L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the hand cards whose code equals the card at cursor singleTipIndex in list, then
     * advances the cursor so that the next call shows the next card. If the cursor is at or past
     * list.size(), the method returns after resetting the views and leaves the cursor where it is;
     * an empty list therefore highlights nothing.
     */
    private void highlightSingle(ArrayList list) {
        int k;
        resetCardViews();
        RobotCardFinder.logVerbose((new StringBuilder()).append(">>>> lastValueForOne >>>>  ").append(singleTipIndex).toString());
        RobotCardFinder.logVerbose((new StringBuilder()).append(">>>>MyCardsArray ").append(list).toString());
        k = singleTipIndex;
        if (k >= list.size()) {
            return;
        }
        // Every hand card with a matching code is raised, so if handCards holds a code twice, both
        // copies are selected.
        for (int l = 0; l < handCards.size(); l++) {
            if (((Card) list.get(k)).getLabel().equals(handCards.get(l).getLabel())) {
                selectedCards.add(handCards.get(l));
                candidateCards.add(handCards.get(l));
                cardSelected[l] = true;
                countSelected();
                // The raised look: the view grows 20 px in each dimension and keeps its own left
                // margin. With Gravity.BOTTOM the extra height extends upward inside
                // the FrameLayout.
                FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight + 20);
                layoutparams.leftMargin = cardLeftMargins[l];
                layoutparams.gravity = Gravity.BOTTOM;
                handCardViews[l].setLayoutParams(layoutparams);
                handCardViews[l].setVisibility(View.VISIBLE);
                // Finds the code's index in cardNames and uses the image at the same index in
                // selectedCardFaceIds; the scan runs through all 52 entries and does not stop at the first
                // match.
                for (int i1 = 0; i1 < 52; i1++) {
                    if (handCards.get(l).getLabel().equals(cardNames[i1])) {
                        handCardViews[l].setImageResource(selectedCardFaceIds[i1]);
                    }
                }

            }

        }
        // cycle to the next hint, wrapping at the end
        if (singleTipIndex == list.size() - 1) {
            singleTipIndex = 0;
            return;
        }
        singleTipIndex++;
    }

    /**
     * Highlights every hand card that matches a card in the fullHouseGroups entry at cursor
     * fullHouseTipIndex, then advances the cursor, wrapping to 0 after the last group. With three groups,
     * successive calls show groups 0, 1, 2, 0 and so on. If the cursor is out of range, only the
     * clear and reset happen.
     */
    private void highlightFullHouses() {
        int i;
        ArrayList group;
        selectedCards.clear();
        resetCardViews();
        i = fullHouseTipIndex;
        if (i >= fullHouseGroups.size()) {
            return;
        }
        group = fullHouseGroups.get(i);
        int j = 0;
        do {
            if (j >= fullHouseGroups.get(i).size()) {
                break;
            }
            int k = 0;
            // Each card of the group is compared with every hand card, so the work is the group
            // size times the hand size.
            while (k < handCards.size()) {
                if (((Card) group.get(j)).getLabel().equals(handCards.get(k).getLabel())) {
                    selectedCards.add(handCards.get(k));
                    candidateCards.add(handCards.get(k));
                    cardSelected[k] = true;
                    countSelected();
                    FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight + 20);
                    layoutparams.leftMargin = cardLeftMargins[k];
                    layoutparams.gravity = Gravity.BOTTOM;
                    handCardViews[k].setLayoutParams(layoutparams);
                    handCardViews[k].setVisibility(View.VISIBLE);
                    for (int l = 0; l < 52; l++) {
                        if (handCards.get(k).getLabel().equals(cardNames[l])) {
                            handCardViews[k].setImageResource(selectedCardFaceIds[l]);
                        }
                    }

                }
                k++;
            }
            j++;
        } while (true);
        if (fullHouseTipIndex == fullHouseGroups.size() - 1) {
            fullHouseTipIndex = 0;
        } else {
            fullHouseTipIndex++;
        }


    }

    /**
     * Tears down the screen's state. Because handler is static, removeCallbacksAndMessages(null)
     * drops every pending post on it, including the PlayingScreenRoundEndTask posts from scheduleNextPlay,
     * and setting it to null makes later posts fail into scheduleNextPlay's catch. Timer.cancel
     * discards any scheduled tasks, and each timer field is nulled so that a second call skips it.
     */
    static void releaseScreenResources(PlayingScreen screen) {
        screen.screenInfo.isDestroy = true;
        if (screen.exitTimer != null) {
            screen.exitTimer.cancel();
            screen.exitTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Animations are cleared only on the four avatar and user views that have one running.
        if (screen.bottomUserImage.getAnimation() != null) {
            screen.bottomUserImage.clearAnimation();
        }
        if (screen.leftUserImage.getAnimation() != null) {
            screen.leftUserImage.clearAnimation();
        }
        if (screen.topUserImage.getAnimation() != null) {
            screen.topUserImage.clearAnimation();
        }
        if (screen.rightUserImage.getAnimation() != null) {
            screen.rightUserImage.clearAnimation();
        }
        // The dismissal is wrapped so that a failure there does not stop the rest of the teardown.
        try {
            if (screen.exitDialog != null && screen.exitDialog.isShowing()) {
                PreferenceManager.dismissDialog(screen.exitDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RobotCardFinder.logVerbose("WWWWWWWWWWWWWWW onDestroy IFFFFFFFFFFFFF ");
        // All four seat info strings on screenInfo are blanked.
        screen.screenInfo.seatInfo1 = "";
        screen.screenInfo.seatInfo2 = "";
        screen.screenInfo.seatInfo3 = "";
        screen.screenInfo.seatInfo4 = "";
        handler = null;
        screen.isVibrating = false;
        if (screen.countdownTimer != null) {
            screen.countdownTimer.cancel();
            screen.countdownTimer = null;
        }
        // drop drawable references so the bitmaps can be freed
        try {
            screen.skipButton.setBackgroundResource(0);
            screen.chipButton.setBackgroundResource(0);
            screen.resetButton.setBackgroundResource(0);
            screen.playButton.setBackgroundResource(0);
            screen.passButton.setBackgroundResource(0);
            screen.tipsButton.setBackgroundResource(0);
            screen.topCardTop.setBackgroundResource(0);
            screen.leftCardLeft.setBackgroundResource(0);
            screen.rightCardRight.setBackgroundResource(0);
            screen.bottomCard.setBackgroundResource(0);
            screen.topGlowView.setBackgroundResource(0);
            screen.leftGlowView.setBackgroundResource(0);
            screen.rightGlowView.setBackgroundResource(0);
            screen.bottomGlowView.setBackgroundResource(0);
            screen.topUserFrame.setBackgroundResource(0);
            screen.rightUserFrame.setBackgroundResource(0);
            screen.leftUserFrame.setBackgroundResource(0);
            screen.bottomUserFrame.setBackgroundResource(0);
            screen.topDealerBadge.setImageResource(0);
            screen.leftDealerBadge.setImageResource(0);
            screen.bottomDealerBadge.setImageResource(0);
            screen.rightDealerBadge.setImageResource(0);
            screen.fourButton.setBackgroundResource(0);
            screen.fullHouseButton.setBackgroundResource(0);
            screen.straightFlushButton.setBackgroundResource(0);
            screen.straightButton.setBackgroundResource(0);
            screen.flushButton.setBackgroundResource(0);
            screen.pairButton.setBackgroundResource(0);
            screen.tripleButton.setBackgroundResource(0);
            screen.bottomPassText.setBackgroundResource(0);
            screen.topPassText.setBackgroundResource(0);
            screen.leftPassText.setBackgroundResource(0);
            screen.rightPassText.setBackgroundResource(0);
            screen.topCard.setBackgroundResource(0);
            screen.rightCard.setBackgroundResource(0);
            screen.leftCard.setBackgroundResource(0);
            screen.bottomCard.setBackgroundResource(0);
            screen.centerFaceCard1.setBackgroundResource(0);
            screen.centerFaceCard2.setBackgroundResource(0);
            screen.leftAnimCard.setImageResource(0);
            screen.topAnimCard.setImageResource(0);
            screen.rightAnimCard.setImageResource(0);
            screen.bottomAnimCard.setImageResource(0);
            screen.topCardTurn.setBackgroundResource(0);
            screen.leftCardTurn.setBackgroundResource(0);
            screen.rightCardTurn.setBackgroundResource(0);
            screen.bottomCardTurn.setBackgroundResource(0);
            screen.topCardHide.setBackgroundResource(0);
            screen.leftCardHide.setBackgroundResource(0);
            screen.rightCardHide.setBackgroundResource(0);
            screen.bottomCardHide.setBackgroundResource(0);
            screen.bootValueFrame.setBackgroundResource(0);
            screen.privateLabel.setBackgroundResource(0);
            RobotCardFinder.logVerbose("WWWWWW : ended");
            // The listeners are released only if every view above was non-null; a
            // NullPointerException from any of them jumps to the catch, which prints it and leaves
            // the remaining backgrounds and the listeners in place.
            screen.cardClickListener = null;
            screen.cardTouchListener = null;
            return;
        } catch (Exception e) {
            try {
                e.printStackTrace();
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
    }

    /**
     * Highlights the cards that match the group at cursor tripleTipIndex in tripleGroups, then advances the
     * cursor with wraparound. Matches are searched for in list, but the index k found there is
     * also used for handCards, cardSelected, cardLeftMargins and handCardViews, so list must be in
     * the same order as handCards and no longer than it. Unlike highlightFullHouses, selectedCards is
     * not cleared here.
     */
    private void highlightTriples(ArrayList list) {
        int i;
        resetCardViews();
        i = tripleTipIndex;
        if (i >= tripleGroups.size()) {
            return;
        }
        int j = 0;
        do {
            if (j >= ((ArrayList) tripleGroups.get(i)).size()) {
                break;
            }
            int k = 0;
            while (k < list.size()) {
                if (((Card) ((ArrayList) tripleGroups.get(i)).get(j)).getLabel().equals(((Card) list.get(k)).getLabel())) {
                    selectedCards.add(list.get(k));
                    // selectedCards gets the card from list and candidateCards gets the card from
                    // handCards at the same index; these are the same card only when list is
                    // aligned with handCards.
                    candidateCards.add(handCards.get(k));
                    cardSelected[k] = true;
                    countSelected();
                    FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight + 20);
                    layoutparams.leftMargin = cardLeftMargins[k];
                    layoutparams.gravity = Gravity.BOTTOM;
                    handCardViews[k].setLayoutParams(layoutparams);
                    handCardViews[k].setVisibility(View.VISIBLE);
                    for (int l = 0; l < 52; l++) {
                        if (((Card) list.get(k)).getLabel().equals(cardNames[l])) {
                            handCardViews[k].setImageResource(selectedCardFaceIds[l]);
                        }
                    }

                }
                k++;
            }
            j++;
        } while (true);
        RobotCardFinder.logVerbose((new StringBuilder()).append(">>> PairCrads Tips >>>> ").append(selectedCards).toString());
        if (tripleTipIndex == tripleGroups.size() - 1) {
            tripleTipIndex = 0;
        } else {
            tripleTipIndex++;
        }


    }

    /**
     * Highlights the hand cards of one flushGroups entry per call, with flushTipIndex as the
     * cursor and wraparound after the last group. groupFlushes does not reset flushTipIndex when
     * it rebuilds flushGroups, so a cursor at or past the new size starts again at the first group.
     */
    private void highlightFlushes() {
        resetCardViews();
        selectedCards.clear();
        RobotCardFinder.logVerbose((new StringBuilder()).append(">>> Stratight Counter Start >>>> ").append(flushTipIndex).toString());
        int i;
        if (flushTipIndex >= flushGroups.size()) {
            flushTipIndex = 0;
        }
        i = flushTipIndex;
        if (i >= flushGroups.size()) {
            return;
        }
        int j = 0;
        do {
            if (j >= flushGroups.get(i).size()) {
                break;
            }
            int k = 0;
            while (k < handCards.size()) {
                if (flushGroups.get(i).get(j).getLabel().equals(handCards.get(k).getLabel())) {
                    selectedCards.add(handCards.get(k));
                    candidateCards.add(handCards.get(k));
                    cardSelected[k] = true;
                    countSelected();
                    FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight + 20);
                    layoutparams.leftMargin = cardLeftMargins[k];
                    layoutparams.gravity = Gravity.BOTTOM;
                    handCardViews[k].setLayoutParams(layoutparams);
                    handCardViews[k].setVisibility(View.VISIBLE);
                    for (int l = 0; l < 52; l++) {
                        if (handCards.get(k).getLabel().equals(cardNames[l])) {
                            handCardViews[k].setImageResource(selectedCardFaceIds[l]);
                        }
                    }

                }
                k++;
            }
            j++;
        } while (true);
        if (flushTipIndex == flushGroups.size() - 1) {
            flushTipIndex = 0;
        } else {
            flushTipIndex++;
        }

    }

    /**
     * Lays out every card in rightPlayedCards as an overlapping row of small images in rightThrowLayout, then
     * shows the size of rightHand in rightCardCountText. When rightHand is empty it calls
     * scheduleNextPlay and returns without calling passTurnTo; otherwise it passes 3 to passTurnTo
     * and invalidates playingFrame.
     */
    static void showRightSpread(PlayingScreen screen) {
        screen.rightThrowLayout.removeAllViews();
        screen.rightNewThrowLayout.removeAllViews();
        RobotCardFinder.logVerbose("<<<<<< RightSpread 3333: " + screen.rightPlayedCards.size());
        for (int i = 0; i < screen.rightPlayedCards.size(); i++) {
            // A new view is created for each pile card on every call, replacing the one from the
            // previous call at that index.
            screen.rightCardViews[i] = new ImageView(screen.getApplicationContext());
            // card size scaled from a 1280 px wide reference layout
            int width = GameSettings.screenScaleWidth(70);
            // Height keeps a 70:90 ratio to width, with integer division truncating. On a 1920 px
            // wide screen the card is 134400/1280 = 105 px wide and 9450/70 = 135 px tall.
            int height = width * 90 / 70;
            LinearLayout.LayoutParams params;
            ImageView view;
            if (i == 0) {
                params = new LinearLayout.LayoutParams(width, height);
                view = screen.rightCardViews[i];
            } else {
                params = new LinearLayout.LayoutParams(width, height);
                // Each card after the first overlaps the one before it. At 1920 px the margin is
                // -60, so each later card shows 45 of its 105 px.
                params.leftMargin = -(GameSettings.screenScaleWidth(40));
                view = screen.rightCardViews[i];
            }
            view.setLayoutParams(params);
            // The view is attached only when its code is found in cardNames, so a card with an
            // unknown code gets a view that is never added to the layout.
            for (int j = 0; j < 52; j++) {
                if (((Card) screen.rightPlayedCards.get(i)).getLabel().equals(screen.cardNames[j])) {
                    screen.rightCardViews[i].setBackgroundResource(screen.cardFaceIds[j]);
                    screen.rightThrowLayout.addView(screen.rightCardViews[i]);
                    RobotCardFinder.logVerbose("<<<<<< rightSpread 5555: " + screen.rightThrowLayout);
                }
            }
        }
        screen.rightCardCountText.setText("" + screen.rightHand.size());
        // rightCardsLeft is set to the same right-hand count that the label shows.
        screen.rightCardsLeft = screen.rightHand.size();
        // GONE, so rightCardRight takes up no space while the spread is shown.
        screen.rightCardRight.setVisibility(View.GONE);
        screen.rightThrowLayout.setVisibility(View.VISIBLE);
        screen.rightCard.setVisibility(View.VISIBLE);
        if (screen.rightHand.size() <= 0) {
            screen.scheduleNextPlay();
            return;
        }
        screen.passTurnTo(3);
        screen.playingFrame.invalidate();
    }

/*
 * Drives the hint side of a card-playing screen: it lifts and re-images the player's hand cards to
 * suggest plays, groups cards of equal value into triples, and tracks which hand positions are
 * selected. Each hint method first calls resetCardViews, which returns every hand card to its base
 * size and face image and clears the selection. It then marks each matching card by enlarging its
 * view by 20 pixels and setting cardSelected at that position. Two cursors, pairTipIndex and
 * fourTipIndex, step through stored candidate groups, so repeated calls show the next group and wrap
 * back to the first. Hand views, margins and selection flags are parallel arrays indexed by hand
 * position and must stay in step with handCards.
 */

    /**
     * Highlights the given cards that match the group at pairTipIndex in pairGroups, so each
     * call shows the next stored group. Positions in cards are used directly as indexes into
     * cardSelected, cardLeftMargins and handCardViews, so cards must be in the same order as the
     * displayed hand.
     */
    private void showPairTips(ArrayList cards) {
        // Restores every card to normal size and clears candidateCards and the flags first, so
        // only the current group ends up raised.
        resetCardViews();
        // An empty pairGroups skips all highlighting and leaves the cursor unchanged, so the
        // call only resets the hand.
        if (pairTipIndex < pairGroups.size()) {
            for (int j = 0; j < ((ArrayList) pairGroups.get(pairTipIndex)).size(); j++) {
                for (int k = 0; k < cards.size(); k++) {
                    // Matching is by label text, not by object identity, so a candidate group may
                    // hold separate Card objects that describe the same cards.
                    if (((Card) ((ArrayList) pairGroups.get(pairTipIndex)).get(j)).getLabel()
                            .equals(((Card) cards.get(k)).getLabel())) {
                        selectedCards.add(cards.get(k));
                        candidateCards.add(cards.get(k));
                        cardSelected[k] = true;
                        // The returned count is not used here; the call only logs the selection
                        // state.
                        countSelected();
                        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                (int) this.cardWidth + 20, (int) this.cardHeight + 20);
                        layoutParams.leftMargin = cardLeftMargins[k];
                        // With Gravity.BOTTOM cards grow upward from a shared
                        // baseline.
                        layoutParams.gravity = Gravity.BOTTOM;
                        handCardViews[k].setLayoutParams(layoutParams);
                        handCardViews[k].setVisibility(View.VISIBLE);
                        // Scans all 52 names to find this card's image in selectedCardFaceIds; cardNames and selectedCardFaceIds
                        // must each hold at least 52 entries.
                        for (int face = 0; face < 52; face++) {
                            if (((Card) cards.get(k)).getLabel().equals(cardNames[face])) {
                                this.handCardViews[k].setImageResource(this.selectedCardFaceIds[face]);
                            }
                        }
                    }
                }
            }
            RobotCardFinder.logWarning(
                    ">>> PairCrads Tips >>>> " + selectedCards + "");
            RobotCardFinder.logWarning(
                    ">>> mycard PairCrads Tips >>>> " + candidateCards + "");
            // With three groups, pairTipIndex runs 0, 1, 2, then back to 0 on the next call.
            if (pairTipIndex == pairGroups.size() - 1) {
                pairTipIndex = 0;
            } else {
                pairTipIndex++;
            }
        }
    }

    /**
     * Works like showPairTips, but it walks fourCardsCandidates against handCards using the
     * fourTipIndex cursor, and it empties selectedCards before it adds the new group.
     */
    private void showFourOfAKindTips() {
        resetCardViews();
        selectedCards.clear();
        RobotCardFinder.logWarning(">>> Stratight Counter Start >>>> " + fourTipIndex);
        // When fourCardsCandidates is empty, only the reset and the clear of selectedCards
        // happen.
        if (fourTipIndex < fourCardsCandidates.size()) {
            for (int j = 0; j < fourCardsCandidates.get(fourTipIndex).size(); j++) {
                for (int k = 0; k < handCards.size(); k++) {
                    if (fourCardsCandidates.get(fourTipIndex).get(j).getLabel()
                            .equals(handCards.get(k).getLabel())) {
                        selectedCards.add(handCards.get(k));
                        candidateCards.add(handCards.get(k));
                        cardSelected[k] = true;
                        countSelected();
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                (int) this.cardWidth + 20, (int) this.cardHeight + 20);
                        layoutParams.leftMargin = cardLeftMargins[k];
                        layoutParams.gravity = Gravity.BOTTOM;
                        handCardViews[k].setLayoutParams(layoutParams);
                        handCardViews[k].setVisibility(View.VISIBLE);
                        for (int face = 0; face < 52; face++) {
                            if (handCards.get(k).getLabel().equals(cardNames[face])) {
                                handCardViews[k].setImageResource(selectedCardFaceIds[face]);
                            }
                        }
                    }
                }
            }
            // Wraps after the last candidate. With two candidates, fourTipIndex goes 0, 1, 0, and so
            // on.
            if (fourTipIndex == fourCardsCandidates.size() - 1) {
                fourTipIndex = 0;
            } else {
                fourTipIndex++;
            }
        }
    }

    /**
     * Splits cards into one-card groups in singleGroups, for example [A, B, C] becomes [[A], [B],
     * [C]]. It wipes the previous contents of singleGroups and uses currentGroup only as scratch.
     */
    private void buildSingleGroups(ArrayList cards) {
        currentGroup.clear();
        singleGroups.clear();
        for (int i6 = 0; i6 < cards.size(); i6++) {
            currentGroup.add(cards.get(i6));
            // Copies currentGroup before storing it. Storing the shared list itself would let the
            // next clear() empty every stored group.
            singleGroups.add(new ArrayList(currentGroup));
            currentGroup.clear();
        }
    }

    /**
     * Gathers every card value held at least three times in cards. It puts all such cards in
     * playableCards and their groups in tripleGroups, and it shows the action bar with the hint button
     * when any are found. Values are checked in the order 3 through 14 and then 2, so 2s are
     * appended last. A card with any other value is never picked.
     */
    private ArrayList findTripleTips(ArrayList cards) {
        // All three shared lists are emptied on entry, so the results never build on an earlier
        // call.
        playableCards.clear();
        currentGroup.clear();
        tripleGroups.clear();
        ArrayList queens = new ArrayList();
        ArrayList king = new ArrayList();
        ArrayList ace = new ArrayList();
        ArrayList nine = new ArrayList();
        ArrayList ten = new ArrayList();
        ArrayList jacks = new ArrayList();
        ArrayList eight = new ArrayList();
        ArrayList seven = new ArrayList();
        ArrayList six = new ArrayList();
        ArrayList five = new ArrayList();
        ArrayList four = new ArrayList();
        ArrayList three = new ArrayList();
        ArrayList two = new ArrayList();
        for (int k = 0; k < cards.size(); k++) {
            if (((Card) cards.get(k)).getValue() == 3) {
                three.add(cards.get(k));
            }
        }
        if (three.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(three);
            // Exactly three of a value are stored as one group. With four, collectSameRankCards
            // runs once per card, and each time the contents of cardQueue are appended to tripleGroups.
            if (three.size() == 3) {
                tripleGroups.add(three);
            } else {
                for (int i = 0; i < three.size(); i++) {
                    collectSameRankCards(three, (Card) three.get(i));
                    tripleGroups.addAll(cardQueue);
                }
            }
            // Runs only when this value has a triple, so the action bar stays hidden if no value
            // reaches three.
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Three >>> " + three + "");
        for (int k = 0; k < cards.size(); k++) {
            if (((Card) cards.get(k)).getValue() == 4) {
                four.add(cards.get(k));
            }
        }
        if (four.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(four);
            if (four.size() == 3) {
                tripleGroups.add(four);
            } else {
                for (int i = 0; i < four.size(); i++) {
                    collectSameRankCards(four, (Card) four.get(i));
                    tripleGroups.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Four >>> " + four + "");
        for (int k = 0; k < cards.size(); k++) {
            if (((Card) cards.get(k)).getValue() == 5) {
                five.add(cards.get(k));
            }
        }
        if (five.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(five);
            if (five.size() == 3) {
                tripleGroups.add(five);
            } else {
                for (int i = 0; i < five.size(); i++) {
                    collectSameRankCards(five, (Card) five.get(i));
                    tripleGroups.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Five >>> " + five + "");
        for (int k = 0; k < cards.size(); k++) {
            if (((Card) cards.get(k)).getValue() == 6) {
                six.add(cards.get(k));
            }
        }
        if (six.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(six);
            if (six.size() == 3) {
                tripleGroups.add(six);
            } else {
                for (int i = 0; i < six.size(); i++) {
                    collectSameRankCards(six, (Card) six.get(i));
                    tripleGroups.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Six >>> " + six + "");

        for (int k = 0; k < cards.size(); k++) {
            if (((Card) cards.get(k)).getValue() == 7) {
                seven.add(cards.get(k));
            }
        }
        if (seven.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(seven);
            if (seven.size() == 3) {
                tripleGroups.add(seven);
            } else {
                for (int i = 0; i < seven.size(); i++) {
                    collectSameRankCards(seven, (Card) seven.get(i));
                    tripleGroups.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Seven >>> " + seven + "");

        for (int k = 0; k < cards.size(); k++) {
            if (((Card) cards.get(k)).getValue() == 8) {
                eight.add(cards.get(k));
            }
        }
        if (eight.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(eight);
            if (eight.size() == 3) {
                tripleGroups.add(eight);
            } else {
                for (int i = 0; i < eight.size(); i++) {
                    collectSameRankCards(eight, (Card) eight.get(i));
                    tripleGroups.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Eight >>> " + eight + "");
        for (int k = 0; k < cards.size(); k++) {
            if (((Card) cards.get(k)).getValue() == 9) {
                nine.add(cards.get(k));
            }
        }
        if (nine.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(nine);
            if (nine.size() == 3) {
                tripleGroups.add(nine);
            } else {
                for (int i = 0; i < nine.size(); i++) {
                    collectSameRankCards(nine, (Card) nine.get(i));
                    tripleGroups.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Nine >>> " + nine + "");
        for (int k = 0; k < cards.size(); k++) {
            if (((Card) cards.get(k)).getValue() == 10) {
                ten.add(cards.get(k));
            }
        }
        if (ten.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(ten);
            if (ten.size() == 3) {
                tripleGroups.add(ten);
            } else {
                for (int i = 0; i < ten.size(); i++) {
                    collectSameRankCards(ten, (Card) ten.get(i));
                    tripleGroups.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Ten >>> " + ten + "");
        for (int k = 0; k < cards.size(); k++) {
            if (((Card) cards.get(k)).getValue() == 11) {
                jacks.add(cards.get(k));
            }
        }
        if (jacks.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(jacks);
            if (jacks.size() == 3) {
                tripleGroups.add(jacks);
            } else {
                for (int i = 0; i < jacks.size(); i++) {
                    collectSameRankCards(jacks, (Card) jacks.get(i));
                    tripleGroups.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Jack >>> " + jacks + "");

        for (int k = 0; k < cards.size(); k++) {
            if (((Card) cards.get(k)).getValue() == 12) {
                queens.add(cards.get(k));
            }
        }
        // For example, cards holding three 5s and four Queens gives playableCards 7 cards, and tripleGroups
        // gets the 5s list plus four rounds of cardQueue from the Queens.
        RobotCardFinder.logWarning(
                ">>> Queeen Size >>> " + queens.size() + "Queen " + queens.toString());
        if (queens.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(queens);
            if (queens.size() == 3) {
                tripleGroups.add(queens);
            } else {
                for (int i = 0; i < queens.size(); i++) {
                    collectSameRankCards(queens, (Card) queens.get(i));
                    tripleGroups.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Queeen >>> " + queens + "");

        for (int k = 0; k < cards.size(); k++) {
            if (((Card) cards.get(k)).getValue() == 13) {
                king.add(cards.get(k));
            }
        }
        if (king.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(king);
            if (king.size() == 3) {
                tripleGroups.add(king);
            } else {
                for (int i = 0; i < king.size(); i++) {
                    collectSameRankCards(king, (Card) king.get(i));
                    tripleGroups.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> King >>> " + king + "");

        for (int k = 0; k < cards.size(); k++) {
            if (((Card) cards.get(k)).getValue() == 14) {
                ace.add(cards.get(k));
            }
        }
        if (ace.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(ace);
            if (ace.size() == 3) {
                tripleGroups.add(ace);
            } else {
                for (int i = 0; i < ace.size(); i++) {
                    collectSameRankCards(ace, (Card) ace.get(i));
                    tripleGroups.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Ace >>> " + ace + "");

        for (int k = 0; k < cards.size(); k++) {
            if (((Card) cards.get(k)).getValue() == 2) {
                two.add(cards.get(k));
            }
        }
        if (two.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(two);
            if (two.size() == 3) {
                tripleGroups.add(two);
            } else {
                for (int i = 0; i < two.size(); i++) {
                    collectSameRankCards(two, (Card) two.get(i));
                    tripleGroups.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Two 333 >>> " + two + "");
        RobotCardFinder.logWarning(">>> ReturnData Ttriple>>> " + playableCards + "");
        RobotCardFinder.logWarning(">>> TripleCardsForTips >>> " + tripleGroups + "");

        // Returns the playableCards field itself, not a copy, so the next call clears what the
        // caller holds.
        return playableCards;
    }

    /**
     * Returns each of the first handCards.size() views to its base size and cardFaceIds image, and
     * clears all flags and candidateCards. It does not touch selectedCards. handCardViews and
     * cardLeftMargins must hold at least as many entries as handCards.
     */
    private void resetCardViews() {
        candidateCards.clear();
        int i = 0;
        // Clears the whole flag array, including positions past the current hand size.
        for (int j = 0; j < cardSelected.length; j++) {
            cardSelected[j] = false;
        }
        final int size = this.handCards.size();
        while (i < size) {
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) this.cardWidth, (int) this.cardHeight);
            layoutParams.leftMargin = cardLeftMargins[i];
            layoutParams.gravity = Gravity.BOTTOM;
            handCardViews[i].setLayoutParams(layoutParams);
            handCardViews[i].setVisibility(View.VISIBLE);
            for (int k = 0; k < 52; k++) {
                if (handCards.get(i).getLabel().equals(cardNames[k])) {
                    // Uses cardFaceIds, while the raised hint cards use selectedCardFaceIds, so resetting also
                    // switches each card back to its plain face image.
                    handCardViews[i].setImageResource(cardFaceIds[k]);
                }
            }
            i++;
        }
    }

    // Hides the action bar and all turn indicators, stopping their animations, and tints the hand cards.
    static void hideTurnIndicators(PlayingScreen screen) {
        // Static and given the screen explicitly, so it can be called without an instance method
        // of that screen.
        screen.actionLayout.setVisibility(View.GONE);
        RobotCardFinder.logVerbose("_MY_TURN : 8365 " + screen.isMyTurn2);
        // Animations are cleared only where one is set, and views are hidden after that.
        if (screen.turnIndicator6.getAnimation() != null) {
            screen.turnIndicator6.clearAnimation();
        }
        if (screen.turnIndicator5.getAnimation() != null) {
            screen.turnIndicator5.clearAnimation();
        }
        if (screen.turnIndicator7.getAnimation() != null) {
            screen.turnIndicator7.clearAnimation();
        }
        if (screen.turnIndicator4.getAnimation() != null) {
            screen.turnIndicator4.clearAnimation();
        }
        if (screen.turnIndicator3.getAnimation() != null) {
            screen.turnIndicator3.clearAnimation();
        }
        if (screen.turnIndicator1.getAnimation() != null) {
            screen.turnIndicator1.clearAnimation();
        }
        if (screen.turnIndicator2.getAnimation() != null) {
            screen.turnIndicator2.clearAnimation();
        }
        screen.turnIndicator6.setVisibility(View.GONE);
        screen.turnIndicator5.setVisibility(View.GONE);
        screen.turnIndicator7.setVisibility(View.GONE);
        screen.turnIndicator4.setVisibility(View.GONE);
        screen.turnIndicator4.setVisibility(View.GONE);
        screen.turnIndicator3.setVisibility(View.GONE);
        screen.turnIndicator1.setVisibility(View.GONE);
        screen.turnIndicator2.setVisibility(View.GONE);
        // The grey covers every view in handCardViews, not only the positions filled by the
        // current hand.
        for (int i = 0; i < screen.handCardViews.length; i++) {
            screen.handCardViews[i].setColorFilter(screen.disabledColor);
        }
    }

    /**
     * Counts true entries in cardSelected and logs each flag. For flags [true, false, true] it
     * returns 2.
     */
    final int countSelected() {
        int count = 0;
        for (int i = 0; i < cardSelected.length; i++) {
            RobotCardFinder.logWarning(" <<< Upcard Count >>> " + cardSelected[i]);
            if (cardSelected[i]) {
                count++;
            }
        }
        RobotCardFinder.logWarning(">>>> mycard Count >>>> " + count);
        return count;
    }

/*
 * Scores the cards each seat still holds when a hand ends, records the local player's win or loss
 * in stored preferences, and passes a JSON result list to the result view or parks it while an ad
 * shows. It also searches the local hand for plays that can beat or match earlier plays.
 * finishGame reads the four hands, the per-seat scores, the per-seat sequence lists and
 * doubledFlag, so these must be filled in before it runs. collectSameSuitBeaters and
 * countMatchingCards show or hide action controls from what they find. findExtraStraights grows the
 * shared combinationList in place, so callers must seed that list before calling it.
 */

	// Scores the cards every player still holds, records the outcome and shows the result
	static void finishGame(PlayingScreen screen) {
		// Runs before any scoring, so the table stops animating and shows no turn marker even if
		// building the result fails.
		screen.gameOver = true;
		screen.animationRunning = false;
		screen.glowAnimation.stop();
		screen.bottomGlowView.setVisibility(View.INVISIBLE);
		screen.leftGlowView.setVisibility(View.INVISIBLE);
		screen.rightGlowView.setVisibility(View.INVISIBLE);
		screen.topGlowView.setVisibility(View.INVISIBLE);
		// Gets one object per seat, starting with the seat that went out and continuing round the
		// table; showWinnerScreen or cardsJson receives this order.
		JSONArray results = new JSONArray();
		try {
			// Seat number "si" runs 0 bottom, 1 left, 2 top, 3 right; the placeholder "chips"
			// value of 1 is replaced once the points are known.
			JSONObject bottomPlayer = new JSONObject();
			JSONArray bottomCards = new JSONArray();
			JSONArray bottomSequence = new JSONArray();
			bottomPlayer.put("pp", 0);
			bottomPlayer.put("un", screen.bottomUserName.getText().toString());
			bottomPlayer.put("chips", 1);
			bottomPlayer.put("si", 0);
			long bottomChips;
			int bottomPoints;
			if (screen.handCards.size() > 0) {
				for (int i = 0; i < screen.handCards.size(); i++) {
					bottomCards.put(screen.handCards.get(i));
				}
				// Worked example: bottomCardsLeft 3 gives 30; holding 8 cards doubles it to 60; one
				// card of value 2 gives 120; a card labelled F-3 gives 360; doubledFlag gives 720;
				// three entries in bottomCardGroups apply two shifts of 2 bits, giving 11520.
				int basePoints = screen.bottomCardsLeft * 10;
				bottomPoints = screen.handCards.size() >= 7 ? basePoints << 1 : basePoints;
				for (int i = 0; i < screen.handCards.size(); i++) {
					if (screen.handCards.get(i).getValue() == 2) {
						bottomPoints <<= 1;
						RobotCardFinder.logWarning(">>> bbbbbbb 111 >>>> " + bottomPoints);
					}
				}
				RobotCardFinder.logWarning(">>> bbbbbbb >>>> " + bottomPoints);
				for (int i = 0; i < screen.handCards.size(); i++) {
					if (screen.handCards.get(i).getLabel().equals("F-3")) {
						bottomPoints *= 3;
					}
				}
				if (screen.doubledFlag) {
					bottomPoints <<= 1;
				}
				RobotCardFinder.logWarning(">>>> arrryForBottom size >>> "
						+ screen.bottomCardGroups.size());
				if (screen.bottomCardGroups.size() > 0) {
					// The loop runs size minus one times, so a single sequence entry leaves the
					// points unchanged.
					for (int i = 0; i < screen.bottomCardGroups.size() - 1; i++) {
						bottomPoints <<= 2;
					}
					for (int i = 0; i < screen.bottomCardGroups.size(); i++) {
						bottomSequence.put(screen.bottomCardGroups.get(i));
					}
				}
				RobotCardFinder.logWarning(">>>> arraycB1  >>> " + bottomSequence);
				bottomChips = screen.screenInfo.bootValue * bottomPoints;
			} else {
				bottomChips = 0L;
				bottomPoints = 0;
			}
			bottomPlayer.put("point", bottomPoints);
			bottomPlayer.put("chips", bottomChips);
			bottomPlayer.put("cards", bottomCards);
			bottomPlayer.put("cardsequence", bottomSequence);

			// The left seat is scored exactly like the bottom one, using leftCardsLeft, leftHand and
			// leftCardGroups.
			JSONObject leftPlayer = new JSONObject();
			JSONArray leftCards = new JSONArray();
			JSONArray leftSequence = new JSONArray();
			leftPlayer.put("pp", screen.avatarIndex1);
			leftPlayer.put("un", GameSettings.playerNames[screen.avatarIndex1]);
			leftPlayer.put("chips", 1);
			leftPlayer.put("si", 1);
			int leftPoints;
			long leftChips;
			if (screen.leftHand.size() > 0) {
				for (int i = 0; i < screen.leftHand.size(); i++) {
					leftCards.put(screen.leftHand.get(i));
				}
				int basePoints = screen.leftCardsLeft * 10;
				leftPoints = screen.leftHand.size() >= 7 ? basePoints << 1 : basePoints;
				for (int i = 0; i < screen.leftHand.size(); i++) {
					if (screen.leftHand.get(i).getValue() == 2) {
						leftPoints <<= 1;
						RobotCardFinder.logWarning(">>> llllll 111 >>>> " + leftPoints);
					}
				}
				RobotCardFinder.logWarning(">>> lllllll >>>> " + leftPoints);
				for (int i = 0; i < screen.leftHand.size(); i++) {
					if (screen.leftHand.get(i).getLabel().equals("F-3")) {
						leftPoints *= 3;
					}
				}
				if (screen.doubledFlag) {
					leftPoints <<= 1;
				}
				if (screen.leftCardGroups.size() > 0) {
					for (int i = 0; i < screen.leftCardGroups.size() - 1; i++) {
						leftPoints <<= 2;
					}
					for (int i = 0; i < screen.leftCardGroups.size(); i++) {
						leftSequence.put(screen.leftCardGroups.get(i));
					}
				}
				RobotCardFinder.logWarning(">>>> arraycL1  >>> " + leftSequence);
				leftChips = leftPoints * screen.screenInfo.bootValue;
			} else {
				leftPoints = 0;
				leftChips = 0L;
			}
			leftPlayer.put("point", leftPoints);
			leftPlayer.put("chips", leftChips);
			leftPlayer.put("cards", leftCards);
			leftPlayer.put("cardsequence", leftSequence);

			// The top seat uses topCardsLeft, topHand and topCardGroups with the same
			// multipliers.
			JSONObject topPlayer = new JSONObject();
			JSONArray topCards = new JSONArray();
			JSONArray topSequence = new JSONArray();
			topPlayer.put("pp", screen.avatarIndex2);
			topPlayer.put("un", GameSettings.playerNames[screen.avatarIndex2]);
			topPlayer.put("chips", 1);
			topPlayer.put("si", 2);
			long topChips;
			int topPoints;
			if (screen.topHand.size() > 0) {
				for (int i = 0; i < screen.topHand.size(); i++) {
					topCards.put(screen.topHand.get(i));
				}
				int basePoints = screen.topCardsLeft * 10;
				topPoints = screen.topHand.size() >= 7 ? basePoints << 1 : basePoints;
				for (int i = 0; i < screen.topHand.size(); i++) {
					if (screen.topHand.get(i).getValue() == 2) {
						topPoints <<= 1;
						RobotCardFinder.logWarning(">>> tttttt 111 >>>> " + topPoints);
					}
				}
				RobotCardFinder.logWarning(">>> tttttt >>>> " + topPoints);
				for (int i = 0; i < screen.topHand.size(); i++) {
					if (screen.topHand.get(i).getLabel().equals("F-3")) {
						topPoints *= 3;
					}
				}
				if (screen.doubledFlag) {
					topPoints <<= 1;
				}
				if (screen.topCardGroups.size() > 0) {
					for (int i = 0; i < screen.topCardGroups.size() - 1; i++) {
						topPoints <<= 2;
					}
					for (int i = 0; i < screen.topCardGroups.size(); i++) {
						topSequence.put(screen.topCardGroups.get(i));
					}
				}
				RobotCardFinder.logWarning(">>>> arraycT1  >>> " + topSequence);
				topChips = topPoints * screen.screenInfo.bootValue;
			} else {
				topPoints = 0;
				topChips = 0L;
			}
			topPlayer.put("point", topPoints);
			topPlayer.put("chips", topChips);
			topPlayer.put("cards", topCards);
			topPlayer.put("cardsequence", topSequence);

			// The right seat uses rightCardsLeft, rightHand and rightCardGroups with the same
			// multipliers.
			JSONObject rightPlayer = new JSONObject();
			JSONArray rightCards = new JSONArray();
			JSONArray rightSequence = new JSONArray();
			rightPlayer.put("pp", screen.avatarIndex3);
			rightPlayer.put("un", GameSettings.playerNames[screen.avatarIndex3]);
			rightPlayer.put("chips", 1);
			rightPlayer.put("si", 3);
			long rightChips;
			int rightPoints;
			if (screen.rightHand.size() > 0) {
				for (int i = 0; i < screen.rightHand.size(); i++) {
					rightCards.put(screen.rightHand.get(i));
				}
				int basePoints = screen.rightCardsLeft * 10;
				rightPoints = screen.rightHand.size() >= 7 ? basePoints << 1 : basePoints;
				for (int i = 0; i < screen.rightHand.size(); i++) {
					if (screen.rightHand.get(i).getValue() == 2) {
						rightPoints <<= 1;
						RobotCardFinder.logWarning(">>> rrrrrr 111 >>>> " + rightPoints);
					}
				}
				RobotCardFinder.logWarning(">>> rrrrrr >>>> " + rightPoints);
				for (int i = 0; i < screen.rightHand.size(); i++) {
					if (screen.rightHand.get(i).getLabel().equals("F-3")) {
						rightPoints *= 3;
					}
				}
				if (screen.doubledFlag) {
					rightPoints <<= 1;
				}
				if (screen.rightCardGroups.size() > 0) {
					for (int i = 0; i < screen.rightCardGroups.size() - 1; i++) {
						rightPoints <<= 2;
					}
					for (int i = 0; i < screen.rightCardGroups.size(); i++) {
						rightSequence.put(screen.rightCardGroups.get(i));
					}
				}
				RobotCardFinder.logWarning(">>>> arraycR1  >>> " + rightSequence);
				rightChips = rightPoints * screen.screenInfo.bootValue;
			} else {
				rightPoints = 0;
				rightChips = 0L;
			}
			rightPlayer.put("point", rightPoints);
			rightPlayer.put("chips", rightChips);
			rightPlayer.put("cards", rightCards);
			rightPlayer.put("cardsequence", rightSequence);

			// The winner is the first empty hand in the order bottom, right, top, left, and its
			// totals sum the other three seats. If no hand is empty, no branch runs and results
			// stays empty.
			if (screen.handCards.size() <= 0) {
				bottomPlayer.put("totalP", leftPoints + rightPoints + topPoints);
				long totalChips = rightChips + leftChips + topChips;
				bottomPlayer.put("totalC", totalChips);
				results.put(bottomPlayer);
				results.put(rightPlayer);
				results.put(topPlayer);
				results.put(leftPlayer);
				// On a local win the summed chips are added to the stored balance, the loss streak
				// resets, and the win streak and games-won count rise; best win and maximum
				// balance only ever increase.
				PreferenceManager.setChips(PreferenceManager.getChips() + totalChips);
				PreferenceManager.setGameLostCount(0L);
				screen.screenInfo.winStreak = screen.screenInfo.winStreak + 1;
				RobotCardFinder.logWarning(">>> GameWon >>>> " + PreferenceManager.getGameWonCount());
				PreferenceManager.setGameWonCount(PreferenceManager.getGameWonCount() + 1L);
				if (totalChips > PreferenceManager.getBiggestWin()) {
					PreferenceManager.setBiggestWin(totalChips);
				}
				// The balance is read again after the update so the stored maximum is compared
				// with the new total.
				long chips = PreferenceManager.getChips();
				if (chips > PreferenceManager.getHighestChipLevel()) {
					PreferenceManager.setHighestChipLevel(chips);
				}
				screen.rightCardsLeft = 0;
				screen.chipButton.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
				RobotCardFinder.logWarning(">>> GameWon 111 >>>> " + PreferenceManager.getGameWonCount());
				// The rating prompt is flagged only when the win streak is exactly 2 and the app
				// has not been rated.
				screen.screenInfo.showRatePrompt = screen.screenInfo.winStreak == 2
						&& !PreferenceManager.isRateUs();
				RobotCardFinder.logWarning(">>> Chipssssmmm >>>> " + PreferenceManager.getChips());
			} else if (screen.rightHand.size() <= 0) {
				rightPlayer.put("totalP", leftPoints + bottomPoints + topPoints);
				rightPlayer.put("totalC", bottomChips + leftChips + topChips);
				results.put(rightPlayer);
				results.put(topPlayer);
				results.put(leftPlayer);
				results.put(bottomPlayer);
				screen.screenInfo.winStreak = 0;
				PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
				PreferenceManager.setGameLostCount(PreferenceManager.getGameLostCount() + 1L);
				screen.screenInfo.showRatePrompt = false;
				RobotCardFinder.logWarning(">>> Chipssssrrrr >>>> " + PreferenceManager.getChips());
			} else if (screen.topHand.size() <= 0) {
				topPlayer.put("totalP", leftPoints + bottomPoints + rightPoints);
				topPlayer.put("totalC", bottomChips + leftChips + rightChips);
				results.put(topPlayer);
				results.put(leftPlayer);
				results.put(bottomPlayer);
				results.put(rightPlayer);
				screen.screenInfo.winStreak = 0;
				PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
				PreferenceManager.setGameLostCount(PreferenceManager.getGameLostCount() + 1L);
				screen.screenInfo.showRatePrompt = false;
				RobotCardFinder.logWarning(">>> Chipssssttttt >>>> " + PreferenceManager.getChips());
			} else if (screen.leftHand.size() <= 0) {
				leftPlayer.put("totalP", rightPoints + bottomPoints + topPoints);
				leftPlayer.put("totalC", bottomChips + rightChips + topChips);
				results.put(leftPlayer);
				results.put(bottomPlayer);
				results.put(rightPlayer);
				results.put(topPlayer);
				screen.screenInfo.winStreak = 0;
				PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
				PreferenceManager.setGameLostCount(PreferenceManager.getGameLostCount() + 1L);
				screen.screenInfo.showRatePrompt = false;
				RobotCardFinder.logWarning(">>> Chipsssslllll >>>> " + PreferenceManager.getChips());
			}
		} catch (JSONException e) {
			RobotCardFinder.logVerbose("_SCORE_SCREEN : exception in setting user");
		}
		// With ads enabled and an ad loaded, the results are kept in cardsJson instead of being
		// shown here; in every other case they are shown at once.
		if (!PreferenceManager.isRemoveAdPurchased() && !PreferenceManager.isRestoreBtnClicked()) {
			if (DashBoard.chipsManager != null && DashBoard.chipsManager.isAdLoaded()) {
				Toast.makeText(screen, "Ad showing", Toast.LENGTH_SHORT).show();
				DashBoard.chipsManager.showAd("startwinner");
				screen.cardsJson = results;
				return;
			}
			screen.showWinnerScreen(results);
			return;
		}
		screen.showWinnerScreen(results);
	}

	/**
	 * Keeps only the same-suit groups from the hand that beat lastPlay. A higher first-card rank
	 * always beats; for an equal first rank of 14 the second card's value decides, with suitRank
	 * breaking a tie; for any other equal rank, suitRank decides. lastPlay needs two cards
	 * whenever its first rank equals a group's first rank of 14.
	 */
	private void collectSameSuitBeaters(ArrayList lastPlay) {
		ArrayList previousGroups;

		findSameColorGroups(handCards, true);
		// Controls are hidden first so they stay hidden when no group beats lastPlay.
		actionLayout.setVisibility(View.GONE);
		straightFlushButton.setVisibility(View.GONE);
		// The groups are copied before sameColorGroups is cleared, because that same list is
		// refilled with only the winning groups.
		previousGroups = new ArrayList();
		previousGroups.addAll(sameColorGroups);

		sameColorGroups.clear();

		RobotCardFinder.logWarning(">>> Straightflush Second newCards 000 >>> "
				+ previousGroups);

		for (int i = 0; i < previousGroups.size(); i++) {
			RobotCardFinder
					.logWarning(">>> Straightflush Second First >>> ");

				RobotCardFinder.logWarning(">>> Straightflush Second >>> ");
				// Example: a last play led by rank 9 loses to a group led by rank 11; against a
				// group also led by 9, it loses only if that group's first card has the higher
				// suitRank.
				if (((Card) lastPlay.get(0)).getRank() == ((Card) ((ArrayList) previousGroups
						.get(i)).get(0)).getRank()) {
					RobotCardFinder
							.logWarning(">>> Straightflush Second Third >>> ");
					if (((Card) lastPlay.get(0)).getRank() == 14) {
						RobotCardFinder
								.logWarning(">>> Straightflush Second Forth >>> ");
						if (((Card) lastPlay.get(1)).getValue() == ((Card) ((ArrayList) previousGroups
								.get(i)).get(1)).getValue()) {
							RobotCardFinder
									.logWarning(">>> Straightflush Second Fifth >>> ");
							if (((Card) lastPlay.get(0)).suitRank() < ((Card) ((ArrayList) previousGroups
									.get(i)).get(0)).suitRank()) {

								sameColorGroups.add(new ArrayList((ArrayList) previousGroups.get(i)));

								RobotCardFinder
										.logWarning(">>> Straightflush Second FinalArraySameColornew 111 >>> "
												+ sameColorGroups);
							}
						} else if (((Card) lastPlay.get(1)).getValue() < ((Card) ((ArrayList) previousGroups
								.get(i)).get(1)).getValue()) {
							
							sameColorGroups.add(new ArrayList((ArrayList) previousGroups.get(i)));
							
							RobotCardFinder
									.logWarning(">>> Straightflush Second FinalArraySameColornew 222 >>> "
											+ sameColorGroups);
						}
					} else {
						RobotCardFinder
								.logWarning(">>> Straightflush Second Six >>> ");
						if (((Card) lastPlay.get(0)).suitRank() < ((Card) ((ArrayList) previousGroups
								.get(i)).get(0)).suitRank()) {
							sameColorGroups.add(new ArrayList((ArrayList) previousGroups.get(i)));
							
							RobotCardFinder
									.logWarning(">>> Straightflush Second FinalArraySameColornew 333 >>> "
											+ sameColorGroups);
						}
					}
				} else if (((Card) lastPlay.get(0)).getRank() < ((Card) ((ArrayList) previousGroups
						.get(i)).get(0)).getRank()) {
					
					sameColorGroups.add(new ArrayList((ArrayList) previousGroups.get(i)));
					
					RobotCardFinder
							.logWarning(">>> Straightflush Second FinalArraySameColornew 555 >>> "
									+ sameColorGroups);
				}
		}

		if (sameColorGroups.size() > 0) {
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			straightFlushButton.setVisibility(View.VISIBLE);
		}

		RobotCardFinder.logWarning(">>> Straightflush Second FinalArraySameColornew 444 >>> "
				+ sameColorGroups);
	}

	/**
	 * For each combination and each card position, asks findSameRankCards for cards in hand of
	 * that rank and builds a copy of the combination with the card swapped, sorted by
	 * CardRankComparator. After a pass that adds anything, it restarts over the grown list, so it
	 * returns only after a full pass adds nothing. The returned list is combinationList itself.
	 */
	private ArrayList findExtraStraights(ArrayList hand) {

		ArrayList variant;

		ArrayList combination;

		// The index i comes from each combination's size, so a combination longer than five cards
		// would overrun this array.
		boolean[] hasSameRank = new boolean[5];

		for (int r = 0; r < combinationList.size(); r++) {

			combination = (ArrayList) combinationList.get(r);

			RobotCardFinder
					.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 1 "
							+ combination);

			for (int i = 0; i < combination.size(); i++) {
				Card card = (Card) combination.get(i);

				RobotCardFinder
						.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 2 "
								+ card);

				ArrayList sameRankCards = findSameRankCards(hand, card);

				RobotCardFinder
						.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 3 "
								+ sameRankCards);

				if (sameRankCards.size() > 0) {
					hasSameRank[i] = true;

					int count = 0;
					
					for (Card sameRankCard : (ArrayList<Card>) sameRankCards) {
						variant = (ArrayList) ((ArrayList) combinationList
								.get(r)).clone();

						variant.remove(card);
						variant.add(sameRankCard);

						System.setProperty(
								"java.util.Arrays.useLegacyMergeSort", "true");
						Collections.sort(variant, new CardRankComparator(cardFinder));

						RobotCardFinder
								.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 11111 "
										+ combinationList);
						// contains compares lists element by element, so sorting first makes swaps
						// that yield the same card count as one combination.
						if (combinationList.contains(variant) != true) {
							combinationList.add(variant);
							count++;
						}

						RobotCardFinder
								.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 22222 "
										+ combinationList);
					}
					// Restarting ensures new combinations are also expanded; each restart is a
					// deeper recursive call.
					if (count > 0) {
						combinationList = findExtraStraights(hand);
						RobotCardFinder
								.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 33333 "
										+ combinationList);
						return combinationList;
					}
				}
			}
		}

		return combinationList;

	}

	/**
	 * For each group in tripleGroups, counts its cards found in candidateCards by label and collects the
	 * matching candidates into selectedCards. The first group with exactly three matches enables
	 * the play button and stops the scan, leaving its matches in selectedCards. Every group
	 * checked before it disables the play button. If no group reaches three, selectedCards ends
	 * up holding the last group's matches.
	 */
	final void countMatchingCards() {

		for (int i = 0; i < tripleGroups.size(); i++) {
			selectedCards.clear();

			int matchCount = 0;

			for (int j = 0; j < ((ArrayList) tripleGroups.get(i)).size(); j++) {
				for (int k = 0; k < candidateCards.size(); k++) {

					if (((Card) ((ArrayList) tripleGroups.get(i)).get(j)).getLabel()
							.equals(((Card) candidateCards.get(k)).getLabel())) {
						RobotCardFinder
								.logVerbose(">>>>>>>  mycard Count increse T >>> "
										+ matchCount);
						matchCount += 1;

						selectedCards.add(candidateCards.get(k));

						RobotCardFinder
								.logVerbose(">>>>>>>  mycard Count increse 11 T >>> "
										+ matchCount
										+ " >>> OPAircards "
										+ selectedCards);
						// Stopping at the first label match counts each group card at most once;
						// for example, a group of three cards that all appear among the candidates
						// reaches three.
						break;
					}
				}
			}

			// The count must be exactly three; a group with four matches is treated like one with
			// two.
			if (matchCount == 3) {
				RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 T >>> ");
				enablePlayButton();
				break;
			} else {
				disablePlayButton();
			}
		}
	}

/*
 * Picks which of the player's cards to select for five-card Big Two hands, and which straights can
 * beat a straight already played. The selectors walk the precomputed group lists (flushGroups,
 * fourCardsCandidates, fullHouseGroups, sameColorGroups) in a fixed priority and match each
 * group's cards against candidateCards by label. The first fully matched group is copied into
 * selectedCards, its is* flag is set and enablePlayButton is called. findBeatingStraights filters
 * straightCombos in place against a played straight and shows or hides the action bar. The group
 * lists must be filled before any selector runs, and these methods only ever set the flags to
 * true.
 */

    // Selects the first flush, four of a kind, full house or straight flush whose cards are all in candidateCards.
    final void selectBestHand() {


        // The priority is flush, four of a kind, full house, then same-colour group. The first
        // group that fully matches ends the method, so a later kind is examined only when no group
        // of the earlier kinds matched.
        if (flushGroups.size() > 0) {

            RobotCardFinder.logWarning(">>> mycard FinalFlushArrayNew >>> " + flushGroups);

            for (int i = 0; i < flushGroups.size(); i++) {

                selectedCards.clear();
                // matchCount counts label matches, not distinct group cards: each group card is checked
                // against every candidate, so two candidates with the same label would both be
                // counted and added.
                int matchCount = 0;
                for (int j = 0; j < flushGroups.get(i).size(); j++) {
                    // The group size is the target count. For example, a five-card group whose
                    // five labels are all in candidateCards reaches matchCount == 5 on the fifth match and
                    // returns; with only four present, matchCount stops at 4 and the next group is tried.
                    int groupSize = flushGroups.get(i).size();
                    for (int k = 0; k < candidateCards.size(); k++) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(flushGroups.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard Flush Perform Fl >>> ");
                            matchCount++;
                            selectedCards.add(candidateCards.get(k));
                            if (matchCount == groupSize) {
                                // Requests the JDK's legacy merge sort, which does not throw when
                                // a comparator is inconsistent. It is set right before each sort.
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                // Flushes are ordered by FlushComparator, the other kinds by
                                // CardRankComparator, and full houses are left in group order.
                                Collections.sort(selectedCards, new FlushComparator(this));
                                isFlush = true;
                                enablePlayButton();
                                RobotCardFinder.logWarning(">>> mycard isFlush Perform Fl >>> " + isFlush);
                                return;
                            }
                        }
                    }
                }
                // The method returns as soon as matchCount equals the group size, so matchCount can be 5 here only
                // when the group holds more than five cards. The remaining groups of this kind are
                // then skipped and the next kind is tried.
                if (matchCount == 5) {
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
                selectedCards.clear();
                int matchCount = 0;
                for (int j = 0; j < fourCardsCandidates.get(i).size(); ++j) {
                    final int groupSize = fourCardsCandidates.get(i).size();
                    for (int k = 0; k < candidateCards.size(); ++k) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(fourCardsCandidates.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>>  mycard FourCards Perform F4>>> ");
                            ++matchCount;
                            selectedCards.add(candidateCards.get(k));
                            if (matchCount == groupSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator(cardFinder));
                                isFourOfAKind = true;
                                enablePlayButton();
                                RobotCardFinder.logWarning(">>>  mycard isFourCards Perform F4>>> " + isFourOfAKind);
                                return;
                            }
                        }
                    }
                }
                if (matchCount == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 F4 >>> ");
                    break;
                }
            }
        }

        // The full-house selection is never sorted: selectedCards keeps the group's card order,
        // because cards are appended while walking the group index j.
        if (fullHouseGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard cradsForFullHouse >>> " + fullHouseGroups);


            for (int i = 0; i < fullHouseGroups.size(); ++i) {
                selectedCards.clear();
                int matchCount = 0;

                for (int j = 0; j < fullHouseGroups.get(i).size(); ++j) {
                    final int groupSize = fullHouseGroups.get(i).size();
                    for (int k = 0; k < candidateCards.size(); ++k) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(fullHouseGroups.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard FullHouse Perform >>> ");
                            ++matchCount;
                            selectedCards.add(candidateCards.get(k));
                            if (matchCount == groupSize) {
                                isFullHouse = true;
                                enablePlayButton();

                                RobotCardFinder.logWarning(">>> mycard isFullHouse Perform >>> " + isFullHouse);

                                return;
                            }
                        }
                    }
                }
                if (matchCount == 5) {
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
                selectedCards.clear();
                int matchCount = 0;
                for (int j = 0; j < sameColorGroups.get(i).size(); j++) {
                    int groupSize = sameColorGroups.get(i).size();
                    for (int k = 0; k < candidateCards.size(); k++) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(sameColorGroups.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard StraightFlush Perform >>> ");
                            matchCount++;
                            selectedCards.add(candidateCards.get(k));
                            if (matchCount == groupSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator(cardFinder));
                                isStraightFlush = true;
                                enablePlayButton();
                                RobotCardFinder.logWarning(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                return;
                            }
                        }
                    }
                }
                if (matchCount == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 SF >>> ");
                    return;
                }
            }
        }
    }

    // Keeps only the straights in the hand that beat the given straight and shows the action bar if any remain.
    private void findBeatingStraights(final ArrayList playedStraight) {

        // findStraights runs first so that straightCombos reflects handCards before filtering.
        // Both action views are then hidden, so they reappear only if a beating straight survives.
        findStraights(handCards, true);
        actionLayout.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);

        // The list is copied first because straightCombos is cleared and refilled from this copy;
        // without the copy, clearing would discard the candidates being filtered.
        final ArrayList previousCombos = new ArrayList();
        if (straightCombos.size() > 0) {
            previousCombos.addAll(straightCombos);
        }

        straightCombos.clear();
        for (int i = 0; i < previousCombos.size(); ++i) {
            RobotCardFinder.logWarning(">>> Straight Second First >>> ");
                RobotCardFinder.logWarning(">>> Straight Second >>> ");
                // The played straight is compared by its index-0 card. A higher rank there wins
                // outright. On equal ranks suitRank decides, except at rank 14, where the index-1
                // value is compared first. The played straight needs one card, or two on the rank-14
                // path.
                if (((Card) playedStraight
                        .get(0)).getRank() == ((Card) ((ArrayList) previousCombos.get(i))
                        .get(0)).getRank()) {
                    RobotCardFinder.logWarning(">>> Straight Second Third >>> ");
                    // Example: a played rank 14 with index-1 value 5 against a combo of rank 14
                    // with index-1 value 6 keeps the combo. With equal index-1 values, the combo
                    // is kept only if its index-0 suitRank is higher.
                    if (((Card) playedStraight.get(0)).getRank() == 14) {
                        RobotCardFinder.logWarning(">>> Straight Second Forth >>> ");
                        if (((Card) playedStraight.get(1)).getValue() == ((Card) ((ArrayList) previousCombos.get(i))
                                .get(1)).getValue()) {
                            RobotCardFinder.logWarning(">>> Straight Second Fifth >>> ");
                            if (((Card) playedStraight.get(0)).suitRank() >= ((Card) ((ArrayList) previousCombos.get(i))
                                    .get(0)).suitRank()) {
                                continue;
                            }

                            // Stores a new ArrayList built from the combo, so the result list and
                            // the snapshot hold separate list objects.
                            straightCombos.add(new ArrayList((Collection) previousCombos.get(i)));
                            RobotCardFinder.logWarning(">>> Straight Second FinalArraynew 111 >>> " + straightCombos);
                        } else {
                            if (((Card) playedStraight.get(1)).getValue() >= ((Card) ((ArrayList) previousCombos.get(i))
                                    .get(1)).getValue()) {
                                continue;
                            }

                            straightCombos.add(new ArrayList((Collection) previousCombos.get(i)));
                            RobotCardFinder.logWarning(">>> Straight Second FinalArraynew 222 >>> " + straightCombos);
                        }
                    } else {
                        RobotCardFinder.logWarning(">>> Straight Second Six >>> ");
                        // On equal ranks other than 14, only a strictly higher index-0 suitRank in
                        // the combo beats the played straight; an equal suitRank is skipped.
                        if (((Card) playedStraight.get(0)).suitRank() >= ((Card) ((ArrayList) previousCombos.get(i))
                                .get(0)).suitRank()) {
                            continue;
                        }

                        straightCombos.add(new ArrayList((Collection) previousCombos.get(i)));
                        RobotCardFinder.logWarning(">>> Straight Second FinalArraynew 333 >>> " + straightCombos);
                    }
                } else {
                    // Different index-0 ranks: a played rank 9 against a combo rank 11 keeps the
                    // combo, while a combo rank 7 is skipped. An equal or lower rank never beats.
                    if (((Card) playedStraight.get(0)).getRank() >= ((Card) ((ArrayList) previousCombos.get(i))
                            .get(0)).getRank()) {
                        continue;
                    }

                    straightCombos.add(new ArrayList((Collection) previousCombos.get(i)));
                    RobotCardFinder.logWarning(">>> Straight Second FinalArraynew 555 >>> " + straightCombos);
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
     * candidateCards is copied to selectedCards, sorted by CardRankComparator, and sets
     * isStraightFlush. An empty sameColorGroups leaves the flag untouched and does not clear
     * selectedCards.
     */
    final void checkStraightFlush() {

        if (sameColorGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FinalArraySameColornew >>> " + sameColorGroups);

            for (int i = 0; i < sameColorGroups.size(); i++) {
                selectedCards.clear();
                int matchCount = 0;
                for (int j = 0; j < sameColorGroups.get(i).size(); j++) {
                    int groupSize = sameColorGroups.get(i).size();
                    for (int k = 0; k < candidateCards.size(); k++) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(sameColorGroups.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard StraightFlush Perform >>> ");
                            matchCount++;
                            selectedCards.add(candidateCards.get(k));
                            if (matchCount == groupSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator(cardFinder));
                                isStraightFlush = true;
                                enablePlayButton();
                                RobotCardFinder.logWarning(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                return;
                            }
                        }
                    }
                }
                // Reachable only when a group holds more than five cards and exactly five labels
                // matched; the method returns because no other kind follows.
                if (matchCount == 5) {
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
                selectedCards.clear();
                int matchCount = 0;
                for (int j = 0; j < fourCardsCandidates.get(i).size(); ++j) {
                    final int groupSize = fourCardsCandidates.get(i).size();
                    for (int k = 0; k < candidateCards.size(); ++k) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(fourCardsCandidates.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>>  mycard FourCards Perform F4>>> ");
                            ++matchCount;
                            selectedCards.add(candidateCards.get(k));
                            if (matchCount == groupSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator(cardFinder));
                                isFourOfAKind = true;
                                enablePlayButton();
                                RobotCardFinder.logWarning(">>>  mycard isFourCards Perform F4>>> " + isFourOfAKind);
                                return;
                            }
                        }
                    }
                }
                if (matchCount == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 F4 >>> ");
                    break;
                }
            }
        }

        if (fullHouseGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard cradsForFullHouse >>> " + fullHouseGroups + ">>> upcards >> " + candidateCards);
            for (int i = 0; i < fullHouseGroups.size(); ++i) {
                selectedCards.clear();
                int matchCount = 0;
                // Full-house matching walks the group in order and appends each candidate whose
                // label matches, so the selection is neither sorted nor reordered.
                for (int j = 0; j < fullHouseGroups.get(i).size(); ++j) {
                    final int groupSize = fullHouseGroups.get(i).size();
                    for (int k = 0; k < candidateCards.size(); ++k) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(fullHouseGroups.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard FullHouse Perform >>> " + selectedCards);
                            ++matchCount;
                            selectedCards.add(candidateCards.get(k));
                            RobotCardFinder.logWarning(">>> mycard FullHouse Perform 111 >>> " + selectedCards + ">> sdgfuy >> " + matchCount);
                            if (matchCount == groupSize) {
                                isFullHouse = true;
                                enablePlayButton();
                                RobotCardFinder.logWarning(">>> mycard isFullHouse Perform 222 >>> " + isFullHouse + ">>> pasidf >>>" + selectedCards);
                                return;
                            }
                        }
                    }
                }
                // Reached only for a full-house group of more than five cards with five matches;
                // the break moves straight on to the same-colour search.
                if (matchCount == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 FH >>> ");
                    break;
                }
            }
        }


        if (sameColorGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FinalArraySameColornew >>> " + sameColorGroups);

            for (int i = 0; i < sameColorGroups.size(); i++) {
                selectedCards.clear();
                int matchCount = 0;
                for (int j = 0; j < sameColorGroups.get(i).size(); j++) {
                    int groupSize = sameColorGroups.get(i).size();
                    for (int k = 0; k < candidateCards.size(); k++) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(sameColorGroups.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard StraightFlush Perform >>> ");
                            matchCount++;
                            selectedCards.add(candidateCards.get(k));
                            if (matchCount == groupSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator(cardFinder));
                                isStraightFlush = true;
                                RobotCardFinder.logWarning(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                enablePlayButton();
                                return;
                            }
                        }
                    }
                }
                if (matchCount == 5) {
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
                selectedCards.clear();
                int matchCount = 0;
                for (int j = 0; j < fourCardsCandidates.get(i).size(); ++j) {
                    final int groupSize = fourCardsCandidates.get(i).size();
                    for (int k = 0; k < candidateCards.size(); ++k) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(fourCardsCandidates.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>>  mycard FourCards Perform F4>>> ");
                            ++matchCount;
                            selectedCards.add(candidateCards.get(k));
                            if (matchCount == groupSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator(cardFinder));
                                isFourOfAKind = true;
                                enablePlayButton();
                                RobotCardFinder.logWarning(">>>  mycard isFourCards Perform F4>>> " + isFourOfAKind);
                                return;
                            }
                        }
                    }
                }
                // Unlike the other selectors, this branch also calls enablePlayButton although no
                // group completed, and then moves on to the same-colour search.
                if (matchCount == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 F4 >>> ");
                    enablePlayButton();
                    break;
                }
            }
        }



        // Reached only when no four-of-a-kind group completed. selectedCards is cleared again for
        // each group, which drops any partial four-of-a-kind matches.
        if (sameColorGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FinalArraySameColornew >>> " + sameColorGroups);

            for (int i = 0; i < sameColorGroups.size(); i++) {
                selectedCards.clear();
                int matchCount = 0;
                for (int j = 0; j < sameColorGroups.get(i).size(); j++) {
                    int groupSize = sameColorGroups.get(i).size();
                    for (int k = 0; k < candidateCards.size(); k++) {
                        if (((Card) candidateCards.get(k)).getLabel().equals(sameColorGroups.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard StraightFlush Perform >>> ");
                            matchCount++;
                            selectedCards.add(candidateCards.get(k));
                            if (matchCount == groupSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator(cardFinder));
                                isStraightFlush = true;
                                enablePlayButton();
                                RobotCardFinder.logWarning(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
                                return;
                            }
                        }
                    }
                }
                // As in the other same-colour blocks, this ends the method without setting a flag,
                // and selectedCards keeps its five partial matches.
                if (matchCount == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 SF >>> ");
                    return;
                }
            }
        }
    }

/*
 * Runs the table of a four-player card game: it lays out the local player's hand, animates the
 * deal, resets every seat between rounds and finds playable combinations to suggest. A round
 * starts in startNewRound, which wipes the table through clearTable and then either plays the
 * staggered deal animations on the first round or calls resetBoardState on later ones. The finders
 * share state: candidateCards is the pool they search and the group lists hold possible
 * combinations. findHands and findPairTips copy the matched cards into selectedCards and set the
 * is* flag for that kind. redrawCards positions handCardViews from handCards using cardWidth,
 * cardHeight and screenInfo.
 */

    // Picks the first five-card hand from the candidate groups that is fully present in the candidate cards.
    final void findHands() {
        int i;
        int j;
        int matchCount;
        // A straight flush is also a straight and a flush, so it is looked for first.
        checkStraightFlush();
        if (isStraightFlush) {
            return;
        }
        // Then kinds are tried in a fixed order, straights, flushes, four of a kind, full houses
        // and then sameColorGroups, and the first complete group wins, so this order sets the
        // priority.
        if (straightCombos.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FinalArraynew >>> " + straightCombos);
            for (i = 0; i < straightCombos.size(); i++) {
                // Each group starts from an empty selection and a zero count, so a failed group's
                // partial match is thrown away when the next group begins.
                selectedCards.clear();
                matchCount = 0;
                for (j = 0; j < straightCombos.get(i).size(); j++) {
                    int groupSize = straightCombos.get(i).size();
                    RobotCardFinder.logWarning(">>> mycard FinalArraynew Size >>> " + groupSize);
                    // The scan doesn't stop at the first match, so every candidate sharing the
                    // label is counted and added. Example: for a five-card group whose candidates
                    // hold only four of its labels, matchCount ends at 4 and the next group is tried.
                    for (int s = 0; s < candidateCards.size(); s++) {
                        if (((Card) candidateCards.get(s)).getLabel().equals(straightCombos.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard Straight Perform >>> ");
                            matchCount += 1;
                            selectedCards.add(candidateCards.get(s));
                            RobotCardFinder.logVerbose(">>>>>>>  mycard Count increse 11 S >>> " + matchCount + " >>> OPAircards " + selectedCards);

                            // The completion test runs after each addition, so the method returns
                            // as soon as matchCount equals the group's size; CardRankComparator puts the
                            // chosen cards in rank order before the flag is set.
                            if (matchCount == groupSize) {
                                // Asks the JDK list sort to use its legacy merge sort before
                                // sorting; the flush and full-house branches do not set this
                                // property.
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator(cardFinder));
                                isStraight = true;
                                enablePlayButton();
                                RobotCardFinder.logWarning(">>> mycard isstraight Perform >>> " + isStraight);
                                RobotCardFinder.logWarning(">>> mycard PairCrads  11 S >>>> " + selectedCards);
                                return;
                            }
                        }
                    }
                }
                // Reached only when a group was not completed yet five of its cards matched, which
                // a group longer than five can cause; it abandons the straights and moves on to
                // flushes.
                if (matchCount == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 S >>> ");
                    break;
                }
            }
        }
        if (flushGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FinalFlushArrayNew >>> " + flushGroups + ">>> Upcard >> " + candidateCards);
            for (i = 0; i < flushGroups.size(); i++) {
                selectedCards.clear();
                matchCount = 0;
                for (j = 0; j < flushGroups.get(i).size(); j++) {
                    int groupSize = flushGroups.get(i).size();
                    for (int q = 0; q < candidateCards.size(); q++) {
                        if (((Card) candidateCards.get(q)).getLabel().equals(flushGroups.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard Flush Perform Fl >>> " + candidateCards.get(q) + ">>> dgfdh >>> " + selectedCards);
                            matchCount += 1;
                            selectedCards.add(candidateCards.get(q));
                            RobotCardFinder.logWarning(">>> mycard Flush Perform Fl 111 >>> " + selectedCards);
                            if (matchCount == groupSize) {
                                // Flushes are ordered by FlushComparator rather than
                                // CardRankComparator.
                                Collections.sort(selectedCards, new FlushComparator(this));
                                isFlush = true;
                                enablePlayButton();
                                RobotCardFinder.logWarning(">>> mycard isFlush Perform Fl 222 >>> " + isFlush + ">>> PairCrads >>> " + selectedCards);
                                return;
                            }
                        }
                    }
                }
                if (matchCount == 5) {
                    RobotCardFinder.logWarning(">>>>>>>  mycard Count 2222 Fl >>> ");
                    break;
                }
            }
        }
        if (fourCardsCandidates.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FourCards >>> " + fourCardsCandidates);
            for (i = 0; i < fourCardsCandidates.size(); i++) {
                selectedCards.clear();
                matchCount = 0;
                for (j = 0; j < fourCardsCandidates.get(i).size(); j++) {
                    int groupSize = fourCardsCandidates.get(i).size();
                    for (int i6 = 0; i6 < candidateCards.size(); i6++) {
                        if (((Card) candidateCards.get(i6)).getLabel().equals(fourCardsCandidates.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>>  mycard FourCards Perform F4>>> ");
                            matchCount += 1;
                            selectedCards.add(candidateCards.get(i6));
                            if (matchCount == groupSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator(cardFinder));
                                isFourOfAKind = true;
                                RobotCardFinder.logWarning(">>>  mycard isFourCards Perform F4>>> true");
                                enablePlayButton();
                                return;
                            }
                        }
                    }
                }
                if (matchCount == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 F4 >>> ");
                    break;
                }
            }
        }
        if (fullHouseGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard cradsForFullHouse >>> " + fullHouseGroups + ">>> shcd >> " + candidateCards);
            for (i = 0; i < fullHouseGroups.size(); i++) {
                selectedCards.clear();
                matchCount = 0;
                for (j = 0; j < fullHouseGroups.get(i).size(); j++) {
                    int groupSize = fullHouseGroups.get(i).size();
                    for (int i9 = 0; i9 < candidateCards.size(); i9++) {
                        if (((Card) candidateCards.get(i9)).getLabel().equals(fullHouseGroups.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard FullHouse Perform >>> " + selectedCards);
                            matchCount += 1;
                            selectedCards.add(candidateCards.get(i9));
                            RobotCardFinder.logWarning(">>> mycard FullHouse Perform 111 >>> " + selectedCards + ">> sdgfuy >> " + matchCount);
                            if (matchCount == groupSize) {
                                // A full house is kept in the order its cards matched, with no
                                // sort.
                                isFullHouse = true;
                                RobotCardFinder.logWarning(">>> mycard isFullHouse Perform 222 >>> " + isFullHouse + ">>> pasidf >>>" + selectedCards);
                                enablePlayButton();
                                return;
                            }
                        }
                    }
                }
                if (matchCount == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 FH >>> ");
                    break;
                }
            }
        }
        if (sameColorGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FinalArraySameColornew >>> " + sameColorGroups);
            for (i = 0; i < sameColorGroups.size(); i++) {
                selectedCards.clear();
                matchCount = 0;
                for (j = 0; j < sameColorGroups.get(i).size(); j++) {
                    int groupSize = sameColorGroups.get(i).size();
                    for (int i12 = 0; i12 < candidateCards.size(); i12++) {
                        if (((Card) candidateCards.get(i12)).getLabel().equals(sameColorGroups.get(i).get(j).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard StraightFlush Perform >>> ");
                            matchCount += 1;
                            selectedCards.add(candidateCards.get(i12));

                            if (matchCount == groupSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards, new CardRankComparator(cardFinder));
                                // Not reached: checkStraightFlush at the top has already
                                // tried these groups.
                                isStraightFlush = true;
                                RobotCardFinder.logWarning(">>> mycard isStraightFlush Perform >>> " + true);
                                enablePlayButton();
                                return;
                            }
                        }
                    }
                }
                // Unlike the other kinds this case returns instead of breaking, but as it is the
                // last kind the effect is the same.
                if (matchCount == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 SF >>> ");
                    return;
                }
            }
        }
    }

    /**
     * Leaves selectedCards empty and every kind flag false, the state findHands needs beforehand
     * since it only ever raises flags.
     */
    final void resetHandFlags() {
        selectedCards.clear();
        isStraight = false;
        isStraightFlush = false;
        isFlush = false;
        isFullHouse = false;
        isFourOfAKind = false;
    }

    /**
     * Greys out the play button with the playdisable drawable and stops it from taking clicks.
     */
    final void disablePlayButton() {
        playButton.setEnabled(false);
        playButton.setClickable(false);
        playButton.setBackgroundResource(R.drawable.playdisable);
    }

    /**
     * Looks for the first group in pairGroups whose labels are found in candidateCards, and
     * accepts it only if exactly two cards matched.
     */
    final void findPairTips() {
        for (int i = 0; i < pairGroups.size(); i++) {
            selectedCards.clear();
            int matchCount = 0;
            for (int k = 0; k < ((ArrayList) pairGroups.get(i)).size(); ) {
                int m = 0;
                // Stops at the first candidate with the label, so each group card adds at most one
                // card, unlike the scans in findHands.
                while (m < candidateCards.size()) {
                    if (!((Card) ((ArrayList) pairGroups.get(i)).get(k)).getLabel().equals(((Card) candidateCards.get(m)).getLabel())) {
                        RobotCardFinder.logWarning(">>> UpcardSize Perform >>>  ");
                        m++;
                        continue;
                    } else {
                        RobotCardFinder.logVerbose(">>>>>>>  mycard Count increse >>> " + matchCount);
                        matchCount++;
                        selectedCards.add(candidateCards.get(m));
                        RobotCardFinder.logVerbose(">>>>>>>  mycard Count increse 11  >>> " + matchCount + " >>> OPAircards " + selectedCards);
                        break;
                    }
                }
                RobotCardFinder.logWarning(">>> PairCardsForTips.get(j) Perform >>>  " + pairGroups.get(i));
                k++;
            }
            // Example: for a two-card group with both labels in the pool, matchCount is 2 and the pair
            // stays in selectedCards; a three-card group fully present gives matchCount of 3 and is
            // rejected.
            if (matchCount == 2) {
                RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 >>> ");
                enablePlayButton();
                return;
            }
            // A failed group disables the play button before the next group is tried, so with no
            // matching pair the button ends disabled; an empty pairGroups leaves it untouched.
            disablePlayButton();
        }
    }

    /**
     * Vibrates for 400 ms, and only when the vibrate preference is on.
     */
    private void vibrateDevice() {
        if (PreferenceManager.isVibrate()) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            assert vibrator != null;
            vibrator.vibrate(400L);
        }
    }

    /**
     * Places one ImageView per card in handCards along the bottom of playingFrame, overlapping
     * them, and hides the unused views.
     */
    final void redrawCards() {
        RobotCardFinder.logVerbose(" NNNNNNNNNN REDRAW_CARDS ");
        int width;
        int cardGap;
        int baseLeft;
        try {
            playingFrame.setVisibility(View.VISIBLE);
            // Despite its name, width takes screenInfo.designHeight here; the same variable is
            // later reused as a loop index.
            width = screenInfo.designHeight;
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }
        double scaledWidth = width;
        // The base left margin is a seventh of that value.
        baseLeft = (int) (scaledWidth / 7.0D);

        double quarterWidth;
        label126:
        {
            label125:
            {
                try {
                    // A quarter of a card's width, truncated to whole pixels.
                    quarterWidth = (int) (cardWidth / 4.0F);
                    // Each card fewer than 13 pushes the whole hand right by a quarter card, so a
                    // shrinking hand slides toward the middle; clamped at zero for hands over 13.
                    cardGap = 13 - handCards.size();
                    if (cardGap < 0) {
                        cardGap = 0;
                    }
                    // Views past the end of the hand are hidden first, so a smaller hand leaves no
                    // stale cards on screen.
                    for (width = handCards.size(); width < handCardViews.length; ++width) {
                        handCardViews[width].setVisibility(View.GONE);
                    }
                    // An empty hand skips the margin calculation and goes straight to the
                    // front-ordering loop, which then places nothing.
                    if (handCards.size() <= 0) {
                        break label126;
                    }
                    cardLeftMargins = new int[handCards.size()];
                    cardLeftMargins[0] = baseLeft + (int) (cardGap * quarterWidth);
                    width = 1;
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return;
                }
                while (true) {
                    try {
                        if (width >= cardLeftMargins.length) {
                            break label125;
                        }
                        double firstCardLeft = cardLeftMargins[0];
                        // Consecutive cards are spaced cardWidth / 1.8 apart, so they overlap.
                        // Example: designHeight 700, cardWidth 80 and 10 cards give baseLeft 100, a
                        // quarter of 20, a gap of 3, and margins 160, 204, 248 and so on.
                        double offset = width * (cardWidth / 1.8D);
                        cardLeftMargins[width] = (int) (firstCardLeft + offset);
                        ++width;
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
        try {
            for (width = 0; width < handCardViews.length; ++width) {
                // Animations are cleared first, so a card left mid-animation doesn't keep drawing
                // at its animated position after being moved.
                if (handCardViews[width].getAnimation() != null) {
                    handCardViews[width].clearAnimation();
                }
                handCardViews[width].bringToFront();
            }
            playingFrame.invalidate();
            // Sorted before the views are assigned, so view i shows handCards[i].
            handCards = sortCards(handCards);
            for (width = 0; width < handCards.size(); ++width) {

                FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight);
                cardParams.leftMargin = cardLeftMargins[width];
                cardParams.gravity = Gravity.BOTTOM;
                handCardViews[width].setLayoutParams(cardParams);
                handCardViews[width].setVisibility(View.VISIBLE);
                handCardViews[width].bringToFront();
                // Picks the image by finding the label among the 52 entries of cardNames and
                // using the cardFaceIds entry at the same index; a label that is not found leaves
                // the previous image.
                for (cardGap = 0; cardGap < 52; ++cardGap) {
                    if (handCards.get(width).getLabel().equals(cardNames[cardGap])) {
                        handCardViews[width].setImageResource(cardFaceIds[cardGap]);
                    }
                }
            }
            playingFrame.invalidate();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"SetTextI18n"})
    final void startNewRound() {
        hideCardAnimations();
        chipButton.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
        bottomCardsLeft = 13;
        leftCardsLeft = 13;
        topCardsLeft = 13;
        rightCardsLeft = 13;
        // Turns secondsLeft from milliseconds into whole seconds by integer division, e.g. 15500
        // becomes 15.
        secondsLeft /= 1000;
        secondsLeft = Math.round(secondsLeft);
        clearTable();
        // The first round plays the deal animations and bumps roundNumber, so every later round
        // goes through resetBoardState(false).
        if (roundNumber == 0) {
            ++roundNumber;
            playDealAnimations();
        } else {
            resetBoardState(false);
        }
    }

    private void playDealAnimations() {
        // Scales from zero to full size about the view's centre. Each task gets its own instance
        // so the three animations run independently.
        Animation anim1 = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // Keeps the view at full size after the 800 ms animation ends.
        anim1.setFillAfter(true);
        anim1.setDuration(800L);
        Animation anim2 = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        anim2.setFillAfter(true);
        anim2.setDuration(800L);
        Animation anim3 = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        anim3.setFillAfter(true);
        anim3.setDuration(800L);
        if (handler == null) {
            handler = new Handler();
        }

        // The shifts give two and four times the delay; with 250 ms the tasks run at 250, 500, 750
        // and 1000 ms, the last being ShowFinalCardsTask.
        handler.postDelayed(new FirstCardAnimator(this, anim1), animDelayMillis);
        handler.postDelayed(new SecondCardAnimator(this, anim2), animDelayMillis << 1);
        handler.postDelayed(new ThirdCardAnimator(this, anim3), animDelayMillis * 3L);
        handler.postDelayed(new ShowFinalCardsTask(this), animDelayMillis << 2);
    }

    /**
     * Returns every seat and overlay to the empty state before a deal: hands emptied, badges,
     * crowns, progress views and labels hidden, timers cancelled.
     */
    private void clearTable() {
        if (fullDeck.size() > 0) {
            fullDeck.clear();
        }

        canSelectCards = false;
        gameOver = false;
        // The hand lists are null-checked while fullDeck is used directly, so fullDeck must exist
        // before the first round.
        if (handCards != null) {
            handCards.clear();
        }

        if (leftHand != null) {
            leftHand.clear();
        }

        if (topHand != null) {
            topHand.clear();
        }

        if (rightHand != null) {
            rightHand.clear();
        }

        leftDealerBadge.setVisibility(View.INVISIBLE);
        topDealerBadge.setVisibility(View.INVISIBLE);
        rightDealerBadge.setVisibility(View.INVISIBLE);
        bottomDealerBadge.setVisibility(View.INVISIBLE);
        // Cancelling the timer stops its pending tasks from acting on the new round.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        // Failures while cancelling the backdrop animation are swallowed so the reset carries on.
        if (starImage.getAnimation() != null)
            try {
                RobotCardFinder.logVerbose("_WINNER_SCREEN : clearing star animation");
                starImage.getAnimation().cancel();
                starImage.getAnimation().reset();
                starImage.clearAnimation();
                RobotCardFinder.logVerbose("_STAR_ANIM clearAnimation() 1369");
            } catch (Exception e) {
            }

        starImage.setVisibility(View.INVISIBLE);
        if (rightGlowView.getAnimation() != null) {
            rightGlowView.clearAnimation();
        }

        if (leftGlowView.getAnimation() != null) {
            leftGlowView.clearAnimation();
        }

        if (topGlowView.getAnimation() != null) {
            topGlowView.clearAnimation();
        }

        if (bottomGlowView.getAnimation() != null) {
            bottomGlowView.clearAnimation();
        }

        starImage.setVisibility(View.INVISIBLE);
        topUserProgress.setVisibility(View.GONE);
        rightUserProgress.setVisibility(View.GONE);
        bottomUserProgress.setVisibility(View.GONE);
        leftUserProgress.setVisibility(View.GONE);
        leftGlowView.setVisibility(View.INVISIBLE);
        rightGlowView.setVisibility(View.INVISIBLE);
        topGlowView.setVisibility(View.INVISIBLE);
        bottomGlowView.setVisibility(View.INVISIBLE);
        bottomUserBids.setText("");
        leftUserBids.setText("");
        rightUserBids.setText("");
        topUserBids.setText("");
        bottomBidSelectedText.setVisibility(View.INVISIBLE);
        topBidSelectedText.setVisibility(View.INVISIBLE);
        leftBidSelectedText.setVisibility(View.INVISIBLE);
        rightBidSelectedText.setVisibility(View.INVISIBLE);
        if (bottomCardHide.getAnimation() != null) {
            bottomCardHide.clearAnimation();
        }

        if (leftCardHide.getAnimation() != null) {
            leftCardHide.clearAnimation();
        }

        if (topCardHide.getAnimation() != null) {
            topCardHide.clearAnimation();
        }

        if (rightCardHide.getAnimation() != null) {
            rightCardHide.clearAnimation();
        }

        bottomCardHide.setVisibility(View.GONE);
        leftCardHide.setVisibility(View.GONE);
        topCardHide.setVisibility(View.GONE);
        rightCardHide.setVisibility(View.GONE);
        currentColor = "N";
        if (exitTimer != null) {
            exitTimer.cancel();
            exitTimer = null;
        }

        // Uses topRowViews.length for all three arrays, so leftRowViews and rightRowViews must be at
        // least that long.
        for (int i = 0; i < topRowViews.length; ++i) {
            topRowViews[i].setVisibility(View.GONE);
            leftRowViews[i].setVisibility(View.GONE);
            rightRowViews[i].setVisibility(View.GONE);
        }
    }

/*
 * Groups the cards of four seats into combinations and then opens the winner screen.
 * distributeCards works on a copy of each seat's hand that has at least five cards. It removes
 * groups in a fixed order: same color, bomb hints, full house, flush, straight. The leftover cards
 * form one last group. Every finder call refills a shared candidate field, which the caller reads
 * right away, so the seats are done one at a time. showWinnerScreen puts the boot value and the
 * round-over flag into an Intent for the Winner activity.
 */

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
        topCardGroups.clear();
        // All four output lists are cleared first, so a seat skipped for having fewer than five
        // cards ends up with no groups rather than groups left over from an earlier deal.
        leftCardGroups.clear();
        rightCardGroups.clear();
        bottomCardGroups.clear();
        // The action bar is hidden while the hands are regrouped.
        actionLayout.setVisibility(View.GONE);

        // Working copy, so removing grouped cards never changes handCards itself.
        ArrayList<Card> bottomWorkingCards = new ArrayList<Card>();

        //Bottom
        if (handCards.size() >= 5) {
            // The pipeline runs only for five or more cards, since the shortest combination
            // searched for here has five cards.
            bottomWorkingCards.addAll(handCards);
            RobotCardFinder.logVerbose(">>> CCCC MyCrads >>> " + bottomWorkingCards);
            // Same-color groups are searched first on the full hand; later finders see only the
            // cards this step did not take.
            findSameColorGroups(bottomWorkingCards, false);
            if (sameColorGroups.size() > 0) {
                // keep the last group found and take its cards out of the hand
                bottomCardGroups.add(new ArrayList<Card>(sameColorGroups.get(sameColorGroups.size() - 1)));
                // Each card of the chosen group is matched to the working list by label, not by
                // object identity, and the matching entry is removed.
                for (int i = 0; i < sameColorGroups.get(sameColorGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < bottomWorkingCards.size(); j++) {
                        if (sameColorGroups.get(sameColorGroups.size() - 1).get(i).getLabel().equals(bottomWorkingCards.get(j).getLabel())) {
                            // Removing at j shifts later cards down one place before j goes up, so
                            // the loop moves on from the next position.
                            bottomWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> CCCC MyCrads 111 >>> " + bottomWorkingCards);
                    }
                }
            }
            RobotCardFinder.logVerbose(">>> CCCC MyCrads 222 >>> " + bottomWorkingCards);
            // Runs on the cards the same-color step left, so a bomb hint can never reuse a card
            // already grouped.
            findBombHints(bottomWorkingCards, false);
            if (fourCardsCandidates.size() > 0) {
                // Only the last bomb hint is kept; any earlier hints in the list are dropped and
                // their cards stay in the working list for later steps.
                bottomCardGroups.add(new ArrayList<Card>(fourCardsCandidates.get(fourCardsCandidates.size() - 1)));
                for (int i = 0; i < fourCardsCandidates.get(fourCardsCandidates.size() - 1).size(); i++) {
                    for (int j = 0; j < bottomWorkingCards.size(); j++) {
                        if (fourCardsCandidates.get(fourCardsCandidates.size() - 1).get(i).getLabel().equals(bottomWorkingCards.get(j).getLabel())) {
                            bottomWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> CCCC MyCrads 333 >>> " + bottomWorkingCards);
                    }
                }
            }

            RobotCardFinder.logVerbose(">>> CCCC MyCrads 444 >>> " + bottomWorkingCards);
            // Full houses are searched only among cards not yet taken by a same-color group or a
            // bomb hint.
            findFullHouses(bottomWorkingCards, false);
            if (fullHouseGroups.size() > 0) {
                bottomCardGroups.add(new ArrayList<Card>(fullHouseGroups.get(fullHouseGroups.size() - 1)));
                for (int i = 0; i < fullHouseGroups.get(fullHouseGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < bottomWorkingCards.size(); j++) {
                        if (fullHouseGroups.get(fullHouseGroups.size() - 1).get(i).getLabel().equals(bottomWorkingCards.get(j).getLabel())) {
                            bottomWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> CCCC MyCrads 555 >>> " + bottomWorkingCards);
                    }
                }
            }

            RobotCardFinder.logVerbose(">>> CCCC MyCrads 666 >>> " + bottomWorkingCards);
            // The flush step comes after full houses, so cards already in a stored full house
            // cannot become part of a flush.
            groupFlushes(bottomWorkingCards, false);
            if (flushGroups.size() > 0) {
                bottomCardGroups.add(new ArrayList<Card>(flushGroups.get(flushGroups.size() - 1)));
                for (int i = 0; i < flushGroups.get(flushGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < bottomWorkingCards.size(); j++) {
                        if (flushGroups.get(flushGroups.size() - 1).get(i).getLabel().equals(bottomWorkingCards.get(j).getLabel())) {
                            bottomWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> CCCC MyCrads 777 >>> " + bottomWorkingCards);
                    }
                }
            }

            RobotCardFinder.logVerbose(">>> CCCC MyCrads 888 >>> " + bottomWorkingCards);
            // Straights come last of the five finders and get only the cards no earlier step took.
            findStraights(bottomWorkingCards, false);
            if (straightCombos.size() > 0) {
                bottomCardGroups.add(new ArrayList<Card>(straightCombos.get(straightCombos.size() - 1)));
                for (int i = 0; i < straightCombos.get(straightCombos.size() - 1).size(); i++) {
                    for (int j = 0; j < bottomWorkingCards.size(); j++) {
                        if (straightCombos.get(straightCombos.size() - 1).get(i).getLabel().equals(bottomWorkingCards.get(j).getLabel())) {
                            bottomWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> CCCC MyCrads 999 >>> " + bottomWorkingCards);
                    }
                }
            }
        /*Remaining cards form the last group*/
            RobotCardFinder.logVerbose(">>> CCCC MyCrads 0000 >>> " + bottomWorkingCards);

            // Leftover cards are stored as one more group only if any remain. The working list
            // itself is stored without a copy, since it is new on every call.
            if (bottomWorkingCards.size() > 0) {
                bottomCardGroups.add(bottomWorkingCards);
            }

            RobotCardFinder.logVerbose(">>>> arrryForBottom >>> " + bottomCardGroups);
        }

        // Working list for the right seat; it starts empty, so its output stays empty unless
        // rightHand has at least five cards.
        ArrayList<Card> rightWorkingCards = new ArrayList<Card>();

        //    Right
        if (rightHand.size() >= 5) {
            // Same pipeline as the bottom seat, but its groups go to rightCardGroups. The
            // finders overwrite the candidate fields, so nothing from the bottom seat carries over
            // once each finder has run.
            rightWorkingCards.addAll(rightHand);
            RobotCardFinder.logVerbose(">>> RRRR RightCrads >>> " + rightWorkingCards);
            findSameColorGroups(rightWorkingCards, false);
            if (sameColorGroups.size() > 0) {
                // Copied for the same reason as the bottom seat's groups: the next finder call
                // reuses the shared candidate field.
                rightCardGroups.add(new ArrayList<Card>(sameColorGroups.get(sameColorGroups.size() - 1)));
                for (int i = 0; i < sameColorGroups.get(sameColorGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < rightWorkingCards.size(); j++) {
                        if (sameColorGroups.get(sameColorGroups.size() - 1).get(i).getLabel().equals(rightWorkingCards.get(j).getLabel())) {
                            rightWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> RRRR RightCrads 111 >>> " + rightWorkingCards);
                    }
                }
            }
            RobotCardFinder.logVerbose(">>> RRRR RightCrads 222 >>> " + rightWorkingCards);
            findBombHints(rightWorkingCards, false);
            if (fourCardsCandidates.size() > 0) {
                rightCardGroups.add(new ArrayList<Card>(fourCardsCandidates.get(fourCardsCandidates.size() - 1)));
                for (int i = 0; i < fourCardsCandidates.get(fourCardsCandidates.size() - 1).size(); i++) {
                    for (int j = 0; j < rightWorkingCards.size(); j++) {
                        if (fourCardsCandidates.get(fourCardsCandidates.size() - 1).get(i).getLabel().equals(rightWorkingCards.get(j).getLabel())) {
                            rightWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> RRRR RightCrads 333 >>> " + rightWorkingCards);
                    }
                }
            }

            RobotCardFinder.logVerbose(">>> RRRR RightCrads 444 >>> " + rightWorkingCards);
            findFullHouses(rightWorkingCards, false);
            if (fullHouseGroups.size() > 0) {
                rightCardGroups.add(new ArrayList<Card>(fullHouseGroups.get(fullHouseGroups.size() - 1)));
                for (int i = 0; i < fullHouseGroups.get(fullHouseGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < rightWorkingCards.size(); j++) {
                        if (fullHouseGroups.get(fullHouseGroups.size() - 1).get(i).getLabel().equals(rightWorkingCards.get(j).getLabel())) {
                            rightWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> RRRR RightCrads 555 >>> " + rightWorkingCards);
                    }
                }
            }

            RobotCardFinder.logVerbose(">>> RRRR RightCrads 666 >>> " + rightWorkingCards);
            groupFlushes(rightWorkingCards, false);
            if (flushGroups.size() > 0) {
                rightCardGroups.add(new ArrayList<Card>(flushGroups.get(flushGroups.size() - 1)));
                for (int i = 0; i < flushGroups.get(flushGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < rightWorkingCards.size(); j++) {
                        if (flushGroups.get(flushGroups.size() - 1).get(i).getLabel().equals(rightWorkingCards.get(j).getLabel())) {
                            rightWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> RRRR RightCrads 777 >>> " + rightWorkingCards);
                    }
                }
            }

            RobotCardFinder.logVerbose(">>> RRRR RightCrads 888 >>> " + rightWorkingCards);
            findStraights(rightWorkingCards, false);
            if (straightCombos.size() > 0) {
                rightCardGroups.add(new ArrayList<Card>(straightCombos.get(straightCombos.size() - 1)));
                for (int i = 0; i < straightCombos.get(straightCombos.size() - 1).size(); i++) {
                    for (int j = 0; j < rightWorkingCards.size(); j++) {
                        if (straightCombos.get(straightCombos.size() - 1).get(i).getLabel().equals(rightWorkingCards.get(j).getLabel())) {
                            rightWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> RRRR RightCrads 999 >>> " + rightWorkingCards);
                    }
                }
            }
        /*Remaining cards form the last group*/
            RobotCardFinder.logVerbose(">>> RRRR RightCrads 0000 >>> " + rightWorkingCards);

            // Right-seat leftovers close rightCardGroups, just as the bottom seat's leftovers
            // close bottomCardGroups.
            if (rightWorkingCards.size() > 0) {
                rightCardGroups.add(rightWorkingCards);
            }
            RobotCardFinder.logVerbose(">>>> arrryForRight >>> " + rightCardGroups);
        }

        // Working list for the left seat; its groups go to leftCardGroups.
        ArrayList<Card> leftWorkingCards = new ArrayList<Card>();

        //    Left
        if (leftHand.size() >= 5) {
            // The left seat's groups come from leftHand only. The shared candidate fields are
            // reused, so this pipeline must finish before the top seat's starts.
            leftWorkingCards.addAll(leftHand);
            RobotCardFinder.logVerbose(">>> LLLL LeftCrads >>> " + leftWorkingCards);
            findSameColorGroups(leftWorkingCards, false);
            if (sameColorGroups.size() > 0) {
                leftCardGroups.add(new ArrayList<Card>(sameColorGroups.get(sameColorGroups.size() - 1)));
                for (int i = 0; i < sameColorGroups.get(sameColorGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < leftWorkingCards.size(); j++) {
                        if (sameColorGroups.get(sameColorGroups.size() - 1).get(i).getLabel().equals(leftWorkingCards.get(j).getLabel())) {
                            leftWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> LLLL LeftCrads 111 >>> " + leftWorkingCards);
                    }
                }
            }
            RobotCardFinder.logVerbose(">>> LLLL LeftCrads 222 >>> " + leftWorkingCards);
            findBombHints(leftWorkingCards, false);
            if (fourCardsCandidates.size() > 0) {
                leftCardGroups.add(new ArrayList<Card>(fourCardsCandidates.get(fourCardsCandidates.size() - 1)));
                for (int i = 0; i < fourCardsCandidates.get(fourCardsCandidates.size() - 1).size(); i++) {
                    for (int j = 0; j < leftWorkingCards.size(); j++) {
                        if (fourCardsCandidates.get(fourCardsCandidates.size() - 1).get(i).getLabel().equals(leftWorkingCards.get(j).getLabel())) {
                            leftWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> LLLL LeftCrads 333 >>> " + leftWorkingCards);
                    }
                }
            }

            RobotCardFinder.logVerbose(">>> LLLL LeftCrads 444 >>> " + leftWorkingCards);
            findFullHouses(leftWorkingCards, false);
            if (fullHouseGroups.size() > 0) {
                leftCardGroups.add(new ArrayList<Card>(fullHouseGroups.get(fullHouseGroups.size() - 1)));
                for (int i = 0; i < fullHouseGroups.get(fullHouseGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < leftWorkingCards.size(); j++) {
                        if (fullHouseGroups.get(fullHouseGroups.size() - 1).get(i).getLabel().equals(leftWorkingCards.get(j).getLabel())) {
                            leftWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> LLLL LeftCrads 555 >>> " + leftWorkingCards);
                    }
                }
            }

            RobotCardFinder.logVerbose(">>> LLLL LeftCrads 666 >>> " + leftWorkingCards);
            groupFlushes(leftWorkingCards, false);
            if (flushGroups.size() > 0) {
                leftCardGroups.add(new ArrayList<Card>(flushGroups.get(flushGroups.size() - 1)));
                for (int i = 0; i < flushGroups.get(flushGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < leftWorkingCards.size(); j++) {
                        if (flushGroups.get(flushGroups.size() - 1).get(i).getLabel().equals(leftWorkingCards.get(j).getLabel())) {
                            leftWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> LLLL LeftCrads 777 >>> " + leftWorkingCards);
                    }
                }
            }

            RobotCardFinder.logVerbose(">>> LLLL LeftCrads 888 >>> " + leftWorkingCards);
            findStraights(leftWorkingCards, false);
            if (straightCombos.size() > 0) {
                leftCardGroups.add(new ArrayList<Card>(straightCombos.get(straightCombos.size() - 1)));
                for (int i = 0; i < straightCombos.get(straightCombos.size() - 1).size(); i++) {
                    for (int j = 0; j < leftWorkingCards.size(); j++) {
                        if (straightCombos.get(straightCombos.size() - 1).get(i).getLabel().equals(leftWorkingCards.get(j).getLabel())) {
                            leftWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> LLLL LeftCrads 999 >>> " + leftWorkingCards);
                    }
                }
            }
        /*Remaining cards form the last group*/
            RobotCardFinder.logVerbose(">>> LLLL LeftCrads 0000 >>> " + leftWorkingCards);

            // The left seat's leftovers become its last group in leftCardGroups.
            if (leftWorkingCards.size() > 0) {
                leftCardGroups.add(leftWorkingCards);
            }
            RobotCardFinder.logVerbose(">>>> arrryForLeft >>> " + leftCardGroups);
        }

        // Working list for the top seat, the last seat processed; its groups go to
        // topCardGroups.
        ArrayList<Card> topWorkingCards = new ArrayList<Card>();

        //    Top
        if (topHand.size() >= 5) {
            // Once this seat is done, the candidate fields hold the top seat's finder results.
            topWorkingCards.addAll(topHand);
            RobotCardFinder.logVerbose(">>> TTTT MyCrads >>> " + topWorkingCards);
            findSameColorGroups(topWorkingCards, false);
            if (sameColorGroups.size() > 0) {
                topCardGroups.add(new ArrayList<Card>(sameColorGroups.get(sameColorGroups.size() - 1)));
                for (int i = 0; i < sameColorGroups.get(sameColorGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < topWorkingCards.size(); j++) {
                        if (sameColorGroups.get(sameColorGroups.size() - 1).get(i).getLabel().equals(topWorkingCards.get(j).getLabel())) {
                            topWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> TTTT TopCrads 111 >>> " + topWorkingCards);
                    }
                }
            }
            RobotCardFinder.logVerbose(">>> TTTT TopCrads 222 >>> " + topWorkingCards);
            findBombHints(topWorkingCards, false);
            if (fourCardsCandidates.size() > 0) {
                topCardGroups.add(new ArrayList<Card>(fourCardsCandidates.get(fourCardsCandidates.size() - 1)));
                for (int i = 0; i < fourCardsCandidates.get(fourCardsCandidates.size() - 1).size(); i++) {
                    for (int j = 0; j < topWorkingCards.size(); j++) {
                        if (fourCardsCandidates.get(fourCardsCandidates.size() - 1).get(i).getLabel().equals(topWorkingCards.get(j).getLabel())) {
                            topWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> TTTT TopCrads 333 >>> " + topWorkingCards);
                    }
                }
            }

            RobotCardFinder.logVerbose(">>> TTTT TopCrads 444 >>> " + topWorkingCards);
            findFullHouses(topWorkingCards, false);
            if (fullHouseGroups.size() > 0) {
                topCardGroups.add(new ArrayList<Card>(fullHouseGroups.get(fullHouseGroups.size() - 1)));
                for (int i = 0; i < fullHouseGroups.get(fullHouseGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < topWorkingCards.size(); j++) {
                        if (fullHouseGroups.get(fullHouseGroups.size() - 1).get(i).getLabel().equals(topWorkingCards.get(j).getLabel())) {
                            topWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> TTTT TopCrads 555 >>> " + topWorkingCards);
                    }
                }
            }

            RobotCardFinder.logVerbose(">>> TTTT TopCrads 666 >>> " + topWorkingCards);
            groupFlushes(topWorkingCards, false);
            if (flushGroups.size() > 0) {
                topCardGroups.add(new ArrayList<Card>(flushGroups.get(flushGroups.size() - 1)));
                for (int i = 0; i < flushGroups.get(flushGroups.size() - 1).size(); i++) {
                    for (int j = 0; j < topWorkingCards.size(); j++) {
                        if (flushGroups.get(flushGroups.size() - 1).get(i).getLabel().equals(topWorkingCards.get(j).getLabel())) {
                            topWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> TTTT TopCrads 777 >>> " + topWorkingCards);
                    }
                }
            }

            RobotCardFinder.logVerbose(">>> TTTT TopCrads 888 >>> " + topWorkingCards);
            findStraights(topWorkingCards, false);
            if (straightCombos.size() > 0) {
                topCardGroups.add(new ArrayList<Card>(straightCombos.get(straightCombos.size() - 1)));
                for (int i = 0; i < straightCombos.get(straightCombos.size() - 1).size(); i++) {
                    for (int j = 0; j < topWorkingCards.size(); j++) {
                        if (straightCombos.get(straightCombos.size() - 1).get(i).getLabel().equals(topWorkingCards.get(j).getLabel())) {
                            topWorkingCards.remove(j);
                        }
                        RobotCardFinder.logVerbose(">>> TTTT TopCrads 999 >>> " + topWorkingCards);
                    }
                }
            }
        /*Remaining cards form the last group*/
            RobotCardFinder.logVerbose(">>> CCCC TopCrads 0000 >>> " + topWorkingCards);

            // The top seat's leftovers close topCardGroups, and each of the four output
            // lists is now in finder order with leftovers at the end.
            if (topWorkingCards.size() > 0) {
                topCardGroups.add(topWorkingCards);
            }

            RobotCardFinder.logVerbose(">>>> arrryForTop >>> " + topCardGroups);
        }

    }

    /**
     * Opens the Winner activity. userName is sent as text through toString(), and the nested JSON
     * built here is sent as a string. The result is {"data":{"boot":{"bootvalue":…}}}, with the
     * value read from screenInfo.bootValue.
     */
    public final void showWinnerScreen(Object userName) {
        JSONObject winnerData = new JSONObject();

        // The Intent is created before the JSON is built, so it is sent even if building the JSON
        // fails.
        Intent scoreScreenIntent = new Intent(PlayingScreen.this, Winner.class);

        try {

            JSONObject bootData = new JSONObject();
            // The boot value goes in the innermost object, which is nested under "boot" and then
            // under "data".
            bootData.put("bootvalue", screenInfo.bootValue);

            JSONObject data = new JSONObject();
            data.put("boot", bootData);

            winnerData.put("data", data);
        } catch (JSONException e) {
            // On a JSONException the error is only logged. The activity still starts with whatever
            // winnerData held when the exception occurred, which may be an empty object.
            RobotCardFinder.logWarning("_SCORE_SCREEN : exception in merging");
        }
        // String.valueOf turns the JSON object into its text form, which the receiving screen
        // reads from the jobj extra.
        scoreScreenIntent.putExtra("jobj", String.valueOf(winnerData));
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

    // The static handler and the timers go with the screen, so the next game's screen makes its own.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseScreenResources(this);
    }

/*
 * Runs the main card table screen. onCreate lays out the views, sets up the shared static handler
 * and starts a round; onClick then routes every tap by comparing the source view with the stored
 * view fields. The card-play buttons each set one of five hand-type flags (straight, flush, full
 * house, four of a kind, straight flush), call the matching highlight helper and then enable the
 * play button. The player's selection is kept in selectedCards and the hand in handCards, and the
 * size of tableCards decides which hint the tips button gives. The exit dialog is built once
 * and reused; when animationRunning is set, it shows a leave penalty computed from the current
 * hand.
 */

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View src) {
        // Debounce on a monotonic clock. A tap 400 ms after the last accepted one is dropped
        // without updating lastClickTime, so the 1000 ms window still counts from the earlier tap.
        if(SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime=SystemClock.elapsedRealtime();
        if (src == mainFrame) {
            // taps on the background are ignored
        } else if(src == backButtonImage){

            soundPlayer.playClick();
            if(Profile.messageHandler !=null){
                Profile.messageHandler.sendEmptyMessage(2009);
            }
            if(Store.messageHandler !=null){
                Store.messageHandler.sendEmptyMessage(2009);
            }
            // The dialog is built only on the first avatar tap. Later taps reuse it and only
            // refresh its texts, sizes and listeners.
            if(exitDialog ==null) {
                exitDialog = new Dialog(PlayingScreen.this, R.style.Theme_Transparent);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //Removing Title-Bar
                exitDialog.setContentView(R.layout.alert);
                exitDialog.setCancelable(false);
                exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            }

            TextView title = exitDialog.findViewById(R.id.txt_title);
            TextView message= exitDialog.findViewById(R.id.txt_message);
            Button no = exitDialog.findViewById(R.id.button2);
            Button yes= exitDialog.findViewById(R.id.button1);
            // Stays 0 unless animationRunning is set and handCards is not empty, and in that case
            // the exit listener receives 0.
            long leavePenalty=0;

            // With TypedValue.COMPLEX_UNIT_PX the scaled heights are applied
            // as raw pixels.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenInfo.scaleHeight(40));
            message.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenInfo.scaleHeight(30));
            yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenInfo.scaleHeight(30));
            no.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenInfo.scaleHeight(30));
            title.setTypeface(AppFont.typeface);
            message.setTypeface(AppFont.typeface);
            yes.setTypeface(AppFont.typeface);
            no.setTypeface(AppFont.typeface);

            // the second button is always shown in this dialog
            no.setVisibility(View.VISIBLE);

            int width, height;

            // With animationRunning false, the dialog is a plain confirmation that uses the string
            // resource. Otherwise the penalty below is worked out first.
            if(!animationRunning){
                title.setText("Confirmation");
                message.setText(getResources().getString(R.string.exit_message_1));
            }
            else{
                // distributeCards is called first, so the checks below read tableCards, handCards and
                // bottomCardGroups as it leaves them.
                distributeCards();
                // doubledFlag is set only when tableCards holds exactly one card with that label, and
                // this method never clears it.
                if (tableCards.size()==1){
                    for(int i=0; i<tableCards.size(); i++){
                        if(((Card) tableCards.get(i)).getLabel().equals("K-2")){
                            doubledFlag=true;
                        }
                    }
                }
                if(handCards.size()>0){
                    // The base is bottomCardsLeft*10. It is doubled when seven or more cards remain,
                    // doubled again for each card of value 2, tripled for each card labelled F-3,
                    // doubled if doubledFlag is set, and multiplied by 4 for every bottomCardGroups
                    // entry beyond the first. Example: bottomCardsLeft 3, eight cards including one
                    // 2, and bottomCardGroups of size 2 give 30, then 60, then 120, then 480.
                    long basePoints=bottomCardsLeft*10;
                    long penaltyPoints=basePoints;
                    if(handCards.size()>=7){
                        penaltyPoints=basePoints*2;
                    }
                    for(int i=0; i<handCards.size(); i++){
                        if(handCards.get(i).getValue()==2){
                            penaltyPoints=penaltyPoints*2;
                            RobotCardFinder.logWarning(">>> bbbbbbb 111 >>>> "+penaltyPoints);
                        }
                    }
                    RobotCardFinder.logWarning(">>> bbbbbbb >>>> "+penaltyPoints);
                    for(int i=0; i<handCards.size(); i++){
                        if(handCards.get(i).getLabel().equals("F-3")){
                            penaltyPoints=penaltyPoints*3;
                        }
                    }

                    if (doubledFlag) {
                        penaltyPoints=penaltyPoints*2;
                    }
                    RobotCardFinder.logWarning(">>>> arrryForBottom size >>> " + bottomCardGroups.size());
                    RobotCardFinder.logWarning(">>>> arrryForBottom  >>> " + bottomCardGroups);
                    if (bottomCardGroups.size()>0) {
                        // The loop runs size-1 times, so one entry adds no factor and three
                        // entries multiply by 16.
                        for (int i = 0; i <bottomCardGroups.size() - 1; i++) {
                            penaltyPoints = penaltyPoints * 4;
                        }
                    }
                    RobotCardFinder.logWarning(">>> btttttttt >>> "+penaltyPoints);
                    // Caps the multiplier at 1000 before scaling by screenInfo.bootValue. For example,
                    // 480 gives 480*bootValue, while 1200 gives 1000*bootValue.
                    if(penaltyPoints>=1000) {
                        leavePenalty = (screenInfo.bootValue * 1000L);
                    }
                    else
                        leavePenalty = (penaltyPoints * screenInfo.bootValue);
                    RobotCardFinder.logWarning(">>> btttttttt 11 >>> "+ leavePenalty);
                }
                title.setText("Exit");
                message.setText("If you leave, you will lose " + leavePenalty + " your bet amount.\n Are you sure?");
            }
            yes.setText("Yes");
            no.setText("No");
            // Sizes are written in design units and scaled to the screen. The button height is
            // also scaled by width, so 185 by 77 keeps its ratio on any screen.
            width= GameSettings.screenScaleWidth(900);
            height=GameSettings.screenScaleHeight(520);
            ConstraintLayout.LayoutParams backParams=(ConstraintLayout.LayoutParams)exitDialog.findViewById(R.id.const_back).getLayoutParams();
            backParams.width=width;
            backParams.height=height;
            ConstraintLayout.LayoutParams titleParams=(ConstraintLayout.LayoutParams)title.getLayoutParams();
            titleParams.topMargin=GameSettings.screenScaleHeight(10);
            ConstraintLayout.LayoutParams messageParams=(ConstraintLayout.LayoutParams)message.getLayoutParams();
            messageParams.leftMargin=GameSettings.screenScaleWidth(20);
            messageParams.rightMargin=GameSettings.screenScaleWidth(20);
            ConstraintLayout.LayoutParams buttonsParams=(ConstraintLayout.LayoutParams)exitDialog.findViewById(R.id.const_buttons).getLayoutParams();
            buttonsParams.topMargin=GameSettings.screenScaleHeight(60);
            width=GameSettings.screenScaleWidth(185);
            height=GameSettings.screenScaleWidth(77);
            ConstraintLayout.LayoutParams noParams=(ConstraintLayout.LayoutParams)no.getLayoutParams();
            noParams.width=width;
            noParams.height=height;
            noParams.leftMargin=GameSettings.screenScaleWidth(30);
            ConstraintLayout.LayoutParams yesParams=(ConstraintLayout.LayoutParams)yes.getLayoutParams();
            yesParams.width=width;
            yesParams.height=height;

            // Both listeners are replaced on every open, so the exit listener carries the
            // leavePenalty from this tap.
            yes.setOnClickListener(new PlayingScreenExitClickListener(this, leavePenalty));
            no.setOnClickListener(new PlayingScreenNewRoundClickListener(this));

            // exitTimer is cancelled before the dialog shows, and the dialog is shown only if it
            // is not already visible.
            if(exitTimer !=null)
                exitTimer.cancel();
            if(exitDialog !=null && !exitDialog.isShowing())
                PreferenceManager.showDialog(exitDialog);

            backButtonImage.setVisibility(View.VISIBLE);
            enableActionIcons(true);
        }

        else if (src == chipButton) {

            GameSettings.initBundle();
            soundPlayer.playClick();
            final Intent showStore = new Intent(getApplicationContext(), Store.class);
            startActivity(showStore);// Go to store
            overridePendingTransition(R.anim.activity_transition_in, R.anim.activity_transition_out);

        } else if (src == bottomUserImage) {
            GameSettings.initBundle();
            soundPlayer.playClick();
            final Intent showProfile = new Intent(getApplicationContext(), Profile.class);
            showProfile.putExtra("MyProfile", true);
            showProfile.putExtra("FromWhere", true);
            showProfile.putExtra("user", 0);
            startActivity(showProfile);
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        }
        else if (src == passButton) {
            // Passing clears canSelectCards, sets gameOver, disables every hand card, shows the pass label
            // and runs PlayingScreenPassRunnable after 1000 ms. The action rows are hidden right
            // away, so no other action can be chosen in that second.
            resetCardViews();
            canSelectCards = false;
            gameOver=true;
            // The next seat answers the table's kind, kept in the stored flags by the seat that
            // played it, not the kind of the cards raised or tipped during this turn.
            isStraight=PreferenceManager.isStraight();
            isFlush=PreferenceManager.isFlush();
            isFullHouse=PreferenceManager.isFullHouse();
            isFourOfAKind=PreferenceManager.isFourOfAKind();
            isStraightFlush=PreferenceManager.isStraightFlush();

            for(int i=0; i<handCards.size(); i++){
                disableHandCard(i);
            }

            bottomPassText.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new PlayingScreenPassRunnable(this), 1000);

            controlsLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
        } else if (src == playButton) {
            resetCardViews();
            bottomLastPlay.clear();
            // Only a selection already ordered 14,5,4,3,2 by index is re-sorted with
            // AceLowStraightComparator. The same five cards in any other order skip this sort.
            if(selectedCards.size()==5){
                int value1=((Card) selectedCards.get(0)).getValue();
                int value2=((Card) selectedCards.get(1)).getValue();
                int value3=((Card) selectedCards.get(2)).getValue();
                int value4=((Card) selectedCards.get(3)).getValue();
                int value5=((Card) selectedCards.get(4)).getValue();
                if(value1==14 && value2==5 && value3==4 && value4==3 && value5==2){
                    Collections.sort(selectedCards, new AceLowStraightComparator(this));
                }
            }

            // showThrowType runs before the copy, so bottomLastPlay receives tableCards as it stands
            // after the throw.
            showThrowType();
            bottomLastPlay.addAll(tableCards);
            controlsLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);

        } else if (src == resetButton) {

            // Reset clears all five hand-type flags at once, then resets the card views and
            // disables the play button.
            isStraight=isStraightFlush=isFlush=isFullHouse=isFourOfAKind=false;
            resetCardViews();
            disablePlayButton();
        }

        else if (src == tipsButton) {

            // Acts only while canSelectCards is true. The size of tableCards picks the hint: 1 highlights
            // singles from beatingSingles, 2 pairs, 3 triples, 5 runs the quiet five-card check and 0 the
            // full check. A size of 4 or more than 5 does nothing.
            if(canSelectCards){
                if(tableCards.size()==1){
                    resetHandFlags();
                    highlightSingle(beatingSingles);
                    enablePlayButton();
                }
                else if(tableCards.size()==2){
                    resetHandFlags();
                    showPairTips(handCards);
                    enablePlayButton();
                }
                else if (tableCards.size()==3){
                    resetHandFlags();
                    highlightTriples(handCards);
                    enablePlayButton();
                }
                else if(tableCards.size()==5){
                    resetHandFlags();
                    checkHandTypesQuiet();
                }
                else if(tableCards.size()==0){
                    resetHandFlags();
                    checkHandTypes();
                }
            }
        }

        else if (src == pairButton) {
            resetHandFlags();
            showPairTips(handCards);
            enablePlayButton();

        }

        else if (src == tripleButton) {
            resetHandFlags();
            highlightTriples(handCards);
            enablePlayButton();

        }
        else if (src == fourButton) {
            // Each of the five-card buttons leaves exactly one hand-type flag true before it calls
            // its highlight helper.
            isStraight=false;
            isStraightFlush=false;
            isFlush=false;
            isFullHouse=false;
            isFourOfAKind=true;
            showFourOfAKindTips();
            enablePlayButton();

        }
        else if(src == flushButton){
            isStraight=false;
            isStraightFlush=false;
            isFlush=true;
            isFullHouse=false;
            isFourOfAKind=false;
            highlightFlushes();
            // The sort runs after the helper, so it orders selectedCards as the helper leaves it.
            FlushComparator flushComparator = new FlushComparator(this);
            Collections.sort(selectedCards, flushComparator);
            enablePlayButton();
        }
        else if (src == fullHouseButton) {

            isStraight=false;
            isStraightFlush=false;
            isFlush=false;
            isFullHouse=true;
            isFourOfAKind=false;
            highlightFullHouses();

            enablePlayButton();
        }

        else if (src == straightFlushButton) {

            isStraight=false;
            isStraightFlush=true;
            isFlush=false;
            isFullHouse=false;
            isFourOfAKind=false;
            showStraightFlushTips();
            // Sets a process-wide system property before sorting, and it stays set after this
            // handler returns.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            CardRankComparator cardRankComparator = new CardRankComparator(cardFinder);
            Collections.sort(selectedCards, cardRankComparator);
            enablePlayButton();
        }

        else if (src == straightButton) {
            isStraight=true;
            isStraightFlush=false;
            isFlush=false;
            isFullHouse=false;
            isFourOfAKind=false;
            // Works like the straight-flush branch, but sets isStraight and calls
            // showStraightTips.
            showStraightTips();
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            CardRankComparator cardRankComparator = new CardRankComparator(cardFinder);
            Collections.sort(selectedCards, cardRankComparator);
            enablePlayButton();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up its views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing);

        if (screenInfo.designHeight == 0
                || screenInfo.designWidth == 0) {
            tableInfoText.setText("");
        }
        cardFinder = new RobotCardFinder(this);

        screenInfo.boolSound=true;

        // Later instances keep the existing handler and its callback rather than building a new
        // one.
        if(handler ==null) {
            handler = new Handler(new PlayingScreenHandlerCallback(this));
        }
        // A failure in initBundle is only printed, so the screen still opens.
        try {
            GameSettings.initBundle();
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // The sound player singleton is built from the application context, not from the activity.
        soundPlayer = SoundPlayer.getInstance(getApplicationContext());
        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initViews();

        // The bet label shows screenInfo.bootValue, the same value that scales the exit penalty.
        bootValueText.setText(""+screenInfo.bootValue);
        // The round starts only after the views and bet label are set up. chipsAtStart is then read
        // from the stored chips.
        startNewRound();

        screenInfo.chipsAtStart = PreferenceManager.getChips();
        randomizeAvatars();
        screenInfo.isReady = false;
    }
}
