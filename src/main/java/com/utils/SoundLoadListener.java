/*
 * Holds the SoundPlayer it was registered for and ignores every load-complete callback, so loading
 * needs no follow-up step.
 */
package com.utils;

import android.media.SoundPool;

final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    private SoundPlayer player;

    SoundLoadListener(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    }
}
