/*
 * Declares one conversion from a ComponentContainer to an Object, for implementers to supply.
 */
package unnamed;

public interface ComponentRegistrar<T> {
    Object convert(ComponentContainer componentContainer);
}
