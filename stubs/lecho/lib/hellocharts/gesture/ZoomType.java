package lecho.lib.hellocharts.gesture;

/**
 * Stand-in for hellocharts' ZoomType.
 */
public enum ZoomType {
    /**
     * Only HORIZONTAL exists here; hellocharts also has VERTICAL and HORIZONTAL_AND_VERTICAL.
     */
    HORIZONTAL
}
