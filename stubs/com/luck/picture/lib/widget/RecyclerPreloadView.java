// Stand-in for PictureSelector (com.luck.picture.lib) (RecyclerPreloadView), which no registry serves: the picker's grid
// list, a plain RecyclerView.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerPreloadView extends RecyclerView {

    public RecyclerPreloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
