/*
 * Handles the select button of a table row with the same steps as a row click, except that the
 * sound plays before GameSettings.initBundle; joinTable runs only when bootIndex is 1.
 */
package com.cymetec.bigtwo;

import android.view.View;

final class PlayOnTableSelectClickListener implements View.OnClickListener {
   private TableAdapter adapter;
   private int position;

   PlayOnTableSelectClickListener(TableAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   public final void onClick(View view) {
      view.startAnimation(this.adapter.table.clickAnimation);
      this.adapter.table.soundPlayer.playClick();
      com.utils.GameSettings.initBundle();
      // position is the adapter row that was fixed when getView created this listener.
      if(this.adapter.table.bootIndex == 1) {
         this.adapter.table.joinTable(this.position);
      }

   }
}
