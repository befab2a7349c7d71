package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract binding generated for layout_new_window_player_close (the window player's close
 * drop zone); PlayerCloseBinding is its implementation. Written in the form of the generated
 * bindings: the bound view closeContainer and the layout variable fullScreen.
 */
public abstract class PlayerCloseViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout closeContainer;

  protected boolean fullScreen;

  protected PlayerCloseViewBinding(Object _bindingComponent, View _root, RelativeLayout closeContainer) {
    super(_bindingComponent, _root, 0);
    this.closeContainer = closeContainer;
  }

  public abstract void resetFullScreen();
}
