// Stand-in for PictureSelector (com.luck.picture.lib) (OnKeyValueResultCallbackListener), which no registry serves: gets
// each source path with its result path (null when the work failed).
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {

    void onCallback(String srcPath, String resultPath);
}
