package lecho.lib.hellocharts.view;

import android.animation.ValueAnimator;

/**
 * Part of the hellocharts stand-in: moves the chart's points a step towards their targets.
 */
final class PointAnimator implements ValueAnimator.AnimatorUpdateListener {
    private final LineChartView chart;

    PointAnimator(LineChartView chart) {
        this.chart = chart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        chart.moveTo(animation.getAnimatedFraction());
    }
}
