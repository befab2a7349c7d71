/*
 * Builds Android scale matrices from a source and a target size, scaled about one of nine pivot
 * points. centerCrop and fitCenter keep one shared ratio by taking the larger or the smaller of
 * the two per-axis ratios. getInverseMatrix scales each axis by target over source. All three go
 * through getPivotMatrix, which places the pivot on the source rectangle.
 */
package unnamed;

import android.graphics.Matrix;

public final class ScaleMatrixFactory {
    public final Dimensions sourceSize;
    public final Dimensions targetSize;

    public ScaleMatrixFactory(Dimensions sourceSize, Dimensions targetSize) {
        this.sourceSize = sourceSize;
        this.targetSize = targetSize;
    }

    public static Matrix createScaleMatrix(float sx, float sy, float px, float py) {
        Matrix m = new Matrix();
        m.setScale(sx, sy, px, py);
        return m;
    }

    public final Matrix centerCrop(PivotPoint pivotPoint) {
        float initialXScale = (float)this.sourceSize.width / (float)this.targetSize.width;
        float initialYScale = (float)this.sourceSize.height / (float)this.targetSize.height;
        // Example: source 200x100 and target 100x100 give ratios 2 and 1; the max is 2, so x
        // scales by 1 and y by 2.
        float targetScale = Math.max(initialXScale, initialYScale);
        return this.getPivotMatrix(targetScale / initialXScale, targetScale / initialYScale, pivotPoint);
    }

    public final Matrix fitCenter(PivotPoint pivotPoint) {
        float initialXScale = (float)this.sourceSize.width / (float)this.targetSize.width;
        float initialYScale = (float)this.sourceSize.height / (float)this.targetSize.height;
        // With the same sizes the min is 1, giving x 0.5 and y 1, so one axis shrinks instead.
        float targetScale = Math.min(initialXScale, initialYScale);
        return this.getPivotMatrix(targetScale / initialXScale, targetScale / initialYScale, pivotPoint);
    }

    public final Matrix getPivotMatrix(float xScale, float yScale, PivotPoint pivotPoint) {
        // Ordinals 0-2 put the pivot at x 0, 3-5 at half the width and 6-8 at full width. Within
        // each group y is 0, half the height or full height, all taken from the source size.
        switch (pivotPoint.ordinal()) {
            case 0:
                return ScaleMatrixFactory.createScaleMatrix(xScale, yScale, 0, 0);
            case 1:
                return ScaleMatrixFactory.createScaleMatrix(xScale, yScale, 0, (float)this.sourceSize.height / 2f);
            case 2:
                return ScaleMatrixFactory.createScaleMatrix(xScale, yScale, 0, (float)this.sourceSize.height);
            case 3:
                return ScaleMatrixFactory.createScaleMatrix(xScale, yScale, (float)this.sourceSize.width / 2f, 0);
            case 4:
                return ScaleMatrixFactory.createScaleMatrix(xScale, yScale, (float)this.sourceSize.width / 2f, (float)this.sourceSize.height / 2f);
            case 5:
                return ScaleMatrixFactory.createScaleMatrix(xScale, yScale, (float)this.sourceSize.width / 2f, (float)this.sourceSize.height);
            case 6:
                return ScaleMatrixFactory.createScaleMatrix(xScale, yScale, (float)this.sourceSize.width, 0);
            case 7:
                return ScaleMatrixFactory.createScaleMatrix(xScale, yScale, (float)this.sourceSize.width, (float)this.sourceSize.height / 2f);
            case 8:
                return ScaleMatrixFactory.createScaleMatrix(xScale, yScale, (float)this.sourceSize.width, (float)this.sourceSize.height);
            default:
                throw new IllegalArgumentException("Illegal PivotPoint");
        }
    }

    public final Matrix getInverseMatrix(PivotPoint pivotPoint) {
        // These ratios get no aspect correction: source 200x100 and target 100x100 give x 0.5 and
        // y 1.
        float inverseXScale = (float)this.targetSize.width / (float)this.sourceSize.width;
        float inverseYScale = (float)this.targetSize.height / (float)this.sourceSize.height;
        return this.getPivotMatrix(inverseXScale, inverseYScale, pivotPoint);
    }
}
