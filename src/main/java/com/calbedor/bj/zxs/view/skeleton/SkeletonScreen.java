package com.calbedor.bj.zxs.view.skeleton;

/**
 * Placeholder rows shown in a list while its first page loads.
 */
public interface SkeletonScreen {
    void show();

    void hide();
}
