/*
 * Two-argument function returning a result, used as CoroutineContext's fold operation.
 */
package unnamed;

public interface TriFunction<P1, P2, R> extends j81<R> {
  R invoke(P1 p1, P2 p2);
}
