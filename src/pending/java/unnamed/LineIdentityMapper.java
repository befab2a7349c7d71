package unnamed;

/** Returns each line unchanged. */
public final class LineIdentityMapper extends Lambda implements DrawableCallback {
    /** a static instance of the object */
    public static final LineIdentityMapper INSTANCE = new LineIdentityMapper();

    public LineIdentityMapper() {
        // Arity 1: one argument.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument throws ClassCastException.
        String str = (String) obj;
        return str;
    }
}
