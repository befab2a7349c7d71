/*
 * Abstract Serializable base; subclasses share serialization version 2 unless they declare their
 * own.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractSerializable implements Serializable {
    private static final long serialVersionUID = 2;
}
