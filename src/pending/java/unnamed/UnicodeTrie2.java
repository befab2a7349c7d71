package unnamed;

/**
 * Trie table with 16-bit index values and 16-bit data values.
 */
public final class UnicodeTrie2 extends UnicodeTrieBase {

    /**
     * Get the value for a code point as stored in the trie.
     *
     * @param c the code point
     * @return the value
     */
    public final int get(int c) {
        if (c >= 0) {
            if (c < 0xd800 || (c > 0xdbff && c <= 0xffff)) {
                // Ordinary BMP code point, excluding leading surrogates.
                // BMP uses a single level lookup.  BMP index starts at offset 0 in the index.
                // 16 bit data is stored in the index array itself.
                final char i2 = this.index[c >> 5];
                return this.index[(i2 << 2) + (c & 0x1f)];
            }

            // Leading surrogates below 0x10000.
            // Use the separate lead surrogate index block.
            if (c <= 0xffff) {
                final char i1 = (char) (0x800 + ((c - 0xd800) >> 5));
                final char i2 = this.index[i1];
                return this.index[(i2 << 2) + (c & 0x1f)];
            }

            // Supplementary code point below the high-value limit.  Look in the index-2 table.
            if (c < this.highStart) {
                final char i1 = this.index[2080 + (c >> 11)];
                final char i2 = this.index[i1 + ((c >> 5) & 0x3f)];
                return this.index[(i2 << 2) + (c & 0x1f)];
            }

            // Code point is at or above the high-value limit.
            // Return the high value.
            if (c <= 0x10ffff) {
                return this.index[this.highValueIndex];
            }
        }

        // The input code point is out of range, c < 0 or > 0x10ffff
        // Return the error value.
        return this.errorValue;
    }

    @Override
    public final int getFromCodeUnit(char c) {
        char i2 = this.index[c >> 5];
        return this.index[(i2 << 2) + (c & 0x1f)];
    }

    @Override
    public final int rangeEnd(int start, int limit, int value) {
        // Linear scan for ranges of same-block data values.

        scan:
        while (start < limit) {
            char index2Block;
            int block;
            if (start >= 0xd800 && (start <= 0xdbff || start > 0xffff)) {
                char entry;
                if (start < 0xffff) {
                    // Leading surrogate code unit: use the lead surrogate index block.
                    index2Block = 0x800;
                    entry = this.index[0x800 + ((start - 0xd800) >> 5)];
                } else {
                    if (start >= this.highStart) {
                        // start >= highStart: the rest of the range has the high value.
                        if (value == this.index[this.highValueIndex]) {
                            start = limit;
                        }
                        break;
                    }
                    // The block is in the index-2 part of the trie.
                    index2Block = this.index[2080 + (start >> 11)];
                    entry = this.index[index2Block + ((start >> 5) & 0x3f)];
                }
                block = entry << 2;
            } else {
                // Ordinary BMP code point.
                block = this.index[start >> 5] << 2;
                index2Block = 0;
            }

            if (index2Block == this.index2NullOffset) {
                // The index-2 block is the null block: every value is the initial value.
                // If the data value is the initial value, skip over the whole block.
                if (value == this.initialValue) {
                    start += 0x800;
                    continue;
                }
            } else if (block != this.dataNullOffset) {
                // The block is neither all initial values nor a null block.
                // Compare the remaining values of the data block.
                final int first = (start & 0x1f) + block;
                final int blockLimit = block + 32;
                for (int d = first; d < blockLimit; d++) {
                    if (this.index[d] != value) {
                        start += d - first;
                        break scan;
                    }
                }
                start += blockLimit - first;
                continue;
            } else if (value == this.initialValue) {
                // The data block is the null block with the initial value in every position.
                // Skip over it.
                start += 32;
                continue;
            }

            // Break from the loop, with start < limit.
            break;
        }

        if (start > limit) {
            return limit - 1;
        } else {
            return start - 1;
        }
    }

    public final int getDataLength() {
        return (this.header.indexLength + this.dataLength) * 2 + 16;
    }
}
