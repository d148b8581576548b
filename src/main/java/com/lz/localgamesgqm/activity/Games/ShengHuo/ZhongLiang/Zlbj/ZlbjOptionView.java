/*
 * One picture option tile: it inflates its own layout, shows the picture given to setPicId, and
 * shows a check mark only while its status is Right. picId keeps the drawable id so the game view
 * can compare the tapped tile with the correct picture.
 */
package com.lz.localgamesgqm.activity.Games.ShengHuo.ZhongLiang.Zlbj;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;

import unnamed.OptionStatus;

public class ZlbjOptionView extends FrameLayout {
    public ImageView picView, rightMarkView;
    public int picId;
    public OptionStatus optionStatus;

    public ZlbjOptionView(@NonNull Context context) {
        this(context, null);
    }

    public ZlbjOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZlbjOptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_zlbj_option, null);
        addView(view, new LayoutParams(-1, -1));
        setClipChildren(false);
        picView = view.findViewById(R.id.iv_pic);
        rightMarkView = view.findViewById(R.id.iv_right);
    }

    /**
     * Only Right shows the mark. Normal and Hide both just hide the mark, and the tile itself
     * stays visible here.
     */
    public void setOptionStatus(OptionStatus status) {
        optionStatus = status;
        if (status == OptionStatus.Right) {
            rightMarkView.setVisibility(View.VISIBLE);
        } else {
            rightMarkView.setVisibility(View.GONE);
        }
    }

    public OptionStatus getOptionStatus() {
        return optionStatus;
    }

    /**
     * Stores the id and shows that drawable, so getPicId matches the image on screen.
     */
    public void setPicId(int id) {
        picId = id;
        picView.setImageResource(id);
    }

    public int getPicId() {
        return picId;
    }
}
