/*
 * Marker that holds a downstream typed marker supplied at construction.
 */
package unnamed;

public final class Subscriber2 implements Marker
{
	public final TypedMarker3<ImageResult2> downstream;
	
	public Subscriber2(ConcreteTypedMarker $context)
	{
		downstream = $context;
	}
}
