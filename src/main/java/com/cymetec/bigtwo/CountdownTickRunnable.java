package com.cymetec.bigtwo;

import android.annotation.SuppressLint;

import java.util.Locale;

/**
 * Countdown tick posted to the UI thread: shows the time left until the next bonus (midnight).
 */
final class CountdownTickRunnable implements Runnable {

    private BonusCountdownTask task;

    CountdownTickRunnable(BonusCountdownTask task) {
        this.task = task;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void run() {
        long left = Math.max(0L, task.bonus.millisToMidnight - task.bonus.elapsedMillis) / 1000L;
        task.bonus.countdownText.setText("Next Bonus In " + String.format(Locale.US, "%02d:%02d:%02d",
                left / 3600, (left / 60) % 60, left % 60));
    }
}
