/*
 * Plays the subtract-from-10 screen through its five mode buttons, a mode opened by the unlock ad,
 * and a round that ends without stamina. After running out of stamina, an ad or a payment result
 * restarts the round at level 1. Mode 0 is the picker, and only mode 1 shows ktPage. The payment
 * path also checks that the purchase tap opens the screen WebJumper maps "czVip" to.
 */
package com.lz.localgamesgqm.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Index.IndexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityStack;
import unnamed.TiliManager;

import static com.lz.localgamesgqm.activity.Taps.idle;
import static com.lz.localgamesgqm.activity.Taps.option;
import static com.lz.localgamesgqm.activity.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Cut10ActivityTest {
    /**
     * Set only by the lock test, and taken out of the shared ActivityStack in tearDown.
     */
    private IndexActivity index;

    @After
    public void tearDown() {
        ActivityStack.getInstance().remove(index);
    }

    @Test
    public void everyModeTakesAWrongThenARightAnswer() {
        Cut10Activity a = Robolectric.buildActivity(Cut10Activity.class).setup().get();
        int[] modes = {R.id.fl_kt_mode, R.id.fl_lx_mode, R.id.fl_lx_mode_20, R.id.fl_lx_mode_50, R.id.fl_lx_mode_100};
        for (int m = 0; m < modes.length; m++) {
            tap(a.findViewById(modes[m]));
            assertEquals(m + 1, a.mode);
            assertEquals(m == 0 ? View.VISIBLE : View.GONE, a.ktPage.getVisibility());
            tap(option(a.answer, false, a.grxNum1Text, a.grxNum2Text, a.grxNum3Text));
            assertEquals(1, a.level);
            tap(option(a.answer, true, a.grxNum1Text, a.grxNum2Text, a.grxNum3Text));
            // The level moves from 1 to 2 only after this delay, and the earlier wrong answer must
            // have left it at 1.
            idle(1300);
            assertEquals(2, a.level);
            tap(a.findViewById(R.id.iv_back));
            assertEquals(0, a.mode);
        }
    }

    @Test
    public void aLockedModeOpensAfterTheUnlockAd() {
        // cut_10_lx given "1" through Taps.lock makes the second mode start locked, so tapping it
        // keeps mode 0.
        index = Taps.lock("cut_10_lx", "1");
        Cut10Activity a = Robolectric.buildActivity(Cut10Activity.class).setup().get();
        assertEquals(View.VISIBLE, a.lxLockLayout.getVisibility());
        tap(a.findViewById(R.id.fl_lx_mode));
        assertEquals(0, a.mode);
        tap(a.floatLayout.findViewById(R.id.ll_see_ad));
        idle(2000);
        assertEquals(2, a.mode);
        assertEquals(View.GONE, a.lxLockLayout.getVisibility());
    }

    @Test
    public void withoutStaminaTheRoundRestartsAfterAnAdOrAPayment() {
        Cut10Activity a = Robolectric.buildActivity(Cut10Activity.class).setup().get();
        tap(a.findViewById(R.id.fl_kt_mode));
        for (int i = 0; i < TiliManager.FREE_PER_DAY; i++) TiliManager.consumeTili(a, "tl_cut_10_kt");
        // Level 10 with stamina used up brings up the float directly, without playing ten
        // questions.
        a.level = 10;
        a.setupQuestion("");
        tap(a.floatLayout.findViewById(R.id.ll_more_chance));
        idle(2000);
        assertEquals(View.GONE, a.floatLayout.getVisibility());
        assertEquals(1, a.level);

        for (int i = 0; i < TiliManager.FREE_PER_DAY; i++) TiliManager.consumeTili(a, "tl_cut_10_kt");
        a.level = 10;
        a.setupQuestion("");
        tap(a.floatLayout.findViewById(R.id.ll_czvip));
        // The purchase tap must start CzVipActivity, which WebJumper opens for a result under
        // request code 1.
        assertEquals("com.lz.localgamesgqm.activity.Vip.CzVipActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A true "paysuccess" under that code must clear the float's round and restart at level 1.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("paysuccess", true));
        assertEquals(1, a.level);
    }
}
