// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): how a header or footer moves with the
// pull (the order is the order of the srlClassicsSpinnerStyle attribute values).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
