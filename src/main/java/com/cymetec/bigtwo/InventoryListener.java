package com.cymetec.bigtwo;

import com.iab.util.BillingOutcome;
import com.iab.util.InventoryQueryCallback;
import com.iab.util.OwnedItems;
import com.utils.PreferenceManager;

/**
 * The store's inventory query: an owned remove-ads item marks the purchase as restorable, as
 * DashBoard's InventoryQueryListener does.
 */
final class InventoryListener implements InventoryQueryCallback {

    private Store store;

    InventoryListener(Store store) {
        this.store = store;
    }

    @Override
    public final void onQueryFinished(BillingOutcome result, OwnedItems inv) {
        if (result.isFailure()) {
            store.showErrorDialog("Failed to query inventory: " + result);
            return;
        }
        if (inv.hasPurchase("bigtworemoveads")) {
            PreferenceManager.setRestored(true);
            PreferenceManager.setRemoveAdPackPurchased(true);
        }
    }
}
