/*
 * Runs one round of a count-in-order puzzle: a row of numbered pictures with the answer's slot
 * left empty, and numbered option buttons below. loadLevel trims a supplied LevelBean or builds
 * one with generateLevel, then showLevel stores rightNum, redraws everything and reopens input.
 * Taps go through handleClick to checkAnswer, which reports each outcome to the GameCallback.
 * showLevel and checkAnswer share the clickable state of optionsLayout as the flag that the round
 * is still open.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rsxs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

/**
 * 5以内的数数
 */

public class RsxsGameViewC extends FrameLayout {
    /**
     * Receives the question prompt and each answer outcome; it may stay null, so every use is
     * guarded.
     */
    public GameCallback delegate;
    public LinearLayout optionsLayout;
    public String mtype;


    /**
     * The current round's answer, set by showLevel; it also picks the slot to fill, since the
     * picture at index rightNum-1 is the one numbered rightNum.
     */
    public int rightNum;
    /**
     * Kept in the order ChildFinder returns them; showLevel numbers them from 1 in that order.
     */
    public List<RsxsPicViewC> pics = new ArrayList<>();
    public List<RsxsOptionViewC> options = new ArrayList<>();
    public List<Integer> picIds = new ArrayList<>();
    public RsxsGameViewC(@NonNull Context context) {
        this(context, null);
    }

    public RsxsGameViewC(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ClickFilter clickFilter ;

    public RsxsGameViewC(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_rsxs_c,null);
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        clickFilter = new ClickFilter();

        LinearLayout llPics = findViewById(R.id.ll_pics);
        List<View> picList = ChildFinder.findChildren(llPics,RsxsPicViewC.class);
        for(View itemView:picList){
            RsxsPicViewC picView = (RsxsPicViewC) itemView;
            pics.add(picView);
            
        }

        optionsLayout = findViewById(R.id.ll_options);
        List<View> optionList = ChildFinder.findChildren(optionsLayout,RsxsOptionViewC.class);
        for(View itemView:optionList){
            RsxsOptionViewC optionView = (RsxsOptionViewC) itemView;
            options.add(optionView);
            // Every option shares one listener, so the tapped view itself carries the chosen
            // number through getNum.
            optionView.setOnClickListener(itemClickListener);
        }

        picIds.add(R.mipmap.sys_vegetable_1);
        picIds.add(R.mipmap.sys_vegetable_2);
        picIds.add(R.mipmap.sys_vegetable_3);
        picIds.add(R.mipmap.sys_vegetable_4);
        picIds.add(R.mipmap.sys_vegetable_5);
        picIds.add(R.mipmap.sys_vegetable_6);
        picIds.add(R.mipmap.sys_vegetable_7);
        picIds.add(R.mipmap.sys_vegetable_8);


    }

    
    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public void setMtype(String mtype){
        this.mtype = mtype;
    }

    // ------------------------点击-----------------------

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            handleClick(view);
        }
    };

    public final void handleClick(View view) {

        if(clickFilter.isFastClick(view)){
            return;
        }

        int viewId = view.getId();

        if(view instanceof RsxsOptionViewC){
            RsxsOptionViewC optionView = (RsxsOptionViewC) view;
            checkAnswer(optionView);
        }

    }


    /**
     * Ignores taps after the round is closed and taps on options not in Normal status. A match
     * marks the option Right, fills slot rightNum-1 and closes the round; a miss only shakes the
     * option for 100 ms, so a wrong option stays Normal and can be tapped again.
     */
    public final void checkAnswer(RsxsOptionViewC optionView) {

        if(!optionsLayout.isClickable()){
            return;
        }

        if(optionView.getOptionStatus()!= OptionStatus.Normal){
            return;
        }

        int input = optionView.getNum();

        int result = optionView.getNum();
        if(result==rightNum){
            optionView.setOptionStatus(OptionStatus.Right);

            AdManager.getInstance().onAnswerRight(this.getContext());


            RsxsPicViewC empryPicView = pics.get(rightNum-1);
            empryPicView.setPicStatus(RsxsPicViewC.PicStatus.Right);

            // Closing the round makes every later tap return early until showLevel reopens it.
            optionsLayout.setClickable(false);
            
            if(delegate!=null){
                delegate.onAnswerRight();
            }
        }else{
            AdManager.getInstance().onAnswerWrong(this.getContext());
            YoYo.with(Techniques.Shake)
                    .duration(100)
                    .playOn(optionView);

            if(delegate!=null){
                delegate.onAnswerWrong();
            }
        }




    }
    
    /**
     * Builds a level whose answer RandomUtil draws between 1 and max, plus two different wrong
     * numbers. Example: desNum 3 gives otherNums [1, 2, 4, 5], shuffled say to [5, 1, 4, 2], so
     * the options are 3, 5 and 1 in shuffled order. With three options, the layout needs at least
     * three option views.
     */
    public final LevelBean generateLevel() {

        LevelBean levelBean = new LevelBean();
        
        int max = 5;
        
        int desNum = RandomUtil.randomInt(1,max);

        List<Integer> otherNums = new ArrayList<>();
        // Leaves out the answer, so the two numbers picked below can never equal it or each other.
        for(int i=1;i<=max;i++){
            if(i!=desNum){
                otherNums.add(i);
            }
        }
        
        Collections.shuffle(otherNums);

        List<Integer> realOptions = new ArrayList<>();

        realOptions.add(desNum);
        realOptions.add(otherNums.get(0));
        realOptions.add(otherNums.get(1));
        Collections.shuffle(realOptions);

        levelBean.setOptions(realOptions);
        
        levelBean.setRightNum(desNum);

        return levelBean;
    }
    
    
    /**
     * A supplied bean keeps only as many options as there are option views before being
     * reshuffled, so showLevel never indexes past options; with null, a fresh level is generated
     * instead.
     */
    public void loadLevel(LevelBean levelBean) {
        if(levelBean!=null){


            List<Integer> randomOptions = new ArrayList<>();
            for(int i=0;i<options.size();i++){
                if(i>=levelBean.getOptions().size()){
                    break;
                }

                randomOptions.add(levelBean.getOptions().get(i));
            }
            Collections.shuffle(randomOptions);
            levelBean.setOptions(randomOptions);

        }else{
            levelBean = generateLevel();
        }

        showLevel(levelBean);
    }

    /**
     * Must run before any answer is checked, because it sets rightNum, resets every shown option
     * to Normal and reopens optionsLayout.
     */
    public final void showLevel(LevelBean levelBean) {
        this.rightNum = levelBean.getRightNum();

        Collections.shuffle(picIds);
        int picId = picIds.get(0);
        for(int i=0;i<pics.size();i++){
            RsxsPicViewC picView = pics.get(i);
            picView.getPicImage().clearAnimation();

            int num = i+1;
            picView.setNum(num);
            picView.setPicId(picId);

            if(num==rightNum){
                picView.setPicStatus(RsxsPicViewC.PicStatus.Empty);
            }else{
                picView.setPicStatus(RsxsPicViewC.PicStatus.Normal);
            }


            // Grows each picture from 75% to full size about its own centre over 800 ms;
            // setFillAfter keeps the full-size end state.
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    0.75F,1,0.75F,1,
                    Animation.RELATIVE_TO_SELF,0.5F,
                    Animation.RELATIVE_TO_SELF,0.5F);
            scaleAnimation.setDuration(800);
            scaleAnimation.setFillAfter(true);
            picView.getPicImage().startAnimation(scaleAnimation);
        }

        // Hides every option first so views beyond this level's option count stay hidden.
        for(RsxsOptionViewC optionView:options){
            optionView.setVisibility(View.GONE);
        }
        for(int i=0;i<levelBean.getOptions().size();i++){
            RsxsOptionViewC optionView = options.get(i);
            int num = levelBean.getOptions().get(i);
            optionView.setNum(num);
            optionView.setOptionStatus(OptionStatus.Normal);

            optionView.setVisibility(View.VISIBLE);
        }
        
        optionsLayout.setClickable(true);

        if(delegate!=null){
            delegate.onQuestion("按顺序数一数，问号处应该是几呢？",R.raw.rsxs_a);
        }
    }
}
