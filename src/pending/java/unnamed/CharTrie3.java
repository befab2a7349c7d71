/*
 * Reads a char table from a stream in a fixed order: a magic int, a header int, the data length,
 * an initial value, and then that many chars. The header passes only when the magic matches, its
 * low four bits are 5 and the next four bits are 2; otherwise the constructor throws
 * IllegalArgumentException after consuming just the first eight bytes. Header bit 9, the value
 * 512, sets flag.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

public abstract class CharTrie3
{
	public final int header;
	public final ValueMapper mapper;
	public char[] data;
	public final int dataLength;
	public final boolean flag;
	public final int initialValue;

	public CharTrie3(DataInputStream input) throws IOException {
		TrieConfig.TrieType trieType = TrieConfig.DEFAULT;
		DataInputStream is = new DataInputStream(input);
		int magic = is.readInt();
		this.header = is.readInt();
		boolean isMagicPresent = (magic == 1416784229);
		boolean isTrieIDSupported = false;
		if (isMagicPresent && (header & 0xf) == 5 && (header >> 4 & 0xf) == 2) {
			isTrieIDSupported = true;
		}

		if (!isTrieIDSupported) {
			throw new IllegalArgumentException("ICU data file error: Trie header authentication failed, please check if you have the most updated ICU data file");
		} else {
			this.mapper = trieType;
			this.flag = (this.header & 512) != 0;
			this.dataLength = is.readInt();
			this.initialValue = is.readInt();
			// Passes the outer stream rather than is; DataInputStream keeps no buffer, so reading
			// resumes right after the four ints.
			this.readData(input);
		}
	}

	public void readData(DataInputStream input) throws IOException {
		this.data = new char[this.dataLength];
		DataInputStream is = new DataInputStream(input);

		for(int i = 0; i < this.dataLength; ++i) {
			this.data[i] = is.readChar();
		}

	}

	public boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof CharTrie3)) {
			return false;
		} else {
			CharTrie3 that = (CharTrie3)other;
			// mapper and dataLength are not compared; Arrays.equals already fails on arrays of
			// different lengths.
			return this.flag == that.flag && this.header == that.header && this.initialValue == that.initialValue && Arrays.equals(this.data, that.data);
		}
	}

	public final int getValue(char trieChar, int index) {
		// Example: for 'A' (65) and index 0, this reads data[2] (65 >> 5), shifts it left by 2 and
		// adds 65 & 31, which is 1.
		return (this.data[index + (trieChar >> 5)] << 2) + (trieChar & 31);
	}

	public int hashCode() {
		return 42;
	}

	public interface ValueMapper {
		int map(int value);
	}
}
