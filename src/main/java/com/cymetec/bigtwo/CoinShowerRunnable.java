/*
 * Plays the coin burst over the reward slot picked on the daily bonus screen; it runs on the UI
 * thread, posted there by DailyBonusPostRunnable.
 */
package com.cymetec.bigtwo;

import android.view.animation.LinearInterpolator;

import com.effects.particles.ParticleEmitter;
import com.effects.particles.modifiers.SizeModifier;

final class CoinShowerRunnable implements Runnable {

    private DailyBonusPostRunnable runner;

    CoinShowerRunnable(DailyBonusPostRunnable runner) {
        this.runner = runner;
    }

    @Override
    public final void run() {
        // The bound is inclusive, so count + 1 emitters fire: count 2 gives i = 0, 1, 2 and three
        // bursts, while a negative count gives none.
        for (int i = 0; i <= this.runner.bonus.count; i++) {
            // Every burst emits from the same reward position, rewardSlots[rewardIndex], which
            // must be in range.
            new ParticleEmitter(this.runner.bonus, 10, R.drawable.coin_icon, 1000L)
                    .setSpeedRange(-0.2f, 0.2f, -0.2f, 0.04f)
                    .setAcceleration(6.0E-5f, 90)
                    .setRotationRange(0, 360)
                    .setRotationSpeed(150.0f)
                    .setFadeOut(250L, new LinearInterpolator())
                    .addModifier(new SizeModifier(0.0f, 0.75f, 0L, 750L))
                    .emitOnce(this.runner.bonus.rewardSlots[this.runner.bonus.rewardIndex], 10);
        }
    }

}
