/*
 * Turns one entry into a string, given the image options.
 */
package unnamed;

public interface Formatter<T> {

	String format(T entry, ImageOptions pool);
}
