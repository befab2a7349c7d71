/*
 * Stores the number of EnumType constants in SIZE, computed once when the class loads.
 */
package unnamed;

import java.io.Serializable;

public class EnumSizeHolder implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int SIZE = EnumType.values().length;

    public EnumSizeHolder() {
        ConversionMode[] conversionModes = new ConversionMode[SIZE];
    }

}
