/*
 * Forwards the three HorizontalProgressWheelView.a callbacks to the GestureCropImageView of the
 * UCropActivity. c() turns each amount into a matrix rotation. b() and a() call straight through
 * to that view.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropActivity$a;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class CropRotateListener implements HorizontalProgressWheelView.a {
    public final UCropActivity activity;

    public CropRotateListener(UCropActivity uCropActivity) {
        this.activity = uCropActivity;
    }

    @Override
    public void c(float rotation) {
        GestureCropImageView gestureCropImageView = activity.o;
        // Scales the wheel amount down by 42 into degrees for postRotate. For example, 84 turns
        // into 2 degrees, and 21 turns into 0.5.
        float deltaY = rotation / 42.0f;
        RectF cropRect = gestureCropImageView.r;
        float currentCenterX = cropRect.centerX();
        float currentCenterY = cropRect.centerY();
        // A zero amount leaves the matrix untouched and sends no listener update.
        if (deltaY != 0) {
            // This is the view's own matrix object, not a copy, so each rotation is added to those
            // before it.
            Matrix tempMatrix = gestureCropImageView.f;
            tempMatrix.postRotate(deltaY, currentCenterX, currentCenterY);
            gestureCropImageView.setImageMatrix(tempMatrix);
            // The listener is cast to UCropActivity$a, so any listener set here must be of that
            // type.
            TransformImageView.b listener = gestureCropImageView.i;
            if (listener != null) {
                ((UCropActivity$a) listener).a(gestureCropImageView.c(tempMatrix));
            }
        }
    }

    @Override
    public void b() {
        activity.o.h();
    }

    @Override
    public void a() {
        activity.o.setImageToWrapCropBounds();
    }
}
