/*
 * Plays the click sound and then dismisses the dialog given at construction, on every click.
 */
package com.cymetec.bigtwo;

import android.app.Dialog;
import android.view.View;

final class AlertCloseListener implements View.OnClickListener {
   private Dialog dialog;
   private PlayOnTable table;

   AlertCloseListener(PlayOnTable table, Dialog dialog) {
      this.table = table;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      this.table.soundPlayer.playClick();
      this.dialog.dismiss();
   }
}
