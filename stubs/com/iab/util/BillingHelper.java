// Stand-in for Google's in-app billing helper (the TrivialDrive sample's IabHelper, billing API 3), not
// served as a library. It works against the in-process stand-in service (InAppBillingService): setup
// succeeds, the inventory lists the owned purchases, a purchase starts the stand-in purchase screen for
// result and its answer comes back through handleActivityResult, consume gives up an owned purchase.
// Every purchase must pass the RSA signature check (SHA1withRSA) against the app's base64 public key
// before it is reported or listed; an empty or malformed key fails the check.
package com.iab.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.InAppBillingService;
import com.android.vending.billing.PurchaseActivity;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Holds the service and the pending purchase listener. startSetup must run first.
 * launchPurchaseFlow stores the request code and listener, and handleActivityResult answers once
 * for that code and then clears the listener. Unlike the sample's IabHelper, setup binds to
 * nothing and reports success at once. Query and consume call their listeners on the caller's
 * thread before returning, where the sample uses a worker thread.
 */
public class BillingHelper {

    private static final String TAG = "BillingHelper";

    private final Context context;
    private final String signatureBase64;
    private IInAppBillingService service;
    private boolean debugLogging;
    private int requestCode;
    private PurchaseFinishedCallback purchaseListener;

    public BillingHelper(Context ctx, String base64PublicKey) {
        context = ctx.getApplicationContext();
        signatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    public void startSetup(SetupFinishedListener listener) {
        service = new InAppBillingService();
        listener.onSetupFinished(new BillingOutcome(0, "Setup successful."));
    }

    /**
     * querySkuDetails is ignored and no SKU details are fetched, whereas the sample's helper
     * fetches them when it is true.
     */
    public void queryInventory(boolean querySkuDetails, InventoryQueryCallback listener) {
        OwnedItems inv = new OwnedItems();
        try {
            Bundle owned = service.getPurchases(3, context.getPackageName(), "inapp", null);
            ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            for (int i = 0; i < data.size(); i++) {
                if (verifyPurchase(data.get(i), signatures.get(i))) {
                    inv.addPurchase(new PurchaseData(data.get(i)));
                } else {
                    Log.w(TAG, "Purchase signature verification FAILED. Not adding item.");
                }
            }
        } catch (Exception e) {
            listener.onQueryFinished(new BillingOutcome(-1001, "Error refreshing inventory: " + e), null);
            return;
        }
        listener.onQueryFinished(new BillingOutcome(0, "Inventory refresh successful."), inv);
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, PurchaseFinishedCallback listener) {
        this.requestCode = requestCode;
        purchaseListener = listener;
        logDebug("Launching buy intent for " + sku + ". Request code: " + requestCode);
        act.startActivityForResult(new Intent(act, PurchaseActivity.class).putExtra("ITEM_ID", sku), requestCode);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        PurchaseFinishedCallback listener = purchaseListener;
        purchaseListener = null;
        int response = data == null ? 0 : data.getIntExtra("RESPONSE_CODE", 0);
        // Null data is reported as user canceled (-1005), where the sample's helper reports a bad
        // response (-1002).
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onPurchaseFinished(new BillingOutcome(-1005, "User canceled."), null);
            return true;
        }
        if (response != 0) {
            listener.onPurchaseFinished(new BillingOutcome(response, "Problem purchasing item."), null);
            return true;
        }
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        try {
            PurchaseData purchase = new PurchaseData(purchaseData);
            if (!verifyPurchase(purchaseData, signature)) {
                listener.onPurchaseFinished(new BillingOutcome(-1003, "Signature verification failed for sku " + purchase.getSku()), purchase);
                return true;
            }
            listener.onPurchaseFinished(new BillingOutcome(0, "Success"), purchase);
        } catch (Exception e) {
            listener.onPurchaseFinished(new BillingOutcome(-1002, "Failed to parse purchase data."), null);
        }
        return true;
    }

    public void consumeAsync(PurchaseData purchase, ConsumeCallback listener) {
        int response;
        try {
            response = service.consumePurchase(3, context.getPackageName(), purchase.getToken());
        } catch (Exception e) {
            response = -1001;
        }
        listener.onConsumeFinished(purchase, new BillingOutcome(response,
                response == 0 ? "Successful consume of sku " + purchase.getSku() : "Error consuming sku " + purchase.getSku()));
    }

    public void dispose() {
        service = null;
        purchaseListener = null;
    }

    // The signature check: the purchase JSON must carry Play's SHA1withRSA signature under the app's key.
    private boolean verifyPurchase(String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signatureBase64) || TextUtils.isEmpty(signature)) {
            Log.e(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(signatureBase64, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e(TAG, "Purchase verification failed: " + e);
            return false;
        }
    }

    private void logDebug(String msg) {
        if (debugLogging) {
            Log.d(TAG, msg);
        }
    }
}
