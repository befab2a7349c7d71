/*
 * A two-dimensional byte grid addressed as (x, y) and stored row by row as data[y][x], with a text
 * dump for 0/1 cells. The width-and-height constructor sets kind 0 and allocates a height-by-width
 * byte array. The no-argument constructor sets kind 1 with a 16-slot Object array. get, set,
 * setBit and the dump all need the kind 0 layout, and toString falls back to the default for other
 * kinds.
 */
package unnamed;

import java.lang.reflect.Array;

public final class BitMatrix {
    public Object[] data;
    public int height;
    public final int kind;
    public int width;

    public final byte get(int x, int y) {
        return ((byte[][]) this.data)[y][x];
    }

    /**
     * Only the low 8 bits of value are kept, so 256 is stored as 0 and 255 reads back as -1.
     */
    public final void set(int x, int y, int value) {
        ((byte[][]) this.data)[y][x] = (byte) value;
    }

    public final void setBit(int x, int y, boolean value) {
        ((byte[][]) this.data)[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Each cell prints as two characters, so width 3 and height 2 give a starting
                // capacity of 14.
                StringBuilder builder = new StringBuilder((this.width * 2 * this.height) + 2);
                for (int i = 0; i < this.height; i++) {
                    byte[] row = ((byte[][]) this.data)[i];
                    for (int x = 0; x < this.width; x++) {
                        byte b = row[x];
                        if (b == 0) {
                            builder.append(" 0");
                        } else if (b != 1) {
                            builder.append("  ");
                        } else {
                            builder.append(" 1");
                        }
                    }
                    builder.append('\n');
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public BitMatrix() {
        this.kind = 1;
        this.data = new Object[16];
    }

    public BitMatrix(int width, int height) {
        this.kind = 0;
        this.data = (byte[][]) Array.newInstance(byte.class, height, width);
        this.width = width;
        this.height = height;
    }
}
