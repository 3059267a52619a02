/*
 * Holds the dashboard's billing service link: on connect it turns the binder into an
 * IInAppBillingService and stores it in the dashboard's billingService field, and on disconnect it
 * sets that field back to null.
 */
package com.cymetec.bigtwo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

final class BillingServiceConnection implements ServiceConnection {

	private DashBoard board;
	
	/**
	 * The dashboard is kept so both callbacks can write its shared billingService field.
	 */
	BillingServiceConnection(DashBoard dashboard) {
		board=dashboard;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		board.billingService = IInAppBillingService.Stub.asInterface(service);
		ArrayList<String> skuList = new ArrayList<String> ();
		int i = 0;
		while (i < board.purchaseSkus.length) {
			skuList.add(board.purchaseSkus[i].toLowerCase());
			i++;
		}
		Bundle querySkus = new Bundle();
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		board.billingService = null;
	}

}
