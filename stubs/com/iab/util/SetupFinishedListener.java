// Stand-in for a listener of Google's in-app billing helper (the TrivialDrive sample's IabHelper.OnIabSetupFinishedListener),
// not served as a library: told when billing setup has finished.
package com.iab.util;

public interface SetupFinishedListener {

    void onSetupFinished(BillingOutcome result);
}
