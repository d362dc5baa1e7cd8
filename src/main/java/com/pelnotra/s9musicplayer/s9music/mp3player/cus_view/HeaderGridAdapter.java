/*
 * Adapter that lays header rows ahead of another adapter's items in a GridView. Indices below
 * headerCells() belong to header rows, found by position / numColumns, and the header itself sits
 * only where position % numColumns is 0. Higher indices are shifted down by headerCells() for the
 * wrapped adapter. The grid updates numColumns after each measure, and a change is announced
 * through this adapter's own observable.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.cus_view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * Wraps the grid's adapter. Each header takes numColumns cells: its container in the first, then
 * invisible placeholders as tall as the header, because a GridView row takes the height of its
 * last cell. The wrapped adapter's items follow the header rows.
 */
class HeaderGridAdapter implements ListAdapter {
    private final ArrayList<FixedViewInfo> headers;
    private final ListAdapter adapter;
    private int numColumns;
    /**
     * Carries only column-count changes; data changes come from the wrapped adapter, since
     * observers are registered with both.
     */
    private final DataSetObservable observable = new DataSetObservable();

    HeaderGridAdapter(ArrayList<FixedViewInfo> headers, ListAdapter adapter, int numColumns) {
        this.headers = headers;
        this.adapter = adapter;
        this.numColumns = numColumns;
    }

    void setNumColumns(int numColumns) {
        // The grid calls this on every measure; notifying only on a real change keeps the relayout
        // it triggers from repeating.
        if (this.numColumns != numColumns) {
            this.numColumns = numColumns;
            observable.notifyChanged();
        }
    }

    private int headerCells() {
        // Example: 2 headers and 3 columns give 6 cells, indices 0 to 5.
        return headers.size() * numColumns;
    }

    @Override
    public int getCount() {
        return headerCells() + adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        if (position < headerCells()) {
            // With 3 columns, position 3 returns headers.get(1).data, and positions 4 and 5 return
            // null.
            return position % numColumns == 0 ? headers.get(position / numColumns).data : null;
        }
        return adapter.getItem(position - headerCells());
    }

    @Override
    public long getItemId(int position) {
        if (position < headerCells()) {
            return -1;
        }
        return adapter.getItemId(position - headerCells());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < headerCells()) {
            ViewGroup container = headers.get(position / numColumns).container;
            if (position % numColumns == 0) {
                return container;
            }
            // A fresh invisible view for each call, there only to give the row its height.
            View placeholder = new View(parent.getContext());
            placeholder.setVisibility(View.INVISIBLE);
            // The header cell of this row was measured just before this one.
            placeholder.setMinimumHeight(container.getMeasuredHeight());
            return placeholder;
        }
        return adapter.getView(position - headerCells(), convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCells()) {
            // The list does not recycle views of this type, so a header position never receives a
            // recycled container as convertView.
            return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
        }
        return adapter.getItemViewType(position - headerCells());
    }

    @Override
    public int getViewTypeCount() {
        // Header cells use a type outside the counted range, so only the wrapped adapter's types
        // are counted.
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        if (position < headerCells()) {
            // Placeholder cells are never enabled; a header cell follows its selectable flag.
            return position % numColumns == 0 && headers.get(position / numColumns).selectable;
        }
        return adapter.isEnabled(position - headerCells());
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
        adapter.unregisterDataSetObserver(observer);
    }
}
