package lecho.lib.hellocharts.model;

import java.util.List;

/**
 * Stand-in for hellocharts' LineChartData: m() the lines, a(b_2) bottom axis, b(b_2) left axis
 * (not drawn by this stand-in); lines carry no value labels, so a(int) and a(boolean) change nothing.
 */
public class f {
    private final List<e> lines;
    private b_2 axisXBottom;

    public f(List<e> lines) {
        this.lines = lines;
    }

    public List<e> m() {
        return lines;
    }

    public void a(b_2 axis) {
        axisXBottom = axis;
    }

    public void b(b_2 axis) {
    }

    public void a(int valueLabelTextColor) {
    }

    public void a(boolean valueLabelBackgroundEnabled) {
    }

    public b_2 getAxisXBottom() {
        return axisXBottom;
    }
}
