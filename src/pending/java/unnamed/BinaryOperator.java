/*
 * MathOperator whose add returns the sum, floor rounds down with Math.floor, symbol is '<',
 * identity returns its argument and maxValue ignores its argument and returns Double.MAX_VALUE.
 */
package unnamed;

public final class BinaryOperator extends MathOperator {
    public BinaryOperator(int i, OperatorType type, OperatorSpec spec, String s) {
        super(i, type, spec, s);
    }

    @Override
    public final double add(double n, double n2) {
        return n + n2;
    }

    @Override
    public final double floor(double n) {
        return Math.floor(n);
    }

    @Override
    public final char symbol() {
        return '<';
    }

    @Override
    public final double maxValue(double n) {
        return Double.MAX_VALUE;
    }

    @Override
    public final long identity(long n) {
        return n;
    }

}
