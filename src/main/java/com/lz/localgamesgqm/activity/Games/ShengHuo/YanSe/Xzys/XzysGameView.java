/*
 * Draws the game board: a colour name, written and spoken, plus six coloured options, one of which
 * matches it. Nine colours, each with a display colour and an audio clip, are shuffled for each
 * question, and the first six are painted on the options. Taps pass a fast-click filter, lock all
 * options and mark the tapped one. After 1.5 seconds the result is reported to the GameCallback
 * delegate, which drives the question count. showRules() shows the start panel; startGame() hides
 * it and asks the first question, and the delegate calls nextQuestion() for each later one.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Xzys;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.activity.Games.Com.ButtonTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.RandomUtil;
import unnamed.ScreenUtil;
import unnamed.SoundPlayer;

public class XzysGameView extends FrameLayout {

    private LinearLayout nameLayout;
    private FrameLayout startLayer;
    private ButtonTextView startButton;
    private TextView colorText;
    private XzysOptionView optionView0;
    private XzysOptionView optionView1;
    private XzysOptionView optionView2;
    private XzysOptionView optionView3;
    private XzysOptionView optionView4;
    private XzysOptionView optionView5;
    /**
     * Same six views as the fields above, in index order; option i is painted with colors[i].
     */
    private XzysOptionView optionViews[];


    private ClickFilter clickFilter;
    /**
     * Holds more colours than there are options, so each shuffle also leaves some colours out of
     * the question.
     */
    private List<ColorItem> colors = new ArrayList<>();
    /**
     * Index into colors of the colour the player must find. It is only meaningful until the next
     * shuffle reorders the list.
     */
    private int answerIndex = 0;
    private GameCallback delegate;
    /**
     * Limits the rules sound to the first showRules() call on this view.
     */
    private boolean ruleShown = false;

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public XzysGameView(@NonNull Context context) {
        this(context,null);
    }

    public XzysGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public XzysGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = View.inflate(context, R.layout.view_xzys, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(contentView,lp);

        clickFilter = new ClickFilter();

        // 存放颜色
        colors.add(new ColorItem("红色", Color.parseColor("#db5359"), R.raw.xzys_color_red));
        colors.add(new ColorItem("粉色", Color.parseColor("#ff8ebe"), R.raw.xzys_color_pink));
        colors.add(new ColorItem("橙色", Color.parseColor("#f6821a"), R.raw.xzys_color_orange));
        colors.add(new ColorItem("黄色", Color.parseColor("#ffc82a"), R.raw.xzys_color_yellow));
        colors.add(new ColorItem("绿色", Color.parseColor("#62ba46"), R.raw.xzys_color_green));
        colors.add(new ColorItem("青色", Color.parseColor("#42abd6"), R.raw.xzys_color_cyan));
        colors.add(new ColorItem("蓝色", Color.parseColor("#027efc"), R.raw.xzys_color_blue));
        colors.add(new ColorItem("紫色", Color.parseColor("#7448e3"), R.raw.xzys_color_purple));
        colors.add(new ColorItem("灰色", Color.parseColor("#8d8fa0"), R.raw.xzys_color_gray));

        nameLayout = findViewById(R.id.ll_name);
        startLayer = findViewById(R.id.fl_start);
        startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(clickListener);
        colorText = findViewById(R.id.tv_color);
        optionView0 = findViewById(R.id.optionview_0);
        optionView1 = findViewById(R.id.optionview_1);
        optionView2 = findViewById(R.id.optionview_2);
        optionView3 = findViewById(R.id.optionview_3);
        optionView4 = findViewById(R.id.optionview_4);
        optionView5 = findViewById(R.id.optionview_5);
        optionViews = new XzysOptionView[]{optionView0,optionView1,optionView2,optionView3,optionView4,optionView5};
        for(XzysOptionView optionView : optionViews){
            optionView.setOnClickListener(clickListener);
        }

        // 给出题部分缩小以适应小屏手机
        final LinearLayout container = findViewById(R.id.ll_container);
        // Posted so the width is read after layout; read in the constructor, the width would still
        // be 0.
        container.post(new Runnable() {
            @Override
            public void run() {
                float w = container.getWidth();
                float maxW = ScreenUtil.getScreenWidth(getContext()) * 0.9f;
                if(w > maxW){
                    // 超出范围需要缩小
                    float scale = maxW / w;
                    // For example, a 1200 px container on a 1000 px screen gives maxW 900 and
                    // scale 0.75.
                    container.setScaleX(scale);
                    container.setScaleY(scale);
                }
            }
        });
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            handleClick(view);
        }
    };

    private void handleClick(View view){
        if(clickFilter.isFastClick(view))
            return;

        int id = view.getId();
        // Exact class check, so a subclass of XzysOptionView would not be treated as an option.
        if(view.getClass() == XzysOptionView.class){
            handleAnswer((XzysOptionView) view);
        }
        else if(id == R.id.btn_start){
            startGame();
        }
    }

    /**
     * Locks every option first, so no second tap is judged during the 1.5-second feedback.
     */
    private void handleAnswer(final XzysOptionView ov){
        // 判定期间禁止再次点击
        for(XzysOptionView option : optionViews){
            option.setClickable(false);
        }
        // Colours are matched by value, which identifies the entry because every colour in the
        // list is distinct.
        if(ov.getColor() == colors.get(answerIndex).getColor()){
            // 正确
            ov.setOptionStatus(OptionStatus.Right);
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);
            // Options stay locked after a right answer; nextQuestion(), reached through the
            // delegate, is what unlocks them.
            colorText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(delegate != null)
                        delegate.onAnswerRight();
                }
            },1500);

        }
        else{
            // 错误
            ov.setOptionStatus(OptionStatus.Wrong);
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);
            YoYo.with(Techniques.Shake).duration(100).playOn(ov);
            // After the delay the tapped option is cleared and all options are unlocked for
            // another try at the same question.
            colorText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ov.setOptionStatus(OptionStatus.Normal);
                    for(XzysOptionView option : optionViews){
                        option.setClickable(true);
                    }

                    if(delegate != null)
                        delegate.onAnswerWrong();
                }
            },1500);

        }
    }

    public void nextQuestion(){
        Collections.shuffle(colors);
        // The bounds 0 and optionViews.length - 1 keep the answer among the six colours painted in
        // the loop below.
        answerIndex = RandomUtil.randomInt(0, optionViews.length - 1);
        colorText.setText(colors.get(answerIndex).getName());
        for(int i = 0; i < optionViews.length; i++){
            XzysOptionView ov = optionViews[i];
            ov.setColor(colors.get(i).getColor());
            ov.setOptionStatus(OptionStatus.Normal);
        }
        for(XzysOptionView option : optionViews){
            option.setClickable(true);
        }
        // Plays the clip of the answer colour, the spoken form of the name shown in colorText.
        SoundPlayer.getInstance(getContext()).play(colors.get(answerIndex).getRawId());
    }

    public void showRules(){
        // Paints a random preview on the options behind the rules panel without choosing an
        // answer.
        Collections.shuffle(colors);
        for(int i = 0; i < optionViews.length; i++){
            XzysOptionView ov = optionViews[i];
            ov.setColor(colors.get(i).getColor());
            ov.setOptionStatus(OptionStatus.Normal);
        }
        nameLayout.setVisibility(VISIBLE);
        startLayer.setVisibility(VISIBLE);
        colorText.setVisibility(GONE);
        if(!ruleShown){
            // 首次显示播放声音
            ruleShown = true;
            SoundPlayer.getInstance(getContext()).play(R.raw.xzys_rule);
        }

        // Reported on every call, so each restart also puts the rules prompt back on the
        // navigation bar.
        if(delegate != null)
            delegate.onQuestion("根据语音文字提示找出颜色正确的色块",R.raw.xzys_rule);
    }

    /**
     * 进入一轮新的游戏
     */
    public void startGame(){
        nameLayout.setVisibility(GONE);
        startLayer.setVisibility(GONE);
        colorText.setVisibility(VISIBLE);
        for(XzysOptionView ov : optionViews){
            ov.setOptionStatus(OptionStatus.Normal);
        }
        nextQuestion();
    }

    /**
     * One selectable colour: a display name, a colour int from Color.parseColor and the raw audio
     * resource that speaks the name.
     */
    public class ColorItem{
        private String name;

        public int getColor() {
            return color;
        }

        public String getName() {
            return name;
        }

        public int getRawId() {
            return rawId;
        }

        private int color;
        private int rawId;

        public ColorItem(String name, int color, int rawId) {
            this.name = name;
            this.color = color;
            this.rawId = rawId;
        }
    }
}
