// Stand-in for the kankan Android-Wheel widget (OnWheelScrollListener), which no registry serves: told when a drag starts and ends.
package kankan.wheel.widget;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
