/*
 * Gives BaseActivity screens a left-edge swipe gesture that closes them, through
 * SwipeBackActivityHelper. The helper is created in onCreate after super, and its onPostCreate
 * must follow. Every other method reads the helper, so none may run before onCreate.
 */
package com.calbedor.bj.zxs.base;

import android.os.Bundle;
import android.view.View;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

/**
 * 向右滑动关闭Activity.
 */
public abstract class BaseSwipeBackActivity extends BaseActivity implements SwipeBackActivityBase {

  private SwipeBackActivityHelper swipeBackHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    swipeBackHelper = new SwipeBackActivityHelper(this);
    swipeBackHelper.onActivityCreate();
    // setSwipeBackEnable reads the helper's layout, so it has to come after onActivityCreate.
    setSwipeBackEnable(true);
    final SwipeBackLayout mSwipeBackLayout = getSwipeBackLayout();
    mSwipeBackLayout.setSwipeMode(SwipeBackLayout.EDGE_LEFT);
    mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    swipeBackHelper.onPostCreate();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T findViewById(int id) {
    final View v = super.findViewById(id);
    // Views missing from the activity's own hierarchy are looked up through the helper. The null
    // check covers lookups made before the helper exists, such as during super.onCreate.
    if (v == null && swipeBackHelper != null) {
      return (T) swipeBackHelper.findViewById(id);
    }
    return (T) v;
  }

  @Override
  public SwipeBackLayout getSwipeBackLayout() {
    return swipeBackHelper.getSwipeBackLayout();
  }

  @Override
  public void setSwipeBackEnable(boolean enable) {
    getSwipeBackLayout().setEnableGesture(enable);
  }

  @Override
  public void scrollToFinishActivity() {
    // The window is made translucent first so the activity underneath can show while this one
    // slides away.
    Utils.convertActivityToTranslucent(this);
    getSwipeBackLayout().scrollToFinishActivity();
  }
}
