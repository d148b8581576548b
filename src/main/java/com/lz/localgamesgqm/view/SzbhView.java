/*
 * Shows a two-equation puzzle card: the first equation is fully given, and the second shows its
 * operands with a yellow "?" in place of its result, while three option buttons offer candidate
 * answers. setLevelData fills the card from a SwtzTmBean and then unlocks input. Each tap on an
 * option frame goes through the CustClickListener to onPageViewClick, which hands that button's
 * own frames and label to clickBtn. clickBtn compares the label's number with the bean's answer,
 * and both methods share the mBooleanCanClick flag to keep taps out while a level loads and after
 * a correct pick.
 */
package com.lz.localgamesgqm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.SwtzTmBean;
import com.lz.localgamesgqm.interfac.CustClickListener;
import com.lz.localgamesgqm.interfac.IOnSwtzAnswerStatus;
import com.lz.localgamesgqm.utils.LitteGameUtils.SoundPoolUtil;

import java.util.List;

public class SzbhView extends FitSizeFrameLayout {

    private ImageView mImageShizi1Icon1;
    private ImageView mImageShizi1Icon2;
    private ImageView mImageShizi2Icon1;
    private ImageView mImageShizi2Icon2;
    private TextView mTextShizi1Num1;
    private TextView mTextShizi1Num2;
    private TextView mTextShizi2Num1;
    private TextView mTextShizi2Num2;
    private TextView mTextSmbol1;
    private TextView mTextSmbol2;
    private TextView mTextResult1;
    private TextView mTextResult2;
    private ImageView mImageRightIcon;
    private FrameLayout mFrameBtn1NumBg;
    private FrameLayout mFrameBtn2NumBg;
    private FrameLayout mFrameBtn3NumBg;
    private FrameLayout mFrameBtn1EmptyBg;
    private FrameLayout mFrameBtn2EmptyBg;
    private FrameLayout mFrameBtn3EmptyBg;
    private TextView mTextBtn1Num;
    private TextView mTextBtn2Num;
    private TextView mTextBtn3Num;
    private FrameLayout mFrameBtn1;
    private FrameLayout mFrameBtn2;
    private FrameLayout mFrameBtn3;
    /**
     * Called only after a null check, so answer results are reported only once a listener has been
     * set.
     */
    private IOnSwtzAnswerStatus iOnSwtzAnswerStatus;

    public void setAnswerStatusListener(IOnSwtzAnswerStatus iOnSwtzAnswerStatus) {
        this.iOnSwtzAnswerStatus = iOnSwtzAnswerStatus;
    }

    /**
     * Stays null until setLevelData runs, and clickBtn ignores every tap while it is null.
     */
    private SwtzTmBean mCurrentTmBean;
    /**
     * False at construction and set true only at the end of setLevelData. clickBtn clears it at
     * once and restores it after an empty or wrong pick, but leaves it false after a correct one,
     * so the card stays locked until the next setLevelData.
     */
    private boolean mBooleanCanClick;

    public SzbhView(Context context) {
        this(context, null);
    }

    public SzbhView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SzbhView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setClipChildren(false);
        // The layout is inflated without a parent and attached by addView at the end of this
        // method, after every child reference has been looked up.
        View inflate = View.inflate(getContext(), R.layout.view_swtz_szbh, null);
        mImageShizi1Icon1 = inflate.findViewById(R.id.iv_shizi1_icon1);
        mImageShizi1Icon2 = inflate.findViewById(R.id.iv_shizi1_icon2);
        mImageShizi2Icon1 = inflate.findViewById(R.id.iv_shizi2_icon1);
        mImageShizi2Icon2 = inflate.findViewById(R.id.iv_shizi2_icon2);
        mTextShizi1Num1 = inflate.findViewById(R.id.tv_shizi1_num1);
        mTextShizi1Num2 = inflate.findViewById(R.id.tv_shizi1_num2);
        mTextShizi2Num1 = inflate.findViewById(R.id.tv_shizi2_num1);
        mTextShizi2Num2 = inflate.findViewById(R.id.tv_shizi2_num2);
        mTextSmbol1 = inflate.findViewById(R.id.tv_sybmol1);
        mTextSmbol2 = inflate.findViewById(R.id.tv_sybmol2);
        mTextResult1 = inflate.findViewById(R.id.tv_result1);
        mTextResult2 = inflate.findViewById(R.id.tv_result2);
        mImageRightIcon = inflate.findViewById(R.id.iv_right_icon);
        mFrameBtn1NumBg = inflate.findViewById(R.id.fl_btn1_num_bg);
        mFrameBtn2NumBg = inflate.findViewById(R.id.fl_btn2_num_bg);
        mFrameBtn3NumBg = inflate.findViewById(R.id.fl_btn3_num_bg);
        mFrameBtn1EmptyBg = inflate.findViewById(R.id.fl_btn1_empty_bg);
        mFrameBtn2EmptyBg = inflate.findViewById(R.id.fl_btn2_empty_bg);
        mFrameBtn3EmptyBg = inflate.findViewById(R.id.fl_btn3_empty_bg);
        mTextBtn1Num = inflate.findViewById(R.id.tv_btn1_num);
        mTextBtn2Num = inflate.findViewById(R.id.tv_btn2_num);
        mTextBtn3Num = inflate.findViewById(R.id.tv_btn3_num);
        mFrameBtn1 = inflate.findViewById(R.id.fl_btn1);
        mFrameBtn2 = inflate.findViewById(R.id.fl_btn2);
        mFrameBtn3 = inflate.findViewById(R.id.fl_btn3);

        // All three buttons share one listener, and onPageViewClick tells them apart by view id.
        mFrameBtn1.setOnClickListener(mClickListener);
        mFrameBtn2.setOnClickListener(mClickListener);
        mFrameBtn3.setOnClickListener(mClickListener);
        addView(inflate);
    }

    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View view) {
            onPageViewClick(view);
        }
    };

    /**
     * Locks input while rewriting the card. Each operand below 10 is shown as text with its image
     * cleared; 10 or more is shown as the icon from getSzbhIcon with its text cleared. For
     * example, 7 shows "7", while 12 shows an icon and an empty label. Each branch clears the
     * other view, so a reused card shows nothing left over from the previous level.
     */
    public void setLevelData(SwtzTmBean curentTmBean) {
        mBooleanCanClick = false;
        mCurrentTmBean = curentTmBean;
        int shizi1Num1 = curentTmBean.getShizi1_num1();
        int shizi1Num2 = curentTmBean.getShizi1_num2();
        String symbol1 = curentTmBean.getSymbol1();
        int shizi1Result = curentTmBean.getShizi1_result();
        int shizi2Num1 = curentTmBean.getShizi2_num1();
        int shizi2Num2 = curentTmBean.getShizi2_num2();
        String symbol2 = curentTmBean.getSymbol2();
        curentTmBean.getAnswer();
        if (shizi1Num1 < 10) {
            mImageShizi1Icon1.setImageDrawable(null);
            mTextShizi1Num1.setText(shizi1Num1 + "");
        } else {
            mImageShizi1Icon1.setImageResource(SwtzTmBean.getSzbhIcon(shizi1Num1));
            mTextShizi1Num1.setText("");
        }
        mTextSmbol1.setText(symbol1);
        if (shizi1Num2 < 10) {
            mImageShizi1Icon2.setImageDrawable(null);
            mTextShizi1Num2.setText(shizi1Num2 + "");
        } else {
            mImageShizi1Icon2.setImageResource(SwtzTmBean.getSzbhIcon(shizi1Num2));
            mTextShizi1Num2.setText("");
        }
        mTextResult1.setText(shizi1Result + "");
        if (shizi2Num1 < 10) {
            mImageShizi2Icon1.setImageDrawable(null);
            mTextShizi2Num1.setText(shizi2Num1 + "");
        } else {
            mImageShizi2Icon1.setImageResource(SwtzTmBean.getSzbhIcon(shizi2Num1));
            mTextShizi2Num1.setText("");
        }
        mTextSmbol2.setText(symbol2);
        if (shizi2Num2 < 10) {
            mImageShizi2Icon2.setImageDrawable(null);
            mTextShizi2Num2.setText(shizi2Num2 + "");
        } else {
            mImageShizi2Icon2.setImageResource(SwtzTmBean.getSzbhIcon(shizi2Num2));
            mTextShizi2Num2.setText("");
        }
        // Undoes what a correct pick changed: the result returns to a yellow "?", the tick icon
        // hides, and every button gets its number background back.
        mTextResult2.setTextColor(Color.parseColor("#fac81b"));
        mTextResult2.setText("?");
        mImageRightIcon.setVisibility(GONE);
        mFrameBtn1EmptyBg.setVisibility(GONE);
        mFrameBtn2EmptyBg.setVisibility(GONE);
        mFrameBtn3EmptyBg.setVisibility(GONE);
        mFrameBtn1NumBg.setVisibility(VISIBLE);
        mFrameBtn2NumBg.setVisibility(VISIBLE);
        mFrameBtn3NumBg.setVisibility(VISIBLE);

        List<Integer> grxList = curentTmBean.getGrxList();
        // With fewer than three entries, the button labels keep whatever text they already had.
        if (grxList != null && grxList.size() >= 3) {
            mTextBtn1Num.setText("" + grxList.get(0));
            mTextBtn2Num.setText("" + grxList.get(1));
            mTextBtn3Num.setText("" + grxList.get(2));
        }
        // Unlocking comes last, so no tap is handled against a half-filled card.
        mBooleanCanClick = true;
    }

    /**
     * A view whose id matches none of the three buttons is ignored.
     */
    private void onPageViewClick(View curView) {
        int id = curView.getId();
        if (id == R.id.fl_btn1) {
            clickBtn(mFrameBtn1, mFrameBtn1NumBg, mFrameBtn1EmptyBg, mTextBtn1Num);
        } else if (id == R.id.fl_btn2) {
            clickBtn(mFrameBtn2, mFrameBtn2NumBg, mFrameBtn2EmptyBg, mTextBtn2Num);
        } else if (id == R.id.fl_btn3) {
            clickBtn(mFrameBtn3, mFrameBtn3NumBg, mFrameBtn3EmptyBg, mTextBtn3Num);
        }
    }

    /**
     * frameBtn is the view that shakes, view1 is the number background to hide, view2 is the empty
     * background to show, and textView holds the candidate number.
     */
    private void clickBtn(FrameLayout frameBtn, FrameLayout view1, FrameLayout view2, TextView textView) {
        if (mCurrentTmBean == null || !mBooleanCanClick) {
            return;
        }
        // Locking before the checks means a second tap that arrives while this one is being
        // handled returns at the guard above.
        mBooleanCanClick = false;
        int answer = mCurrentTmBean.getAnswer();
        // A correct pick clears its text to "", and setLevelData refills the buttons only from a
        // list of three or more, so an empty button ignores the tap and stays unlocked.
        String curText = textView.getText().toString();
        if (curText.isEmpty()) {
            mBooleanCanClick = true;
            return;
        }
        // Labels filled by setLevelData are decimal strings of integers, so the parse reads back
        // the number that was set.
        int curNum = Integer.parseInt(curText);
        // On a wrong pick the error sound plays, the button shakes for 100 ms and the listener is
        // told. Input is then unlocked so the player can try again.
        if (curNum != answer) {
            SoundPoolUtil.getInstance().playError(getContext());
            YoYo.with(Techniques.Shake).duration(100L).playOn(frameBtn);
            if (iOnSwtzAnswerStatus != null) {
                iOnSwtzAnswerStatus.onAnswerError(mCurrentTmBean);
            }
            mBooleanCanClick = true;
            return;
        }
        // On a correct pick the answer replaces the "?" in white and the tick shows. The picked
        // button switches to its empty background with a cleared label, and input stays locked.
        mImageRightIcon.setVisibility(VISIBLE);
        mTextResult2.setText(answer + "");
        mTextResult2.setTextColor(Color.parseColor("#ffffff"));
        view1.setVisibility(GONE);
        view2.setVisibility(View.VISIBLE);
        textView.setText("");
        SoundPoolUtil.getInstance().playRight(getContext());
        if (iOnSwtzAnswerStatus != null) {
            iOnSwtzAnswerStatus.onAnswerRight(mCurrentTmBean);
        }
    }
}
