/*
 * Holds font and image lookup state for a drawable: a string cache, font and image maps, and a
 * default extension of .ttf. Assets come from the context of the callback's View. A callback that
 * is not a View records a message with DedupeCache and leaves assets null.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

public final class FontAssetManager {
	public final AssetManager assets;
	public final LruStringCache<String> stringCache;
	public final HashMap fonts;
	public final HashMap images;
	public String extension;

	public FontAssetManager(Drawable.Callback callback) {
		super();
		this.stringCache = new LruStringCache<>();
		this.fonts = new HashMap();
		this.images = new HashMap();
		this.extension = ".ttf";
		if (!(callback instanceof View)) {
			DedupeCache.add("LottieDrawable must be inside of a view for images to work.");
			assets = null;
		} else {
			this.assets = ((View) callback).getContext().getAssets();
		}
	}
}
