/*
 * Closes a Store alert dialog whichever button was pressed; the which argument is not checked.
 */
package com.cymetec.bigtwo;

import android.content.DialogInterface;

final class StoreDialogDismissListener implements DialogInterface.OnClickListener {

    private Store store;

    StoreDialogDismissListener(Store store) {
        this.store = store;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
