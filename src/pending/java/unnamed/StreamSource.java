/*
 * A closeable element that can open an InputStream over its data.
 */
package unnamed;

import java.io.InputStream;

public interface StreamSource extends Element, Closeable2 {
    InputStream openStream();
}
