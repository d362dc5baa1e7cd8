package lecho.lib.hellocharts.model;

import java.util.List;

/**
 * Stand-in for hellocharts' Line: a(int) colour, a(boolean) cubic, b() the points.
 */
public class e {
    private final List<g> values;
    private int color = 0xFF33B5E5;
    private boolean cubic;

    public e(List<g> values) {
        this.values = values;
    }

    public e a(int color) {
        this.color = color;
        return this;
    }

    public e a(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    public List<g> b() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public boolean isCubic() {
        return cubic;
    }
}
