package unnamed;

/** The stateless holders, by kind. 0: holds nothing, get() gives null (DeferredProvider's "not yet"). */
public final class HolderLambdas implements ClientHolder {
    public final int kind;

    public HolderLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
