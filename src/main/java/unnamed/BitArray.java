/*
 * Growable sequence of bits packed into int words, where bit i lives in word i / 32 at position i
 * & 31, so each word fills from its lowest bit up. Bits are only ever added at the end, singly or
 * as the low bits of an int, and ensureCapacity grows the word array before any write.
 */
package unnamed;

import java.util.Arrays;

public final class BitArray implements Cloneable
{
	public int size;
	public int[] bits;
	
	public BitArray()
	{
		size = 0;
		bits = new int[1];
	}
	
	public BitArray(int[] bits, int size)
	{
		this.bits = bits;
		this.size = size;
	}
	
	public final void appendBit(boolean bit)
	{
		ensureCapacity(size + 1);
		if(bit)
		{
			bits[size / 32] |= 1 << (size & 0x1F);
		}
		size++;
	}
	
	public final void appendBits(int value, int numBits)
	{
		if(numBits < 0 || numBits > 32)
		{
			throw new IllegalArgumentException("Num bits must be between 0 and 32");
		}
		ensureCapacity(size + numBits);
		// Most significant of the requested bits first
		for(; numBits > 0; numBits--)
		{
			// For value 5 and numBits 3 this appends 1, 0, 1; the capacity check above means the
			// per-bit calls never reallocate.
			appendBit(((value >> (numBits - 1)) & 1) == 1);
		}
	}
	
	public final boolean getBit(int i)
	{
		return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
	}
	
	public final void ensureCapacity(int size)
	{
		if(size > bits.length << 5)
		{
			// Grows to exactly the words needed, rounded up: asking for 33 bits gives (33 + 31) /
			// 32 = 2 words.
			int[] newBits = new int[(size + 31) / 32];
			System.arraycopy(bits, 0, newBits, 0, bits.length);
			bits = newBits;
		}
	}
	
	@Override
	public final Object clone()
		throws CloneNotSupportedException
	{
		return new BitArray(bits.clone(), size);
	}
	
	@Override
	public final boolean equals(Object o)
	{
		if(!(o instanceof BitArray)) return false;
		
		BitArray other = (BitArray)o;
		
		return size == other.size && Arrays.equals(bits, other.bits);
	}
	
	@Override
	public final int hashCode()
	{
		return 31 * size + Arrays.hashCode(bits);
	}
	
	@Override
	public final String toString()
	{
		StringBuilder builder = new StringBuilder(size / 8 + size + 1);
		for(int i = 0; i < size; i++)
		{
			if((i & 7) == 0)
			{
				builder.append(' ');
			}
			builder.append(getBit(i) ? 'X' : '.');
		}
		return builder.toString();
	}
}
