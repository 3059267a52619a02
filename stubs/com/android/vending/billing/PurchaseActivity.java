// Stand-in for Google Play's purchase screen, which the billing helper starts for result. No screen is
// shown: it answers at once. Unpaid (always, unless a test set InAppBillingService.paid): RESULT_CANCELED
// with RESPONSE_CODE 1 (user canceled). Paid: the item becomes owned and the answer is RESULT_OK with
// INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE (empty: no signing key is here), or
// RESPONSE_CODE 7 when the item is already owned.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class PurchaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = new Intent();
        String sku = getIntent().getStringExtra("ITEM_ID");
        if (!InAppBillingService.paid) {
            answer.putExtra("RESPONSE_CODE", 1);
            setResult(RESULT_CANCELED, answer);
            finish();
            return;
        }
        try {
            synchronized (InAppBillingService.owned) {
                if (InAppBillingService.owned.containsKey(sku)) {
                    answer.putExtra("RESPONSE_CODE", 7);
                } else {
                    long time = System.currentTimeMillis();
                    String json = new JSONObject().put("orderId", "standin." + time).put("packageName", getPackageName())
                            .put("productId", sku).put("purchaseTime", time).put("purchaseState", 0)
                            .put("developerPayload", "").put("purchaseToken", sku + "." + time).toString();
                    // Play signs with the private half of the app's key, which is not here.
                    String signature = "";
                    InAppBillingService.owned.put(sku, new String[]{json, signature});
                    answer.putExtra("RESPONSE_CODE", 0);
                    answer.putExtra("INAPP_PURCHASE_DATA", json);
                    answer.putExtra("INAPP_DATA_SIGNATURE", signature);
                }
            }
            setResult(RESULT_OK, answer);
        } catch (Exception e) {
            e.printStackTrace();
            // ERROR
            answer.putExtra("RESPONSE_CODE", 6);
            setResult(RESULT_OK, answer);
        }
        finish();
    }
}
