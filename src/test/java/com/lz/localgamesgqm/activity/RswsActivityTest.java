/*
 * Robolectric tests that drive RswsActivity's quiz pages by clicking views and advancing the main
 * looper clock, then read the activity's exposed fields: progress, wrong count, digit inputs and
 * the float container. The local tap and option helpers wrap Taps, so each click is followed by
 * 600 ms of looper time before any assertion runs. Each test builds its own activity with setup(),
 * which takes it through create, start and resume.
 */
package com.lz.localgamesgqm.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.NoTiliFloatView;
import com.lz.localgamesgqm.activity.Games.Com.RoundFinishFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.TiliManager;

import static com.lz.localgamesgqm.activity.Taps.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RswsActivityTest {

    /**
     * Looks the view up by resource id in the current layout; an id that is not there gives null,
     * and the click then fails with a NullPointerException.
     */
    private static void tap(RswsActivity a, int id) {
        Taps.tap(a.findViewById(id));
    }

    /** The option of the place-value page whose number is (or is not) the answer. */
    private static int option(RswsActivity a, boolean right) {
        // The answer is turned into a string with + "" so it can be compared with the option
        // texts. The id returned is that of the text's parent, so tap clicks the option frame.
        // Example: answer 7 with texts "3", "7", "9" gives the parent of "7" when right is true,
        // and the parent of "3", the first mismatch, when it is false.
        return Taps.option(a.tmBean.getAnswer() + "", right, a.gwyswNum1, a.gwyswNum2, a.gwyswNum3).getId();
    }

    @Test
    public void placeValueRoundEndsWithTheRoundFinishFloat() {
        RswsActivity a = Robolectric.buildActivity(RswsActivity.class).setup().get();
        tap(a, R.id.fl_select_gwysw);
        assertEquals(View.VISIBLE, a.gwyswPage.getVisibility());
        assertEquals(1, a.progressV.getCur());

        // A wrong pick is counted but does not advance the progress bar past question 1.
        tap(a, option(a, false));
        assertEquals(1, a.wrongCount);
        assertEquals(1, a.progressV.getCur());
        // Ten right answers, each followed by 1300 ms so the next question can load; after the
        // tenth, the round finish float must be the container's only child.
        for (int q = 1; q <= 10; q++) {
            tap(a, option(a, true));
            idle(1300);
        }
        FrameLayout floats = a.floatContainer;
        assertEquals(1, floats.getChildCount());
        assertTrue(floats.getChildAt(0) instanceof RoundFinishFloatView);
        assertEquals("", unnamed.GameSpStore.getInstance(a).getGameTime("gwysw"));
    }

    @Test
    public void counterModeChecksBothDigitsAndClearsOnlyTheWrongOne() {
        RswsActivity a = Robolectric.buildActivity(RswsActivity.class).setup().get();
        tap(a, R.id.fl_select_rsgwysw);
        // The question's num1 and num2 are the tens and units digits the two inputs must receive.
        int tens = a.tmBean.getNum1(), units = a.tmBean.getNum2();
        TextView[] keys = {a.rsgwyswNum1, a.rsgwyswNum2, a.rsgwyswNum3, a.rsgwyswNum4};
        int[] ids = {R.id.fl_grx_rsgwysw_num1, R.id.fl_grx_rsgwysw_num2, R.id.fl_grx_rsgwysw_num3, R.id.fl_grx_rsgwysw_num4};
        int tensKey = -1, unitsKey = -1, wrongKey = -1;
        // Parses each of the four keys and records which one shows the tens digit, which shows the
        // units digit, and the last one showing neither. The test assumes all three are found; a
        // leftover -1 would make tap fail.
        for (int i = 0; i < 4; i++) {
            int d = Integer.parseInt(keys[i].getText().toString());
            if (d == tens) tensKey = ids[i];
            if (d == units) unitsKey = ids[i];
            if (d != tens && d != units) wrongKey = ids[i];
        }
        // Tens first, then a wrong key. The tens input must keep its digit, and after 1300 ms only
        // the units input is cleared and stays selected, ready for the next key.
        tap(a, tensKey);
        tap(a, wrongKey);
        assertEquals(tens + "", a.tensInput.getText().toString());
        idle(1300);
        assertEquals("", a.unitsInput.getText().toString());
        assertEquals(a.unitsInput, a.selectedInput);
        // The right icon shows within the tap's 600 ms; the progress bar moves to question 2 only
        // after the further 1300 ms.
        tap(a, unitsKey);
        assertEquals(View.VISIBLE, a.rightIcon.getVisibility());
        idle(1300);
        assertEquals(2, a.progressV.getCur());
    }

    @Test
    public void withNoStaminaLeftNextShowsTheNoStaminaFloat() {
        RswsActivity a = Robolectric.buildActivity(RswsActivity.class).setup().get();
        // Consumes the "tl_gwysw" count FREE_PER_DAY - 1 times, one short of the daily free
        // number, before the page is opened.
        for (int i = 0; i < TiliManager.FREE_PER_DAY - 1; i++) TiliManager.consumeTili(a, "tl_gwysw");
        tap(a, R.id.fl_select_gwysw);
        // Setting level to 10 and calling loadQuestion directly ends the round without playing it,
        // so the round finish float becomes child 0.
        a.level = 10;
        a.loadQuestion("");
        RoundFinishFloatView finish = (RoundFinishFloatView) a.floatContainer.getChildAt(0);
        finish.findViewById(R.id.btn_next).performClick();
        idle(600);
        // Reads the last child, because the new float is added on top of the finish float, which
        // stays.
        assertTrue(a.floatContainer.getChildAt(a.floatContainer.getChildCount() - 1) instanceof NoTiliFloatView);
    }
}
