/*
 * Checks the questions that each JiaJian game view generates, by building the views directly and
 * calling createQuestion many times, since questions are random. For every range 10, 20, 50 and
 * 100 it checks operand bounds, that the answer equals the mode's formula, and that the three
 * options are distinct, lie in 1..n and include the answer. A second test bounds csf and psf
 * questions and checks that five raw step sounds exist for each operand pair those bounds allow.
 */
package com.lz.localgamesgqm.activity.Games.JiaJian;

import android.content.Context;

import com.lz.localgamesgqm.bean.TmBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The number-range and answer rules of the generated questions, for each list's range. */
@RunWith(RobolectricTestRunner.class)
public class JjjsRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A set drops duplicates, so a size of 3 means all three options differ; options 4, 4, 7 give
     * size 2 and fail.
     */
    private static void assertOptions(TmBean q, int max) {
        Set<Integer> options = new HashSet<>();
        options.add(q.getGrxNum1());
        options.add(q.getGrxNum2());
        options.add(q.getGrxNum3());
        assertEquals(3, options.size());
        assertTrue(options.contains(q.getAnswer()));
        for (int o : options) assertTrue(o >= 1 && o <= max);
    }

    @Test
    public void questionsStayWithinTheListsRangeAndOfferTheAnswer() {
        for (int n : new int[]{10, 20, 50, 100}) {
            JiaflxGameView jia = new JiaflxGameView(context);
            // setMtype passes the range n, and it has to come before createQuestion.
            jia.setMtype("jjjs_" + n + "_jiaflx");
            JianflxGameView jian = new JianflxGameView(context);
            jian.setMtype("jjjs_" + n + "_jianflx");
            LjqhGameView ljqh = new LjqhGameView(context);
            ljqh.setMtype("jjjs_" + n + "_ljqh");
            LjqcGameView ljqc = new LjqcGameView(context);
            ljqc.setMtype("jjjs_" + n + "_ljqc");
            JjhhGameView jjhh = new JjhhGameView(context);
            jjhh.setMtype("jjjs_" + n + "_jjhh");
            // 200 draws per view and range give each random branch many chances to break a rule.
            for (int i = 0; i < 200; i++) {
                TmBean q = jia.createQuestion();
                assertTrue(q.getNum1() >= 1 && q.getNum2() >= 1 && q.getAnswer() <= n);
                assertEquals(q.getNum1() + q.getNum2(), q.getAnswer());
                assertOptions(q, n);

                q = jian.createQuestion();
                assertTrue(q.getNum1() <= n && q.getNum2() >= 1 && q.getAnswer() >= 1);
                assertEquals(q.getNum1() - q.getNum2(), q.getAnswer());
                assertOptions(q, n);

                q = ljqh.createQuestion();
                assertTrue(q.getNum1() >= 1 && q.getNum2() >= 1 && q.getNum3() >= 1 && q.getAnswer() <= n);
                assertEquals(q.getNum1() + q.getNum2() + q.getNum3(), q.getAnswer());
                assertOptions(q, n);

                q = ljqc.createQuestion();
                // n / 2 is integer division, so for n 50 num1 lies in 25..50, and for n 10 in
                // 5..10.
                assertTrue(q.getNum1() >= n / 2 && q.getNum1() <= n && q.getNum3() >= 1 && q.getAnswer() >= 1);
                assertEquals(q.getNum1() - q.getNum2() - q.getNum3(), q.getAnswer());
                assertOptions(q, n);

                q = jjhh.createQuestion();
                // tmType 0 adds first and then subtracts num3, and any other value subtracts first
                // and then adds. mid is the middle result and must lie in 1..n: 30 + 15 = 45, then
                // 45 - 8 = 37.
                int mid = q.getTmType() == 0 ? q.getNum1() + q.getNum2() : q.getNum1() - q.getNum2();
                assertTrue(mid >= 1 && mid <= n && q.getNum1() <= n && q.getNum3() >= 1);
                assertEquals(q.getTmType() == 0 ? mid - q.getNum3() : mid + q.getNum3(), q.getAnswer());
                assertTrue(q.getAnswer() >= 1 && q.getAnswer() <= n);
                assertOptions(q, n);
            }
        }
    }

    @Test
    public void bridgingQuestionsCrossTenWithTheirStepSoundsPresent() {
        CsfGameView csf = new CsfGameView(context);
        PsfGameView psf = new PsfGameView(context);
        for (int i = 0; i < 200; i++) {
            TmBean q = csf.createQuestion();
            // With num2 < num1 and a sum above 10, num1 6 allows only num2 5, which is why the
            // sound loop below starts b at 11 - a.
            assertTrue(q.getNum1() >= 6 && q.getNum1() <= 9 && q.getNum2() < q.getNum1());
            assertTrue(q.getAnswer() > 10 && q.getAnswer() == q.getNum1() + q.getNum2());
            q = psf.createQuestion();
            assertTrue(q.getNum1() >= 11 && q.getNum1() <= 18 && q.getNum2() <= 9);
            assertTrue(q.getAnswer() < 10 && q.getAnswer() == q.getNum1() - q.getNum2());
        }
        // every question the views can build has its five step sounds
        for (int a = 6; a <= 9; a++)
            for (int b = 11 - a; b < a; b++)
                for (int c = 1; c <= 5; c++)
                    assertTrue(context.getResources().getIdentifier("csf_" + a + "_" + b + "_" + c, "raw", context.getPackageName()) != 0);
        // b runs from a - 9 up to 9, so a - b is at most 9: for a = 11 that is b 2..9.
        // getIdentifier returns 0 for a missing resource.
        for (int a = 11; a <= 18; a++)
            for (int b = a - 9; b <= 9; b++)
                for (int c = 1; c <= 5; c++)
                    assertTrue(context.getResources().getIdentifier("psf_" + a + "_" + b + "_" + c, "raw", context.getPackageName()) != 0);
    }
}
