/*
 * Closes a Store dialog from its button, playing the click sound first; unlike the dashboard and
 * winner variants it starts no animation.
 */
package com.cymetec.bigtwo;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {

    private Store store;
    private Dialog dialog;

    DialogDismissClickListener(Store store, Dialog dialog) {
        this.store = store;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        store.soundPlayer.playClick();
        dialog.dismiss();
    }

}
