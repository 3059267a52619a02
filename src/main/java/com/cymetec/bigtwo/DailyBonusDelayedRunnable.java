/*
 * Starts the daily bonus countdown; DailyBonusHandler posts it 50 ms after receiving message
 * 99999.
 */
package com.cymetec.bigtwo;

final class DailyBonusDelayedRunnable implements Runnable {

    private DailyBonusHandler handler;

    DailyBonusDelayedRunnable(DailyBonusHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.bonus.startCountdown();
    }
}
