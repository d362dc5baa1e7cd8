/*
 * FrameLayout for header and footer content that measures itself to the grid's inner width and
 * moves itself right past the grid's left padding.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.cus_view;

import android.content.Context;
import android.widget.FrameLayout;

class GridWrapperLayout extends FrameLayout {
    final CustomView_GridViewWithHeaderAndFooter grid;

    public GridWrapperLayout(CustomView_GridViewWithHeaderAndFooter gridViewWithHeaderAndFooter, Context context) {
        super(context);
        this.grid = gridViewWithHeaderAndFooter;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = grid.getPaddingLeft() + getPaddingLeft();
        // For example, with a grid left padding of 16, no padding of its own and l = 0, the view
        // is moved right by 16.
        if (left != l) {
            offsetLeftAndRight(left - l);
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width excludes both grid paddings, while the incoming width mode is kept.
        super.onMeasure(MeasureSpec.makeMeasureSpec(grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight(), MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
    }
}
