/*
 * A trie of char values read from a DataInputStream after the superclass parses the header. Data
 * whose header has bit 256 set is rejected. readData loads the index and the data into one char
 * array, with the default char at position dataLength. get maps a code point through the index.
 * Values below 0xD800 are indexed directly, the rest of the BMP goes through getValue,
 * supplementary code points go through the mapper using lead and trail surrogates, and anything
 * out of range yields defaultChar.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class CharTrie4 extends CharTrie3 {
    public char defaultChar;
    public char[] values;

    public CharTrie4(DataInputStream dataInputStream) throws IOException {
        super(dataInputStream);
        if (!((this.header & 256) == 0)) {
            throw new IllegalArgumentException("Data given does not belong to a char trie.");
        }
    }

    @Override
    public final void readData(DataInputStream dataInputStream) throws IOException {
        DataInputStream dataInputStream2 = new DataInputStream(dataInputStream);
        // One array of initialValue + dataLength chars, shared by data and values.
        int i = this.initialValue + this.dataLength;
        this.data = new char[i];
        for (int i2 = 0; i2 < i; i2++) {
            this.data[i2] = dataInputStream2.readChar();
        }
        this.values = this.data;
        this.defaultChar = this.values[this.dataLength];
    }

    public final char get(int i) {
        int value;
        if (i < 0) {
            return this.defaultChar;
        }
        if (i < 55296) {
            // For i = 65, this is (data[2] << 2) + 1.
            value = (this.data[(i >> 5) + 0] << 2) + (i & 31);
        } else if (i < 65536) {
            // Lead surrogates D800–DBFF are looked up with offset 320, other BMP code points with
            // 0.
            value = getValue((char) i, (char) i >= '\ud800' && (char) i <= '\udbff' ? 320 : 0);
        } else if (i <= 1114111) {
            // The trail is the low 10 bits of the code point.
            value = getSupplementary(CharClassifier.leadSurrogate(i), (char) (i & 0x3ff));
        } else {
            value = -1;
        }
        return value >= 0 ? this.values[value] : this.defaultChar;
    }

    public final int getSupplementary(char lead, char trail) {
        if (this.mapper == null) {
            throw new NullPointerException("The field DataManipulate in this Trie is null");
        }
        // The mapper turns the lead's value into an offset. A non-positive offset returns -1,
        // which get turns into defaultChar.
        int map = this.mapper.map((int) this.values[getValue(lead, 0)]);
        if (map > 0) {
            return getValue((char) (trail & 0x3ff), map);
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (super.equals(obj) && (obj instanceof CharTrie4) && this.defaultChar == ((CharTrie4) obj).defaultChar) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, though every instance lands in the same
        // bucket.
        return 42;
    }
}
