/*
 * Provides the shared top bar for game screens: a back button, a sound button, an HTML title and
 * an embedded DatiProgressView for question and level progress. Setters forward numbers to the
 * progress view, and the sound button plays whatever raw sound id was last set. Clicks pass
 * through ClickFilter, after which back either goes to the delegate or finishes the hosting
 * Activity.
 */
package com.lz.localgamesgqm.activity.Games.Com;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lz.localgamesgqm.R;

import unnamed.ClickFilter;
import unnamed.SoundPlayer;

/**
 * Des：通用导航条
 */
public class ComNavView extends FrameLayout {
    /**
     * Raw sound resource played by the sound icon; a value of 0 or less means tapping the icon
     * plays nothing.
     */
    public int rawId;

    public ImageView voiceIcon;
    public TextView titleView;
    public DatiProgressView progressView;
    public ClickFilter clickGuard;

    public ComNavCallback delegate;

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClick(v);
        }
    };

    public ComNavView(@NonNull Context context) {
        this(context, null);
    }

    public ComNavView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComNavView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children may draw outside this view's bounds, and a Z of 10 draws the bar above sibling
        // views with a lower Z.
        setClipChildren(false);
        setZ(10);

        View view = View.inflate(context, R.layout.view_com_nav, null);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        voiceIcon = findViewById(R.id.iv_play_sound);
        titleView = findViewById(R.id.tv_title);
        progressView = findViewById(R.id.progressV);
        clickGuard = new ClickFilter();


        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        voiceIcon.setOnClickListener(clickListener);

        // The total defaults to five questions until a caller sets its own.
        setTotal(5);
    }

    public void hideIcons() {
        voiceIcon.setVisibility(GONE);
        titleView.setVisibility(GONE);
    }

    /**
     * view 点击处理
     */
    public final void onViewClick(View view) {
        if (clickGuard.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back: {
                // Without a delegate, back finishes the context as an Activity, so the view must
                // then hold an Activity context or the cast throws.
                if (delegate != null) {
                    delegate.onBack();
                } else {
                    ((Activity) getContext()).finish();
                }
                break;
            }
            case R.id.iv_play_sound: {
                if (rawId > 0) {
                    SoundPlayer.getInstance(getContext()).play(rawId);
                }
                break;
            }
        }
    }

    public void setDelegate(ComNavCallback delegate) {
        this.delegate = delegate;
    }

    public void setTotal(int total) {
        progressView.setTotal(total);
    }

    public void setTitle(String titleStr) {
        // The string is parsed as HTML, so any markup in it is rendered, and literal angle
        // brackets must be escaped to show as text.
        titleView.setText(Html.fromHtml(titleStr));
    }

    public void setRawId(int rawId) {
        this.rawId = rawId;
    }

    /**
     * Turns a zero-based question index into the count shown, capped at the total: with a total of
     * 5, index 0 shows 1, index 4 shows 5, and 5 stays 5.
     */
    public void setTimuXh(int cur) {
        if (cur < progressView.getTotal()) {
            cur++;
        }
        progressView.setCur(cur);
    }

    public void setLevelNo(int levelNo) {
        progressView.setLevel(levelNo);
    }

    public interface ComNavCallback {
        void onBack();
    }

    /**
     * Takes an image resource, unlike setRawId; a value of 0 or less hides the sound icon.
     */
    public void setVoicePic(int rawId) {
        if (rawId > 0) {
            voiceIcon.setImageResource(rawId);
            voiceIcon.setVisibility(VISIBLE);
        } else {
            voiceIcon.setVisibility(GONE);
        }
    }
}
