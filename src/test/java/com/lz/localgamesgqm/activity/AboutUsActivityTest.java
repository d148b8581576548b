/*
 * Builds the about screen through its full setup and checks the exact text of the version label,
 * so any change to that text must change the expected string here too.
 */
package com.lz.localgamesgqm.activity;

import android.widget.TextView;

import com.lz.localgamesgqm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsAppVersion() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("版本 1.0.7", ((TextView) activity.findViewById(R.id.tv_app_version)).getText().toString());
    }
}
