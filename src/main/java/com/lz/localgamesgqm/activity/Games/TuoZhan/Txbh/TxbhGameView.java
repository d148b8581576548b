/*
 * Builds each puzzle of a rotation pattern. The top row shows three images in random order, and
 * the second row repeats them turned by one shared multiple of 90 degrees, with its last cell
 * hidden as the question. Three options show that hidden image at 90, 180 and 270 degrees, and the
 * option whose angle matches picView5 is the right one. A tap is filtered, then checkAnswer locks
 * the options, plays a sound and, after 1.5 seconds, reports the result to the GameCallback
 * delegate. The delegate decides whether showRound runs again.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Txbh;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;

import java.util.Collections;
import java.util.List;

import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.RandomUtil;
import unnamed.ResourceManager;
import unnamed.SoundPlayer;

public class TxbhGameView extends FrameLayout {
    public TxbhPicView picView0, picView1, picView2, picView3, picView4, picView5;
    public TxbhOptionView optionView0, optionView1, optionView2;
    public List<Integer> picResIds;
    /**
     * Makes start play the rule sound only once per view instance, so a replay through start does
     * not repeat it.
     */
    public boolean ruleShown = false;

    public ClickFilter clickFilter;

    public TxbhGameView(@NonNull Context context) {
        this(context, null);
    }

    public TxbhGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity, because it is cast for ResourceManager at the end of this
     * constructor.
     */
    public TxbhGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.view_txbh, null);
        // -1 is MATCH_PARENT, so the inflated layout fills this view in both directions.
        addView(view, new LayoutParams(-1, -1));

        clickFilter = new ClickFilter();

        picView0 = findViewById(R.id.picview_0);
        picView1 = findViewById(R.id.picview_1);
        picView2 = findViewById(R.id.picview_2);
        picView3 = findViewById(R.id.picview_3);
        picView4 = findViewById(R.id.picview_4);
        picView5 = findViewById(R.id.picview_5);
        // Only picView0 to picView4 get their status here; picView5 gets its status in each
        // showRound.
        picView0.setPicStatus(TxbhPicView.PicStatus.Normal);
        picView1.setPicStatus(TxbhPicView.PicStatus.Normal);
        picView2.setPicStatus(TxbhPicView.PicStatus.Normal);
        picView3.setPicStatus(TxbhPicView.PicStatus.Normal);
        picView4.setPicStatus(TxbhPicView.PicStatus.Normal);

        optionView0 = findViewById(R.id.optionview_0);
        optionView1 = findViewById(R.id.optionview_1);
        optionView2 = findViewById(R.id.optionview_2);
        optionView0.setOnClickListener(optionClickListener);
        optionView1.setOnClickListener(optionClickListener);
        optionView2.setOnClickListener(optionClickListener);

        // showRound reads indices 0 to 2, so this list needs at least three ids. It is also
        // shuffled in place every round.
        picResIds = ResourceManager.getInstance((Activity) context).getPatternImageIds();
    }

    public GameCallback delegate;
    public void setDelegate(GameCallback listener) {
        delegate = listener;
    }

    /**
     * Each call lays out a fresh puzzle and unlocks the options, which checkAnswer leaves locked
     * after a right answer.
     */
    public void showRound() {
        if(delegate != null) {
            delegate.onQuestion("\u6839\u636e\u89c4\u5f8b\uff0c\u60f3\u4e00\u60f3 <b><font color=#ffe400>?</font></b> \u5904\u5e94\u8be5\u9009\u54ea\u4e2a\u56fe\u6848\u5462\uff1f", R.raw.txbh_rule);
        }

        // the second row repeats the first row rotated by this angle
        int rightAngle = RandomUtil.randomInt(1, 3) * 90;
        // Shuffling before taking indices 0 to 2 picks three different list entries for each
        // round.
        Collections.shuffle(picResIds);
        picView0.setPicResId(picResIds.get(0));
        picView1.setPicResId(picResIds.get(1));
        picView2.setPicResId(picResIds.get(2));
        picView3.setPicResId(picResIds.get(0));
        picView4.setPicResId(picResIds.get(1));
        picView5.setPicResId(picResIds.get(2));
        // Only the second row is rotated. The first row never gets setAngle, so its angle fields
        // stay 0.
        picView3.setAngle(rightAngle);
        picView4.setAngle(rightAngle);
        picView5.setAngle(rightAngle);
        picView5.setPicStatus(TxbhPicView.PicStatus.Question);

        // All three options carry picView5's image and differ only in angle. For example, with a
        // rightAngle of 180, optionView1 is the correct choice.
        optionView0.setPicResId(picView5.getPicResId());
        optionView1.setPicResId(picView5.getPicResId());
        optionView2.setPicResId(picView5.getPicResId());
        optionView0.setAngle(90);
        optionView1.setAngle(180);
        optionView2.setAngle(270);
        optionView0.setOptionStatus(OptionStatus.Normal);
        optionView1.setOptionStatus(OptionStatus.Normal);
        optionView2.setOptionStatus(OptionStatus.Normal);
        optionView0.setClickable(true);
        optionView1.setClickable(true);
        optionView2.setClickable(true);
    }

    /**
     * Locks all three options first, so no second tap can be judged during the 1500 ms delay.
     * After a right answer they stay locked until showRound runs.
     */
    public final void checkAnswer(final TxbhOptionView option) {
        optionView0.setClickable(false);
        optionView1.setClickable(false);
        optionView2.setClickable(false);
        // Compares the stored angle fields, not the drawn rotation; for example, an option at 270
        // against picView5 at 270 is right.
        if (option.getAngle() == picView5.getAngle()) {
            // Switching picView5 back to Normal reveals its rotated image in place of the
            // question.
            picView5.setPicStatus(TxbhPicView.PicStatus.Normal);
            option.setOptionStatus(OptionStatus.Right);
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);
            // The delay lets the right icon and the sound show before onAnswerRight. That handler
            // may load the next round or the result panel.
            picView5.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(delegate != null) {
                        delegate.onAnswerRight();
                    }
                }
            }, 1500);
        } else {
            option.setOptionStatus(OptionStatus.Wrong);
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);
            YoYo.with(Techniques.Shake).duration(100).playOn(option);
            picView5.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clears the wrong mark and re-enables the options before reporting, so the
                    // player can try again within the same round.
                    option.setOptionStatus(OptionStatus.Normal);
                    optionView0.setClickable(true);
                    optionView1.setClickable(true);
                    optionView2.setClickable(true);
                    if(delegate != null) {
                        delegate.onAnswerWrong();
                    }
                }
            }, 1500);
        }
    }

    public OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onOptionClick(v);
        }
    };

    public final void onOptionClick(View v) {
        // Taps that clickFilter judges too fast are ignored; otherwise the view id picks which
        // option is passed to checkAnswer.
        if(clickFilter.isFastClick(v)) return;
        switch(v.getId()){
            case R.id.optionview_0:
                checkAnswer(optionView0);
                break;
            case R.id.optionview_1:
                checkAnswer(optionView1);
                break;
            case R.id.optionview_2:
                checkAnswer(optionView2);
                break;
        }
    }

    /**
     * Entry point called by the activity's resetRound. It shows the round first, then plays the
     * rule sound only on the first start.
     */
    public void start() {
        showRound();
        if(!ruleShown) {
            ruleShown = true;
            SoundPlayer.getInstance(getContext()).play(R.raw.txbh_rule);
        }
    }
}
