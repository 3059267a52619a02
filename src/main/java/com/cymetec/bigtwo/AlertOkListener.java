/*
 * Dismisses a dialog and plays the click sound on each click, and opens the Store activity with a
 * right-to-left slide only when openStore was set at construction.
 */
package com.cymetec.bigtwo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class AlertOkListener implements View.OnClickListener {
   private Dialog dialog;
   private boolean openStore;
   private PlayOnTable table;

   AlertOkListener(PlayOnTable table, Dialog dialog, boolean openStore) {
      this.table = table;
      this.dialog = dialog;
      this.openStore = openStore;
   }

   public final void onClick(View view) {
      this.dialog.dismiss();
      this.table.soundPlayer.playClick();
      // When openStore is false, the click only closes the dialog.
      if(this.openStore) {
         Intent intent = new Intent(this.table.getApplicationContext(), Store.class);
         this.table.startActivity(intent);
         this.table.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
      }

   }
}
