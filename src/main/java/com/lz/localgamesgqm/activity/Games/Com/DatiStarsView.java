/*
 * Displays a row of five star icons for a rating and themes them by game mode. setMtype picks a
 * background color and the on and off star images for known mode keys, and setStar paints each
 * icon from those images. setMtype does not repaint stars already shown, so call it before
 * setStar.
 */
package com.lz.localgamesgqm.activity.Games.Com;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lz.localgamesgqm.R;

/**
 * Des：答题5个星
 */
public class DatiStarsView extends FrameLayout {
    public ImageView starIcon0;
    public ImageView starIcon1;
    public ImageView starIcon2;
    public ImageView starIcon3;
    public ImageView starIcon4;

    /**
     * Holds the same five icons in order, so setStar can index them by position.
     */
    public ImageView stars[];

    public int star = 0;
    public String mtype;

    /**
     * Default images, kept when setMtype receives a key outside its list.
     */
    public int starOnRes = R.mipmap.play_sys_staron;
    public int starOffRes = R.mipmap.play_sys_staroff;
    public LinearLayout container;


    public DatiStarsView(@NonNull Context context) {
        this(context, null);
    }

    public DatiStarsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatiStarsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.view_stars_dati, null);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        container = view.findViewById(R.id.ll_con);
        starIcon0 = view.findViewById(R.id.iv_star_0);
        starIcon1 = view.findViewById(R.id.iv_star_1);
        starIcon2 = view.findViewById(R.id.iv_star_2);
        starIcon3 = view.findViewById(R.id.iv_star_3);
        starIcon4 = view.findViewById(R.id.iv_star_4);

        stars = new ImageView[]{
                starIcon0,
                starIcon1,
                starIcon2,
                starIcon3,
                starIcon4
        };
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;

        // Keys are matched exactly and case-sensitively; an unknown or null key leaves the
        // background and the current images unchanged, including images set by an earlier call.
        if ("zlbj".equals(mtype) || "zlbj2".equals(mtype)) {
            container.setBackgroundColor(Color.parseColor("#5b99d2"));
            starOnRes = R.mipmap.play_zlbj_staron;
            starOffRes = R.mipmap.play_zlbj_staroff;
        } else if ("rstx".equals(mtype) || "txbdx".equals(mtype) || "txjs".equals(mtype) ) {
            container.setBackgroundColor(Color.parseColor("#6ac498"));
            starOnRes = R.mipmap.play_rsxz_staron;
            starOffRes = R.mipmap.play_rsxz_staroff;
        } else if ("cdbj".equals(mtype)) {
            container.setBackgroundColor(Color.parseColor("#f9a961"));
            starOnRes = R.mipmap.play_cdbj_starob;
            starOffRes = R.mipmap.play_cdbj_staroff;
        } else if("txbh".equals(mtype)||"jyds".equals(mtype)){
            container.setBackgroundColor(Color.parseColor("#3031a5"));
            starOnRes = R.mipmap.play_txbh_staron;
            starOffRes = R.mipmap.play_txbh_staroff;
        }
    }

    public void setStar(int star) {
        this.star = star;
        // Fills from the left: star 3 turns on indices 0 to 2 and turns off 3 and 4; 0 or less
        // turns all off, and 5 or more turns all on.
        for (int i = 0; i < stars.length; i++) {
            if (star > i) {
                stars[i].setImageResource(starOnRes);
            } else {
                stars[i].setImageResource(starOffRes);
            }
        }
    }
}
