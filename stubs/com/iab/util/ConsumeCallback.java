// Stand-in for a listener of Google's in-app billing helper (the TrivialDrive sample's IabHelper.OnConsumeFinishedListener),
// not served as a library: told when a consume has finished.
package com.iab.util;

public interface ConsumeCallback {

    void onConsumeFinished(PurchaseData purchase, BillingOutcome result);
}
