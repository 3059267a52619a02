package com.cymetec.bigtwo;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Asks the billing service for the details of the requested SKUs; the answer is kept in
 * store.skuBundle, and a price it names replaces that pack's button label.
 */
final class SkuDetailsThread extends Thread {

    private Store store;
    private Bundle skus;

    SkuDetailsThread(Store store, Bundle skus) {
        this.store = store;
        this.skus = skus;
    }

    @Override
    public final void run() {
        // Everything is caught: an exception in this thread would end the app.
        try {
            if (store.billingService == null) {
                return;
            }
            Bundle details = store.billingService.getSkuDetails(3, store.getPackageName(), "inapp", skus);
            store.skuBundle = details;
            ArrayList<String> list = details.getStringArrayList("DETAILS_LIST");
            if (details.getInt("RESPONSE_CODE") != 0 || list == null) {
                return;
            }
            for (String item : list) {
                JSONObject json = new JSONObject(item);
                String price = json.optString("price");
                for (int i = 0; i < store.skuIds.length; i++) {
                    if (!price.isEmpty() && store.skuIds[i].equals(json.optString("productId"))) {
                        store.priceLabels[i] = price;
                    }
                }
            }
            store.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < store.packButtons.length; i++) {
                        store.packButtons[i].setText("" + store.priceLabels[i]);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
