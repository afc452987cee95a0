// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the layout side handed to a header or
// footer when it is initialised.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();
}
