package com.cymetec.bigtwo;

import android.app.Dialog;
import android.view.View;

/**
 * Free Chips button of the purchase-failed dialog (kept hidden): plays the click sound and dismisses the dialog.
 */
final class FreeChipsListener implements View.OnClickListener {

    private Store store;
    private Dialog dialog;

    FreeChipsListener(Store store, Dialog dialog) {
        this.store = store;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        store.soundPlayer.playClick();
        dialog.dismiss();
    }
}
