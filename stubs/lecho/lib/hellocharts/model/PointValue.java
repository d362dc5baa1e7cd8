package lecho.lib.hellocharts.model;

/**
 * Stand-in for hellocharts' PointValue: x and y, and the target that the chart's animation moves
 * the point to; update(fraction) is that move, for the chart.
 */
public class PointValue {
    private float x, y, originX, originY, targetX, targetY;

    public PointValue(float x, float y) {
        this.x = originX = targetX = x;
        this.y = originY = targetY = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public PointValue setTarget(float x, float y) {
        originX = this.x;
        originY = this.y;
        targetX = x;
        targetY = y;
        return this;
    }

    public void update(float fraction) {
        x = originX + (targetX - originX) * fraction;
        y = originY + (targetY - originY) * fraction;
    }
}
