// Stand-in for PictureSelector (com.luck.picture.lib) (ImageEngine), which no registry serves: loads a picture (a path or
// a content:// uri) into an ImageView for the picker's grid.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadGridImage(Context context, String url, ImageView imageView);
}
