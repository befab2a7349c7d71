/*
 * An empty generic interface whose R parameter only tags implementers with a type.
 */
package unnamed;

public interface TypedMarker<R> {}
