// Stand-in for PictureSelector (com.luck.picture.lib) (OnResultCallbackListener), which no registry serves: told what the
// user picked, or that the picker was left.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {

    void onResult(ArrayList<T> result);

    void onCancel();
}
