/*
 * Handles a click on a table row by animating the row, calling GameSettings.initBundle and playing
 * the click sound, then joins the table at the stored position only when bootIndex equals 1.
 */
package com.cymetec.bigtwo;

import android.view.View;

final class PlayOnTableRowClickListener implements View.OnClickListener {
   private TableAdapter adapter;
   private int position;

   PlayOnTableRowClickListener(TableAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   public final void onClick(View view) {
      view.startAnimation(this.adapter.table.clickAnimation);
      com.utils.GameSettings.initBundle();
      this.adapter.table.soundPlayer.playClick();
      // With any other bootIndex, the click gives only visual and sound feedback.
      if(this.adapter.table.bootIndex == 1) {
         this.adapter.table.joinTable(this.position);
      }

   }
}
