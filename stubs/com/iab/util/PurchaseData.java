// Stand-in for the purchase type of Google's in-app billing helper (the TrivialDrive sample's Purchase),
// not served as a library: one purchase as Play reports it, read from its JSON.
package com.iab.util;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseData {

    private final String sku;
    private final String token;

    PurchaseData(String originalJson) throws JSONException {
        JSONObject json = new JSONObject(originalJson);
        sku = json.optString("productId");
        token = json.optString("purchaseToken");
    }

    public String getSku() {
        return sku;
    }

    String getToken() {
        return token;
    }
}
