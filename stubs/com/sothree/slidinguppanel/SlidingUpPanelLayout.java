package com.sothree.slidinguppanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndroidSlidingUpPanel's SlidingUpPanelLayout (the app's modified copy): the first
 * child is the main content, the second the panel, of which only the top panelHeight shows while
 * collapsed; expanded, it covers the content. A vertical drag on the panel moves it and the
 * release settles it to the nearer state; no animation, no fling. The published library
 * (com.sothree.slidinguppanel:library) lacks setTouchPlaylistView, which the app calls.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new CopyOnWriteArrayList<>();
    private final int touchSlop;
    private int panelHeight;
    private PanelState state = PanelState.COLLAPSED;
    // 0 collapsed, 1 expanded
    private float slideOffset;
    private boolean touchBlocked;
    private boolean dragging;
    private float downX, downY, dragStartOffset;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelHeight = (int) (68 * getResources().getDisplayMetrics().density + 0.5f);
        // The app's R is out of reach, so the attribute is looked up by name
        int attr = context.getResources().getIdentifier("panelHeight", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            panelHeight = a.getDimensionPixelSize(0, panelHeight);
            a.recycle();
        }
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    /**
     * Moves the panel at once and reports the offset and the state change.
     */
    public void setPanelState(PanelState newState) {
        // Null or DRAGGING is silently ignored here; the library throws IllegalArgumentException
        // for either.
        if (newState == null || newState == PanelState.DRAGGING || newState == state) return;
        moveTo(newState == PanelState.EXPANDED || newState == PanelState.ANCHORED ? 1f : 0f);
        changeState(newState);
    }

    /**
     * While true the panel ignores touches (the finger is on the playing queue).
     */
    public void setTouchPlaylistView(boolean blocked) {
        touchBlocked = blocked;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The panel takes the touches on it, so none reach the content under it
        if (getChildCount() > 1) getChildAt(1).setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        View content = getChildAt(0);
        if (content != null) {
            content.measure(exactWidth, MeasureSpec.makeMeasureSpec(Math.max(0, height - panelHeight), MeasureSpec.EXACTLY));
        }
        View panel = getChildAt(1);
        if (panel != null) {
            int h = panel.getLayoutParams().height;
            panel.measure(exactWidth, h >= 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(height, h == LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        if (content != null) content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        View panel = getChildAt(1);
        if (panel != null) {
            int top = panelTop();
            panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }

    private int panelTop() {
        if (state == PanelState.HIDDEN) return getHeight();
        return (int) (getHeight() - panelHeight - slideOffset * slideRange());
    }

    private int slideRange() {
        View panel = getChildAt(1);
        return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - panelHeight);
    }

    private boolean isOnPanel(float y) {
        View panel = getChildAt(1);
        return panel != null && state != PanelState.HIDDEN && y >= panel.getTop() && y < panel.getBottom();
    }

    private void moveTo(float offset) {
        slideOffset = offset;
        View panel = getChildAt(1);
        if (panel == null) return;
        panel.offsetTopAndBottom(panelTop() - panel.getTop());
        invalidate();
        for (PanelSlideListener listener : listeners) listener.onPanelSlide(panel, offset);
    }

    private void changeState(PanelState newState) {
        PanelState previous = state;
        state = newState;
        requestLayout();
        for (PanelSlideListener listener : listeners) listener.onPanelStateChanged(getChildAt(1), previous, newState);
    }

    private void startDrag() {
        dragging = true;
        dragStartOffset = slideOffset;
        changeState(PanelState.DRAGGING);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // setEnabled(false) does not stop drags here, as it does in the library.
        if (touchBlocked) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = Math.abs(ev.getY() - downY);
                if (!dragging && isOnPanel(downY) && dy > touchSlop && dy > Math.abs(ev.getX() - downX)) startDrag();
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchBlocked && !dragging) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return isOnPanel(downY);
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) startDrag();
                if (dragging && slideRange() > 0) {
                    float offset = dragStartOffset + (downY - ev.getY()) / slideRange();
                    moveTo(Math.max(0f, Math.min(1f, offset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    PanelState target = slideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED;
                    moveTo(target == PanelState.EXPANDED ? 1f : 0f);
                    changeState(target);
                }
                return true;
            default:
                return true;
        }
    }
}
