package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for hellocharts' Axis: its labelled values, grid lines, text colour and separation line
 * (none is drawn).
 */
public class Axis {
    private final List<AxisValue> values;
    private boolean hasLines;
    private int textColor = 0xFFDDDDDD;

    public Axis() {
        this(new ArrayList<AxisValue>());
    }

    public Axis(List<AxisValue> values) {
        this.values = values;
    }

    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public Axis setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * The flag is ignored here, unlike hellocharts, which stores it and draws the separation line.
     */
    public Axis setHasSeparationLine(boolean hasSeparationLine) {
        return this;
    }

    public List<AxisValue> getValues() {
        return values;
    }

    public boolean hasLines() {
        return hasLines;
    }

    public int getTextColor() {
        return textColor;
    }
}
