package unnamed;

import androidx.annotation.RestrictTo;

/**
 * This class is restricted to the library group and carries no state.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class EmptyMarker
{
	public EmptyMarker()
	{
		super();
	}
}
