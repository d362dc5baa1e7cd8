/*
 * GridView that can show full-width header rows above its adapter's items. a() collects headers
 * into FixedViewInfo records, and setAdapter wraps the real adapter in a HeaderGridAdapter when
 * any exist. onMeasure then keeps that wrapper's column count current. Click and long-click
 * listeners are kept in fields, and one shared GridItemListener is registered with the GridView in
 * their place.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.cus_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * GridView whose header views each fill a whole row. Item positions given to the click listeners
 * count from the first adapter item, not from the first cell.
 */
public class CustomView_GridViewWithHeaderAndFooter extends GridView {
    AdapterView.OnItemClickListener itemClickListener;
    AdapterView.OnItemLongClickListener itemLongClickListener;
    private GridItemListener gridItemListener;
    /**
     * Shared by reference with the HeaderGridAdapter built in setAdapter, so both see the same
     * header order.
     */
    private ArrayList<FixedViewInfo> headerViewInfos = new ArrayList<>();

    public CustomView_GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public CustomView_GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomView_GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a header view. Call it before setAdapter.
     */
    public void a(View view) {
        FixedViewInfo info = new FixedViewInfo();
        GridWrapperLayout container = new GridWrapperLayout(this, getContext());
        container.addView(view);
        info.view = view;
        info.container = container;
        // Marks the header's first cell enabled, which HeaderGridAdapter.isEnabled reports for
        // that row.
        info.selectable = true;
        // Only setAdapter chooses whether to wrap, so if no header existed at that call, headers
        // added later never appear.
        headerViewInfos.add(info);
    }

    public int getHeaderViewCount() {
        return headerViewInfos.size();
    }

    /**
     * The column count from the last measure, or 1 before the first one.
     */
    public int getNumColumnsCompatible() {
        // Clamping keeps HeaderGridAdapter's division and modulo by the column count from running
        // with zero or a negative value.
        return Math.max(1, getNumColumns());
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // With 2 headers and 3 columns the wrapper puts 6 header cells before adapter item 0; a
        // null adapter, or no headers, goes straight to the GridView.
        if (headerViewInfos.size() > 0 && adapter != null) {
            super.setAdapter(new HeaderGridAdapter(headerViewInfos, adapter, getNumColumnsCompatible()));
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is known only after measuring; header rows need it to place their
        // placeholder cells.
        if (getAdapter() instanceof HeaderGridAdapter) {
            ((HeaderGridAdapter) getAdapter()).setNumColumns(getNumColumnsCompatible());
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        // The GridView sees only the shared wrapper; setting either listener reuses the same
        // instance.
        super.setOnItemClickListener(getGridItemListener());
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
        super.setOnItemLongClickListener(getGridItemListener());
    }

    private GridItemListener getGridItemListener() {
        if (gridItemListener == null) {
            gridItemListener = new GridItemListener(this);
        }
        return gridItemListener;
    }
}
