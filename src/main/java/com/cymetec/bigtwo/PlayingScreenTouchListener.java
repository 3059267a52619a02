/*
 * Treats a touch that lifts higher on the view than where it went down as a card click, and passes
 * the view to handleCardClick.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class PlayingScreenTouchListener implements View.OnTouchListener {
   private PlayingScreen screen;
   // Kept from ACTION_DOWN to the ACTION_UP of the same touch.
   private int downY;

   PlayingScreenTouchListener(PlayingScreen screen) {
      this.screen = screen;
   }

   @SuppressLint({"ClickableViewAccessibility"})
   public final boolean onTouch(View view, MotionEvent event) {
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         downY = (int)event.getY();
      }

      // Y grows downward, so an up position smaller than downY means an upward swipe; for example,
      // down at 120 and up at 80 triggers it. Returning false leaves the event to the view's own
      // click handling.
      if(event.getAction() == MotionEvent.ACTION_UP && (int)event.getY() < downY) {
         PlayingScreen.handleCardClick(this.screen, view);
      }

      return false;
   }
}
