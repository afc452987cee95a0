// Stand-in for PictureSelector (com.luck.picture.lib) (PictureSelector), which no registry serves: starts a media picker or a
// media store loader for an activity or fragment.
package com.luck.picture.lib.basic;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class PictureSelector {

    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity());
    }

    /** A picker of the given SelectMimeType. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(context, mimeType);
    }

    /** A loader of the given SelectMimeType, for the app's own picker screen. */
    public PictureSelectionQueryModel dataSource(int mimeType) {
        return new PictureSelectionQueryModel(context, mimeType);
    }
}
