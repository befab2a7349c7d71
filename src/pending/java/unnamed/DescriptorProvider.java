package unnamed;

/** Interfaz para proveer un {@link Function2}. */
public interface DescriptorProvider {
    /**
     * The result has a wildcard type, so callers cast it before use.
     */
    public Function2<?> createDescriptor();
}
