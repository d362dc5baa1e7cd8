/*
 * Draws a rotary knob and turns touches into a value. onDraw renders the track, a filled arc
 * proportional to progress, a centre disc, an indicator dot and an optional label, all sized from
 * the current bounds. Touches go to trackTo, which converts the finger angle to progress and
 * reports each change between onStartTracking and onStopTracking. setProgress clamps and redraws
 * without notifying, so only touches produce onProgressChanged.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.cus_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelnotra.s9musicplayer.s9music.mp3player.callbacks.CrollerListener;

/**
 * Rotary knob with progress 0..40. The arc starts at the bottom left and turns 300 degrees
 * clockwise; the gap at the bottom is dead. The label is the view's android:text, drawn below the
 * knob.
 */
public class CustomView_Croller extends View {
    /**
     * Each step covers SWEEP / MAX = 7.5 degrees of arc.
     */
    private static final int MAX = 40;
    /**
     * Canvas angles run clockwise from 3 o'clock, so 120 degrees points down and to the left.
     */
    private static final float START_ANGLE = 120f;
    /**
     * The arc ends at 420, which is 60 degrees, leaving a 60-degree gap centred straight down.
     */
    private static final float SWEEP = 300f;

    private int progress;
    private boolean canChange = true;
    private CrollerListener listener;
    private String label;

    private int backCircleColor = Color.parseColor("#EDEDED");
    private int progressSecondaryColor = Color.WHITE;
    private int progressPrimaryColor = Color.parseColor("#33AAFF");
    private int indicatorColor = Color.parseColor("#33AAFF");
    private int labelColor = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public CustomView_Croller(Context context) {
        // No attributes are read here, so label stays null and the knob uses the full height.
        super(context);
    }

    public CustomView_Croller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomView_Croller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text}, defStyleAttr, 0);
        label = a.getString(0);
        a.recycle();
    }

    public void setProgress(int progress) {
        // For example, setProgress(55) stores 40 and setProgress(-3) stores 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setOnCrollerChangeListener(CrollerListener listener) {
        this.listener = listener;
    }

    /**
     * While false, touches are ignored.
     */
    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public void setBackCircleColor(int color) {
        backCircleColor = color;
        invalidate();
    }

    public void setProgressSecondaryColor(int color) {
        progressSecondaryColor = color;
        invalidate();
    }

    public void setProgressPrimaryColor(int color) {
        progressPrimaryColor = color;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setLabelColor(int color) {
        labelColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a label, the bottom sixth is reserved for it; at height 240 that is 40, and the
        // knob centres in the upper 200.
        float labelHeight = label != null ? getHeight() / 6f : 0;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - labelHeight) / 2f;
        // For a 200 by 200 knob area, stroke is 10 and radius is 100 - 10 = 90, so the stroke
        // stays inside the bounds.
        float stroke = Math.min(getWidth(), getHeight() - labelHeight) / 20f;
        float radius = Math.min(cx, cy) - stroke;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(progressSecondaryColor);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP, false, paint);
        paint.setColor(progressPrimaryColor);
        // For example, progress 20 sweeps 300 * 20 / 40 = 150 degrees.
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP * progress / MAX, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backCircleColor);
        canvas.drawCircle(cx, cy, radius * 0.7f, paint);

        // The indicator dot sits on the knob at the progress angle.
        double angle = Math.toRadians(START_ANGLE + SWEEP * progress / MAX);
        paint.setColor(indicatorColor);
        // At half the radius the dot lies on the disc; at progress 0 it points to 120 degrees, and
        // at 40 to 60 degrees.
        canvas.drawCircle(cx + (float) Math.cos(angle) * radius * 0.5f, cy + (float) Math.sin(angle) * radius * 0.5f, stroke, paint);

        if (label != null) {
            paint.setColor(labelColor);
            paint.setTextSize(labelHeight * 0.6f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, cx, getHeight() - labelHeight * 0.3f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canChange) {
            // Returning false on the down event means this view receives no later events of that
            // gesture.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while the knob is
                    // turned.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTracking(this);
                }
                trackTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTracking(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Turns the finger's angle around the centre into progress. In the dead gap it snaps to the
     * nearer end.
     */
    private void trackTo(float x, float y) {
        float labelHeight = label != null ? getHeight() / 6f : 0;
        double degrees = Math.toDegrees(Math.atan2(y - (getHeight() - labelHeight) / 2f, x - getWidth() / 2f));
        // Adding 720 keeps the remainder non-negative; a touch straight up (-90) gives (-90 - 120
        // + 720) % 360 = 150.
        double fromStart = (degrees - START_ANGLE + 720) % 360;
        if (fromStart > SWEEP) {
            // The gap runs from 300 to 360 with its midpoint at 330: 340 snaps to 0, while 320
            // snaps to 300, giving progress 40.
            fromStart = fromStart > SWEEP + (360 - SWEEP) / 2 ? 0 : SWEEP;
        }
        // For example, 150 degrees gives round(150 / 300 * 40) = 20.
        int newProgress = (int) Math.round(fromStart / SWEEP * MAX);
        // Moves that stay within one step neither redraw nor notify.
        if (newProgress != progress) {
            progress = newProgress;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, progress);
            }
        }
    }
}
