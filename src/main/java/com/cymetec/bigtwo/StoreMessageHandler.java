/*
 * On message 2009 the Store releases its billing helper and closes with the slide-out transition;
 * other codes pass through.
 */
package com.cymetec.bigtwo;

import android.os.Handler;
import android.os.Message;

final class StoreMessageHandler implements Handler.Callback {

    private Store store;

    StoreMessageHandler(Store store) {
        this.store = store;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // The isFinishing check stops a repeated 2009 from disposing and finishing twice.
        if (msg.what == 2009 && !store.isFinishing()) {
            // Disposed first: finish() clears billingHelper.
            store.billingHelper.dispose();
            store.finish();
            store.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
        }
        return false;
    }
}
