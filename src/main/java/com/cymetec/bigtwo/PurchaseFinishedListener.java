package com.cymetec.bigtwo;

import com.iab.util.BillingOutcome;
import com.iab.util.PurchaseData;
import com.iab.util.PurchaseFinishedCallback;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;

final class PurchaseFinishedListener implements PurchaseFinishedCallback {

    private DashBoard board;

    PurchaseFinishedListener(DashBoard board) {
        this.board = board;
    }

    /**
     * A failed purchase returns at once; on success the remove-ads item, compared without case,
     * is recorded as bought.
     */
    @Override
    public final void onPurchaseFinished(BillingOutcome result, PurchaseData purchase) {
        RobotCardFinder.logVerbose("YYYYYYYYY:: " + result);
        if (result.isFailure()) {
            return;
        }

        RobotCardFinder.logVerbose("YYYYYYYYY 11111111");
        if ("bigtworemoveads".equalsIgnoreCase(purchase.getSku())) {
            RobotCardFinder.logVerbose("YYYYYYYYY 22222222222 ");
            // Remove ads is not consumed: it is owned from now on, as when bought in Store.
            PreferenceManager.setRemoveAdPurchased(true);
            PreferenceManager.setRemoveAdPackPurchased(true);
        }
    }
}
