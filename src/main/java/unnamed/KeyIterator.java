/*
 * Iterator adapter that turns each Map entry from a wrapped iterator into that entry's key.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class KeyIterator extends TransformingIterator
{
	public KeyIterator(final Iterator baseIterator)
	{
		super(baseIterator);
	}

	@Override
	public final Object transform(final Object next)
	{
		final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) next;

		return entry.getKey();
	}
}
