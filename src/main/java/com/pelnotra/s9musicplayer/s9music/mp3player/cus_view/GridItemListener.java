/*
 * Forwards item clicks and long clicks from the grid to the grid's own listeners, after shifting
 * each position so that header cells are not counted.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.cus_view;

import android.view.View;
import android.widget.AdapterView;

class GridItemListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    final CustomView_GridViewWithHeaderAndFooter grid;

    GridItemListener(CustomView_GridViewWithHeaderAndFooter gridViewWithHeaderAndFooter) {
        this.grid = gridViewWithHeaderAndFooter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (grid.itemClickListener != null) {
            // Each header takes a full row of cells. With 2 headers and 3 columns, 6 cells are
            // skipped: raw position 7 becomes 1, and positions 0 to 5 turn negative and are
            // dropped.
            int adjustedPosition = position - (grid.getHeaderViewCount() * grid.getNumColumnsCompatible());
            if (adjustedPosition >= 0) {
                grid.itemClickListener.onItemClick(adapterView, view, adjustedPosition, id);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (grid.itemLongClickListener != null) {
            int adjustedPosition = position - (grid.getHeaderViewCount() * grid.getNumColumnsCompatible());
            if (adjustedPosition >= 0) {
                grid.itemLongClickListener.onItemLongClick(adapterView, view, adjustedPosition, id);
            }
        }
        // Always returns true, which consumes the long click even when nothing was forwarded.
        return true;
    }
}
