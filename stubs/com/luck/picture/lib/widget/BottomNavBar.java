// Stand-in for PictureSelector (com.luck.picture.lib) (BottomNavBar), which no registry serves: the bottom bar of the picker screen, a plain RelativeLayout.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BottomNavBar extends RelativeLayout {

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
