/*
 * Handles the end of in-app billing setup: a failed outcome shows an error dialog, and a
 * successful one starts an inventory query through the dashboard's billing helper.
 */
package com.cymetec.bigtwo;

import com.iab.util.BillingOutcome;
import com.iab.util.SetupFinishedListener;

final class BillingSetupListener implements SetupFinishedListener{

	private DashBoard board;

	BillingSetupListener(DashBoard dashBoard){
		board=dashBoard;
	}

	@Override
	public final void onSetupFinished(final BillingOutcome result){
		if (!result.isSuccess()) {
			// The outcome is added to the message so the dialog shows why setup failed.
			board.showErrorDialog("Problem setting up in-app billing: " + result);
			return;
		}
		// Any exception from the query shows a generic error dialog instead of escaping the
		// callback.
		try {
			board.billingHelper.queryInventory(false, board.mConsumeFinishedListener);
		} catch (Exception ex) {
			board.showErrorDialog("Problem setting up In-App Billing");
		}
	}

}
