package com.cymetec.bigtwo;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The table's start animation, posted by initViews once the coin views and slide animations are
 * ready: the coins (the boot) slide into the middle of the table, the first half from the left
 * and the rest from the right, with the collect sound, and go again once the slides are over.
 */
final class StartDelayTask implements Runnable {
   private PlayingScreen screen;

   StartDelayTask(PlayingScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      final ImageView[] coins = this.screen.coinViews;
      int size = this.screen.screenInfo.designHeight * 50 / 1280;
      for(int i = 0; i < coins.length; ++i) {
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
         // A small fan: neighbouring coins overlap by half.
         params.leftMargin = (2 * i - coins.length) * size / 4;
         coins[i].setLayoutParams(params);
         coins[i].setVisibility(View.VISIBLE);
         coins[i].bringToFront();
         coins[i].startAnimation(i < coins.length / 2 ? this.screen.slideInLeftAnimation : this.screen.slideInRightAnimation);
      }

      this.screen.soundPlayer.playMagic();
      this.screen.mainFrame.postDelayed(new Runnable() {
         public void run() {
            for(int i = 0; i < coins.length; ++i) {
               coins[i].clearAnimation();
               coins[i].setVisibility(View.GONE);
            }
         }
      }, this.screen.slideInLeftAnimation.getDuration() + 300L);
   }
}
