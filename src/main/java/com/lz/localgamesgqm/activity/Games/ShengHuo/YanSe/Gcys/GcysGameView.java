/*
 * Builds and checks each color-matching question: a target picture is shown, and the player must
 * tap the one of four options whose picture has the target's color. setupRound picks a random
 * color and uses the first two entries of that color's shuffled list as the target and the correct
 * answer. It fills the other three options with images of three other colors. Taps pass a
 * fast-click filter and reach onOptionChosen, which locks all options, marks the choice, plays a
 * sound and calls the delegate after 1.5 seconds. After a right answer the options stay locked
 * until the next setupRound; after a wrong one they are unlocked for another try.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Gcys;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.ResourceManager;
import unnamed.SoundPlayer;

/**
 * 找出与目标图案颜色一样的选项 交互
 */
public class GcysGameView extends FrameLayout {
    // 代理
    public GameCallback delegate;
    //选项
    public GcysOptionView option0, option1, option2, option3;
    /**
     * The four option views in fixed order; setupRound fills them by index from the shuffled
     * option list.
     */
    public GcysOptionView[] options;
    // 目标图案
    public ImageView picView;
    // 颜色及各颜色图片列表
    public List<String> colorNames = new ArrayList<>();
    /**
     * Image resource id lists per color, taken from ResourceManager and shuffled in place for each
     * question. Each list needs at least two entries, because setupRound reads index 1 of the
     * chosen color's list.
     */
    public List<Integer> blueIds, greenIds, purpleIds, redIds, yellowIds;
    // 最后正确颜色底图
    public int correctPicResId = 0;

    /**
     * Set by the first startGame, so the rule sound plays only once per view instance, even across
     * rounds.
     */
    public boolean ruleShown = false;
    // 防快连
    public ClickFilter clickGuard;


    public GcysGameView(@NonNull Context context) {
        this(context, null);
    }

    public GcysGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //region 程序方法

    public GcysGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View view = View.inflate(context, R.layout.view_gcys, null);
        // -1 and -1 are MATCH_PARENT, so the inflated layout fills this view.
        addView(view, new LayoutParams(-1, -1));

        // 初始化
        clickGuard = new ClickFilter();

        picView = findViewById(R.id.iv_pic);

        option0 = findViewById(R.id.optionview_0);
        option1 = findViewById(R.id.optionview_1);
        option2 = findViewById(R.id.optionview_2);
        option3 = findViewById(R.id.optionview_3);

        options = new GcysOptionView[]{option0, option1, option2, option3};

        for (GcysOptionView option : options) {
            option.setOnClickListener(optionClickListener);
        }

        // 编号
        Activity activity = (Activity) context;
        // The constructor casts its context to Activity, so the view must be inflated inside an
        // Activity. The five lists filled here feed setupRound.
        blueIds = ResourceManager.getInstance(activity).getBlueIds();
        greenIds = ResourceManager.getInstance(activity).getGreenIds();
        purpleIds = ResourceManager.getInstance(activity).getPurpleIds();
        redIds = ResourceManager.getInstance(activity).getRedIds();
        yellowIds = ResourceManager.getInstance(activity).getYellowIds();
        // These names select which list supplies the target, and setupRound compares against the
        // same literals.
        colorNames.add("blue");
        colorNames.add("green");
        colorNames.add("purple");
        colorNames.add("red");
        colorNames.add("yellow");
    }

    /**
     * 设置代理
     */
    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * 初始化一轮出题
     */
    public void setupRound() {
        // 打乱颜色
        Collections.shuffle(colorNames);
        // Shuffling each list makes indexes 0 and 1 a random pair of images of that color, and
        // gives each distractor a random image of its color.
        Collections.shuffle(blueIds);
        Collections.shuffle(greenIds);
        Collections.shuffle(purpleIds);
        Collections.shuffle(redIds);
        Collections.shuffle(yellowIds);

        // 提示图
        String colorName = colorNames.get(0);
        int picResId = 0;
        if (colorName == "blue") {
            picResId = blueIds.get(0);
            correctPicResId = blueIds.get(1);
        } else if (colorName == "green") {
            picResId = greenIds.get(0);
            correctPicResId = greenIds.get(1);
        } else if (colorName == "purple") {
            picResId = purpleIds.get(0);
            correctPicResId = purpleIds.get(1);
        } else if (colorName == "red") {
            picResId = redIds.get(0);
            correctPicResId = redIds.get(1);
        } else if (colorName == "yellow") {
            picResId = yellowIds.get(0);
            correctPicResId = yellowIds.get(1);
        }

        picView.setImageResource(picResId);

        // 整理选项
        List<Integer> optionIds = new ArrayList<>();
        List<Integer> distractorIds = new ArrayList<>();
        // Each color other than the target adds its first image, so distractorIds holds four
        // entries, one per other color.
        if (colorName != "blue") {
            distractorIds.add(blueIds.get(0));
        }
        if (colorName != "green") {
            distractorIds.add(greenIds.get(0));
        }
        if (colorName != "purple") {
            distractorIds.add(purpleIds.get(0));
        }
        if (colorName != "red") {
            distractorIds.add(redIds.get(0));
        }
        if (colorName != "yellow") {
            distractorIds.add(yellowIds.get(0));
        }
        // After shuffling, only the first three are kept, so one of the four other colors is left
        // out at random and no two options share a color.
        Collections.shuffle(distractorIds);

        optionIds.add(correctPicResId);
        optionIds.add(distractorIds.get(0));
        optionIds.add(distractorIds.get(1));
        optionIds.add(distractorIds.get(2));

        // Shuffling the final four places the correct image at a random option index.
        Collections.shuffle(optionIds);

        // 赋值
        for (int i = 0; i < options.length; i++) {
            GcysOptionView optionView = options[i];
            optionView.setPicResId(optionIds.get(i));
            // Clears the marks from the last question and re-enables taps that the previous answer
            // disabled.
            optionView.setOptionStatus(OptionStatus.Normal);
            optionView.setClickable(true);
        }
    }

    /**
     * 开始游戏
     */
    public void startGame() {
        // Builds the first question before notifying the delegate; later questions come from the
        // activity calling setupRound directly.
        setupRound();
        if (!ruleShown) {
            ruleShown = true;
            SoundPlayer.getInstance(this.getContext()).play(R.raw.gcys_rule);
        }
        // 调用代理
        if (delegate != null) {
            // Passes the rule sound id along with the prompt text for the host's navigation bar.
            delegate.onQuestion("观察一下，与目标图案颜色一样的是哪个呢？", R.raw.gcys_rule);
        }
    }

    /**
     * 选项点击
     */
    public View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onOptionClick(v);
        }
    };

    // endregion

    //region 点击处理

    /**
     * 选项点击处理
     */
    public final void onOptionClick(View v) {
        // 过滤敏感点击
        if (clickGuard.isFastClick(v)) return;

        v.getId();
        // The check uses exact class equality, so only GcysOptionView itself counts as an option,
        // not a subclass.
        if (v.getClass() == GcysOptionView.class) {
            // 选项点击
            onOptionChosen((GcysOptionView) v);
        }
    }

    /**
     * 选项已选择
     */
    public final void onOptionChosen(final GcysOptionView optionView) {
        // All options are locked first, so no second tap lands during the 1.5-second delay before
        // the result is reported.
        for (GcysOptionView option : options) {
            option.setClickable(false);
        }
        // Right or wrong is decided only by comparing this option's image id with the id stored by
        // setupRound.
        if (optionView.getPicResId() == correctPicResId) {
            // 选项正确
            optionView.setOptionStatus(OptionStatus.Right);
            SoundPlayer.getInstance(this.getContext()).play(R.raw.answer_right);
            // The delay lets the mark and the sound show before the host moves on. Options stay
            // locked, and the next setupRound unlocks them.
            picView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.onAnswerRight();
                    }
                }
            }, 1500);
        } else {
            // 选项错误
            optionView.setOptionStatus(OptionStatus.Wrong);
            SoundPlayer.getInstance(this.getContext()).play(R.raw.answer_error);
            YoYo.with(Techniques.Shake).duration(100).playOn(optionView);

            // After 1.5 seconds the wrong mark is cleared and all options are unlocked for another
            // try, then the host counts the mistake.
            picView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    optionView.setOptionStatus(OptionStatus.Normal);
                    for (GcysOptionView option : options) {
                        option.setClickable(true);
                    }
                    // 调用代理
                    if (delegate != null) {
                        delegate.onAnswerWrong();
                    }
                }
            }, 1500);
        }
    }

    // endregion
}
