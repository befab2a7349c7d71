package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * Loads {@link Uri}s that point to files in the app's assets.
 */
public final class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
    private static final String ANDROID_ASSET = "android_asset";
    /**
     * Equals 22, the length of the full URI prefix that comes before the asset path.
     */
    private static final int ASSET_PREFIX_LENGTH = "file:///android_asset/".length();

    public final AssetManager assetManager;
    public final AssetFetcherFactory<Data> opener;

    @NonNull
    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        return new LoadData<>(new TimestampKey(model),
                opener.buildFetcher(assetManager, model.toString().substring(ASSET_PREFIX_LENGTH)));
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        // The emptiness check stops get(0) from failing on a file URI that has no path segments.
        return "file".equals(model.getScheme()) && !model.getPathSegments().isEmpty()
                && ANDROID_ASSET.equals(model.getPathSegments().get(0));
    }

    /**
     * Builds loaders that open assets as AssetFileDescriptor objects. build ignores the registry
     * and passes this factory in as the fetcher source.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            AssetFetcherFactory<AssetFileDescriptor> {
        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(AssetManager assetManager,
                                                             String path) {
            return new AssetFileDescriptorFetcher(assetManager, path);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(ModelLoaderRegistry2 multiFactory) {
            return new AssetUriLoader<>(assetManager, this);
        }
    }

    /**
     * Same as the descriptor factory, except that its fetchers open assets as InputStream.
     */
    public static final class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>,
            AssetFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
            return new AssetStreamFetcher(assetManager, path);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry2 multiFactory) {
            return new AssetUriLoader<>(assetManager, this);
        }
    }

    /**
     * Creates the fetcher for one asset path relative to the assets root.
     */
    public interface AssetFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(AssetManager assetManager, String path);
    }

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> factory) {
        this.assetManager = assetManager;
        this.opener = factory;
    }
}
