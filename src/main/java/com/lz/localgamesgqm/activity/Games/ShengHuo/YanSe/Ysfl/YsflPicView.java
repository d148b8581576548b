/*
 * One tappable picture in a placement box. It carries the drawable id that checkAnswer compares
 * with the target colour's list, and a status that decides visibility: Right hides the view with
 * GONE so a found item leaves the board, and any other status shows it. YsflGameView pools these
 * views and resets each one to Normal before placing it.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.YanSe.Ysfl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import unnamed.OptionStatus;

public class YsflPicView extends AppCompatImageView {
    private OptionStatus optionStatus;
    private int picId;

    public YsflPicView(@NonNull Context context) {
        this(context, null);
    }

    public YsflPicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YsflPicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOptionStatus(OptionStatus optionStatus) {
        this.optionStatus = optionStatus;

        if(optionStatus == OptionStatus.Right) {
            setVisibility(GONE);
        }
        else {
            setVisibility(VISIBLE);
        }
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    public int getPicId() {
        return picId;
    }

    /**
     * The id is kept for checkAnswer's comparison and also used directly as the image resource.
     */
    public void setPicId(int picId) {
        this.picId = picId;

        setImageResource(picId);
    }
}
