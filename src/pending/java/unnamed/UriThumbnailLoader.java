/*
 * Model loader for media-store image Uris that serves small requests from the thumbnail store. The
 * Factory builds a new loader from its Context on each build call. buildLoadData keys the load by
 * the Uri and pairs the key with a ThumbnailFetcher built over an image query on the application's
 * content resolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

public final class UriThumbnailLoader implements ModelDataLoader<Uri, InputStream> {
    public final Context appContext;

    public static final class Factory implements ModelDataLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public final ModelDataLoader<Uri, InputStream> build(LoaderRegistry registry) {
            return new UriThumbnailLoader(this.context);
        }
    }

    public UriThumbnailLoader(Context context) {
        // Keeps the application context rather than the one passed in.
        this.appContext = context.getApplicationContext();
    }

    // Only requests of known size up to 512x384 are served from thumbnails
    @Override
    public final ModelDataLoader.LoadSpec buildLoadData(@NonNull Uri uri, int i, int i2, @NonNull DecodeOptions options) {
        // Integer.MIN_VALUE marks an unknown size; e.g. 300x200 passes, while 600x200 or an
        // unknown width returns null and gives no load.
        if (i == Integer.MIN_VALUE || i2 == Integer.MIN_VALUE || i > 512 || i2 > 384) {
            return null;
        }
        TimestampKey timestampKey = new TimestampKey(uri);
        // forces the query class to initialize
        Object projection = ThumbnailFetcher.ImageQuery.PROJECTION;
        Context context = this.appContext;
        ContentResolver contentResolver = context.getContentResolver();

        ThumbnailFetcher.ImageQuery record = new ThumbnailFetcher.ImageQuery(contentResolver);

        ThumbnailFetcher dataFetcher = ThumbnailFetcher.create(context, uri, record);

        return new ModelDataLoader.LoadSpec(timestampKey, dataFetcher);
    }

    @Override
    public final boolean handles(@NonNull Uri uri) {
        // Accepts media-store Uris only, and rejects any whose path has a "video" segment.
        return MediaUriChecks.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }
}
