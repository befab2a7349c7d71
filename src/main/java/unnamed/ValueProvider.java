/*
 * Single-method interface for anything that supplies an Object on request.
 */
package unnamed;

public interface ValueProvider {
    public abstract Object provideValue();
}
