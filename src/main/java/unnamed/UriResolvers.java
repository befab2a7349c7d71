/*
 * Static resolve step that hands back the input URI as it is.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

public final class UriResolvers { public static Uri resolve(ResolvingDataSource.Resolver resolver, Uri uri) {
            return uri;
        }

}
