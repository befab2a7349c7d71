/*
 * Deprecated abstract base that takes on the LoadCallback3 contract and adds nothing to it.
 */
package unnamed;

@Deprecated
public abstract class AbstractResourceHolder<ResourceT> implements LoadCallback3<ResourceT> { }
