/*
 * Listener for the crop screen's scroll wheel. It turns wheel movement into zooming of the crop
 * image view around the centre of the rect held in its field r.
 */
package unnamed;

import android.graphics.RectF;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class CropRotationListener implements HorizontalProgressWheelView.a {
    public final UCropActivity activity;

    public CropRotationListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.o.setImageToWrapCropBounds();
    }

    @Override
    public final void b() {
        this.activity.o.h();
    }

    @Override
    public final void c(float delta) {
        if (delta > 0.0F) {
            UCropActivity zoomInActivity = this.activity;
            GestureCropImageView cropImageView = zoomInActivity.o;
            float currentScale = cropImageView.getCurrentScale();
            float scaleRange = zoomInActivity.o.getMaxScale() - zoomInActivity.o.getMinScale();
            // Each wheel unit moves the scale by 1/15000 of the span between maximum and minimum
            // scale. With a minimum of 1 and a maximum of 10, a delta of 1500 adds 0.9.
            float scaleStep = scaleRange / 15000.0F;
            float scaleDelta = scaleStep * delta;
            float targetScale = currentScale + scaleDelta;
            RectF cropRect = cropImageView.r;
            // Zooming in passes the absolute target scale to k with no maximum check here, whereas
            // zooming out passes a ratio to j.
            cropImageView.k(targetScale, cropRect.centerX(), cropRect.centerY());
        } else {
            UCropActivity zoomOutActivity = this.activity;
            GestureCropImageView cropImageView = zoomOutActivity.o;
            float currentScale = cropImageView.getCurrentScale();
            float scaleRange = zoomOutActivity.o.getMaxScale() - zoomOutActivity.o.getMinScale();
            float scaleStep = scaleRange / 15000.0F;
            float scaleDelta = scaleStep * delta;
            float targetScale = currentScale + scaleDelta;
            RectF cropRect = cropImageView.r;
            float centerX = cropRect.centerX();
            float centerY = cropRect.centerY();
            float minScale = cropImageView.getMinScale();
            // Zooming out is skipped when it would fall below the minimum scale. Otherwise the
            // ratio of target to current scale is passed; for example, 2.0 going to 1.8 gives 0.9.
            // A zero delta also lands in this branch and gives a ratio of 1.
            if (targetScale >= minScale) {
                float scaleFactor = targetScale / cropImageView.getCurrentScale();
                cropImageView.j(scaleFactor, centerX, centerY);
            }
        }
    }
}
