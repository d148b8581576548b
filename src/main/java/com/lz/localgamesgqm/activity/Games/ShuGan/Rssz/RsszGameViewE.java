/*
 * Presents a number-matching round: a target number is shown and spoken, a shuffled subset of
 * option views each show a number on a coloured picture, and the player must tap every option
 * whose number equals the target. Questions come from loadLevel, which adapts a LevelBean's
 * numbers, or from randomQuestion, which draws numbers from a range picked by mtype. Both paths
 * end in showQuestion, which sets answer, answered and shownOptions. Taps run through
 * clickListener and handleClick to checkOption, which reads that state and reports a full solve or
 * a miss to AdManager and the delegate.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Rssz;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.BaseActivity;
import com.lz.localgamesgqm.bean.LevelBean;
import com.lz.localgamesgqm.bean.RsszEPicCfgBean;
import com.lz.localgamesgqm.bean.TmBean;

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

public class RsszGameViewE extends FrameLayout {

    public TextView answerText;

    /**
     * Every option view found under fl_options; showQuestion reshuffles this list each round, so
     * its order changes.
     */
    public List<RsszOptionViewE> options = new ArrayList<>();

    /**
     * The first N entries of the shuffled options for the current round, where N is the question's
     * number count; checkOption uses only these to decide a win.
     */
    public List<RsszOptionViewE> shownOptions = new ArrayList<>();

    /**
     * Target number as text, compared with each option's number turned into a string; empty until
     * the first showQuestion, and taps are ignored while it is empty.
     */
    public String answer;

    /**
     * Picture and text-colour pairs grouped by colour; showQuestion takes one from each group so
     * every round uses all four colours.
     */
    public List<RsszEPicCfgBean> bluePics = new ArrayList<>();
    public List<RsszEPicCfgBean> greenPics = new ArrayList<>();
    public List<RsszEPicCfgBean> redPics = new ArrayList<>();
    public List<RsszEPicCfgBean> yellowPics = new ArrayList<>();

    public ClickFilter clickFilter;

    public Handler handler;

    /**
     * Set once every matching option is tapped, which blocks further taps; reset by showQuestion.
     */
    public boolean answered = false;

    /**
     * Selects the number range in randomQuestion; it has no effect on loadLevel with a non-null
     * level.
     */
    public String mtype;

    public GameCallback delegate;

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public RsszGameViewE(@NonNull Context context) {
        this(context, null);
    }

    public RsszGameViewE(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RsszGameViewE(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated layout must be added before the findViewById calls below, since they search
        // this view's children.
        addView(View.inflate(context, R.layout.view_rssz_e, null), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        clickFilter = new ClickFilter();
        findViewById(R.id.iv_play_sound).setOnClickListener(clickListener);
        answerText = findViewById(R.id.tv_answer_num);
        FrameLayout fl_options = findViewById(R.id.fl_options);

        for(View view : ChildFinder.findChildren(fl_options, RsszOptionViewE.class)){
            RsszOptionViewE optionView = (RsszOptionViewE) view;
            options.add(optionView);
            optionView.setOnClickListener(clickListener);
        }

        bluePics.add(new RsszEPicCfgBean(R.mipmap.rssz_img_picnicblue1, "#fff5e7"));
        bluePics.add(new RsszEPicCfgBean(R.mipmap.rssz_img_picnicblue2, "#2e89cd"));
        bluePics.add(new RsszEPicCfgBean(R.mipmap.rssz_img_picnicblue3, "#88feff"));

        greenPics.add(new RsszEPicCfgBean(R.mipmap.rssz_img_picnicgreen1, "#fff5e7"));
        greenPics.add(new RsszEPicCfgBean(R.mipmap.rssz_img_picnicgreen2, "#738508"));

        redPics.add(new RsszEPicCfgBean(R.mipmap.rssz_img_picnicred1, "#fddeaf"));
        redPics.add(new RsszEPicCfgBean(R.mipmap.rssz_img_picnicred2, "#ffe577"));
        redPics.add(new RsszEPicCfgBean(R.mipmap.rssz_img_picnicred3, "#fffaea"));
        redPics.add(new RsszEPicCfgBean(R.mipmap.rssz_img_picnicred4, "#fdecbb"));

        yellowPics.add(new RsszEPicCfgBean(R.mipmap.rssz_img_picnicyellow1, "#9b5721"));
        yellowPics.add(new RsszEPicCfgBean(R.mipmap.rssz_img_picnicyellow2, "#9b5721"));
        yellowPics.add(new RsszEPicCfgBean(R.mipmap.rssz_img_picnicyellow3, "#bf6c29"));
        yellowPics.add(new RsszEPicCfgBean(R.mipmap.rssz_img_picnicyellow4, "#9b5721"));

        // Reuses the activity's main handler when available, so delayTask is posted and removed on
        // the same handler.
        if (context instanceof BaseActivity) {
            handler = ((BaseActivity) context).mainHandler;
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        // Posted so the width is read after layout. The options are scaled down, never up, to fit
        // 90% of the screen: 1200 px wide on a 1000 px screen gives 900 / 1200 = 0.75.
        fl_options.post(new Runnable() {
            @Override
            public void run() {
                int currentWidth = fl_options.getWidth();
                float width = (float) (ScreenUtil.getScreenWidth(getContext()) * 0.9);
                if (currentWidth > width) {
                    float scale = width / currentWidth;
                    fl_options.setScaleX(scale);
                    fl_options.setScaleY(scale);
                }
            }
        });
    }

    /**
     * A null level falls back to randomQuestion. Otherwise the level's numbers are cut to the
     * number of option views and forced to hold the right number at least twice.
     */
    public void loadLevel(LevelBean currentLevel){
        TmBean tm;
        if(currentLevel != null){
            tm = new TmBean();
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < options.size() && i < currentLevel.getOptions().size(); i++) {
                list.add(currentLevel.getOptions().get(i));
            }
            int rightCount = 0;
            for(int i : list){
                if(i == currentLevel.getRightNum()){
                    rightCount++;
                }
            }
            // Overwrites non-matching entries from the front until two copies exist: [5,3,7,8]
            // with right number 3 becomes [3,3,7,8]. A one-entry list cannot reach two copies.
            if(rightCount < 2){
                for (int i = 0; i < list.size(); i++) {
                    if(list.get(i) != currentLevel.getRightNum()) {
                        list.set(i, currentLevel.getRightNum());
                        rightCount = rightCount + 1;
                        if(rightCount >= 2){
                            break;
                        }
                    }
                }
            }
            // Shuffled so the forced copies do not always sit first.
            Collections.shuffle(list);
            tm.setListNums(list);
            tm.setAnswer(currentLevel.getRightNum());
        }else {
            tm = randomQuestion();
        }
        showQuestion(tm);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dispatchClick(v);
        }
    };

    /**
     * Replays the prompt sound five seconds after a correct but incomplete pick; checkOption
     * removes it before each new decision so only one stays pending.
     */
    public Runnable delayTask = new Runnable() {
        @Override
        public void run() {
            AdManager.getInstance().replaySound(getContext());
        }
    };

    private void dispatchClick(View v){
        handleClick(v);
    }

    /**
     * Fast repeated taps are dropped first. The sound button repeats the target number, and any
     * other view that is an option goes to checkOption.
     */
    public final void handleClick(View v) {
        if (clickFilter.isFastClick(v)) {
            return;
        }

        if (v.getId() == R.id.iv_play_sound) {
            //播放声音
            if(TextUtils.isEmpty(answer)){
                return;
            }
            AdManager.getInstance().speakNumber(getContext(), answer);
            return;
        }

        if (v instanceof RsszOptionViewE) {
            checkOption((RsszOptionViewE) v);
        }
    }

    public final void checkOption(RsszOptionViewE selectView) {

        // Taps on an option already marked right, or after the round is solved, do nothing.
        if (selectView.getOptionStatus() == OptionStatus.Right || answered) {
            return;
        }

        if(TextUtils.isEmpty(answer)){
            return;
        }
        String selectedNum = selectView.getNum() + "";
        if (answer.equals(selectedNum)) {  //选择了正确的答案
            selectView.setOptionStatus(OptionStatus.Right);
            // The round is won only when every shown option carrying the target number is marked
            // right. With two copies, the first tap keeps win false and the second sets it true.
            boolean win = true;
            for(RsszOptionViewE optionViewE : shownOptions){
                String num = optionViewE.getNum() + "";
                if(answer.equals(num)){
                    if(optionViewE.getOptionStatus() != OptionStatus.Right) {
                        win = false;
                        break;
                    }
                }
            }
            // Any pending replay is cancelled before either a win or a new five-second replay is
            // scheduled.
            handler.removeCallbacks(delayTask);
            if(win){
                answered = true;
                AdManager.getInstance().onAnswerRight(getContext());
                if(this.delegate != null){
                    this.delegate.onAnswerRight();
                }
            }else {
                // Partial success: a short right sound plays and the prompt is replayed after 5000
                // ms unless another right pick comes first.
                AdManager.getInstance().playSound(getContext(), R.raw.answer_right);
                handler.postDelayed(delayTask, 5000);
            }

        } else {
            // A wrong pick leaves the option's status unchanged, so it can be tapped again, and
            // only shakes it for 100 ms.
            AdManager.getInstance().onAnswerWrong(getContext());
            YoYo.with(Techniques.Shake)
                    .duration(100).playOn(selectView);
            if(this.delegate != null){
                this.delegate.onAnswerWrong();
            }
        }
    }

    /**
     * Builds one picture per shown option, assigns numbers to a random subset of the option views,
     * and animates them in.
     */
    public final void showQuestion(TmBean tmBean){

        answered = false;

        Collections.shuffle(bluePics);
        Collections.shuffle(greenPics);
        Collections.shuffle(redPics);
        Collections.shuffle(yellowPics);

        // myPicList starts with one picture per colour, and pics holds the rest (9 here), so at
        // most 13 options can receive a picture.
        List<RsszEPicCfgBean> myPicList = new ArrayList<>();

        List<RsszEPicCfgBean> pics = new ArrayList<>();
        myPicList.add(bluePics.get(0));
        for (int i = 1; i < bluePics.size(); i++) {
            pics.add(bluePics.get(i));
        }

        myPicList.add(greenPics.get(0));
        for (int i = 1; i < greenPics.size(); i++) {
            pics.add(greenPics.get(i));
        }

        myPicList.add(redPics.get(0));
        for (int i = 1; i < redPics.size(); i++) {
            pics.add(redPics.get(i));
        }

        myPicList.add(yellowPics.get(0));
        for (int i = 1; i < yellowPics.size(); i++) {
            pics.add(yellowPics.get(i));
        }
        Collections.shuffle(pics);
        // With 7 numbers, needMore is 7 - 4 = 3 extra pictures from the shuffled pool. With fewer
        // than 4 numbers, it is negative, nothing is added, and the surplus colour pictures are
        // simply unused.
        int needMore = tmBean.getListNums().size() - myPicList.size();
        for (int i = 0; i < needMore; i++) {
            myPicList.add(pics.get(i));
        }

        // Shuffled again so the one-per-colour pictures do not always go to the first four
        // options.
        Collections.shuffle(myPicList);

        // Set before speaking, because the sound button and checkOption both read answer.
        answer = tmBean.getAnswer() + "";
        answerText.setText(tmBean.getAnswer() + "");
        AdManager.getInstance().speakNumber(getContext(), answer);

        // Shuffling the views spreads the numbers over random positions, including the unshuffled
        // answer copies from randomQuestion. There must be at least as many option views as
        // numbers.
        Collections.shuffle(options);
        shownOptions.clear();
        for (int i = 0; i < tmBean.getListNums().size(); i++) {
            shownOptions.add(options.get(i));
        }

        // Every view is hidden and its animation cleared first, so options left over from a larger
        // previous round do not stay visible.
        for (RsszOptionViewE optionView : this.options) {
            optionView.clearAnimation();
            optionView.setVisibility(GONE);
        }

        for (int i = 0; i < this.shownOptions.size(); i++) {
            RsszOptionViewE optionView = this.shownOptions.get(i);
            optionView.setNum(tmBean.getListNums().get(i));
            optionView.setOptionStatus(OptionStatus.Normal);
            optionView.setVisibility(VISIBLE);

            RsszEPicCfgBean picCfg = myPicList.get(i);
            optionView.setPicId(picCfg.getPicId());
            optionView.setTextColor(picCfg.getColor());
            //以中心放大
            ScaleAnimation animation = new ScaleAnimation(0.75f, 1f, 0.75f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // fillAfter keeps each option at full size once the 800 ms grow-from-centre animation
            // ends.
            animation.setDuration(800);
            animation.setFillAfter(true);
            optionView.startAnimation(animation);
        }
    }

    /**
     * Builds an unshuffled list: the answer repeated two to three times, followed by distractors
     * up to a total of six to nine entries.
     */
    public final TmBean randomQuestion(){
        TmBean tmBean = new TmBean();
        int maxNum;
        int minNum;
        if("rssz".equals(mtype)){
            minNum = 1;
            maxNum = 10;
        }else if("rssz_11_20".equals(mtype)){
            minNum = 11;
            maxNum = 20;
        }else if("rssz_21_50".equals(mtype)){
            minNum = 21;
            maxNum = 50;
        }else {
            // Any mtype other than the three named values, including null, uses 51 to 100.
            minNum = 51;
            maxNum = 100;
        }

        int answer = RandomUtil.randomInt(minNum, maxNum);
        int totalCount = RandomUtil.randomInt(6, 9); //选项的个数
        int answerCount = RandomUtil.randomInt(2, 3); //答案的个数
        List<Integer> listNums = new ArrayList<>();//选项的集合
        for(int i = 0; i < answerCount; i++){
            listNums.add(answer);
        }

        // Distractors come from the range minus the answer, so none can equal it. They are drawn
        // independently and may repeat.
        List<Integer> otherNums = new ArrayList<>();
        for(int i = minNum; i <= maxNum; i++){
            if(i != answer){
                otherNums.add(i);
            }
        }
        for(int i = 0; i < totalCount - answerCount; i++){
            listNums.add(otherNums.get(RandomUtil.randomInt(0, otherNums.size() - 1)));
        }

        tmBean.setListNums(listNums);
        tmBean.setAnswer(answer);

        return tmBean;
    }
}
