/*
 * A self-contained addition quiz view. It inflates its layout and wires three option buttons to
 * one click handler. buildQuestion picks two addends within a range set by mtype and hides one of
 * three slots: the first addend, the second addend or the sum. It also picks two distinct wrong
 * numbers. showQuestion copies the answer and blank slot into the answer and fillNumType fields,
 * resets every slot and sets the option labels. checkAnswer then compares the tapped label with
 * answer and reports the result to AdManager and the delegate.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Sdfh;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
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

public class SzfhGameView extends FrameLayout {

    //玩法类型：
    //根据传过来的玩法类型，随机出题
    public String mtype;
    /**
     * May be null; every call on it is guarded. It gets onQuestion once per shown question, and
     * onAnswerRight or onAnswerWrong on each judged tap.
     */
    public GameCallback delegate;
    //防连点
    public ClickFilter clickFilter;
    //作为整个view的容器
    public LinearLayout pageLayout;
    //最终答案的填空模式容器
    public FrameLayout resultFillLayout;
    //第一个数字的填空模式容器
    public FrameLayout num1FillLayout;
    //第二个数字的填空模式容器
    public FrameLayout num2FillLayout;
    //最终答案的默认模式容器
    public FrameLayout resultDefaultLayout;
    //第一个数字的默认模式容器
    public FrameLayout num1DefaultLayout;
    //第二个数字的默认模式容器
    public FrameLayout num2DefaultLayout;
    //最终答案的填空模式数字
    public FitSizeTextView resultFillText;
    //第一个数字的填空模式数字
    public FitSizeTextView num1FillText;
    //第二个数字的填空模式数字
    public FitSizeTextView num2FillText;
    //最终答案的默认模式---展示正确答案
    public TextView resultDefaultText;
    //第一个数字的默认模式---展示正确数字
    public TextView num1DefaultText;
    //第二个数字的默认模式---展示正确数字
    public TextView num2DefaultText;
    //最终答案---正确Icon
    public ImageView rightIcon;
    //第一个数字---正确Icon
    public ImageView num1Icon;
    //第二个数字---正确Icon
    public ImageView num2Icon;
    //包含三个选项的容器
    public LinearLayout optionsLayout;
    //选项一容器
    public FrameLayout option1Layout;
    //选项二容器
    public FrameLayout option2Layout;
    //选项三容器
    public FrameLayout option3Layout;
    //选项一数字
    public TextView option1Text;
    //选项二数字
    public TextView option2Text;
    //选项三数字
    public TextView option3Text;
    //正确答案，作为判题依据
    public int answer;
    //填空模式：
    //1：第一个数字填空
    //2：第二个数字填空
    //其他：最终答案填空
    public int fillNumType;

    /**
     * Both shorter constructors chain down to the three-argument one, so all setup happens there.
     */
    public SzfhGameView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Passes defStyleAttr 0 to the full constructor.
     */
    public SzfhGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SzfhGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated tree must be added before the findViewById calls below, because those calls
        // only search this view's children. It is added with MATCH_PARENT on both axes so it fills
        // this FrameLayout.
        View view = inflate(context, R.layout.view_sdfh_sz, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
        clickFilter = new ClickFilter();
        pageLayout = findViewById(R.id.ll_szfh_page);

        resultFillLayout = findViewById(R.id.fl_result_fill_mode_szfh);
        num1FillLayout = findViewById(R.id.fl_num1_fill_mode_szfh);
        num2FillLayout = findViewById(R.id.fl_num2_fill_mode_szfh);

        resultDefaultLayout = findViewById(R.id.fl_result_default_mode_szfh);
        num1DefaultLayout = findViewById(R.id.fl_num1_default_mode_szfh);
        num2DefaultLayout = findViewById(R.id.fl_num2_default_mode_szfh);

        resultFillText = findViewById(R.id.tv_result_fill_szfh);
        num1FillText = findViewById(R.id.tv_num1_fill_szfh);
        num2FillText = findViewById(R.id.tv_num2_fill_szfh);

        resultDefaultText = findViewById(R.id.tv_result_default_szfh);
        num1DefaultText = findViewById(R.id.tv_num1_default_szfh);
        num2DefaultText = findViewById(R.id.tv_num2_default_szfh);

        rightIcon = findViewById(R.id.iv_right_icon_szfh);
        num1Icon = findViewById(R.id.iv_num1_icon_szfh);
        num2Icon = findViewById(R.id.iv_num2_icon_szfh);

        optionsLayout = findViewById(R.id.ll_options);
        option1Layout = findViewById(R.id.fl_grx_num1);
        option2Layout = findViewById(R.id.fl_grx_num2);
        option3Layout = findViewById(R.id.fl_grx_num3);

        option1Text = findViewById(R.id.tv_grx_num1);
        option2Text = findViewById(R.id.tv_grx_num2);
        option3Text = findViewById(R.id.tv_grx_num3);

        // clickListener is a field initializer, which runs right after super() and before this
        // body, so it is non-null here. All three options share it and are told apart by view id.
        option1Layout.setOnClickListener(clickListener);
        option2Layout.setOnClickListener(clickListener);
        option3Layout.setOnClickListener(clickListener);

    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Delegates to onOptionClick so the listener holds no logic of its own.
            onOptionClick(view);
        }
    };

    public final void onOptionClick(View view) {
        // Taps that the filter reports as fast are dropped before the id is read, so they are
        // neither judged nor reported.
        if (clickFilter.isFastClick(view)) {
            return;
        }
        // Ids other than the three option containers fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.fl_grx_num1:
                checkAnswer(option1Layout);
                break;
            case R.id.fl_grx_num2:
                checkAnswer(option2Layout);
                break;
            case R.id.fl_grx_num3:
                checkAnswer(option3Layout);
                break;
        }
    }

    /**
     * 核对答案
     *
     * @param optionLayout 被点击的选项layout
     */
    public final void checkAnswer(FrameLayout optionLayout) {
        //已答对
        if (!optionsLayout.isClickable()) {
            // optionsLayout's clickable flag works as an answered marker: a right answer sets it
            // false and showQuestion sets it true again. The option children keep their own
            // listeners, so this check is what blocks further answers after a correct one.
            return;
        }
        //判题
        String text = "";
        // The tapped layout is matched by reference. Any other layout leaves text empty, which
        // never equals a number string and so counts as a wrong answer.
        if (optionLayout == option1Layout) {
            text = option1Text.getText().toString();
        } else if (optionLayout == option2Layout) {
            text = option2Text.getText().toString();
        } else if (optionLayout == option3Layout) {
            text = option3Text.getText().toString();
        }
        //回答正确
        if (("" + answer).equals(text)) {
            //整个选项容器失效
            optionsLayout.setClickable(false);
            //如果是填空第一个数字
            if (fillNumType == 1) {
                // Only the three jjjs modes resize the revealed number. Three or more digits get
                // 33dp and shorter text gets 41dp; for example, 100 in jjjs_100_szfh gives 33 and
                // 57 gives 41. In any other mode the text keeps the 45dp set by showQuestion.
                if ("jjjs_20_szfh".equals(mtype) || "jjjs_50_szfh".equals(mtype) || "jjjs_100_szfh".equals(mtype)) {
                    //答案文字为3位数，字体大小调整
                    if (text.length() >= 3) {
                        num1FillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33);
                    } else {
                        num1FillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 41);
                    }
                }
                // Shows the answer in white on the dark fill, replacing the green "?" on white,
                // and shows the slot's tick icon.
                num1FillText.setText(text);
                num1FillText.setTextColor(Color.parseColor("#ffffff"));
                num1FillText.setBackgroundColor(Color.parseColor("#393974"));
                num1Icon.setVisibility(VISIBLE);
                //如果是填空第二个数字
            } else if (fillNumType == 2) {

                // Same sizing rule as the first-number branch, applied to the second addend's
                // blank.
                if ("jjjs_20_szfh".equals(mtype) || "jjjs_50_szfh".equals(mtype) || "jjjs_100_szfh".equals(mtype)) {
                    //答案文字为3位数，字体大小调整
                    if (text.length() >= 3) {
                        num2FillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33);
                    } else {
                        num2FillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 41);
                    }
                }
                num2FillText.setText(text);
                num2FillText.setTextColor(Color.parseColor("#ffffff"));
                num2FillText.setBackgroundColor(Color.parseColor("#393974"));
                num2Icon.setVisibility(VISIBLE);
            } else {
                //如果是填空最终答案

                if ("jjjs_20_szfh".equals(mtype) || "jjjs_50_szfh".equals(mtype) || "jjjs_100_szfh".equals(mtype)) {
                    //最终答案文字为3位数，字体大小调整
                    if (text.length() >= 3) {
                        // The sum can reach three digits only when the range allows it, as with
                        // 100 in jjjs_100_szfh.
                        resultFillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33);
                    } else {
                        resultFillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 41);
                    }
                }
                resultFillText.setText(text);
                resultFillText.setTextColor(Color.parseColor("#ffffff"));
                resultFillText.setBackgroundColor(Color.parseColor("#393974"));
                rightIcon.setVisibility(VISIBLE);
            }
            // AdManager is told before the delegate on every correct answer.
            AdManager.getInstance().onAnswerRight(getContext());
            if (delegate != null) {
                delegate.onAnswerRight();
            }

            //回答错误
        } else {
            // A wrong tap leaves optionsLayout clickable, so the player can try another option.
            // Only the tapped option shakes, for 100 ms.
            AdManager.getInstance().onAnswerWrong(getContext());
            //错误选项震动
            YoYo.with(Techniques.Shake).
                    duration(100).
                    playOn(optionLayout);
            if (delegate != null) {
                delegate.onAnswerWrong();
            }
        }
    }

    /**
     * 初始化题目
     */
    public void loadLevel(LevelBean levelBean) {
        // Only a null argument goes on to build a question; any non-null bean returns at once with
        // the view unchanged, and its contents are never read.
        if (levelBean != null) {
            return;
        }
        // The bean comes from buildQuestion, so the range follows whatever mtype holds at this
        // moment.
        TmBean tmBean = buildQuestion();

        showQuestion(tmBean);

    }

    /**
     * 根据玩法类型出对应的题
     */
    public final TmBean buildQuestion() {
        // The bean carries the addends, the two icon types, the answer, the blank slot and the
        // three option labels.
        TmBean tmBean = new TmBean();
        //题目的数字范围控制
        int num1Min = 1;
        // These defaults apply when mtype is null or matches none of the three strings below,
        // giving addends in 1 to 10.
        int num1Max = 10;
        //根据玩法类型来对题目的数字范围进行控制
        if ("jjjs_20_szfh".equals(mtype)) {
            num1Min = 11;
            num1Max = 20;

        } else if ("jjjs_50_szfh".equals(mtype)) {
            num1Min = 21;
            num1Max = 50;

        } else if ("jjjs_100_szfh".equals(mtype)) {
            num1Min = 51;
            num1Max = 100;
        }
        //两个加数之和不超过最大值
        int num1 = RandomUtil.randomInt(num1Min, num1Max - 1);
        // num2's upper bound is num1Max - num1, which keeps the sum within num1Max. For example,
        // under jjjs_20_szfh with num1 = 17, num2 comes from 1 to 3, so the sum is at most 20.
        int num2 = RandomUtil.randomInt(1, num1Max - num1);
        //正确答案
        int answer = num1 + num2;
        //给TmBean中变量赋值
        tmBean.setNum1(num1);
        // The local answer declared above shadows the answer field; the field changes only when
        // showQuestion reads this bean.
        tmBean.setNum2(num2);
        //得到1到7的7个不同的整数作为Icon类型
        List<Integer> iconTypes = new ArrayList<Integer>();
        for (int i = 1; i <= 7; i++) {
            iconTypes.add(i);
        }
        //打乱顺序，任意取两个作为Icon类型
        Collections.shuffle(iconTypes);
        // The list holds seven distinct values and is shuffled, so the two icon types always
        // differ.
        tmBean.setSdfhIconType1(iconTypes.get(0));
        tmBean.setSdfhIconType2(iconTypes.get(1));

        //3个选项
        List<Integer> numberList = new ArrayList<>();
        //根据填空模式,确定最终要作为正确答案的数字
        //模式不同，正确答案不同
        int fillModel = RandomUtil.randomInt(0, 2);
        // fillModel 0 hides the sum, 1 the first addend and 2 the second. Value 0 is stored as the
        // fill type, and showQuestion's final branch treats anything other than 1 or 2 as the sum
        // blank. For example, num1 = 4 and num2 = 3 with fillModel 2 gives answer 3 with the
        // second slot blank.
        switch (fillModel) {
            case 0:
                //选择和
                answer = num1 + num2;
                break;
            case 1:
                //选择第一个数字
                answer = num1;
                break;
            case 2:
                //选择第二个数字
                answer = num2;
                break;
        }
        // The answer and the fill type must stay paired, because showQuestion and checkAnswer rely
        // on both from the same bean.
        tmBean.setAnswer(answer);
        tmBean.setSdfhFillNumType(fillModel);
        // The correct value goes in first; the final shuffle moves it to a random slot.
        numberList.add(answer);
        //备选答案,不能选中正确答案
        List<Integer> distractors = new ArrayList<Integer>();
        // The answer always lies in 1 to num1Max, since both addends are at least 1 and their sum
        // is capped at num1Max. The list therefore holds num1Max - 1 values, at least 9, so two
        // picks exist and all three options differ. For example, with the defaults and answer 7 it
        // holds 1 to 10 without 7. Distractors may fall below num1Min, such as 3 in jjjs_20_szfh.
        for (int i = 1; i <= num1Max; i++) {
            if (i != answer) {
                distractors.add(i);
            }
        }
        //打乱备选题
        Collections.shuffle(distractors);
        //取前两个作为备选答案
        numberList.add(distractors.get(0));
        // The first two entries of the shuffled list are distinct from each other and from the
        // answer.
        numberList.add(distractors.get(1));
        //打乱
        Collections.shuffle(numberList);
        //给三个按钮赋值
        tmBean.setGrxNum1(numberList.get(0));
        tmBean.setGrxNum2(numberList.get(1));
        tmBean.setGrxNum3(numberList.get(2));
        return tmBean;

    }

    /**
     * 更换问题，并重置那些已答对的回答
     */
    public final void showQuestion(TmBean tmBean) {
        // These two fields are the state checkAnswer judges against, so they are replaced before
        // anything is drawn.
        answer = tmBean.getAnswer();
        fillNumType = tmBean.getSdfhFillNumType();

        // Resets the size to 45dp because a correct answer in a jjjs mode may have shrunk it to 33
        // or 41.
        resultFillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 45);
        num1FillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 45);
        num2FillText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 45);

        //填空第一个数字
        if (fillNumType == 1) {
            // Each branch resets all three slots the same way: fill text "?" in green on white,
            // default texts holding the true values and icons hidden. Only which slot shows its
            // fill layout instead of its default layout differs; here it is the first addend.
            resultFillLayout.setVisibility(GONE);
            resultDefaultLayout.setVisibility(VISIBLE);
            resultFillText.setText("?");
            resultFillText.setTextColor(Color.parseColor("#1eaa4f"));
            resultFillText.setBackgroundColor(Color.parseColor("#ffffff"));
            resultDefaultText.setText("" + (tmBean.getNum1() + tmBean.getNum2()));
            rightIcon.setVisibility(GONE);

            num1FillLayout.setVisibility(VISIBLE);
            num1DefaultLayout.setVisibility(GONE);
            num1FillText.setText("?");
            num1FillText.setTextColor(Color.parseColor("#1eaa4f"));
            num1FillText.setBackgroundColor(Color.parseColor("#ffffff"));
            num1DefaultText.setText("" + tmBean.getNum1());
            num1Icon.setVisibility(GONE);

            num2FillLayout.setVisibility(GONE);
            num2DefaultLayout.setVisibility(VISIBLE);
            num2FillText.setText("?");
            num2FillText.setTextColor(Color.parseColor("#1eaa4f"));
            num2FillText.setBackgroundColor(Color.parseColor("#ffffff"));
            num2DefaultText.setText("" + tmBean.getNum2());
            num2Icon.setVisibility(GONE);
            //填空第二个数字
        } else if (fillNumType == 2) {
            // Same reset as above, with the second addend's fill layout as the visible blank.
            resultFillLayout.setVisibility(GONE);
            resultDefaultLayout.setVisibility(VISIBLE);
            resultFillText.setText("?");
            resultFillText.setTextColor(Color.parseColor("#1eaa4f"));
            resultFillText.setBackgroundColor(Color.parseColor("#ffffff"));
            resultDefaultText.setText("" + (tmBean.getNum1() + tmBean.getNum2()));
            rightIcon.setVisibility(GONE);

            num1FillLayout.setVisibility(GONE);
            num1DefaultLayout.setVisibility(VISIBLE);
            num1FillText.setText("?");
            num1FillText.setTextColor(Color.parseColor("#1eaa4f"));
            num1FillText.setBackgroundColor(Color.parseColor("#ffffff"));
            num1DefaultText.setText("" + tmBean.getNum1());
            num1Icon.setVisibility(GONE);

            num2FillLayout.setVisibility(VISIBLE);
            num2DefaultLayout.setVisibility(GONE);
            num2FillText.setText("?");
            num2FillText.setTextColor(Color.parseColor("#1eaa4f"));
            num2FillText.setBackgroundColor(Color.parseColor("#ffffff"));
            num2DefaultText.setText("" + tmBean.getNum2());
            num2Icon.setVisibility(GONE);

        } else {
            //最终答案填空
            resultFillLayout.setVisibility(VISIBLE);
            // Reached for fill type 0 or any value other than 1 or 2, so the sum is the blank.
            resultDefaultLayout.setVisibility(GONE);
            resultFillText.setText("?");
            resultFillText.setTextColor(Color.parseColor("#1eaa4f"));
            resultFillText.setBackgroundColor(Color.parseColor("#ffffff"));
            resultDefaultText.setText("" + (tmBean.getNum1() + tmBean.getNum2()));
            rightIcon.setVisibility(GONE);

            num1FillLayout.setVisibility(GONE);
            num1DefaultLayout.setVisibility(VISIBLE);
            num1FillText.setText("?");
            num1FillText.setTextColor(Color.parseColor("#1eaa4f"));
            num1FillText.setBackgroundColor(Color.parseColor("#ffffff"));
            num1DefaultText.setText("" + tmBean.getNum1());
            num1Icon.setVisibility(GONE);

            num2FillLayout.setVisibility(GONE);
            num2DefaultLayout.setVisibility(VISIBLE);
            num2FillText.setText("?");
            num2FillText.setTextColor(Color.parseColor("#1eaa4f"));
            num2FillText.setBackgroundColor(Color.parseColor("#ffffff"));
            num2DefaultText.setText("" + tmBean.getNum2());
            num2Icon.setVisibility(GONE);
        }
        //设置备选答案
        option1Text.setText("" + tmBean.getGrxNum1());
        // The labels are the decimal form of each int, the same form checkAnswer builds from
        // answer, so a string comparison can match them.
        option2Text.setText("" + tmBean.getGrxNum2());
        option3Text.setText("" + tmBean.getGrxNum3());
        //optionsLayout可以点击
        optionsLayout.setClickable(true);
        // Sends the prompt asking what number belongs at the question mark, along with a sound
        // resource, each time a question is shown.
        if (delegate != null) {
            delegate.onQuestion("问号处应该填什么数字呢？", R.raw.tianshu);
        }

    }

    /**
     * Must be set before buildQuestion to choose the range. checkAnswer reads it again to decide
     * the font sizing.
     */
    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    /**
     * Pass null to stop callbacks; every use checks for null.
     */
    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }
}
