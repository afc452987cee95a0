package com.calbedor.bj.zxs.view.indexlib.suspension;

/**
 * A row of an indexed list: whether a title strip may stand above it, and the title's text.
 */
public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
