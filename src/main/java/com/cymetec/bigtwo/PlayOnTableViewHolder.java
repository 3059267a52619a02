/*
 * Caches a list row's views so that TableAdapter.getView can reuse an inflated row from its tag
 * instead of finding the views again.
 */
package com.cymetec.bigtwo;

import android.support.constraint.ConstraintLayout;
import android.widget.Button;
import android.widget.TextView;

final class PlayOnTableViewHolder {
   ConstraintLayout container;
   private TableAdapter adapter;
   TextView bootValue;
   Button selectButton;
   TextView title;

   PlayOnTableViewHolder(TableAdapter adapter) {
      this.adapter = adapter;
   }
}
