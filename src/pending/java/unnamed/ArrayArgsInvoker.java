/*
 * Supplier that, on each invoke, wraps the captured argument array as a sequence through
 * SequenceBase.ofArray.
 */
package unnamed;

public final class ArrayArgsInvoker extends LambdaBase implements Supplier2 {
    public final Object[] args;

    public ArrayArgsInvoker(Object[] args) {
        super(0);
        this.args = args;
    }

    @Override
    public final Object invoke() {
        return SequenceBase.ofArray(args);
    }
}
