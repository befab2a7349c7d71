/*
 * Iterator that yields only source elements the predicate accepts; computeNext pulls until one
 * passes, and on exhaustion sets the state to DONE and returns null.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator extends ComputingIterator<Object>
{
	public final Iterator iterator;
	public final ItemFilter predicate;
	
	public FilteringIterator(Iterator i, ItemFilter p)
	{
		iterator = i;
		predicate = p;
	}
	
	@Override
	public final Object computeNext()
	{
		while(iterator.hasNext())
		{
			Object next = iterator.next();
			if(predicate.apply(next)) return next;
		}
		state = ComputingIterator.State.DONE;
		return null;
	}
}
