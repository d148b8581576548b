/*
 * Shows one level tile, made of an icon image and a level number, whose picture and text colour
 * follow the level's play state. setLevelInfo stores the three state images and the text colour
 * and shows the unplayed image. setItemStatus then chooses among those stored values, so it has to
 * be called after setLevelInfo. Status stays null until setItemStatus is first called.
 */
package com.lz.localgamesgqm.activity.Games.Com.SelectLevels;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

import unnamed.ScreenUtil;

public class LevelSelectItemView extends FitSizeFrameLayout {

    public ImageView iconView;
    public TextView levelText;

    public int stars;
    public int levelNo;

    public int playedRes;
    public int playingRes;
    public int unplayedRes;

    public int textColor;

    public PlayState status;

    public enum PlayState{
        UnPlay,Playing,Played,
    }



    public LevelSelectItemView(@NonNull Context context) {
        this(context,null);
    }

    public LevelSelectItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LevelSelectItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View contentView = View.inflate(context, R.layout.view_level_select_item, null);
        // -2 is WRAP_CONTENT for both sides, so the tile takes the inflated layout's own size.
        addView(contentView, new FrameLayout.LayoutParams(-2, -2));

        // Lets children draw outside this view's bounds instead of being cut off at its edge.
        setClipChildren(false);

        iconView = contentView.findViewById(R.id.iv_bg);
        levelText = contentView.findViewById(R.id.tv_level);


    }


    /**
     * A levelNo of 0 or below hides the number and forces the icon to 62 by 50 dp; that cast
     * requires the icon's parent in the layout to be a FrameLayout.
     */
    public void setLevelInfo(int stars,int levelNo,int playedRes,int playingRes,int unplayedRes,int textColor){
        this.stars = stars;
        this.levelNo = levelNo;

        this.playedRes = playedRes;
        this.playingRes = playingRes;
        this.unplayedRes = unplayedRes;

        this.textColor = textColor;

        iconView.setImageResource(unplayedRes);

        if(levelNo>0){
            levelText.setText(levelNo + "");
            levelText.setVisibility(VISIBLE);
        }else{
            levelText.setVisibility(GONE);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iconView.getLayoutParams();
            params.width = ScreenUtil.dp2px(getContext(),62);
            params.height = ScreenUtil.dp2px(getContext(),50);
            iconView.setLayoutParams(params);
        }
    }



    /**
     * Played and Playing both use the stored textColor. Any other state, null included, falls back
     * to the unplayed image and a fixed light text colour.
     */
    public void setItemStatus(PlayState state){
        this.status = state;

        if(state==PlayState.Played){
            iconView.setImageResource(playedRes);
            levelText.setTextColor(textColor);
        }else if(state==PlayState.Playing){
            iconView.setImageResource(playingRes);
            levelText.setTextColor(textColor);
        }else{
            iconView.setImageResource(unplayedRes);
            levelText.setTextColor(Color.parseColor("#d4e3f7"));
        }
    }


    public PlayState getItemStatus(){
        return status;
    }

    public int getLevelNo(){
        return levelNo;
    }

    public int getLevelStars(){
        return stars;
    }

}
