/*
 * Rotates the crop view's image matrix by 90 degrees about the centre of a rectangle read from the
 * view, then applies the matrix. It passes an angle read back from the matrix to the registered
 * listener, and finally calls setImageToWrapCropBounds on the view.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropActivity$a;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;

public final class RotateClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public RotateClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UCropActivity activity = this.activity;
        GestureCropImageView cropView = activity.o;
        // Each click adds 90 degrees, so four clicks bring the image back to its starting
        // orientation.
        float angle = 90;
        RectF cropRect = cropView.r;
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        // rotate the image around the centre of the crop frame
        if (angle != 0.0F) {
            Matrix matrix = cropView.f;
            // postRotate composes the rotation after the existing transform, pivoting at the
            // rectangle's centre.
            matrix.postRotate(angle, centerX, centerY);
            cropView.setImageMatrix(matrix);
            TransformImageView.b listener = cropView.i;
            // Without a listener, no angle is reported, but the matrix is still applied.
            if (listener != null) {
                float currentAngle = cropView.c(matrix);
                ((UCropActivity$a) listener).a(currentAngle);
            }
        }
        // The bounds are rewrapped after the rotation.
        activity.o.setImageToWrapCropBounds();
    }
}
