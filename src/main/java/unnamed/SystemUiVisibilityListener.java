/*
 * Listener that, each time the system UI visibility reported is 0, posts a ViewTask on the stored
 * view to run one second later.
 */
package unnamed;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
  public final View view;

  public SystemUiVisibilityListener(View view) {
    this.view = view;
  }

  @Override
  public final void onSystemUiVisibilityChange(int visibility) {
    if (visibility == 0) {
      View view = this.view;
      view.postDelayed(
          new ViewTask(2, 0, view), 1000L);
    }
  }
}
