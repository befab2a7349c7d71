/*
 * Image request listener that reacts only to start: it puts the AsyncImageState into Loading with
 * the placeholder converted to a Painter, or null when there is no placeholder. Error and success
 * leave the state unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.painter.Painter;

public final class PainterTarget implements ImageRequestListener {
   public final AsyncImageState target;

   public PainterTarget(AsyncImageState target) {
      super();
      this.target = target;
   }

   @Override
   public final void onStart(Drawable placeholder) {
      Painter painter = null;
      if(placeholder != null) {
         painter = target.toPainter(placeholder);
      }

      target.updateState(new AsyncImageState.State.Loading(painter));
   }

   @Override
   public final void onError(Drawable error) {
   }

   @Override
   public final void onSuccess(Drawable result) {
   }
}
