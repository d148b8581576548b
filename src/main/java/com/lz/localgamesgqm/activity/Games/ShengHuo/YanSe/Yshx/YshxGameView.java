/*
 * Shows one colour-word question at a time and judges the player's answer: the label shows a
 * colour name on a background that either matches it or is another colour, and the player taps the
 * "right" or "wrong" option. showIntro shows the start screen, startGame (or the start button)
 * hides it and calls showNewQuestion, and checkAnswer reports the outcome to the GameCallback
 * delegate 1500 ms after the tap. The shared state is two flags: answerIsRight is set per question
 * and read by checkAnswer, and ruleShown makes the rule sound play once per view.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Yshx;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.ButtonTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.RandomUtil;
import unnamed.ScreenUtil;
import unnamed.SoundPlayer;

public class YshxGameView extends FrameLayout {

    public TextView colorNameView;
    public FrameLayout startContainer;
    public LinearLayout nameContainer;
    public ButtonTextView startButton;
    public YshxOptionView rightOption;
    public YshxOptionView wrongOption;

    /**
     * Nine items with distinct colours; showNewQuestion needs at least two to build a mismatch.
     */
    public List<ColorItem> colorOptions = new ArrayList<>();
    /**
     * True when the shown name and background come from the same item, so tapping the right option
     * is correct.
     */
    public boolean answerIsRight = false;
    public boolean ruleShown = false;

    public GameCallback delegate;

    /**
     * Taps this filter reports as fast are dropped before onOptionClicked handles them.
     */
    public ClickFilter clickGuard;

    public YshxGameView(@NonNull Context context) {
        this(context, null);
    }

    public YshxGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YshxGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = View.inflate(context, R.layout.view_yshx, null);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        clickGuard = new ClickFilter();

        colorOptions.add(new ColorItem("红色", Color.parseColor("#db5359")));
        colorOptions.add(new ColorItem("粉色", Color.parseColor("#ff8ebe")));
        colorOptions.add(new ColorItem("橙色", Color.parseColor("#f6821a")));
        colorOptions.add(new ColorItem("黄色", Color.parseColor("#ffc82a")));
        colorOptions.add(new ColorItem("绿色", Color.parseColor("#62ba46")));
        colorOptions.add(new ColorItem("青色", Color.parseColor("#42abd6")));
        colorOptions.add(new ColorItem("蓝色", Color.parseColor("#027efc")));
        colorOptions.add(new ColorItem("紫色", Color.parseColor("#7448e3")));
        colorOptions.add(new ColorItem("灰色", Color.parseColor("#8d8fa0")));

        nameContainer = findViewById(R.id.ll_name);
        startContainer = findViewById(R.id.fl_start);
        startButton = findViewById(R.id.btn_start);
        // clickListener is declared further down, but as a field initializer it is set before this
        // constructor body runs, so it is not null here.
        startButton.setOnClickListener(clickListener);
        colorNameView = findViewById(R.id.tv_color);
        rightOption = findViewById(R.id.optionview_right);
        wrongOption = findViewById(R.id.optionview_wrong);

        rightOption.setViewType(YshxOptionView.OptionType.Right);
        wrongOption.setViewType(YshxOptionView.OptionType.Wrong);

        rightOption.setOnClickListener(clickListener);
        wrongOption.setOnClickListener(clickListener);

        final LinearLayout llContainer = findViewById(R.id.ll_container);
        // Posted so the code runs after layout, when getWidth returns the measured width rather
        // than 0. Example: a 1080 px screen gives maxWidth 972, and a 1200 px container is scaled
        // by 0.81; a narrower container is left alone.
        llContainer.post(new Runnable() {
            @Override
            public void run() {
                // shrink the container to fit 90% of the screen width
                float measuredWidth = llContainer.getWidth();
                float maxWidth = ScreenUtil.getScreenWidth(getContext()) * 0.9f;
                if (measuredWidth > maxWidth) {
                    float scale = maxWidth / measuredWidth;
                    llContainer.setScaleX(scale);
                    llContainer.setScaleY(scale);
                }
            }
        });
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onOptionClicked(v);
        }
    };

    /**
     * Routes a tap by view id: the start button begins play and each option is judged by
     * checkAnswer; any other id does nothing.
     */
    public final void onOptionClicked(View view) {
        if (clickGuard.isFastClick(view)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.btn_start) {
            startGame();
            return;
        }

        if (id == R.id.optionview_right) {
            checkAnswer(rightOption);
            return;
        }

        if (id == R.id.optionview_wrong) {
            checkAnswer(wrongOption);
        }
    }

    public final void checkAnswer(final YshxOptionView view) {
        // Both options are disabled first so a second tap during the 1500 ms feedback cannot be
        // judged again.
        rightOption.setClickable(false);
        wrongOption.setClickable(false);

        // Tapping the right option is correct when name and colour match, and tapping the wrong
        // option is correct when they differ.
        boolean isRealRight = false;
        if (answerIsRight && view == rightOption) {
            isRealRight = true;
        }

        if (!answerIsRight && view == wrongOption) {
            isRealRight = true;
        }

        if (isRealRight) {
            view.setOptionStatus(OptionStatus.Right);
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);
            // The options stay disabled here; they are enabled again only when showNewQuestion
            // sets up the next question.
            colorNameView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (delegate != null) {
                        delegate.onAnswerRight();
                    }
                }
            }, 1500);
        } else {
            view.setOptionStatus(OptionStatus.Wrong);
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);
            YoYo.with(Techniques.Shake).duration(100).playOn(view);

            // After the delay the tapped option returns to normal and both are enabled again, so
            // the player retries the same question; the activity then counts the error.
            colorNameView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setOptionStatus(OptionStatus.Normal);
                    rightOption.setClickable(true);
                    wrongOption.setClickable(true);
                    if (delegate != null) {
                        delegate.onAnswerWrong();
                    }
                }
            }, 1500);
        }
    }

    public void showNewQuestion() {
        // Shuffling changes which items sit at indexes 0 and 1, so each question picks fresh
        // colours.
        Collections.shuffle(colorOptions);
        int type = RandomUtil.randomInt(0, 100);
        // An even number gives a match from item 0 alone; an odd one puts item 0's name on item
        // 1's colour, which always differs because no two items share a colour.
        if (type % 2 == 0) {
            answerIsRight = true;
            colorNameView.setText(colorOptions.get(0).getName());
            colorNameView.setBackgroundColor(colorOptions.get(0).getColor());
        } else {
            answerIsRight = false;
            colorNameView.setText(colorOptions.get(0).getName());
            colorNameView.setBackgroundColor(colorOptions.get(1).getColor());
        }

        rightOption.setOptionStatus(OptionStatus.Normal);
        wrongOption.setOptionStatus(OptionStatus.Normal);
        rightOption.setClickable(true);
        wrongOption.setClickable(true);
    }

    /**
     * Alpha hides the options' icons and marks, and the question label stays hidden until
     * startGame.
     */
    public void showIntro() {
        rightOption.setOptionStatus(OptionStatus.Alpha);
        wrongOption.setOptionStatus(OptionStatus.Alpha);
        nameContainer.setVisibility(View.VISIBLE);
        startContainer.setVisibility(View.VISIBLE);
        colorNameView.setVisibility(View.GONE);

        // ruleShown is checked here and in startGame, so the rule sound plays only on whichever of
        // the two calls comes first for this view.
        if (!ruleShown) {
            ruleShown = true;
            SoundPlayer.getInstance(getContext()).play(R.raw.yshx_rule);
        }

        // Sends the prompt and the rule sound's raw id up to the activity's navigation bar.
        if (delegate != null) {
            delegate.onQuestion("下列图形中，文字描述与颜色是不是一样的呢？", R.raw.yshx_rule);
        }
    }

    public void startGame() {
        nameContainer.setVisibility(View.GONE);
        startContainer.setVisibility(View.GONE);
        colorNameView.setVisibility(View.VISIBLE);
        showNewQuestion();

        if (!ruleShown) {
            ruleShown = true;
            SoundPlayer.getInstance(getContext()).play(R.raw.yshx_rule);
        }
    }

    /**
     * Pairs a display name with its colour int for one question choice.
     */
    public class ColorItem {

        public String name;
        public int color;

        public ColorItem(String name, int color) {
            this.name = name;
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        public String getName() {
            return name;
        }
    }
}
