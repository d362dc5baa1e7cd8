package lecho.lib.hellocharts.view;

import lecho.lib.hellocharts.model.g;

/**
 * Stand-in for the app's build of hellocharts: the listener of a finger on a LineChartView point.
 * b(point) touch start, a(line, point, value, dy) each move by dy pixels (upwards positive),
 * b(line, point, value, y) a tap setting the level y, a(point) release.
 */
public interface c_2 {

    void b(int pointIndex);

    void a(int lineIndex, int pointIndex, g value, float dragDelta);

    void b(int lineIndex, int pointIndex, g value, float absoluteY);

    void a(int pointIndex);
}
