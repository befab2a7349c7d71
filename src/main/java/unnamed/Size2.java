/*
 * Mutable pair of float width and height that defaults to 1 by 1 and prints as width x height.
 */
package unnamed;

public final class Size2 {

    public Size2() {
        this(1, 1);
    }

    public float width;

    public float height;

    public Size2(float sx, float sy) {
        this.width = sx;
        this.height = sy;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

}
