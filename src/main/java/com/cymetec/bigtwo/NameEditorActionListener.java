/*
 * Done or Enter in the name field fires a click on setNameView, so the name takes the same path as
 * a tap.
 */
package com.cymetec.bigtwo;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's Done (or Enter) in the name editor does what tapping set_name does.
 */
final class NameEditorActionListener implements TextView.OnEditorActionListener {

    private Profile profile;

    NameEditorActionListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // event is null for plain IME actions; only ACTION_DOWN counts, so a single Enter press is
        // not handled for both down and up.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            profile.setNameView.performClick();
            // True marks the action handled; any other action returns false and keeps its default.
            return true;
        }
        return false;
    }
}
