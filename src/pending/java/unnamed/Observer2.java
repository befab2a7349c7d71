/*
 * Callback interface for a subscription, a success value, an error and completion.
 */
package unnamed;

public abstract interface Observer2<T>
{
	public abstract void onSubscribe(Disposable2 d);
	
	public abstract void onSuccess2(T context);
	
	public abstract void onError(Throwable e);
	
	public abstract void onComplete();
}
