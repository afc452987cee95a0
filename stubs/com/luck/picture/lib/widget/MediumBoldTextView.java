// Stand-in for PictureSelector (com.luck.picture.lib) (MediumBoldTextView), which no registry serves: a TextView drawn
// half bold (its glyphs get a thin outline).
package com.luck.picture.lib.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MediumBoldTextView extends AppCompatTextView {

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        getPaint().setStrokeWidth(0.6f);
    }
}
