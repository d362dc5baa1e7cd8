/*
 * RecyclerView that watches each gesture in dispatchTouchEvent before normal dispatch, and reports
 * a leftward, mostly horizontal swipe to a SwipeCloseListener. ACTION_DOWN records the start
 * point. ACTION_MOVE tracks the latest point and can fire the listener mid-gesture. ACTION_UP or
 * ACTION_CANCEL checks the swipe once more and re-arms detection for the next gesture. Whenever
 * the listener fires, that event is not passed to RecyclerView's own dispatch, so the list does
 * not also handle it.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.sup;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RecycleView_SwipeToLeftClose extends RecyclerView {

    /**
     * Arms swipe detection. It is cleared after a move fires the listener or after the finger
     * drifts more than 70 px vertically, and set again on up or cancel.
     */
    private boolean swipeEnabled = true;

    /**
     * Start point of the current gesture, in view pixels.
     */
    private float downX, downY;

    /**
     * Latest point seen. It is reset to the start point on down, so a tap with no moves gives zero
     * distance.
     */
    private float moveX, moveY;

    /**
     * Last gesture phase: 0 after down, 1 after up or cancel, 2 during moves, and 3 before any
     * touch.
     */
    private int touchState = 3;

    private SwipeCloseListener closeListener;

    public RecycleView_SwipeToLeftClose(Context context) {
        super(context);
    }

    public RecycleView_SwipeToLeftClose(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleView_SwipeToLeftClose(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addOnScrollListener(OnScrollListener listener){
        super.addOnScrollListener(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            {
                touchState = 0;
                downX = event.getX();
                downY = event.getY();
                moveX = downX;
                moveY = downY;
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            {
                touchState = 1;

                // a mostly horizontal swipe to the left closes the list
                if (Math.abs(moveY - downY) < 70 ) {
                    // Example: down at x=300 and last move at x=230 gives 70 > 60, so the swipe
                    // counts if vertical drift stayed under 70.
                    if( downX - moveX > 60 ) {
                        if(swipeEnabled) {
                            if (closeListener != null) {
                                closeListener.onSwipeClose();
                                swipeEnabled= true;
                                // Returning false skips RecyclerView's own handling of this up or
                                // cancel event.
                                return false;
                            } else {
                                swipeEnabled = true;
                            }
                        }
                    }
                }

                swipeEnabled = true;
            }break;
            case MotionEvent.ACTION_MOVE:
            {
                touchState = 2;

                moveX = event.getX();
                moveY = event.getY();
                if (Math.abs(moveY - downY) < 70){
                    // Only the first move past the threshold calls onSwipeClose; the swipe stays
                    // off until the next up or cancel.
                    if( downX - moveX > 60 ) {
                        if(swipeEnabled) {
                            if (closeListener != null) {
                                closeListener.onSwipeClose();
                                swipeEnabled= false;
                                return false;
                            } else {
                                swipeEnabled = true;
                            }
                        }
                    }

                }
                // too much vertical movement disables the swipe for this gesture
                if (Math.abs(moveY - downY) > 70){
                    // Once disabled here, later moves in the same gesture cannot fire the listener
                    // even if they return near the start row.
                    swipeEnabled = false;
                }
            }break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * With no listener set, a qualifying swipe fires nothing and the event is dispatched normally.
     */
    public void setCloseListener(SwipeCloseListener listener){
        closeListener = listener;
    }
}
