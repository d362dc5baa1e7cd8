package lecho.lib.hellocharts.model;

/**
 * Stand-in for hellocharts' Viewport: the value range a chart shows (top is the highest value).
 */
public class Viewport {
    public float left, top, right, bottom;

    public Viewport(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
