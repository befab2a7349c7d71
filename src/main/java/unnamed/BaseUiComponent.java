/*
 * Abstract subtype of DeleteListener that adds no members of its own.
 */
package unnamed;

public abstract class BaseUiComponent extends DeleteListener {

}
