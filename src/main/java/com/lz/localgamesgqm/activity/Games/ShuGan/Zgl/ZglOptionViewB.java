/*
 * A picture-based choice button: setPicId stores and shows a drawable resource, and
 * setOptionStatus hides the picture once the option is marked Right and shows it for any other
 * status.
 */
package com.lz.localgamesgqm.activity.Games.ShuGan.Zgl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lz.localgamesgqm.R;
import com.lz.localgamesgqm.view.FitSizeFrameLayout;

import unnamed.OptionStatus;

public class ZglOptionViewB extends FitSizeFrameLayout {

  public int picId;
  public ImageView picImage;
  /**
   * Null until setOptionStatus is first called.
   */
  public OptionStatus optionStatus;

  public ZglOptionViewB(@NonNull Context context) {
    this(context, null);
  }

  public ZglOptionViewB(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ZglOptionViewB(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    View v = View.inflate(context, R.layout.view_zgl_b_option, null);
    addView(v, new FrameLayout.LayoutParams(-2, -1));
    setClipChildren(false);
    picImage = v.findViewById(R.id.iv_pic);
  }

  public void setPicId(int picId) {
    this.picId = picId;
    picImage.setImageResource(picId);
  }

  public void setOptionStatus(OptionStatus status) {
    this.optionStatus = status;
    // Right hides the picture; every other status, including null, shows it.
    if (status == OptionStatus.Right) {
      picImage.setVisibility(GONE);
    } else {
      picImage.setVisibility(VISIBLE);
    }
  }

  public OptionStatus getOptionStatus() {
    return optionStatus;
  }

  public int getPicId() {
    return picId;
  }
}
