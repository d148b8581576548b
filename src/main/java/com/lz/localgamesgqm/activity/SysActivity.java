/*
 * Runs a five-round counting quiz: each round shows a number of identical pictures and four number
 * panels with dots, and the player taps the panel whose number matches the picture count.
 * loadLevel builds or restores a round, bindNumberPanel fills each panel, and checkAnswer grades a
 * tap and, after a delay, asks loadLevel for the next round. The round is saved as JSON under the
 * "sys" key, so reopening resumes it; after round five, onLevelPassed clears that save and hands
 * over to AdManager, whose callbacks close the screen or restart. The shared inputEnabled flag
 * blocks taps while a round is built or graded.
 */
package com.lz.localgamesgqm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.TmBean;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.AdPrefs;
import unnamed.AdCallback;
import unnamed.LocalStore;
import unnamed.OnClickListenerAdapter;
import unnamed.RandomUtil;
import unnamed.SoundManager;

/**
 * Keeps all round state in public fields, which ClearAdRunnable and VipUnlockListener read and
 * write directly.
 */
public class SysActivity extends BaseActivity {
    /**
     * Container that AdManager draws into when the rounds are over; ClearAdRunnable hides and
     * empties it before a restart.
     */
    public FrameLayout adContainer;
    /**
     * Gate for answer taps: false while a round is being built, while a correct answer waits for
     * the next round, and around the sound button call. checkAnswer returns at once when it is
     * false.
     */
    public boolean inputEnabled;
    public String expectedAnswer; // 期望答案 用于判断结果

    /**
     * Round progress markers; loadLevel shows the first N of them for round N.
     */
    public View indicator1, indicator2, indicator3, indicator4, indicator5;

    /**
     * Current round number. loadLevel increments it when generating a round and copies it from the
     * bean when restoring; it is reset to 0 before a restart so the next generated round is 1.
     */
    public int level;
    /**
     * When true, the next round drawn by loadLevel calls SoundManager.playSound once and clears
     * the flag; set before the first round and again in onLevelPassed.
     */
    public boolean pendingSound;
    public TextView levelText;
    public FitSizeFrameLayout numLayout1, numLayout2, numLayout3, numLayout4;
    public ImageView rightIcon1, rightIcon2, rightIcon3, rightIcon4;
    public ImageView wrongIcon1, wrongIcon2, wrongIcon3, wrongIcon4;
    public TextView numText1, numText2, numText3, numText4;
    /**
     * Ten dot views per panel in layout order; bindNumberPanel shows the first count of them.
     */
    public List<View> numDots1, numDots2, numDots3, numDots4;
    /**
     * Ten picture views; loadLevel shows as many as the answer and hides the rest.
     */
    public List<ImageView> iconViews;
    /**
     * Main-thread handler for the delayed next-round call; finish removes everything still queued
     * on it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Action to run once after a successful payment result in onActivityResult; VipUnlockListener
     * sets it to a ClearAdRunnable.
     */
    public Runnable pendingAction;

    /**
     * Every clickable view shares this listener, so all taps go through handleClick.
     */
    public OnClickListenerAdapter clickListener = new OnClickListenerAdapter() {
        @Override
        public void onClicked(View v) {
            handleClick(v);
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sys);
        // initViews also loads the first round, so it must run after setContentView has created
        // the views.
        initViews();
    }


    public final void handleClick( View v) {
        // 重复点击过滤
        if (clickChecker.isFastClick(v)) return;

        int id = v.getId();
        // Clearing inputEnabled around the sound call keeps checkAnswer from grading a panel tap
        // meanwhile. The button does nothing while input is already off, such as during the delay
        // after a correct answer, so the flag is not reopened early.
        if (id == R.id.iv_play_sound) {
            if (!inputEnabled) return;
            inputEnabled = false;
            SoundManager.getInstance().playSound(this);
            inputEnabled = true;
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.fl_num1) {
            // Each panel passes its own layout and text view; checkAnswer uses the layout's
            // identity to tell which panel was chosen.
            checkAnswer(numLayout1, numText1);
        } else if (id == R.id.fl_num2) {
            checkAnswer(numLayout2, numText2);
        } else if (id == R.id.fl_num3) {
            checkAnswer(numLayout3, numText3);
        } else if (id == R.id.fl_num4) {
            checkAnswer(numLayout4, numText4);
        }
    }

    public final void checkAnswer(final FitSizeFrameLayout container, TextView text) {
        // An empty expectedAnswer means no round is ready, because loadLevel clears it before
        // building one.
        if (!inputEnabled || TextUtils.isEmpty(expectedAnswer)) return;
        // Closed before grading so a second tap is ignored; only the wrong branch reopens it,
        // while a correct answer leaves it closed until loadLevel has drawn the next round.
        inputEnabled = false;
        String s = text.getText().toString();
        // Strings are compared: the panel shows "" + its number and expectedAnswer is "" + the
        // answer, so panel text "7" matches answer 7.
        if (expectedAnswer.equals(s)) {
            container.setBackgroundColor(Color.parseColor("#d8d8d8"));

            // Marks the chosen panel right and the other three wrong; the marks stay until
            // bindNumberPanel hides them for the next round.
            if (container == numLayout1) {
                rightIcon1.setVisibility(View.VISIBLE);
                wrongIcon2.setVisibility(View.VISIBLE);
                wrongIcon3.setVisibility(View.VISIBLE);
                wrongIcon4.setVisibility(View.VISIBLE);
            } else if (container == numLayout2) {
                rightIcon2.setVisibility(View.VISIBLE);
                wrongIcon1.setVisibility(View.VISIBLE);
                wrongIcon3.setVisibility(View.VISIBLE);
                wrongIcon4.setVisibility(View.VISIBLE);
            } else if (container == numLayout3) {
                rightIcon3.setVisibility(View.VISIBLE);
                wrongIcon1.setVisibility(View.VISIBLE);
                wrongIcon2.setVisibility(View.VISIBLE);
                wrongIcon4.setVisibility(View.VISIBLE);
            } else if (container == numLayout4) {
                rightIcon4.setVisibility(View.VISIBLE);
                wrongIcon1.setVisibility(View.VISIBLE);
                wrongIcon2.setVisibility(View.VISIBLE);
                wrongIcon3.setVisibility(View.VISIBLE);
            }

            SoundManager.getInstance().playCorrect(this);
            // After 1300 ms a new round is generated with an incremented level; finish removes
            // this call if it is still pending.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadLevel("");
                }
            }, 1300);
        } else {
            SoundManager.getInstance().playWrong(this);
            // Wrong tap: a 100 ms shake on the chosen panel, and input is reopened so the player
            // can try again in the same round.
            YoYo.with(Techniques.Shake)
                    .duration(100)
                    .playOn(container);
            inputEnabled = true;
        }
    }


    /**
     * Looks up every view and wires the clicks, collects the pictures and each panel's dots in
     * layout order, then loads the saved round if there is one.
     */
    public final void initViews() {
        adContainer = findViewById(R.id.fl_float);
        ImageView close = findViewById(R.id.iv_back);
        close.setOnClickListener(clickListener);
        ImageView mainSound = findViewById(R.id.iv_play_sound);
        mainSound.setOnClickListener(clickListener);

        levelText = findViewById(R.id.tv_level);

        indicator1 = findViewById(R.id.view_indicator1);
        indicator2 = findViewById(R.id.view_indicator2);
        indicator3 = findViewById(R.id.view_indicator3);
        indicator4 = findViewById(R.id.view_indicator4);
        indicator5 = findViewById(R.id.view_indicator5);

        // List order matters: loadLevel shows the pictures from index 0 up to answer - 1.
        iconViews = new ArrayList<>();
        ImageView jz1 = findViewById(R.id.iv_jz1);
        ImageView jz2 = findViewById(R.id.iv_jz2);
        ImageView jz3 = findViewById(R.id.iv_jz3);
        ImageView jz4 = findViewById(R.id.iv_jz4);
        ImageView jz5 = findViewById(R.id.iv_jz5);
        ImageView jz6 = findViewById(R.id.iv_jz6);
        ImageView jz7 = findViewById(R.id.iv_jz7);
        ImageView jz8 = findViewById(R.id.iv_jz8);
        ImageView jz9 = findViewById(R.id.iv_jz9);
        ImageView jz10 = findViewById(R.id.iv_jz10);
        iconViews.add(jz1);
        iconViews.add(jz2);
        iconViews.add(jz3);
        iconViews.add(jz4);
        iconViews.add(jz5);
        iconViews.add(jz6);
        iconViews.add(jz7);
        iconViews.add(jz8);
        iconViews.add(jz9);
        iconViews.add(jz10);

        numLayout1 = findViewById(R.id.fl_num1);
        numLayout1.setOnClickListener(clickListener);
        numText1 = findViewById(R.id.tv_num1);
        rightIcon1 = findViewById(R.id.iv_right_num1);
        wrongIcon1 = findViewById(R.id.iv_wrong_num1);
        // Dot order matters for bindNumberPanel, which shows indices 0 to count - 1.
        numDots1 = new ArrayList<>();
        View numDots1_1 = findViewById(R.id.view_num1_1);
        View numDots1_2 = findViewById(R.id.view_num1_2);
        View numDots1_3 = findViewById(R.id.view_num1_3);
        View numDots1_4 = findViewById(R.id.view_num1_4);
        View numDots1_5 = findViewById(R.id.view_num1_5);
        View numDots1_6 = findViewById(R.id.view_num1_6);
        View numDots1_7 = findViewById(R.id.view_num1_7);
        View numDots1_8 = findViewById(R.id.view_num1_8);
        View numDots1_9 = findViewById(R.id.view_num1_9);
        View numDots1_10 = findViewById(R.id.view_num1_10);
        numDots1.add(numDots1_1);
        numDots1.add(numDots1_2);
        numDots1.add(numDots1_3);
        numDots1.add(numDots1_4);
        numDots1.add(numDots1_5);
        numDots1.add(numDots1_6);
        numDots1.add(numDots1_7);
        numDots1.add(numDots1_8);
        numDots1.add(numDots1_9);
        numDots1.add(numDots1_10);

        numLayout2 = findViewById(R.id.fl_num2);
        numLayout2.setOnClickListener(clickListener);
        rightIcon2 = findViewById(R.id.iv_right_num2);
        wrongIcon2 = findViewById(R.id.iv_wrong_num2);
        numText2 = findViewById(R.id.tv_num2);
        numDots2 = new ArrayList<>();
        View numDots2_1 = findViewById(R.id.view_num2_1);
        View numDots2_2 = findViewById(R.id.view_num2_2);
        View numDots2_3 = findViewById(R.id.view_num2_3);
        View numDots2_4 = findViewById(R.id.view_num2_4);
        View numDots2_5 = findViewById(R.id.view_num2_5);
        View numDots2_6 = findViewById(R.id.view_num2_6);
        View numDots2_7 = findViewById(R.id.view_num2_7);
        View numDots2_8 = findViewById(R.id.view_num2_8);
        View numDots2_9 = findViewById(R.id.view_num2_9);
        View numDots2_10 = findViewById(R.id.view_num2_10);
        numDots2.add(numDots2_1);
        numDots2.add(numDots2_2);
        numDots2.add(numDots2_3);
        numDots2.add(numDots2_4);
        numDots2.add(numDots2_5);
        numDots2.add(numDots2_6);
        numDots2.add(numDots2_7);
        numDots2.add(numDots2_8);
        numDots2.add(numDots2_9);
        numDots2.add(numDots2_10);

        numLayout3 = findViewById(R.id.fl_num3);
        numLayout3.setOnClickListener(clickListener);
        rightIcon3 = findViewById(R.id.iv_right_num3);
        wrongIcon3 = findViewById(R.id.iv_wrong_num3);
        numText3 = findViewById(R.id.tv_num3);
        numDots3 = new ArrayList<>();
        View numDots3_1 = findViewById(R.id.view_num3_1);
        View numDots3_2 = findViewById(R.id.view_num3_2);
        View numDots3_3 = findViewById(R.id.view_num3_3);
        View numDots3_4 = findViewById(R.id.view_num3_4);
        View numDots3_5 = findViewById(R.id.view_num3_5);
        View numDots3_6 = findViewById(R.id.view_num3_6);
        View numDots3_7 = findViewById(R.id.view_num3_7);
        View numDots3_8 = findViewById(R.id.view_num3_8);
        View numDots3_9 = findViewById(R.id.view_num3_9);
        View numDots3_10 = findViewById(R.id.view_num3_10);
        numDots3.add(numDots3_1);
        numDots3.add(numDots3_2);
        numDots3.add(numDots3_3);
        numDots3.add(numDots3_4);
        numDots3.add(numDots3_5);
        numDots3.add(numDots3_6);
        numDots3.add(numDots3_7);
        numDots3.add(numDots3_8);
        numDots3.add(numDots3_9);
        numDots3.add(numDots3_10);

        numLayout4 = findViewById(R.id.fl_num4);
        numLayout4.setOnClickListener(clickListener);
        rightIcon4 = findViewById(R.id.iv_right_num4);
        wrongIcon4 = findViewById(R.id.iv_wrong_num4);
        numText4 = findViewById(R.id.tv_num4);
        numDots4 = new ArrayList<>();
        View numDots4_1 = findViewById(R.id.view_num4_1);
        View numDots4_2 = findViewById(R.id.view_num4_2);
        View numDots4_3 = findViewById(R.id.view_num4_3);
        View numDots4_4 = findViewById(R.id.view_num4_4);
        View numDots4_5 = findViewById(R.id.view_num4_5);
        View numDots4_6 = findViewById(R.id.view_num4_6);
        View numDots4_7 = findViewById(R.id.view_num4_7);
        View numDots4_8 = findViewById(R.id.view_num4_8);
        View numDots4_9 = findViewById(R.id.view_num4_9);
        View numDots4_10 = findViewById(R.id.view_num4_10);
        numDots4.add(numDots4_1);
        numDots4.add(numDots4_2);
        numDots4.add(numDots4_3);
        numDots4.add(numDots4_4);
        numDots4.add(numDots4_5);
        numDots4.add(numDots4_6);
        numDots4.add(numDots4_7);
        numDots4.add(numDots4_8);
        numDots4.add(numDots4_9);
        numDots4.add(numDots4_10);

        // Set before the first load so the opening round plays its sound.
        pendingSound = true;
        // A round saved by loadLevel is restored unchanged; an empty value makes loadLevel
        // generate a new one.
        String sysJson = LocalStore.of(this).get("sys");
        loadLevel(sysJson);
    }

    /**
     * Restores a round from JSON, or generates and saves a new one when json is empty, then draws
     * markers, pictures and panels and reopens input. Input is closed and expectedAnswer cleared
     * first so no tap is graded against the old round while this runs.
     */
    public final void loadLevel(String json) {
        inputEnabled = false;
        expectedAnswer = "";
        TmBean bean;
        if (!TextUtils.isEmpty(json)) {
            // Restoring copies the round number from the saved bean without incrementing it, so
            // reopening the screen repeats the saved round rather than skipping ahead.
            bean = gson.fromJson(json, TmBean.class);
            level = bean.getLevel();
        } else {
            bean = new TmBean();
            // Four different panel numbers come from a shuffle of 1 to 10, e.g. a shuffled list
            // starting 7, 2, 9, 4 gives panels 7, 2, 9 and 4. The answer is then taken from the
            // shuffled list, so it is at most 10, matching the ten picture views.
            List<Integer> nums = new ArrayList<>();
            for (int i = 1; i <= 10; i++) {
                nums.add(i);
            }
            Collections.shuffle(nums);
            bean.setNum1(nums.get(0));
            bean.setNum2(nums.get(1));
            bean.setNum3(nums.get(2));
            bean.setNum4(nums.get(3));

            bean.setAnswer(nums.get(RandomUtil.nextInt(0, 3)));
            // Selects the picture resource in the switch below; a value outside 1 to 7 keeps the
            // default image.
            bean.setSysIconType(RandomUtil.nextInt(1, 7));
            // Saved with the incremented round number, so reopening the screen resumes this exact
            // round.
            level++;
            bean.setLevel(level);

            LocalStore.of(this).put("sys", gson.toJson(bean));
        }
        // This local hides the field; in both branches the two hold the same value here.
        int level = bean.getLevel();
        // Past round five the game ends: finishing round 5 generates and saves round 6, which
        // onLevelPassed clears before anything of it is shown.
        if (level > 5) {
            onLevelPassed();
            return;
        }
        levelText.setText("" + level);
        // Shows the first level markers, e.g. round 3 shows markers 1 to 3 and hides 4 and 5; any
        // other value matches no branch and leaves the markers as they were.
        if (level == 1) {
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.GONE);
            indicator3.setVisibility(View.GONE);
            indicator4.setVisibility(View.GONE);
            indicator5.setVisibility(View.GONE);
        } else if (level == 2) {
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.VISIBLE);
            indicator3.setVisibility(View.GONE);
            indicator4.setVisibility(View.GONE);
            indicator5.setVisibility(View.GONE);
        } else if (level == 3) {
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.VISIBLE);
            indicator3.setVisibility(View.VISIBLE);
            indicator4.setVisibility(View.GONE);
            indicator5.setVisibility(View.GONE);
        } else if (level == 4) {
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.VISIBLE);
            indicator3.setVisibility(View.VISIBLE);
            indicator4.setVisibility(View.VISIBLE);
            indicator5.setVisibility(View.GONE);
        } else if (level == 5) {
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.VISIBLE);
            indicator3.setVisibility(View.VISIBLE);
            indicator4.setVisibility(View.VISIBLE);
            indicator5.setVisibility(View.VISIBLE);
        }
        expectedAnswer = "" + bean.getAnswer();
        // Default image, kept when the icon type matches no case.
        int jiaJianResId = R.mipmap.jiajian_img_cm;
        switch (bean.getSysIconType()) {
            case 1:
                jiaJianResId = R.mipmap.jiajian_img_cm;
                break;
            case 2:
                jiaJianResId = R.mipmap.jiajian_img_cz;
                break;
            case 3:
                jiaJianResId = R.mipmap.jiajian_img_hmg;
                break;
            case 4:
                jiaJianResId = R.mipmap.jiajian_img_jz;
                break;
            case 5:
                jiaJianResId = R.mipmap.jiajian_img_mht;
                break;
            case 6:
                jiaJianResId = R.mipmap.jiajian_img_pg;
                break;
            case 7:
                jiaJianResId = R.mipmap.jiajian_img_xg;
                break;
        }
        // Shows answer pictures: answer 3 makes indices 0, 1 and 2 visible with the chosen image
        // and hides 3 to 9.
        for (int i = 0; i < iconViews.size(); i++) {
            ImageView imgView = iconViews.get(i);
            if (i <= bean.getAnswer() - 1) {
                imgView.setVisibility(View.VISIBLE);
                imgView.setImageResource(jiaJianResId);
            } else {
                imgView.setVisibility(View.GONE);
            }
        }

        if (pendingSound) {
            pendingSound = false;
            SoundManager.getInstance().playSound(this);
        }

        // All four panels are redrawn before input is reopened on the next line.
        bindNumberPanel(numLayout1, numText1, bean.getNum1(), numDots1, rightIcon1, wrongIcon1);
        bindNumberPanel(numLayout2, numText2, bean.getNum2(), numDots2, rightIcon2, wrongIcon2);
        bindNumberPanel(numLayout3, numText3, bean.getNum3(), numDots3, rightIcon3, wrongIcon3);
        bindNumberPanel(numLayout4, numText4, bean.getNum4(), numDots4, rightIcon4, wrongIcon4);

        inputEnabled = true;
    }

    /**
     * Resets one panel to its unanswered look (light background, no marks) and shows count dots:
     * count 4 shows dots 0 to 3 and hides 4 to 9, and a count of 0 or less hides them all.
     */
    public final void bindNumberPanel(FitSizeFrameLayout layout, TextView text, int count, List<View> dots, ImageView ok, ImageView no) {
        layout.setBackgroundColor(Color.parseColor("#f6f7fd"));
        ok.setVisibility(View.GONE);
        no.setVisibility(View.GONE);
        text.setText("" + count);
        for (int i = 0; i < dots.size(); i++) {
            View v = dots.get(i);
            if (i <= count - 1) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ends the game after round five: stops the sound, clears the saved round, then shows an ad in
     * adContainer.
     */
    public final void onLevelPassed() {
        // 清空缓存 让下次进来是从第一关开始
        pendingSound = true;
        // The pendingSound flag set above makes the first round after a restart play its sound
        // again.
        SoundManager.getInstance().pause(this);
        LocalStore.of(this).put("sys", "");
        AdPrefs.markRequested(this, "tl_sys");

        if (AdPrefs.isRequested(this, "tl_sys")) {
            // Float-ad callback: event 0 closes the screen, and event 1 resets the round count to
            // 0 so loadLevel("") generates round 1. Calls with no arguments are ignored.
            AdCallback cb = new AdCallback() {
                @Override
                public void onEvent(final Object... args) {
                    if (args == null || args.length <= 0) return;
                    int client = (int) args[0];
                    if (client == 0) {
                        finish();
                    } else if (client == 1) {
                        level = 0;
                        loadLevel("");
                    }
                }
            };
            AdManager.showFloatAd(this, adContainer, "sys", cb);
        } else {
            // On this path VipUnlockListener handles the events, which can lead to a restart
            // through pendingAction.
            AdManager.showAdOrVip(this, adContainer, "sys",
                    "tl_sys", true, true, new VipUnlockListener(this));
        }
    }

    /**
     * Only the latest action is kept; a second call replaces the first.
     */
    public void setPendingAction(Runnable pending) {
        this.pendingAction = pending;
    }

    @Override
    public void finish() {
        super.finish();
        // Releases the sound and drops any queued next-round call, so loadLevel does not run after
        // the screen closes.
        SoundManager.getInstance().release();
        if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // Only request code 1 with RESULT_OK and a true "paysuccess" extra runs the pending
        // action, which is then cleared so it runs once.
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            boolean pay = data.getBooleanExtra("paysuccess", false);
            if (pay && pendingAction != null) {
                pendingAction.run();
                pendingAction = null;
            }
        }
    }
}
