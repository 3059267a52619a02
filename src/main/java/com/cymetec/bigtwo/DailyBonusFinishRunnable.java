/*
 * Finishes the daily bonus activity, then sets its exit animation, which is called right after
 * finish() so it applies to this exit.
 */
package com.cymetec.bigtwo;

final class DailyBonusFinishRunnable implements Runnable {

    private DailyBonus bonus;

    DailyBonusFinishRunnable(DailyBonus bonus) {
        this.bonus = bonus;
    }

    @Override
    public final void run() {
        bonus.finish();
        bonus.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }
}
