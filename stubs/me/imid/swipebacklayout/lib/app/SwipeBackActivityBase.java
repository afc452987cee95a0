// Stand-in for SwipeBackLayout (me.imid.swipebacklayout) (SwipeBackActivityBase), which no registry serves: what an activity
// with swipe-back offers.
package me.imid.swipebacklayout.lib.app;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public interface SwipeBackActivityBase {

    /** The activity's swipe-back layout. */
    SwipeBackLayout getSwipeBackLayout();

    /** Turns the swipe gesture on or off. */
    void setSwipeBackEnable(boolean enable);

    /** Slides the activity away and finishes it. */
    void scrollToFinishActivity();
}
