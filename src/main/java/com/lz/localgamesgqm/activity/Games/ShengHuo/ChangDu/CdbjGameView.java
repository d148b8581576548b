/*
 * Shows one question at a time as three pictures from a single picture set and judges the tapped
 * one. The constructor loads 14 sets of 4 mipmap ids by name. setupRound shuffles the sets, keeps
 * three pictures of one set in random order and records the correct one in answerPicId. A tap
 * disables all options, plays a sound, marks the option and, 1.5 seconds later, tells the
 * delegate; a wrong answer also re-enables the options first. setDelegate must come before
 * startGame for the first question's title to reach the host.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.ChangDu;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lz.localgamesgqm.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.SoundPlayer;

public class CdbjGameView extends FrameLayout {

    /**
     * Fourteen lists, each holding the four resource ids of one set in stored order; setupRound
     * reorders the outer list in place.
     */
    public List<List<Integer>> pictureSets = new ArrayList<List<Integer>>();
    public CdbjOptionView[] optionViews;

    public CdbjOptionView optionView0;
    public CdbjOptionView optionView1;
    public CdbjOptionView optionView2;

    public GameCallback delegate;

    /**
     * Resource id of the correct picture for the current question, set by setupRound.
     */
    public int answerPicId = 0;
    public ClickFilter clickGuard;
    /**
     * Set on the first startGame so the intro sound plays once per view, not on each replay.
     */
    public boolean started = false;


    public CdbjGameView(@NonNull Context context) {
        this(context, null);
    }

    public CdbjGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CdbjGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(View.inflate(context, R.layout.view_cdbj, null), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setClipChildren(false);

        clickGuard = new ClickFilter();

        optionView0 = findViewById(R.id.optionview_0);
        optionView1 = findViewById(R.id.optionview_1);
        optionView2 = findViewById(R.id.optionview_2);

        optionViews = new CdbjOptionView[]{optionView0, optionView1, optionView2};

        for (CdbjOptionView optionView : optionViews) {
            optionView.setOnClickListener(optionClickListener);
        }

        // The view must be inflated with an Activity context, otherwise this cast throws
        // ClassCastException.
        Activity activity = (Activity) getContext();
        for (int setIndex = 1; setIndex <= 14; setIndex++) {
            List<Integer> pictureSet = new ArrayList<Integer>();
            for (int picIndex = 1; picIndex <= 4; picIndex++) {
                // Builds names such as changdu_3_2 for set 3, picture 2. getIdentifier returns 0
                // when no mipmap has that name, so a missing image enters the set as id 0.
                int resourceId = activity.getResources().getIdentifier("changdu_" + setIndex + "_" + picIndex, "mipmap", activity.getPackageName());
                pictureSet.add(resourceId);
            }
            pictureSets.add(pictureSet);
        }
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            onOptionClick(view);
        }
    };

    public final void onOptionClick(View view) {
        if (!clickGuard.isFastClick(view)) {
            final int viewId = view.getId();
            // Exact class check: only option views go on to be judged.
            if (view.getClass() == CdbjOptionView.class) {
                checkAnswer((CdbjOptionView) view);
            }
        }
    }

    public final void checkAnswer(final CdbjOptionView optionView) {
        // Options are disabled before judging so no second tap is judged during the 1.5-second
        // feedback. After a right answer they stay disabled until setupRound re-enables them.
        for (CdbjOptionView theOptionView : optionViews) {
            theOptionView.setClickable(false);
        }
        if (optionView.getPicId() == answerPicId) {
            //answer is right
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);
            optionView.setOptionStatus(OptionStatus.Right);
            // Posted on a view so the delayed step runs on the UI thread. The delegate's
            // onAnswerRight then moves on to the next question or to the round end.
            optionView0.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != delegate) {
                        delegate.onAnswerRight();
                    }
                }
            }, 1500L);
        } else {
            //answer is wrong
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);
            optionView.setOptionStatus(OptionStatus.Wrong);
            optionView0.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clears the wrong mark and re-enables all options before onAnswerWrong, so
                    // the player can retry the same question.
                    optionView.setOptionStatus(OptionStatus.Normal);
                    //需要恢复答案的点击事件
                    for (CdbjOptionView theOptionView : optionViews) {
                        theOptionView.setClickable(true);
                    }
                    if (null != delegate) {
                        delegate.onAnswerWrong();
                    }
                }
            }, 1500L);
        }
    }


    public void setupRound() {
        //挑一个题目
        Collections.shuffle(pictureSets);
        List<Integer> theSet = pictureSets.get(0);
        List<Integer> options = new ArrayList<Integer>();
        options.addAll(theSet);
        Collections.shuffle(options);
        //只保留3个选项
        while (options.size() > 3) {
            options.remove(options.size() - 1);
        }
        //按原始顺序找到第一个被选中的图片作为正确答案
        for (int index = 0; index < theSet.size(); index++) {
            if (options.contains(theSet.get(index))) {
                answerPicId = theSet.get(index);
                break;
            }
        }


        //放上去
        int index = 0;
        // Relies on options having at least as many entries as there are option views (three).
        for (CdbjOptionView optionView : optionViews) {
            optionView.setPicId(options.get(index));
            optionView.setOptionStatus(OptionStatus.Normal);
            optionView.setClickable(true);
            index++;
        }

        //更新题目和音效
        if (null != delegate) {
            // Passes the question text and its sound resource to the host, which puts them on the
            // nav bar.
            delegate.onQuestion("哪个最长呢？", R.raw.cdbj);
        }

    }

    public void startGame() {
        setupRound();
        //只有第一次启动游戏的时候才播放音效
        if (!started) {
            started = true;
            SoundPlayer.getInstance(getContext()).play(R.raw.cdbj);
        }
    }
}
