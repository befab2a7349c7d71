package unnamed;

public abstract class CodePointReader implements Cloneable {

	/**
	 * Returns the next code unit in the input text and advances the current position by one.<br>
	 * Returns <code>-1</code> at the end of the text reached.
	 * @return the next code unit in the text, or <code>-1</code> at EOT
	 */
	public abstract int	read();

	/**
	 * Steps the current position back by one in the input text.
	 * @return the value at the new current position
	 */
	public abstract int	unread();

	/**
	 * Returns the next code point in the input text and advances past it.<br>
	 * A high surrogate followed by a low surrogate is combined into one code point;
	 * otherwise the unit read after the high surrogate is stepped back.
	 * @return the next code point in the text
	 */
	public final int	nextCodePoint() {
		int	re = read();
		if (SurrogateUtils.isHighSurrogate( (char) re )) {
			int ls = read();
			if (SurrogateUtils.isLowSurrogate( (char) ls )) {
				re = CodePointUtils.toCodePoint( (char) re, (char) ls );
			} else if (ls != -1) unread();
		}
		return re;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
