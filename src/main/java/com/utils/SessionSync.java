package com.utils;

import android.content.Context;

/**
 * The player's sync session, opened under the device's unique id before the profile JSON is built.
 * It keeps only the id of the open session; nothing is sent anywhere.
 */
public class SessionSync {
    private Context context;
    private String sessionId = "";

    public SessionSync(Context context) {
        this.context = context;
    }

    public void open(String uniqueId) {
        sessionId = uniqueId;
    }
}
