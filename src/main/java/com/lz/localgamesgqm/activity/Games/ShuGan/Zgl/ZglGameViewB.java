/*
 * Shows a row of pictures that repeat in a pattern with one picture hidden, plus picture options
 * under it. It checks the tapped option against the hidden picture. buildLevel turns a PatternType
 * into six symbol indices and a random hidden position. bindQuestion shuffles the picture ids,
 * maps the indices onto them, and sets up the row and the options. Taps go through onOptionClick
 * to checkOption, which reveals the hidden slot on a match. optionsLayout's clickable flag opens
 * and closes each question.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Zgl;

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

import unnamed.GameCallback;
import unnamed.PatternType;
import unnamed.ChildFinder;
import unnamed.AdManager;
import unnamed.ClickFilter;
import unnamed.ScreenUtil;
import unnamed.RandomUtil;
import unnamed.OptionStatus;

public class ZglGameViewB extends FrameLayout {
    public ClickFilter clickFilter;

    public LinearLayout optionsLayout;
    /**
     * Picture views found under ll_pics in layout order. bindQuestion reads one pattern entry per
     * view, so there can be no more of them than pattern entries.
     */
    public List<ZglPicViewB> pics = new ArrayList<>();
    /**
     * Option views in layout order. bindQuestion uses indices 1 and 2, so at least three are
     * needed.
     */
    public List<ZglOptionViewB> options = new ArrayList<>();
    /**
     * Seven picture resources. Each question reshuffles them, and the first two or three become
     * the pattern's symbols.
     */
    public List<Integer> picIds = new ArrayList<>();
    public GameCallback delegate;
    public String mtype;
    /**
     * Resource id of the hidden picture, compared with the tapped option's id.
     */
    public int answer;

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public ZglGameViewB(@NonNull Context context) {
        this(context, null);
    }

    public ZglGameViewB(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZglGameViewB(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_zgl_b, null);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(view, params);
        clickFilter = new ClickFilter();

        // The listener is attached to each option view, so the view passed to onClick is the
        // option itself.
        List<View> list = ChildFinder.findChildren(findViewById(R.id.ll_pics), ZglPicViewB.class);
        for (View child : list) {
            ZglPicViewB pic = (ZglPicViewB) child;
            pics.add(pic);
        }
        optionsLayout = findViewById(R.id.ll_options);
        list = ChildFinder.findChildren(optionsLayout, ZglOptionViewB.class);
        for (View child : list) {
            ZglOptionViewB option = (ZglOptionViewB) child;
            options.add(option);
            option.setOnClickListener(clickListener);
        }

        picIds.add(R.mipmap.jiajian_img_cm);
        picIds.add(R.mipmap.jiajian_img_cz);
        picIds.add(R.mipmap.jiajian_img_hmg);
        picIds.add(R.mipmap.jiajian_img_jz);
        picIds.add(R.mipmap.jiajian_img_mht);
        picIds.add(R.mipmap.jiajian_img_pg);
        picIds.add(R.mipmap.jiajian_img_xg);
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onOptionClick(v);
        }
    };

    public final void onOptionClick(View view) {
        if (clickFilter.isFastClick(view)) return;
        view.getId();
        if (view instanceof ZglOptionViewB) {
            ZglOptionViewB option = (ZglOptionViewB) view;
            checkOption(option);
        }
    }

    /**
     * Taps are ignored while the gate is closed or when the option is not in Normal status. A
     * wrong tap keeps Normal status, so it can be tried again.
     */
    public final void checkOption(ZglOptionViewB option) {
        if (!optionsLayout.isClickable()) return;
        if (option.getOptionStatus() != OptionStatus.Normal) return;

        // Right and wrong are decided by resource id, so an option matches when it shows the same
        // picture as the hidden slot.
        if (option.getPicId() == answer) {
            option.setOptionStatus(OptionStatus.Right);
            AdManager.getInstance().onAnswerRight(getContext());
            // bindQuestion hides exactly one picture, and the first one found in Hide status is
            // revealed.
            for (ZglPicViewB pic : pics) {
                if (pic.getPicStatus() == ZglPicViewB.PicStatus.Hide) {
                    pic.setPicStatus(ZglPicViewB.PicStatus.Right);
                    break;
                }
            }
            // Closing the gate ends the question. bindQuestion opens it again.
            optionsLayout.setClickable(false);
            if (delegate != null) delegate.onAnswerRight();
        } else {
            // A wrong answer gets a short shake and a report to the delegate, with no change of
            // status.
            AdManager.getInstance().onAnswerWrong(getContext());
            YoYo.with(Techniques.Shake).duration(100).playOn(option);
            if (delegate != null) delegate.onAnswerWrong();
        }
    }

    /**
     * 加载关卡
     */
    public void loadLevel(LevelBean level, PatternType pattern) {
        // A new question is built only when level is null. A non-null level returns with the view
        // unchanged.
        if (level != null) {
            return;
        }
        bindQuestion(buildLevel(pattern));
    }

    /**
     * Each listed pattern becomes six symbol indices, for example ABBABB becomes 0,1,1,0,1,1. fx
     * is the random position to hide.
     */
    public final LevelBean buildLevel(PatternType pattern) {
        LevelBean bean = new LevelBean();
        List<Integer> slotIndices = new ArrayList<>();
        if (pattern == PatternType.ABABAB) {
            slotIndices.add(0);
            slotIndices.add(1);
            slotIndices.add(0);
            slotIndices.add(1);
            slotIndices.add(0);
            slotIndices.add(1);
        } else if (pattern == PatternType.ABCABC) {
            slotIndices.add(0);
            slotIndices.add(1);
            slotIndices.add(2);
            slotIndices.add(0);
            slotIndices.add(1);
            slotIndices.add(2);
        } else if (pattern == PatternType.ABBABB) {
            slotIndices.add(0);
            slotIndices.add(1);
            slotIndices.add(1);
            slotIndices.add(0);
            slotIndices.add(1);
            slotIndices.add(1);
        } else if (pattern == PatternType.AABAAB) {
            slotIndices.add(0);
            slotIndices.add(0);
            slotIndices.add(1);
            slotIndices.add(0);
            slotIndices.add(0);
            slotIndices.add(1);
        }
        bean.setOptions(slotIndices);
        // The hidden position is drawn over the list positions 0 to 5.
        bean.setFx(RandomUtil.randomInt(0, slotIndices.size() - 1));
        return bean;
    }

    /**
     * Binds a LevelBean produced by buildLevel. The options list holds symbol indices and fx is
     * the hidden position.
     */
    public final void bindQuestion(LevelBean bean) {
        int fx = bean.getFx();
        // Shuffling first gives symbols 0–2 fresh, distinct pictures each question.
        Collections.shuffle(picIds);
        // For example, with ABBABB and fx 4, the entry at position 4 is 1, so the answer is
        // picIds.get(1).
        answer = picIds.get(bean.getOptions().get(fx));
        for (int i = 0; i < pics.size(); i++) {
            ZglPicViewB pic = pics.get(i);
            // Clearing the animation left over from the last question lets the scale-in below
            // start from 75% again.
            pic.clearAnimation();
            pic.setPicId(picIds.get(bean.getOptions().get(i)));
            if (i == fx) {
                pic.setPicStatus(ZglPicViewB.PicStatus.Hide);
            } else {
                pic.setPicStatus(ZglPicViewB.PicStatus.Normal);
            }

            // Grows each picture from 75% to full size around its centre over 800 ms. Fill-after
            // keeps it at full size.
            Animation anim = new ScaleAnimation(0.75f, 1f, 0.75f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(800);
            anim.setFillAfter(true);
            pic.startAnimation(anim);
        }
        // Collects the distinct symbol indices in order of first appearance. AB patterns give
        // [0,1] and ABC gives [0,1,2], so the options are not shuffled and option A always shows
        // symbol A.
        List<Integer> optionsList = new ArrayList<>();
        for (int i : bean.getOptions()) {
            if (!optionsList.contains(i)) {
                optionsList.add(i);
            }
        }
        // All options are hidden first so that an option shown in a three-option question does not
        // stay visible in a two-option one.
        for (ZglOptionViewB option : options) {
            option.setVisibility(GONE);
        }
        for (int i = 0; i < optionsList.size(); i++) {
            ZglOptionViewB option = options.get(i);
            option.setPicId(picIds.get(optionsList.get(i)));
            option.setOptionStatus(OptionStatus.Normal);
            option.setVisibility(VISIBLE);
        }
        ZglOptionViewB optionB = options.get(1);
        ZglOptionViewB optionC = options.get(2);
        LinearLayout.LayoutParams paramsB = (LinearLayout.LayoutParams) optionB.getLayoutParams();
        // With two options, the third view is hidden and option B gets a 112dp left margin and no
        // right margin. With three, B gets 62dp on each side and C is shown.
        if (optionsList.size() <= 2) {
            paramsB.leftMargin = ScreenUtil.dp2px(getContext(), 112);
            paramsB.rightMargin = 0;
            optionC.setVisibility(GONE);
        } else {
            paramsB.leftMargin = ScreenUtil.dp2px(getContext(), 62);
            paramsB.rightMargin = ScreenUtil.dp2px(getContext(), 62);
            optionC.setVisibility(VISIBLE);
        }
        optionB.setLayoutParams(paramsB);
        // Opened last, once the pictures and options hold the new question.
        optionsLayout.setClickable(true);
        if (delegate != null)
            delegate.onQuestion("观察规律，问号处应该选哪个呢？", R.raw.zgl_xhgl);
    }
}
