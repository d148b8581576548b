/*
 * Runs one round of a counting game: buildLevel picks a target count and a set of distinct
 * distractor group sizes, startLevel either reshuffles a supplied level's options or builds a new
 * level, and showLevel fills randomly chosen picture slots with the target item and the distractor
 * items and labels the option buttons. Taps on options pass through handleClick to checkAnswer,
 * which compares them against the rightNum stored by showLevel, so showLevel must run before any
 * answer counts. Answer results and the spoken question go to the GameCallback delegate, and
 * answer events also go to AdManager. mtype must be set before buildLevel because it picks the
 * number range.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Sys;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.LevelBean;
import com.lz.localgamesgqm.bean.SysCPicCfgBean;
import com.lz.localgamesgqm.view.FitSizeImageView;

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

public class SysGameViewC extends FrameLayout{

    /**
     * Any value other than exactly "sys", including null, makes buildLevel draw the target from 11
     * to 20 instead of 1 to 10.
     */
    public String mtype; //sys |  sys_11_20

    /**
     * Per-view instance used by handleClick to drop rapid repeat taps on an option.
     */
    public ClickFilter clickGuard;

    /**
     * May be null; every callback call below is guarded, so the game still runs without a
     * listener.
     */
    public GameCallback delegate;

    /**
     * Holds every FitSizeImageView under fl_pics, collected once in the constructor. showLevel
     * shuffles this list in place each round, so its order is not the layout order. Its size caps
     * the total pictures a level can show.
     */
    public List<FitSizeImageView> picViews = new ArrayList<>();
    /**
     * The first picNum entries of the shuffled picViews for the current round, rebuilt by
     * showLevel; entry i shows res_pics entry i.
     */
    public List<FitSizeImageView> selectedViews = new ArrayList<>();
    /**
     * Filled from ll_options in the constructor; showLevel assigns level options to these by
     * index, so a level may carry at most this many options.
     */
    public List<SysOptionViewC> optionViews = new ArrayList<>();

    /**
     * Picture pools. showLevel shuffles the chosen pool in place, uses entry 0 as the item to
     * count and entries 1 onward for distractor groups, so a level's group count must stay below
     * the pool size (7 snacks, 8 vegetables or fruits).
     */
    public List<SysCPicCfgBean> snacks = new ArrayList<>();
    public List<SysCPicCfgBean> vegetables = new ArrayList<>();
    public List<SysCPicCfgBean> fruits = new ArrayList<>();

    /**
     * Target count of the current round, set by showLevel and compared with the tapped option's
     * number in checkAnswer.
     */
    public int rightNum;

    //------------------------------

    public SysGameViewC(@NonNull Context context) {
        this(context, null);
    }

    public SysGameViewC(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SysGameViewC(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // -1 is MATCH_PARENT, so the inflated layout fills this view in both directions.
        addView(View.inflate(context, R.layout.view_sys_c, null), new FrameLayout.LayoutParams(-1, -1));

        clickGuard = new ClickFilter();

        FrameLayout pic_con_layout = findViewById(R.id.fl_pics);
        List<View> image_list = ChildFinder.findChildren(pic_con_layout, FitSizeImageView.class);
        for (View view : image_list) {
            FitSizeImageView picImage = (FitSizeImageView) view;
            picViews.add(picImage);
        }

        LinearLayout option_layout = findViewById(R.id.ll_options);
        List<View> optionViews = ChildFinder.findChildren(option_layout, SysOptionViewC.class);
        for (View view : optionViews) {
            SysOptionViewC option = (SysOptionViewC) view;
            this.optionViews.add(option);
            // Each option routes its taps through optionClickListener into handleClick.
            option.setOnClickListener(optionClickListener);
        }

        snacks.add(new SysCPicCfgBean(R.mipmap.sys_snack_1, R.raw.sys_ttq, "甜甜圈", "个"));
        snacks.add(new SysCPicCfgBean(R.mipmap.sys_snack_2, R.raw.sys_bg, "饼干", "块"));
        snacks.add(new SysCPicCfgBean(R.mipmap.sys_snack_3, R.raw.sys_mb, "面包", "块"));
        snacks.add(new SysCPicCfgBean(R.mipmap.sys_snack_4, R.raw.sys_jt, "鸡腿", "个"));
        snacks.add(new SysCPicCfgBean(R.mipmap.sys_snack_5, R.raw.sys_qkl, "巧克力", "块"));
        snacks.add(new SysCPicCfgBean(R.mipmap.sys_snack_7, R.raw.sys_nn, "牛奶", "瓶"));
        snacks.add(new SysCPicCfgBean(R.mipmap.sys_snack_8, R.raw.sys_bjl, "冰激凌", "个"));

        vegetables.add(new SysCPicCfgBean(R.mipmap.sys_vegetable_1, R.raw.sys_td, "土豆", "个"));
        vegetables.add(new SysCPicCfgBean(R.mipmap.sys_vegetable_2, R.raw.sys_ng, "南瓜", "个"));
        vegetables.add(new SysCPicCfgBean(R.mipmap.sys_vegetable_3, R.raw.sys_hj, "红椒", "个"));
        vegetables.add(new SysCPicCfgBean(R.mipmap.sys_vegetable_4, R.raw.sys_qj, "青椒", "个"));
        vegetables.add(new SysCPicCfgBean(R.mipmap.sys_vegetable_5, R.raw.sys_xhs, "西红柿", "个"));
        vegetables.add(new SysCPicCfgBean(R.mipmap.sys_vegetable_6, R.raw.sys_lb, "萝卜", "个"));
        vegetables.add(new SysCPicCfgBean(R.mipmap.sys_vegetable_7, R.raw.sys_mogu, "蘑菇", "个"));
        vegetables.add(new SysCPicCfgBean(R.mipmap.sys_vegetable_8, R.raw.sys_yc, "洋葱", "个"));

        fruits.add(new SysCPicCfgBean(R.mipmap.sys_fruit_1, R.raw.sys_sz, "山竹", "个"));
        fruits.add(new SysCPicCfgBean(R.mipmap.sys_fruit_2, R.raw.sys_nm, "柠檬", "个"));
        fruits.add(new SysCPicCfgBean(R.mipmap.sys_fruit_3, R.raw.sys_mg, "芒果", "个"));
        fruits.add(new SysCPicCfgBean(R.mipmap.sys_fruit_4, R.raw.sys_hlg, "火龙果", "个"));
        fruits.add(new SysCPicCfgBean(R.mipmap.sys_fruit_5, R.raw.sys_tz, "桃子", "个"));
        fruits.add(new SysCPicCfgBean(R.mipmap.sys_fruit_6, R.raw.sys_pg, "苹果", "个"));
        fruits.add(new SysCPicCfgBean(R.mipmap.sys_fruit_7, R.raw.sys_li, "梨", "个"));
        fruits.add(new SysCPicCfgBean(R.mipmap.sys_fruit_8, R.raw.sys_jz, "桔子", "个"));

        //图片区域宽度超过屏幕宽度的 80% 时，按比例缩小
        final FrameLayout picLayout = pic_con_layout;
        // Posted so it runs after layout, when getWidth returns the measured width. Example: a
        // 1000 px wide area on a 1080 px screen gives limit 864 and a scale of 0.864. Scaling
        // changes only the drawn size, not the layout bounds.
        picLayout.post(new Runnable() {
            @Override
            public void run() {
                int w = picLayout.getWidth();
                float limit = (float) ((double)ScreenUtil.getScreenWidth(getContext())*0.8);
                if (w>limit){
                    float scale = limit/w;
                    picLayout.setScaleX(scale);
                    picLayout.setScaleY(scale);
                }
            }
        });
    }

    //------------------------------

    public View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleClick(v);
        }
    };

    public final void handleClick(View view){
        // A tap that ClickFilter reports as too fast is ignored entirely.
        if (clickGuard.isFastClick(view))
            return;
        view.getId();

        if (view instanceof SysOptionViewC){
            SysOptionViewC option =(SysOptionViewC) view;
            checkAnswer(option);
        }
    }

    public final void checkAnswer(SysOptionViewC option){

        // Only Normal options respond. Options already marked Right or Disabled are ignored, and
        // so are options whose status is still null before the first showLevel.
        if (option.getOptionStatus()!=OptionStatus.Normal)
            return;

        option.getNum();

        // A correct tap marks this option Right and disables every other option, so nothing else
        // in the round can be answered.
        if (option.getNum()==rightNum){

            option.setOptionStatus(OptionStatus.Right);

            AdManager.getInstance().onAnswerRight(getContext());

            for (SysOptionViewC other : optionViews){
                if (other!=option){
                    other.setOptionStatus(OptionStatus.Disabled);
                }
            }
            if (delegate!=null)
                delegate.onAnswerRight();
        } else {

            // On a wrong tap the option keeps its Normal status, so the player may tap again. The
            // option shakes for 100 ms as feedback.
            AdManager.getInstance().onAnswerWrong(getContext());

            YoYo.with(Techniques.Shake)
                    .duration(100)
                    .playOn(option);
            if (delegate!=null)
                delegate.onAnswerWrong();
        }
    }

    public final LevelBean buildLevel(){
        LevelBean level = new LevelBean();

        int rnd_min, rnd_max;
        if ("sys".equals(mtype)) {
            rnd_min = 1;
            rnd_max = 10;
        } else {
            rnd_min = 11;
            rnd_max = 20;
        }

        // This becomes the count of the target item shown and the value of the right option.
        int answerNum = RandomUtil.randomInt(rnd_min, rnd_max);

        //产生干扰项
        List<Integer> groupSizes = new ArrayList<>();
        // Adds distractor group sizes 1, 2, 3 and so on, skipping the size equal to answerNum,
        // while the running total of pictures stays within picViews. Example with answerNum 3 and
        // 12 slots: 1 brings the total to 4, 2 to 6, 3 is skipped, 4 brings it to 10, and 5 would
        // reach 15, so the groups are [1, 2, 4]. If answerNum + 1 already exceeds the slots, there
        // are no distractors.
        for(int index=answerNum,i=1;i<10;i++){
            int next = index + i;
            if (next>picViews.size()){
                break;
            }
            if (i!=answerNum){
                groupSizes.add(i);
                index = next;
            }
        }
        // Shuffling changes which distractor picture gets which group size.
        Collections.shuffle(groupSizes);

        //产生选项
        List<Integer> wrongCandidates = new ArrayList<>();
        // Collects wrong numbers within 3 of the answer and drops non-positive ones. Example:
        // answer 2 gives 1, 3, 4, 5. Because answer+1 to answer+3 are always positive, at least
        // three candidates remain for the picks below.
        for (int i=-3; i<=3; i++){
            if (i==0)
                continue;
            int candidate = answerNum + i;
            if (candidate>0)
                wrongCandidates.add(candidate);
        }
        Collections.shuffle(wrongCandidates);

        // The options are the answer plus the first three shuffled candidates, shuffled again so
        // the right one lands in a random position.
        int oindex = 0;
        List<Integer> answerPicIds = new ArrayList<>();
        answerPicIds.add(answerNum);
        answerPicIds.add(wrongCandidates.get(oindex));
        oindex++;
        answerPicIds.add(wrongCandidates.get(oindex));
        oindex++;
        answerPicIds.add(wrongCandidates.get(oindex));
        oindex++;
        Collections.shuffle(answerPicIds);

        level.setOptions(answerPicIds);
        level.setRightNum(answerNum);

        level.setGrx(groupSizes);
        return level;
    }

    /**
     * For a supplied level, the options are cut to the number of option views so showLevel never
     * indexes past optionViews, and they are reshuffled on each start. A null level is replaced by
     * a freshly built one.
     */
    public void startLevel(LevelBean level){
        if (level!=null){
            List<Integer> newList = new ArrayList<>();
            for (int i=0; i<optionViews.size() && i<level.getOptions().size(); i++){
                int od = level.getOptions().get(i);
                newList.add(od);
            }
            Collections.shuffle(newList);
            level.setOptions(newList);
        } else {
            level = buildLevel();
        }
        showLevel(level);
    }

    public final void showLevel(LevelBean level){

        rightNum = level.getRightNum();

        // Reshuffling the slots places this round's pictures at random positions in the layout.
        Collections.shuffle(picViews);
        selectedViews.clear();

        // Total pictures equals the target count plus every group size. Example: 3 plus [1, 2, 4]
        // uses the first 10 shuffled slots.
        int picNum = rightNum;
        for (int k=0; k<level.getGrx().size(); k++){
            picNum += level.getGrx().get(k);
        }
        for (int i=0; i<picNum; i++){
            selectedViews.add(picViews.get(i));
        }

        //选择图片
        List<SysCPicCfgBean> all_pic = null;
        // Chooses one of the three pools. Any value other than 1 or 2 selects fruits.
        int category = RandomUtil.randomInt(1,3);
        if (category==1){
            all_pic = snacks;
        } else if(category==2){
            all_pic = vegetables;
        } else {
            all_pic = fruits;
        }
        // After this shuffle, entry 0 is the item the question asks about.
        Collections.shuffle(all_pic);

        // Built in the same order as selectedViews: rightNum copies of entry 0's picture, then
        // group k repeated grx[k] times with entry k+1's picture. Example: rightNum 3 and groups
        // [1, 2, 4] give 3 target pictures, 1 of entry 1, 2 of entry 2 and 4 of entry 3.
        List<Integer> res_pics = new ArrayList<>();
        for (int i=0; i<rightNum; i++){
            res_pics.add(all_pic.get(0).getPicId());
        }
        if (level.getGrx().size()!=0){
            for (int k=0;k<level.getGrx().size();k++){
                for (int i=0; i<level.getGrx().get(k); i++){
                    res_pics.add(all_pic.get(k+1).getPicId());
                }
            }
        }

        // Clears the previous round: animations are cleared, which matters because the fill-after
        // scale would otherwise persist, and all slots are hidden before the new selection is
        // shown.
        for (ImageView iv : picViews){
            iv.clearAnimation();
            iv.setVisibility(GONE);
        }
        for (int i=0; i<selectedViews.size(); i++){
            ImageView image = selectedViews.get(i);
            image.setImageResource(res_pics.get(i));
            image.setVisibility(View.VISIBLE);
            // Tilts each picture by a random multiple of 30 degrees.
            image.setRotation(RandomUtil.randomInt(-1, 1) * 30);

            // Grows each picture from 75% to full size around its centre over 800 ms and keeps the
            // final state.
            Animation scaleAnimation = new ScaleAnimation(0.75f, 1f, 0.75f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(800);
            scaleAnimation.setFillAfter(true);
            image.startAnimation(scaleAnimation);
        }

        // Hides every option, then shows only as many as the level has. Resetting to Normal
        // re-enables options disabled in the previous round.
        for (SysOptionViewC ov : optionViews){
            ov.setVisibility(GONE);
        }
        for (int i=0; i<level.getOptions().size(); i++){
            SysOptionViewC ov = optionViews.get(i);
            ov.setNum(level.getOptions().get(i));
            ov.setOptionStatus(OptionStatus.Normal);
            ov.setVisibility(VISIBLE);
        }

        // The question names the unit and name of pool entry 0, the same item repeated rightNum
        // times, and sends that item's raw resource id with it.
        if (delegate!=null){
            SysCPicCfgBean pic = all_pic.get(0);
            String question = "数一数有多少" + pic.getDw() + pic.getName();
            delegate.onQuestion(question, pic.getRawId());
        }
    }

    //=========

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }
}
