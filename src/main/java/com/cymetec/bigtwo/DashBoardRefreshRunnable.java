/*
 * Shows the out-of-chips dialog on the UI thread for DashBoardMessageHandler; any exception is
 * printed rather than thrown.
 */
package com.cymetec.bigtwo;

final class DashBoardRefreshRunnable implements Runnable {

    private DashBoardMessageHandler handler;

    DashBoardRefreshRunnable(DashBoardMessageHandler handler) {
        this.handler = handler;

    }

    @Override
    public final void run() {
        try {
            handler.board.showOutOfChipsDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
