/*
 * Draws an indeterminate progress indicator by sharing work between two delegates. The drawing
 * delegate transforms the canvas and paints the track and each indicator segment. The animator
 * delegate supplies the colours and segment positions it animates. Both delegates point back to
 * this drawable, and setVisible cancels or starts the animator as visibility changes.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

public final class IndeterminateDrawable<S extends Spec> extends BaseDrawable
{
	public AnimatorDelegate<ObjectAnimator> animatorDelegate;
	public DrawingDelegate<S>               drawingDelegate;

	public IndeterminateDrawable(@NonNull Context context,
	                             @NonNull Spec baseSpec,
	                             @NonNull DrawingDelegate<S> drawingDelegate,
	                             @NonNull AnimatorDelegate<ObjectAnimator> animatorDelegate)
	{
		// Each delegate's drawable field is set to this instance right after assignment, linking
		// both back before any draw.
		super(context, baseSpec);
		(this.drawingDelegate = drawingDelegate).drawable = this;
		(this.animatorDelegate = animatorDelegate).drawable = this;
	}

	@Override
	public void draw(@NonNull Canvas canvas)
	{
		Rect clipBounds = new Rect();
		// Nothing is drawn when the bounds are empty, the drawable is hidden, or getClipBounds
		// reports an empty clip.
		if (!getBounds().isEmpty() && isVisible() && canvas.getClipBounds(clipBounds))
		{
			// save and restore bracket the transforms from adjustCanvas so they don't reach later
			// drawing on the same canvas.
			canvas.save();
			drawingDelegate.spec.validateSpec();
			drawingDelegate.adjustCanvas(canvas, getBounds(), getProgress());
			drawingDelegate.drawTrack(canvas, paint);
			// positions holds a start/end pair for each color
			for (int i = 0; i < animatorDelegate.colors.length; ++i)
			{
				// Colour i reads positions[2i] and positions[2i+1]; for example, the second colour
				// uses entries 2 and 3.
				drawingDelegate.drawIndicator(canvas, paint,
						animatorDelegate.positions[i * 2],
						animatorDelegate.positions[i * 2 + 1],
						animatorDelegate.colors[i]);
			}
			canvas.restore();
		}
	}

	@Override
	public int getIntrinsicHeight()
	{
		return drawingDelegate.getPreferredHeight();
	}

	@Override
	public int getIntrinsicWidth()
	{
		return drawingDelegate.getPreferredWidth();
	}

	@Override
	public boolean setVisible(boolean visible, boolean restart, boolean animate)
	{
		boolean returnValue = super.setVisible(visible, restart, animate);
		// The animator is cancelled whenever the drawable reports not running, before deciding
		// whether to start it again.
		if (!isRunning())
		{
			animatorDelegate.cancel();
		}

		// The system animator duration scale defaults to 1.0 when unset. On API 22 and below, a
		// visible drawable starts animating even without animate unless the scale is 0; on newer
		// APIs, only animate starts it.
		float animationScale = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F);
		if (visible && (animate || Build.VERSION.SDK_INT <= 22 && animationScale > 0.0F))
		{
			animatorDelegate.start();
		}

		return returnValue;
	}
}
