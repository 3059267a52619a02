package com.cymetec.bigtwo;

import android.annotation.SuppressLint;

/**
 * Countdown tick posted to the UI thread; the body does nothing.
 */
final class CountdownTickRunnable implements Runnable {

    private BonusCountdownTask task;

    CountdownTickRunnable(BonusCountdownTask task) {
        this.task = task;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void run() {
    }
}
