/*
 * Interface joining a typed source and a collector into one closable endpoint that emits values.
 */
package unnamed;

public interface StateSink<T> extends TypedSource<T>, Collector<T>
{
	boolean tryEmit(T value);
	SubscriptionList getSubscriptions();
	@Override
	Object emit(T value, Continuation2<? super UnitResult> continuation);
	void close();
}
