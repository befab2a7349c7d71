/*
 * Converts a String into an android.net.Uri by parsing it with Uri.parse.
 */
package unnamed;

import android.net.Uri;

public final class StringToUriConverter implements DataMapper {
	@Override
	public Object map(Object obj, ImageOptions imageOptions) {
		// A non-String input throws ClassCastException.
		Uri uri = Uri.parse((String) obj);
		Intrinsics.e(uri, "parse(this)");
		return uri;
	}
}
