/*
 * Back button of the Store: plays the click sound, finishes the screen and sets the slide-out exit
 * transition right after finish().
 */
package com.cymetec.bigtwo;

import android.view.View;

final class StoreBackClickListener implements View.OnClickListener {

    private Store store;

    StoreBackClickListener(Store store) {
        this.store = store;
    }

    @Override
    public final void onClick(View view) {
        store.soundPlayer.playClick();
        store.finish();
        store.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }
}
