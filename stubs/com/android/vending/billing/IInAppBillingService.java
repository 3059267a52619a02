// Stand-in for Google Play's in-app billing AIDL interface (com.android.vending.billing.IInAppBillingService,
// billing API 3), which is generated from Play's .aidl and not served as a library. Only the calls that
// this app and its billing helper make are declared. Play's own service cannot be reached from here, so
// asInterface hands back the in-process stand-in service (InAppBillingService) whatever binder the bind
// delivered (Robolectric delivers none).
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {

    // Bundle: RESPONSE_CODE and DETAILS_LIST (one JSON string per SKU of skusBundle's ITEM_ID_LIST)
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    // Bundle: RESPONSE_CODE, INAPP_PURCHASE_ITEM_LIST, INAPP_PURCHASE_DATA_LIST, INAPP_DATA_SIGNATURE_LIST
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    // Returns the response code: 0 when the purchase was owned and is now consumed
    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {

        public static IInAppBillingService asInterface(IBinder obj) {
            return new InAppBillingService();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
