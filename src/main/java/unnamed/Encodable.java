/*
 * Contract for objects that yield their encoded bytes, possibly failing with IOException.
 */
package unnamed;

import java.io.IOException;

public interface Encodable {
    byte[] getEncoded() throws IOException;
}
