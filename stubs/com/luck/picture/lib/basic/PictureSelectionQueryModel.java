// Stand-in for PictureSelector (com.luck.picture.lib) (PictureSelectionQueryModel), which no registry serves: settings for a
// media store loader without the picker screen.
package com.luck.picture.lib.basic;

import android.content.Context;

import com.luck.picture.lib.loader.LocalMediaPageLoader;

public class PictureSelectionQueryModel {

    private final Context context;
    private final int mimeType;
    private String sortOrder;

    PictureSelectionQueryModel(Context context, int mimeType) {
        this.context = context;
        this.mimeType = mimeType;
    }

    /** The loader here always reads a page at a time. */
    public PictureSelectionQueryModel isPageStrategy(boolean isPageStrategy) {
        return this;
    }

    public PictureSelectionQueryModel setQuerySortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public LocalMediaPageLoader buildMediaLoader() {
        return new LocalMediaPageLoader(context, mimeType, sortOrder);
    }
}
