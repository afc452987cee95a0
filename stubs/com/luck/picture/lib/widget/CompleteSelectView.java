// Stand-in for PictureSelector (com.luck.picture.lib) (CompleteSelectView), which no registry serves: the picker's done button, a plain LinearLayout.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CompleteSelectView extends LinearLayout {

    public CompleteSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
