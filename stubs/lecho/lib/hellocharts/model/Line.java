package lecho.lib.hellocharts.model;

import java.util.List;

/**
 * Stand-in for hellocharts' Line: its colour, whether it is drawn cubic, and its points.
 */
public class Line {
    private final List<PointValue> values;
    private int color = 0xFF33B5E5;
    private boolean cubic;

    public Line(List<PointValue> values) {
        this.values = values;
    }

    public Line setColor(int color) {
        this.color = color;
        return this;
    }

    public Line setCubic(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    public List<PointValue> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public boolean isCubic() {
        return cubic;
    }
}
