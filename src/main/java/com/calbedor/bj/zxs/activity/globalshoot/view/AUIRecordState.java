/*
 * Recording states passed to AUIControlView.setRecordState to set what it shows.
 */
package com.calbedor.bj.zxs.activity.globalshoot.view;

/**
 * 逻辑状态
 */
public enum AUIRecordState {

    WAITING,//等待
    RECORD_PENDING,
    RECORDING,
    RECORD_STOPPING,
    FINISHING;
}
