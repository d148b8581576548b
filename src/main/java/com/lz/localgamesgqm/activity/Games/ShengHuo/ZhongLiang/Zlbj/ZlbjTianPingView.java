/*
 * Draws a balance scale with up to three pictures on each pan, tilting it to match a given
 * outcome. The constructor inflates the layout and collects the three left and three right image
 * slots into arrays. setPics must run before the view shows anything: it stores the two lists and
 * the outcome, shows or hides each slot, and sizes the visible slots by how many there are. It
 * then swaps the scale image and moves each pan group vertically by changing its bottom margin.
 * The getters hand back what the last setPics call stored.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeImageView;
import com.lz.localgamesgqm.view.FitSizeLinearLayout;

import java.util.List;

import unnamed.ScreenUtil;

/**
 * Each side always has exactly three slots, so any list item past the third is never drawn.
 */
public class ZlbjTianPingView extends FrameLayout
{
    /**
     * Both lists are the references from the last setPics call and stay null until that call; the
     * getters return these same objects.
     */
    public List<Integer> leftPics;
    public List<Integer> rightPics;

    public ImageView tianPingImage;

    public FitSizeLinearLayout leftPicsLayout;
    public FitSizeImageView leftPic0;
    public FitSizeImageView leftPic1;
    public FitSizeImageView leftPic2;
    /**
     * Slot order in both arrays matches list index, so item i of a list is drawn in slot i.
     */
    public FitSizeImageView[] leftPicViews;

    public FitSizeLinearLayout rightPicsLayout;
    public FitSizeImageView rightPic0;
    public FitSizeImageView rightPic1;
    public FitSizeImageView rightPic2;

    public FitSizeImageView[] rightPicViews;

    /**
     * Null until setPics runs; any value other than LeftHeavier or RightHeavier takes the level
     * layout in setPics.
     */
    public TianPingType tianPingType;


    public ZlbjTianPingView(@NonNull Context context) {
        this(context, null);
    }

    public ZlbjTianPingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ZlbjTianPingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without a parent and then added here with MATCH_PARENT in both
        // directions, so it fills this FrameLayout.
        View view = View.inflate(context, R.layout.view_zlbj_tianping, null);
        addView(view, new FrameLayout.LayoutParams(-1, -1));
        // Lets pictures on a raised or lowered pan draw past this view's bounds instead of being
        // cut off.
        setClipChildren(false);

        tianPingImage = view.findViewById(R.id.iv_tianping);
        leftPicsLayout = view.findViewById(R.id.ll_pics_left);
        leftPic0 = view.findViewById(R.id.iv_pic_left_0);
        leftPic1 = view.findViewById(R.id.iv_pic_left_1);
        leftPic2 = view.findViewById(R.id.iv_pic_left_2);

        rightPicsLayout = view.findViewById(R.id.ll_pics_right);
        rightPic0 = view.findViewById(R.id.iv_pic_right_0);
        rightPic1 = view.findViewById(R.id.iv_pic_right_1);
        rightPic2 = view.findViewById(R.id.iv_pic_right_2);

        // Built only after every findViewById above, because the arrays copy the field values at
        // this moment.
        leftPicViews = new FitSizeImageView[]{leftPic0, leftPic1, leftPic2};
        rightPicViews = new FitSizeImageView[]{rightPic0, rightPic1, rightPic2};
    }

    /**
     * Both lists must be non-null, because their size() is read for every slot. An empty list
     * hides all three slots on that side.
     */
    public void setPics(List<Integer> leftPics, List<Integer> rightPics, TianPingType tianPingType) {
        this.tianPingType = tianPingType;
        this.leftPics = leftPics;
        this.rightPics = rightPics;

        // The cast below assumes each slot sits inside a LinearLayout parent; any other parent
        // type makes the cast throw.
        for(int i=0;i<leftPicViews.length;i++) {
            if (i < leftPics.size()) {
                leftPicViews[i].setVisibility(View.VISIBLE);
                leftPicViews[i].setImageResource(leftPics.get(i));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) leftPicViews[i].getLayoutParams();

                // The slot size shrinks as the count grows: one item gives ScreenUtil.dp2px(68),
                // two give dp2px(60) each, and three give dp2px(50) each. With more than three
                // items no branch matches, so the width keeps whatever value it already had.
                if (leftPics.size() == 1) {
                    layoutParams.width = ScreenUtil.dp2px(getContext(), 68);
                } else if (leftPics.size() == 2) {
                    layoutParams.width = ScreenUtil.dp2px(getContext(), 60);
                } else if (leftPics.size() == 3) {
                    layoutParams.width = ScreenUtil.dp2px(getContext(), 50);
                }
                // Height copies width, so every picture slot stays square.
                layoutParams.height = layoutParams.width;
                leftPicViews[i].setLayoutParams(layoutParams);
            } else {
                leftPicViews[i].setVisibility(View.GONE);
            }
        }


        // Same rules as the left side, applied to the right list and slots.
        for(int i=0;i<rightPicViews.length;i++){
            if(i<rightPics.size()){
                rightPicViews[i].setVisibility(View.VISIBLE);
                rightPicViews[i].setImageResource(rightPics.get(i));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rightPicViews[i].getLayoutParams();
                if (rightPics.size() == 1) {
                    layoutParams.width = ScreenUtil.dp2px(getContext(), 68);
                }else if(rightPics.size() == 2){
                    layoutParams.width = ScreenUtil.dp2px(getContext(), 60);
                }else if(rightPics.size() == 3){
                    layoutParams.width = ScreenUtil.dp2px(getContext(), 50);
                }
                layoutParams.height = layoutParams.width;
                rightPicViews[i].setLayoutParams(layoutParams);
            }else{
                rightPicViews[i].setVisibility(View.GONE);
            }
        }


        // Only the scale image and the two bottom margins differ between branches. The width of
        // 154 and the side margin of 10 are the same in all three.
        if(tianPingType == TianPingType.LeftHeavier){
            tianPingImage.setImageResource(R.mipmap.play_zlbj_tp2);

            FrameLayout.LayoutParams leftPicsLayoutParams = (FrameLayout.LayoutParams) leftPicsLayout.getLayoutParams();
            leftPicsLayoutParams.width = ScreenUtil.dp2px(getContext(), 154);
            // For a heavier left, the left group gets a bottom margin of 82 and the right group
            // 114, so the two groups sit 32 apart. RightHeavier swaps these values, and the level
            // case puts both at 98, which is halfway between them.
            leftPicsLayoutParams.bottomMargin = ScreenUtil.dp2px(getContext(), 82);
            leftPicsLayoutParams.leftMargin = ScreenUtil.dp2px(getContext(), 10);
            leftPicsLayout.setLayoutParams(leftPicsLayoutParams);

            FrameLayout.LayoutParams rightPicsLayoutParams = (FrameLayout.LayoutParams) rightPicsLayout.getLayoutParams();
            rightPicsLayoutParams.width = ScreenUtil.dp2px(getContext(), 154);
            rightPicsLayoutParams.bottomMargin = ScreenUtil.dp2px(getContext(), 114);
            rightPicsLayoutParams.rightMargin = ScreenUtil.dp2px(getContext(), 10);
            rightPicsLayout.setLayoutParams(rightPicsLayoutParams);
        }else if(tianPingType == TianPingType.RightHeavier){
            tianPingImage.setImageResource(R.mipmap.play_zlbj_tp1);

            FrameLayout.LayoutParams leftPicsLayoutParams = (FrameLayout.LayoutParams) leftPicsLayout.getLayoutParams();
            leftPicsLayoutParams.width = ScreenUtil.dp2px(getContext(), 154);
            leftPicsLayoutParams.bottomMargin = ScreenUtil.dp2px(getContext(), 114);
            leftPicsLayoutParams.leftMargin = ScreenUtil.dp2px(getContext(), 10);
            leftPicsLayout.setLayoutParams(leftPicsLayoutParams);

            FrameLayout.LayoutParams rightPicsLayoutParams = (FrameLayout.LayoutParams) rightPicsLayout.getLayoutParams();
            rightPicsLayoutParams.width = ScreenUtil.dp2px(getContext(), 154);
            rightPicsLayoutParams.bottomMargin = ScreenUtil.dp2px(getContext(), 82);
            rightPicsLayoutParams.rightMargin = ScreenUtil.dp2px(getContext(), 10);
            rightPicsLayout.setLayoutParams(rightPicsLayoutParams);
        }else{
            // Covers SameHeavier and also a null type.
            tianPingImage.setImageResource(R.mipmap.play_zlbj_tp3);

            FrameLayout.LayoutParams leftPicsLayoutParams = (FrameLayout.LayoutParams) leftPicsLayout.getLayoutParams();
            leftPicsLayoutParams.width = ScreenUtil.dp2px(getContext(), 154);
            leftPicsLayoutParams.bottomMargin = ScreenUtil.dp2px(getContext(), 98);
            leftPicsLayoutParams.leftMargin = ScreenUtil.dp2px(getContext(), 10);
            leftPicsLayout.setLayoutParams(leftPicsLayoutParams);

            FrameLayout.LayoutParams rightPicsLayoutParams = (FrameLayout.LayoutParams) rightPicsLayout.getLayoutParams();
            rightPicsLayoutParams.width = ScreenUtil.dp2px(getContext(), 154);
            rightPicsLayoutParams.bottomMargin = ScreenUtil.dp2px(getContext(), 98);
            rightPicsLayoutParams.rightMargin = ScreenUtil.dp2px(getContext(), 10);
            rightPicsLayout.setLayoutParams(rightPicsLayoutParams);
        }
    }

    public List<Integer> getLeftPics(){
        return leftPics;
    }

    public List<Integer> getRightPics(){
        return rightPics;
    }

    public TianPingType getTianPingType(){
        return tianPingType;
    }

    /**
     * setPics reads this value to choose the scale image and the pan offsets.
     */
    public static enum TianPingType{
        LeftHeavier,
        SameHeavier,
        RightHeavier
    }
}
