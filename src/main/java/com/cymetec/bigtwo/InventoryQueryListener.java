/*
 * Applies the billing inventory result on the dashboard: a failure shows an error, otherwise an
 * owned remove-ads item marks ads as removed.
 */
package com.cymetec.bigtwo;

import com.iab.util.BillingOutcome;
import com.iab.util.InventoryQueryCallback;
import com.iab.util.OwnedItems;
import com.utils.PreferenceManager;

final class InventoryQueryListener implements InventoryQueryCallback {

    private DashBoard board;

    InventoryQueryListener(DashBoard board) {
        this.board = board;
    }

    @Override
    public final void onQueryFinished(BillingOutcome result, OwnedItems inv) {
        // A null result is not treated as a failure and goes on to the inventory check.
        if (result != null && result.isFailure()) {
            board.showErrorDialog("Failed to query inventory: " + result);
            return;
        }

        try {
            assert inv != null;
            // The flags are only ever set to true here; any exception from the check leaves them
            // as they were.
            if (inv.hasPurchase("bigtworemoveads")) {
                PreferenceManager.setRestored(true);
                PreferenceManager.setRemoveAdPackPurchased(true);
            }
        } catch (Exception e) {
        }
    }
}
