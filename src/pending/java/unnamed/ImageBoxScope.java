/*
 * Adds an AsyncImageState, returned by getExtra, to the image drawing settings. @LayoutScopeMarker
 * stops lambdas in a nested scope from implicitly calling members of an outer marked scope, and
 * @Immutable tells Compose that instances do not change after they are created.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.LayoutScopeMarker;
import androidx.compose.runtime.Immutable;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

/**
 * Box scope that exposes the parameters an image is drawn with.
 */
@LayoutScopeMarker
@Immutable
public interface ImageBoxScope extends BoxScope {
    AsyncImageState getExtra();

    String getContentDescription();
    ContentScale getContentScale();
    float getAlpha();
    ColorFilter getColorFilter();
    Alignment getAlignment();
}
