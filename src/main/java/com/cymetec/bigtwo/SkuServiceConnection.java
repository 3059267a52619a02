/*
 * Connection callbacks for Store's billing service: on connect the binder is wrapped and a details
 * request for the store's item ids is sent, and on disconnect the reference is cleared.
 */
package com.cymetec.bigtwo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

// Binds the billing service and requests purchase details for the store's items
final class SkuServiceConnection implements ServiceConnection {

    private Store store;

    SkuServiceConnection(Store store) {
        this.store = store;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        store.billingService = com.android.vending.billing.IInAppBillingService.Stub.asInterface(service);
        System.out.println("SKU onServiceConnected");

        ArrayList<String> skuList = new ArrayList<>();
        for (int i = 0; i < store.skuIds.length - 1; i++) {
            // Ids are lowercased, so the request uses lower-case ids whatever their case in
            // skuIds.
            skuList.add(store.skuIds[i].toLowerCase());
        }

        Bundle purchaseItems = new Bundle();
        purchaseItems.putStringArrayList("ITEM_ID_LIST", skuList);
        // The list goes in a Bundle under ITEM_ID_LIST, and Store.requestSkuDetails receives that
        // Bundle.
        Store.requestSkuDetails(store, purchaseItems);
        System.out.println("SKU onServiceConnected1111");
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        System.out.println("SKU onServiceDisconnected");
        store.billingService = null;
    }
}
