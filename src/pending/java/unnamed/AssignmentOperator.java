/*
 * An operator for '=' that leaves values unchanged: the unary forms return their argument and the
 * binary form returns the left operand.
 */
package unnamed;

public final class AssignmentOperator extends MathOperator {
    public AssignmentOperator(int i, OperatorKind kind, TokenSource source, String str) {
        super(i, kind, source, str);
        // A token text of == is rejected with IllegalArgumentException.
        if(str.equals("==")) throw new IllegalArgumentException("== is not a legal token");
    }

    @Override
    public final double apply(double value) {
        return value;
    }

    @Override
    public final double apply(double lhs, double rhs) {
        return lhs;
    }

    @Override
    public final char symbol() {
        return '=';
    }

    @Override
    public final double transform(double value) {
        return value;
    }

    @Override
    public final long apply(long value) {
        return value;
    }
}
