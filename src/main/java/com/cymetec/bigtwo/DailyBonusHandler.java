/*
 * Message callback for the daily bonus screen: message 99999 schedules the countdown start 50 ms
 * later on the static DailyBonus.handler.
 */
package com.cymetec.bigtwo;

import android.os.Handler;
import android.os.Message;

final class DailyBonusHandler implements Handler.Callback {

    final DailyBonus bonus;

    DailyBonusHandler(DailyBonus bonus) {
        this.bonus = bonus;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 99999) {
            DailyBonus.handler.postDelayed(new DailyBonusDelayedRunnable(this), 50L);
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
