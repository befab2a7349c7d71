/*
 * Image fetcher for asset URIs: the factory accepts only file URIs whose first path segment is
 * android_asset, and fetch opens the rest of the path from the app's assets. The opened stream is
 * wrapped in a buffered Okio source and handed, with the cache directory and asset path, to a
 * disk-cache writer. The result carries a MIME type derived from the file name and is marked as a
 * disk source.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

import okio.BufferedSource;
import okio.Okio;

public final class AssetUriFetcher implements ImageFetcher {
    public final Uri uri;
    public final ImageOptions options;

    public static final class AssetFetcherFactory implements ImageFetcher.FetcherFactory<Uri> {
        @Override
        public final ImageFetcher create(Object data, ImageOptions options) {
            Uri uri = (Uri) data;
            Bitmap.Config[] configs = BitmapUtils2.BITMAP_CONFIGS;
            if (RuntimeChecks.areEqual(uri.getScheme(), "file")
                    && RuntimeChecks.areEqual((String) CollectionUtils.firstOrNull(uri.getPathSegments()), "android_asset")) {
                return new AssetUriFetcher(uri, options);
            }
            // Any other scheme or first segment yields null.
            return null;
        }
    }

    public AssetUriFetcher(Uri uri, ImageOptions options) {
        this.uri = uri;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation2<? super ImageResult> continuation) {
        try {
            String fileName = CollectionUtils.joinToString((Iterable) CollectionUtils.drop((Iterable) this.uri.getPathSegments(), 1), "/", null, null, null, 62);
            ImageOptions options = this.options;
            BufferedSource source = Okio.buffer(Okio.source(options.context.getAssets().open(fileName)));
            AssetPath assetPath = new AssetPath(fileName);
            Bitmap.Config[] configs = BitmapUtils2.BITMAP_CONFIGS;
            File cacheDir = options.context.getCacheDir();
            cacheDir.mkdirs();
            DiskCacheWriter cacheWriter = new DiskCacheWriter(source, cacheDir, assetPath);
            String mimeType = BitmapUtils2.getMimeType(MimeTypeMap.getSingleton(), fileName);
            return new FetchSourceResult(cacheWriter, mimeType, DataSource2.DISK);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
