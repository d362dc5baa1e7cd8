/*
 * Presents the rows of another cursor in the order of a given id array, skipping ids the cursor
 * lacks. The constructor maps each id-column value to its source position and builds a list of
 * source positions in the requested order. Later moves on this cursor are translated by onMove
 * into moves on the source, and every getter reads the source at its current position. Closing
 * this cursor also closes the source.
 */
package com.pelnotra.s9musicplayer.s9music.mp3player.data;

import android.database.AbstractCursor;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderedCursor extends AbstractCursor {
    
    /**
     * Owned by this cursor: close closes it, and every value getter reads its current row.
     */
    private final Cursor sourceCursor;
    /**
     * Source row positions in requested order; index i of this cursor maps to positions.get(i).
     */
    private ArrayList<Integer> positions;
    /**
     * Requested ids that had no source row, in request order.
     */
    private ArrayList<Long> missingIds;
    /**
     * Extra values kept only for ids that were found, so they stay aligned with positions.
     */
    private ArrayList<Object> extras;
    
    public OrderedCursor (Cursor cursor, long[] ids, String idCol, List<? extends Object> extraValues) {
        if (cursor != null) {
            sourceCursor = cursor;
            // sourceCursor must be assigned before mapIds runs, because mapIds reads it.
            missingIds = mapIds(ids, idCol, extraValues);
        } else {
            throw new IllegalArgumentException("Non-null cursor is needed");
        }
    }
    
    /**
     * Assigned in mapIds; each found id is removed from it as it is used.
     */
    private HashMap <Long, Integer> idToPosition;
    
    /**
     * Example: source ids [10,20,30] at positions 0,1,2 and requested [30,10,99,30] give positions
     * [2,0] and missing [99,30], since a repeated id is removed after its first use. If the source
     * is empty, nothing is mapped and no id is reported missing. extraValues, when given, must be
     * at least as long as ids.
     */
    private ArrayList<Long> mapIds (long[] ids, String idCol, List<? extends Object> extraValues) {
        final ArrayList<Long> missings = new ArrayList<>();
        positions = new ArrayList<>(sourceCursor.getCount());
        extras = new ArrayList<>();
        idToPosition = new HashMap<>(sourceCursor.getCount());
        final int idColIndex = sourceCursor.getColumnIndex(idCol);
        if (sourceCursor.moveToFirst()) {
            do {
                idToPosition.put(sourceCursor.getLong(idColIndex), sourceCursor.getPosition());
            } while (sourceCursor.moveToNext());
            for (int i = 0; ids != null && i < ids.length; ++i) {
                final long id = ids[i];
                if (idToPosition.containsKey(id)) {
                    positions.add(idToPosition.get(id));
                    idToPosition.remove(id);
                    if (extraValues != null) {
                        extras.add(extraValues.get(i));
                    }
                } else {
                    missings.add(id);
                }
            }
            // Resets the source after the scan; onMove repositions it on every later move.
            sourceCursor.moveToFirst();
        }
        return missings;
    }
    
    @Override
    public void close () {
        sourceCursor.close();
        super.close();
    }
    
    @Override
    public String[] getColumnNames () {
        return sourceCursor.getColumnNames();
    }
    
    @Override
    public int getCount () {
        // Counts only found ids, not the source's rows.
        return positions.size();
    }
    
    @Override
    public double getDouble (int column) {
        return sourceCursor.getDouble(column);
    }
    
    @Override
    public float getFloat (int column) {
        return sourceCursor.getFloat(column);
    }
    
    @Override
    public int getInt (int column) {
        return sourceCursor.getInt(column);
    }
    
    @Override
    public long getLong (int column) {
        return sourceCursor.getLong(column);
    }
    
    @Override
    public short getShort (int column) {
        return sourceCursor.getShort(column);
    }
    
    @Override
    public String getString (int column) {
        return sourceCursor.getString(column);
    }
    
    @Override
    public boolean isNull (int column) {
        return sourceCursor.isNull(column);
    }
    
    @Override
    public boolean onMove (int oldPosition, int newPosition) {
        // AbstractCursor calls this on each move; a target outside 0..getCount()-1 returns false,
        // so the move fails and the source is left where it was.
        if (newPosition >= 0 && newPosition < getCount()) {
            sourceCursor.moveToPosition(positions.get(newPosition));
            return true;
        }
        return false;
    }
    
}
