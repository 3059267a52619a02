/*
 * Reacts to the end of billing setup on behalf of Store, showing an error dialog when setup fails.
 */
package com.cymetec.bigtwo;

import com.iab.util.BillingOutcome;
import com.iab.util.SetupFinishedListener;

// Starts the inventory query once in-app billing setup has finished
final class BillingSetupListener2 implements SetupFinishedListener {

    private Store store;

    BillingSetupListener2(Store store) {
        this.store = store;
    }

    @Override
    public final void onSetupFinished(BillingOutcome result) {
        // A failed setup shows the outcome's text in the dialog and skips the inventory query.
        if (!result.isSuccess()) {
            store.showErrorDialog("Problem setting up in-app billing: " + result);
            return;
        }

        try {
            // Any exception from starting the query becomes a generic error dialog; the results
            // arrive later through store.inventoryListener.
            store.billingHelper.queryInventory(false, store.inventoryListener);
        } catch (Exception e) {
            store.showErrorDialog("Problem setting up In-App Billing");
        }

    }

}
