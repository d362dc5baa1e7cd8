package lecho.lib.hellocharts.view;

import lecho.lib.hellocharts.model.PointValue;

/**
 * Stand-in for the app's build of hellocharts, which the published library lacks: the listener of
 * a finger on a LineChartView point. onPointTouched at touch start, onPointDragged at each move by
 * dragDelta pixels (upwards positive), onPointTapped for a tap setting the level y, onPointReleased
 * at release.
 */
public interface OnPointDragListener {

    void onPointTouched(int pointIndex);

    void onPointDragged(int lineIndex, int pointIndex, PointValue value, float dragDelta);

    void onPointTapped(int lineIndex, int pointIndex, PointValue value, float absoluteY);

    void onPointReleased(int pointIndex);
}
