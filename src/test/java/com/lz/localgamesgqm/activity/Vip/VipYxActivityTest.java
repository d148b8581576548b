/*
 * One Robolectric test: clicking iv_go_vip on the promo screen must start CzVipActivity and finish
 * the promo.
 */
package com.lz.localgamesgqm.activity.Vip;

import android.content.Intent;

import com.lz.localgamesgqm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipYxActivityTest {

    @Test
    public void goVipOpensPurchaseScreenAndClosesPromo() {
        VipYxActivity activity = Robolectric.buildActivity(VipYxActivity.class).setup().get();
        activity.findViewById(R.id.iv_go_vip).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The target is compared by its fully qualified class name string.
        assertEquals("com.lz.localgamesgqm.activity.Vip.CzVipActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
