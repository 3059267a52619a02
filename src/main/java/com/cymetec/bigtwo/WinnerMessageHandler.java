/*
 * Message callback for the Winner screen: code 3055 ends it through finishWithResult, and
 * returning false lets the Handler process every message as well.
 */
package com.cymetec.bigtwo;

import android.os.Handler;
import android.os.Message;

final class WinnerMessageHandler implements Handler.Callback {

    private Winner winner;

    WinnerMessageHandler(Winner winner) {
        this.winner = winner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 3055) {
            winner.finishWithResult();
        }
        return false;
    }
}
