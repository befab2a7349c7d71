/*
 * Draws a crossfade from a start painter to an end painter over durationMillis, timed with
 * SystemClock.uptimeMillis from the first frame drawn. On each unfinished frame, i paints both
 * painters with alphas derived from the elapsed fraction and increments a snapshot-state frame
 * counter. The shared alpha and color filter are kept in snapshot state, set through the overrides
 * a and e, and read on every draw. Once the elapsed fraction reaches 1, the start painter is
 * dropped, and later draws paint only the end painter. h reports a combined intrinsic size, which
 * depends on matchLargestSize when only one painter's size is specified.
 */
package unnamed;

import android.os.SystemClock;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Stable;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScopeKt$asDrawTransform$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.ScaleFactorKt;

@Stable
public final class AnimatedCrossfadePainter
extends Painter
{
	public final ContentScale contentScale;
	public final int durationMillis;
	/**
	 * Overall opacity, starting at 1, that scales the alpha of both painters.
	 */
	public final ParcelableSnapshotMutableState alpha;
	public final ParcelableSnapshotMutableState colorFilter;
	/**
	 * Incremented once per unfinished frame, so the snapshot state changes on every animated draw.
	 */
	public final ParcelableSnapshotMutableState frameCounter;
	public final Painter endPainter;
	public final boolean matchLargestSize;
	public final boolean reverse;
	/**
	 * Set by the frame whose progress reaches 1; after that, i takes the end-only branch.
	 */
	public boolean animationFinished;
	public Painter startPainter;
	/**
	 * A value of -1 means no frame has been drawn yet; the first draw replaces it with the current
	 * uptime.
	 */
	public long startTimeMillis;

	public AnimatedCrossfadePainter(Painter startPainter2, Painter endPainter2, ContentScale contentScale2, int durationMillis2, boolean reverse2, boolean matchLargestSize2)
	{
		super();
		startPainter = startPainter2;
		endPainter = endPainter2;
		contentScale = contentScale2;
		durationMillis = durationMillis2;
		reverse = reverse2;
		matchLargestSize = matchLargestSize2;
		frameCounter = SnapshotStateKt.f(0);
		startTimeMillis = -1L;
		alpha = SnapshotStateKt.f(Float.valueOf(1.0f));
		colorFilter = SnapshotStateKt.f((Object)null);
	}

	/**
	 * Does nothing for a null painter or a non-positive alpha. When both sizes are usable, the
	 * painter's own size is scaled by contentScale against the draw area; otherwise the painter is
	 * given the full destination size.
	 */
	public final void drawPainter(final DrawScope drawScope, final Painter painter, final float alpha) {
		if (painter == null || alpha <= 0.0f)
		{
			return;
		}
		final long dstSize = drawScope.c();
		final long srcSize = painter.h();
		Size.b.getClass();
		final long unspecified = Size.d;
		long drawSize;
		// An unspecified or empty size on either side makes fitting impossible, so the painter
		// falls back to the destination size.
		if (srcSize == unspecified || Size.f(srcSize) || dstSize == unspecified || Size.f(dstSize))
		{
			drawSize = dstSize;
		}
		else
		{
			drawSize = ScaleFactorKt.b(srcSize, contentScale.a(srcSize, dstSize));
		}
		final ParcelableSnapshotMutableState colorFilter = this.colorFilter;
		if (dstSize != unspecified && !Size.f(dstSize))
		{
			// center the scaled painter inside the draw area
			final float left = (Size.e(dstSize) - Size.e(drawSize)) / 2.0f;
			// Half of the leftover space on each axis; for example, a 100x100 area and a 60x40
			// drawn size give a left of 20 and a top of 30. The same values are passed negated
			// after the draw.
			final float top = (Size.c(dstSize) - Size.c(drawSize)) / 2.0f;
			drawScope.H0().a.c(left, top, left, top);
			painter.g(drawScope, drawSize, alpha, (ColorFilter)colorFilter.getValue());
			final CanvasDrawScopeKt$asDrawTransform$1 a2 = drawScope.H0().a;
			final float negLeft = -left;
			final float negTop = -top;
			a2.c(negLeft, negTop, negLeft, negTop);
		}
		else
		{
			painter.g(drawScope, drawSize, alpha, (ColorFilter)colorFilter.getValue());
		}
	}

	public final float getAlpha() {
		return ((Number)alpha.getValue()).floatValue();
	}

	@Override
	public final boolean a(final float floatValue) {
		alpha.setValue(floatValue);
		return true;
	}

	@Override
	public final boolean e(final ColorFilter colorFilter) {
		this.colorFilter.setValue(colorFilter);
		return true;
	}

	/**
	 * When both sizes are specified, the result takes the larger width and the larger height
	 * separately; for example, 100x50 and 80x90 give 100x90. A null painter contributes Size.c
	 * instead of its own size. If only one size is specified, that size is returned only when
	 * matchLargestSize is true; otherwise the result is unspecified.
	 */
	@Override
	public final long h() {
		final Painter startPainter = this.startPainter;
		long startSize;
		if (startPainter != null) {
			startSize = startPainter.h();
		}
		else {
			Size.b.getClass();
			startSize = Size.c;
		}
		final Painter endPainter = this.endPainter;
		long endSize;
		if (endPainter != null) {
			endSize = endPainter.h();
		}
		else {
			Size.b.getClass();
			endSize = Size.c;
		}
		Size.b.getClass();
		final long unspecified = Size.d;
		final boolean startSpecified = startSize != unspecified;
		final boolean endSpecified = endSize != unspecified;
		if (startSpecified && endSpecified) {
			return SizeKt.a(Math.max(Size.e(startSize), Size.e(endSize)), Math.max(Size.c(startSize), Size.c(endSize)));
		}
		if (matchLargestSize) {
			if (startSpecified) {
				return startSize;
			}
			if (endSpecified) {
				return endSize;
			}
		}
		return unspecified;
	}

	@Override
	public final void i(final DrawScope drawScope) {
		final boolean animationFinished = this.animationFinished;
		final Painter endPainter = this.endPainter;
		if (animationFinished) {
			this.drawPainter(drawScope, endPainter, this.getAlpha());
		}
		else {
			final long uptimeMillis = SystemClock.uptimeMillis();
			if (this.startTimeMillis == -1L) {
				this.startTimeMillis = uptimeMillis;
			}
			// Elapsed time divided by duration; for example, 150 ms into a 300 ms fade gives 0.5.
			final float progress = (float)(uptimeMillis - this.startTimeMillis) / this.durationMillis;
			final float clampedProgress = zs4.w(progress, 0.0f, 1.0f);
			// The end painter fades in with progress; with an alpha of 1 and a progress of 0.5,
			// its alpha is 0.5.
			final float endAlpha = clampedProgress * this.getAlpha();
			float alpha;
			// In reverse mode, the start painter fades out as the end painter fades in (1 - 0.5 =
			// 0.5 in the example above). Otherwise the start painter stays at full alpha
			// underneath.
			if (this.reverse) {
				alpha = this.getAlpha() - endAlpha;
			}
			else {
				alpha = this.getAlpha();
			}
			// This is decided from the raw progress before drawing, so the last animated frame
			// still paints both painters once.
			this.animationFinished = (progress >= 1.0f);
			this.drawPainter(drawScope, this.startPainter, alpha);
			this.drawPainter(drawScope, endPainter, endAlpha);
			// After this, h sees a null start painter and uses Size.c in its place.
			if (this.animationFinished) {
				this.startPainter = null;
			}
			else {
				final ParcelableSnapshotMutableState frameCounter = this.frameCounter;
				frameCounter.setValue(((Number)frameCounter.getValue()).intValue() + 1);
			}
		}
	}
}
