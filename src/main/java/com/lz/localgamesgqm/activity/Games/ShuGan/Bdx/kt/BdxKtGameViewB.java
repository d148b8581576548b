/*
 * Shows a counting question: two groups of fish icons in one or two grid frames, plus three option
 * buttons asking which group is bigger or whether the groups are equal. setupLevel picks the two
 * counts and two icons of different colours, then showBean lays out the shuffled icons and resets
 * the options. Option clicks go through handleClick to checkAnswer, which compares the counts with
 * the chosen option and reports to AdManager and the delegate. Icon views are reused through
 * imagePool between questions. setupLevel or showBean must run before any option can be answered,
 * because checkAnswer reads currentBean.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.kt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.LevelBean;
import com.lz.localgamesgqm.bean.TmBean;
import com.lz.localgamesgqm.view.FitSizeImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ChildFinder;
import unnamed.AdManager;
import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.RandomUtil;
import unnamed.ScreenUtil;

/**
 * Icon views move between imagePool and the two per-grid lists: recycleViews moves them into the
 * pool, and showBean takes them back out.
 */
public class BdxKtGameViewB extends FrameLayout {
    public ClickFilter clickFilter;

    /**
     * Each colour list holds that colour's shade variants; setupLevel shuffles each list and uses
     * the first entry, so a shade is picked at random per question.
     */
    public List<Integer> blueIconIds = new ArrayList<>();
    public List<Integer> greenIconIds = new ArrayList<>();
    public List<Integer> purpleIconIds = new ArrayList<>();
    public List<Integer> redIconIds = new ArrayList<>();
    public List<Integer> yellowIconIds = new ArrayList<>();

    public FrameLayout gridLayout1;
    public FrameLayout gridLayout2;
    public BdxKtOptionViewB optionFirst;
    public BdxKtOptionViewB optionSecond;
    public BdxKtOptionViewB optionSame;

    /**
     * Image views that have been detached from the grids and are waiting to be reused by
     * getImageViewFromPool.
     */
    public List<FitSizeImageView> imagePool = new ArrayList<>();
    public List<FitSizeImageView> grid1Images = new ArrayList<>();
    public List<FitSizeImageView> grid2Images = new ArrayList<>();

    public GameCallback delegate;
    public TmBean currentBean;
    public String mtype;

    public BdxKtGameViewB(@NonNull Context context) {
        this(context, null);
    }

    public BdxKtGameViewB(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BdxKtGameViewB(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View rootView = inflate(context, R.layout.view_bdx_kt_b, null);
        addView(rootView, new LayoutParams(-1, -1));

        clickFilter = new ClickFilter();

        gridLayout1 = findViewById(R.id.fl_grids_1);
        gridLayout2 = findViewById(R.id.fl_grids_2);

        optionFirst = findViewById(R.id.optionView_0);
        optionSecond = findViewById(R.id.optionView_1);
        optionSame = findViewById(R.id.optionView_2);
        optionFirst.setOnClickListener(optionClickListener);
        optionSecond.setOnClickListener(optionClickListener);
        optionSame.setOnClickListener(optionClickListener);

        blueIconIds.add(R.mipmap.bdx_playfish_blue1);
        blueIconIds.add(R.mipmap.bdx_playfish_blue2);
        blueIconIds.add(R.mipmap.bdx_playfish_blue3);

        greenIconIds.add(R.mipmap.bdx_playfish_green1);
        greenIconIds.add(R.mipmap.bdx_playfish_green2);

        purpleIconIds.add(R.mipmap.bdx_playfish_purple1);
        purpleIconIds.add(R.mipmap.bdx_playfish_purple2);

        redIconIds.add(R.mipmap.bdx_playfish_red1);
        redIconIds.add(R.mipmap.bdx_playfish_red2);

        yellowIconIds.add(R.mipmap.bdx_playfish_yellow1);
        yellowIconIds.add(R.mipmap.bdx_playfish_yellow2);

        final FrameLayout container = findViewById(R.id.fl_container);
        // The size check is posted so it runs after layout, when getWidth returns the measured
        // width instead of 0. Example: a 1080 px screen allows 972 px, so a 1200 px container is
        // scaled by 972/1200 = 0.81 on both axes, keeping its proportions.
        container.post(new Runnable() {
            @Override
            public void run() {
                // Shrink the container if it is wider than 90% of the screen
                int containerWidth = container.getWidth();
                int screenWidth = ScreenUtil.getScreenWidth(getContext());
                double maxRatio = 0.9;
                float maxWidth = (float) (screenWidth * maxRatio);
                if (containerWidth > maxWidth) {
                    float ratio = maxWidth / (float) containerWidth;
                    container.setScaleX(ratio);
                    container.setScaleY(ratio);
                }
            }
        });
    }

    public View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleClick(v);
        }
    };

    public final void handleClick(View v) {
        // A click that the filter reports as too fast is dropped, so a rapid double tap is not
        // judged twice.
        if (clickFilter.isFastClick(v)) {
            return;
        }
        v.getId();
        if (v instanceof BdxKtOptionViewB) {
            checkAnswer((BdxKtOptionViewB) v);
        }
    }

    /**
     * Compares the two counts of the current question with the chosen option: the first option is
     * right when num1 > num2, the second when num1 < num2, and the third when they are equal. For
     * example, with num1 = 4 and num2 = 6, only optionSecond is right.
     */
    public final void checkAnswer(BdxKtOptionViewB selectedView) {
        // An option already marked right is ignored, so a correct answer is not reported twice.
        if (selectedView.getOptionStatus() == OptionStatus.Right) {
            return;
        }
        int num1 = currentBean.getNum1();
        int num2 = currentBean.getNum2();
        boolean isRight = false;
        isRight = (selectedView == optionFirst && num1 > num2) || (selectedView == optionSecond
                && num1 < num2) || (selectedView == optionSame && num1 == num2);
        if (isRight) {
            AdManager.getInstance().onAnswerRight(getContext());
            selectedView.setOptionStatus(OptionStatus.Right);
            // After a right answer all three options stop taking clicks until showBean makes them
            // clickable again for the next question. A wrong answer leaves them clickable so the
            // child can try again.
            optionFirst.setClickable(false);
            optionSecond.setClickable(false);
            optionSame.setClickable(false);
            if (delegate != null) {
                delegate.onAnswerRight();
            }
        } else {
            //失败抖动动画
            AdManager.getInstance().onAnswerWrong(getContext());
            YoYo.with(Techniques.Shake).duration(100).playOn(selectedView);
            if (delegate != null) {
                delegate.onAnswerWrong();
            }
        }
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public final TmBean createRandomBean() {
        TmBean tmBean = new TmBean();
        int num1 = RandomUtil.randomInt(1, 10);
        int num2 = RandomUtil.randomInt(1, 10);
        tmBean.setNum1(num1);
        tmBean.setNum2(num2);
        return tmBean;
    }

    /**
     * With a LevelBean, the counts are the first two entries of its options list after an in-place
     * shuffle, so that list needs at least two entries. Without one, both counts come from
     * RandomUtil.
     */
    public void setupLevel(LevelBean levelBean) {
        Collections.shuffle(blueIconIds);
        Collections.shuffle(greenIconIds);
        Collections.shuffle(purpleIconIds);
        Collections.shuffle(redIconIds);
        Collections.shuffle(yellowIconIds);

        TmBean tmBean;
        if (levelBean != null) {
            tmBean = new TmBean();
            Collections.shuffle(levelBean.getOptions());
            tmBean.setNum1(levelBean.getOptions().get(0));
            tmBean.setNum2(levelBean.getOptions().get(1));

        } else {
            tmBean = createRandomBean();
        }
        // One icon from each of the five colours is collected and shuffled, and the first two are
        // taken, so the two groups always have different colours.
        List<Integer> iconTypes = new ArrayList<>();
        iconTypes.add(blueIconIds.get(0));
        iconTypes.add(greenIconIds.get(0));
        iconTypes.add(purpleIconIds.get(0));
        iconTypes.add(redIconIds.get(0));
        iconTypes.add(yellowIconIds.get(0));
        Collections.shuffle(iconTypes);
        tmBean.setBdxIconType(iconTypes.get(0));
        tmBean.setSysIconType(iconTypes.get(1));

        showBean(tmBean);
    }

    /**
     * Walks each list from the end so removals do not shift entries that have not been visited
     * yet. Each view is detached from its parent before it is pooled, because Android refuses to
     * add a view that still has a parent.
     */
    public final void recycleViews() {
        for (int index = grid1Images.size() - 1; index >= 0; --index) {
            FitSizeImageView imageView = grid1Images.get(index);
            ChildFinder.removeFromParent(imageView);
            grid1Images.remove(imageView);
            imagePool.add(imageView);
        }
        for (int index = grid2Images.size() - 1; index >= 0; --index) {
            FitSizeImageView imageView = grid2Images.get(index);
            ChildFinder.removeFromParent(imageView);
            grid2Images.remove(imageView);
            imagePool.add(imageView);
        }
    }

    /**
     * Builds a list with num1 copies of the first icon and num2 copies of the second, then
     * shuffles it so the two groups are mixed together in the grid.
     */
    public final void showBean(TmBean tmBean) {
        currentBean = tmBean;
        recycleViews();
        int num1 = tmBean.getNum1();
        int num2 = tmBean.getNum2();

        int icType1 = tmBean.getBdxIconType();
        int icType2 = tmBean.getSysIconType();

        List<Integer> iconTypes = new ArrayList<>();
        for (int i = 0; i < num1; ++i) {
            iconTypes.add(icType1);
        }
        for (int i = 0; i < num2; ++i) {
            iconTypes.add(icType2);
        }
        Collections.shuffle(iconTypes);

        // Each icon is 42 dp square. Columns are spaced 44 dp apart and rows 52 dp apart, since
        // the vertical gap (10 dp) is larger than the horizontal one (2 dp).
        int iconSize = ScreenUtil.dp2px(getContext(), 42);
        int spanX = ScreenUtil.dp2px(getContext(), 2);
        int spanY = ScreenUtil.dp2px(getContext(), 10);

        int sumCount = num1 + num2;

        // Up to 15 icons fit in the first grid as three rows of five. Larger totals put 10 icons
        // (two rows) in the first grid and the rest in the second.
        if (sumCount <= 15) {
            for (int index = 0; index < sumCount; ++index) {
                int row = index / 5;
                int column = index % 5;
                FitSizeImageView imageView = getImageViewFromPool();
                LayoutParams lp = new LayoutParams(iconSize, iconSize);
                // Each icon is placed by margins within a FrameLayout. Example: index 13 gives row
                // 2, column 3, so it sits 3*(42+2) = 132 dp from the left and 2*(42+10) = 104 dp
                // from the top.
                lp.leftMargin = (iconSize + spanX) * column;
                lp.topMargin = (iconSize + spanY) * row;
                gridLayout1.addView(imageView, lp);
                int iconId = iconTypes.get(index);
                imageView.setImageResource(iconId);
                grid1Images.add(imageView);
            }
            gridLayout1.setVisibility(VISIBLE);
            gridLayout2.setVisibility(GONE);

        } else {
            for (int index = 0; index < 10; ++index) {
                int row = index / 5;
                int column = index % 5;
                FitSizeImageView imageView = getImageViewFromPool();
                LayoutParams lp = new LayoutParams(iconSize, iconSize);
                lp.leftMargin = (iconSize + spanX) * column;
                lp.topMargin = (iconSize + spanY) * row;
                gridLayout1.addView(imageView, lp);
                int iconId = iconTypes.get(index);
                imageView.setImageResource(iconId);
                grid1Images.add(imageView);
            }
            // The second grid restarts at row 0 and reads icons from offset 10. Example: 7 + 9 =
            // 16 icons leaves 6 here, the sixth at row 1, column 0.
            for (int index = 0; index < sumCount - 10; ++index) {
                int row = index / 5;
                int column = index % 5;
                FitSizeImageView imageView = getImageViewFromPool();
                LayoutParams lp = new LayoutParams(iconSize, iconSize);
                lp.leftMargin = (iconSize + spanX) * column;
                lp.topMargin = (iconSize + spanY) * row;
                gridLayout2.addView(imageView, lp);
                int iconId = iconTypes.get(index + 10);
                imageView.setImageResource(iconId);
                grid2Images.add(imageView);
            }
            gridLayout1.setVisibility(VISIBLE);
            gridLayout2.setVisibility(VISIBLE);
        }

        // The first two options show the icon of their group, so picking one claims that group is
        // bigger. A picId of 0 hides the third option's picture.
        optionFirst.setPicId(icType1);
        optionFirst.setText("多");
        optionFirst.setOptionStatus(OptionStatus.Normal);
        optionSecond.setPicId(icType2);
        optionSecond.setText("多");
        optionSecond.setOptionStatus(OptionStatus.Normal);
        optionSame.setPicId(0);
        optionSame.setText("一样多");
        optionSame.setOptionStatus(OptionStatus.Normal);

        optionFirst.setClickable(true);
        optionSecond.setClickable(true);
        optionSame.setClickable(true);

        // The question prompt and its audio resource are sent only when a delegate has been set
        // beforehand.
        if (delegate != null) {
            delegate.onQuestion("比一比，哪个更多？", R.raw.bdx_kt_b);
        }
    }

    /**
     * Reuses the first pooled view when one is available; otherwise it creates a new one.
     */
    private FitSizeImageView getImageViewFromPool() {
        FitSizeImageView imageView;
        if (imagePool.size() > 0) {
            imageView = imagePool.get(0);
            imagePool.remove(imageView);
        } else {
            imageView = new FitSizeImageView(getContext());
        }
        return imageView;
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }
}
