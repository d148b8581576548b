/*
 * A single-choice number-recognition round. The view shows a target number, speaks it aloud, and
 * offers four lollipop options, each labelled with a number. Questions come from a LevelBean or
 * from createQuestion, which works through one of four number ranges chosen by mtype. In the
 * non-level path, a counter in GameSpStore supplies the answer until it passes the top of its
 * range, and after that the answer is drawn at random. A right tap advances that counter, locks
 * the options and notifies the delegate. A wrong tap shakes the option and leaves the round open
 * for another try.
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

public class RsszGameViewC extends FrameLayout {
    public GameCallback delegate;
    public ClickFilter clickGuard;
    /**
     * Decimal text of the current answer. It is empty until showQuestion first runs, and while it
     * is empty both the sound button and the option taps do nothing. Options are judged by
     * comparing their displayed text with this string.
     */
    public String answerText;//正确答案文本

    public TextView answerNumView;
    /**
     * Its clickable flag is used as an "answer still open" marker. showQuestion sets it true, a
     * right answer sets it false, and onOptionChosen ignores taps while it is false. The option
     * frames have their own listeners, so this flag does not stop the taps from arriving.
     */
    public LinearLayout optionsLayout;


    /**
     * Each of the four option slots has a frame (the tap target, shaken on a wrong answer), a
     * lollipop image, a number label and a tick image shown on the right answer.
     */
    public FrameLayout numFrame1;
    public ImageView qqImage1;
    public TextView numText1;
    public ImageView rightImage1;

    public FrameLayout numFrame2;
    public ImageView qqImage2;
    public TextView numText2;
    public ImageView rightImage2;

    public FrameLayout numFrame3;
    public ImageView qqImage3;
    public TextView numText3;
    public ImageView rightImage3;

    public FrameLayout numFrame4;
    public ImageView qqImage4;
    public TextView numText4;
    public ImageView rightImage4;

    /**
     * Selects the number range. "rssz" means 1-10, "rssz_11_20" means 11-20 and "rssz_21_50" means
     * 21-50; any other value, including null, means 51-100. Set it before loadLevel, because both
     * createQuestion and the counter update read it.
     */
    public String mtype;

    public RsszGameViewC(@NonNull Context context) {
        this(context, null);
    }

    public RsszGameViewC(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RsszGameViewC(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout to fill this view. Every findViewById below depends on it, so it
        // must come first.
        addView(inflate(context, R.layout.view_rssz_c, null), new LayoutParams(-1, -1));
        clickGuard = new ClickFilter();
        // The sound button and all four option frames share one listener, and onViewClicked routes
        // each tap by view id.
        findViewById(R.id.iv_play_sound).setOnClickListener(clickListener);
        answerNumView = findViewById(R.id.tv_answer_num);

        optionsLayout = findViewById(R.id.ll_options);
        numFrame1 = findViewById(R.id.fl_num1);
        qqImage1 = findViewById(R.id.iv_qq_num1);
        numText1 = findViewById(R.id.tv_num1);
        rightImage1 = findViewById(R.id.iv_right_num1);

        numFrame2 = findViewById(R.id.fl_num2);
        qqImage2 = findViewById(R.id.iv_qq_num2);
        numText2 = findViewById(R.id.tv_num2);
        rightImage2 = findViewById(R.id.iv_right_num2);

        numFrame3 = findViewById(R.id.fl_num3);
        qqImage3 = findViewById(R.id.iv_qq_num3);
        numText3 = findViewById(R.id.tv_num3);
        rightImage3 = findViewById(R.id.iv_right_num3);


        numFrame4 = findViewById(R.id.fl_num4);
        qqImage4 = findViewById(R.id.iv_qq_num4);
        numText4 = findViewById(R.id.tv_num4);
        rightImage4 = findViewById(R.id.iv_right_num4);

        numFrame1.setOnClickListener(clickListener);
        numFrame2.setOnClickListener(clickListener);
        numFrame3.setOnClickListener(clickListener);
        numFrame4.setOnClickListener(clickListener);
    }

    public void setDelegate(GameCallback delegate) {
        this.delegate = delegate;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    /**
     * Builds four distinct options and an answer within the range set by mtype. Each branch reads
     * its own stored counter. While the counter is at or below the range top, it is the answer and
     * three other numbers from the range fill the rest; past the top, four random numbers are
     * drawn and one of them becomes the answer.
     */
    public final TmBean createQuestion() {
        TmBean tmBean = new TmBean();

        if ("rssz".equals(mtype)) {
            // This counter is advanced only by onOptionChosen on a right answer, so successive
            // questions step through the range in order.
            int answerNum = GameSpStore.getInstance(getContext()).getRsszNum();

            // Example: the counter is 7. noRepeatOptions becomes 1-6 and 8-10 (nine numbers), so
            // the three numbers taken after the shuffle can never repeat 7 or each other.
            if (answerNum <= 10) {
                //四个不重复的，包括正确答案
                List<Integer> noRepeatOptions = new ArrayList<>();//存储其他不重复的数字
                for (int i = 1; i <= 10; i++) {
                    if (i != answerNum) {
                        noRepeatOptions.add(i);
                    }
                }

                Collections.shuffle(noRepeatOptions);//洗牌

                List<Integer> finalOptions = new ArrayList<>();
                finalOptions.add(answerNum);
                finalOptions.add(noRepeatOptions.get(0));
                finalOptions.add(noRepeatOptions.get(1));
                finalOptions.add(noRepeatOptions.get(2));

                // Without this shuffle the answer would always sit in the first slot.
                Collections.shuffle(finalOptions);


                tmBean.setNum1(finalOptions.get(0));
                tmBean.setNum2(finalOptions.get(1));
                tmBean.setNum3(finalOptions.get(2));
                tmBean.setNum4(finalOptions.get(3));
                tmBean.setAnswer(answerNum);
            } else {

                //1-10的数字放到list里面去洗牌
                List<Integer> allOptions = new ArrayList<>();
                // This branch is reached once the counter has gone past 10. The shuffled list of
                // ten numbers has no repeats, so its first four are distinct.
                for (int i = 1; i <= 10; i++) {
                    allOptions.add(i);
                }

                Collections.shuffle(allOptions);//洗牌

                tmBean.setNum1(allOptions.get(0));
                tmBean.setNum2(allOptions.get(1));
                tmBean.setNum3(allOptions.get(2));
                tmBean.setNum4(allOptions.get(3));

                // The index points into the four numbers already shown, so the answer is always
                // one of the displayed options.
                int index = RandomUtil.randomInt(0, 3);

                tmBean.setAnswer(allOptions.get(index));

            }


        } else if ("rssz_11_20".equals(mtype)) {
            // The same scheme for 11-20: the counter leads the answers until a right answer at 20
            // lifts it to 21.
            int answerNum = GameSpStore.getInstance(getContext()).getRssz11To20Num();

            if (answerNum <= 20) {
                //四个不重复的，包括正确答案
                List<Integer> noRepeatOptions = new ArrayList<>();//存储其他不重复的数字
                for (int i = 11; i <= 20; i++) {
                    if (i != answerNum) {
                        noRepeatOptions.add(i);
                    }
                }

                Collections.shuffle(noRepeatOptions);//洗牌

                List<Integer> finalOptions = new ArrayList<>();
                finalOptions.add(answerNum);
                finalOptions.add(noRepeatOptions.get(0));
                finalOptions.add(noRepeatOptions.get(1));
                finalOptions.add(noRepeatOptions.get(2));

                Collections.shuffle(finalOptions);


                tmBean.setNum1(finalOptions.get(0));
                tmBean.setNum2(finalOptions.get(1));
                tmBean.setNum3(finalOptions.get(2));
                tmBean.setNum4(finalOptions.get(3));
                tmBean.setAnswer(answerNum);
            } else {

                //11-20的数字放到list里面去洗牌
                List<Integer> allOptions = new ArrayList<>();
                for (int i = 11; i <= 20; i++) {
                    allOptions.add(i);
                }

                Collections.shuffle(allOptions);//洗牌

                tmBean.setNum1(allOptions.get(0));
                tmBean.setNum2(allOptions.get(1));
                tmBean.setNum3(allOptions.get(2));
                tmBean.setNum4(allOptions.get(3));

                int index = RandomUtil.randomInt(0, 3);

                tmBean.setAnswer(allOptions.get(index));
            }


        } else if ("rssz_21_50".equals(mtype)) {
            // The same scheme for 21-50. The pool holds 29 other numbers, and three are taken from
            // it.
            int answerNum = GameSpStore.getInstance(getContext()).getRssz21To50Num();
            if (answerNum <= 50) {
                //四个不重复的，包括正确答案
                List<Integer> noRepeatOptions = new ArrayList<>();//存储其他不重复的数字
                for (int i = 21; i <= 50; i++) {
                    if (i != answerNum) {
                        noRepeatOptions.add(i);
                    }
                }

                Collections.shuffle(noRepeatOptions);//洗牌

                List<Integer> finalOptions = new ArrayList<>();
                finalOptions.add(answerNum);
                finalOptions.add(noRepeatOptions.get(0));
                finalOptions.add(noRepeatOptions.get(1));
                finalOptions.add(noRepeatOptions.get(2));

                Collections.shuffle(finalOptions);


                tmBean.setNum1(finalOptions.get(0));
                tmBean.setNum2(finalOptions.get(1));
                tmBean.setNum3(finalOptions.get(2));
                tmBean.setNum4(finalOptions.get(3));
                tmBean.setAnswer(answerNum);
            } else {

                //21-50的数字放到list里面去洗牌
                List<Integer> allOptions = new ArrayList<>();
                for (int i = 21; i <= 50; i++) {
                    allOptions.add(i);
                }

                Collections.shuffle(allOptions);//洗牌

                tmBean.setNum1(allOptions.get(0));
                tmBean.setNum2(allOptions.get(1));
                tmBean.setNum3(allOptions.get(2));
                tmBean.setNum4(allOptions.get(3));

                int index = RandomUtil.randomInt(0, 3);

                tmBean.setAnswer(allOptions.get(index));

            }


        } else {
            // Any mtype not matched above lands here and uses the 51-100 counter and range.
            int answerNum = GameSpStore.getInstance(getContext()).getRssz51To100Num();

            if (answerNum <= 100) {
                //四个不重复的，包括正确答案
                List<Integer> noRepeatOptions = new ArrayList<>();//存储其他不重复的数字
                for (int i = 51; i <= 100; i++) {
                    if (i != answerNum) {
                        noRepeatOptions.add(i);
                    }
                }

                Collections.shuffle(noRepeatOptions);//洗牌

                List<Integer> finalOptions = new ArrayList<>();
                finalOptions.add(answerNum);
                finalOptions.add(noRepeatOptions.get(0));
                finalOptions.add(noRepeatOptions.get(1));
                finalOptions.add(noRepeatOptions.get(2));

                Collections.shuffle(finalOptions);


                tmBean.setNum1(finalOptions.get(0));
                tmBean.setNum2(finalOptions.get(1));
                tmBean.setNum3(finalOptions.get(2));
                tmBean.setNum4(finalOptions.get(3));
                tmBean.setAnswer(answerNum);
            } else {

                //51-100的数字放到list里面去洗牌
                List<Integer> allOptions = new ArrayList<>();
                for (int i = 51; i <= 100; i++) {
                    allOptions.add(i);
                }

                Collections.shuffle(allOptions);//洗牌

                tmBean.setNum1(allOptions.get(0));
                tmBean.setNum2(allOptions.get(1));
                tmBean.setNum3(allOptions.get(2));
                tmBean.setNum4(allOptions.get(3));

                int index = RandomUtil.randomInt(0, 3);

                tmBean.setAnswer(allOptions.get(index));

            }


        }


        return tmBean;
    }

    /**
     * A non-null level supplies the options and the answer directly; otherwise a question is
     * generated. In both cases, four lollipop styles are assigned before showQuestion displays the
     * result.
     */
    public void loadLevel(@Nullable LevelBean levelBean) {
        TmBean tmBean;
        if (levelBean != null) {
            tmBean = new TmBean();
            // Shuffles the level's own option list in place and uses its first four entries, so
            // the list needs at least four elements.
            Collections.shuffle(levelBean.getOptions());
            tmBean.setNum1(levelBean.getOptions().get(0));
            tmBean.setNum2(levelBean.getOptions().get(1));
            tmBean.setNum3(levelBean.getOptions().get(2));
            tmBean.setNum4(levelBean.getOptions().get(3));
            tmBean.setAnswer(levelBean.getRightNum());
        } else {
            tmBean = createQuestion();
        }
        List<Integer> qqTypes = new ArrayList<>();
        List<Integer> ramQqTypes = new ArrayList<>();
        ramQqTypes.add(1);
        ramQqTypes.add(2);
        ramQqTypes.add(3);
        ramQqTypes.add(4);
        ramQqTypes.add(5);
        ramQqTypes.add(6);
        ramQqTypes.add(7);
        ramQqTypes.add(8);
        //从八种棒棒糖样式中随机取四种
        Collections.shuffle(ramQqTypes);
        qqTypes.add(ramQqTypes.get(0));
        qqTypes.add(ramQqTypes.get(1));
        qqTypes.add(ramQqTypes.get(2));
        qqTypes.add(ramQqTypes.get(3));
        Collections.shuffle(qqTypes);
        tmBean.setQqType1(qqTypes.get(0));
        tmBean.setQqType2(qqTypes.get(1));
        tmBean.setQqType3(qqTypes.get(2));
        tmBean.setQqType4(qqTypes.get(3));

        // Filling the styles before display matters, because setupOption maps each style number to
        // an image.
        showQuestion(tmBean);
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClicked(v);
        }
    };

    /**
     * The single entry point for all taps: it speaks the answer from the sound button or hands an
     * option frame to onOptionChosen together with that slot's label and tick.
     */
    public final void onViewClicked(View v) {
        // ClickFilter drops rapid repeat taps on the same view, so a double tap cannot be scored
        // twice.
        if (clickGuard.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_play_sound) {
            if (TextUtils.isEmpty(answerText)) {
                return;
            }
            AdManager.getInstance().speakNumber(getContext(), answerText);
        } else if (id == R.id.fl_num1) {
            onOptionChosen(numFrame1, numText1, rightImage1);
        } else if (id == R.id.fl_num2) {
            onOptionChosen(numFrame2, numText2, rightImage2);
        } else if (id == R.id.fl_num3) {
            onOptionChosen(numFrame3, numText3, rightImage3);
        } else if (id == R.id.fl_num4) {
            onOptionChosen(numFrame4, numText4, rightImage4);
        }
    }

    /**
     * Both the heading and every option label are set from int-to-string conversion, so the later
     * string comparison matches exactly.
     */
    public final void showQuestion(TmBean question) {
        answerText = question.getAnswer() + "";
        answerNumView.setText(answerText);

        // The number is spoken as soon as the question appears; the sound button repeats this same
        // call.
        AdManager.getInstance().speakNumber(getContext(), answerText);

        setupOption(qqImage1, numText1, rightImage1, question.getQqType1(), question.getNum1());
        setupOption(qqImage2, numText2, rightImage2, question.getQqType2(), question.getNum2());
        setupOption(qqImage3, numText3, rightImage3, question.getQqType3(), question.getNum3());
        setupOption(qqImage4, numText4, rightImage4, question.getQqType4(), question.getNum4());


        // Reopens answering, which the previous right answer had closed.
        optionsLayout.setClickable(true);
    }

    /**
     * Resets one slot for a new question.
     */
    public final void setupOption(ImageView qqImage, TextView numText, ImageView rightImage, int qqType, int optionNum) {

        // Hides the tick left over from an earlier right answer in this slot.
        rightImage.setVisibility(INVISIBLE);

        numText.setText(optionNum + "");
        // A style outside 1-8 matches no case, and the slot keeps its previous image.
        switch (qqType) {
            case 1:
                qqImage.setImageResource(R.mipmap.rssz_img_lollipop1);
                break;
            case 2:
                qqImage.setImageResource(R.mipmap.rssz_img_lollipop2);
                break;
            case 3:
                qqImage.setImageResource(R.mipmap.rssz_img_lollipop3);
                break;
            case 4:
                qqImage.setImageResource(R.mipmap.rssz_img_lollipop4);
                break;
            case 5:
                qqImage.setImageResource(R.mipmap.rssz_img_lollipop5);
                break;
            case 6:
                qqImage.setImageResource(R.mipmap.rssz_img_lollipop6);
                break;
            case 7:
                qqImage.setImageResource(R.mipmap.rssz_img_lollipop7);
                break;
            case 8:
                qqImage.setImageResource(R.mipmap.rssz_img_lollipop8);
                break;

        }
    }

    /**
     * Judges a tap on one slot by comparing the slot's label text with answerText.
     */
    public final void onOptionChosen(FrameLayout numFrame, TextView numText, ImageView rightImage) {
        // A tap after the round is already answered correctly is ignored until showQuestion
        // reopens it.
        if (!optionsLayout.isClickable()) return;
        if (TextUtils.isEmpty(answerText)) {
            return;
        }
        String number = numText.getText().toString();
        if (answerText.equals(number)) {
            //选择正确的答案显示
            rightImage.setVisibility(VISIBLE);

            AdManager.getInstance().onAnswerRight(getContext());


            // Advances only the counter for the current range, and only while it is at or below
            // the range top. Example: in "rssz" with the counter at 10, a right answer sets it to
            // 11; from then on, createQuestion draws random answers and this check stops further
            // increments.
            if ("rssz".equals(mtype)) {
                //数感专项训练1-10
                if (GameSpStore.getInstance(getContext()).getRsszNum() <= 10) {
                    GameSpStore.getInstance(getContext()).setRsszNum(GameSpStore.getInstance(getContext()).getRsszNum() + 1);
                }

            } else if ("rssz_11_20".equals(mtype)) {
                //数感专项训练11-20
                if (GameSpStore.getInstance(getContext()).getRssz11To20Num() <= 20) {
                    GameSpStore.getInstance(getContext()).setRssz11To20Num(GameSpStore.getInstance(getContext()).getRssz11To20Num() + 1);
                }

            } else if ("rssz_21_50".equals(mtype)) {
                //数感专项训练21-50
                if (GameSpStore.getInstance(getContext()).getRssz21To50Num() <= 50) {
                    GameSpStore.getInstance(getContext()).setRssz21To50Num(GameSpStore.getInstance(getContext()).getRssz21To50Num() + 1);
                }

            } else {
                //数感专项训练51-100
                if (GameSpStore.getInstance(getContext()).getRssz51To100Num() <= 100) {
                    GameSpStore.getInstance(getContext()).setRssz51To100Num(GameSpStore.getInstance(getContext()).getRssz51To100Num() + 1);
                }
            }

            // Closes the round so no other slot can be scored.
            optionsLayout.setClickable(false);
            if (delegate != null) {
                delegate.onAnswerRight();
            }

        } else {
            // A wrong tap leaves the round open, so the player can keep choosing until right.
            AdManager.getInstance().onAnswerWrong(getContext());
            YoYo.with(Techniques.Shake).duration(100).playOn(numFrame);
            if (delegate != null) {
                delegate.onAnswerWrong();
            }

        }
    }
}
