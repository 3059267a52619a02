// Stand-in for the inventory type of Google's in-app billing helper (the TrivialDrive sample's Inventory),
// not served as a library: the purchases the user owns, by SKU.
package com.iab.util;

import java.util.HashMap;
import java.util.Map;

public class OwnedItems {

    private final Map<String, PurchaseData> purchases = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    void addPurchase(PurchaseData purchase) {
        purchases.put(purchase.getSku(), purchase);
    }
}
