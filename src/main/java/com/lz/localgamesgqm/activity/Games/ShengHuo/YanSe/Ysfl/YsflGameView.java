/*
 * Draws one colour round and judges taps on it. startRound shuffles five colour names, takes the
 * first as the target and the next three as distractors, and scatters three target pictures plus
 * one picture of each distractor over six boxes. It then resets the three answer slots and reports
 * the question title and rule sound to the delegate. Taps pass the fast-click filter in
 * handleClick and reach checkAnswer. A right picture moves into the next free slot, and the third
 * one triggers onAnswerRight after 1.5 s; a wrong tap shakes the picture and calls onAnswerWrong.
 * Picture views are recycled between rounds through idlePics and activePics.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Ysfl;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ChildFinder;
import unnamed.ClickFilter;
import unnamed.GameCallback;
import unnamed.OptionStatus;
import unnamed.RandomUtil;
import unnamed.ResourceManager;
import unnamed.ScreenUtil;
import unnamed.SoundPlayer;

public class YsflGameView extends FrameLayout {
    private FrameLayout box1;
    private FrameLayout box2;
    private FrameLayout box3;
    private FrameLayout box4;
    private FrameLayout box5;
    private FrameLayout box6;

    /**
     * Six placement boxes. startRound fills box i with ids[i], so this length must match the six
     * ids a round builds.
     */
    private FrameLayout[] boxes;
    private YsflOptionView optionView0;
    private YsflOptionView optionView1;
    private YsflOptionView optionView2;
    private ImageView rightIcon;

    /**
     * Pool of picture views: activePics holds the views placed this round, and idlePics holds
     * detached views waiting for reuse.
     */
    private List<YsflPicView> idlePics = new ArrayList<>();
    private List<YsflPicView> activePics = new ArrayList<>();

    /**
     * Keys matched by getIdsByColor, getRuleRawByColor and getColorHex; these strings must stay
     * identical to the ones in those three lookups.
     */
    private List<String> colorNames = new ArrayList<>();

    private GameCallback delegate;
    private ClickFilter clickGuard;

    /**
     * Full id list of the round's target colour. checkAnswer counts a tap as right when the
     * picture's id is in this list.
     */
    private List<Integer> currentOptions;
    private List<Integer> blueIds;
    private List<Integer> greenIds;
    private List<Integer> purpleIds;
    private List<Integer> redIds;
    private List<Integer> yellowIds;

    private OnClickListener onPicClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            handleClick(view);
        }
    };

    private boolean locked = false;

    public YsflGameView(@NonNull Context context) {
        this(context, null);
    }

    public YsflGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YsflGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addView(View.inflate(context, R.layout.view_ysfl, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        clickGuard = new ClickFilter();

        box1 = findViewById(R.id.fl_box_1);
        box2 = findViewById(R.id.fl_box_2);
        box3 = findViewById(R.id.fl_box_3);
        box4 = findViewById(R.id.fl_box_4);
        box5 = findViewById(R.id.fl_box_5);
        box6 = findViewById(R.id.fl_box_6);

        boxes = new FrameLayout[] { box1, box2, box3, box4, box5, box6 };

        optionView0 = findViewById(R.id.optionview_0);
        optionView1 = findViewById(R.id.optionview_1);
        optionView2 = findViewById(R.id.optionview_2);

        rightIcon = findViewById(R.id.iv_right);

        // The cast means this view must be built with an Activity context; any other Context
        // throws ClassCastException here.
        blueIds = ResourceManager.getInstance((Activity) context).getBlueIds();
        greenIds = ResourceManager.getInstance((Activity) context).getGreenIds();
        purpleIds = ResourceManager.getInstance((Activity) context).getPurpleIds();
        redIds = ResourceManager.getInstance((Activity) context).getRedIds();
        yellowIds = ResourceManager.getInstance((Activity) context).getYellowIds();

        colorNames.add("蓝色");
        colorNames.add("绿色");
        colorNames.add("紫色");
        colorNames.add("红色");
        colorNames.add("黄色");
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * Reuses the first idle view if there is one, otherwise creates a view and attaches the click
     * listener, which a pooled view keeps from its creation. Either way the view is recorded in
     * activePics so that the next startRound can detach it.
     */
    private YsflPicView getImageViewFromPool() {
        if(idlePics.size() > 0) {
            YsflPicView pic = idlePics.get(0);
            activePics.add(pic);
            idlePics.remove(0);
            return pic;
        }
        YsflPicView pic = new YsflPicView(getContext());
        pic.setOnClickListener(onPicClick);
        activePics.add(pic);
        return pic;
    }

    private void handleClick(View v) {
        // Taps that ClickFilter reports as too fast are dropped before any scoring.
        if (clickGuard.isFastClick(v)) {
            return;
        }

        v.getId();
        if(v.getClass() == YsflPicView.class) // 图片
        {
            checkAnswer((YsflPicView) v);
        }
    }

    private void checkAnswer(YsflPicView pic) {
        // Only pictures still in Normal status are judged; a picture already marked Right is
        // ignored.
        if(pic.getOptionStatus() == OptionStatus.Normal) {

        } else {
            return;
        }

        // The test is against the whole target list, not just the three pictures shown; the other
        // three pictures come from three other colours' lists.
        if(currentOptions.contains(pic.getPicId())) // 回答正确
        {
            pic.setOptionStatus(OptionStatus.Right);

            // Slots fill left to right: the first right tap goes to slot 0, the second to slot 1
            // and the third to slot 2, and only that third tap ends the round.
            if (optionView0.getOptionStatus() == OptionStatus.Normal) {
                optionView0.setPicId(pic.getPicId());
                optionView0.setOptionStatus(OptionStatus.Right);

            } else if (optionView1.getOptionStatus() == OptionStatus.Normal) {
                optionView1.setPicId(pic.getPicId());
                optionView1.setOptionStatus(OptionStatus.Right);
            } else if (optionView2.getOptionStatus() == OptionStatus.Normal) {
                optionView2.setPicId(pic.getPicId());
                optionView2.setOptionStatus(OptionStatus.Right);

                rightIcon.setVisibility(VISIBLE);

                SoundPlayer.getInstance(getContext()).play(R.raw.answer_right);

                // The 1.5 s delay keeps the tick visible and lets the sound play before the
                // activity moves on to the next round or the finish panel.
                rightIcon.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.onAnswerRight();
                        }
                    }
                }, 1500);
            }
        }
        else // 回答错误
        {
            SoundPlayer.getInstance(getContext()).play(R.raw.answer_error);
            // A wrong tap only shakes the picture for 100 ms. Its status stays Normal, so it can
            // be tapped again.
            YoYo.with(Techniques.Shake)
                    .duration(100)
                    .playOn(pic);

            if(delegate != null) {
                delegate.onAnswerWrong();
            }
        }
    }

    /**
     * An unknown name yields a new empty list rather than null.
     */
    private List<Integer> getIdsByColor(String color) {
        if(color.equals("蓝色")) {
            return blueIds;
        }
        else if(color.equals("绿色")) {
            return greenIds;
        }
        else if(color.equals("紫色")) {
            return purpleIds;
        }
        else if(color.equals("红色")) {
            return redIds;
        }
        else if(color.equals("黄色")) {
            return yellowIds;
        }
        return new ArrayList<>();
    }

    /**
     * An unknown name yields 0, and that 0 is still passed to SoundPlayer and onQuestion.
     */
    private int getRuleRawByColor(String color) {
        if(color.equals("蓝色")) {
            return R.raw.ysfl_rule_blue;
        }
        else if(color.equals("绿色")) {
            return R.raw.ysfl_rule_green;
        }
        else if(color.equals("紫色")) {
            return R.raw.ysfl_rule_purple;
        }
        else if(color.equals("红色")) {
            return R.raw.ysfl_rule_red;
        }
        else if(color.equals("黄色")) {
            return R.raw.ysfl_rule_yellow;
        }
        return 0;
    }

    /**
     * Sets the colour of the font tag in the question title; an unknown name falls back to the
     * same value as the red entry.
     */
    private String getColorHex(String color) {
        if(color.equals("蓝色")) {
            return "#64b6f5";
        }
        else if(color.equals("绿色")) {
            return "#89c24f";
        }
        else if(color.equals("紫色")) {
            return "#ba80ef";
        }
        else if(color.equals("红色")) {
            return "#ff7151";
        }
        else if(color.equals("黄色")) {
            return "#fbd763";
        }
        return "#ff7151";
    }

    public void startRound() {
        // After this shuffle, index 0 is the target colour and indices 1 to 3 give one distractor
        // each, while the fifth name sits out the round.
        Collections.shuffle(colorNames);

        // Shuffling each list in place makes get(0), get(1) and get(2) random picks. The target
        // list needs at least three ids and each other list at least one, or get throws
        // IndexOutOfBoundsException.
        Collections.shuffle(blueIds);
        Collections.shuffle(greenIds);
        Collections.shuffle(purpleIds);
        Collections.shuffle(redIds);
        Collections.shuffle(yellowIds);

        List<Integer> ids = new ArrayList<>();
        String color = colorNames.get(0);

        currentOptions = getIdsByColor(color);
        ids.add(currentOptions.get(0));
        ids.add(currentOptions.get(1));
        ids.add(currentOptions.get(2));

        ids.add(getIdsByColor(colorNames.get(1)).get(0));
        ids.add(getIdsByColor(colorNames.get(2)).get(0));
        ids.add(getIdsByColor(colorNames.get(3)).get(0));

        // Mixes the three target ids with the three distractors so the right answers land in
        // random boxes.
        Collections.shuffle(ids);

        int size = ScreenUtil.dp2px(getContext(), 84.0F);

        // Detaches last round's pictures and returns them to the pool before the posted runnables
        // below take views from it.
        for(YsflPicView pic : activePics) {
            ChildFinder.removeFromParent(pic);
            idlePics.add(pic);
        }
        activePics.clear();

        for(int i = 0; i < boxes.length; ++i) {
            final FrameLayout box = boxes[i];
            box.setVisibility(VISIBLE);
            final int picId = ids.get(i);

            // Placement is posted so it runs after the box is laid out and getWidth and getHeight
            // are known. The random margins keep the 84 dp picture inside the box: a 300 px box
            // with a 252 px picture gets an offset of up to 48.
            box.post(new Runnable() {
                @Override
                public void run() {
                    YsflPicView pic = getImageViewFromPool();
                    pic.setOptionStatus(OptionStatus.Normal);
                    pic.setPicId(picId);

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
                    params.topMargin = RandomUtil.randomInt(0, box.getHeight() - size);
                    params.leftMargin = RandomUtil.randomInt(0, box.getWidth() - size);

                    box.addView(pic, params);
                }
            });
        }

        // Slots go back to Normal and show their placeholder, so checkAnswer fills them from slot
        // 0 again.
        optionView0.setOptionStatus(OptionStatus.Normal);
        optionView1.setOptionStatus(OptionStatus.Normal);
        optionView2.setOptionStatus(OptionStatus.Normal);

        rightIcon.setVisibility(GONE);

        int rawId = getRuleRawByColor(color);
        SoundPlayer.getInstance(getContext()).play(rawId);

        if(delegate != null) {
            // The title wraps the colour name in an HTML font tag tinted by getColorHex. The
            // activity puts this title and the rule sound id on the nav bar.
            delegate.onQuestion("找一找，下列 <font color=" + getColorHex(color) + ">" + color + "</font> 的物品是哪些？", rawId);
        }
    }

    /**
     * Called by the activity's resetGame; it starts a fresh round exactly as startRound does.
     */
    public void restart() {
        startRound();
    }
}
