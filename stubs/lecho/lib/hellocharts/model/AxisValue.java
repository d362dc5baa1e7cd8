package lecho.lib.hellocharts.model;

/**
 * Stand-in for hellocharts' AxisValue: a position on the axis and its label.
 */
public class AxisValue {
    private final float value;
    private String label;

    public AxisValue(float value) {
        this.value = value;
    }

    public AxisValue setLabel(String label) {
        this.label = label;
        return this;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label != null ? label : String.valueOf(value);
    }
}
