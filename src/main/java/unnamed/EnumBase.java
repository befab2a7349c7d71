/*
 * Serializable base that fixes a name and two int values, stdOffset and dstSaving, at construction
 * and prints all three.
 */
package unnamed;

import java.io.Serializable;

public abstract class EnumBase implements Serializable {
    /**
     * Fixed stream id; changing it makes earlier serialized instances fail to read back.
     */
    private static final long serialVersionUID = 6374143828553768100L;
    public final String name;
    public final int stdOffset;
    public final int dstSaving;

    public EnumBase(String name, int stdOffset, int dstSaving) {
        this.name = name;
        this.stdOffset = stdOffset;
        this.dstSaving = dstSaving;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("name="+name);
        sb.append(", stdOffset="+stdOffset);
        sb.append(", dstSaving="+dstSaving);
        return sb.toString();
    }
}
