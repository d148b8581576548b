/*
 * Shows an addition question drawn as rows of icons, with one of the three numbers (the sum, the
 * first addend or the second addend) hidden behind a "?" box, and checks the player's pick among
 * three number options. createQuestion builds a random TmBean, bindQuestion copies it into the
 * views and stores answer and fillNumType, and taps on an option go through handleClick and the
 * click filter into checkOption, which compares the option's text with the stored answer. The
 * clickable flag on the options row is the shared gate between these steps: bindQuestion sets it,
 * and a correct pick clears it so later taps are ignored until the next question is bound. Each
 * outcome is reported to AdManager and, when set, to the delegate.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Sdfh;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.LevelBean;
import com.lz.localgamesgqm.bean.TmBean;
import com.lz.localgamesgqm.view.FitSizeTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.RandomUtil;
import unnamed.ScreenUtil;

/**
 * Custom FrameLayout that inflates its own layout and wires every child it uses in the
 * constructor, so all view fields are ready as soon as construction ends.
 */
public class SxfhGameView extends FrameLayout {
    /**
     * Views for the sum slot: the fill-mode layout holds the "?" box and its tick image, and
     * resultText shows the plain number; bindQuestion shows exactly one of these two for the slot.
     */
    public FrameLayout resultFillModeLayout;
    public FitSizeTextView resultFillModeText;
    public ImageView resultFillModeImage;
    public TextView resultText;
    /**
     * Icons under the sum, kept in layout order so that index i is the (i+1)th icon; the loops in
     * bindQuestion rely on this order.
     */
    public List<ImageView> resultIcons;

    public FrameLayout num1FillModeLayout;
    public FitSizeTextView num1FillModeText;
    public ImageView num1FillModeImage;
    public TextView num1Text;
    /**
     * Icons for the first addend, in layout order; this list has one entry fewer than resultIcons.
     */
    public List<ImageView> num1Icons;

    public FrameLayout num2FillModeLayout;
    public FitSizeTextView num2FillModeText;
    public ImageView num2FillModeImage;
    public TextView num2Text;
    public List<ImageView> num2Icons;

    /**
     * midLine is resized and positioned after layout, from the measured widths of numContent and
     * num1Content.
     */
    public LinearLayout midLine;
    public LinearLayout numContent;
    public FrameLayout num1Content;

    /**
     * Row holding the three option tiles; only its clickable flag is used, as the gate for
     * checkOption, while the click listeners sit on the tiles themselves.
     */
    public LinearLayout options;
    public FrameLayout grxNum1Layout;
    public FrameLayout grxNum2Layout;
    public FrameLayout grxNum3Layout;
    public TextView grxNum1Text;
    public TextView grxNum2Text;
    public TextView grxNum3Text;

    /**
     * Optional receiver for question and answer events; every call to it is null-checked, so the
     * view also works without one.
     */
    public GameCallback delegate;
    public String mtype;
    /**
     * answer is the number the player must pick, and fillNumType says which slot shows the "?": 0
     * for the sum, 1 for the first addend, 2 for the second. Both are set only in bindQuestion.
     */
    public int answer, fillNumType;
    public ClickFilter clickFilter;

    /**
     * Shared by all three option tiles; handleClick tells them apart by view id.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            handleClick(v);
        }
    };

    public SxfhGameView(@NonNull Context context) {
        this(context, null);
    }

    public SxfhGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so inflating the layout and looking up the views
     * happen once, whichever constructor the framework calls.
     */
    public SxfhGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with no parent and then added as the only child, filling this view in both
        // directions.
        View view = inflate(context, R.layout.view_sdfh_sx, null);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        clickFilter = new ClickFilter();

        resultFillModeLayout = findViewById(R.id.fl_result_fill_mode_sxfh);
        resultFillModeText = findViewById(R.id.tv_result_fill_mode_sxfh);
        resultFillModeImage = findViewById(R.id.iv_result_fill_mode_sxfh);
        resultText = findViewById(R.id.tv_result_sxfh);
        // The icons are added in numbered order so that list position matches the count being
        // drawn.
        resultIcons = new ArrayList<>();
        ImageView resultIcon1 = findViewById(R.id.iv_result_sxfh_icon1);
        ImageView resultIcon2 = findViewById(R.id.iv_result_sxfh_icon2);
        ImageView resultIcon3 = findViewById(R.id.iv_result_sxfh_icon3);
        ImageView resultIcon4 = findViewById(R.id.iv_result_sxfh_icon4);
        ImageView resultIcon5 = findViewById(R.id.iv_result_sxfh_icon5);
        ImageView resultIcon6 = findViewById(R.id.iv_result_sxfh_icon6);
        ImageView resultIcon7 = findViewById(R.id.iv_result_sxfh_icon7);
        ImageView resultIcon8 = findViewById(R.id.iv_result_sxfh_icon8);
        ImageView resultIcon9 = findViewById(R.id.iv_result_sxfh_icon9);
        ImageView resultIcon10 = findViewById(R.id.iv_result_sxfh_icon10);
        resultIcons.add(resultIcon1);
        resultIcons.add(resultIcon2);
        resultIcons.add(resultIcon3);
        resultIcons.add(resultIcon4);
        resultIcons.add(resultIcon5);
        resultIcons.add(resultIcon6);
        resultIcons.add(resultIcon7);
        resultIcons.add(resultIcon8);
        resultIcons.add(resultIcon9);
        resultIcons.add(resultIcon10);

        num1FillModeLayout = findViewById(R.id.fl_num1_fill_mode_sxfh);
        num1FillModeText = findViewById(R.id.tv_num1_fill_mode_sxfh);
        num1FillModeImage = findViewById(R.id.iv_num1_fill_mode_sxfh);
        num1Text = findViewById(R.id.tv_num1_sxfh);
        num1Icons = new ArrayList<>();
        ImageView num1Icon1 = findViewById(R.id.iv_num1_sxfh_icon1);
        ImageView num1Icon2 = findViewById(R.id.iv_num1_sxfh_icon2);
        ImageView num1Icon3 = findViewById(R.id.iv_num1_sxfh_icon3);
        ImageView num1Icon4 = findViewById(R.id.iv_num1_sxfh_icon4);
        ImageView num1Icon5 = findViewById(R.id.iv_num1_sxfh_icon5);
        ImageView num1Icon6 = findViewById(R.id.iv_num1_sxfh_icon6);
        ImageView num1Icon7 = findViewById(R.id.iv_num1_sxfh_icon7);
        ImageView num1Icon8 = findViewById(R.id.iv_num1_sxfh_icon8);
        ImageView num1Icon9 = findViewById(R.id.iv_num1_sxfh_icon9);
        num1Icons.add(num1Icon1);
        num1Icons.add(num1Icon2);
        num1Icons.add(num1Icon3);
        num1Icons.add(num1Icon4);
        num1Icons.add(num1Icon5);
        num1Icons.add(num1Icon6);
        num1Icons.add(num1Icon7);
        num1Icons.add(num1Icon8);
        num1Icons.add(num1Icon9);

        num2FillModeLayout = findViewById(R.id.fl_num2_fill_mode_sxfh);
        num2FillModeText = findViewById(R.id.tv_num2_fill_mode_sxfh);
        num2FillModeImage = findViewById(R.id.iv_num2_fill_mode_sxfh);
        num2Text = findViewById(R.id.tv_num2_sxfh);
        num2Icons = new ArrayList<>();
        ImageView num2Icon1 = findViewById(R.id.iv_num2_sxfh_icon1);
        ImageView num2Icon2 = findViewById(R.id.iv_num2_sxfh_icon2);
        ImageView num2Icon3 = findViewById(R.id.iv_num2_sxfh_icon3);
        ImageView num2Icon4 = findViewById(R.id.iv_num2_sxfh_icon4);
        ImageView num2Icon5 = findViewById(R.id.iv_num2_sxfh_icon5);
        ImageView num2Icon6 = findViewById(R.id.iv_num2_sxfh_icon6);
        ImageView num2Icon7 = findViewById(R.id.iv_num2_sxfh_icon7);
        ImageView num2Icon8 = findViewById(R.id.iv_num2_sxfh_icon8);
        ImageView num2Icon9 = findViewById(R.id.iv_num2_sxfh_icon9);
        num2Icons.add(num2Icon1);
        num2Icons.add(num2Icon2);
        num2Icons.add(num2Icon3);
        num2Icons.add(num2Icon4);
        num2Icons.add(num2Icon5);
        num2Icons.add(num2Icon6);
        num2Icons.add(num2Icon7);
        num2Icons.add(num2Icon8);
        num2Icons.add(num2Icon9);

        midLine = findViewById(R.id.ll_sxfh_mid_xian);
        numContent = findViewById(R.id.ll_sxfh_num_content);
        num1Content = findViewById(R.id.fl_sxfh_num1_content);

        options = findViewById(R.id.ll_options);
        grxNum1Layout = findViewById(R.id.fl_grx_num1);
        grxNum2Layout = findViewById(R.id.fl_grx_num2);
        grxNum3Layout = findViewById(R.id.fl_grx_num3);
        grxNum1Text = findViewById(R.id.tv_grx_num1);
        grxNum2Text = findViewById(R.id.tv_grx_num2);
        grxNum3Text = findViewById(R.id.tv_grx_num3);

        // Only the three option tiles get listeners; the number slots and icons do not react to
        // taps.
        grxNum1Layout.setOnClickListener(clickListener);
        grxNum2Layout.setOnClickListener(clickListener);
        grxNum3Layout.setOnClickListener(clickListener);
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    /**
     * Builds and binds a random question only when level is null; a non-null level returns at once
     * and leaves the current question on screen.
     */
    public void loadLevel(LevelBean level) {
        if (level != null) {
            return;
        }
        bindQuestion(createQuestion());
    }

    /**
     * Judges one option tile. The tile is matched by identity to read its label, and that label is
     * compared as a string with the stored answer.
     */
    public final void checkOption(FrameLayout optionLayout) {
        // Once a correct pick has cleared the flag, any further taps are ignored until
        // bindQuestion sets it again.
        if (!options.isClickable()) {
            return;
        }

        // Starts empty so that a layout which is not one of the three tiles never matches the
        // answer and takes the wrong-answer path.
        String selectedText = "";
        if (optionLayout == grxNum1Layout) {
            selectedText = grxNum1Text.getText().toString();
        } else if (optionLayout == grxNum2Layout) {
            selectedText = grxNum2Text.getText().toString();
        } else if (optionLayout == grxNum3Layout) {
            selectedText = grxNum3Text.getText().toString();
        }

        // The answer is turned into its decimal string so it can be compared with the tile's label
        // text, which bindQuestion wrote the same way.
        String answerText = answer + "";
        if (answerText.equals(selectedText)) {
            // Cleared before the slot is revealed, so a quick second tap on the right tile cannot
            // count twice.
            options.setClickable(false);

            // Reveals the slot that fillNumType hid: the "?" is replaced by the answer, the
            // colours change from green on white to white on dark, and the tick image is shown.
            // Any value other than 1 or 2 falls to the sum slot, as in bindQuestion.
            switch (fillNumType) {
                default:
                case 0:
                    resultFillModeText.setText(answerText);
                    resultFillModeText.setTextColor(Color.parseColor("#ffffff"));
                    resultFillModeText.setBackgroundColor(Color.parseColor("#393974"));
                    resultFillModeImage.setVisibility(VISIBLE);
                    break;
                case 1:
                    num1FillModeText.setText(answerText);
                    num1FillModeText.setTextColor(Color.parseColor("#ffffff"));
                    num1FillModeText.setBackgroundColor(Color.parseColor("#393974"));
                    num1FillModeImage.setVisibility(VISIBLE);
                    break;
                case 2:
                    num2FillModeText.setText(answerText);
                    num2FillModeText.setTextColor(Color.parseColor("#ffffff"));
                    num2FillModeText.setBackgroundColor(Color.parseColor("#393974"));
                    num2FillModeImage.setVisibility(VISIBLE);
                    break;
            }

            // AdManager is told about each answer before the delegate, for right and wrong picks
            // alike.
            AdManager.getInstance().onAnswerRight(getContext());
            if (delegate != null) {
                delegate.onAnswerRight();
            }
        } else {
            AdManager.getInstance().onAnswerWrong(getContext());
            // A wrong pick only shakes the tapped tile for 100 ms; the options stay clickable, so
            // the player can try again.
            YoYo.with(Techniques.Shake)
                    .duration(100L)
                    .playOn(optionLayout);

            if (delegate != null) {
                delegate.onAnswerWrong();
            }
        }
    }

    /**
     * Copies a question into the views and must run before any option is checked, since it sets
     * answer, fillNumType and the clickable gate. Each call resets all three slots, so a slot
     * revealed for the last question goes back to the "?" state.
     */
    public final void bindQuestion(TmBean item) {
        answer = item.getAnswer();
        fillNumType = item.getSdfhFillNumType();

        // Each case shows the "?" box for one slot and the plain number for the other two. The
        // hidden slot's number text is still written, so only visibility changes between the
        // cases.
        switch (fillNumType) {
            default:
            case 0://填和
                resultFillModeLayout.setVisibility(VISIBLE);
                resultText.setVisibility(GONE);
                // The sum is computed here from the two addends rather than read from the answer,
                // since the answer holds an addend when fillNumType is 1 or 2.
                resultText.setText((item.getNum1() + item.getNum2()) + "");
                resultFillModeText.setText("?");
                resultFillModeText.setTextColor(Color.parseColor("#1eaa4f"));
                resultFillModeText.setBackgroundColor(Color.parseColor("#ffffff"));
                resultFillModeImage.setVisibility(GONE);

                num1FillModeLayout.setVisibility(GONE);
                num1Text.setVisibility(VISIBLE);
                num1Text.setText(item.getNum1() + "");
                num1FillModeText.setText("?");
                num1FillModeText.setTextColor(Color.parseColor("#1eaa4f"));
                num1FillModeText.setBackgroundColor(Color.parseColor("#ffffff"));
                num1FillModeImage.setVisibility(GONE);

                num2FillModeLayout.setVisibility(GONE);
                num2Text.setVisibility(VISIBLE);
                num2Text.setText(item.getNum2() + "");
                num2FillModeText.setText("?");
                num2FillModeText.setTextColor(Color.parseColor("#1eaa4f"));
                num2FillModeText.setBackgroundColor(Color.parseColor("#ffffff"));
                num2FillModeImage.setVisibility(GONE);
                break;
            case 1://填加1
                resultFillModeLayout.setVisibility(GONE);
                resultText.setVisibility(VISIBLE);
                resultText.setText((item.getNum1() + item.getNum2()) + "");
                resultFillModeText.setText("?");
                resultFillModeText.setTextColor(Color.parseColor("#1eaa4f"));
                resultFillModeText.setBackgroundColor(Color.parseColor("#ffffff"));
                resultFillModeImage.setVisibility(GONE);

                num1FillModeLayout.setVisibility(VISIBLE);
                num1Text.setVisibility(GONE);
                num1Text.setText(item.getNum1() + "");
                num1FillModeText.setText("?");
                num1FillModeText.setTextColor(Color.parseColor("#1eaa4f"));
                num1FillModeText.setBackgroundColor(Color.parseColor("#ffffff"));
                num1FillModeImage.setVisibility(GONE);

                num2FillModeLayout.setVisibility(GONE);
                num2Text.setVisibility(VISIBLE);
                num2Text.setText(item.getNum2() + "");
                num2FillModeText.setText("?");
                num2FillModeText.setTextColor(Color.parseColor("#1eaa4f"));
                num2FillModeText.setBackgroundColor(Color.parseColor("#ffffff"));
                num2FillModeImage.setVisibility(GONE);
                break;
            case 2://填加2
                resultFillModeLayout.setVisibility(GONE);
                resultText.setVisibility(VISIBLE);
                resultText.setText((item.getNum1() + item.getNum2()) + "");
                resultFillModeText.setText("?");
                resultFillModeText.setTextColor(Color.parseColor("#1eaa4f"));
                resultFillModeText.setBackgroundColor(Color.parseColor("#ffffff"));
                resultFillModeImage.setVisibility(GONE);

                num1FillModeLayout.setVisibility(GONE);
                num1Text.setVisibility(VISIBLE);
                num1Text.setText(item.getNum1() + "");
                num1FillModeText.setText("?");
                num1FillModeText.setTextColor(Color.parseColor("#1eaa4f"));
                num1FillModeText.setBackgroundColor(Color.parseColor("#ffffff"));
                num1FillModeImage.setVisibility(GONE);

                num2FillModeLayout.setVisibility(VISIBLE);
                num2Text.setVisibility(GONE);
                num2Text.setText(item.getNum2() + "");
                num2FillModeText.setText("?");
                num2FillModeText.setTextColor(Color.parseColor("#1eaa4f"));
                num2FillModeText.setBackgroundColor(Color.parseColor("#ffffff"));
                num2FillModeImage.setVisibility(GONE);
                break;
        }

        int iconRes1, iconRes2;

        // Maps the icon type to one of seven drawings; any value outside 2 to 7 falls to the first
        // drawing, and the second switch applies the same rule to the second addend.
        switch (item.getSdfhIconType1()) {
            case 2:
                iconRes1 = R.mipmap.sxfh_icon_ice2;
                break;
            case 3:
                iconRes1 = R.mipmap.sxfh_icon_ice3;
                break;
            case 4:
                iconRes1 = R.mipmap.sxfh_icon_ice4;
                break;
            case 5:
                iconRes1 = R.mipmap.sxfh_icon_ice5;
                break;
            case 6:
                iconRes1 = R.mipmap.sxfh_icon_ice6;
                break;
            case 7:
                iconRes1 = R.mipmap.sxfh_icon_ice7;
                break;
            default:
            case 1:
                iconRes1 = R.mipmap.sxfh_icon_ice1;
                break;
        }

        switch (item.getSdfhIconType2()) {
            case 2:
                iconRes2 = R.mipmap.sxfh_icon_ice2;
                break;
            case 3:
                iconRes2 = R.mipmap.sxfh_icon_ice3;
                break;
            case 4:
                iconRes2 = R.mipmap.sxfh_icon_ice4;
                break;
            case 5:
                iconRes2 = R.mipmap.sxfh_icon_ice5;
                break;
            case 6:
                iconRes2 = R.mipmap.sxfh_icon_ice6;
                break;
            case 7:
                iconRes2 = R.mipmap.sxfh_icon_ice7;
                break;
            default:
            case 1:
                iconRes2 = R.mipmap.sxfh_icon_ice1;
                break;
        }

        // Fills the sum row with both addends side by side. For example, num1 = 3 and num2 = 4
        // show indices 0 to 2 with the first drawing, 3 to 6 with the second, and hide 7 to 9.
        for (int i = 0; i < resultIcons.size(); i++) {
            ImageView icon = resultIcons.get(i);
            // Icons past the end of the list are never drawn, so a sum larger than the list size
            // shows only as many icons as the list holds.
            if (i <= (item.getNum1() + item.getNum2()) - 1) {
                icon.setVisibility(VISIBLE);
                if (i <= item.getNum1() - 1) {
                    icon.setImageResource(iconRes1);
                } else {
                    icon.setImageResource(iconRes2);
                }
            } else {
                icon.setVisibility(GONE);
            }
        }

        // The first addend row shows num1 icons of the first drawing and hides the rest; zero or a
        // negative count hides them all.
        for (int i = 0; i < num1Icons.size(); i++) {
            ImageView icon = num1Icons.get(i);
            if (i <= item.getNum1() - 1) {
                icon.setVisibility(VISIBLE);
                icon.setImageResource(iconRes1);
            } else {
                icon.setVisibility(GONE);
            }
        }

        for (int i = 0; i < num2Icons.size(); i++) {
            ImageView icon = num2Icons.get(i);
            if (i <= item.getNum2() - 1) {
                icon.setVisibility(VISIBLE);
                icon.setImageResource(iconRes2);
            } else {
                icon.setVisibility(GONE);
            }
        }

        // Collects one entry per layout listener below; the list is used only to count how many of
        // the two have fired.
        final List<Integer> viewCounts = new ArrayList<>();
        final Runnable requestLayoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs the sizing only after both listeners have fired, because it reads widths
                // from both numContent and num1Content, and either one may be laid out first.
                if (viewCounts != null && viewCounts.size() == 2) {
                    int numContentWidth = numContent.getWidth();
                    int numContentWidthLeft = numContent.getLeft();
                    int midLineMinWidth = ScreenUtil.dp2px(getContext(), 88.0F);
                    // The line's width is the minimum plus half of the spare room. For example,
                    // numContent 400 wide and midLineMinWidth 176 give halfSpare = 112, so the
                    // width is 288.
                    float halfSpare = (numContentWidth - midLineMinWidth) * 1.0f / 2;
                    // The cast to FrameLayout.LayoutParams requires midLine's parent in the layout
                    // to be a FrameLayout.
                    LayoutParams midLineLayoutParams = (LayoutParams) midLine.getLayoutParams();
                    midLineLayoutParams.width = (int) (midLineMinWidth + halfSpare);
                    float halfNum1Width = num1Content.getWidth() * 1.0f / 2;
                    // Starts the line at numContent's left edge plus half of num1Content's width,
                    // which lines it up with the middle of the first number's block.
                    midLineLayoutParams.leftMargin = (int) (numContentWidthLeft + halfNum1Width);
                    midLine.setLayoutParams(midLineLayoutParams);
                }
            }
        };

        // Each listener removes itself on its first callback, so it adds exactly one entry to
        // viewCounts, and the sizing runs only on the second of the two calls.
        num1Content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                num1Content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewCounts.add(0);
                requestLayoutRunnable.run();
            }
        });

        numContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                numContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewCounts.add(1);
                requestLayoutRunnable.run();
            }
        });

        // Writes the three option labels as decimal strings, the same form checkOption compares
        // against.
        grxNum1Text.setText(item.getGrxNum1() + "");
        grxNum2Text.setText(item.getGrxNum2() + "");
        grxNum3Text.setText(item.getGrxNum3() + "");

        //可以点击了
        options.setClickable(true);
        // The prompt text and a raw sound resource are passed to the delegate once the view is
        // ready for taps.
        if (delegate != null) {
            delegate.onQuestion("问号处应该填什么数字呢？", R.raw.tianshu);
        }
    }

    /**
     * Entry point for taps on the option tiles. Taps the click filter reports as too fast are
     * dropped before any checking.
     */
    public final void handleClick(View v) {
        if (clickFilter.isFastClick(v)) {
            return;
        }

        // Ids that do not belong to the three tiles fall through and do nothing.
        if (v.getId() == R.id.fl_grx_num1) {
            checkOption(grxNum1Layout);
        } else if (v.getId() == R.id.fl_grx_num2) {
            checkOption(grxNum2Layout);
        } else if (v.getId() == R.id.fl_grx_num3) {
            checkOption(grxNum3Layout);
        }
    }

    /**
     * Builds a random question: two addends, two icon types, which slot to hide, and three options
     * that include the answer.
     */
    public final TmBean createQuestion() {
        TmBean item = new TmBean();
        int num1 = RandomUtil.randomInt(1, 9);
        // The upper bound of the second addend falls as the first one rises, which keeps the sum
        // within the range the sum row is sized for.
        int num2 = RandomUtil.randomInt(1, 10 - num1);
        int answer = num1 + num2;

        item.setNum1(num1);
        item.setNum2(num2);

        // Shuffling the types 1 to 7 and taking the first two gives each addend a different
        // drawing.
        List<Integer> iconTypes = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            iconTypes.add(i);
        }
        Collections.shuffle(iconTypes);
        item.setSdfhIconType1(iconTypes.get(0));
        item.setSdfhIconType2(iconTypes.get(1));

        List<Integer> grxOptions = new ArrayList<>();
        // Chooses which of the three numbers is hidden, and so which one becomes the answer.
        int sdfhFillNumType = RandomUtil.randomInt(0, 2);//0：填和  1：填加1  2：填加2

        // Overwrites the answer with the hidden number. For example, num1 = 3, num2 = 4 and fill
        // type 1 give an answer of 3, while fill type 0 gives 7.
        switch (sdfhFillNumType) {
            default:
            case 0:
                answer = num1 + num2;
                break;
            case 1:
                answer = num1;
                break;
            case 2:
                answer = num2;
                break;
        }
        item.setAnswer(answer);
        item.setSdfhFillNumType(sdfhFillNumType);

        // The answer is always one of the options; the two distractors are added next.
        grxOptions.add(answer);

        // Takes every number from 1 to 10 except the answer, so the two picked below differ from
        // the answer and from each other, and the three options are always distinct.
        List<Integer> distractors = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            if (i != answer) {
                distractors.add(i);
            }
        }
        Collections.shuffle(distractors);

        grxOptions.add(distractors.get(0));
        grxOptions.add(distractors.get(1));

        // Shuffled again so that the correct answer does not always sit on the first tile.
        Collections.shuffle(grxOptions);
        item.setGrxNum1(grxOptions.get(0));
        item.setGrxNum2(grxOptions.get(1));
        item.setGrxNum3(grxOptions.get(2));

        return item;
    }

}
