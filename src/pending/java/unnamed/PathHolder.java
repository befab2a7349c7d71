/*
 * Shape content that also hands out an android.graphics.Path.
 */
package unnamed;

import android.graphics.Path;

public interface PathHolder extends ShapeContent2 {
    Path getPath();
}
