package com.calbedor.bj.zxs.activity.globalshoot.view;

/**
 * Clicks of the recorder's control panel (AUIControlView).
 */
public interface AUIControlViewListener {
    void onFilterClick();

    void onSwitchCameraClick();

    void onBeautifulClick();

    void onTakePhotoClick();

    void onStartRecordClick();

    void onCloseClick();

    void onRecordButtonClick();

    void onStopRecordClick();
}
