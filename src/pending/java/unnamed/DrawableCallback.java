/*
 * Function type that takes one P1 and returns an R, extending TypedFunction<R>.
 */
package unnamed;

public interface DrawableCallback<P1, R> extends TypedFunction<R> { R invoke(P1 value); }
