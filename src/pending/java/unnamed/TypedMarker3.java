/*
 * Generic interface extending JobParent and declaring no members itself.
 */
package unnamed;

public interface TypedMarker3<T> extends JobParent {

}
