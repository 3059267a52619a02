/*
 * On a finished consume, a failure shows an error dialog with the outcome and credits nothing;
 * otherwise the purchase's SKU is looked up in store.skuIds and its index goes to
 * Store.creditPurchase.
 */
package com.cymetec.bigtwo;

import com.iab.util.BillingOutcome;
import com.iab.util.ConsumeCallback;
import com.iab.util.PurchaseData;

import java.util.Arrays;

/**
 * Credits a chip pack once its purchase has been consumed.
 */
final class ConsumeListener implements ConsumeCallback {

    private Store store;

    ConsumeListener(Store store) {
        this.store = store;
    }

    @Override
    public final void onConsumeFinished(PurchaseData purchase, BillingOutcome result) {
        if (result.isFailure()) {
            store.showErrorDialog("Error while consuming: " + result);
            return;
        }
        // indexOf gives -1 for a SKU not in skuIds, and that value is passed on as it is.
        Store.creditPurchase(store, Arrays.asList(store.skuIds).indexOf(purchase.getSku()));
    }
}
