package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for hellocharts' Axis: its labelled values, a(boolean) grid lines, a(int) text colour,
 * b(boolean) separation line (none is drawn).
 */
public class b_2 {
    private final List<c_2> values;
    private boolean hasLines;
    private int textColor = 0xFFDDDDDD;

    public b_2() {
        this(new ArrayList<c_2>());
    }

    public b_2(List<c_2> values) {
        this.values = values;
    }

    public b_2 a(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public b_2 a(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public b_2 b(boolean hasSeparationLine) {
        return this;
    }

    public List<c_2> getValues() {
        return values;
    }

    public boolean hasLines() {
        return hasLines;
    }

    public int getTextColor() {
        return textColor;
    }
}
