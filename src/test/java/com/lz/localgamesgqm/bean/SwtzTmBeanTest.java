/*
 * Draws each of the two generated puzzle kinds 200 times. It checks that the stored answer follows
 * from the data the puzzle shows and that the choices hold three distinct values including the
 * answer.
 */
package com.lz.localgamesgqm.bean;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SwtzTmBeanTest {
    private static void assertChoices(List<Integer> choices, int answer) {
        // The set has size 3 only if the choices hold exactly three distinct values.
        assertEquals(3, new HashSet<>(choices).size());
        assertTrue(choices.contains(answer));
    }

    @Test
    public void theDwbmAnswerIsTheNumberReadOffThePicturesAndIsOneOfThreeChoices() {
        for (int n = 0; n < 200; n++) {
            SwtzTmBean bean = SwtzTmBean.getDwbmTm();
            int read = 0;
            for (int pic : bean.getListTmPic()) {
                // Each question picture is looked up among the key pictures and its digit is
                // appended; pictures with digits 4 then 7 read as 47.
                read = read * 10 + bean.getListTgNum().get(bean.getListTgPic().indexOf(pic));
            }
            assertEquals(read, bean.getAnswer());
            assertChoices(bean.getGrxList(), bean.getAnswer());
        }
    }

    @Test
    public void theSzbhPictureValueFromTheFirstSumGivesTheSecondSumsAnswer() {
        for (int n = 0; n < 200; n++) {
            SwtzTmBean bean = SwtzTmBean.getSzbhTm();
            int a = bean.getShizi1_num1(), b = bean.getShizi1_num2(), r = bean.getShizi1_result();
            boolean plus = "+".equals(bean.getSymbol1());
            // An operand above 10 stands for the picture, whose value is solved from the first
            // sum. For example, picture + 3 = 8 gives 8 - 3 = 5. With the picture second, a -
            // picture = r gives a - r.
            int value = a > 10 ? (plus ? r - b : r + b) : (plus ? r - a : a - r);
            assertTrue(value >= 1 && value <= 9);
            // Any operand above 10 in the second sum is the same picture and takes the solved
            // value.
            int c = bean.getShizi2_num1() > 10 ? value : bean.getShizi2_num1();
            int d = bean.getShizi2_num2() > 10 ? value : bean.getShizi2_num2();
            assertTrue(bean.getShizi2_num1() > 10 || bean.getShizi2_num2() > 10);
            assertEquals("+".equals(bean.getSymbol2()) ? c + d : c - d, bean.getAnswer());
            assertChoices(bean.getGrxList(), bean.getAnswer());
        }
    }
}
