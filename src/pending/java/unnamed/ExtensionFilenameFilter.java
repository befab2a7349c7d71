/*
 * Shared filename filter that accepts a name only when FileNameMatcher.pattern matches the whole
 * name; the directory is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class ExtensionFilenameFilter implements FilenameFilter {
	public static final ExtensionFilenameFilter INSTANCE = new ExtensionFilenameFilter();
	
	@Override
	public final boolean accept(File dir, String filename) {
		return FileNameMatcher.pattern.matcher(filename).matches();
	}
}
