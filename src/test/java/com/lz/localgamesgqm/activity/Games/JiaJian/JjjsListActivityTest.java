/*
 * Opens each JiaJian list screen under Robolectric and checks that each tile starts its game with
 * mtype "jjjs_<n>_<mode>" and tiliScene "tl_" plus mtype. A second test puts an IndexActivity
 * carrying one lock point on ActivityStack before building the 20 list. It then checks that the
 * locked tile shows a float instead of starting, and that the ad button opens the mode and hides
 * its lock.
 */
package com.lz.localgamesgqm.activity.Games.JiaJian;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.ShuGan.Sdfh.SdfhActivity;
import com.lz.localgamesgqm.activity.Index.IndexActivity;
import com.lz.localgamesgqm.bean.LockPointBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import unnamed.ActivityStack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The four JiaJian lists: each tile opens its mode; a locked mode shows the unlock float first. */
@RunWith(RobolectricTestRunner.class)
public class JjjsListActivityTest {
    /**
     * The modes of the 10, 50 and 100 lists; the 20 list also offers csf and psf.
     */
    private static final String[] SIX = {"szfh", "jiaflx", "jianflx", "ljqh", "ljqc", "jjhh"};

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Finds the view by its id name, so tiles are named "fl_jjjs_" plus mode, then idles 600 ms
     * for the click's posted work.
     */
    private static void tap(Activity activity, String idName) {
        activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName())).performClick();
        idle(600);
    }

    @Test
    public void everyListOpensEachModeItOffers() {
        // Each row holds the list class, the range number that goes into mtype, and the modes it
        // offers.
        Object[][] lists = {{Jjjs10ListActivity.class, 10, SIX}, {Jjjs50ListActivity.class, 50, SIX}, {Jjjs100ListActivity.class, 100, SIX},
                {Jjjs20ListActivity.class, 20, new String[]{"szfh", "csf", "psf", "jiaflx", "jianflx", "ljqh", "ljqc", "jjhh"}}};
        for (Object[] list : lists) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) list[0]).setup().get();
            for (String mode : (String[]) list[2]) {
                String mtype = "jjjs_" + list[1] + "_" + mode;
                tap(activity, "fl_jjjs_" + mode);
                Intent started = shadowOf(activity).getNextStartedActivity();
                // szfh tiles open SdfhActivity and every other tile opens JjjsActivity, with the
                // same extras, such as "jjjs_20_szfh" and "tl_jjjs_20_szfh".
                assertEquals(mode.equals("szfh") ? SdfhActivity.class.getName() : JjjsActivity.class.getName(),
                        started.getComponent().getClassName());
                assertEquals(mtype, started.getStringExtra("mtype"));
                assertEquals("tl_" + mtype, started.getStringExtra("tiliScene"));
            }
            activity.finish();
        }
    }

    @Test
    public void aLockedModeShowsTheUnlockFloatAndTheAdOpensIt() {
        // The index is only built, not set up; it serves as a holder for lockPoints.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).get();
        // a lock point as the config answer brings it: an ad lock ("1") on the csf mode
        index.lockPoints = Collections.singletonList(new Gson().fromJson("{scene:'jjjs_20_csf',locktype:'1'}", LockPointBean.class));
        // It must be on the stack before the list is created, because the test expects the lock to
        // show right after setup.
        ActivityStack.getInstance().add(index);

        Jjjs20ListActivity list = Robolectric.buildActivity(Jjjs20ListActivity.class).setup().get();
        // Only the csf lock shows; its icon must come from gn_sps, and psf stays unlocked.
        assertEquals(View.VISIBLE, list.lockCsfLayout.getVisibility());
        assertEquals(R.mipmap.gn_sps, shadowOf(list.lockCsfIcon.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, list.lockPsfLayout.getVisibility());

        tap(list, "fl_jjjs_csf");
        // A locked tap starts no activity and adds one float instead.
        assertNull(shadowOf(list).getNextStartedActivity());
        FrameLayout floats = list.findViewById(R.id.fl_float);
        assertEquals(1, floats.getChildCount());

        // After the ad button and 5000 ms, the list starts the csf mode and hides its lock.
        tap(list, "ll_see_ad");
        idle(5000);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals("jjjs_20_csf", started.getStringExtra("mtype"));
        assertEquals(View.GONE, list.lockCsfLayout.getVisibility());
        // ActivityStack is a singleton, so the index stays listed for later tests unless it is
        // removed.
        ActivityStack.getInstance().remove(index);
    }
}
