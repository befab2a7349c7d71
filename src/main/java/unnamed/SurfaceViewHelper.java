/*
 * Static factory whose createSurfaceView ignores both size arguments and returns null.
 */
package unnamed;

import android.view.SurfaceView;

public final class SurfaceViewHelper {
  public static SurfaceView createSurfaceView(int width, int height) {
    return null;
  }
}
