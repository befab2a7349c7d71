/*
 * Plain serializable record of position, size, grid span and two flags. id, parentId and index
 * start at -1, while all other fields default to zero or false.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableState implements Serializable {

    private static final long serialVersionUID = -7849612037842370168L;

    public int id = -1;

    public int parentId = -1;

    public int index = -1;

    public int x;
    public int y;
    public int width;
    public int height;
    public int rows;
    public int columns;
    public int spanX;
    public int spanY;

    public boolean visible;
    public boolean locked;
}
