/*
 * Robolectric tests of the tutorial screen, reached as a player reaches it. A DashBoard is built,
 * its how-to-play button clicked after wait1s, and HowToPlay built from the intent the board
 * started. The tests check three things: page turns that keep the pager, indicator and arrows in
 * step; the chip check behind play now; and the tooltip the board shows after a close.
 * GameSettings is a shared singleton, so setUp resets its boot and sound fields before each test.
 */
package com.cymetec.bigtwo;

import static com.cymetec.bigtwo.SettingTest.started;
import static com.cymetec.bigtwo.SettingTest.wait1s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.utils.GameSettings;
import com.utils.PreferenceManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class HowToPlayTest {

    private DashBoard board;

    @Before
    public void setUp() {
        GameSettings.getInstance().bootValue = 0;
        GameSettings.getInstance().boolSound = false;
        // This board stays open below every tutorial a test opens and later receives the tooltip
        // and the out-of-chips dialog.
        board = Robolectric.buildActivity(DashBoard.class).setup().get();
    }

    private HowToPlay openHowToPlay() {
        wait1s();
        board.findViewById(R.id.howtoplay).performClick();
        // visible() attaches and lays out the views, which the fake drag's width and the layout
        // position checks need.
        return Robolectric.buildActivity(HowToPlay.class, started(board, HowToPlay.class)).setup().visible().get();
    }

    private static void idle() {
        // One second of fake time lets page-scroll animations settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int indicatorPage(HowToPlay h) throws Exception {
        // The indicator's current page is a private field, read by reflection from the indicator's
        // own class.
        Field page = h.pageIndicator.getClass().getDeclaredField("mCurrentPage");
        page.setAccessible(true);
        return (int) page.get(h.pageIndicator);
    }

    /**
     * Checks the pager, the indicator and both arrow visibilities together for one page.
     */
    private static void assertPage(HowToPlay h, int page, int prev, int next) throws Exception {
        assertEquals(page, h.pager.getCurrentItem());
        assertEquals(page, indicatorPage(h));
        assertEquals(prev, h.prevImage.getVisibility());
        assertEquals(next, h.nextImage.getVisibility());
    }

    @Test
    public void sixPagesTurnByArrowsAndSwipeWithIndicatorAndArrowsFollowing() throws Exception {
        HowToPlay h = openHowToPlay();
        assertEquals(6, h.pager.getAdapter().getCount());
        // The first page hides the previous arrow and the last page hides the next arrow; a middle
        // page such as 4 shows both.
        assertPage(h, 0, View.GONE, View.VISIBLE);
        for (int i = 1; i < 6; i++) {
            h.nextImage.performClick();
            idle();
        }
        assertPage(h, 5, View.VISIBLE, View.GONE);
        h.prevImage.performClick();
        idle();
        assertPage(h, 4, View.VISIBLE, View.VISIBLE);

        // A swipe back by most of a page.
        h.pager.beginFakeDrag();
        // A positive drag of 80% of the width moves the content right, taking the pager back one
        // page, from 4 to 3.
        h.pager.fakeDragBy(h.pager.getWidth() * 0.8f);
        h.pager.endFakeDrag();
        idle();
        assertPage(h, 3, View.VISIBLE, View.VISIBLE);
    }

    @Test
    public void playNowStartsAGameAt1300ChipsElseDashBoardOffersChips() {
        // 1300 chips are enough to start a game; the 1299 below are not.
        PreferenceManager.setChips(1300);
        HowToPlay h = openHowToPlay();
        h.pager.setCurrentItem(5);
        idle();
        // at 640x360 the logo stands beside the column, not under it
        View logo = h.findViewById(R.id.image_logo), column = h.findViewById(R.id.linear_play);
        // Passes with the logo on either side of the column, as long as they don't overlap across.
        assertTrue(column.getRight() <= logo.getLeft() || logo.getRight() <= column.getLeft());
        h.findViewById(R.id.image_playnow).performClick();
        started(h, PlayingScreen.class);
        // Play now sets boot 2 before starting the game, finishes the tutorial and clears the
        // first-run flag.
        assertEquals(2L, GameSettings.getInstance().bootValue);
        assertTrue(h.isFinishing());
        assertFalse(PreferenceManager.isFirstRun());

        GameSettings.getInstance().bootValue = 0;
        PreferenceManager.setChips(1299);
        h = openHowToPlay();
        h.pager.setCurrentItem(5);
        idle();
        // Discards any intents already recorded, so the null check sees only what play now starts.
        shadowOf(h).clearNextStartedActivities();
        h.findViewById(R.id.image_playnow).performClick();
        idle();
        assertNull(shadowOf(h).getNextStartedActivity());
        assertEquals(0L, GameSettings.getInstance().bootValue);
        assertTrue(h.isFinishing());
        // Short of chips, the tutorial closes and the board's own out-of-chips dialog is the one
        // showing.
        assertSame(board.outOfChipsDialog, ShadowDialog.getLatestDialog());
        assertTrue(board.outOfChipsDialog.isShowing());
    }

    @Test
    public void closeLeavesAndOnlyTheFirstRunShowsTheTooltip() {
        View tooltip = board.findViewById(R.id.text_tooltip);
        HowToPlay h = openHowToPlay();
        h.findViewById(R.id.close).performClick();
        assertTrue(h.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Preferences start out as a first run, so this first close shows the tooltip and clears
        // the flag.
        assertEquals(View.VISIBLE, tooltip.getVisibility());
        assertFalse(PreferenceManager.isFirstRun());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Six seconds later the tooltip has hidden itself.
        assertEquals(View.GONE, tooltip.getVisibility());
        h = openHowToPlay();
        h.findViewById(R.id.close).performClick();
        assertTrue(h.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // With first run cleared, the second close leaves the tooltip hidden.
        assertEquals(View.GONE, tooltip.getVisibility());
    }
}
