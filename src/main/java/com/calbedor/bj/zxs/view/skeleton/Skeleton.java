package com.calbedor.bj.zxs.view.skeleton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Entry point: Skeleton.bind(list) gives a builder of the list's placeholder screen.
 */
public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
