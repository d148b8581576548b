/*
 * Presents one compare-two-numbers question as two rows of up to ten matching icons with their
 * counts, and checks whether the player chose greater, equal or less. setLevel builds the question
 * from a level's options, or at random, and hands it to showQuestion, which resets the view. A tap
 * on an operator then goes through handleClick to checkAnswer, which reads the numbers back from
 * the labels. Results go to the AdManager singleton and to the optional GameCallback delegate,
 * which also receives the prompt when a question is shown.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Bdx.kt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import unnamed.RandomUtil;
import unnamed.ScreenUtil;

public class BdxKtGameViewA extends FrameLayout{
    /**
     * Icons for the first and second number, ten each in layout order; a number n shows the first
     * n of them.
     */
    public List<ImageView> numbericons1,numbericons2;
    public TextView tvkt_num1,tvkt_num2;
    public ImageView ivBdx_icon_dayu,ivBdx_icon_dengyu,ivBdx_icon_xiaoyu;
    public ImageView iv_kt_fuhaoqq,iv_kt_fuhao,iv_kt_right_icon;
    public String mType;
    public GameCallback delegate;
    /**
     * Per-view instance used to drop rapid repeat taps on the operator buttons.
     */
    public ClickFilter clickGuard;
    public BdxKtGameViewA(@NonNull Context context) {
        this(context,null);
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public BdxKtGameViewA(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }


    /**
     * The one- and two-argument constructors both end here, so inflation and view lookup happen
     * once whichever constructor the layout or code uses.
     */
    public BdxKtGameViewA(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = View.inflate(context, R.layout.view_bdx_kt_a,null);
        addView(v,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        clickGuard = new ClickFilter();
        numbericons1 = new ArrayList<>();
        ImageView icon1 = findViewById(R.id.iv_kt_num1_1);
        ImageView icon2 = findViewById(R.id.iv_kt_num1_2);
        ImageView icon3 = findViewById(R.id.iv_kt_num1_3);
        ImageView icon4 = findViewById(R.id.iv_kt_num1_4);
        ImageView icon5 = findViewById(R.id.iv_kt_num1_5);
        ImageView icon6 = findViewById(R.id.iv_kt_num1_6);
        ImageView icon7 = findViewById(R.id.iv_kt_num1_7);
        ImageView icon8 = findViewById(R.id.iv_kt_num1_8);
        ImageView icon9 = findViewById(R.id.iv_kt_num1_9);
        ImageView icon10 = findViewById(R.id.iv_kt_num1_10);
        numbericons1.add(icon1);
        numbericons1.add(icon2);
        numbericons1.add(icon3);
        numbericons1.add(icon4);
        numbericons1.add(icon5);
        numbericons1.add(icon6);
        numbericons1.add(icon7);
        numbericons1.add(icon8);
        numbericons1.add(icon9);
        numbericons1.add(icon10);
        tvkt_num1 = findViewById(R.id.tv_kt_num1);
        numbericons2 = new ArrayList<>();
        ImageView icon20 = findViewById(R.id.iv_kt_num2_1);
        ImageView icon21 = findViewById(R.id.iv_kt_num2_2);
        ImageView icon22 = findViewById(R.id.iv_kt_num2_3);
        ImageView icon23 = findViewById(R.id.iv_kt_num2_4);
        ImageView icon24 = findViewById(R.id.iv_kt_num2_5);
        ImageView icon25 = findViewById(R.id.iv_kt_num2_6);
        ImageView icon26 = findViewById(R.id.iv_kt_num2_7);
        ImageView icon27 = findViewById(R.id.iv_kt_num2_8);
        ImageView icon28 = findViewById(R.id.iv_kt_num2_9);
        ImageView icon29 = findViewById(R.id.iv_kt_num2_10);
        numbericons2.add(icon20);
        numbericons2.add(icon21);
        numbericons2.add(icon22);
        numbericons2.add(icon23);
        numbericons2.add(icon24);
        numbericons2.add(icon25);
        numbericons2.add(icon26);
        numbericons2.add(icon27);
        numbericons2.add(icon28);
        numbericons2.add(icon29);
        tvkt_num2 = findViewById(R.id.tv_kt_num2);
        iv_kt_fuhaoqq = findViewById(R.id.iv_kt_fuhao_qq);
        iv_kt_fuhao = findViewById(R.id.iv_kt_fuhao);
        iv_kt_right_icon = findViewById(R.id.iv_kt_right_icon);
        ivBdx_icon_dayu = findViewById(R.id.iv_dayu);
        ivBdx_icon_dengyu = findViewById(R.id.iv_dengyu);
        ivBdx_icon_xiaoyu = findViewById(R.id.iv_xiaoyu);
        ivBdx_icon_dayu.setOnClickListener(clickListener);
        ivBdx_icon_dengyu.setOnClickListener(clickListener);
        ivBdx_icon_xiaoyu.setOnClickListener(clickListener);
        final FrameLayout container = findViewById(R.id.fl_container);
        // Posted so the width is read after layout. Content wider than 90% of the screen is scaled
        // down to fit: for a 1080 px screen the limit is 972, so a 1200 px container gets scale
        // 0.81, while a narrower one keeps its size.
        container.post(new Runnable() {
            @Override
            public void run() {
                int w = container.getWidth();
                float max = (float) (ScreenUtil.getScreenWidth(getContext()) * 0.9);
                if (w > max) {
                    float scale = max / w;
                    container.setScaleX(scale);
                    container.setScaleY(scale);
                }
            }
        });

    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            handleClick(v);

        }
    };

    /**
     * Maps each operator to the code checkAnswer expects: 1 for greater, 2 for equal, 3 for less.
     */
    public final void handleClick(View v) {
        if (clickGuard.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_dayu) {
            checkAnswer(ivBdx_icon_dayu, 1);
        } else if (id == R.id.iv_dengyu) {
            checkAnswer(ivBdx_icon_dengyu, 2);
        } else if (id == R.id.iv_xiaoyu) {
            checkAnswer(ivBdx_icon_xiaoyu, 3);
        }
    }
    /**
     * Resets the view from any earlier answer: all operator buttons return, the symbol goes back
     * to the question image, and the right mark is hidden.
     */
    public final void showQuestion(TmBean ktBean){
        ivBdx_icon_dayu.setVisibility(VISIBLE);
        ivBdx_icon_dengyu.setVisibility(VISIBLE);
        ivBdx_icon_xiaoyu.setVisibility(VISIBLE);
        tvkt_num1.setText(ktBean.getNum1()+"");
        tvkt_num2.setText(ktBean.getNum2()+"");
        // Icon types 2 to 5 each pick their own image; type 1 and any unmatched type use the
        // first.
        int resId = R.mipmap.byb_icon_1;
        switch (ktBean.getBdxIconType()) {
            case 2:
                resId = R.mipmap.byb_icon_2;
                break;
            case 3:
                resId = R.mipmap.byb_icon_3;
                break;
            case 4:
                resId = R.mipmap.byb_icon_4;
                break;
            case 5:
                resId = R.mipmap.byb_icon_5;
                break;
        }
        for (int i = 0; i < numbericons1.size(); i++) {
            ImageView imageView = numbericons1.get(i);
            // Shows the first num icons and hides the rest. For num1 = 3, indices 0 to 2 are shown
            // and 3 to 9 hidden; values above 10 show all icons and values below 1 show none.
            if (i <= ktBean.getNum1() - 1) {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(resId);
            } else {
                imageView.setVisibility(GONE);
            }
        }
        for (int i = 0; i < numbericons2.size(); i++) {
            ImageView imageView = numbericons2.get(i);
            if (i <= ktBean.getNum2() - 1) {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(resId);
            } else {
                imageView.setVisibility(GONE);
            }
        }
        iv_kt_fuhaoqq.setVisibility(VISIBLE);
        iv_kt_fuhao.setImageResource(R.mipmap.byb_kt_wh);
        iv_kt_right_icon.setVisibility(GONE);
        // The delegate receives the prompt text and the sound resource for this question.
        if(delegate != null){
            delegate.onQuestion("比一比，哪个数字更大？", R.raw.bdx);
        }
    }

    /**
     * Requires showQuestion to have filled both labels, since the numbers are parsed back from
     * their text rather than kept in fields. The operator code picks the comparison: for 7 and 4,
     * code 1 is right and codes 2 and 3 are wrong. An unknown code counts as wrong.
     */
    public final void checkAnswer(ImageView operatorView, int optype) {
        int num1 = Integer.parseInt(tvkt_num1.getText().toString());
        int num2 = Integer.parseInt(tvkt_num2.getText().toString());

        boolean rightAwer = false;
        if(optype == 1){
            rightAwer = num1 > num2;
        }else if(optype == 2){
            rightAwer = num1 == num2;
        }else if(optype == 3){
            rightAwer = num1 < num2;
        }

        if (rightAwer) {

            // A right answer puts the chosen operator in place of the question mark and hides
            // every button, so no further answer can be given until the next showQuestion.
            if (optype == 1) {
                iv_kt_fuhao.setImageResource(R.mipmap.byb_kt_dy);
            } else if (optype == 2) {
                iv_kt_fuhao.setImageResource(R.mipmap.byb_kt_equ);
            } else if (optype == 3) {
                iv_kt_fuhao.setImageResource(R.mipmap.byb_kt_xy);
            }
            ivBdx_icon_dayu.setVisibility(GONE);
            ivBdx_icon_dengyu.setVisibility(GONE);
            ivBdx_icon_xiaoyu.setVisibility(GONE);
            iv_kt_fuhaoqq.setVisibility(GONE);
            iv_kt_right_icon.setVisibility(VISIBLE);
            AdManager.getInstance().onAnswerRight(getContext());
            if(delegate != null){
                delegate.onAnswerRight();
            }
        } else {
            AdManager.getInstance().onAnswerWrong(getContext());

            // A wrong answer leaves the buttons active and briefly shakes the tapped one, so the
            // player can try again.
            YoYo.with(Techniques.Shake)
                    .duration(100)
                    .playOn(operatorView);

            if(delegate != null){
                delegate.onAnswerWrong();
            }

        }
    }

    public final TmBean createRandomBean(){
        // Both numbers are drawn separately with the same bounds, so they can be equal, which
        // makes the equal button a possible answer.
        int num1 = RandomUtil.randomInt(1, 10);
        int num2 = RandomUtil.randomInt(1, 10);
        TmBean bean = new TmBean();
        bean.setNum1(num1);
        bean.setNum2(num2);
        bean.setBdxIconType(RandomUtil.randomInt(1, 5));
        return bean;
    }

    /**
     * With a level, shuffles the level's option list and takes its first two values, so the list
     * needs at least two entries. A null level falls back to a random question. In both cases the
     * icon style is picked at random.
     */
    public void setLevel(LevelBean levelBean) {
        TmBean bean = null;
        if(levelBean != null){
            bean = new TmBean();
            Collections.shuffle(levelBean.getOptions());
            int num1 = levelBean.getOptions().get(0);
            int num2 = levelBean.getOptions().get(1);
            bean.setNum1(num1);
            bean.setNum2(num2);
            bean.setBdxIconType(RandomUtil.randomInt(1, 5));
        }else{
            bean = createRandomBean();
        }

        showQuestion(bean);
    }

    public void setMtype(String mType) {
        this.mType = mType;
    }
}
