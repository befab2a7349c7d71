/*
 * Base class for suspend lambdas that stores their arity for the function interface. toString
 * renders the object as a lambda through the reflection helper when it has no completion, and
 * otherwise uses the continuation's own text.
 */
package unnamed;

public abstract class SuspendLambda extends BaseContinuation implements FunctionBase<Object> {
    private final int arity;

    public SuspendLambda(int arity, Continuation2<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public SuspendLambda(int arity) {
        // Without a completion argument the lambda has a null completion, which decides the
        // toString path.
        this(arity, null);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String text;
        if (getCompletion() == null) {
            // getClass() throws a NullPointerException here if the reflection factory is null.
            ReflectionHolder.reflectionFactory.getClass();
            text = ReflectionToString.renderLambdaToString(this);
        } else {
            text = super.toString();
        }
        return text;
    }
}
