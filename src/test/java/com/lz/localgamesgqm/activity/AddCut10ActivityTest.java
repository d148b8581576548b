/*
 * Plays the add-and-subtract screen over its four ranges, from 10 up to 100. It checks that each
 * question's answer equals the shown operands combined and lies between 1 and the range's top. It
 * also covers a range unlocked by the ad and a round that ends without stamina, recovered by an ad
 * and then by a payment result. Stage 0 is the picker, and stages 1 to 4 follow the order of the
 * ranges array.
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

@RunWith(RobolectricTestRunner.class)
public class AddCut10ActivityTest {
    /**
     * Set only by the lock test, and taken out of the shared ActivityStack in tearDown.
     */
    private IndexActivity index;

    @After
    public void tearDown() {
        ActivityStack.getInstance().remove(index);
    }

    @Test
    public void everyRangeTakesAWrongThenARightAnswer() {
        AddCut10Activity a = Robolectric.buildActivity(AddCut10Activity.class).setup().get();
        int[] ranges = {R.id.fl_add_cut_10, R.id.fl_add_cut_20, R.id.fl_add_cut_50, R.id.fl_add_cut_100};
        // Largest answer allowed in each range, in the same order as ranges.
        int[] tops = {10, 20, 50, 100};
        for (int r = 0; r < ranges.length; r++) {
            tap(a.findViewById(ranges[r]));
            assertEquals(r + 1, a.stage);
            int n1 = Integer.parseInt(a.numText1.getText().toString()), n2 = Integer.parseInt(a.numText2.getText().toString());
            boolean add = "+".equals(a.operatorText.getText().toString());
            // For example, 7 - 3 shown with "-" must have answer 4. For range 2 it must also fall
            // between 1 and 20.
            assertEquals(add ? n1 + n2 : n1 - n2, Integer.parseInt(a.answer));
            assertEquals(true, Integer.parseInt(a.answer) <= tops[r] && Integer.parseInt(a.answer) >= 1);
            tap(option(a.answer, false, a.grxText1, a.grxText2, a.grxText3));
            assertEquals(1, a.level);
            tap(option(a.answer, true, a.grxText1, a.grxText2, a.grxText3));
            idle(1300);
            assertEquals(2, a.level);
            tap(a.findViewById(R.id.iv_back));
            assertEquals(0, a.stage);
        }
    }

    @Test
    public void aLockedRangeOpensAfterTheUnlockAd() {
        // add_cut_20 given "1" through Taps.lock makes the second range start behind lockLayout20.
        index = Taps.lock("add_cut_20", "1");
        AddCut10Activity a = Robolectric.buildActivity(AddCut10Activity.class).setup().get();
        assertEquals(View.VISIBLE, a.lockLayout20.getVisibility());
        tap(a.findViewById(R.id.fl_add_cut_20));
        assertEquals(0, a.stage);
        tap(a.floatLayout.findViewById(R.id.ll_see_ad));
        idle(2000);
        assertEquals(2, a.stage);
        assertEquals(View.GONE, a.lockLayout20.getVisibility());
    }

    @Test
    public void withoutStaminaTheRoundRestartsAfterAnAdOrAPayment() {
        AddCut10Activity a = Robolectric.buildActivity(AddCut10Activity.class).setup().get();
        tap(a.findViewById(R.id.fl_add_cut_10));
        for (int i = 0; i < TiliManager.FREE_PER_DAY; i++) TiliManager.consumeTili(a, "tl_add_cut_10");
        // Setting level 10 and reloading it reaches the end of the round without answering ten
        // questions, which brings up the float the next tap uses.
        a.level = 10;
        a.loadLevel("");
        tap(a.floatLayout.findViewById(R.id.ll_more_chance));
        idle(2000);
        assertEquals(View.GONE, a.floatLayout.getVisibility());
        assertEquals(1, a.level);

        for (int i = 0; i < TiliManager.FREE_PER_DAY; i++) TiliManager.consumeTili(a, "tl_add_cut_10");
        a.level = 10;
        a.loadLevel("");
        tap(a.floatLayout.findViewById(R.id.ll_czvip));
        // Request code 1 is WebJumper.PAY_REQUEST; a true "paysuccess" must send the round back to
        // level 1.
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("paysuccess", true));
        assertEquals(1, a.level);
    }
}
