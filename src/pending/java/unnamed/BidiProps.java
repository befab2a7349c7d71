/*
 * Loads bidi property data from a resource stream into an index array, a trie, optional extra
 * values and a byte table, then reports boundary code points from them. The shared INSTANCE is
 * built once in the static initializer, which rethrows any IOException unchecked. The constructor
 * reads in a fixed order: a header accepted only for format version 2, the indexes, the trie,
 * padding, the extra values, then the bytes. addPropertyStarts relies on indexes[3], [4] and [5]
 * and on the arrays that this reading filled.
 */
package unnamed;

import com.ibm.icu.util.ICUUncheckedIOException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public final class BidiProps {
    public static final byte[] EMPTY = {};
    public static final BidiProps INSTANCE;
    public int[] indexes;
    public UnicodeTrie2 trie;
    public int[] extraValues;
    public byte[] propertyBytes;

    // Accepts only data format version 2.
    public static final class VersionChecker implements DataHeaderReader.VersionAuthenticator {
        @Override
        public final boolean isAcceptable(byte[] version) {
            return version[0] == 2;
        }
    }

    static {
        try {
            INSTANCE = new BidiProps();
        } catch (IOException e) {
            throw new ICUUncheckedIOException(e);
        }
    }

    public BidiProps() throws IOException {
        InputStream inputStream = ResourceStreams.getStream("", false);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 4096);
        DataInputStream dataInputStream = new DataInputStream(bufferedInputStream);
        VersionChecker versionChecker = new VersionChecker();
        DataHeaderReader.readHeader(dataInputStream, EMPTY, versionChecker);
        int indexCount = dataInputStream.readInt();
        // At least 16 indexes are required, because entries up to [5] are read later. The first
        // int is the count itself, so the loop reads only count minus one more.
        if (indexCount >= 16) {
            this.indexes = new int[indexCount];
            int[] indexArray = this.indexes;
            indexArray[0] = indexCount;
            for (int i = 1; i < indexCount; i++) {
                this.indexes[i] = dataInputStream.readInt();
            }
            this.trie = (UnicodeTrie2) UnicodeTrieBase.read(dataInputStream);
            int trieSize = this.indexes[2];
            int dataLength = this.trie.getDataLength();
            // The trie's data length must not exceed indexes[2]. The difference is skipped so the
            // stream lines up with the extra values.
            if (dataLength <= trieSize) {
                dataInputStream.skipBytes(trieSize - dataLength);
                int extraCount = this.indexes[3];
                if (extraCount > 0) {
                    this.extraValues = new int[extraCount];
                    for (int i = 0; i < extraCount; i++) {
                        this.extraValues[i] = dataInputStream.readInt();
                    }
                }
                int[] offsets = this.indexes;
                // indexes[4] and [5] bound a code point range that has one byte each; for example,
                // 0x600 to 0x610 reads 16 bytes.
                int byteCount = offsets[5] - offsets[4];
                this.propertyBytes = new byte[byteCount];
                for (int i = 0; i < byteCount; i++) {
                    this.propertyBytes[i] = dataInputStream.readByte();
                }
                bufferedInputStream.close();
                inputStream.close();
                return;
            }
            throw new IOException("ubidi.icu: not enough bytes for the trie");
        }
        throw new IOException("indexes[0] too small in ubidi.icu");
    }

    public final void addPropertyStarts(FlagSet set) {
        Iterator<UnicodeTrieBase.Range> trieIterator = this.trie.iterator();
        while (true) {
            UnicodeTrieBase.RangeIterator rangeIterator = (UnicodeTrieBase.RangeIterator) trieIterator;
            if (!rangeIterator.hasNext()) {
                break;
            }
            UnicodeTrieBase.Range range = (UnicodeTrieBase.Range) rangeIterator.next();
            // Range starts are collected until the iterator ends or reaches a lead-surrogate
            // range.
            if (range.leadSurrogate) {
                break;
            }
            set.add(range.startCodePoint);
        }
        int extraCount = this.indexes[3];
        for (int i = 0; i < extraCount; i++) {
            // The mask 2097151 keeps the low 21 bits of each extra value as the code point.
            int codePoint = this.extraValues[i] & 2097151;
            set.addRange(codePoint, codePoint + 1);
        }
        int[] offsets = this.indexes;
        int start = offsets[4];
        int limit = offsets[5];
        int length = limit - start;
        byte previous = 0;
        // Add every code point where the property byte changes.
        for (int i = 0; i < length; i++) {
            byte value = this.propertyBytes[i];
            if (value != previous) {
                set.add(start);
                previous = value;
            }
            start++;
        }
        // A run that is still open at the end is closed at limit. For example, bytes 0,3,3
        // starting at 0x600 add 0x601 inside the loop and then 0x603 here.
        if (previous != 0) {
            set.add(limit);
        }
    }
}
