package com.cymetec.bigtwo;

import android.view.View;

import com.utils.PreferenceManager;

/**
 * OK of the purchase dialog: plays the click sound and dismisses the dialog.
 */
final class ChipsDialogOkListener implements View.OnClickListener {

    private Store store;

    ChipsDialogOkListener(Store store) {
        this.store = store;
    }

    @Override
    public final void onClick(View view) {
        store.soundPlayer.playClick();
        PreferenceManager.dismissDialog(store.purchaseDialog);
    }
}
