/*
 * Runs one round of a count-in-order puzzle with answers up to 10: a row of numbered RsxsPicViewD
 * slots showing one image, with the answer's slot left empty, and numbered option buttons below.
 * loadLevel trims a supplied LevelBean or builds one, and showLevel sets rightNum, redraws the row
 * and reopens optionsLayout. Taps flow through handleClick to checkAnswer, which fills the slot or
 * shakes the option and reports to the GameCallback. After the first layout, the picture row is
 * shrunk if it is wider than 90% of the screen.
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
import unnamed.ScreenUtil;

public class RsxsGameViewD extends FrameLayout {
    /**
     * May stay null; every call through it is guarded.
     */
    public GameCallback delegate;
    public LinearLayout optionsLayout;
    public String mtype;


    /**
     * Answer of the current round; also the 1-based index of the slot that checkAnswer fills.
     */
    public int rightNum;
    /**
     * Order from ChildFinder decides the numbering, since showLevel gives index i the number i+1.
     */
    public List<RsxsPicViewD> pics = new ArrayList<>();
    public List<RsxsOptionViewC> options = new ArrayList<>();
    /**
     * Pool of 24 image ids; showLevel shuffles it in place and uses the first entry for every slot
     * of the round.
     */
    public List<Integer> picIds = new ArrayList<>();
    public RsxsGameViewD(@NonNull Context context) {
        this(context, null);
    }

    public RsxsGameViewD(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ClickFilter clickFilter ;

    public RsxsGameViewD(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_rsxs_d,null);
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        clickFilter = new ClickFilter();

        final LinearLayout llPics = findViewById(R.id.ll_pics);
        List<View> picList = ChildFinder.findChildren(llPics,RsxsPicViewD.class);
        for(View itemView:picList){
            RsxsPicViewD picView = (RsxsPicViewD) itemView;
            pics.add(picView);

        }

        optionsLayout = findViewById(R.id.ll_options);
        List<View> optionList = ChildFinder.findChildren(optionsLayout,RsxsOptionViewC.class);
        for(View itemView:optionList){
            RsxsOptionViewC optionView = (RsxsOptionViewC) itemView;
            options.add(optionView);
            // All options share one listener; the tapped view carries its own number.
            optionView.setOnClickListener(itemClickListener);
        }

        picIds.add(R.mipmap.sys_snack_1);
        picIds.add(R.mipmap.sys_snack_2);
        picIds.add(R.mipmap.sys_snack_3);
        picIds.add(R.mipmap.sys_snack_4);
        picIds.add(R.mipmap.sys_snack_5);
        picIds.add(R.mipmap.sys_snack_6);
        picIds.add(R.mipmap.sys_snack_7);
        picIds.add(R.mipmap.sys_snack_8);

        picIds.add(R.mipmap.sys_vegetable_1);
        picIds.add(R.mipmap.sys_vegetable_2);
        picIds.add(R.mipmap.sys_vegetable_3);
        picIds.add(R.mipmap.sys_vegetable_4);
        picIds.add(R.mipmap.sys_vegetable_5);
        picIds.add(R.mipmap.sys_vegetable_6);
        picIds.add(R.mipmap.sys_vegetable_7);
        picIds.add(R.mipmap.sys_vegetable_8);


        picIds.add(R.mipmap.sys_fruit_1);
        picIds.add(R.mipmap.sys_fruit_2);
        picIds.add(R.mipmap.sys_fruit_3);
        picIds.add(R.mipmap.sys_fruit_4);
        picIds.add(R.mipmap.sys_fruit_5);
        picIds.add(R.mipmap.sys_fruit_6);
        picIds.add(R.mipmap.sys_fruit_7);
        picIds.add(R.mipmap.sys_fruit_8);


        // Runs later on the UI thread, once the row has a measured width, because getWidth is
        // still zero during construction.
        llPics.post(new Runnable() {
            @Override
            public void run() {

                int naturalWidth = llPics.getWidth();

                float maxWidth = (float) (ScreenUtil.getScreenWidth(RsxsGameViewD.this.getContext()) *0.9);

                // Shrinks only, never enlarges. Example: a 1080 px screen gives maxWidth 972; a
                // row 1200 px wide is scaled by 972 / 1200 = 0.81 on both axes, and a row 900 px
                // wide is left as is.
                if(naturalWidth>maxWidth){
                    float scale = maxWidth/naturalWidth;
                    llPics.setScaleX(scale);
                    llPics.setScaleY(scale);
                }
            }
        });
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
     * Returns early once the round is closed or when the option is not Normal. A match marks it
     * Right, fills slot rightNum-1 and closes the round; a miss shakes it for 100 ms and leaves it
     * Normal, so the same wrong option can be tapped again.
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


            RsxsPicViewD empryPicView = pics.get(rightNum-1);
            empryPicView.setPicStatus(RsxsPicViewD.PicStatus.Right);

            // From here on every tap is ignored until showLevel reopens the round.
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
     * Picks an answer between 1 and 10 with RandomUtil and two other distinct numbers. Example:
     * desNum 7 leaves nine candidates, shuffled say to [2, 9, 4, …], so the options are 7, 2 and 9
     * in shuffled order. Three options are produced, so the layout needs at least three option
     * views.
     */
    public final LevelBean generateLevel() {

        LevelBean levelBean = new LevelBean();

        int max = 10;

        int desNum = RandomUtil.randomInt(1,max);

        List<Integer> otherNums = new ArrayList<>();
        // Skipping the answer guarantees neither wrong option can equal it.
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
     * For a supplied bean, options beyond the number of option views are dropped and the rest
     * reshuffled; null means a generated level.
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
     * Sets rightNum and reopens the round, so it must run before any answer can be accepted.
     */
    public final void showLevel(LevelBean levelBean) {
        this.rightNum = levelBean.getRightNum();

        Collections.shuffle(picIds);
        int picId = picIds.get(0);
        for(int i=0;i<pics.size();i++){
            RsxsPicViewD picView = pics.get(i);
            picView.getPicImage().clearAnimation();

            int num = i+1;
            picView.setNum(num);
            picView.setPicId(picId);

            // Only the slot whose number equals the answer becomes Empty; every other slot is set
            // Normal.
            if(num==rightNum){
                picView.setPicStatus(RsxsPicViewD.PicStatus.Empty);
            }else{
                picView.setPicStatus(RsxsPicViewD.PicStatus.Normal);
            }


            // Scales each image from 75% to full size about its centre over 800 ms and keeps the
            // end state; the clearAnimation call above restarts it every round.
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    0.75F,1,0.75F,1,
                    Animation.RELATIVE_TO_SELF,0.5F,
                    Animation.RELATIVE_TO_SELF,0.5F);
            scaleAnimation.setDuration(800);
            scaleAnimation.setFillAfter(true);
            picView.getPicImage().startAnimation(scaleAnimation);
        }

        // Hiding every option first keeps unused buttons from the previous level out of view.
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
