/*
 * Model loader that supplies thumbnails for MediaStore video URIs. handles() accepts MediaStore
 * URIs whose path segments include "video". buildLoadData returns a thumbnail fetch only for
 * small, known sizes when the target-frame option is exactly -1, and returns null otherwise so
 * that other loaders handle the request. The nested factory creates a new loader on each build
 * call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public final class VideoUriModelLoader implements ModelLoader {
    public final Context appContext;

    public VideoUriModelLoader(Context context) {
        // Only the application context is kept, not the context that was passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    @Nullable
    public final LoadData buildLoadData(@NonNull Object obj, int width, int height, @NonNull LoadOptions options) {
        Uri uri = (Uri) obj;
        // Integer.MIN_VALUE in either dimension is treated as an unknown size and rejected.
        // Example: 400x300 passes, while 640x480 or 512x385 returns null.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            Long frame = options.get(VideoFrameDecoder.TARGET_FRAME);
            // A missing option or any value other than -1 returns null.
            if (frame != null && frame.longValue() == -1L) {
                return new LoadData<>(new TimestampKey(uri), MediaThumbFetcher.create(this.appContext, uri, new MediaThumbFetcher.VideoQuery(this.appContext.getContentResolver())));
            }
        }
        return null;
    }

    @Override
    public final boolean handles(@NonNull Object obj) {
        Uri uri = (Uri) obj;
        // Both checks must pass; a MediaStore image URI without a video segment is not handled.
        return CharClassifier.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    public static final class VideoUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public final ModelLoader<Uri, InputStream> build(ModelRegistry2 registry) {
            // A new loader is built on every call, each holding the application context.
            return new VideoUriModelLoader(this.context);
        }
    }
}
