/*
 * Shows a number-recognition quiz: a target number is displayed and spoken, and four balloon
 * options each carry a number, one of which matches. A question comes from a supplied LevelBean
 * or, without one, from generateBean, which reads a saved per-range progress counter through
 * GameSpStore and builds four distinct options around it. loadLevel adds four distinct balloon
 * styles and calls showQuestion, which stores the answer string and re-enables the options. Taps
 * go through handleClick to checkAnswer, which compares the tapped option's text with that string,
 * advances the counter for the current mtype on a right answer and reports the outcome to the
 * delegate. optionsLayout's clickable flag serves as the lock between one question and the next.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rssz;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.GameSpStore;
import unnamed.RandomUtil;
import unnamed.ScreenUtil;

public class RsszGameViewA extends FrameLayout {

    /**
     * Created in the constructor and checked first in handleClick, so a tap the filter reports as
     * too fast is dropped before any other work.
     */
    public ClickFilter clickFilter;

    //答案
    public String answer;

    //题目类型
    public String mtype;

    //答题结果回调
    public GameCallback delegate;

    /**
     * 视图控件
     **/

    //答案
    public TextView answerText;

    //选项内容
    public LinearLayout optionsLayout;

    //选项（1）
    public FrameLayout num1Layout;
    /**
     * Each option is a group of four views: container, balloon image, number text and right-answer
     * mark; groups 1 to 4 are always passed together to checkAnswer and setupBalloon.
     */
    public ImageView qqImage1;
    public TextView numText1;
    public ImageView rightMark1;

    //选项（2）
    public FrameLayout num2Layout;
    public ImageView qqImage2;
    public TextView numText2;
    public ImageView rightMark2;

    //选项（3）
    public FrameLayout num3Layout;
    public ImageView qqImage3;
    public TextView numText3;
    public ImageView rightMark3;

    //选项（4）
    public FrameLayout num4Layout;
    public ImageView qqImage4;
    public TextView numText4;
    public ImageView rightMark4;

    //点击事件总监听
    public OnClickListener clickListener = new OnClickListener() {
        // One listener instance is shared by the sound button and all four option containers.
        @Override
        public void onClick(View v) {
            // Routes every click to handleClick, which tells the sources apart by view id.
            handleClick(v);
        }
    };

    /**
     * Ignores ids other than the sound button and the four option containers.
     */
    public final void handleClick(View view) {
        if (clickFilter.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_play_sound) {
            // Before showQuestion has run, answer is null, so the sound button does nothing.
            if (TextUtils.isEmpty(answer)) {
                return;
            }
            // Replays the same speech that showQuestion triggers when a question appears.
            AdManager.getInstance().speakNumber(getContext(),answer);
        } else if (id == R.id.fl_num1) {
            checkAnswer(num1Layout, numText1, rightMark1);
        } else if (id == R.id.fl_num2) {
            checkAnswer(num2Layout, numText2, rightMark2);
        } else if (id == R.id.fl_num3) {
            checkAnswer(num3Layout, numText3, rightMark3);
        } else if (id == R.id.fl_num4) {
            checkAnswer(num4Layout, numText4, rightMark4);
        }
    }

    /**
     * 判断答案
     */
    public final void checkAnswer(FrameLayout optionLayout, TextView tv, ImageView iv) {
        // optionsLayout is never given a listener; its clickable flag is only read here as a lock,
        // cleared after a right answer and set again by showQuestion.
        if (!optionsLayout.isClickable()) {
            return;
        }
        if (TextUtils.isEmpty(answer))
            return;
        // Both strings come from int values turned into decimal text, so a plain string comparison
        // matches the numbers; for example answer "14" matches an option showing "14".
        String s = tv.getText().toString();
        if (this.answer.equals(s)) {
            // Only the tapped option's mark becomes visible; setupBalloon hides all four marks
            // again for the next question.
            iv.setVisibility(VISIBLE);
            //答对了！
            AdManager.getInstance().onAnswerRight(getContext());
            // Advances the saved counter that generateBean uses as the next target, so each right
            // answer moves the player on by one. The bound is checked before adding, so the
            // counter can reach one past the top of its range (11, 21, 51 or 101), which sends
            // generateBean to its random branch. Any mtype other than the three named strings,
            // null included, counts toward the 51 to 100 range.
            if ("rssz".equals(mtype)){
                if (GameSpStore.getInstance(getContext()).getRsszNum()<=10){
                    GameSpStore.getInstance(getContext()).setRsszNum(GameSpStore.getInstance(getContext()).getRsszNum()+1);
                }
            }else if("rssz_11_20".equals(mtype)){
                if (GameSpStore.getInstance(getContext()).getRssz11To20Num()<=20){
                    GameSpStore.getInstance(getContext()).setRssz11To20Num(GameSpStore.getInstance(getContext()).getRssz11To20Num()+1);
                }
            }else if("rssz_21_50".equals(mtype)){
                if (GameSpStore.getInstance(getContext()).getRssz21To50Num()<=50){
                    GameSpStore.getInstance(getContext()).setRssz21To50Num(GameSpStore.getInstance(getContext()).getRssz21To50Num()+1);
                }
            }else{
                if (GameSpStore.getInstance(getContext()).getRssz51To100Num()<=100){
                    GameSpStore.getInstance(getContext()).setRssz51To100Num(GameSpStore.getInstance(getContext()).getRssz51To100Num()+1);
                }
            }
            // Locks the options so further taps on this question are ignored until showQuestion
            // runs.
            optionsLayout.setClickable(false);
            if (delegate != null) {
                delegate.onAnswerRight();
            }
        } else {
            // A wrong tap leaves the lock open, so the player can try again; the 100 ms shake
            // marks the tapped option.
            AdManager.getInstance().onAnswerWrong(getContext());
            YoYo.with(Techniques.Shake).duration(100).playOn(optionLayout);
            if (delegate != null) {
                delegate.onAnswerWrong();
            }
        }
    }

    /**
     * 关卡练习的bean
     */
    public final TmBean generateBean() {
        // Builds the options and answer but no balloon styles; loadLevel adds those.
        TmBean tmBean = new TmBean();
        // Worked example for the 11 to 20 branch, which follows the same steps: with a saved value
        // of 14, list holds the other nine numbers 11 to 20. After a shuffle its first three, say
        // 17, 12 and 19, join 14. A second shuffle sets the order, for example 19, 14, 17, 12, and
        // the answer is 14. Excluding the saved value from list keeps the four options distinct.
        if ("rssz".equals(mtype)) {
            int savedNum = GameSpStore.getInstance(getContext()).getRsszNum();
            if (savedNum <= 10) {
                List list = new ArrayList();
                for (int b = 1; b <= 10; b++) {
                    if (b != savedNum) {
                        list.add(b);
                    }
                }
                Collections.shuffle(list);
                List options = new ArrayList();
                options.add(savedNum);
                options.add(list.get(0));
                options.add(list.get(1));
                options.add(list.get(2));
                // Without this shuffle the answer would always sit in option 1.
                Collections.shuffle(options);
                //设置值
                tmBean.setNum1((Integer) options.get(0));
                tmBean.setNum2((Integer) options.get(1));
                tmBean.setNum3((Integer) options.get(2));
                tmBean.setNum4((Integer) options.get(3));
                tmBean.setAnswer(savedNum);
            } else {
                // Past the range's top the counter no longer picks the target: four distinct
                // numbers come from a shuffle of the whole range, and the answer is the entry at
                // the index RandomUtil.randomInt(0, 3) returns.
                List list = new ArrayList();
                for (int b = 1; b <= 10; b++) {
                    list.add(b);
                }
                Collections.shuffle(list);
                tmBean.setNum1((Integer) list.get(0));
                tmBean.setNum2((Integer) list.get(1));
                tmBean.setNum3((Integer) list.get(2));
                tmBean.setNum4((Integer) list.get(3));
                int answerIndex = RandomUtil.randomInt(0, 3);
                tmBean.setAnswer((Integer) list.get(answerIndex));
            }
        } else if ("rssz_11_20".equals(mtype)) {
            // The same two-branch scheme, using the 11 to 20 counter.
            int savedNum = GameSpStore.getInstance(getContext()).getRssz11To20Num();
            if (savedNum <= 20) {
                List list = new ArrayList();
                for (int b = 11; b <= 20; b++) {
                    if (b != savedNum) {
                        list.add(b);
                    }
                }
                Collections.shuffle(list);
                List options = new ArrayList();
                options.add(savedNum);
                options.add(list.get(0));
                options.add(list.get(1));
                options.add(list.get(2));
                Collections.shuffle(options);
                //设置值
                tmBean.setNum1((Integer) options.get(0));
                tmBean.setNum2((Integer) options.get(1));
                tmBean.setNum3((Integer) options.get(2));
                tmBean.setNum4((Integer) options.get(3));
                tmBean.setAnswer(savedNum);
            } else {
                List list = new ArrayList();
                for (int b = 11; b <= 20; b++) {
                    list.add(b);
                }
                Collections.shuffle(list);
                tmBean.setNum1((Integer) list.get(0));
                tmBean.setNum2((Integer) list.get(1));
                tmBean.setNum3((Integer) list.get(2));
                tmBean.setNum4((Integer) list.get(3));
                int answerIndex = RandomUtil.randomInt(0, 3);
                tmBean.setAnswer((Integer) list.get(answerIndex));
            }
        } else if ("rssz_21_50".equals(mtype)) {
            // The same scheme over 21 to 50; the larger pool gives thirty candidates before three
            // distractors are taken.
            int savedNum = GameSpStore.getInstance(getContext()).getRssz21To50Num();
            if (savedNum <= 50) {
                List list = new ArrayList();
                for (int b = 21; b <= 50; b++) {
                    if (b != savedNum) {
                        list.add(b);
                    }
                }
                Collections.shuffle(list);
                List options = new ArrayList();
                options.add(savedNum);
                options.add(list.get(0));
                options.add(list.get(1));
                options.add(list.get(2));
                Collections.shuffle(options);
                //设置值
                tmBean.setNum1((Integer) options.get(0));
                tmBean.setNum2((Integer) options.get(1));
                tmBean.setNum3((Integer) options.get(2));
                tmBean.setNum4((Integer) options.get(3));
                tmBean.setAnswer(savedNum);
            } else {
                List list = new ArrayList();
                for (int b = 21; b <= 50; b++) {
                    list.add(b);
                }
                Collections.shuffle(list);
                tmBean.setNum1((Integer) list.get(0));
                tmBean.setNum2((Integer) list.get(1));
                tmBean.setNum3((Integer) list.get(2));
                tmBean.setNum4((Integer) list.get(3));
                int answerIndex = RandomUtil.randomInt(0, 3);
                tmBean.setAnswer((Integer) list.get(answerIndex));
            }
        } else {
            // The fallback branch serves every mtype not matched above and draws from 51 to 100.
            int savedNum = GameSpStore.getInstance(getContext()).getRssz51To100Num();
            if (savedNum <= 100) {
                List list = new ArrayList();
                for (int b = 51; b <= 100; b++) {
                    if (b != savedNum) {
                        list.add(b);
                    }
                }
                Collections.shuffle(list);
                List options = new ArrayList();
                options.add(savedNum);
                options.add(list.get(0));
                options.add(list.get(1));
                options.add(list.get(2));
                Collections.shuffle(options);
                //设置值
                tmBean.setNum1((Integer) options.get(0));
                tmBean.setNum2((Integer) options.get(1));
                tmBean.setNum3((Integer) options.get(2));
                tmBean.setNum4((Integer) options.get(3));
                tmBean.setAnswer(savedNum);
            } else {
                List list = new ArrayList();
                for (int b = 51; b <= 100; b++) {
                    list.add(b);
                }
                Collections.shuffle(list);
                tmBean.setNum1((Integer) list.get(0));
                tmBean.setNum2((Integer) list.get(1));
                tmBean.setNum3((Integer) list.get(2));
                tmBean.setNum4((Integer) list.get(3));
                int answerIndex = RandomUtil.randomInt(0, 3);
                tmBean.setAnswer((Integer) list.get(answerIndex));
            }
        }
        // The balloon types are left unset here.
        return tmBean;
    }

    /**
     * Both shorter constructors chain to the three-argument one, so setup happens in one place.
     */
    public RsszGameViewA(@NonNull Context context) {
        this(context, null);
    }

    public RsszGameViewA(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RsszGameViewA(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without a parent and then added as this view's only child.
        View v = View.inflate(context, R.layout.view_rssz_a, null);
        // -1 is MATCH_PARENT, so the inflated layout fills this view in both directions.
        addView(v, new LayoutParams(-1, -1));
        clickFilter=new ClickFilter();

        /**
         *  初始化各个控件 并设置监听
         */
        v.findViewById(R.id.iv_play_sound).setOnClickListener(clickListener);
        // Every findViewById result is kept in a public field, because handleClick, checkAnswer,
        // showQuestion and setupBalloon reach the views only through these fields.
        answerText = v.findViewById(R.id.tv_answer_num);
        optionsLayout = v.findViewById(R.id.ll_options);
        num1Layout = v.findViewById(R.id.fl_num1);
        qqImage1 = v.findViewById(R.id.iv_qq_num1);
        numText1 = v.findViewById(R.id.tv_num1);
        rightMark1 = v.findViewById(R.id.iv_right_num1);
        num2Layout = v.findViewById(R.id.fl_num2);
        qqImage2 = v.findViewById(R.id.iv_qq_num2);
        numText2 = v.findViewById(R.id.tv_num2);
        rightMark2 = v.findViewById(R.id.iv_right_num2);
        num3Layout = v.findViewById(R.id.fl_num3);
        qqImage3 = v.findViewById(R.id.iv_qq_num3);
        numText3 = v.findViewById(R.id.tv_num3);
        rightMark3 = v.findViewById(R.id.iv_right_num3);
        num4Layout = v.findViewById(R.id.fl_num4);
        qqImage4 = v.findViewById(R.id.iv_qq_num4);
        numText4 = v.findViewById(R.id.tv_num4);
        rightMark4 = v.findViewById(R.id.iv_right_num4);
        // The containers get the shared listener, so a tap anywhere on an option reaches
        // handleClick with that container's id.
        num1Layout.setOnClickListener(clickListener);
        num2Layout.setOnClickListener(clickListener);
        num3Layout.setOnClickListener(clickListener);
        num4Layout.setOnClickListener(clickListener);
    }

    /**
     * 加载关卡题目
     */
    public void loadLevel(LevelBean levelBean) {
        /**
         * 产生数据  并显示
         */
        TmBean tmBean;
        // A supplied level wins; its option list must hold at least four entries, and it is
        // shuffled in place, so the caller's list order changes. The right number comes from
        // getRightNum without a check that it is among the options.
        if (levelBean != null) {
            tmBean = new TmBean();
            Collections.shuffle(levelBean.getOptions());
            //设置值
            tmBean.setNum1(levelBean.getOptions().get(0));
            tmBean.setNum2(levelBean.getOptions().get(1));
            tmBean.setNum3(levelBean.getOptions().get(2));
            tmBean.setNum4(levelBean.getOptions().get(3));
            tmBean.setAnswer(levelBean.getRightNum());
        } else {
            // With no level, the options come from the saved progress counter for the current
            // mtype.
            tmBean = generateBean();
        }
        // Picks four distinct balloon styles: style 6 or style 5, chosen at random, plus three
        // from the other five. For example, true gives 6, and the shuffled pool 3, 1, 5, 2, 4 adds
        // 3, 1 and 5. The final shuffle might give 5, 6, 3, 1 for options 1 to 4.
        List<Integer> qqTypes = new ArrayList<>();
        List<Integer> qqTypePool = new ArrayList<>();
        if (RandomUtil.randomBoolean()) {
            qqTypes.add(6);
            qqTypePool.add(1);
            qqTypePool.add(2);
            qqTypePool.add(3);
            qqTypePool.add(4);
            qqTypePool.add(5);
        } else {
            qqTypes.add(5);
            qqTypePool.add(1);
            qqTypePool.add(2);
            qqTypePool.add(3);
            qqTypePool.add(4);
            qqTypePool.add(6);
        }
        Collections.shuffle(qqTypePool);
        qqTypes.add(qqTypePool.get(0));
        qqTypes.add(qqTypePool.get(1));
        qqTypes.add(qqTypePool.get(2));
        // Shuffling after the additions keeps the guaranteed style from always landing on option
        // 1.
        Collections.shuffle(qqTypes);
        tmBean.setQqType1(qqTypes.get(0));
        tmBean.setQqType2(qqTypes.get(1));
        tmBean.setQqType3(qqTypes.get(2));
        tmBean.setQqType4(qqTypes.get(3));
        showQuestion(tmBean);
    }

    /**
     * 展示题目
     */
    public final void showQuestion(TmBean tmBean) {
        // The answer is kept as a string because checkAnswer compares it with each option's
        // displayed text.
        this.answer = tmBean.getAnswer() + "";
        answerText.setText(this.answer);
        // The target number is spoken each time a question is shown.
        AdManager.getInstance().speakNumber(getContext(),answer);
        setupBalloon(qqImage1, numText1, rightMark1, tmBean.getQqType1(), tmBean.getNum1());
        setupBalloon(qqImage2, numText2, rightMark2, tmBean.getQqType2(), tmBean.getNum2());
        setupBalloon(qqImage3, numText3, rightMark3, tmBean.getQqType3(), tmBean.getNum3());
        setupBalloon(qqImage4, numText4, rightMark4, tmBean.getQqType4(), tmBean.getNum4());
        // Unlocks the options that checkAnswer locked after the previous right answer.
        optionsLayout.setClickable(true);
    }


    /**
     * 初始化数据
     */
    public final void setupBalloon(ImageView qqImage, TextView numText, ImageView rightMark, int qqType, int num) {
        // Clears any mark left over from the previous question.
        rightMark.setVisibility(INVISIBLE);
        numText.setText(num + "");
        // The cast assumes the balloon's parent is a FrameLayout, because inside this class
        // LayoutParams means FrameLayout.LayoutParams; any other parent type would throw
        // ClassCastException.
        LayoutParams params = (LayoutParams) qqImage.getLayoutParams();
        //设置高度
        params.height = ScreenUtil.dp2px(getContext(), 164);
        // Widths follow the artwork: 98 dp for styles 1 to 3, 119 dp for 4 and 5, and 124 dp for
        // 6, all at 164 dp height. Any other value leaves the previous width and image in place.
        switch (qqType) {
            case 1:
                //设置宽度
                params.width = ScreenUtil.dp2px(getContext(), 98);
                //设置图片
                qqImage.setImageResource(R.mipmap.rssz_img_balloon1);
                break;
            case 2:
                //设置宽度
                params.width = ScreenUtil.dp2px(getContext(), 98);
                //设置图片
                qqImage.setImageResource(R.mipmap.rssz_img_balloon2);
                break;
            case 3:
                //设置宽度
                params.width = ScreenUtil.dp2px(getContext(), 98);
                //设置图片
                qqImage.setImageResource(R.mipmap.rssz_img_balloon3);
                break;
            case 4:
                //设置宽度
                params.width = ScreenUtil.dp2px(getContext(), 119);
                //设置图片
                qqImage.setImageResource(R.mipmap.rssz_img_balloon4);
                break;
            case 5:
                //设置宽度
                params.width = ScreenUtil.dp2px(getContext(), 119);
                //设置图片
                qqImage.setImageResource(R.mipmap.rssz_img_balloon5);
                break;
            case 6:
                //设置宽度
                params.width = ScreenUtil.dp2px(getContext(), 124);
                //设置图片
                qqImage.setImageResource(R.mipmap.rssz_img_balloon6);
                break;
        }
        //设置左间距
        params.leftMargin = ScreenUtil.dp2px(getContext(), 15);
        //设置右间距
        params.rightMargin = ScreenUtil.dp2px(getContext(), 15);
        //设置给气球图片
        qqImage.setLayoutParams(params);
    }

    /**
     * 设置回调接口
     */
    public void setDelegate(GameCallback delegate) {
        // If no delegate is set, checkAnswer skips the callbacks, but the sound, the lock and the
        // counter still update.
        this.delegate = delegate;
    }

    /**
     * Must be set before loadLevel is called without a level, because generateBean reads it to
     * choose the number range; checkAnswer also uses it to choose which counter to advance.
     */
    public void setMtype(String mtype) {
        this.mtype = mtype;
    }
}
