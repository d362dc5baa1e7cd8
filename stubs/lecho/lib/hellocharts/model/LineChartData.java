package lecho.lib.hellocharts.model;

import java.util.List;

/**
 * Stand-in for hellocharts' LineChartData: the lines, the bottom axis and the left axis (not drawn
 * by this stand-in); lines carry no value labels, so their text colour and background change nothing.
 */
public class LineChartData {
    private final List<Line> lines;
    private Axis axisXBottom;

    public LineChartData(List<Line> lines) {
        this.lines = lines;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setAxisXBottom(Axis axis) {
        axisXBottom = axis;
    }

    /**
     * Ignored in this stub; hellocharts keeps the left axis and draws it.
     */
    public void setAxisYLeft(Axis axis) {
    }

    /**
     * This setter and the next ignore their arguments, unlike hellocharts, which applies them to
     * value labels.
     */
    public void setValueLabelsTextColor(int valueLabelTextColor) {
    }

    public void setValueLabelBackgroundEnabled(boolean valueLabelBackgroundEnabled) {
    }

    public Axis getAxisXBottom() {
        return axisXBottom;
    }
}
