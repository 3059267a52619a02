package com.cymetec.bigtwo;

import android.content.Intent;

/**
 * Hands the splash over to the main menu. The launched flag makes sure DashBoard is started only
 * once, and the splash is closed behind it.
 */
final class DelayedStarter implements Runnable {

    private Splash splash;

    DelayedStarter(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        if (splash.launched) {
            return;
        }
        splash.launched = true;
        splash.startActivity(new Intent(splash, DashBoard.class));
        splash.finish();
        splash.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
    }
}
