package com.calbedor.bj.zxs.netstate;

/**
 * <功能描述> 网络改变接口
 */
public class NetChangeObserver {

    /**
     * 网络改变回调
     *
     * @param type
     */
    public void onNetChange(NetWorkUtil.NetType type) {

    }

    /**
     * 网络断开时回调
     */
    public void onNetDisconnected() {

    }
}
