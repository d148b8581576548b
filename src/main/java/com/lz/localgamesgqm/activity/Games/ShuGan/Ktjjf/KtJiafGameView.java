/*
 * Builds and shows picture addition questions. The constructor inflates the layout and collects
 * two rows of nine picture slots plus three answer buttons. loadQuestion generates a question with
 * createQuestion and draws it with bindQuestion. Each addend appears as its digit and as that many
 * copies of one of seven pictures, and the buttons carry the sum plus two other distinct numbers
 * from 1 to 10. A tap is checked against rightValue: a right tap locks the buttons and reports
 * through GameCallback, while a wrong tap shakes the button and reports but leaves the buttons
 * open.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Ktjjf;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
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

public class KtJiafGameView extends FrameLayout {

    /**
     * Set through setDelegate; every use is null-checked, so the view still works with no host
     * attached.
     */
    public GameCallback callback;
    /**
     * Drops rapid repeated taps on the answer buttons.
     */
    public ClickFilter clickFilter;

    /**
     * Parallel lists of the first addend's nine slots: the container at index i pairs with the
     * image at index i. bindQuestion walks both with one index, so they must keep the same length
     * and order.
     */
    public List<FrameLayout> itemLayouts1;
    public List<ImageView> itemFlags1;
    /**
     * Same pairing for the second addend's nine slots.
     */
    public List<FrameLayout> itemLayouts2;
    public List<ImageView> itemFlags2;

    public TextView tvNum1;
    public TextView tvNum2;
    public FitSizeTextView tvValue;
    public ImageView ivFlag;

    /**
     * Answer of the shown question, set in bindQuestion and compared as text in onOptionClicked.
     */
    public int rightValue;

    public String gameType;

    /**
     * Its clickable flag serves as the answer lock: bindQuestion sets it, a right answer clears
     * it, and onOptionClicked ignores taps while it is false.
     */
    public LinearLayout llOptions;
    public FrameLayout fragOption1;
    public FrameLayout fragOption2;
    public FrameLayout fragOption3;

    public TextView tvOption1;
    public TextView tvOption2;
    public TextView tvOption3;

    /**
     * Both shorter constructors chain into the three-argument one, so setup runs whether the view
     * is built in code or from XML.
     */
    public KtJiafGameView(@NonNull Context context) {
        this(context, null);
    }

    public KtJiafGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KtJiafGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The inflated layout fills this view; every findViewById below searches inside it.
        addView(View.inflate(context, R.layout.view_kt_jiaf, null), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        clickFilter = new ClickFilter();

        tvNum1 = findViewById(R.id.tv_kt_num1);
        tvNum2 = findViewById(R.id.tv_kt_num2);

        tvValue = findViewById(R.id.tv_kt_result);
        ivFlag = findViewById(R.id.iv_kt_right_icon);

        itemLayouts1 = new ArrayList<>();

        FrameLayout fragIcon11 = findViewById(R.id.fl_kt_icon1);
        FrameLayout fragIcon12 = findViewById(R.id.fl_kt_icon2);
        FrameLayout fragIcon13 = findViewById(R.id.fl_kt_icon3);

        FrameLayout fragIcon14 = findViewById(R.id.fl_kt_icon4);
        FrameLayout fragIcon15 = findViewById(R.id.fl_kt_icon5);
        FrameLayout fragIcon16 = findViewById(R.id.fl_kt_icon6);

        FrameLayout fragIcon17 = findViewById(R.id.fl_kt_icon7);
        FrameLayout fragIcon18 = findViewById(R.id.fl_kt_icon8);
        FrameLayout fragIcon19 = findViewById(R.id.fl_kt_icon9);

        itemLayouts1.add(fragIcon11);
        itemLayouts1.add(fragIcon12);
        itemLayouts1.add(fragIcon13);



        itemLayouts1.add(fragIcon14);
        itemLayouts1.add(fragIcon15);
        itemLayouts1.add(fragIcon16);

        itemLayouts1.add(fragIcon17);
        itemLayouts1.add(fragIcon18);
        itemLayouts1.add(fragIcon19);

        // flag

        itemFlags1 = new ArrayList<>();

        ImageView ivIcon11 = findViewById(R.id.iv_kt_icon1);
        ImageView ivIcon12 = findViewById(R.id.iv_kt_icon2);
        ImageView ivIcon13 = findViewById(R.id.iv_kt_icon3);

        ImageView ivIcon14 = findViewById(R.id.iv_kt_icon4);
        ImageView ivIcon15 = findViewById(R.id.iv_kt_icon5);
        ImageView ivIcon16 = findViewById(R.id.iv_kt_icon6);

        ImageView ivIcon17 = findViewById(R.id.iv_kt_icon7);
        ImageView ivIcon18 = findViewById(R.id.iv_kt_icon8);
        ImageView ivIcon19 = findViewById(R.id.iv_kt_icon9);

        itemFlags1.add(ivIcon11);
        itemFlags1.add(ivIcon12);
        itemFlags1.add(ivIcon13);

        itemFlags1.add(ivIcon14);
        itemFlags1.add(ivIcon15);
        itemFlags1.add(ivIcon16);

        itemFlags1.add(ivIcon17);
        itemFlags1.add(ivIcon18);
        itemFlags1.add(ivIcon19);

        //2
        itemLayouts2 = new ArrayList<>();

        FrameLayout fragIcon21 = findViewById(R.id.fl_kt_num2_icon1);
        FrameLayout fragIcon22 = findViewById(R.id.fl_kt_num2_icon2);
        FrameLayout fragIcon23 = findViewById(R.id.fl_kt_num2_icon3);

        FrameLayout fragIcon24 = findViewById(R.id.fl_kt_num2_icon4);
        FrameLayout fragIcon25 = findViewById(R.id.fl_kt_num2_icon5);
        FrameLayout fragIcon26 = findViewById(R.id.fl_kt_num2_icon6);

        FrameLayout fragIcon27 = findViewById(R.id.fl_kt_num2_icon7);
        FrameLayout fragIcon28 = findViewById(R.id.fl_kt_num2_icon8);
        FrameLayout fragIcon29 = findViewById(R.id.fl_kt_num2_icon9);

        itemLayouts2.add(fragIcon21);
        itemLayouts2.add(fragIcon22);
        itemLayouts2.add(fragIcon23);

        itemLayouts2.add(fragIcon24);
        itemLayouts2.add(fragIcon25);
        itemLayouts2.add(fragIcon26);

        itemLayouts2.add(fragIcon27);
        itemLayouts2.add(fragIcon28);
        itemLayouts2.add(fragIcon29);

        // flag2
        itemFlags2 = new ArrayList<>();

        ImageView ivIcon21 = findViewById(R.id.iv_kt_num2_icon1);
        ImageView ivIcon22 = findViewById(R.id.iv_kt_num2_icon2);
        ImageView ivIcon23 = findViewById(R.id.iv_kt_num2_icon3);

        ImageView ivIcon24 = findViewById(R.id.iv_kt_num2_icon4);
        ImageView ivIcon25 = findViewById(R.id.iv_kt_num2_icon5);
        ImageView ivIcon26 = findViewById(R.id.iv_kt_num2_icon6);

        ImageView ivIcon27 = findViewById(R.id.iv_kt_num2_icon7);
        ImageView ivIcon28 = findViewById(R.id.iv_kt_num2_icon8);
        ImageView ivIcon29 = findViewById(R.id.iv_kt_num2_icon9);

        itemFlags2.add(ivIcon21);
        itemFlags2.add(ivIcon22);
        itemFlags2.add(ivIcon23);

        itemFlags2.add(ivIcon24);
        itemFlags2.add(ivIcon25);
        itemFlags2.add(ivIcon26);

        itemFlags2.add(ivIcon27);
        itemFlags2.add(ivIcon28);
        itemFlags2.add(ivIcon29);

        llOptions = findViewById(R.id.ll_options);
        fragOption1 = findViewById(R.id.fl_grx_num1);
        fragOption2 = findViewById(R.id.fl_grx_num2);
        fragOption3 = findViewById(R.id.fl_grx_num3);

        tvOption1 = findViewById(R.id.tv_grx_num1);
        tvOption2 = findViewById(R.id.tv_grx_num2);
        tvOption3 = findViewById(R.id.tv_grx_num3);

        // All three buttons share one listener; handleOptionClick tells them apart by view id.
        fragOption1.setOnClickListener(optionClickListener);
        fragOption2.setOnClickListener(optionClickListener);
        fragOption3.setOnClickListener(optionClickListener);

    }

    /**
     * Draws the first addend, then bounds the second by 10 minus the first. Example: value_2 = 3
     * gives base 7, so value_1 = randomInt(1, 7); if it returns 5, num1 is 3, num2 is 5 and the
     * answer is 8.
     */
    public final TmBean createQuestion() {

        int value_2 = 0;
        int base = 0;
        int value_1;
        int value_addLTen;

        TmBean tmBean = new TmBean();

        value_2 = RandomUtil.randomInt(1, 9);

        base = 10 - value_2;

        value_1 = RandomUtil.randomInt(1, base);

        value_addLTen = value_2 + value_1;
        tmBean.setNum1(value_2);
        tmBean.setNum2(value_1);

        // 生成一个顺序的数字，表示使用哪个哪张图形，1表示第一种图形，2表示第2种图形。。。依次类推。
        List<Integer> imgNumList = new ArrayList<>();
        // Shuffling types 1 to 7 and taking the first two gives each row a different kind of
        // picture.
        for (int i = 1; i <= 7; i++) {
            imgNumList.add(Integer.valueOf(i));
        }
        //将集合元素随机化
        Collections.shuffle(imgNumList);

        tmBean.setSdfhIconType1(imgNumList.get(0));
        tmBean.setSdfhIconType2(imgNumList.get(1));
        /// 生成3个操作选项******

        List<Integer> grxnNumList = new ArrayList<>();

        tmBean.setAnswer(value_addLTen);
        grxnNumList.add(Integer.valueOf(value_addLTen));

        // Leaving the answer out of the pool keeps the three options distinct. For answer 8 the
        // pool is 1–7, 9 and 10, and its first two after shuffling become the wrong options.
        List<Integer> num123NumList = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            if (i != value_addLTen) {
                num123NumList.add(i);
            }
        }

        //将集合元素随机化
        Collections.shuffle(num123NumList);

        grxnNumList.add(num123NumList.get(0));
        grxnNumList.add(num123NumList.get(1));

        // A final shuffle moves the right answer to a random button.
        Collections.shuffle(grxnNumList);

        tmBean.setGrxNum1(grxnNumList.get(0));
        tmBean.setGrxNum2(grxnNumList.get(1));
        tmBean.setGrxNum3(grxnNumList.get(2));

        return tmBean;
    }

    public void setDelegate(GameCallback callback) {
        this.callback = callback;
    }

    public void setMtype(String mtype) {
        this.gameType = mtype;
    }

    /**
     * Only a null argument produces a question; any non-null data returns without changing the
     * view.
     */
    public void loadQuestion(LevelBean data) {

        if (data != null) {
            return;
        }

        TmBean tmBean = createQuestion();

        bindQuestion(tmBean);

    }

    /**
     * Draws a question and re-arms the buttons; it does not reset the picture slots' animation
     * state.
     */
    public final void bindQuestion(TmBean tmBean) {

        this.rightValue = tmBean.getAnswer();
        tvNum1.setText(tmBean.getNum1() + "");
        tvNum2.setText(tmBean.getNum2() + "");
        // Puts the result cell back to its unanswered "?" look and hides the right-answer mark
        // left by a previous correct answer.
        tvValue.setText("?");
        tvValue.setTextColor(Color.parseColor("#ff8a00"));
        tvValue.setBackgroundColor(Color.parseColor("#ffffff"));
        ivFlag.setVisibility(GONE);
        int iconArrayId = 0;
        int iconId1 = tmBean.getSdfhIconType1();
        int iconId2 = tmBean.getSdfhIconType2();
        // Maps icon types 1 to 7 to pictures; any other value falls back to the first picture.
        switch (iconId1) {
            case 1:
                iconArrayId = R.mipmap.jiajian_img_cm;
                break;
            case 2:
                iconArrayId = R.mipmap.jiajian_img_cz;
                break;
            case 3:
                iconArrayId = R.mipmap.jiajian_img_hmg;
                break;
            case 4:
                iconArrayId = R.mipmap.jiajian_img_jz;
                break;
            case 5:
                iconArrayId = R.mipmap.jiajian_img_mht;
                break;
            case 6:
                iconArrayId = R.mipmap.jiajian_img_pg;
                break;
            case 7:
                iconArrayId = R.mipmap.jiajian_img_xg;
                break;
            default:
                iconArrayId = R.mipmap.jiajian_img_cm;
                break;
        }

        int iconArrayId2 = 0;

        switch (iconId2) {
            case 1:
                iconArrayId2 = R.mipmap.jiajian_img_cm;
                break;
            case 2:
                iconArrayId2 = R.mipmap.jiajian_img_cz;
                break;
            case 3:
                iconArrayId2 = R.mipmap.jiajian_img_hmg;
                break;
            case 4:
                iconArrayId2 = R.mipmap.jiajian_img_jz;
                break;
            case 5:
                iconArrayId2 = R.mipmap.jiajian_img_mht;
                break;
            case 6:
                iconArrayId2 = R.mipmap.jiajian_img_pg;
                break;
            case 7:
                iconArrayId2 = R.mipmap.jiajian_img_xg;
                break;
            default:
                iconArrayId2 = R.mipmap.jiajian_img_cm;
                break;
        }
        // Shows the first num1 slots of the row. With num1 = 4, indices 0 to 3 show the picture
        // and indices 4 to 8 are hidden.
        for (int i = 0; i < itemFlags1.size(); i++) {
            ImageView imageView = itemFlags1.get(i);
            FrameLayout frameLayout = itemLayouts1.get(i);
            if (i <= tmBean.getNum1() - 1) {
                frameLayout.setVisibility(VISIBLE);
                imageView.setImageResource(iconArrayId);
            } else {
                // INVISIBLE rather than GONE keeps each slot's space, so the row's layout does not
                // shift between questions.
                frameLayout.setVisibility(INVISIBLE);
            }
        }
        for (int i = 0; i < itemFlags2.size(); i++) {
            ImageView imageView = itemFlags2.get(i);
            FrameLayout frameLayout = itemLayouts2.get(i);

            if (i <= tmBean.getNum2() - 1) {
                frameLayout.setVisibility(VISIBLE);
                imageView.setImageResource(iconArrayId2);
            } else {
                frameLayout.setVisibility(INVISIBLE);
            }
        }

        int value1 = tmBean.getGrxNum1();
        int value2 = tmBean.getGrxNum2();
        int value3 = tmBean.getGrxNum3();

        tvOption1.setText(value1 + "");
        tvOption2.setText(value2 + "");
        tvOption3.setText(value3 + "");

        // Unlocks answering for the new question.
        llOptions.setClickable(true);

        if (callback != null) {
            // Reports the prompt and its sound to the host. The sound id is the same for every
            // question.
            callback.onQuestion("问号处应该填什么数字呢？", R.raw.tianshu);
        }
    }

    public OnClickListener optionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            handleOptionClick(v);
        }
    };

    /**
     * Maps the tapped button's id to its container before checking the answer; fast repeated taps
     * end here.
     */
    public final void handleOptionClick(View view) {
        if (clickFilter.isFastClick(view)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.fl_grx_num1) {
            onOptionClicked(fragOption1);
            return;
        }
        if (id == R.id.fl_grx_num2) {
            onOptionClicked(fragOption2);
            return;
        }
        if (id == R.id.fl_grx_num3) {
            onOptionClicked(fragOption3);
        }
    }

    /**
     * Compares the tapped button's text with rightValue as strings. This matches because the
     * buttons were filled from ints with the same decimal form, so "8" equals String.valueOf(8).
     */
    public final void onOptionClicked(FrameLayout frameLayout) {

        if (!llOptions.isClickable()) {
            return;
        }

        String value = "";
        if (frameLayout == fragOption1) {
            value = tvOption1.getText().toString();
        } else if (frameLayout == fragOption2) {
            value = tvOption2.getText().toString();
        } else if (frameLayout == fragOption3) {
            value = tvOption3.getText().toString();
        }

        String rightResult = String.valueOf(rightValue);
        if (rightResult.equals(value)) {
            // The buttons are locked before the host is told, so taps during the host's delay
            // before the next question are ignored.
            llOptions.setClickable(false);
            tvValue.setText(rightResult);
            tvValue.setTextColor(Color.parseColor("#3e406c"));
            tvValue.setBackgroundColor(Color.parseColor("#bcfffe"));
            ivFlag.setVisibility(VISIBLE);

            AdManager.getInstance().onAnswerRight(getContext());

            if (callback != null) {
                callback.onAnswerRight();
            }
            return;
        }

        AdManager.getInstance().onAnswerWrong(getContext());
        // A wrong pick shakes the tapped button for 100 ms and leaves the buttons open, so the
        // player can try again.
        YoYo.with(Techniques.Shake).duration(100).playOn(frameLayout);

        if (callback != null) {
            callback.onAnswerWrong();
        }

    }

}
