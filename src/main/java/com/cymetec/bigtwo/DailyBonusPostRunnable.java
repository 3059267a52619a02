/*
 * Moves onto the UI thread to run the coin shower, which reaches the bonus screen through this
 * runnable's field.
 */
package com.cymetec.bigtwo;

final class DailyBonusPostRunnable implements Runnable {

    final DailyBonus bonus;

    DailyBonusPostRunnable(DailyBonus bonus) {
        this.bonus = bonus;
    }

    @Override
    public final void run() {
        bonus.runOnUiThread(new CoinShowerRunnable(this));
    }
}
