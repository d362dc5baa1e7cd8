/*
 * Draws a row of equal-width rectangles whose heights chase target heights. onDraw both advances
 * the heights and paints them, and it reschedules itself while running or while any block differs
 * from its target. pause, resume and stop only change the state and targets and ask for one
 * redraw, which restarts the frame loop.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.sup.vumeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Level meter: blocks that rise and fall to random heights while running. Each frame moves a block
 * speed percent of the view's height. The animate flags say whether a change moves the blocks
 * gradually (true) or at once (false). Frames are asked for only while running or while blocks
 * still move toward a pause or stop.
 */
public class Sup_VuMeterView extends View {
    private static final int RUNNING = 0;
    private static final int PAUSED = 1;
    private static final int STOPPED = 2;

    private int state = STOPPED;
    private int blockNumber = 3;
    /**
     * Gap between neighbouring blocks, taken off the usable width; 0 by default.
     */
    private float blockSpacing;
    /**
     * The default of 3 gives a step of 0.03 of the height per frame.
     */
    private int speed = 3;
    /**
     * Block heights as fractions of the view's height.
     */
    private float[] levels = new float[blockNumber];
    /**
     * Heights each block moves toward; always the same length as levels, since both are replaced
     * together.
     */
    private float[] targets = new float[blockNumber];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    public Sup_VuMeterView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public Sup_VuMeterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public Sup_VuMeterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Both arrays are replaced with zeros, so the blocks restart from the bottom; a negative count
     * throws from the array allocation.
     */
    public void setBlockNumber(int blockNumber) {
        this.blockNumber = blockNumber;
        levels = new float[blockNumber];
        targets = new float[blockNumber];
        invalidate();
    }

    public void setBlockSpacing(float blockSpacing) {
        this.blockSpacing = blockSpacing;
        invalidate();
    }

    /**
     * No redraw is asked for; the new step applies from the next frame.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Without animation the blocks freeze where they are; with it they first finish their current
     * move.
     */
    public void pause(boolean animate) {
        state = PAUSED;
        if (!animate) {
            // With targets equal to levels, every block is already at its target, so onDraw stops
            // rescheduling after one frame.
            targets = levels.clone();
        }
        invalidate();
    }

    /**
     * Without animation the blocks jump to new heights; with it they move there from where they
     * are.
     */
    public void resume(boolean animate) {
        state = RUNNING;
        for (int i = 0; i < blockNumber; i++) {
            targets[i] = randomLevel();
            if (!animate) {
                levels[i] = targets[i];
            }
        }
        invalidate();
    }

    /**
     * The blocks drop to nothing, gradually or at once.
     */
    public void stop(boolean animate) {
        state = STOPPED;
        for (int i = 0; i < blockNumber; i++) {
            targets[i] = 0;
            if (!animate) {
                levels[i] = 0;
            }
        }
        invalidate();
    }

    private float randomLevel() {
        // Uniform in [0.1, 1.0), so a running block never aims below a tenth of the height.
        return 0.1f + random.nextFloat() * 0.9f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = speed / 100f;
        // Example: width 100, no padding, spacing 5 and 3 blocks give (100 - 10) / 3 = 30 per
        // block.
        float blockWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - blockSpacing * (blockNumber - 1)) / blockNumber;
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - getPaddingTop();
        boolean moving = false;
        for (int i = 0; i < blockNumber; i++) {
            // A block within one step snaps onto its target, so it never overshoots; while
            // running, it then gets a new target, otherwise it stays put.
            if (Math.abs(targets[i] - levels[i]) <= step) {
                levels[i] = targets[i];
                if (state == RUNNING) {
                    targets[i] = randomLevel();
                }
            } else {
                // Example: level 0.50 toward 0.60 with step 0.03 goes 0.53, 0.56, 0.59 and then
                // snaps to 0.60.
                levels[i] += levels[i] < targets[i] ? step : -step;
            }
            // False only if every block ends this frame exactly on its target; while running, a
            // block that just snapped already has a new target.
            moving |= levels[i] != targets[i];
            float left = getPaddingLeft() + i * (blockWidth + blockSpacing);
            // Level 0.5 with a height of 200 draws from bottom - 100 down to bottom.
            canvas.drawRect(left, bottom - levels[i] * height, left + blockWidth, bottom, paint);
        }
        // Scheduling the next frame here is what animates the view; a paused or stopped view stops
        // once all blocks have arrived.
        if (state == RUNNING || moving) {
            postInvalidateOnAnimation();
        }
    }
}
