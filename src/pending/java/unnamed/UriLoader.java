/*
 * Glide-style model loader for Uris with the file, android.resource or content scheme. It
 * delegates the choice of fetcher to a DataSourceFactory and keys each load by the Uri. Each of
 * the three nested factories holds a ContentResolver and builds a fetcher for AssetFileDescriptor,
 * ParcelFileDescriptor or InputStream data. Each also builds a UriLoader with itself as the source
 * factory.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader<Data> implements ModelLoader<Uri, Data> {

  /**
   * Matching is exact and case-sensitive, and a Uri without a scheme yields null, which the set
   * does not contain.
   */
  public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("file", "android.resource", "content")));

  public final DataSourceFactory<Data> factory;

  /**
   * Creates the fetcher for one Uri, which lets a single loader class serve several data types.
   */
  public interface DataSourceFactory<Data> {
    DataFetcher<Data> buildFetcher(Uri uri);
  }

  public UriLoader(DataSourceFactory<Data> dataSourceFactory) {
    this.factory = dataSourceFactory;
  }

  @Override
  public final LoadData buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
    // Width, height and options do not affect the result; only the Uri shapes the key and the
    // fetcher.
    return new LoadData(new TimestampKey(uri), factory.buildFetcher(uri));
  }

  @Override
  public final boolean handles(@NonNull Uri uri) {
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  /**
   * Serves as both the registry factory and the loader's source factory, so the loader it builds
   * calls back into buildFetcher.
   */
  public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, DataSourceFactory<AssetFileDescriptor> {
    public final ContentResolver resolver;

    public AssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.resolver = contentResolver;
    }

    @Override
    public final DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
      return new AssetFileDescriptorLoader(this.resolver, uri);
    }

    @Override
    public final ModelLoader<Uri, AssetFileDescriptor> build(ModelLoaderRegistry2 multiModelLoaderFactory) {
      return new UriLoader<>(this);
    }
  }

  public static final class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, DataSourceFactory<ParcelFileDescriptor> {
    public final ContentResolver contentResolver;

    public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public final DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
      return new ParcelFileDescriptorSource(this.contentResolver, uri);
    }

    @NonNull
    @Override
    public final ModelLoader<Uri, ParcelFileDescriptor> build(ModelLoaderRegistry2 multiModelLoaderFactory) {
      return new UriLoader<>(this);
    }
  }

  public static final class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream>, DataSourceFactory<InputStream> {
    public final ContentResolver contentResolver;

    public InputStreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public final DataFetcher<InputStream> buildFetcher(Uri uri) {
      return new InputStreamDataFetcher(this.contentResolver, uri);
    }

    @NonNull
    @Override
    public final ModelLoader<Uri, InputStream> build(ModelLoaderRegistry2 multiModelLoaderFactory) {
      return new UriLoader<>(this);
    }
  }
}
