// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): touch hit-testing of a child view.
package com.scwang.smartrefresh.layout.util;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

public class ScrollBoundaryUtil {
    /**
     * Whether the point (x, y) in parent's coordinates falls inside child, taking scroll, position and
     * the child's transform into account; outLocalPoint (when given) gets the offset from the parent's
     * point to the child's.
     */
    public static boolean isTransformedTouchPointInView(ViewGroup parent, View child, float x, float y, PointF outLocalPoint) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] point = {x + parent.getScrollX() - child.getLeft(), y + parent.getScrollY() - child.getTop()};
        Matrix matrix = child.getMatrix();
        if (!matrix.isIdentity()) {
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            inverse.mapPoints(point);
        }
        boolean inView = point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth() && point[1] < child.getHeight();
        if (inView && outLocalPoint != null) {
            outLocalPoint.set(point[0] - x, point[1] - y);
        }
        return inView;
    }
}
