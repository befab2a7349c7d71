/*
 * Reads a string one character at a time through a movable position, and unread steps back to
 * return the previous character. The text lives in a KeyMaterial holder and is read as a
 * StringBuffer.
 */
package unnamed;

public final class StringCharReader
extends CodePointReader {

	public final KeyMaterial buffer;
	public int position;

	public StringCharReader(String input)
	{
	    // A null input is rejected before any state is set.
	    if (input == null) {
	        throw new IllegalArgumentException();
	    }
		buffer = new KeyMaterial(input);
		position = 0;
	}

	/*
	/**********************************************************************
	/* Standard reader API methods implemented
	/**********************************************************************
	 */

    @Override
    public final int read() {
        // Returns -1 once position reaches the length. For "ab", reads give 'a', 'b', then -1.
        if (position < ((StringBuffer) buffer.text).length()) {
            return ((StringBuffer) buffer.text).charAt(position++);
        }
        return -1;
    }
    
    @Override
    public final int unread() {
        // At position zero there is nothing to step back over, so -1 is returned.
        if (position > 0) {
            return ((StringBuffer) buffer.text).charAt(--position);
        }
        return -1;
    }

	public final int length2() { return ((StringBuffer) buffer.text).length(); }

	@Override
	public final Object clone()
	{
		// A clone shares the same buffer. If cloning is unsupported, null is returned instead of
		// an exception.
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException e) { }
		return null;
	}
}
