/*
 * A frame view that inflates a picture-card layout and switches which of its children show
 * according to one of three states. The constructors all chain to the three-argument one, which
 * inflates the layout and looks up the children. This means the fields are set before setPicId or
 * setPicStatus can touch them. setPicId puts a drawable resource into the picture, and
 * setPicStatus chooses which of the picture, text, frame icon and check icon are visible.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Zgl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

public class ZglPicViewB extends FitSizeFrameLayout {
    public ImageView picImage;
    public ImageView rightIcon;
    public ImageView kkIcon;
    public TextView whText;
    public int picId;
    public PicStatus picStatus;

    /**
     * Hide swaps the picture for the text, Right keeps the picture and adds the check, and Normal
     * shows the picture alone.
     */
    public enum PicStatus {
        Normal, Hide, Right
    }

    public ZglPicViewB(@NonNull Context context) {
        this(context, null);
    }

    public void setPicId(int picId) {
        // The resource id is kept in picId so callers can read back which drawable this card
        // shows.
        this.picId = picId;
        picImage.setImageResource(picId);
    }

    /**
     * Each branch sets all four children, so a card can move between any two states without
     * leftovers. A null status falls into the last branch and shows the plain picture.
     */
    public void setPicStatus(PicStatus picStatus) {
            this.picStatus = picStatus;
        if (picStatus==PicStatus.Hide){
            picImage.setVisibility(GONE);
            whText.setVisibility(VISIBLE);
            kkIcon.setImageResource(R.mipmap.zgl_xxk_y_normal);
            kkIcon.setVisibility(VISIBLE);
            rightIcon.setVisibility(GONE);
        }else if (picStatus==PicStatus.Right){
            picImage.setVisibility(VISIBLE);
            whText.setVisibility(GONE);
            kkIcon.setImageResource(R.mipmap.zgl_xxk_y_right);
            kkIcon.setVisibility(VISIBLE);
            rightIcon.setVisibility(VISIBLE);
        }else {
            picImage.setVisibility(VISIBLE);
            whText.setVisibility(GONE);
            kkIcon.setVisibility(GONE);
            rightIcon.setVisibility(GONE);
        }
    }

    public ZglPicViewB(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZglPicViewB(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_zgl_b_pic, null);
        // The inflated tree is attached as the single child, wrapping its content.
        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Turning off child clipping lets the frame and check icons draw past this view's bounds.
        setClipChildren(false);
        picImage = view.findViewById(R.id.iv_pic);
        kkIcon = view.findViewById(R.id.iv_kk);
        whText = view.findViewById(R.id.tv_wh);
        rightIcon = view.findViewById(R.id.iv_right);
    }

    public PicStatus getPicStatus() {
        return picStatus;
    }
}
