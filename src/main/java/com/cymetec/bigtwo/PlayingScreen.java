/*
 * Sets up and drives a four-seat card table: the fields hold view references, a 52-entry card-name
 * table with two matching drawable tables, the four hands, and many counters and queues for plays,
 * hints and animations. The constructor gives every list, array and counter its starting value
 * before any view work runs. hideCardAnimations stops and hides four indicator card views.
 * dealFullDeck builds fullDeck from cardNames, shuffles it, calls dealCards, and then sorts
 * leftHand, topHand, rightHand and handCards. It relies on the lists the constructor created and
 * on fullDeck starting out empty.
 */
package com.cymetec.bigtwo;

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
import com.utils.RobotCardFinder;
import com.utils.SoundPlayer;
import com.utils.SquareProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;

/**
 * Because it implements View.OnClickListener, the screen itself can be passed to
 * setOnClickListener on its own buttons and receive their clicks.
 */
public class PlayingScreen extends BaseScreen implements View.OnClickListener {
    /**
     * Static, so every instance of this screen reads and writes the same Handler reference.
     */
    public static Handler handler;
    LinearLayout bottomRowLayout;
    LinearLayout pairLayout;
    LinearLayout leftLayout;
    LinearLayout bottomLayout;
    private RobotCardFinder debugLog;
    private TextView statusText;
    TextView leftPassText;
    TextView rightPassText;
    TextView topPassText;
    TextView bottomPassText;
    LinearLayout bottomThrowLayout;
    ImageView[] cardViews;
    ImageView[] opponentOneCardViews;
    ImageView[] opponentTwoCardViews;
    ImageView[] leftCardViews;
    private LinearLayout bottomLeftCardRow;
    private LinearLayout bottomCenterCardRow;
    private LinearLayout bottomRightCardRow;
    LinearLayout actionLayout;
    Button hintButton;
    Button hintButton2;
    Button flushButton;
    Button flushButton2;
    Button straightButton;
    Button actionButton;
    Button actionButton2;
    Button passButton;
    Button resetButton;
    Button playButton;
    Button playButton2;
    int avatarIndex1;
    int avatarIndex2;
    int avatarIndex3;
    AnimationDrawable dealAnimation;
    LinearLayout bottomLayout2;
    private ArrayList selectedCards;
    private ArrayList combinationList;
    private ArrayList candidateGroups;
    private ArrayList pendingCards;
    private FrameLayout backgroundFrame;
    FrameLayout cardContainer;
    private ImageView avatarImage;
    Button centerButton;
    private FrameLayout boardFrame;
    ImageView arrowLeft;
    ImageView arrowRight;
    ImageView animatedView;
    ImageView arrowBottom;
    private ArrayList cardQueue;
    ImageView badgeBottomRight;
    ImageView badgeBottomLeft;
    ImageView badgeImageC;
    ImageView avatar2View;
    ImageView avatar1View;
    ImageView avatar3View;
    ImageView bottomUserImage;
    private ProgressBar timerBarOne;
    private ProgressBar leftPicLoader;
    private ProgressBar rightPicLoader;
    private ProgressBar bottomPicLoader;
    TextView bottomUserName;
    private TextView name2Text;
    private TextView leftUserName;
    private TextView name3Text;
    private SquareProgressView progressTop;
    private SquareProgressView progressLeft;
    private SquareProgressView bottomUserProgress;
    private SquareProgressView leftUserProgress;
    private TextView countLabelLeft;
    private TextView countLabelBottom;
    private TextView countLabelRight;
    private TextView bottomUserBids;
    private ImageView badgeOne;
    private ImageView badgeTwo;
    private ImageView badgeThree;
    ImageView cardImage;
    ImageView handSlot02;
    ImageView handSlot03;
    ImageView centerFaceCard1;
    ImageView centerFaceCard2;
    ImageView backCardOne;
    ImageView backCardTwo;
    ImageView avatarImage2;
    ImageView backCardFour;
    ImageView centerBackCard1;
    ImageView centerBackCard2;
    ImageView centerBackCard3;
    ImageView bottomCardTurn;
    ImageView handSlot14;
    ImageView handSlot15;
    ImageView handSlot16;
    ImageView bottomCardHide;
    ImageView crownImageR;
    ImageView bottomGlowView;
    ImageView crownImageT;
    ImageView crownImageU;
    RelativeLayout rightUserFrame;
    RelativeLayout bottomUserFrame;
    RelativeLayout rightPlayerArea;
    RelativeLayout bottomPlayerArea;
    ImageView badgeTopRight;
    private TextView roundText;
    private TextView bottomBidSelectedText;
    private TextView leftBidSelectedText;
    private TextView rankText;
    private ImageView backdropImage;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private int cardAreaHeight;
    private int cardHeight;
    private int centerCardTop;
    private int leftPileX;
    private int cardSpacing;
    private int leftPileY;
    private int minCards;
    private int deckSize;
    float cardHeight2;
    float cardWidth;
    private ImageView portraitFrame;
    LinearLayout bootValueFrame;
    TextView chatText;
    private TextView chatTitle;
    TextView betText;
    private TextView bootValueTitleText;
    private TextView chatNameText;
    private ImageView betAmountChip;
    private TextView chatTimeText;
    private TextView chatMessageText;
    private LinearLayout chatContainer;
    private TextView coinText;
    private TextView info1Text;
    private TextView expText;
    private ImageView progressStrip;
    private LinearLayout emojiLayout;
    private LinearLayout giftLayout;
    private LinearLayout rightCardRow;
    com.c.a.o enlargeAnimator;
    Timer exitTimer;
    Timer countdownTimer;
    Button backButton;
    SoundPlayer controller;
    Dialog exitDialog;
    com.c.a.o pulseShrinkAnimator;
    TextView cardCountText;
    TextView dealerLabel;
    TextView bottomLabel;
    TextView playerNameD;
    ImageView avatarA;
    ImageView avatarB;
    ImageView avatarC;
    ImageView avatarD;
    ImageView avatarE;
    ImageView avatarF;
    ImageView avatarG;
    ImageView avatarH;
    LinearLayout handLayout;
    LinearLayout extraLayout;
    LinearLayout infoLayout;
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
     * one letter per group, and in each group 14 comes first and then 2 through 13. dealFullDeck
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
    int phase;
    private boolean isReady;
    boolean isMyTurn;
    int selectedCount;
    int selectedIndex;
    int cardCountB;
    int roundCount;
    int cardCountD;
    boolean isMyTurn2;
    ArrayList hand;
    private Random random;
    boolean isLocked;
    private long[] delayMillis2;
    private long[] timeoutMillis;
    int lastAction;
    private int animDuration;
    private int cardHeightPx;
    private int cardWidthPx;
    boolean isStraight;
    boolean isStraightFlush;
    boolean isFourOfAKind;
    boolean isFlush;
    boolean isFullHouse;
    ArrayList bottomCards;
    ArrayList pileCards;
    ArrayList gridCards;
    ArrayList hintCards;
    private ArrayList groupedCards;
    private ArrayList fullHouseGroups;
    private ArrayList discardCards;
    private ArrayList pairs;
    private ArrayList playerTwoHand;
    private ArrayList fourCardsCandidates;
    private ArrayList playerFourHand;
    private ArrayList ranking;
    private ArrayList currentGroup;
    private ArrayList playableCards;
    private ArrayList passedPlayers;
    /**
     * Holds one flag per hand position. The size of 13 matches the other per-card arrays the
     * constructor creates (cardSlotLeft, cardSlotRight, handCardViews, cardLeftMargins).
     */
    boolean[] cardSelected;
    ArrayList selectedCards2;
    ArrayList candidateCards;
    private ArrayList checkCards;
    private int[] cardSlotLeft;
    private int[] cardSlotRight;
    private int passCount;
    private int lastComboType;
    private ArrayList playedCombos;
    private ArrayList bottomCards2;
    ArrayList pendingPlayA;
    ArrayList pendingCards2;
    ArrayList discardPile;
    private ArrayList animQueue;
    private ArrayList moveQueue;
    private ArrayList straightCombos;
    private ArrayList pairCombos;
    ArrayList arrayForBottom;
    ArrayList bottomCardSequenceR;
    ArrayList bottomCardSequenceL;
    ArrayList bottomCardSequenceT;
    private ArrayList comboCards;
    private ArrayList comboCandidates;
    private ArrayList sameColorGroups;
    private int pendingIndex;
    private int lastComboSize;
    private int pairTipIndex;
    private int flushCount;
    private int pairCount;
    private int flushTipIndex;
    private int passCountC;
    boolean doubledFlag;
    private ArrayList chatHistory;
    private int fullHouseCount;
    private int maxRetries;
    private int errorCode;
    private int lastErrorCode;
    private ArrayList flushGroups;
    private long lastClickTime;
    ImageView[] handCardViews;
    private ImageView[] leftPlayerIcons;
    private ImageView[] bottomPlayerIcons;
    private ImageView[] rightPlayerIcons;
    private ImageView[] seatViewsD;
    private ImageView[] chatEmojiViews;
    ImageView[] handViewsA;
    ImageView[] cardImageViews;
    ImageView[] handViewsC;
    int[] cardLeftMargins;
    ArrayList handCards;
    private ArrayList fullDeck;
    ArrayList leftHand;
    ArrayList topHand;
    ArrayList rightHand;
    ArrayList cardsD;
    ArrayList cardsE;
    ArrayList cardsF;
    ArrayList cardsG;
    boolean hasPassed;
    long animDelayMillis;
    int secondsLeft;
    private String currentColor;
    private int maxBet;
    boolean animationRunning;
    boolean isVibrating;
    GameSettings screenInfo;
    boolean gameOver;
    long lastClickTime2;
    boolean hasPlayed;
    int highlightColor;
    int roundNumber;
    int columnCount;
    private AlphaAnimation dimAnimation;
    private int cardWidthPx2;
    private ArrayList resultCards;
    private int bottomPassCount;
    private int endIndex;
    private ArrayList effectQueueA;
    private ArrayList effectQueueB;
    private ArrayList effectQueueC;
    private ArrayList effectQueueD;
    /**
     * Both listeners are built in the constructor with a reference to this screen, so they exist
     * before any card view is created and can be attached to card views as soon as those views are
     * made.
     */
    View.OnTouchListener cardTouchListener;
    View.OnClickListener cardClickListener;
    JSONArray cardsJson;

    /**
     * Gives every mutable field its starting state. Every ArrayList begins empty, counters begin
     * at zero, flags begin false except hasPlayed, and the per-hand arrays begin with 13 empty
     * slots. screenInfo must be assigned before cardWidthPx2 is computed, because that size is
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
        selectedIndex = 13;
        cardCountB = 13;
        roundCount = 13;
        cardCountD = 13;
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
        cardHeightPx = 0;
        cardWidthPx = 0;
        isStraight = false;
        isStraightFlush = false;
        isFourOfAKind = false;
        isFlush = false;
        isFullHouse = false;
        bottomCards = new ArrayList<>();
        pileCards = new ArrayList<>();
        gridCards = new ArrayList<>();
        hintCards = new ArrayList<>();
        groupedCards = new ArrayList<>();
        fullHouseGroups = new ArrayList<>();
        discardCards = new ArrayList<>();
        pairs = new ArrayList<>();
        playerTwoHand = new ArrayList<>();
        fourCardsCandidates = new ArrayList<>();
        playerFourHand = new ArrayList<>();
        ranking = new ArrayList<>();
        currentGroup = new ArrayList<>();
        playableCards = new ArrayList<>();
        passedPlayers = new ArrayList<>();
        // Java fills a new boolean array with false, so no card starts out marked as selected.
        cardSelected = new boolean[13];
        selectedCards2 = new ArrayList<>();
        candidateCards = new ArrayList<>();
        checkCards = new ArrayList<>();
        cardSlotLeft = new int[13];
        cardSlotRight = new int[13];
        passCount = 0;
        lastComboType = 0;
        playedCombos = new ArrayList<>();
        bottomCards2 = new ArrayList<>();
        pendingPlayA = new ArrayList<>();
        pendingCards2 = new ArrayList<>();
        discardPile = new ArrayList<>();
        animQueue = new ArrayList<>();
        moveQueue = new ArrayList<>();
        straightCombos = new ArrayList<>();
        pairCombos = new ArrayList<>();
        arrayForBottom = new ArrayList<>();
        bottomCardSequenceR = new ArrayList<>();
        bottomCardSequenceL = new ArrayList<>();
        bottomCardSequenceT = new ArrayList<>();
        comboCards = new ArrayList<>();
        comboCandidates = new ArrayList<>();
        sameColorGroups = new ArrayList<>();
        pendingIndex = 0;
        lastComboSize = 0;
        pairTipIndex = 0;
        flushCount = 0;
        pairCount = 0;
        flushTipIndex = 0;
        passCountC = 0;
        doubledFlag = false;
        chatHistory = new ArrayList<>();
        fullHouseCount = 0;
        maxRetries = 0;
        errorCode = 0;
        lastErrorCode = 0;
        flushGroups = new ArrayList<>();
        lastClickTime = 0L;
        // The array elements start out null. They hold no views until view setup stores ImageViews
        // in them.
        handCardViews = new ImageView[13];
        leftPlayerIcons = new ImageView[3];
        bottomPlayerIcons = new ImageView[3];
        rightPlayerIcons = new ImageView[3];
        seatViewsD = new ImageView[3];
        chatEmojiViews = new ImageView[10];
        handViewsA = new ImageView[13];
        cardImageViews = new ImageView[13];
        handViewsC = new ImageView[13];
        cardLeftMargins = new int[13];
        handCards = new ArrayList<>();
        fullDeck = new ArrayList<>();
        leftHand = new ArrayList<>();
        topHand = new ArrayList<>();
        rightHand = new ArrayList<>();
        cardsD = new ArrayList<>();
        cardsE = new ArrayList<>();
        cardsF = new ArrayList<>();
        cardsG = new ArrayList<>();
        hasPassed = false;
        animDelayMillis = 300L;
        secondsLeft = 5000;
        currentColor = "N";
        maxBet = 100;
        animationRunning = false;
        isVibrating = false;
        // This has to come before the cardWidthPx2 line, which reads screenInfo.screenWidth.
        screenInfo = GameSettings.getInstance();
        gameOver = false;
        lastClickTime2 = 0L;
        // Unlike the other flags, hasPlayed starts out true.
        hasPlayed = true;
        // An alpha of 0 makes this color fully transparent, so using it as a highlight draws
        // nothing visible.
        highlightColor = Color.argb(0, 0, 0, 0);
        roundNumber = 0;
        columnCount = 4;
        // Fades a view from full opacity to half opacity. It is created here once and stored for
        // reuse.
        dimAnimation = new AlphaAnimation(1.0F, 0.5F);
        // scaled against a 1280 px reference size
        cardWidthPx2 = screenInfo.screenWidth * 160 / 1280;
        resultCards = new ArrayList<>();
        bottomPassCount = 0;
        endIndex = 0;
        effectQueueA = new ArrayList<>();
        effectQueueB = new ArrayList<>();
        effectQueueC = new ArrayList<>();
        effectQueueD = new ArrayList<>();
        // Passing this lets each listener reach the screen's fields and methods. The screen is not
        // fully constructed at this point, so the listeners should not be triggered until
        // construction finishes.
        cardTouchListener = new CardTouchListener(this);
        cardClickListener = new CardClickListener(this);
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
        if (this.centerBackCard2.getAnimation() != null) {
            this.centerBackCard2.clearAnimation();
        }
        if (this.centerBackCard1.getAnimation() != null) {
            this.centerBackCard1.clearAnimation();
        }
        if (this.centerBackCard3.getAnimation() != null) {
            this.centerBackCard3.clearAnimation();
        }
        // The animations are cleared before the views are set to GONE so that no view stays on
        // screen drawing an unfinished animation after it is hidden.
        this.bottomCardTurn.setVisibility(View.GONE);
        this.centerBackCard2.setVisibility(View.GONE);
        this.centerBackCard1.setVisibility(View.GONE);
        this.centerBackCard3.setVisibility(View.GONE);
    }

    /**
     * The four hand lists end up sorted no matter what order the shuffle produced, and both the
     * deck and the player's hand are written to the verbose log. Nothing here clears fullDeck, so
     * it must be empty on entry. Each call appends another 52 cards, and a second call would leave
     * 104 in the deck.
     */
    private void dealFullDeck() {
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
}
