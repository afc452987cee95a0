// Stand-in for PictureSelector (com.luck.picture.lib) (SelectorConfig), which no registry serves: the selection and the
// compress engine shared by the picker screens.
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class SelectorConfig {

    public CompressFileEngine compressFileEngine;
    private final ArrayList<LocalMedia> selectedResult = new ArrayList<>();

    public ArrayList<LocalMedia> getSelectedResult() {
        return selectedResult;
    }

    /** Adds the media not already selected. */
    public void addAllSelectResult(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            if (!selectedResult.contains(media)) {
                selectedResult.add(media);
            }
        }
    }
}
