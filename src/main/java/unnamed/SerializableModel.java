/*
 * Empty abstract base that marks subclasses as Java-serializable.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableModel implements Serializable {
}
