/*
 * Holds a mutable pair of float coordinates that defaults to (1, 1).
 */
package unnamed;

/**
 * 浮点坐标点
 */
public class FloatPoint {
    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public FloatPoint() {
        this(1f, 1f);
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    private float x;

    public float getX() {
        return x;
    }

    public boolean isAt(float x, float y) {
        // Uses exact float equality, so values that differ only by rounding do not match.
        return this.x == x && this.y == y;
    }

    private float y;

    public float getY() {
        return y;
    }


    public String toString() {
        // Joins x and y with no separator; for example, (1, 2) gives 1.02.0.
        return getX() + "" + getY();
    }
}
