package com.lz.localgamesgqm.activity;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lz.localgamesgqm.activity.Index.IndexActivity;
import com.lz.localgamesgqm.bean.LockPointBean;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;

import unnamed.ActivityStack;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the quiz screens: taps, waits, options and a lock point on the main screen. */
class Taps {
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void tap(View v) {
        v.performClick();
        idle(600);
    }

    /** The option (the text's parent) whose number is, or is not, the answer. */
    static View option(String answer, boolean right, TextView... texts) {
        for (TextView t : texts) {
            if (t.getText().toString().equals(answer) == right) return (View) t.getParent();
        }
        throw new AssertionError("no such option");
    }

    /** Puts a main screen on the stack holding one lock point, parsed as the server's answer is; remove it after. */
    static IndexActivity lock(String scene, String type) {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).get();
        index.lockPoints = Collections.singletonList(new Gson().fromJson(
                "{\"scene\":\"" + scene + "\",\"locktype\":\"" + type + "\"}", LockPointBean.class));
        ActivityStack.getInstance().add(index);
        return index;
    }
}
