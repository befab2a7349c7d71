/*
 * Decides whether a request's precision allows an inexact result, and picks which drawable a
 * request should use.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import kotlin.NoWhenBranchMatchedException;

public final class ImageRequestUtils {
    public static final ZeroSizeResolver ZERO_SIZE_RESOLVER = new ZeroSizeResolver(0);

    /**
     * For AUTOMATIC, inexact is allowed only when no config is set and the target is a
     * ScreenSizedCacheFactory. It is also allowed when the listener's view is an ImageView and is
     * the same view the target wraps.
     */
    public static final boolean isInexactAllowed(RequestMetadata requestMetadata) {
        boolean booleanRes;
        switch (requestMetadata.precision) {
            case INEXACT:
                booleanRes = true;
                break;

            case AUTOMATIC:
                if (requestMetadata.options.config == null && (requestMetadata.target instanceof ScreenSizedCacheFactory)) {
                    booleanRes = true;
                } else {
                    ImageRequestListener listener = requestMetadata.listener;
                    booleanRes = listener instanceof ViewRequestListener && requestMetadata.target instanceof ViewTarget
                            && ((ViewRequestListener) listener).getView() instanceof ImageView
                            && ((ViewRequestListener) listener).getView() == ((ViewTarget) requestMetadata.target).getView();
                }
                break;
            case EXACT:
                booleanRes = false;
                break;
            default:
                // Guards against a precision value outside the three cases handled above.
                throw new NoWhenBranchMatchedException();
        }

        return booleanRes;
    }

    /**
     * A non-null drawable is returned as is. Otherwise a non-null resId is looked up, but 0 yields
     * null rather than the fallback. Only a null resId returns fallback.
     */
    public static final Drawable resolveDrawable(RequestMetadata $this$resolveDrawable, Drawable drawable, @DrawableRes Integer resId, Drawable fallback) {
        if (drawable == null) {
            if (resId != null) {
                if (resId.intValue() == 0) {
                    drawable = null;
                } else {
                    Context context = $this$resolveDrawable.context;
                    drawable = AppSettings.getDrawable(resId, context);
                }
            } else {
                drawable = fallback;
            }
        }

        return drawable;
    }
}
