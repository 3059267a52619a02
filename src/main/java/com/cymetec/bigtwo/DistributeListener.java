/*
 * Drives the deal loop step by step. Each time the dealing animation ends, it clears any animation
 * still attached to the four animated back-card views and counts the step. It then either starts
 * another round of four animations or, once handCards holds 13 or more cards, hides the deal views
 * and starts bidding. The four animations are built by the caller and passed in, and the same
 * instances are restarted on every step.
 */
package com.cymetec.bigtwo;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.utils.RobotCardFinder;

final class DistributeListener implements Animation.AnimationListener {
   private AnimationSet avatarImage2Anim;
   private TranslateAnimation backCardTwoAnim;
   private AnimationSet backCardFourAnim;
   private AnimationSet backCardOneAnim;
   private PlayingScreen screen;

   DistributeListener(PlayingScreen screen, AnimationSet backCardFourAnim, AnimationSet backCardOneAnim, TranslateAnimation backCardTwoAnim, AnimationSet avatarImage2Anim) {
      this.screen = screen;
      this.backCardFourAnim = backCardFourAnim;
      this.backCardOneAnim = backCardOneAnim;
      this.backCardTwoAnim = backCardTwoAnim;
      this.avatarImage2Anim = avatarImage2Anim;
   }

   /**
    * Clearing first means each view has no attached animation before the branch below either
    * restarts it or hides it.
    */
   public final void onAnimationEnd(Animation animation) {
      RobotCardFinder.logVerbose("_ANIMATION bottom end");
      if(this.screen.bottomAnimCard.getAnimation() != null) {
         this.screen.bottomAnimCard.clearAnimation();
      }

      if(this.screen.rightAnimCard.getAnimation() != null) {
         this.screen.rightAnimCard.clearAnimation();
      }

      if(this.screen.leftAnimCard.getAnimation() != null) {
         this.screen.leftAnimCard.clearAnimation();
      }

      if(this.screen.topAnimCard.getAnimation() != null) {
         this.screen.topAnimCard.clearAnimation();
      }

      // selectedCount rises by one for every finished step, including the step that ends the deal.
      ++this.screen.selectedCount;
      // A full hand of 13 cards ends the deal.
      if(this.screen.handCards.size() >= 13) {
         if(this.screen.bottomAnimCard.getAnimation() != null) {
            this.screen.bottomAnimCard.clearAnimation();
         }

         if(this.screen.rightAnimCard.getAnimation() != null) {
            this.screen.rightAnimCard.clearAnimation();
         }

         if(this.screen.leftAnimCard.getAnimation() != null) {
            this.screen.leftAnimCard.clearAnimation();
         }

         if(this.screen.topAnimCard.getAnimation() != null) {
            this.screen.topAnimCard.clearAnimation();
         }

         // The deal views are hidden before bidding starts.
         this.screen.bottomAnimCard.setVisibility(View.GONE);
         this.screen.topAnimCard.setVisibility(View.GONE);
         this.screen.rightAnimCard.setVisibility(View.GONE);
         this.screen.leftAnimCard.setVisibility(View.GONE);
         this.screen.centerFaceCard2.setVisibility(View.GONE);
         RobotCardFinder.logVerbose(">>>>>    mycard array full and start bid-selectiion....at 1");
         PlayingScreen.startBidSelection(this.screen);
      } else {
         // Below 13 cards, this branch plays the deal sound, lets drawNextCard advance the deal,
         // and then restarts all four animations. For example, with 12 cards in handCards this
         // branch runs again, and the first end that finds 13 switches to bidding.
         this.screen.soundPlayer.playDeal();
         PlayingScreen.drawNextCard(this.screen);
         this.screen.bottomAnimCard.startAnimation(this.backCardFourAnim);
         this.screen.leftAnimCard.startAnimation(this.backCardOneAnim);
         this.screen.topAnimCard.startAnimation(this.backCardTwoAnim);
         this.screen.rightAnimCard.startAnimation(this.avatarImage2Anim);
      }
   }

   public final void onAnimationRepeat(Animation animation) {
   }

   /**
    * Keeps bottomAnimCard drawn above its siblings while it moves.
    */
   public final void onAnimationStart(Animation animation) {
      this.screen.bottomAnimCard.bringToFront();
   }
}
