/*
 * Timer task that drives the daily bonus countdown: each run posts one display tick to the UI
 * thread and adds the fixed interval to DailyBonus.elapsedMillis, which that tick reads.
 */
package com.cymetec.bigtwo;

import java.util.TimerTask;

final class BonusCountdownTask extends TimerTask {

    final DailyBonus bonus;
    private long interval;

    BonusCountdownTask(DailyBonus bonus, long interval) {
        this.bonus = bonus;
        this.interval = interval;
    }

    @Override
    public final void run() {
        bonus.runOnUiThread(new CountdownTickRunnable(this));
        bonus.elapsedMillis += interval;
    }
}
