package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class PlayingScreenTouchListener implements View.OnTouchListener {
   private PlayingScreen screen;

   PlayingScreenTouchListener(PlayingScreen screen) {
      this.screen = screen;
   }

   @SuppressLint({"ClickableViewAccessibility"})
   public final boolean onTouch(View view, MotionEvent event) {
      int downY;
      // Action 0 is ACTION_DOWN and 1 is ACTION_UP.
      if(event.getAction() == 0) {
         downY = (int)event.getY();
      } else {
         downY = -1;
      }

      if(event.getAction() == 1 && (int)event.getY() < downY) {
         PlayingScreen.handleCardClick(this.screen, view);
      }

      return false;
   }
}
