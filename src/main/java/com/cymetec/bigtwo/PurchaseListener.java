package com.cymetec.bigtwo;

import com.iab.util.BillingOutcome;
import com.iab.util.PurchaseData;
import com.iab.util.PurchaseFinishedCallback;

import java.util.Arrays;

/**
 * The store's purchase result: a failure shows the purchase-failed dialog; a chip pack is consumed
 * (and credited by ConsumeListener); remove ads, which is not consumable, is credited at once.
 */
final class PurchaseListener implements PurchaseFinishedCallback {

    private Store store;

    PurchaseListener(Store store) {
        this.store = store;
    }

    @Override
    public final void onPurchaseFinished(BillingOutcome result, PurchaseData purchase) {
        if (result.isFailure()) {
            store.showPurchaseFailedDialog(result.getMessage());
            return;
        }
        int index = Arrays.asList(store.skuIds).indexOf(purchase.getSku());
        if (index == 4) {
            Store.creditPurchase(store, index);
        } else {
            store.billingHelper.consumeAsync(purchase, store.consumeFinishedListener);
        }
    }
}
