package com.lz.localgamesgqm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** The agreement tick box: ticked or not by a tap, read with isChecked. */
public class CheckBoxView extends CheckBox {

    public CheckBoxView(Context context) {
        super(context);
    }

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
