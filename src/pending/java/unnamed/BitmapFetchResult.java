/*
 * Exposes an already-decoded Bitmap as an image fetch result. Factory wraps the incoming data, and
 * loadState returns it as a memory-sourced BitmapDrawable built with the options' context
 * resources.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapFetchResult implements ImageFetcher {

	public final ImageOptions pool;
	public final Bitmap image;

	public BitmapFetchResult(Bitmap image, ImageOptions pool) {
		this.image = image;
		this.pool = pool;
	}

	@Override
	public final Object loadState(Continuation2<? super ImageResult> continuation)
	{
		return new DrawableState(
			new BitmapDrawable(this.pool.context.getResources(), this.image),
			false,
			DataSource2.MEMORY
		);
	}

	public static final class Factory implements ImageFetcher.FetcherFactory<Bitmap> {

		@Override
		public final ImageFetcher create(final Object data, final ImageOptions pool) {
			// Data that is not a Bitmap fails here with ClassCastException.
			return new BitmapFetchResult((Bitmap) data, pool);
		}
	}
}
