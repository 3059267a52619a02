// Stand-in for Google Play's in-app billing service (bound through
// "com.android.vending.billing.InAppBillingService.BIND"), which can't be had here. It runs in process:
// nothing is owned at first, and every purchase ends unpaid (PurchaseActivity answers "canceled").
// Only tests may set `paid`: a purchase then becomes owned, and getPurchases reports it until consumed.
// Play signs each purchase with the private half of the app's licence key; that key is not here, so the
// purchase signature stays empty, and the helper's signature check against R.string.inapp_key decides
// as it would with Play.
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class InAppBillingService extends IInAppBillingService.Stub {

    // Set to true by tests only: purchases are then paid. Nothing in the app or the stand-ins sets it.
    public static boolean paid = false;
    // Owned purchases of this process: SKU -> {purchase JSON, signature}. Tests may clear it.
    public static final Map<String, String[]> owned = new LinkedHashMap<>();

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        // Answers with the SKUs asked for; the stand-in knows no prices or titles.
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
        try {
            for (int i = 0; skus != null && i < skus.size(); i++) {
                details.add(new JSONObject().put("productId", skus.get(i)).put("type", type).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 0);
        response.putStringArrayList("DETAILS_LIST", details);
        return response;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        synchronized (owned) {
            for (Map.Entry<String, String[]> entry : owned.entrySet()) {
                skus.add(entry.getKey());
                data.add(entry.getValue()[0]);
                signatures.add(entry.getValue()[1]);
            }
        }
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 0);
        response.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        response.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return response;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        try {
            synchronized (owned) {
                for (Map.Entry<String, String[]> entry : owned.entrySet()) {
                    if (new JSONObject(entry.getValue()[0]).optString("purchaseToken").equals(purchaseToken)) {
                        owned.remove(entry.getKey());
                        return 0;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // ITEM_NOT_OWNED
        return 8;
    }
}
