/*
 * Number that keeps its text and parses it only when a numeric value is asked for. Equality and
 * hashing use the raw text.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.math.BigDecimal;

public final class LazyNumber extends Number {
	public final String value;
	public LazyNumber(String num) {
		this.value = num;
	}
	@Override
	public final int intValue() {
		// Tries int, then long narrowed to int, then BigDecimal. For example, "3000000000" fails
		// as an int, parses as a long and narrows to -1294967296.
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			try {
				long l = Long.parseLong(value);
				return (int) l;
			} catch (NumberFormatException e2) {
				// A fractional value such as "2.9" gets here and drops its fraction, giving 2.
				return (new BigDecimal(value)).intValue();
			}
		}
	}
	@Override
	public final long longValue() {
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			return (new BigDecimal(value)).longValue();
		}
	}
	@Override
	public final float floatValue() {
		return Float.parseFloat(value);
	}
	@Override
	public final double doubleValue() {
		return Double.parseDouble(value);
	}
	@Override
	public final String toString() {
		return value;
	}
	/**
	 * Serialises as a BigDecimal with the same text, so a LazyNumber is never written to a stream;
	 * readObject rejects direct deserialisation.
	 */
	private Object writeReplace() throws ObjectStreamException {
		return new BigDecimal(value);
	}
	private void readObject(ObjectInputStream in) throws IOException {
		throw new InvalidObjectException("Deserialization is unsupported");
	}
	@Override
	public final int hashCode() {
		return value.hashCode();
	}
	/**
	 * Compares text, not numeric value, so "1.0" and "1" are not equal.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof LazyNumber) {
			LazyNumber other = (LazyNumber) obj;
			return (value == other.value) || (value.equals(other.value));
		}
		return false;
	}
}
