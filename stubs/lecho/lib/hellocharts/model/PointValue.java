package lecho.lib.hellocharts.model;

/**
 * Stand-in for hellocharts' PointValue: b() x, c() y, b(x, y) sets the target that the chart's
 * animation moves the point to; a(fraction) is that move, for the chart.
 */
public class g {
    private float x, y, originX, originY, targetX, targetY;

    public g(float x, float y) {
        this.x = originX = targetX = x;
        this.y = originY = targetY = y;
    }

    public float b() {
        return x;
    }

    public float c() {
        return y;
    }

    public g b(float x, float y) {
        originX = this.x;
        originY = this.y;
        targetX = x;
        targetY = y;
        return this;
    }

    public void a(float fraction) {
        x = originX + (targetX - originX) * fraction;
        y = originY + (targetY - originY) * fraction;
    }
}
