/*
 * Drives the Store screen from DashBoard's chip button and checks its offers, the SKU details
 * request, failed purchases, the already-bought and offline guards, restore, every exit path and
 * crediting. Each test starts from a new DashBoard. openStore builds the Store from the intent
 * DashBoard started. buy answers the purchase flow the way Android would, by feeding
 * PurchaseActivity's result back to the Store. Static billing fields and Store.messageHandler are
 * reset around every test, so purchases and a live handler don't carry over.
 */
package com.cymetec.bigtwo;

import static com.cymetec.bigtwo.SettingTest.started;
import static com.cymetec.bigtwo.SettingTest.wait1s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.android.vending.billing.PurchaseActivity;
import com.utils.PreferenceManager;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class StoreTest {

    /**
     * The screen every test starts from; openStore taps its chip button, and the last test reads
     * that button's label after crediting.
     */
    private DashBoard board;

    /** The billing stand-in's state and the store's handler are static: clear them for this and later tests. */
    @Before
    @After
    public void resetStatics() {
        InAppBillingService.paid = false;
        InAppBillingService.owned.clear();
        Store.messageHandler = null;
    }

    @Before
    public void openDashBoard() {
        board = Robolectric.buildActivity(DashBoard.class).setup().get();
    }

    /**
     * Builds the Store from the intent the chip button actually started rather than a bare one, so
     * the Store gets whatever DashBoard put in that intent.
     */
    private Store openStore() {
        wait1s();
        board.findViewById(R.id.chip_btn).performClick();
        Store store = Robolectric.buildActivity(Store.class, started(board, Store.class)).setup().get();
        wait1s();
        return store;
    }

    /**
     * A ClassCastException here means the id no longer names a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only the most recent dialog is checked, so a later dialog shown over the expected one makes
     * this fail.
     */
    private static void assertDialog(String title, String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(title, ((TextView) d.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(message, ((TextView) d.findViewById(R.id.txt_message)).getText().toString());
    }

    /** Taps a pack and answers the purchase screen the stand-in starts, as Android would. */
    private static void buy(Store store, int pack) {
        wait1s();
        store.findViewById(pack).performClick();
        // This call removes the launch from Robolectric's queue; a null means the tap started no
        // purchase flow, and the next line then fails.
        ShadowActivity.IntentForResult flow = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(10001, flow.requestCode);
        assertEquals(PurchaseActivity.class.getName(), flow.intent.getComponent().getClassName());
        // PurchaseActivity runs on the very intent the Store sent, and receiveResult hands its
        // result code and data back to the Store as an activity result.
        Activity play = Robolectric.buildActivity(PurchaseActivity.class, flow.intent).setup().get();
        shadowOf(store).receiveResult(flow.intent, shadowOf(play).getResultCode(), shadowOf(play).getResultIntent());
    }

    @Test
    public void chipButtonOpensStoreWithSixOffersAndAsksTheirDetails() throws Exception {
        Store store = openStore();
        int[] titles = {R.id.txt_title1, R.id.txt_title2, R.id.txt_title3, R.id.txt_title4, R.id.txt_title5, R.id.txt_title6};
        int[] buttons = {R.id.txt_btn_buy1, R.id.txt_btn_buy2, R.id.txt_btn_buy3, R.id.txt_btn_buy4, R.id.txt_btn_buy5, R.id.txt_btn_buy6};
        String[] offers = {"750,000 Chips", "250,000 Chips", "100,000 Chips", "25,000 Chips", "Remove Ads", "Restore"};
        String[] prices = {"$9.99", "$4.99", "$2.99", "$0.99", "$2.99", "Restore"};
        // Entry i of offers and prices must match title i and button i; Restore's button shows the
        // word itself instead of a price.
        for (int i = 0; i < 6; i++) {
            assertEquals(offers[i], text(store, titles[i]));
            assertEquals(prices[i], text(store, buttons[i]));
        }
        // SkuServiceConnection -> requestSkuDetails -> SkuDetailsThread asks for the five SKUs.
        for (int i = 0; i < 1000 && store.skuBundle.getStringArrayList("DETAILS_LIST") == null; i++) {
            // The details arrive on another thread, so this polls up to 1000 times at 10 ms (about
            // ten seconds); if they never come, the size check below throws.
            Thread.sleep(10);
        }
        ArrayList<String> details = store.skuBundle.getStringArrayList("DETAILS_LIST");
        assertEquals(5, details.size());
        // The last of the five entries must name the remove-ads product.
        assertTrue(details.get(4).contains("bigtworemoveads"));
        // The stand-in names no prices, so the labels stay.
        wait1s();
        assertEquals("$9.99", text(store, R.id.txt_btn_buy1));
    }

    @Test
    public void unpaidPurchaseShowsPurchaseFailedAndKeepsTheChips() {
        // Read before the store opens, so any credit from the failed flow would show as a change.
        long chips = PreferenceManager.getChips();
        Store store = openStore();
        buy(store, R.id.const_packs3);
        assertDialog("Purchase Failed", "There is Some Problem Purchasing This Pack");
        Dialog failed = ShadowDialog.getLatestDialog();
        // Closing the dialog must also leave the balance untouched.
        failed.findViewById(R.id.button1).performClick();
        assertFalse(failed.isShowing());
        assertEquals(chips, PreferenceManager.getChips());
    }

    @Test
    public void paidPurchaseFailsTheKeyCheckAndCreditsNothing() {
        // Play's signature can't be made here (no key), so even a paid purchase is rejected.
        InAppBillingService.paid = true;
        long chips = PreferenceManager.getChips();
        Store store = openStore();
        // Pack 1 both adds chips and turns ads off when credited, so both the balance and the
        // remove-ads flag are checked for no change.
        buy(store, R.id.const_packs1);
        assertDialog("Purchase Failed", "There is Some Problem Purchasing This Pack");
        assertEquals(chips, PreferenceManager.getChips());
        assertFalse(PreferenceManager.isRemoveAdPurchased());
    }

    @Test
    public void removeAdsAlreadyBoughtAndOfflineStopTheTap() {
        // With the remove-ads pack marked bought, tapping pack 5 shows a dialog instead of
        // starting the purchase flow.
        PreferenceManager.setRemoveAdPackPurchased(true);
        Store store = openStore();
        store.findViewById(R.id.const_packs5).performClick();
        assertDialog("Already Purchase", "You Have Already Purchase This Package\nPlease Press Restore Button");

        // From here Robolectric reports no active default network to the Store.
        shadowOf((ConnectivityManager) store.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        // Empties the Store's queue of started activities, so the last check sees only what the
        // offline tap started.
        while (shadowOf(store).getNextStartedActivity() != null) {
        }
        wait1s();
        store.findViewById(R.id.const_packs2).performClick();
        assertDialog("No Internet Available", "No Network is Available. Please Check Your Network Connections.");
        assertNull(shadowOf(store).getNextStartedActivity());
    }

    @Test
    public void restoreWithNothingOwnedSaysNotPurchased() {
        Store store = openStore();
        store.findViewById(R.id.const_packs6).performClick();
        assertDialog("Restore", "You Have Not Purchased Any Pack");
        assertFalse(PreferenceManager.isRemoveAdPurchased());
        // With nothing owned, both the remove-ads and restore-clicked flags must stay false.
        assertFalse(PreferenceManager.isRestoreBtnClicked());
    }

    @Test
    public void restoreFlagLeftByAnEarlierInventorySwitchesAdsOff() {
        // Only a verified inventory sets this flag; the key check keeps the stand-in's owned items out of it.
        PreferenceManager.setRestored(true);
        Store store = openStore();
        store.findViewById(R.id.const_packs6).performClick();
        // The same tap as the previous test now reports success, only because the restored flag
        // was preset.
        assertDialog("Restore", "Remove Ads Successfully");
        assertTrue(PreferenceManager.isRemoveAdPurchased());
        assertTrue(PreferenceManager.isRemoveAdPackPurchased());
        assertTrue(PreferenceManager.isRestoreBtnClicked());
    }

    @Test
    public void closeBackAnd2009LeaveTheStoreAndUnbindBilling() {
        Application app = RuntimeEnvironment.getApplication();
        // Counts are compared with this baseline, not zero: opening the Store must add one binding
        // and each exit path must remove it.
        int bound = shadowOf(app).getBoundServiceConnections().size();
        Store store = openStore();
        assertEquals(bound + 1, shadowOf(app).getBoundServiceConnections().size());
        store.findViewById(R.id.img_close).performClick();
        assertTrue(store.isFinishing());
        assertEquals(bound, shadowOf(app).getBoundServiceConnections().size());

        store = openStore();
        store.onBackPressed();
        assertTrue(store.isFinishing());
        assertEquals(bound, shadowOf(app).getBoundServiceConnections().size());

        // PlayingScreen sends 2009 when the player's turn comes.
        store = openStore();
        // Goes through the static handler the open Store installed; wait1s lets the message run
        // before finishing is checked.
        Store.messageHandler.sendEmptyMessage(2009);
        wait1s();
        assertTrue(store.isFinishing());
        assertEquals(bound, shadowOf(app).getBoundServiceConnections().size());
    }

    @Test
    public void creditAddsThePackChipsAndPacksOneTwoAndRemoveAdsSwitchAdsOff() {
        Store store = openStore();
        int[] packs = {R.id.const_packs1, R.id.const_packs2, R.id.const_packs3, R.id.const_packs4, R.id.const_packs5};
        // added[i] is what pack i credits; the remove-ads pack credits no chips.
        long[] added = {750000, 250000, 100000, 25000, 0};
        // The tap picks the pack's chips; creditPurchase then runs as PurchaseListener/ConsumeListener call it
        // after a verified purchase (which the key check blocks here), with the SKU's index; 2 and 3 leave the ads on.
        for (int i : new int[]{3, 2, 0, 4}) {
            long chips = PreferenceManager.getChips();
            wait1s();
            store.findViewById(packs[i]).performClick();
            Store.creditPurchase(store, i);
            // For i = 3 the balance rises by 25,000; for i = 0 by 750,000; for i = 4 by nothing,
            // but all three ad flags get set.
            assertEquals(chips + added[i], PreferenceManager.getChips());
            // The order 3, 2, 0, 4 matters: the flag is still false for 3 and 2 because they come
            // before 0, and once 0 sets it, it stays true for 4.
            assertEquals(i < 2 || i == 4, PreferenceManager.isRemoveAdPurchased());
            assertEquals(i == 4, PreferenceManager.isRemoveAdPackPurchased());
            assertEquals(i == 4, PreferenceManager.isRestoreBtnClicked());
            assertDialog("Purchase Chips", i == 4 ? "Ads removed successfully" : "Purchase Chips Credited in your account.");
            // Closes each credit dialog before the next pack is tapped.
            ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        }
        // DashBoard.refresh -> 1053 puts the new balance on the chip button.
        wait1s();
        // DashBoard is still alive behind the Store, so its chip button must show formatChips of
        // the final balance.
        assertEquals(PreferenceManager.formatChips(PreferenceManager.getChips()), text(board, R.id.chip_btn));
    }
}
