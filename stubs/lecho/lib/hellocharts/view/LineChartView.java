package lecho.lib.hellocharts.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;

/**
 * Stand-in for hellocharts' LineChartView (the app's build): draws the lines of its data within
 * the current viewport, with the bottom axis labels and grid lines; while enabled, a finger on it
 * drags the nearest point of the first line up or down through the OnPointDragListener, which sets
 * the point's target. startDataAnimation animates the points to their targets,
 * animationDataFinished moves them there at once, cancelDataAnimation ends an animation at the
 * targets. No zoom. The published hellocharts lacks setEnabledQualizer and the point-drag listener.
 */
public class LineChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private final int touchSlop;
    private LineChartData data;
    private Viewport maximumViewport, currentViewport;
    private boolean editable = true;
    private OnPointDragListener listener;
    private ValueAnimator animator;
    private int touchedPoint = -1;
    private float downY, lastY;
    private boolean moved;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLineChartData(LineChartData data) {
        this.data = data;
        invalidate();
    }

    /**
     * The viewport is only the one set by the caller.
     */
    public void setViewportCalculationEnabled(boolean enabled) {
    }

    public void setMaximumViewport(Viewport viewport) {
        maximumViewport = new Viewport(viewport.left, viewport.top, viewport.right, viewport.bottom);
    }

    public void setCurrentViewport(Viewport viewport) {
        currentViewport = new Viewport(viewport.left, viewport.top, viewport.right, viewport.bottom);
        invalidate();
    }

    /**
     * This and setZoomEnabled ignore their arguments, unlike hellocharts, which zooms the viewport
     * by pinch and double tap while zoom is enabled.
     */
    public void setZoomType(ZoomType zoomType) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    /**
     * Off: drawn dimmed and touches are ignored.
     */
    public void setEnabledQualizer(boolean enabled) {
        editable = enabled;
        invalidate();
    }

    /**
     * Sizes come from the layout.
     */
    public void setWithView(int width) {
    }

    public void setHeghtView(float height) {
    }

    public void setListenerSeekbar(OnPointDragListener listener) {
        this.listener = listener;
    }

    public void startDataAnimation(long duration) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new PointAnimator(this));
        animator.start();
    }

    public void animationDataFinished() {
        cancelDataAnimation();
    }

    public void cancelDataAnimation() {
        if (animator != null) animator.cancel();
        animator = null;
        moveTo(1f);
    }

    void moveTo(float fraction) {
        if (data == null) return;
        for (Line line : data.getLines()) {
            for (PointValue value : line.getValues()) value.update(fraction);
        }
        invalidate();
    }

    private Viewport viewport() {
        return currentViewport != null ? currentViewport : maximumViewport;
    }

    private float labelsHeight() {
        return data != null && data.getAxisXBottom() != null ? paint.getTextSize() + 6 * density : 0;
    }

    private float pixelX(Viewport v, float x) {
        float left = getPaddingLeft() + 4 * density;
        float width = getWidth() - getPaddingRight() - 4 * density - left;
        return left + (x - v.left) / (v.right - v.left) * width;
    }

    private float pixelY(Viewport v, float y) {
        float top = getPaddingTop() + 4 * density;
        float height = getHeight() - getPaddingBottom() - 4 * density - labelsHeight() - top;
        return top + (v.top - y) / (v.top - v.bottom) * height;
    }

    private float valueY(Viewport v, float pixel) {
        float top = getPaddingTop() + 4 * density;
        float height = getHeight() - getPaddingBottom() - 4 * density - labelsHeight() - top;
        return v.top - (pixel - top) / height * (v.top - v.bottom);
    }

    private void setColor(int color) {
        paint.setColor(color);
        if (!editable) paint.setAlpha(Color.alpha(color) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Viewport v = viewport();
        if (data == null || v == null || v.right == v.left || v.top == v.bottom) return;
        // Only the bottom axis is drawn here; hellocharts also draws the left axis.
        Axis axis = data.getAxisXBottom();
        if (axis != null) {
            float baseline = getHeight() - getPaddingBottom() - 3 * density;
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(density);
            for (AxisValue value : axis.getValues()) {
                float x = pixelX(v, value.getValue());
                setColor(axis.getTextColor());
                canvas.drawText(value.getLabel(), x, baseline, paint);
                if (axis.hasLines()) {
                    paint.setAlpha(paint.getAlpha() / 3);
                    canvas.drawLine(x, pixelY(v, v.top), x, pixelY(v, v.bottom), paint);
                }
            }
        }
        for (Line line : data.getLines()) {
            List<PointValue> values = line.getValues();
            path.reset();
            for (int i = 0; i < values.size(); i++) {
                float x = pixelX(v, values.get(i).getX());
                float y = pixelY(v, values.get(i).getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (line.isCubic()) {
                    float previousX = pixelX(v, values.get(i - 1).getX());
                    float previousY = pixelY(v, values.get(i - 1).getY());
                    float middleX = (previousX + x) / 2;
                    path.cubicTo(middleX, previousY, middleX, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            setColor(line.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (PointValue value : values) {
                canvas.drawCircle(pixelX(v, value.getX()), pixelY(v, value.getY()), 4 * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Viewport v = viewport();
        // Touches here only drag points of the first line, unlike hellocharts, whose touch handler
        // scrolls and zooms the viewport.
        if (!editable || data == null || data.getLines().isEmpty() || v == null) return false;
        List<PointValue> values = data.getLines().get(0).getValues();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedPoint = -1;
                float distance = Float.MAX_VALUE;
                for (int i = 0; i < values.size(); i++) {
                    float d = Math.abs(pixelX(v, values.get(i).getX()) - event.getX());
                    if (d < distance) {
                        distance = d;
                        touchedPoint = i;
                    }
                }
                if (touchedPoint < 0) return false;
                downY = lastY = event.getY();
                moved = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onPointTouched(touchedPoint);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedPoint < 0) return false;
                if (!moved && Math.abs(event.getY() - downY) < touchSlop) return true;
                moved = true;
                if (listener != null) listener.onPointDragged(0, touchedPoint, values.get(touchedPoint), lastY - event.getY());
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedPoint < 0) return false;
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onPointTapped(0, touchedPoint, values.get(touchedPoint), valueY(v, event.getY()));
                }
                if (listener != null) listener.onPointReleased(touchedPoint);
                touchedPoint = -1;
                return true;
            default:
                return true;
        }
    }
}
