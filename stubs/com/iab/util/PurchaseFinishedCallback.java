// Stand-in for a listener of Google's in-app billing helper (the TrivialDrive sample's IabHelper.OnIabPurchaseFinishedListener),
// not served as a library: told when a purchase flow has finished (purchase is null on failure).
package com.iab.util;

public interface PurchaseFinishedCallback {

    void onPurchaseFinished(BillingOutcome result, PurchaseData purchase);
}
