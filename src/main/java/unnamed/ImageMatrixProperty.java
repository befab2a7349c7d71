/*
 * Animation Property that reads and writes an ImageView's image matrix, so animators can drive
 * that matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ImageMatrixProperty extends Property<ImageView, Matrix> {
    public final Matrix tempMatrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @NonNull
    @Override
    public final Matrix get(@NonNull ImageView object) {
        // The matrix is copied into one reused instance, so each get returns the same object; a
        // caller keeping the value must copy it.
        tempMatrix.set(object.getImageMatrix());
        return tempMatrix;
    }

    @Override
    public final void set(@NonNull ImageView object, @NonNull Matrix value) {
        object.setImageMatrix(value);
    }
}
