package unnamed;

/**
 * A {@link Checker} whose check always passes.
 */
public final class AlwaysTrueChecker implements Checker {
    @Override
    public final boolean check() {
        return true;
    }
}
