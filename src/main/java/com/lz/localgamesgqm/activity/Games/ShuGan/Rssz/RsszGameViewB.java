/*
 * Runs one number-recognition round inside a FrameLayout: a target number is shown and spoken, and
 * the player taps the matching tile among four. bindLevel builds a TmBean holding four numbers, an
 * answer and four image types, either from a LevelBean or from buildRandomBean, then hands it to
 * showTm, which writes it into the views. Taps travel clickListener → handleClick → onOptionClick
 * → checkAnswer. showTm sets answerText and re-enables the optionsLayout clickable flag, and
 * checkAnswer reads both, clearing the flag after a right answer so later taps are ignored until
 * the next round. mtype must be set before bindLevel(null), because it selects both the number
 * range and the stored progress counter that a right answer advances.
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

public class RsszGameViewB extends FrameLayout
{
    /**
     * Target number as text, compared by string equality with a tile's text. It stays null until
     * showTm runs, and both the sound button and checkAnswer treat an empty value as "no round
     * yet".
     */
    public String answerText;
    public TextView answerNumText;
    public LinearLayout optionsLayout;
    public FrameLayout num1Layout;
    public ImageView qqImage1;
    public TextView numText1;
    public ImageView rightImage1;
    public FrameLayout num2Layout;
    public ImageView qqImage2;
    public TextView numText2;
    public ImageView rightImage2;
    public FrameLayout num3Layout;
    public ImageView qqImage3;
    public TextView numText3;
    public ImageView rightImage3;
    public FrameLayout num4Layout;
    public ImageView qqImage4;
    public TextView numText4;
    public ImageView rightImage4;
    
    /**
     * Told of each right or wrong tap. It may be null, and every call site checks for that.
     */
    public GameCallback  delegate;
    /**
     * Rejects rapid repeated clicks on the same view before any click is handled.
     */
    public ClickFilter clickGuard;
    /**
     * "rssz" selects 1–10, "rssz_11_20" selects 11–20 and "rssz_21_50" selects 21–50. Any other
     * value, null included, falls to the 51–100 branch in both buildRandomBean and checkAnswer.
     */
    public String mtype;
    
    public RsszGameViewB(@NonNull Context context)
    {
        this(context, null);
    }
    
    public RsszGameViewB(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public RsszGameViewB(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without a root and then added with MATCH_PARENT so it fills this
        // view. The findViewById calls below search these added children, so they must come after
        // addView.
        View view = View.inflate(context, R.layout.view_rssz_b, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(view, layoutParams);
        
        clickGuard = new ClickFilter();
        
        // clickListener is a field initializer and is already assigned at this point. The sound
        // button and all four tiles share it, and onOptionClick tells them apart by view id.
        findViewById(R.id.iv_play_sound).setOnClickListener(clickListener);
        
        answerNumText = findViewById(R.id.tv_answer_num);
        optionsLayout = findViewById(R.id.ll_options);
        
        num1Layout = findViewById(R.id.fl_num1);
        qqImage1 = findViewById(R.id.iv_qq_num1);
        numText1 = findViewById(R.id.tv_num1);
        rightImage1 = findViewById(R.id.iv_right_num1);
        
        num2Layout = findViewById(R.id.fl_num2);
        qqImage2 = findViewById(R.id.iv_qq_num2);
        numText2 = findViewById(R.id.tv_num2);
        rightImage2 = findViewById(R.id.iv_right_num2);
        
        num3Layout = findViewById(R.id.fl_num3);
        qqImage3 = findViewById(R.id.iv_qq_num3);
        numText3 = findViewById(R.id.tv_num3);
        rightImage3 = findViewById(R.id.iv_right_num3);
        
        num4Layout = findViewById(R.id.fl_num4);
        qqImage4 = findViewById(R.id.iv_qq_num4);
        numText4 = findViewById(R.id.tv_num4);
        rightImage4 = findViewById(R.id.iv_right_num4);
        
        num1Layout.setOnClickListener(clickListener);
        num2Layout.setOnClickListener(clickListener);
        num3Layout.setOnClickListener(clickListener);
        num4Layout.setOnClickListener(clickListener);
    }
    
    public void setDelegate(GameCallback delegate)
    {
        this.delegate = delegate;
    }
    
    public void setMtype(String mtype) {
        this.mtype = mtype;
    }
    
    /**
     * Accepts a preset level or, when given null, a random one, and in both cases adds four image
     * types and displays the result through showTm.
     */
    public void bindLevel(LevelBean levelBean)
    {
        TmBean tmBean;
        if (levelBean != null)
        {
            tmBean = new TmBean();
            //随机打乱选项顺序
            Collections.shuffle(levelBean.getOptions());
            // Only the first four options are used, and a list shorter than four throws
            // IndexOutOfBoundsException.
            tmBean.setNum1(levelBean.getOptions().get(0));
            tmBean.setNum2(levelBean.getOptions().get(1));
            tmBean.setNum3(levelBean.getOptions().get(2));
            tmBean.setNum4(levelBean.getOptions().get(3));
            tmBean.setAnswer(levelBean.getRightNum());
        }
        else
        {
            //答案 以及4个显示
            tmBean = buildRandomBean();
        }
        // Image types 1 and 7 are in every round. The other two are the first two of the shuffled
        // pool {2,3,4,5,6,8}, so all four types are distinct.
        List<Integer> qqTypes = new ArrayList<>();
        qqTypes.add(1);
        qqTypes.add(7);
        List<Integer> qqTypePool = new ArrayList<>();
        qqTypePool.add(2);
        qqTypePool.add(3);
        qqTypePool.add(4);
        qqTypePool.add(5);
        qqTypePool.add(6);
        qqTypePool.add(8);
        //打乱
        Collections.shuffle(qqTypePool);
        qqTypes.add(qqTypePool.get(0));
        qqTypes.add(qqTypePool.get(1));
        //打乱
        Collections.shuffle(qqTypes);
        tmBean.setQqType1(qqTypes.get(0));
        tmBean.setQqType2(qqTypes.get(1));
        tmBean.setQqType3(qqTypes.get(2));
        tmBean.setQqType4(qqTypes.get(3));
        
        showTm(tmBean);
    }
    
    /**
     * All four branches share one pattern. The range's stored counter is the answer while it is at
     * most the range's upper bound. Three distractors are taken from the rest of the range, and
     * the four numbers are shuffled. For example, with "rssz" and a counter of 4, the list is
     * 1..10 without 4, which is nine values. Its first three after shuffling, say 7, 2 and 9, join
     * 4, and [4,7,2,9] is shuffled onto the tiles.
     */
    public final TmBean buildRandomBean()
    {
        TmBean tmBean = new TmBean();
        List<Integer> list;
        if ("rssz".equals(mtype))
        {
            int rightNum = GameSpStore.getInstance(getContext()).getRsszNum();//正确答案
            // Only the upper bound is checked. A stored value below the range start would still be
            // used as the answer, with its distractors drawn from the range.
            if (rightNum <= 10)
            {
                //10以内
                list = new ArrayList<>();
                //添加选项
                for (int i = 1; i <= 10; i++)
                {
                    if (i != rightNum)
                    {
                        list.add(i);
                    }
                }
                //打乱
                Collections.shuffle(list);
                List<Integer> numList = new ArrayList<>();
                //正确答案和其它选项
                numList.add(rightNum);
                numList.add(list.get(0));
                numList.add(list.get(1));
                numList.add(list.get(2));
                Collections.shuffle(numList);//打乱
                tmBean.setNum1(numList.get(0));
                tmBean.setNum2(numList.get(1));
                tmBean.setNum3(numList.get(2));
                tmBean.setNum4(numList.get(3));
                tmBean.setAnswer(rightNum);
            }
            else
            {
                //10以外按照10以内的数据处理
                list = new ArrayList<>();
                //添加选项
                for (int i = 1; i <= 10; i++)
                {
                    list.add(i);
                }
                //打乱
                Collections.shuffle(list);
                tmBean.setNum1(list.get(0));
                tmBean.setNum2(list.get(1));
                tmBean.setNum3(list.get(2));
                tmBean.setNum4(list.get(3));
                // The answer is the shuffled element at the index returned by
                // RandomUtil.randomInt(0, 3), and the distinct tile values keep exactly one tile
                // matching it.
                tmBean.setAnswer(list.get(RandomUtil.randomInt(0, 3)));
            }
        }
        else if ("rssz_11_20".equals(mtype))
        {
            //11-20
            int rightNum = GameSpStore.getInstance(getContext()).getRssz11To20Num();
            // Same scheme as the first branch, over 11..20 with its own stored counter. The first
            // nine numbers of the range are never in the list.
            if (rightNum <= 20)
            {
                //20以内
                list = new ArrayList<>();
                //添加选项
                for (int i = 11; i <= 20; i++)
                {
                    if (i != rightNum)
                    {
                        list.add(i);
                    }
                }
                //打乱
                Collections.shuffle(list);
                List<Integer> numList = new ArrayList<>();
                //正确答案和其它选项
                numList.add(rightNum);
                numList.add(list.get(0));
                numList.add(list.get(1));
                numList.add(list.get(2));
                Collections.shuffle(numList);//打乱
                tmBean.setNum1(numList.get(0));
                tmBean.setNum2(numList.get(1));
                tmBean.setNum3(numList.get(2));
                tmBean.setNum4(numList.get(3));
                tmBean.setAnswer(rightNum);
            }
            else
            {
                //20以外按照11到20内的数据处理
                list = new ArrayList<>();
                //添加选项
                for (int i = 11; i <= 20; i++)
                {
                    list.add(i);
                }
                //打乱
                Collections.shuffle(list);
                tmBean.setNum1(list.get(0));
                tmBean.setNum2(list.get(1));
                tmBean.setNum3(list.get(2));
                tmBean.setNum4(list.get(3));
                tmBean.setAnswer(list.get(RandomUtil.randomInt(0, 3)));
            }
        }
        else if ("rssz_21_50".equals(mtype))
        {
            //21_50
            int rightNum = GameSpStore.getInstance(getContext()).getRssz21To50Num();
            // Same scheme over 21..50. The candidate list holds 29 or 30 values, and three
            // distractors are drawn from it.
            if (rightNum <= 50)
            {
                //50以内
                list = new ArrayList<>();
                //添加选项
                for (int i = 21; i <= 50; i++)
                {
                    if (i != rightNum)
                    {
                        list.add(i);
                    }
                }
                //打乱
                Collections.shuffle(list);
                List<Integer> numList = new ArrayList<>();
                //正确答案和其它选项
                numList.add(rightNum);
                numList.add(list.get(0));
                numList.add(list.get(1));
                numList.add(list.get(2));
                Collections.shuffle(numList);//打乱
                tmBean.setNum1(numList.get(0));
                tmBean.setNum2(numList.get(1));
                tmBean.setNum3(numList.get(2));
                tmBean.setNum4(numList.get(3));
                tmBean.setAnswer(rightNum);
            }
            else
            {
                //50以外按照21到50内的数据处理
                list = new ArrayList<>();
                //添加选项
                for (int i = 21; i <= 50; i++)
                {
                    list.add(i);
                }
                //打乱
                Collections.shuffle(list);
                tmBean.setNum1(list.get(0));
                tmBean.setNum2(list.get(1));
                tmBean.setNum3(list.get(2));
                tmBean.setNum4(list.get(3));
                tmBean.setAnswer(list.get(RandomUtil.randomInt(0, 3)));
            }
        }
        else
        {
            //51-100
            int rightNum = GameSpStore.getInstance(getContext()).getRssz51To100Num();
            // Reached for "rssz_51_100" and for any unmatched mtype, including null. It works over
            // 51..100 with the 51–100 counter.
            if (rightNum <= 100)
            {
                //100以内
                list = new ArrayList<>();
                //添加选项
                for (int i = 51; i <= 100; i++)
                {
                    if (i != rightNum)
                    {
                        list.add(i);
                    }
                }
                //打乱
                Collections.shuffle(list);
                List<Integer> numList = new ArrayList<>();
                //正确答案和其它选项
                numList.add(rightNum);
                numList.add(list.get(0));
                numList.add(list.get(1));
                numList.add(list.get(2));
                Collections.shuffle(numList);//打乱
                tmBean.setNum1(numList.get(0));
                tmBean.setNum2(numList.get(1));
                tmBean.setNum3(numList.get(2));
                tmBean.setNum4(numList.get(3));
                tmBean.setAnswer(rightNum);
            }
            else
            {
                //100以外按照51到100内的数据处理
                list = new ArrayList<>();
                //添加选项
                for (int i = 51; i <= 100; i++)
                {
                    list.add(i);
                }
                //打乱
                Collections.shuffle(list);
                tmBean.setNum1(list.get(0));
                tmBean.setNum2(list.get(1));
                tmBean.setNum3(list.get(2));
                tmBean.setNum4(list.get(3));
                tmBean.setAnswer(list.get(RandomUtil.randomInt(0, 3)));
            }
        }
        
        return tmBean;
    }
    
    /**
     * Fills the views from a finished TmBean, so every field of the bean must be set, as bindLevel
     * does.
     */
    public final void showTm(TmBean tm)
    {
        //设置题目
        answerText = tm.getAnswer() + "";
        answerNumText.setText(answerText);
        //播放语音
        AdManager.getInstance().speakNumber(getContext(), answerText);
        //选项
        setNumItem(qqImage1, numText1, rightImage1, tm.getQqType1(), tm.getNum1());
        setNumItem(qqImage2, numText2, rightImage2, tm.getQqType2(), tm.getNum2());
        setNumItem(qqImage3, numText3, rightImage3, tm.getQqType3(), tm.getNum3());
        setNumItem(qqImage4, numText4, rightImage4, tm.getQqType4(), tm.getNum4());
        //启动点击事件
        optionsLayout.setClickable(true);
    }

    /**
     * Resets one tile by hiding its tick, showing the number and choosing an ice image by type
     * 1–8. A type outside 1–8 matches no case and leaves the previous image in place.
     */
    public final void setNumItem(ImageView qqImage,TextView numText,ImageView rightImage,int qqType,int num){
        rightImage.setVisibility(INVISIBLE);
        // This text is what checkAnswer compares against answerText, so the displayed number and
        // the checked value cannot differ.
        numText.setText(num+"");
        switch (qqType)
        {
            case 1:
                qqImage.setImageResource(R.mipmap.rssz_img_ice1);
                break;
            case 2:
                qqImage.setImageResource(R.mipmap.rssz_img_ice2);
                break;
            case 3:
                qqImage.setImageResource(R.mipmap.rssz_img_ice3);
                break;
            case 4:
                qqImage.setImageResource(R.mipmap.rssz_img_ice4);
                break;
            case 5:
                qqImage.setImageResource(R.mipmap.rssz_img_ice5);
                break;
            case 6:
                qqImage.setImageResource(R.mipmap.rssz_img_ice6);
                break;
            case 7:
                qqImage.setImageResource(R.mipmap.rssz_img_ice7);
                break;
            case 8:
                qqImage.setImageResource(R.mipmap.rssz_img_ice8);
                break;
        }
    }
    
    public OnClickListener clickListener = new OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            handleClick(RsszGameViewB.this, view);
        }
    };
    
    /**
     * Static forwarder from the shared listener to the instance handler.
     */
    public static void handleClick(RsszGameViewB gameView, View view)
    {
        gameView.onOptionClick(view);
    }
    
    /**
     * The fast-click check comes first, so a double tap on a tile is checked only once.
     */
    public final void onOptionClick(View view)
    {
        if (clickGuard.isFastClick(view))
        {
            return;
        }
        final int id = view.getId();
        if (id == R.id.iv_play_sound)
        {
            //播放声音
            if (TextUtils.isEmpty(answerText))
            {
                return;
            }
            AdManager.getInstance().speakNumber(getContext(), answerText);
        }
        else if (id == R.id.fl_num1)
        {
            //选项1
            checkAnswer(num1Layout, numText1, rightImage1);
        }
        else if (id == R.id.fl_num2)
        {
            //选项2
            checkAnswer(num2Layout, numText2, rightImage2);
        }
        else if (id == R.id.fl_num3)
        {
            //选项3
            checkAnswer(num3Layout, numText3, rightImage3);
        }
        else if (id == R.id.fl_num4)
        {
            //选项4
            checkAnswer(num4Layout, numText4, rightImage4);
        }
    }
    
    /**
     * Checks one tile, given its container for the shake, its number text and its tick image.
     */
    public final void checkAnswer(FrameLayout frameLayout, TextView textView, ImageView imageView)
    {
        // The listeners sit on the child tiles, so making optionsLayout non-clickable does not
        // stop their clicks. This explicit check is what closes the round.
        if (!optionsLayout.isClickable())
        {
            return;
        }
        if (TextUtils.isEmpty(answerText))
        {
            return;
        }
        String num = textView.getText().toString();
        // On a match the tick is shown and the stored counter advances. A miss shakes the tile and
        // leaves the round open, so the player can try again, and the delegate hears about every
        // wrong tap.
        if (answerText.equals(num))
        {
            //正确
            imageView.setVisibility(VISIBLE);
            AdManager.getInstance().onAnswerRight(getContext());
            //统计正确数量
            if ("rssz".equals(mtype))
            {
                // The counter rises only while it is at most the bound. With "rssz", a right
                // answer at 10 stores 11, and at 11 nothing changes, while buildRandomBean
                // switches to its random branch.
                if (GameSpStore.getInstance(getContext()).getRsszNum() <= 10){
                    GameSpStore.getInstance(getContext()).setRsszNum(GameSpStore.getInstance(getContext()).getRsszNum() + 1);
                }
            }else if ("rssz_11_20".equals(mtype)){
                if (GameSpStore.getInstance(getContext()).getRssz11To20Num() <= 20){
                    GameSpStore.getInstance(getContext()).setRssz11To20Num(GameSpStore.getInstance(getContext()).getRssz11To20Num() + 1);
                }
            }else if ("rssz_21_50".equals(mtype)){
                if (GameSpStore.getInstance(getContext()).getRssz21To50Num() <= 50){
                    GameSpStore.getInstance(getContext()).setRssz21To50Num(GameSpStore.getInstance(getContext()).getRssz21To50Num() + 1);
                }
            }else{
                if (GameSpStore.getInstance(getContext()).getRssz51To100Num() <= 100){
                    GameSpStore.getInstance(getContext()).setRssz51To100Num(GameSpStore.getInstance(getContext()).getRssz51To100Num() + 1);
                }
            }
            //停止点击
            optionsLayout.setClickable(false);
            if (delegate != null)
            {
                delegate.onAnswerRight();
            }
        }
        else
        {
            //错误
            AdManager.getInstance().onAnswerWrong(getContext());
            // The shake lasts 100 ms and plays only on the tapped tile's container.
            YoYo.with(Techniques.Shake).duration(100).playOn(frameLayout);
            if (delegate != null)
            {
                delegate.onAnswerWrong();
            }
        }
    }
}
