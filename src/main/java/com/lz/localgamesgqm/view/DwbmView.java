/*
 * A puzzle view showing a Tg row and a Tm row of five icons each, plus three number buttons.
 * setLevelData fills the view from a SwtzTmBean and resets it to the unanswered state. A tap goes
 * through CustClickListener to onPageViewClick and then clickBtn, which compares the button's
 * number with the bean's answer. On a wrong answer it plays a sound, shakes the button, notifies
 * the listener and accepts taps again. On a right answer it reveals the Tm digits and stays locked
 * until the next setLevelData. mBooleanCanClick gates all taps.
 */
package com.lz.localgamesgqm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.bean.SwtzTmBean;
import com.lz.localgamesgqm.interfac.CustClickListener;
import com.lz.localgamesgqm.interfac.IOnSwtzAnswerStatus;
import com.lz.localgamesgqm.utils.LitteGameUtils.SoundPoolUtil;

import java.util.List;

/**
 * @desc 定位编码
 */
public class DwbmView extends FitSizeFrameLayout {

    /**
     * Tg row icons and numbers, filled from getListTgPic and getListTgNum.
     */
    private ImageView mImageTgIcon1;
    private ImageView mImageTgIcon2;
    private ImageView mImageTgIcon3;
    private ImageView mImageTgIcon4;
    private ImageView mImageTgIcon5;
    private TextView mTextTgNum1;
    private TextView mTextTgNum2;
    private TextView mTextTgNum3;
    private TextView mTextTgNum4;
    private TextView mTextTgNum5;

    /**
     * Tm row icons and digit texts. The digits come from the answer and stay hidden until it is
     * found.
     */
    private ImageView mImageTmIcon1;
    private ImageView mImageTmIcon2;
    private ImageView mImageTmIcon3;
    private ImageView mImageTmIcon4;
    private ImageView mImageTmIcon5;
    private TextView mTextTmNum1;
    private TextView mTextTmNum2;
    private TextView mTextTmNum3;
    private TextView mTextTmNum4;
    private TextView mTextTmNum5;

    /**
     * Shown only after a right answer; mLinearWenHaoArea is visible in its place before that.
     */
    private ImageView mImageRightIcon;
    private LinearLayout mLinearWenHaoArea;

    /**
     * Each button has a number background, shown while unanswered, and an empty background, shown
     * after it is picked correctly. mTextBtnNNum holds the value compared with the answer.
     */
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
     * Null until setLevelData runs; clickBtn ignores taps while it is null.
     */
    private SwtzTmBean mCurrentTmBean;

    /** 是否可以点击 */
    private boolean mBooleanCanClick;

    /**
     * May be null; both callbacks check for this before use.
     */
    private IOnSwtzAnswerStatus iOnSwtzAnswerStatus;

    public void setAnswerStatusListener(IOnSwtzAnswerStatus iOnSwtzAnswerStatus) {
        this.iOnSwtzAnswerStatus = iOnSwtzAnswerStatus;
    }

    public DwbmView(Context context) {
        this(context,null);
    }

    public DwbmView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors end here, so initView runs exactly once per instance.
     */
    public DwbmView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setClipChildren(false);
        View inflate = View.inflate(getContext(), R.layout.view_swtz_dwbm, null);

        mImageTgIcon1 = (ImageView) inflate.findViewById(R.id.iv_tg_icon1);
        mImageTgIcon2 = (ImageView) inflate.findViewById(R.id.iv_tg_icon2);
        mImageTgIcon3 = (ImageView) inflate.findViewById(R.id.iv_tg_icon3);
        mImageTgIcon4 = (ImageView) inflate.findViewById(R.id.iv_tg_icon4);
        mImageTgIcon5 = (ImageView) inflate.findViewById(R.id.iv_tg_icon5);

        mTextTgNum1 = (TextView) inflate.findViewById(R.id.tv_tg_num1);
        mTextTgNum2 = (TextView) inflate.findViewById(R.id.tv_tg_num2);
        mTextTgNum3 = (TextView) inflate.findViewById(R.id.tv_tg_num3);
        mTextTgNum4 = (TextView) inflate.findViewById(R.id.tv_tg_num4);
        mTextTgNum5 = (TextView) inflate.findViewById(R.id.tv_tg_num5);

        mImageTmIcon1 = (ImageView) inflate.findViewById(R.id.iv_tm_icon1);
        mImageTmIcon2 = (ImageView) inflate.findViewById(R.id.iv_tm_icon2);
        mImageTmIcon3 = (ImageView) inflate.findViewById(R.id.iv_tm_icon3);
        mImageTmIcon4 = (ImageView) inflate.findViewById(R.id.iv_tm_icon4);
        mImageTmIcon5 = (ImageView) inflate.findViewById(R.id.iv_tm_icon5);

        mTextTmNum1 = (TextView) inflate.findViewById(R.id.tv_tm_num1);
        mTextTmNum2 = (TextView) inflate.findViewById(R.id.tv_tm_num2);
        mTextTmNum3 = (TextView) inflate.findViewById(R.id.tv_tm_num3);
        mTextTmNum4 = (TextView) inflate.findViewById(R.id.tv_tm_num4);
        mTextTmNum5 = (TextView) inflate.findViewById(R.id.tv_tm_num5);

        mImageRightIcon = (ImageView) inflate.findViewById(R.id.iv_right_icon);
        mLinearWenHaoArea = (LinearLayout) inflate.findViewById(R.id.ll_wenhao_area);

        mFrameBtn1NumBg = (FrameLayout) inflate.findViewById(R.id.fl_btn1_num_bg);
        mFrameBtn2NumBg = (FrameLayout) inflate.findViewById(R.id.fl_btn2_num_bg);
        mFrameBtn3NumBg = (FrameLayout) inflate.findViewById(R.id.fl_btn3_num_bg);

        mFrameBtn1EmptyBg = (FrameLayout) inflate.findViewById(R.id.fl_btn1_empty_bg);
        mFrameBtn2EmptyBg = (FrameLayout) inflate.findViewById(R.id.fl_btn2_empty_bg);
        mFrameBtn3EmptyBg = (FrameLayout) inflate.findViewById(R.id.fl_btn3_empty_bg);

        mTextBtn1Num = (TextView) inflate.findViewById(R.id.tv_btn1_num);
        mTextBtn2Num = (TextView) inflate.findViewById(R.id.tv_btn2_num);
        mTextBtn3Num = (TextView) inflate.findViewById(R.id.tv_btn3_num);

        mFrameBtn1 = (FrameLayout) inflate.findViewById(R.id.fl_btn1);
        mFrameBtn2 = (FrameLayout) inflate.findViewById(R.id.fl_btn2);
        mFrameBtn3 = (FrameLayout) inflate.findViewById(R.id.fl_btn3);

        // All three buttons share one listener, which routes by view id in onPageViewClick.
        mFrameBtn1.setOnClickListener(mClickListener);
        mFrameBtn2.setOnClickListener(mClickListener);
        mFrameBtn3.setOnClickListener(mClickListener);

        addView(inflate);
    }

    /**
     * Taps are blocked while views are updated and allowed again at the end. Each list is applied
     * only when it has enough entries, at least five for the rows and three for the buttons;
     * otherwise those views keep their previous contents.
     */
    public void setLevelData(SwtzTmBean bean) {
        mBooleanCanClick = false;
        mCurrentTmBean = bean;
        List<Integer> listTgPic = bean.getListTgPic();
        List<?> listTgNum = bean.getListTgNum();
        List<Integer> listTmPic = bean.getListTmPic();

        if(listTgPic != null && listTgPic.size() >= 5){
            mImageTgIcon1.setImageResource(SwtzTmBean.getDwbmIcon(listTgPic.get(0)));
            mImageTgIcon2.setImageResource(SwtzTmBean.getDwbmIcon(listTgPic.get(1)));
            mImageTgIcon3.setImageResource(SwtzTmBean.getDwbmIcon(listTgPic.get(2)));
            mImageTgIcon4.setImageResource(SwtzTmBean.getDwbmIcon(listTgPic.get(3)));
            mImageTgIcon5.setImageResource(SwtzTmBean.getDwbmIcon(listTgPic.get(4)));
        }

        if(listTgNum != null && listTgNum.size() >= 5){
            // Concatenating with "" turns any element type into text; a null element shows as
            // "null".
            mTextTgNum1.setText(listTgNum.get(0) + "");
            mTextTgNum2.setText(listTgNum.get(1) + "");
            mTextTgNum3.setText(listTgNum.get(2) + "");
            mTextTgNum4.setText(listTgNum.get(3) + "");
            mTextTgNum5.setText(listTgNum.get(4) + "");
        }

        if(listTmPic != null && listTmPic.size() >= 5){
            mImageTmIcon1.setImageResource(SwtzTmBean.getDwbmIcon(listTmPic.get(0)));
            mImageTmIcon2.setImageResource(SwtzTmBean.getDwbmIcon(listTmPic.get(1)));
            mImageTmIcon3.setImageResource(SwtzTmBean.getDwbmIcon(listTmPic.get(2)));
            mImageTmIcon4.setImageResource(SwtzTmBean.getDwbmIcon(listTmPic.get(3)));
            mImageTmIcon5.setImageResource(SwtzTmBean.getDwbmIcon(listTmPic.get(4)));
        }

        int answer = bean.getAnswer();

        // Splits the answer into five digits. For example, 40213 gives 4, 0, 2, 1, 3. An answer
        // above 99999 leaves more than one digit in the first text: 123456 gives "12" there.
        mTextTmNum1.setText( answer/10000 + "");
        mTextTmNum2.setText( answer/1000%10 + "");
        mTextTmNum3.setText( answer/100%10 + "");
        mTextTmNum4.setText( answer/10%10 + "");
        mTextTmNum5.setText( answer%10 + "");

        mTextTmNum1.setVisibility(GONE);
        mTextTmNum2.setVisibility(GONE);
        mTextTmNum3.setVisibility(GONE);
        mTextTmNum4.setVisibility(GONE);
        mTextTmNum5.setVisibility(GONE);

        mImageRightIcon.setVisibility(GONE);
        mLinearWenHaoArea.setVisibility(VISIBLE);

        // Restores every button to its numbered state, since a right answer in a previous level
        // left one button empty.
        mFrameBtn1EmptyBg.setVisibility(GONE);
        mFrameBtn2EmptyBg.setVisibility(GONE);
        mFrameBtn3EmptyBg.setVisibility(GONE);

        mFrameBtn1NumBg.setVisibility(VISIBLE);
        mFrameBtn2NumBg.setVisibility(VISIBLE);
        mFrameBtn3NumBg.setVisibility(VISIBLE);

        List<?> grxList = bean.getGrxList();
        // With fewer than three entries, the button labels keep their earlier text.
        if(grxList != null && grxList.size() >= 3){
            mTextBtn1Num.setText(grxList.get(0) + "");
            mTextBtn2Num.setText(grxList.get(1) + "");
            mTextBtn3Num.setText(grxList.get(2) + "");
        }

        mBooleanCanClick = true;
    }

    /**
     * Field initializers run after super() returns and before initView, so this listener is set by
     * the time the buttons are wired.
     */
    private CustClickListener mClickListener = new CustClickListener() {
        @Override
        protected void onViewClick(View v) {
            onPageViewClick(v);
        }
    };

    /**
     * Passes the tapped button's frame, both backgrounds and its label to clickBtn.
     */
    private void onPageViewClick(View v) {
        int vId = v.getId();

        if (vId == R.id.fl_btn1) {
            clickBtn(mFrameBtn1,mFrameBtn1NumBg,mFrameBtn1EmptyBg,mTextBtn1Num);

        } else if (vId == R.id.fl_btn2) {
            clickBtn(mFrameBtn2,mFrameBtn2NumBg,mFrameBtn2EmptyBg,mTextBtn2Num);

        } else if (vId == R.id.fl_btn3) {
            clickBtn(mFrameBtn3,mFrameBtn3NumBg,mFrameBtn3EmptyBg,mTextBtn3Num);
        }
    }

    /**
     * clickView is shaken on a wrong pick. On a right pick, hideView is hidden, visibleView is
     * shown and btnNumView is cleared. btnNumView also supplies the guessed number.
     */
    private void clickBtn(FrameLayout clickView,FrameLayout hideView,FrameLayout visibleView,TextView btnNumView) {
        if(mCurrentTmBean != null && mBooleanCanClick){
            // Locks first, so taps arriving during the sound or animation are dropped.
            mBooleanCanClick = false;
            int answer = mCurrentTmBean.getAnswer();

            // The label is compared with the whole answer, so a label of "40213" matches an answer
            // of 40213. The label must be integer text, or parseInt throws.
            int btnNum = Integer.parseInt(btnNumView.getText().toString());

            if(btnNum != answer){
                SoundPoolUtil.getInstance().playError(getContext());
                // A 100 ms shake on the tapped button marks the wrong choice.
                YoYo.with(Techniques.Shake)
                        .duration(100)
                        .playOn(clickView);

                if(iOnSwtzAnswerStatus != null){
                    iOnSwtzAnswerStatus.onAnswerError(mCurrentTmBean);
                }

                // Unlocks only after the listener returns, so another guess can follow.
                mBooleanCanClick = true;
                return;
            }

            // On a right answer, taps stay blocked; only setLevelData accepts them again.
            mImageRightIcon.setVisibility(VISIBLE);
            mLinearWenHaoArea.setVisibility(GONE);

            hideView.setVisibility(GONE);
            visibleView.setVisibility(VISIBLE);
            // Clears the matched button's label so it shows only its empty background.
            btnNumView.setText("");

            mTextTmNum1.setVisibility(VISIBLE);
            mTextTmNum2.setVisibility(VISIBLE);
            mTextTmNum3.setVisibility(VISIBLE);
            mTextTmNum4.setVisibility(VISIBLE);
            mTextTmNum5.setVisibility(VISIBLE);

            SoundPoolUtil.getInstance().playRight(getContext());

            if(iOnSwtzAnswerStatus != null){
                iOnSwtzAnswerStatus.onAnswerRight(mCurrentTmBean);
            }
        }
    }
}
