package com.cymetec.bigtwo;

import android.app.Dialog;
import android.view.View;

/**
 * OK of the purchase-failed dialog: plays the click sound and dismisses the dialog.
 */
final class PurchaseFailedOkListener implements View.OnClickListener {

    private Store store;
    private Dialog dialog;

    PurchaseFailedOkListener(Store store, Dialog dialog) {
        this.store = store;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        store.soundPlayer.playClick();
        dialog.dismiss();
    }
}
