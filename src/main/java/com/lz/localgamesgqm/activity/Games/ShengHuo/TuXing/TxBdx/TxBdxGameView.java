/*
 * Shows one question at a time. Both option views get two pictures drawn from one level's pic
 * list, and a random one of them is set to Big, which shows its picture large and counts as the
 * right answer. A tap passes a ClickFilter, then locks both options, plays a sound and marks the
 * tapped option. After 1.5 s, a Big tap reports onAnswerRight and leaves the options locked until
 * the next showQuestion. A Small tap instead resets its mark, unlocks both options and reports
 * onAnswerWrong, so the same question can be tried again. startGame shuffles the levels and
 * restarts at index 0, and each showQuestion call uses the next level.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.TuXing.TxBdx;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.LevelConfig;
import unnamed.OptionStatus;
import unnamed.RandomUtil;
import unnamed.ResourceManager;
import unnamed.SoundPlayer;

/**
 * 比大小 主界面
 */
public class TxBdxGameView extends FrameLayout {

    public GameCallback                   delegate;
    /**
     * Makes the intro sound play only on the first startGame, not on later restarts of the round.
     */
    public boolean                        started       = false;
    /**
     * Position in levelConfigs of the next level to show. showQuestion reads it and then
     * increments it, and startGame resets it to 0.
     */
    public int                            index         = 0;
    public List<LevelConfig>              levelConfigs;
    public ClickFilter clickFilter;
    public View.OnClickListener           touchListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            onTouchWord(v);
        }
    };
    public TxBdxOptionView optionA;
    public TxBdxOptionView optionB;

    public TxBdxOptionView[] allOptions;

    public TxBdxGameView(@NonNull Context context) {
        this(context, null);
    }

    public TxBdxGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TxBdxGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View contentView = View.inflate(context, R.layout.view_txbdx, null);
        addView(contentView, new FrameLayout.LayoutParams(-1, -1));
        setClipChildren(false);

        clickFilter = new ClickFilter();

        optionA = findViewById(R.id.optionview_0);
        optionB = findViewById(R.id.optionview_1);

        allOptions = new TxBdxOptionView[]{optionA, optionB};

        for (TxBdxOptionView optionView : allOptions) {
            optionView.setOnClickListener(this.touchListener);
        }

        // The cast needs this view to be inflated with an Activity as its context.
        levelConfigs = ResourceManager.getInstance((Activity) getContext()).getLevels();
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public final void onTouchWord(View view) {
        if (clickFilter.isFastClick(view)) {
            return;
        }

        int id = view.getId();

        // Exact class comparison, so only TxBdxOptionView instances themselves are handled, not
        // subclasses.
        if (view.getClass() == TxBdxOptionView.class) {
            onOptionChosen((TxBdxOptionView) view);
        }
    }

    public final void onOptionChosen(final TxBdxOptionView optionView) {
        // disable touch
        for (TxBdxOptionView option : allOptions) {
            option.setClickable(false);
        }

        // The Big option is the one showing the larger picture, so choosing it is the right
        // answer.
        if (optionView.getOptionType() == TxBdxOptionView.OptionType.Big) {
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);
            optionView.setOptionStatus(OptionStatus.Right);
            // The options are not re-enabled on this path; the next showQuestion call does that,
            // which stops double answers during the delay.
            optionA.postDelayed(new Runnable() {
                @Override public void run() {
                    if (delegate != null) {
                        delegate.onAnswerRight();
                    } } }, 1500L);
        } else {
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);
            optionView.setOptionStatus(OptionStatus.Wrong);
            YoYo.with(Techniques.Shake).duration(100).playOn(optionView);
            optionA.postDelayed(new Runnable() {
                @Override public void run() {
                    // Clearing the mark and unlocking both options lets the player retry the same
                    // question, because the activity only advances on a right answer.
                    optionView.setOptionStatus(OptionStatus.Normal);
                    for (TxBdxOptionView option : allOptions) {
                        option.setClickable(true);
                    }
                    if (delegate != null) {
                        delegate.onAnswerWrong();
                    }
                }
            }, 1500L);
        }
    }

    public void startGame() {
        // Shuffles the level list from ResourceManager in place, so each round goes through the
        // levels in a new order.
        Collections.shuffle(levelConfigs);
        index = 0;
        showQuestion();
        if (!started) {
            started = true;
            SoundPlayer.getInstance(getContext()).play(R.raw.txbdx);
        }
    }

    public void showQuestion() {
        LevelConfig levelConfig = levelConfigs.get(index);
        // The level needs at least two pic ids. The list is shuffled in place, so its first two
        // entries are a random pair.
        List<Integer> picIds = levelConfig.getPicIds();
        index++;

        Collections.shuffle(picIds);
        List<Integer> answers = new ArrayList<>();
        answers.add(picIds.get(0));
        answers.add(picIds.get(1));
        // Shuffling the pair decides which option gets which picture.
        Collections.shuffle(answers);

        for (int i = 0; i < allOptions.length; i++) {
            TxBdxOptionView optionView = allOptions[i];
            optionView.setPicId(answers.get(i));
            optionView.setOptionStatus(OptionStatus.Normal);
            optionView.setClickable(true);
        }

        // When randomInt returns 0, optionA shows its picture large and is right; otherwise
        // optionB is.
        if (RandomUtil.randomInt(0, 1) == 0) {
            optionA.setOptionType(TxBdxOptionView.OptionType.Big);
            optionB.setOptionType(TxBdxOptionView.OptionType.Small);
        } else {
            optionA.setOptionType(TxBdxOptionView.OptionType.Small);
            optionB.setOptionType(TxBdxOptionView.OptionType.Big);
        }
        if (delegate != null) {
            delegate.onQuestion("比一比哪个图形更大呢？",
                    R.raw.txbdx);
        }
    }
}
