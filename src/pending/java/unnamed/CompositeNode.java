/*
 * JSON element holding an ordered list of children, iterated live and compared by list equality,
 * so child order matters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeNode extends JsonElement implements Iterable<JsonElement>
{
	public final ArrayList children = new ArrayList<>();
	
	@Override
	public final String getValue()
	{
		// Only a node with exactly one child has a value; an empty or multi-child node throws.
		if(children.size() == 1) return ((JsonElement)children.get(0)).getValue();
		else throw new IllegalStateException();
	}
	
	@Override
	public final boolean equals(Object obj)
	{
		return obj == this || obj instanceof CompositeNode && ((CompositeNode)obj).children.equals(children);
	}
	
	@Override
	public final int hashCode()
	{
		return children.hashCode();
	}
	
	@Override
	public final Iterator<JsonElement> iterator()
	{
		return children.iterator();
	}
}
