/*
 * Shows a set of numbered option bubbles and asks the player to tap the largest or the smallest. A
 * level comes from a supplied LevelBean or from generateLevel. applyLevel lays it onto a shuffled
 * subset of the option views found in the layout, records rightNum and picks the prompt. Taps
 * reach checkOption through handleClick. The clickable flag of optionsLayout acts as a round lock:
 * it is cleared on a right answer and set again by the next applyLevel. Results go to AdManager
 * and to the optional delegate.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.sz;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.LevelBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.ChildFinder;
import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.RandomUtil;
import unnamed.ScreenUtil;

public class BdxSzGameViewB extends FrameLayout {

    public ImageView fishView;

    public FrameLayout optionsLayout;

    /**
     * Filled once in the constructor from the layout's option children; applyLevel reorders this
     * list in place each round.
     */
    public List<BdxSzOptionViewB> optionViews = new ArrayList<>();

    public ClickFilter clickFilter;

    public GameCallback delegate;
    public String mtype;

    public BdxSzGameViewB(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The value the player must tap, copied from the level in applyLevel and compared in
     * checkOption.
     */
    public int rightNum;

    public BdxSzGameViewB(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BdxSzGameViewB(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(View.inflate(context, R.layout.view_bdx_sz_b, null), new FrameLayout.LayoutParams(-1, -1));
        clickFilter = new ClickFilter();
        fishView = findViewById(R.id.iv_fish);
        optionsLayout = findViewById(R.id.fl_options);
        // Each option child found here gets the shared optionClickListener.
        List<View> views = ChildFinder.findChildren(optionsLayout, BdxSzOptionViewB.class);
        for (View v : views) {
            BdxSzOptionViewB optionView = (BdxSzOptionViewB) v;
            optionViews.add(optionView);
            optionView.setOnClickListener(optionClickListener);
        }
        // Scale the options area down when it is wider than 90% of the screen
        optionsLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs via post so that getWidth returns a laid-out width. Example: 800 px on a
                // 720 px screen gives a limit of 648 and a scale of 0.81 on both axes, applied
                // around the default centre pivot.
                float optionsWidth = optionsLayout.getWidth();
                float pWidth = (float) (ScreenUtil.getScreenWidth(getContext()) * 0.90);
                if (optionsWidth > pWidth) {
                    float r = pWidth / optionsWidth;
                    optionsLayout.setScaleX(r);
                    optionsLayout.setScaleY(r);
                }
            }
        });
    }

    public final void checkOption(final BdxSzOptionViewB optionView) {
        // A false clickable flag means this round is already solved; only applyLevel sets it back
        // to true.
        if (!optionsLayout.isClickable()) {
            return;
        }
        // Only an option still in Normal status is judged, so a bubble already marked right is
        // ignored.
        if (optionView.getOptionStatus() != OptionStatus.Normal) {
            return;
        }

        int num = optionView.getNum();
        if (num == rightNum) {
            AdManager.getInstance().onAnswerRight(getContext());
            optionView.setOptionStatus(OptionStatus.Right);
            // Raising Z draws the enlarged right bubble above its neighbours; applyLevel puts it
            // back to 0.
            optionView.setZ(10);
            optionsLayout.setClickable(false);
            fishView.setImageResource(R.mipmap.bdx_play_leftfish2);
            if (delegate != null) {
                delegate.onAnswerRight();
            }
        } else {
            AdManager.getInstance().onAnswerWrong(getContext());
            YoYo.with(Techniques.Shake).duration(100).playOn(optionView);
            if (delegate != null) {
                delegate.onAnswerWrong();
            }
        }
    }

    public final LevelBean generateLevel() {
        LevelBean levelBean = new LevelBean();
        //全局随机生成
        int min;
        int max;
        if ("bdx_sz".equals(mtype)) {
            min = 1;
            max = 10;
        } else if ("bdx_sz_11_20".equals(mtype)) {
            min = 11;
            max = 20;
        } else if ("bdx_sz_21_50".equals(mtype)) {
            min = 21;
            max = 50;
        } else {
            min = 51;
            max = 100;
        }
        // Options come from a shuffled list of the whole range, so they are always distinct. The
        // smallest range holds 10 values, enough for up to ten options.
        List<Integer> numbers = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            numbers.add(i);
        }
        Collections.shuffle(numbers);
        int size = RandomUtil.randomInt(4, 8);
        List<Integer> options = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            options.add(numbers.get(i));
        }
        levelBean.setOptions(options);
        // Picks at random whether the question asks for the largest or the smallest option.
        boolean isBig = RandomUtil.randomBoolean();
        int minNumber = 999999;
        int maxNumber = 0;
        // Only entries that can get an option view are scanned, matching the limit applyLevel
        // uses. Example: options 14, 19, 12 and 17 give min 12 and max 19.
        for (int i = 0; i < options.size()&&i<optionViews.size(); i++) {
            int value = options.get(i);
            if (value < minNumber) {
                minNumber = value;
            }
            if (value > maxNumber) {
                maxNumber = value;
            }
        }
        if (isBig) {
            levelBean.setRightNum(maxNumber);
        } else {
            levelBean.setRightNum(minNumber);
        }

        return levelBean;
    }

    public void setLevel(LevelBean levelBean) {
        if (levelBean != null) {
            // A supplied level keeps its rightNum but has its option order shuffled in place; a
            // generated level is used as it is.
            Collections.shuffle(levelBean.getOptions());
        } else {
            levelBean = generateLevel();
        }
        applyLevel(levelBean);
    }

    public final void handleClick(View view) {
        if (!clickFilter.isFastClick(view)) {
            view.getId();
            if (view instanceof BdxSzOptionViewB) {
                BdxSzOptionViewB optionView = (BdxSzOptionViewB) view;
                checkOption(optionView);
            }
        }
    }

    public final void applyLevel(LevelBean levelBean) {
        // Min and max are recomputed because the level stores only rightNum. Comparing rightNum
        // with the max decides which prompt is played.
        int minNumber = 999999;
        int maxNumber = 0;
        for (int i = 0; i < levelBean.getOptions().size()&&i<optionViews.size(); i++) {
            int value = levelBean.getOptions().get(i);
            if (value < minNumber) {
                minNumber = value;
            }
            if (value > maxNumber) {
                maxNumber = value;
            }
        }
        rightNum = levelBean.getRightNum();
        boolean isBig = maxNumber == rightNum;
        // Four Big sizes, plus one Small each for a fifth, sixth and seventh option, plus one more
        // Big for an eighth. For example, 6 options give four Big and two Small, then shuffled.
        // With fewer than four options, the spare Big entries are never read.
        List<BdxSzOptionViewB.SizeType> optionSizeTypes = new ArrayList<>();
        optionSizeTypes.add(BdxSzOptionViewB.SizeType.Big);
        optionSizeTypes.add(BdxSzOptionViewB.SizeType.Big);
        optionSizeTypes.add(BdxSzOptionViewB.SizeType.Big);
        optionSizeTypes.add(BdxSzOptionViewB.SizeType.Big);
        if (levelBean.getOptions().size() > 4) {
            optionSizeTypes.add(BdxSzOptionViewB.SizeType.Small);
        }
        if (levelBean.getOptions().size() > 5) {
            optionSizeTypes.add(BdxSzOptionViewB.SizeType.Small);
        }
        if (levelBean.getOptions().size() > 6) {
            optionSizeTypes.add(BdxSzOptionViewB.SizeType.Small);
        }
        if (levelBean.getOptions().size() > 7) {
            optionSizeTypes.add(BdxSzOptionViewB.SizeType.Big);
        }
        Collections.shuffle(optionSizeTypes);
        // Shuffling the view list changes which layout slots show numbers this round.
        Collections.shuffle(optionViews);

        // Every view is stopped, hidden and lowered first, so slots not used this round stay
        // hidden.
        for (BdxSzOptionViewB optionView : optionViews) {
            optionView.clearAnimation();
            optionView.setVisibility(GONE);
            optionView.setZ(0);
        }


        for (int i = 0; i < levelBean.getOptions().size() && i < optionViews.size(); i++) {
            BdxSzOptionViewB optionView = optionViews.get(i);
            // The size type must be set before setNum, which reads it to size the bubble and its
            // text.
            optionView.setSizeType(optionSizeTypes.get(i));
            optionView.setNum(levelBean.getOptions().get(i));
            // Normal status resets the background, scale and tick left by a previous right answer.
            optionView.setOptionStatus(OptionStatus.Normal);
            optionView.setVisibility(VISIBLE);
            // Grows from 75% to full size around its centre over 800 ms and keeps the end state.
            Animation animation = new ScaleAnimation(0.75f, 1f, 0.75f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(800);
            animation.setFillAfter(true);
            optionView.startAnimation(animation);
        }
        fishView.setImageResource(R.mipmap.bdx_play_leftfish1);
        optionsLayout.setClickable(true);
        if (delegate != null) {
            if (isBig) {
                delegate.onQuestion("比一比，哪个数字最大？", R.raw.bdx_sz_big);
            } else {
                delegate.onQuestion("比一比，哪个数字最小？", R.raw.bdx_sz_small);
            }
        }
    }

    public OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            handleClick(view);
        }
    };

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }
}
