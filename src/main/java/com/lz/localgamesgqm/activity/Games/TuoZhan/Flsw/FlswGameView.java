/*
 * Holds the three category options of the picture-sorting game, builds each question and judges
 * the taps. buildQuestion fills every option with three pictures from the shuffled pools and picks
 * answerIndex, the option that is fully correct. A tap that passes clickGuard disables all options
 * and is compared with answerIndex. After 1500 ms the delegate gets onAnswerRight, or the tapped
 * option is reset and onAnswerWrong is sent. The owner calls startRound to begin a session and
 * buildQuestion for each later question; the delegate must be set before startRound for the first
 * prompt to reach it.
 */
package com.lz.localgamesgqm.activity.Games.TuoZhan.Flsw;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.RandomUtil;
import unnamed.ResourceManager;
import unnamed.ScreenUtil;
import unnamed.SoundPlayer;

public class FlswGameView extends FrameLayout {
    /**
     * May be null; every call through it is guarded.
     */
    public GameCallback delegate;
    /**
     * Picture resource id pools from ResourceManager, shuffled in place by buildQuestion. Each
     * needs at least three entries, because indexes 0 to 2 are read.
     */
    public List<Integer> firstPool;
    public List<Integer> secondPool;
    public List<Integer> thirdPool;
    /**
     * Reused id lists, cleared and refilled by buildQuestion and handed by reference to the
     * options, which shuffle them in place.
     */
    public List<Integer> firstIds = new ArrayList<>();
    public List<Integer> thirdIds = new ArrayList<>();
    public List<Integer> secondIds = new ArrayList<>();
    public ClickFilter clickGuard;
    public FlswOptionView firstOption;
    public FlswOptionView secondOption;
    public FlswOptionView thirdOption;
    /**
     * Index of the fully correct option, 0 to 2; checkAnswer matches 0, 1 and 2 against
     * firstOption, secondOption and thirdOption.
     */
    public int answerIndex = 0;
    /**
     * Limits the rule audio to the first startRound of this view, so a restarted session does not
     * replay it.
     */
    public boolean ruleShown = false;

    public FlswGameView(@NonNull Context context) {
        this(context, null);
    }

    public FlswGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlswGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 is MATCH_PARENT, so the inflated layout fills this view.
        addView(View.inflate(context, R.layout.view_flsw, null), new FrameLayout.LayoutParams(-1, -1));
        clickGuard = new ClickFilter();
        firstOption = findViewById(R.id.optionview_0);
        secondOption = findViewById(R.id.optionview_1);
        thirdOption = findViewById(R.id.optionview_2);
        firstOption.setName("水果");
        secondOption.setName("蔬菜");
        thirdOption.setName("动物");
        firstOption.setOnClickListener(optionClickListener);
        secondOption.setOnClickListener(optionClickListener);
        thirdOption.setOnClickListener(optionClickListener);
        // The context is cast to Activity, so this view must be created with an Activity context,
        // or construction throws ClassCastException.
        firstPool = ResourceManager.getInstance((Activity) context).getFirstPool();
        secondPool = ResourceManager.getInstance((Activity) context).getSecondPool();
        thirdPool = ResourceManager.getInstance((Activity) context).getThirdPool();
        LinearLayout container = findViewById(R.id.ll_container);
        // Posted so the width is read after the container has been laid out; read directly in the
        // constructor it would still be 0.
        container.post(new Runnable() {
            @Override
            public void run() {
                // Shrink the options row so it fits beside the side margins
                float containerWidth = container.getWidth();
                float maxWidth = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(getContext(), 180.0f);
                if (containerWidth > maxWidth) {
                    // Example: with maxWidth 540 px and a 720 px container, scale is 0.75 on both
                    // axes, which keeps the row's aspect ratio.
                    float scale = maxWidth / containerWidth;
                    container.setScaleX(scale);
                    container.setScaleY(scale);
                }
            }
        });
    }

    public View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onOptionClick(v);
        }
    };

    public final void checkAnswer(FlswOptionView option) {
        // Options stay unclickable until the delay ends on a wrong answer, or until buildQuestion
        // runs after a right one; after the final question that is the next resetRound.
        firstOption.setClickable(false);
        secondOption.setClickable(false);
        thirdOption.setClickable(false);
        boolean isCorrect = false;
        if (answerIndex == 0 && option == firstOption) {
            isCorrect = true;
        }
        if (answerIndex == 1 && option == secondOption) {
            isCorrect = true;
        }
        if (answerIndex == 2 && option == thirdOption) {
            isCorrect = true;
        }
        if (isCorrect) {
            option.setOptionStatus(OptionStatus.Right);
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);
            // The delay lets the right mark and its sound play before the activity moves to the
            // next question.
            firstOption.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.onAnswerRight();
                    }
                }
            }, 1500);
        } else {
            option.setOptionStatus(OptionStatus.Wrong);
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);
            YoYo.with(Techniques.Shake).duration(100L).playOn(option);
            // onAnswerWrong runs only after the options are enabled again, while roundIndex is still the
            // same question.
            firstOption.postDelayed(new Runnable() {
                @Override
                public void run() {
                    option.setOptionStatus(OptionStatus.Normal);
                    firstOption.setClickable(true);
                    secondOption.setClickable(true);
                    thirdOption.setClickable(true);
                    if (delegate != null) {
                        delegate.onAnswerWrong();
                    }
                }
            }, 1500);
        }
    }

    // The answer option gets three pictures of its own category; every other
    // option gets two of its own plus one picked from another category.
    public void buildQuestion() {
        // Shuffling first makes indexes 0 to 2 of each pool give different pictures for each
        // question.
        Collections.shuffle(firstPool);
        Collections.shuffle(secondPool);
        Collections.shuffle(thirdPool);
        // The option at this index gets three pictures of its own; the other two each get an odd
        // one.
        answerIndex = RandomUtil.randomInt(0, 2);
        firstIds.clear();
        thirdIds.clear();
        secondIds.clear();
        // firstOption takes its own pictures from firstPool, secondOption from thirdPool and
        // thirdOption from secondPool. An odd picture always comes from one of the two pools that
        // option does not use, picked by a 0/1 draw.
        firstIds.add(firstPool.get(0));
        firstIds.add(firstPool.get(1));
        // Stays 0 for the answer option. setChoices receives it so that a wrong option can later
        // mark its odd picture.
        int oddId = 0;
        if (answerIndex == 0) {
            firstIds.add(firstPool.get(2));
        } else {
            if (RandomUtil.randomInt(0, 1) == 0) {
                oddId = secondPool.get(RandomUtil.randomInt(0, secondPool.size() - 1));
            } else {
                oddId = thirdPool.get(RandomUtil.randomInt(0, thirdPool.size() - 1));
            }
            firstIds.add(oddId);
        }
        firstOption.setChoices(firstIds, oddId);
        secondIds.add(thirdPool.get(0));
        secondIds.add(thirdPool.get(1));
        oddId = 0;
        if (answerIndex == 1) {
            secondIds.add(thirdPool.get(2));
        } else {
            if (RandomUtil.randomInt(0, 1) == 0) {
                oddId = secondPool.get(RandomUtil.randomInt(0, secondPool.size() - 1));
            } else {
                oddId = firstPool.get(RandomUtil.randomInt(0, firstPool.size() - 1));
            }
            secondIds.add(oddId);
        }
        secondOption.setChoices(secondIds, oddId);
        thirdIds.add(secondPool.get(0));
        thirdIds.add(secondPool.get(1));
        oddId = 0;
        if (answerIndex == 2) {
            thirdIds.add(secondPool.get(2));
        } else {
            if (RandomUtil.randomInt(0, 1) == 0) {
                oddId = firstPool.get(RandomUtil.randomInt(0, firstPool.size() - 1));
            } else {
                oddId = thirdPool.get(RandomUtil.randomInt(0, thirdPool.size() - 1));
            }
            thirdIds.add(oddId);
        }
        thirdOption.setChoices(thirdIds, oddId);
        // Setting Normal also removes any wrong marks left on pictures from the previous question.
        firstOption.setOptionStatus(OptionStatus.Normal);
        secondOption.setOptionStatus(OptionStatus.Normal);
        thirdOption.setOptionStatus(OptionStatus.Normal);
        firstOption.setClickable(true);
        secondOption.setClickable(true);
        thirdOption.setClickable(true);
    }

    public final void onOptionClick(View v) {
        // Clicks that clickGuard reports as fast are dropped without a check.
        if (!clickGuard.isFastClick(v)) {
            int id = v.getId();
            if (id == R.id.optionview_0) {
                checkAnswer(firstOption);
            } else if (id == R.id.optionview_1) {
                checkAnswer(secondOption);
            } else if (id == R.id.optionview_2) {
                checkAnswer(thirdOption);
            }
        }
    }

    public void startRound() {
        buildQuestion();
        if (!ruleShown) {
            ruleShown = true;
            SoundPlayer.getInstance(getContext()).play(R.raw.flsw_rule);
        }
        if (delegate != null) {
            // The prompt and the rule sound id are sent on every startRound, even when the sound
            // is not replayed.
            delegate.onQuestion("下列分类中，全部正确的是哪一个呢?", R.raw.flsw_rule);
        }
    }

    public void setDelegate(GameCallback callback) {
        this.delegate = callback;
    }
}
