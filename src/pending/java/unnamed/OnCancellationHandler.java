/*
 * Cancellation callback that passes onCancellation and the stored element to
 * CoroutineUtils.callUndeliveredElementCatchingException. A returned exception goes, with the
 * stored context, to FollowingPodcastsManager.handleCoroutineException. The result is
 * UnitResult.INSTANCE either way.
 */
package unnamed;

import kotlinx.coroutines.internal.UndeliveredElementException;

public final class OnCancellationHandler extends Lambda implements DrawableCallback {

	public final DrawableCallback<Object, UnitResult> onCancellation;
	
	public final Object element;
	
	public final CoroutineContext continuation;
	
	@Override
	public final Object invoke(Object cause) {
		
		// The cause argument is ignored, and null is passed in its place.
		UndeliveredElementException undelivered = CoroutineUtils.callUndeliveredElementCatchingException(this.onCancellation, this.element, null);
		
		if (undelivered != null) {
			
			FollowingPodcastsManager.handleCoroutineException(this.continuation, undelivered);
		}
		return UnitResult.INSTANCE;
	}

	public OnCancellationHandler(DrawableCallback<Object, UnitResult> function, Object element, CoroutineContext context) {
		super(1);
		this.onCancellation = function;
		this.element = element;
		this.continuation = context;
	}
}
