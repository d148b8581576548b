/*
 * Runs a ten-question addition and subtraction drill in four ranges: up to 10, 20, 50 or 100. A
 * range button goes through LockHelper, and once its lock point allows it, a start action sets
 * pointKey, adKey and stage. That action then resumes the question saved under pointKey or makes a
 * new one. loadLevel builds or restores a question, saves it and shows three choices. checkChoice
 * compares the tapped text with answer and, after a delay, loads the next question. When level
 * passes 10, finishRound clears the save, consumes Tili and shows either a next-round float or the
 * no-Tili float handled by VipAdListener.
 */
package com.lz.localgamesgqm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.bean.Config;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.DatiProgressView;
import com.lz.localgamesgqm.bean.LockPointBean;
import com.lz.localgamesgqm.bean.TmBean;
import com.lz.localgamesgqm.view.FitSizeTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AnalyticsManager;
import unnamed.AdManager;
import unnamed.ClickCallback;
import unnamed.FloatActionListener;
import unnamed.FloatViewHelper;
import unnamed.GameSpStore;
import unnamed.LockHelper;
import unnamed.RandomUtil;
import unnamed.ScreenUtil;
import unnamed.ScrollUtil;
import unnamed.TiliManager;
import unnamed.UnlockCallback;

/**
 * AdLoadListener, VipAdListener and ResetRunnable read and write floatLayout, level, adKey and
 * loadLevel directly, so changing those members affects them too.
 */
public class AddCut10Activity extends BaseActivity {

    /**
     * Every clickable view set up in initViews shares this listener, and handleClick dispatches on
     * the view id.
     */
    public ClickCallback clickListener=new ClickCallback(){
        @Override
        public void onViewClick(View v) {
            handleClick(v);
        }
    };
    public HorizontalScrollView scrollView;
    public DatiProgressView progressView;
    public FrameLayout floatLayout;
    public LinearLayout dtPageLayout;
    public FitSizeTextView numText1;
    public FitSizeTextView numText2;
    public FitSizeTextView operatorText;
    public FitSizeTextView resultText;
    public ImageView rightIcon;
    public FrameLayout grxLayout1;
    public FrameLayout grxLayout2;
    public FrameLayout grxLayout3;
    public TextView grxText1;
    public TextView grxText2;
    public TextView grxText3;

    //锁
    public FrameLayout lockLayout10;
    public FrameLayout lockLayout20;
    public FrameLayout lockLayout50;
    public FrameLayout lockLayout100;
    //type 1-10以内加减法；2-20以内加减法；3-50以内加减法；4-100以内加减法
    public int stage;
    /**
     * Gates both the answer taps and the range buttons. It is false while a question loads, during
     * the delay after a right answer, and after all ten are passed until the view from
     * finishRound acts.
     */
    public boolean inputEnabled;
    //答案
    public String answer;
    //当前关卡
    public int level;
    /**
     * Key of the chosen range, e.g. "add_cut_20". The start action sets it before loadLevel saves
     * or reads the question under it, and finishRound clears that save and passes the key to the
     * floats.
     */
    public String pointKey;
    //广告key
    public String adKey;
    /**
     * Set through setPendingAction by an unlock flow or by VipAdListener. onActivityResult runs it
     * once after a successful payment result and then clears it. A later call replaces an earlier
     * action that has not run yet.
     */
    public Runnable pendingAction;
    /**
     * Bound to the main looper so the delayed next question runs on the UI thread. Back and finish
     * remove every pending post, so a queued loadLevel cannot fire after leaving a range.
     */
    public Handler handler=new Handler(Looper.getMainLooper());
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_cut_10);
        // initViews must follow setContentView, because each findViewById there looks up views in
        // this layout.
        initViews();
    }
    public final void initViews(){
        floatLayout=findViewById(R.id.fl_float);
        ImageView backV=findViewById(R.id.iv_back);
        backV.setOnClickListener(clickListener);
        progressView=findViewById(R.id.progressV);
        // Ten questions per round, which matches the level>10 end check in loadLevel.
        progressView.setTotal(10);
        progressView.setCur(0);
        progressView.setLevel(0);
        //锁
        lockLayout10=findViewById(R.id.fl_lock_add_cut_10);
        lockLayout20=findViewById(R.id.fl_lock_add_cut_20);
        lockLayout50=findViewById(R.id.fl_lock_add_cut_50);
        lockLayout100=findViewById(R.id.fl_lock_add_cut_100);
        // These icon fields are declared next to refreshLocks. They must be found here, before
        // setStage(0) below calls refreshLocks.
        lockIcon10=findViewById(R.id.iv_lock_add_cut_10);
        lockIcon20=findViewById(R.id.iv_lock_add_cut_20);
        lockIcon50=findViewById(R.id.iv_lock_add_cut_50);
        lockIcon100=findViewById(R.id.iv_lock_add_cut_100);
        FrameLayout btnLayout1=findViewById(R.id.fl_add_cut_10);
        FrameLayout btnLayout2=findViewById(R.id.fl_add_cut_20);
        FrameLayout btnLayout3=findViewById(R.id.fl_add_cut_50);
        FrameLayout btnLayout4=findViewById(R.id.fl_add_cut_100);
        btnLayout1.setOnClickListener(clickListener);
        btnLayout2.setOnClickListener(clickListener);
        btnLayout3.setOnClickListener(clickListener);
        btnLayout4.setOnClickListener(clickListener);
        scrollView=findViewById(R.id.scrollview_start_page);
        ScrollUtil.setUp(scrollView);
        scrollView.setVisibility(View.VISIBLE);
        dtPageLayout=findViewById(R.id.ll_dt_page);
        dtPageLayout.setVisibility(View.GONE);
        numText1=findViewById(R.id.tv_lx_num1);
        numText2=findViewById(R.id.tv_lx_num2);
        operatorText=findViewById(R.id.tv_lx_fuhao);
        resultText=findViewById(R.id.tv_lx_result);
        rightIcon=findViewById(R.id.iv_lx_right_icon);
        grxLayout1=findViewById(R.id.fl_grx_num1);
        grxLayout2=findViewById(R.id.fl_grx_num2);
        grxLayout3=findViewById(R.id.fl_grx_num3);
        grxText1=findViewById(R.id.tv_grx_num1);
        grxText2=findViewById(R.id.tv_grx_num2);
        grxText3=findViewById(R.id.tv_grx_num3);
        grxLayout1.setOnClickListener(clickListener);
        grxLayout2.setOnClickListener(clickListener);
        grxLayout3.setOnClickListener(clickListener);
        // setStage(0) shows the range list and refreshes the lock overlays, so progressView,
        // scrollView, dtPageLayout and the lock views must already be found above.
        setStage(0);
        inputEnabled=true;
        final LinearLayout listLayout=findViewById(R.id.ll_list);
        listLayout.setMinimumWidth(ScreenUtil.getScreenWidth(this));
        // Posting waits for the first layout pass, so getWidth returns the measured width instead
        // of 0.
        listLayout.post(new Runnable() {
            @Override
            public void run() {
                // Shrink the list to 90% and fit the scroll container to the scaled width
                int w=listLayout.getWidth();
                FrameLayout flScrollCon=findViewById(R.id.fl_scroll_con);
                ViewGroup.LayoutParams flParam=flScrollCon.getLayoutParams();
                flParam.width=w;
                flScrollCon.setLayoutParams(flParam);
                ViewGroup.LayoutParams lParam=listLayout.getLayoutParams();
                lParam.width=w;
                listLayout.setLayoutParams(lParam);
                listLayout.setScaleX(0.9f);
                listLayout.setScaleY(0.9f);
                // The pivot sits at the left edge and vertical middle, so the 0.9 scale shrinks
                // the list toward its start and leaves no gap on the left.
                listLayout.setPivotY(listLayout.getHeight()/2);
                listLayout.setPivotX(0);
                // Scaling does not change layout size, so the container is cut to the scaled width
                // by hand. For example, w=1000 px gives a 900 px container, so the scroll range
                // ends where the visible content ends.
                flParam.width=(int)(w*0.9f);
                flScrollCon.setLayoutParams(flParam);

            }
        });
    }
    /**
     * An empty timeStr builds a new question for the current stage, increments level and saves the
     * question as JSON under pointKey. Otherwise the JSON is parsed and level is taken from it. In
     * both cases a level above 10 ends the round; otherwise the question is shown and input is
     * enabled again. inputEnabled and answer are cleared first, so checkChoice ignores taps while
     * this runs.
     */
    public final void loadLevel(String timeStr){
        inputEnabled=false;
        answer="";
        TmBean bean;
        if(TextUtils.isEmpty(timeStr)){
            bean=new TmBean();
            // Stage 1, and any stage other than 2 to 4, keeps the range at 10.
            int maxNum=10;
            if(stage==2){
                maxNum=20;
            }else if(stage==3){
                maxNum=50;
            }else if(stage==4){
                maxNum=100;
            }
            // This local answer shadows the field. The field stays empty until the display branch
            // sets it from the bean.
            int num1,num2,answer,type;
            // In the subtraction branch num1 starts at 2, which leaves room for a num2 of at least
            // 1 below it, so the difference is at least 1.
            if(RandomUtil.randomBoolean()){
                num1=RandomUtil.randomInt(2,maxNum);
                num2=RandomUtil.randomInt(1,num1-1);
                answer=num1-num2;
                type=0;
            }else{
                num1=RandomUtil.randomInt(1,maxNum-1);
                // num2 is at most maxNum-num1, so the sum never exceeds maxNum, e.g. with
                // maxNum=10, 6+4 gives 10.
                num2=RandomUtil.randomInt(1,maxNum-num1);
                answer=num1+num2;
                type=1;
            }
            bean.setNum1(num1);
            bean.setNum2(num2);
            bean.setAnswer(answer);
            // The display branch below shows tmType 0 as "-" and any other value as "+".
            bean.setTmType(type);
            //三个随机数-是答案，满足条件即可
            List<Integer> grxList=new ArrayList<>();
            // The correct answer is always one of the three choices.
            grxList.add(answer);
            // The two wrong choices come from 1..maxNum without the answer, so all three buttons
            // differ. maxNum is at least 10, so this list always holds two entries.
            List<Integer> tempList=new ArrayList<>();
            for(int a=1;a<=maxNum;a++){
                if(a!=answer){
                    tempList.add(a);
                }
            }
            // Shuffling and then taking the first two entries picks two distinct random wrong
            // values.
            Collections.shuffle(tempList);
            grxList.add(tempList.get(0));
            grxList.add(tempList.get(1));
            // A second shuffle puts the answer at a random button position.
            Collections.shuffle(grxList);
            bean.setGrxNum1(grxList.get(0));
            bean.setGrxNum2(grxList.get(1));
            bean.setGrxNum3(grxList.get(2));
            // Saved before showing, so reopening this range shows the same question. After
            // question 10 this stores level 11, which finishRound then clears.
            level++;
            bean.setLevel(level);
            //保存改关卡
            GameSpStore.getInstance(this).saveGameTime(pointKey,gson.toJson(bean));
        }else{
            // A restored question keeps its saved level, so a round left mid-way continues from
            // there. A save still holding level 11 goes straight to finishRound.
            bean=gson.fromJson(timeStr,TmBean.class);
            level=bean.getLevel();
        }
        // Level 11 means all ten were answered. Input stays disabled until the view shown by
        // finishRound acts.
        if(bean.getLevel()>10){
            //过关
            finishRound();
        }else{
            // Kept as text so checkChoice can compare it with the tapped button's text using
            // equals.
            answer=bean.getAnswer()+"";
            // The progress shows the question number, e.g. question 3 shows 3 of 10.
            progressView.setCur(bean.getLevel());
            numText1.setText(bean.getNum1()+"");
            numText2.setText(bean.getNum2()+"");
            int tmType=bean.getTmType();
            if(tmType==0){
                operatorText.setText("-");
            }else{
                operatorText.setText("+");
            }
            // Puts the "?" placeholder back at 43dip in orange. This undoes the white answer text
            // that checkChoice leaves after a right answer.
            resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,43);
            resultText.setText("?");
            resultText.setTextColor(Color.parseColor("#feab49"));
            rightIcon.setVisibility(View.GONE);
            grxText1.setText(bean.getGrxNum1()+"");
            grxText2.setText(bean.getGrxNum2()+"");
            grxText3.setText(bean.getGrxNum3()+"");
            // Input is enabled again only on this branch, so it stays off after a round ends.
            inputEnabled=true;
        }
    }
    /**
     * Reads the tapped button's text and compares it with answer. A match fills in the result,
     * tells AdManager and posts the next loadLevel after Config.Next_Level_Delay. Input stays off
     * during that delay, so a second tap cannot advance twice. A miss tells AdManager, shakes the
     * button and enables input again.
     */
    public final void checkChoice(FrameLayout grxlayout){
        if(!inputEnabled){
            return;
        }
        // answer is empty while a question is loading or after a round ends, so taps then do
        // nothing.
        if(TextUtils.isEmpty(answer)){
            return;
        }
        inputEnabled=false;
        // An unknown layout leaves input empty, and an empty string never equals the non-empty
        // answer.
        String input="";
        if(grxlayout==grxLayout1){
            input=grxText1.getText().toString();
        }else if(grxlayout==grxLayout2){
            input=grxText2.getText().toString();
        }else if(grxlayout==grxLayout3){
            input=grxText3.getText().toString();
        }
        if(answer.equals(input)){
            //正确
            if(answer.length()==1){
                resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,43);
            }else  if(answer.length()==2){
                resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,41);
            }else{
                resultText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);
            }

            resultText.setText(answer);
            resultText.setTextColor(Color.parseColor("#ffffff"));
            rightIcon.setVisibility(View.VISIBLE);
            AdManager.getInstance().onAnswerRight(this);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadLevel("");
                }
            },Config.Next_Level_Delay);
        }else{
            AdManager.getInstance().onAnswerWrong(this);
            YoYo.with(Techniques.Shake).duration(100).playOn(grxlayout);
            inputEnabled=true;
        }
    }
    /**
     * Drops clicks that clickFilter reports as too fast, then dispatches by view id. Back leaves a
     * range for the list, or finishes the activity when already on the list. While input is
     * enabled, each range button checks its lock point and either starts at once or stores the
     * start as pendingAction. Answer buttons go to checkChoice.
     */
    public final void handleClick(View v){
        if(clickFilter.isFastClick(v)){
            return;
        }
        int id=v.getId();
        if(id==R.id.iv_back){
            if(stage!=0){
                AdManager.getInstance().stop();
                // Removes a queued next question so it cannot load onto the list page.
                handler.removeCallbacksAndMessages(null);
                setStage(0);
                // Leaving during the delay after a right answer would otherwise keep input off and
                // block the range buttons. pointKey and level keep their values, but entering a
                // range resets them.
                inputEnabled=true;
                return;
            }
            finish();
            return;
        }
        if(id==R.id.fl_add_cut_10){
            if(!inputEnabled){
                return;
            }
            LockPointBean bean= LockHelper.checkLockPoint("add_cut_10");
            // Sets this range's keys and stage, then passes whatever getGameTime returns for
            // pointKey to loadLevel, which starts fresh when that value is empty.
            final Runnable action=new Runnable() {
                @Override
                public void run() {
                    inputEnabled=false;
                    pointKey= "add_cut_10";
                    adKey= "tl_add_cut_10";
                    // Starts a new round at question 1. A restored question then overwrites level
                    // with its saved value.
                    level=0;
                    setStage(1);
                    String timeStr= GameSpStore.getInstance(AddCut10Activity.this).getGameTime(pointKey);
                    loadLevel(timeStr);
                }
            };
            // A value of 0, 1 or 4 marks the point unlocked and starts at once. A value of 2, 3 or
            // 5 stores the same unlock and start as pendingAction, for onActivityResult to run
            // after a payment result. Any other value does nothing here. refreshLocks runs before
            // the action, so the list overlay is already up to date.
            LockHelper.handleScene(this, floatLayout, bean, new UnlockCallback() {
                @Override
                public void onSuccess(int up) {
                    if(up==0||up==1||up==4){
                        //直接解锁了
                        GameSpStore.getInstance(AddCut10Activity.this).setGameUnlocked("add_cut_10",true);
                         refreshLocks();
                        action.run();
                    } else if(up==2||up==3||up==5){
                        //先做保存操作，在页面弹出广告|vip弹窗
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                // This path also hides and empties floatLayout before unlocking
                                // and starting.
                                floatLayout.setVisibility(View.GONE);
                                floatLayout.removeAllViews();
                                GameSpStore.getInstance(AddCut10Activity.this).setGameUnlocked("add_cut_10",true);
                                refreshLocks();
                                action.run();
                            }
                        });
                    }
                }
            });

        }
        // Same flow as the 10 range, using the add_cut_20 keys and stage 2. The ids are distinct,
        // so only one of these if blocks matches a click.
        if(id==R.id.fl_add_cut_20){
            if(!inputEnabled){
                return;
            }
            LockPointBean bean= LockHelper.checkLockPoint("add_cut_20");
            final Runnable action=new Runnable() {
                @Override
                public void run() {
                    inputEnabled=false;
                    pointKey= "add_cut_20";
                    adKey= "tl_add_cut_20";
                    level=0;
                    setStage(2);
                    String timeStr= GameSpStore.getInstance(AddCut10Activity.this).getGameTime(pointKey);
                    loadLevel(timeStr);
                }
            };
            LockHelper.handleScene(this, floatLayout, bean, new UnlockCallback() {
                @Override
                public void onSuccess(int up) {
                    if(up==0||up==1||up==4){
                        //直接解锁了
                        GameSpStore.getInstance(AddCut10Activity.this).setGameUnlocked("add_cut_20",true);
                        refreshLocks();
                        action.run();
                    } else if(up==2||up==3||up==5){
                        //先做保存操作，在页面弹出广告|vip弹窗
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                floatLayout.setVisibility(View.GONE);
                                floatLayout.removeAllViews();
                                GameSpStore.getInstance(AddCut10Activity.this).setGameUnlocked("add_cut_20",true);
                                refreshLocks();
                                action.run();
                            }
                        });
                    }
                }
            });

        }
        // Same flow, using the add_cut_50 keys and stage 3.
        if(id==R.id.fl_add_cut_50){

            if(!inputEnabled){
                return;
            }
            LockPointBean bean= LockHelper.checkLockPoint("add_cut_50");
            final Runnable action=new Runnable() {
                @Override
                public void run() {
                    inputEnabled=false;
                    pointKey= "add_cut_50";
                    adKey= "tl_add_cut_50";
                    level=0;
                    setStage(3);

                    String timeStr= GameSpStore.getInstance(AddCut10Activity.this).getGameTime(pointKey);
                    loadLevel(timeStr);
                }
            };
            LockHelper.handleScene(this, floatLayout, bean, new UnlockCallback() {
                @Override
                public void onSuccess(int up) {
                    if(up==0||up==1||up==4){
                        //直接解锁了
                        GameSpStore.getInstance(AddCut10Activity.this).setGameUnlocked("add_cut_50",true);
                        refreshLocks();
                        action.run();
                    } else if(up==2||up==3||up==5){
                        //先做保存操作，在页面弹出广告|vip弹窗
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                floatLayout.setVisibility(View.GONE);
                                floatLayout.removeAllViews();
                                GameSpStore.getInstance(AddCut10Activity.this).setGameUnlocked("add_cut_50",true);
                                refreshLocks();
                                action.run();
                            }
                        });
                    }
                }
            });

        }
        // Same flow, using the add_cut_100 keys and stage 4.
        if(id==R.id.fl_add_cut_100){
            if(!inputEnabled){
                return;
            }
            LockPointBean bean= LockHelper.checkLockPoint("add_cut_100");
            final Runnable action=new Runnable() {
                @Override
                public void run() {
                    inputEnabled=false;
                    pointKey= "add_cut_100";
                    adKey= "tl_add_cut_100";
                    level=0;
                    setStage(4);
                    String timeStr= GameSpStore.getInstance(AddCut10Activity.this).getGameTime(pointKey);
                    loadLevel(timeStr);
                }
            };
            LockHelper.handleScene(this, floatLayout, bean, new UnlockCallback() {
                @Override
                public void onSuccess(int up) {
                    if(up==0||up==1||up==4){
                        //直接解锁了
                        GameSpStore.getInstance(AddCut10Activity.this).setGameUnlocked("add_cut_100",true);
                        refreshLocks();
                        action.run();
                    } else if(up==2||up==3 ||up==5){
                        //先做保存操作，在页面弹出广告|vip弹窗
                        setPendingAction(new Runnable() {
                            @Override
                            public void run() {
                                floatLayout.setVisibility(View.GONE);
                                floatLayout.removeAllViews();
                                GameSpStore.getInstance(AddCut10Activity.this).setGameUnlocked("add_cut_100",true);
                                refreshLocks();
                                action.run();
                            }
                        });
                    }
                }
            });

        }
        // Answer buttons are not gated here; checkChoice checks inputEnabled and answer itself.
        if(id==R.id.fl_grx_num1){
            checkChoice(grxLayout1);
        }
        if(id==R.id.fl_grx_num2){
            checkChoice(grxLayout2);
        }
        if(id==R.id.fl_grx_num3){
            checkChoice(grxLayout3);
        }
    }
    /**
     * Replaces any earlier action. VipAdListener also calls this with a ResetRunnable.
     */
    public void setPendingAction(Runnable runnable){
        pendingAction=runnable;
    }
    /**
     * Stores type as stage, which loadLevel uses to pick the number range. Types 1 to 4 are logged
     * with AnalyticsManager under their range key. Type 0 shows the range list and refreshes the
     * locks, and types 1 to 4 show the question page with progress. Any other value changes stage
     * but no views.
     */
    public final void setStage(int type){
        if(type==1){
            AnalyticsManager.get(this).trackMtype("add_cut_10");
        }else if(type==2){
            AnalyticsManager.get(this).trackMtype("add_cut_20");
        }else if(type==3){
            AnalyticsManager.get(this).trackMtype("add_cut_50");
        }else if(type==4){
            AnalyticsManager.get(this).trackMtype("add_cut_100");
        }
        stage=type;
        if(type==0){
            progressView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            dtPageLayout.setVisibility(View.GONE);
            refreshLocks();
        }else if(type==1||type==2||type==3||type==4){
            progressView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            dtPageLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Also stops AdManager and drops pending handler posts, so a queued loadLevel cannot run after
     * the activity finishes.
     */
    @Override
    public void finish() {
        super.finish();
        AdManager.getInstance().stop();
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * Runs pendingAction only for request code 1 with RESULT_OK and a true paysuccess extra. A
     * null Intent or any other result leaves pendingAction in place for a later result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data==null){
            return;
        }
        if(1==requestCode&&RESULT_OK==resultCode&&data.getBooleanExtra("paysuccess",false)){
            Runnable runnable=pendingAction;
            if(runnable!=null){
                runnable.run();
                // Cleared after running, so a repeated result cannot run the same action twice.
                pendingAction=null;
            }
        }
    }
    public ImageView lockIcon10;
    public ImageView lockIcon20;
    public ImageView lockIcon50;
    public ImageView lockIcon100;
    /**
     * For each of the four lock points, hides the overlay when the point is unlocked. Otherwise it
     * shows the overlay with gn_vip when locktype is "2", and with gn_sps for any other locktype,
     * including null.
     */
    public final void refreshLocks(){
        LockPointBean bean=LockHelper.checkLockPoint("add_cut_10");
        if(bean.isUnlock()){
            lockLayout10.setVisibility(View.GONE);
        }else{
            lockLayout10.setVisibility(View.VISIBLE);
            if("2".equals(bean.getLocktype())){
                lockIcon10.setImageResource(R.mipmap.gn_vip);
            }else{
                lockIcon10.setImageResource(R.mipmap.gn_sps);
            }
        }
        bean=LockHelper.checkLockPoint("add_cut_20");
        if(bean.isUnlock()){
            lockLayout20.setVisibility(View.GONE);
        }else{
            lockLayout20.setVisibility(View.VISIBLE);
            if("2".equals(bean.getLocktype())){
                lockIcon20.setImageResource(R.mipmap.gn_vip);
            }else{
                lockIcon20.setImageResource(R.mipmap.gn_sps);
            }
        }
        bean=LockHelper.checkLockPoint("add_cut_50");
        if(bean.isUnlock()){
            lockLayout50.setVisibility(View.GONE);
        }else{
            lockLayout50.setVisibility(View.VISIBLE);
            if("2".equals(bean.getLocktype())){
                lockIcon50.setImageResource(R.mipmap.gn_vip);
            }else{
                lockIcon50.setImageResource(R.mipmap.gn_sps);
            }
        }
        bean=LockHelper.checkLockPoint("add_cut_100");
        if(bean.isUnlock()){
            lockLayout100.setVisibility(View.GONE);
        }else{
            lockLayout100.setVisibility(View.VISIBLE);
            if("2".equals(bean.getLocktype())){
                lockIcon100.setImageResource(R.mipmap.gn_vip);
            }else{
                lockIcon100.setImageResource(R.mipmap.gn_sps);
            }
        }
    }
    /**
     * Clears the saved question so the next entry starts a new round. consumeTili comes before
     * hasTili, so this play counts toward the check.
     */
    public final void finishRound(){
        // Saving "" under pointKey makes the next entry into this range pass an empty string to
        // loadLevel, which then starts a new round.
        AdManager.getInstance().onRoundFinish(this);
        GameSpStore.getInstance(this).saveGameTime(pointKey,"");
        TiliManager.consumeTili(this,adKey);
        boolean canClick= TiliManager.hasTili(this,adKey);
        if(canClick){
            // Index 0 returns to the range list with input enabled. Index 1 restarts at question 1
            // of the same range, and since pointKey and adKey are unchanged, the new question is
            // saved under the same key.
            FloatViewHelper.showNextTimeFloat(this, floatLayout, pointKey, new FloatActionListener() {
                @Override
                public void onAction(Object... obj) {
                    // A call with no arguments changes nothing, so input stays disabled.
                    if(obj!=null&&obj.length>0){
                        int index=(int)obj[0];
                        if(index==0){
                            setStage(0);
                            inputEnabled=true;
                        }else if(index==1){
                            //重新开始
                            level=0;
                            loadLevel("");
                        }
                    }
                }
            });
        }else{
            // Shown when hasTili refuses. VipAdListener restarts the round after a reward ad or a
            // purchase.
            FloatViewHelper.showNoTiliFloat(this, floatLayout, pointKey,adKey, true, true,new VipAdListener(this));
        }
    }
}
