/*
 * Image-loading target that shows each loaded Drawable in its ImageView.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public final class ImageViewTarget
extends BaseImageViewTarget {
    @Override
    public final void setResource(@Nullable Object object) {
        ImageView imageView = (ImageView)this.view;
        Drawable drawable = (Drawable)object;
        imageView.setImageDrawable(drawable);
    }

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }
}
