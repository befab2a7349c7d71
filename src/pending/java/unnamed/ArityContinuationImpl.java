/*
 * A continuation that also reports a fixed function arity, set in the constructor.
 */
package unnamed;

public abstract class ArityContinuationImpl extends InterceptedContinuation implements FunctionBase<Object> {
    private final int arity;

    public ArityContinuationImpl(int i) {
        this(i, null);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // When there is a completion, the parent's text is used. Without one, the object is
        // rendered as a lambda and the result is checked for null.
        if (getCompletion() != null) {
            return super.toString();
        }
        String rendered = LambdaRenderer.renderLambdaToString(this);
        KotlinIntrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }

    public ArityContinuationImpl(int i, Continuation<Object> continuation) {
        super(continuation);
        this.arity = i;
    }
}
