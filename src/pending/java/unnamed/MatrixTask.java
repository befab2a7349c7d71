/*
 * Carries a row and a column index plus a MatrixBytes built from the given one, on a ScheduledTask
 * constructed with false.
 */
package unnamed;

public final class MatrixTask extends ScheduledTask {
    public final int row;
    public final int column;
    public final MatrixBytes matrix;

    public MatrixTask(int i, int i2, MatrixBytes matrixBytes) {
        super(false);
        this.row = i;
        this.column = i2;
        this.matrix = new MatrixBytes(matrixBytes);
    }
}
