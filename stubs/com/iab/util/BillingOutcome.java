// Stand-in for the result type of Google's in-app billing helper (the TrivialDrive sample's IabResult),
// not served as a library: a response code with its message. 0 is success.
package com.iab.util;

public class BillingOutcome {

    private final int response;
    private final String message;

    public BillingOutcome(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message + " (response: " + response + ")";
    }
}
