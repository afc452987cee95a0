// Stand-in for PictureSelector (com.luck.picture.lib) (TitleBar), which no registry serves: the title bar of the picker screen, a plain RelativeLayout.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TitleBar extends RelativeLayout {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
