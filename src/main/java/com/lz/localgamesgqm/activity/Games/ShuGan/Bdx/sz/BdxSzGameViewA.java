/*
 * Shows a two-number comparison question where the player taps greater-than, equal or less-than.
 * The two numbers come either from a supplied LevelBean's shuffled options or from generateBean,
 * which draws both from a range chosen by mtype. applyBean writes them into the view and resets
 * the controls. Taps on the three symbol buttons pass through handleClick, which maps each to a
 * type code for checkAnswer. checkAnswer reads the numbers back from the text views, so applyBean
 * must run before any tap, and it reports the result to AdManager and to the optional delegate.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.sz;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.LevelBean;
import com.lz.localgamesgqm.bean.TmBean;
import com.lz.localgamesgqm.view.FitSizeTextView;

import java.util.Collections;

import unnamed.AdManager;
import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.RandomUtil;

public class BdxSzGameViewA extends FrameLayout {
    public ImageView equalView;
    public ImageView lessThanView;
    public ImageView fuhaoQq;
    public ImageView fuhao;
    public FitSizeTextView num1;
    public FitSizeTextView num2;
    public ImageView answerView;
    public ImageView greaterThanView;
    /**
     * Shared by all three buttons; handleClick ignores a tap whenever it reports a fast click.
     */
    public ClickFilter clickFilter;

    /**
     * May stay null; every callback site checks it before use.
     */
    public GameCallback delegate;
    /**
     * Selects the number range in generateBean; null or any unrecognised value gives 51 to 100.
     */
    public String mtype;
    public BdxSzGameViewA(@NonNull Context context) {
        this(context,null);
    }

    public BdxSzGameViewA(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BdxSzGameViewA(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 is MATCH_PARENT for both sides, so the inflated layout fills this frame.
        addView(View.inflate(context, R.layout.view_bdx_sz_a, null), new FrameLayout.LayoutParams(-1, -1));
        clickFilter=new ClickFilter();
        num1 = findViewById(R.id.tv_sz_num1);
        num2 = findViewById(R.id.tv_sz_num2);
        fuhaoQq = findViewById(R.id.iv_sz_fuhao_qq);
        fuhao = findViewById(R.id.iv_sz_fuhao);
        answerView = findViewById(R.id.iv_sz_right_icon);
        greaterThanView = findViewById(R.id.iv_dayu);
        equalView = findViewById(R.id.iv_dengyu);
        lessThanView = findViewById(R.id.iv_xiaoyu);
        // All three buttons share one listener, and handleClick tells them apart by view id.
        greaterThanView.setOnClickListener(clickListener);
        equalView.setOnClickListener(clickListener);
        lessThanView.setOnClickListener(clickListener);
    }

    // type: 1 = greater than, 2 = equal, 3 = less than
    public final void checkAnswer(ImageView view,int type){
        // The numbers are parsed from the displayed text rather than kept in fields, so both views
        // must hold plain integers as written by applyBean. Example: 7 and 7 match only with type
        // 2, and type 1 takes the wrong branch.
        int number1 = Integer.parseInt(num1.getText().toString());
        int number2 = Integer.parseInt(num2.getText().toString());
        if((type==1&&number1>number2)||(type==2&&number1==number2)||(type==3&&number1<number2)){
            if(type==1){
                fuhao.setImageResource(R.mipmap.byb_kt_dy);
            }else if(type==2){
                fuhao.setImageResource(R.mipmap.byb_kt_equ);
            }else if(type==3){
                fuhao.setImageResource(R.mipmap.byb_kt_xy);
            }
            // Hiding the buttons blocks further answers on this question until applyBean shows
            // them again.
            greaterThanView.setVisibility(View.GONE);
            equalView.setVisibility(View.GONE);
            lessThanView.setVisibility(View.GONE);
            fuhaoQq.setVisibility(View.GONE);
            answerView.setVisibility(View.VISIBLE);
            AdManager.getInstance().onAnswerRight(getContext());
            if(delegate!=null){
                delegate.onAnswerRight();
            }
        }else{
            AdManager.getInstance().onAnswerWrong(getContext());
            // The shake plays for 100 ms on the tapped button only.
            YoYo.with(Techniques.Shake).duration(100).playOn(view);
            if(delegate!=null){
                delegate.onAnswerWrong();
            }
        }
    }

    public final TmBean generateBean(){
        TmBean tmBean = new TmBean();
        int min ;
        int max;
        // Calling equals on the literal lets a null mtype fall through to the default range
        // instead of throwing.
        if("bdx_sz".equals(mtype)){
            min =1;
            max=10;
        }else if("bdx_sz_11_20".equals(mtype)){
            min =11;
            max=20;
        }else if("bdx_sz_21_50".equals(mtype)){
            min =21;
            max=50;
        }else{
            min =51;
            max=100;
        }
        // The two numbers are drawn independently, so they can be equal, which makes the equal
        // button the right answer.
        tmBean.setNum1(RandomUtil.randomInt(min,max));
        tmBean.setNum2(RandomUtil.randomInt(min,max));
        tmBean.setBdxIconType(RandomUtil.randomInt(1,5));
        return tmBean;
    }

    public void setLevel(LevelBean levelBean) {
        TmBean tmBean;
        if(levelBean!=null){
            tmBean = new TmBean();
            // Shuffling changes the caller's option list in place. The first two entries after the
            // shuffle become the numbers, so the list needs at least two items.
            Collections.shuffle(levelBean.getOptions());
            tmBean.setNum1(levelBean.getOptions().get(0));
            tmBean.setNum2(levelBean.getOptions().get(1));
            tmBean.setBdxIconType(RandomUtil.randomInt(1,5));
        }else{
            tmBean = generateBean();
        }
        applyBean(tmBean);
    }

    public final void handleClick(View view){
        if(!clickFilter.isFastClick(view)){
            int id = view.getId();
            if(id==R.id.iv_dayu){
                checkAnswer(greaterThanView,1);
            }else if(id==R.id.iv_dengyu){
                checkAnswer(equalView,2);
            }else if(id==R.id.iv_xiaoyu){
                checkAnswer(lessThanView,3);
            }
        }
    }

    public final void applyBean(TmBean tmBean){
        greaterThanView.setVisibility(View.VISIBLE);
        equalView.setVisibility(View.VISIBLE);
        lessThanView.setVisibility(View.VISIBLE);
        // Three-digit values get a smaller font. For example, 100 is drawn at 47 dip and 99 at 58
        // dip.
        if(tmBean.getNum1()>=100){
            num1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,47);
        }else{
            num1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,58);
        }
        num1.setText(""+tmBean.getNum1());
        if(tmBean.getNum2()>=100){
            num2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,47);
        }else{
            num2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,58);
        }
        num2.setText(""+tmBean.getNum2());
        // Restores the question-mark overlay and blank symbol that a right answer replaced.
        fuhaoQq.setVisibility(View.VISIBLE);
        fuhao.setImageResource(R.mipmap.byb_kt_wh);
        answerView.setVisibility(View.GONE);
        if(delegate != null){
            delegate.onQuestion("比一比，哪个数字更大？", R.raw.bdx);
        }
    }

    public OnClickListener clickListener = new OnClickListener() {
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
