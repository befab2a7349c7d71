/*
 * Three-argument function type returning R, extending BaseFunction with the same result.
 */
package unnamed;

public interface TriFunction2<P1, P2, P3, R> extends BaseFunction<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
