/*
 * Maps a Uri to a File only for an absolute local path with the file scheme or no scheme, and
 * returns null for anything else.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public final class UriToFileMapper implements DataMapper {
    @Override
    public final Object toFile(Object obj, ImageOptions options) {
        Uri data = (Uri) obj;
        boolean isFileScheme = KotlinIntrinsics.areEqual(data.getScheme(), "file");
        boolean applicable = true;
        // Asset URIs are handled elsewhere; only plain file paths map to a File.
        if (!(isFileScheme && KotlinIntrinsics.areEqual((String) CollectionsUtil.firstOrNull(data.getPathSegments()), "android_asset"))) {
            String scheme = data.getScheme();
            if (scheme == null || KotlinIntrinsics.areEqual(scheme, "file")) {
                String path = data.getPath();
                if (!StringsUtil.startsWith(path == null ? "" : path, '/') || (String) CollectionsUtil.firstOrNull(data.getPathSegments()) == null) {
                    applicable = false;
                }
            } else {
                applicable = false;
            }
        } else {
            applicable = false;
        }
        if (applicable) {
            if (!KotlinIntrinsics.areEqual(data.getScheme(), "file")) {
                return new File(data.toString());
            }
            String path = data.getPath();
            if (path != null) {
                return new File(path);
            }
        }
        return null;
    }
}
