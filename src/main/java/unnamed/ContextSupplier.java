package unnamed;

/** A factory of the app's dependency graph: create() builds the value it stands for. */
public interface ContextSupplier {
    Object create();
}
