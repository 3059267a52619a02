// Stand-in for a listener of Google's in-app billing helper (the TrivialDrive sample's IabHelper.QueryInventoryFinishedListener),
// not served as a library: told when the inventory query has finished.
package com.iab.util;

public interface InventoryQueryCallback {

    void onQueryFinished(BillingOutcome result, OwnedItems inv);
}
