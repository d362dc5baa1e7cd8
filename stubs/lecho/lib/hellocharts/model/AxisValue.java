package lecho.lib.hellocharts.model;

/**
 * Stand-in for hellocharts' AxisValue: a position on the axis and a(label).
 */
public class c_2 {
    private final float value;
    private String label;

    public c_2(float value) {
        this.value = value;
    }

    public c_2 a(String label) {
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
