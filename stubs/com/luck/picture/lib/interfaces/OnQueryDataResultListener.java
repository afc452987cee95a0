// Stand-in for PictureSelector (com.luck.picture.lib) (OnQueryDataResultListener), which no registry serves: gets one page
// of media store results.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnQueryDataResultListener<T> {

    default void onComplete(ArrayList<T> result, boolean isHasMore) {
    }
}
