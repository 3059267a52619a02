/*
 * Message callback for the dashboard, dispatching on msg.what to reload the board, start the
 * tooltip hint, store the login response, open a profile, refresh the chip count and show chip or
 * rating prompts. msg.obj carries a JSON string for 1022 and profile data for 1023, and arg1
 * carries the reward amount for 7777.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.utils.PrefKeys;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;

import org.json.JSONObject;

final class DashBoardMessageHandler implements Handler.Callback {

    final DashBoard board;

    DashBoardMessageHandler(DashBoard board) {
        this.board = board;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final boolean handleMessage(Message msg) {
        if (msg.what == 7777) {
            // 7777 reloads the board in the background; arg1 is the reward, so arg1 500 shows "You
            // Have Collect 500 Chips...", and the visible board is refreshed only when obj is set.
            new DashBoardLoadTask(board).execute();

            long value = msg.arg1;
            if (msg.obj != null) {
                board.refreshDashBoard();
            }

            board.showAlertDialog(false, "You Have Collect " + value + " Chips. Come Back Tomorrow For More..!", "Daily Reward");
        } else if (msg.what == 23395) {

            if (DashBoard.uiHandler == null) {
                DashBoard.uiHandler = new Handler();
            }

            // 23395 clears the first-run flag and, 200 ms later, starts the tooltip bounce, which
            // hides itself after five seconds.
            PreferenceManager.setFirstRun(Boolean.FALSE);
            DashBoard.uiHandler.postDelayed(new AnimationStartRunnable(this), 200L);
        } else if (msg.what == 1022) {
            try {
                // Only a response with err false is applied; un, _id, chips, vi, su and noti are
                // required and vtr is optional, and a missing key throws into the catch after the
                // earlier settings were already saved.
                JSONObject response = new JSONObject(msg.obj.toString());
                if (!response.getBoolean("err")) {
                    JSONObject data = response.getJSONObject("data");

                    PreferenceManager.setUserName(data.getString("un"));
                    PreferenceManager.setUserId(data.getString("_id"));

                    PreferenceManager.setChips(data.getLong("chips"));

                    if (data.has("vtr")) {
                        board.displayHelper.vtrValue = data.getInt("vtr");
                    }

                    // vi, su and noti map 1 to true and any other number to false.
                    if (data.getInt("vi") == 1) {
                        PreferenceManager.setVibrate(true);
                    } else {
                        PreferenceManager.setVibrate(false);
                    }

                    if (data.getInt("su") == 1) {
                        PreferenceManager.setSound(true);
                    } else {
                        PreferenceManager.setSound(false);
                    }

                    if (data.getInt("noti") == 1) {
                        PreferenceManager.setPushNotifications(true);
                    } else {
                        PreferenceManager.setPushNotifications(false);
                    }

                    RobotCardFinder.logVerbose("_D_LOADER : 831");

                    Intent intent = new Intent(board.getApplicationContext(), DashBoard.class);
                    board.startActivity(intent);

                    board.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1023) {
            RobotCardFinder.logVerbose("_D_LOADER : 857");
            // 1023 passes obj to Profile as its string form, so obj must be non-null here; nothing
            // catches a failure in this branch.
            Intent profileIntent = new Intent(board.getApplicationContext(), Profile.class);
            profileIntent.putExtra("DATA", msg.obj.toString());
            profileIntent.putExtra("MyProfile", true);
            profileIntent.putExtra("FromWhere", false);
            board.startActivity(profileIntent);
            board.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        } else if (msg.what == 1053) {
            board.chipStoreButton.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
        } else if (msg.what == 2009) {
            // 2009 only acts when arg1 is 2, showing the out-of-chips dialog through a runnable on
            // the UI thread.
            if (msg.arg1 == 2) {
                board.runOnUiThread(new DashBoardRefreshRunnable(this));
            }
        } else if (msg.what == 3051) {
            try {
                board.showOutOfChipsDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == PrefKeys.gameExitMessage) {
            try {
                // The chip difference is only printed: starting with 1000 and ending with 800
                // prints 200; pendingChipDelta is reset either way.
                long value = board.displayHelper.chipsAtStart - PreferenceManager.getChips();
                board.displayHelper.pendingChipDelta = 0L;
                System.out.println("Difference::::" + value);
                // When the exit counter is 4 and the app is not yet rated, it is reset and the
                // player is asked to rate the app.
                if (PreferenceManager.getRateUsExit() == 4 && !PreferenceManager.isRateUs()) {
                    PreferenceManager.setRateUsExit(0);
                    board.showRateDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == PrefKeys.screenUpdateMessage) {
        }

        // Returning false lets the Handler's own handleMessage run too.
        return false;
    }
}
