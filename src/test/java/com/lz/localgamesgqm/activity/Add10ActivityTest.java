/*
 * Plays the add-to-10 screen through its fields mode, level and answer. It covers each of the five
 * mode buttons, a mode opened by the unlock ad, and a round that ends without stamina and is
 * restarted once by an ad and once by a payment result. Mode 0 is the picker, and modes 1 to 5
 * follow the order of the buttons in the modes array.
 */
package com.lz.localgamesgqm.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class Add10ActivityTest {
    /**
     * Set only by the lock test. tearDown removes it from the shared ActivityStack so it is not
     * listed there after the test.
     */
    private IndexActivity index;

    @After
    public void tearDown() {
        ActivityStack.getInstance().remove(index);
    }

    /**
     * Picks, among the three option texts, one that matches the current answer or one that does
     * not.
     */
    private static View choice(Add10Activity a, boolean right) {
        return option(a.answer, right, (TextView) a.findViewById(R.id.tv_grx_num1),
                (TextView) a.findViewById(R.id.tv_grx_num2), (TextView) a.findViewById(R.id.tv_grx_num3));
    }

    @Test
    public void everyModeTakesAWrongThenARightAnswer() {
        Add10Activity a = Robolectric.buildActivity(Add10Activity.class).setup().get();
        int[] modes = {R.id.fl_kt_mode, R.id.fl_lx_mode, R.id.fl_lx_mode_20, R.id.fl_lx_mode_50, R.id.fl_lx_mode_100};
        for (int m = 0; m < modes.length; m++) {
            tap(a.findViewById(modes[m]));
            assertEquals(m + 1, a.mode);
            // Only the first mode, at index 0, shows ll_kt_page; the other four hide it.
            assertEquals(m == 0 ? View.VISIBLE : View.GONE, a.findViewById(R.id.ll_kt_page).getVisibility());
            tap(choice(a, false));
            assertEquals(1, a.level);
            tap(choice(a, true));
            // The level moves on only after this delay. The back test shows that leaving before it
            // leaves the level at 1.
            idle(1300);
            assertEquals(2, a.level);
            tap(a.findViewById(R.id.iv_back));
            assertEquals(0, a.mode);
        }
    }

    @Test
    public void backRightAfterARightAnswerAsksNoNextQuestion() {
        Add10Activity a = Robolectric.buildActivity(Add10Activity.class).setup().get();
        tap(a.findViewById(R.id.fl_lx_mode));
        tap(choice(a, true));
        tap(a.findViewById(R.id.iv_back));
        idle(1300);
        assertEquals(0, a.mode);
        assertEquals(1, a.level);
    }

    @Test
    public void aLockedModeOpensAfterTheUnlockAd() {
        // With add_50_lx given "1" through Taps.lock, the 50 mode starts behind its lock cover,
        // and tapping it keeps the picker (mode 0).
        index = Taps.lock("add_50_lx", "1");
        Add10Activity a = Robolectric.buildActivity(Add10Activity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_lock_lx_50).getVisibility());
        tap(a.findViewById(R.id.fl_lx_mode_50));
        assertEquals(0, a.mode);
        tap(a.findViewById(R.id.ll_see_ad));
        idle(2000);
        assertEquals(4, a.mode);
        assertEquals(View.GONE, a.findViewById(R.id.fl_lock_lx_50).getVisibility());
    }

    @Test
    public void withoutStaminaTheRoundRestartsAfterAnAdOrAPayment() {
        Add10Activity a = Robolectric.buildActivity(Add10Activity.class).setup().get();
        View floats = a.findViewById(R.id.fl_float);
        tap(a.findViewById(R.id.fl_kt_mode));
        // Every free stamina for this key is spent first, so finishing ten questions ends the
        // round with the fl_float offer.
        for (int i = 0; i < TiliManager.FREE_PER_DAY; i++) TiliManager.consumeTili(a, "tl_add_10_kt");
        for (int q = 0; q < 10; q++) {
            tap(choice(a, true));
            idle(1300);
        }
        tap(floats.findViewById(R.id.ll_more_chance));
        idle(2000);
        assertEquals(View.GONE, floats.getVisibility());
        assertEquals(1, a.level);
        // The chance bought with the ad is counted once for this key.
        assertEquals(1, TiliManager.getUnlockCount("tl_add_10_kt"));

        for (int i = 0; i < TiliManager.FREE_PER_DAY; i++) TiliManager.consumeTili(a, "tl_add_10_kt");
        for (int q = 0; q < 10; q++) {
            tap(choice(a, true));
            idle(1300);
        }
        tap(floats.findViewById(R.id.ll_czvip));
        // Delivers the purchase screen's answer directly: request code 1 is WebJumper.PAY_REQUEST,
        // and "paysuccess" is the extra read back.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("paysuccess", true));
        assertEquals(View.GONE, floats.getVisibility());
        assertEquals(1, a.level);
    }
}
