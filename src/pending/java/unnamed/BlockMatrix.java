/*
 * Holds a fixed array of blocks and renders them as a byte grid, stretching each block over
 * several rows and each cell over several columns, in reverse block order.
 */
package unnamed;

import java.lang.reflect.Array;

public final class BlockMatrix {
    public final Block[] blocks;
    public final int blockSize;
    public final int blockCount;
    public int currentIndex;

    public BlockMatrix(int blockCount, int matrixSize) {
        this.blocks = new Block[blockCount];
        int length = this.blocks.length;
        for (int i = 0; i < length; i++) {
            this.blocks[i] = new Block(((matrixSize + 4) * 17) + 1, 0);
        }
        this.blockSize = matrixSize * 17;
        this.blockCount = blockCount;
        this.currentIndex = -1;
    }

    public final byte[][] toByteMatrix(int scale, int repeat) {
        int blockSizeTotal = this.blockCount * repeat;
        byte[][] result = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{blockSizeTotal, this.blockSize * scale});
        int bytesLength = blockSizeTotal;
        for (int blockIndex = 0; blockIndex < bytesLength; blockIndex++) {
            // Rows fill bottom-up: blockCount 2 and repeat 2 give four rows, and block 0 fills
            // rows 3 and 2.
            int resultIndex = (bytesLength - blockIndex) - 1;
            Block block = this.blocks[blockIndex / repeat];
            int bytesLength2 = block.cells.length * scale;
            byte[] bytes = new byte[bytesLength2];
            for (int i = 0; i < bytesLength2; i++) {
                // Integer division stretches each cell: with scale 3, cells [a, b] become [a, a,
                // a, b, b, b].
                bytes[i] = block.cells[i / scale];
            }
            result[resultIndex] = bytes;
        }
        return result;
    }

    /**
     * currentIndex starts at -1, so calling this before setting it throws
     * ArrayIndexOutOfBoundsException.
     */
    public final Block getCurrentBlock() {
        return this.blocks[this.currentIndex];
    }
}
