package com.cymetec.bigtwo;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import com.utils.AppFont;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.utils.PreferenceManager;
import com.utils.SoundPlayer;

import java.util.Calendar;
import java.util.Timer;

/**
 * Daily reward screen opened by DashBoard. It shows one slot per day in a row with today's slot
 * marked and the time left until the next bonus. Collect credits today's chips, records the
 * claim, plays the magic sound with a coin shower from today's slot, sends 7777 to DashBoard and
 * closes.
 */
public class DailyBonus extends BaseScreen implements View.OnClickListener {

    /**
     * Chips for the first, second, ... day in a row; after the last day the last amount repeats.
     */
    private static final int[] dayRewards = new int[]{500, 1000, 1500, 2000, 2500, 3000, 5000};

    static Handler handler;

    /** Today's place in the streak, from 0; the coin shower makes count + 1 bursts. */
    int count;
    View[] rewardSlots;
    int rewardIndex;
    volatile long elapsedMillis;
    long millisToMidnight;
    TextView countdownText;

    private int rewardChips;
    private int today;
    private boolean collected = false;
    private Button collectButton;
    private Timer countdownTimer;

    /**
     * Local calendar day counted from 1970, so "yesterday" is simply today - 1 across months and
     * years.
     */
    static int epochDay(Calendar calendar) {
        long local = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return (int) (local / 86400000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailybonus);

        handler = new Handler(new DailyBonusHandler(this));

        Calendar calendar = Calendar.getInstance();
        today = epochDay(calendar);

        Calendar midnight = (Calendar) calendar.clone();
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        millisToMidnight = midnight.getTimeInMillis() - calendar.getTimeInMillis();

        // The streak goes on only when the last bonus was collected yesterday; otherwise it starts
        // again at the first day.
        if (PreferenceManager.getDbDate() == today - 1) {
            rewardIndex = Math.min(PreferenceManager.getDbCount(), dayRewards.length - 1);
        } else {
            rewardIndex = 0;
        }
        count = rewardIndex;

        // DashBoard passes the chips still pending from an earlier opening today, or 0 on the
        // first opening of the day, when today's bonus is granted and kept pending until collected.
        rewardChips = getIntent().getIntExtra("PendingChips", 0);
        if (rewardChips == 0) {
            rewardChips = dayRewards[rewardIndex];
            PreferenceManager.setDbCollectDay(today);
            PreferenceManager.setDbCollected(false);
            PreferenceManager.setPendingChips(rewardChips);
        }

        ViewGroup slots = (ViewGroup) findViewById(R.id.reward_slots);
        rewardSlots = new View[slots.getChildCount()];
        for (int i = 0; i < rewardSlots.length; i++) {
            TextView slot = (TextView) slots.getChildAt(i);
            slot.setText("Day " + (i + 1) + "\n" + PreferenceManager.formatChips(dayRewards[i]));
            slot.setTypeface(AppFont.typeface);
            if (i == rewardIndex) {
                slot.setBackgroundColor(Color.rgb(255, 193, 7));
                slot.setTextColor(Color.BLACK);
            } else if (i < rewardIndex) {
                // Days already collected in this streak are dimmed.
                slot.setAlpha(0.5f);
            }
            rewardSlots[i] = slot;
        }

        countdownText = (TextView) findViewById(R.id.txt_countdown);
        collectButton = (Button) findViewById(R.id.btn_collect);
        countdownText.setTypeface(AppFont.typeface);
        collectButton.setTypeface(AppFont.typeface);
        collectButton.setText("Collect " + PreferenceManager.formatChips(rewardChips));
        collectButton.setOnClickListener(this);

        handler.sendEmptyMessage(99999);
    }

    /**
     * Ticks once a second on a Timer; each tick shows the time left on the UI thread.
     */
    void startCountdown() {
        if (countdownTimer == null && !isFinishing()) {
            countdownTimer = new Timer(true);
            countdownTimer.schedule(new BonusCountdownTask(this, 1000L), 0L, 1000L);
        }
    }

    @Override
    public void onClick(View view) {
        if (collected) {
            return;
        }
        collected = true;
        collectButton.setEnabled(false);

        PreferenceManager.setChips(PreferenceManager.getChips() + rewardChips);
        SoundPlayer.getInstance(getApplicationContext()).playMagic();
        handler.post(new DailyBonusPostRunnable(this));

        // The claim: today, collected, one more day in a row, the day it was collected (for the
        // streak) and nothing left pending.
        PreferenceManager.setDbCollectDay(today);
        PreferenceManager.setDbCollected(true);
        PreferenceManager.setDbCount(rewardIndex + 1);
        PreferenceManager.setDbDate(today);
        PreferenceManager.setPendingChips(0);

        // DashBoard saves today's record, refreshes the balance and tells the player.
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendMessage(DashBoard.uiHandler.obtainMessage(7777, rewardChips, 0, Boolean.TRUE));
        }

        // Closes once the coin shower has played.
        handler.postDelayed(new DailyBonusCloseRunnable(this), 1500L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }
}
