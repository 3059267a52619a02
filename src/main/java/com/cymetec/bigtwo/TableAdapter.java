/*
 * Feeds a list of table rows, each a HashMap holding a boot_value string, into a list view.
 * getView inflates and sizes a row once and caches its views in a PlayOnTableViewHolder tag. On
 * every call it fills in the boot value, attaches fresh row and select-button listeners bound to
 * the position, and starts the wave animation. getItem and getItemId both return the position
 * itself rather than the map.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import com.utils.AppFont;
import android.support.constraint.ConstraintLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

final class TableAdapter extends BaseAdapter {
   final PlayOnTable table;
   private ArrayList items;

   TableAdapter(PlayOnTable table, ArrayList items) {
      this.table = table;
      this.items = items;
   }

   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem(int position) {
      return position;
   }

   public final long getItemId(int position) {
      return position;
   }

   @SuppressLint({"SetTextI18n"})
   public final View getView(int position, View convertView, ViewGroup parent) {
      PlayOnTableViewHolder holder;
      View view;
      if(convertView == null) {
         view = this.table.getLayoutInflater().inflate(R.layout.playontablelist, parent, false);
         holder = new PlayOnTableViewHolder(this);
         holder.title = (TextView)view.findViewById(R.id.txtInitialBootValue);
         holder.bootValue = (TextView)view.findViewById(R.id.initialBootValue);
         holder.selectButton = (Button)view.findViewById(R.id.select);
         holder.container = (ConstraintLayout)view.findViewById(R.id.const_back);
         // Sizes are scaled from a 720x1280 reference layout.
         ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)holder.container.getLayoutParams();
         // Example with designWidth 1080 and designHeight 1920: height is 1080*240/720 = 360 and
         // width is 1920*230/1280 = 345, and integer division truncates any fraction.
         int height = this.table.screenHelper.designWidth * 240 / 720;
         int width = this.table.screenHelper.designHeight * 230 / 1280;
         params.width = width;
         params.height = height;
         // In the same example, the select button is 1920*200/1280 = 300 wide and 1080*63/720 = 94
         // high (94.5 truncated), with a top margin of 1080*200/720 = 300.
         width = this.table.screenHelper.designHeight * 200 / 1280;
         height = this.table.screenHelper.designWidth * 63 / 720;
         params = (ConstraintLayout.LayoutParams)holder.selectButton.getLayoutParams();
         params.width = width;
         params.height = height;
         params.topMargin = this.table.screenHelper.designWidth * 200 / 720;
         // The scaled sizes apply as raw pixels.
         holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.table.screenHelper.scaleHeight(31.0F));
         holder.bootValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.table.screenHelper.scaleHeight(50.0F));
         holder.selectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.table.screenHelper.scaleHeight(30.0F));
         holder.title.setTypeface(AppFont.typeface);
         holder.bootValue.setTypeface(AppFont.typeface);
         holder.selectButton.setTypeface(AppFont.typeface);
         view.setTag(holder);
      } else {
         view = convertView;
         holder = (PlayOnTableViewHolder)convertView.getTag();
      }

      TextView bootValueText = holder.bootValue;
      HashMap item = (HashMap)this.items.get(position);
      // The cast requires boot_value to be stored as a String; a missing key shows the text
      // "null", because concatenation turns null into "null".
      bootValueText.setText("" + (String)item.get("boot_value"));
      // Listeners are replaced on every call because a recycled row may have been bound to another
      // position.
      holder.selectButton.setOnClickListener(new PlayOnTableSelectClickListener(this, position));
      view.setOnClickListener(new PlayOnTableRowClickListener(this, position));
      // The animation is loaded and started on every bind, so rows that scroll back into view
      // animate again.
      Animation animation = AnimationUtils.loadAnimation(this.table.getApplicationContext(), R.anim.wave);
      animation.setStartOffset(50L);
      view.startAnimation(animation);
      return view;
   }
}
