package lecho.lib.hellocharts.d;

/**
 * Stand-in for hellocharts' ZoomType.
 */
public enum h {
    HORIZONTAL
}
