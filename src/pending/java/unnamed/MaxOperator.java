/*
 * Math operator whose magnitude is the absolute value, whose symbol is '>', whose limit is
 * Double.MAX_VALUE for any input, and whose combine returns the negated left operand, ignoring
 * right.
 */
package unnamed;

public final class MaxOperator extends MathOperator {
   public MaxOperator(int id, OperatorGroup group, OperatorSettings settings, String label) {
      super(id, group, settings, label);
   }

   @Override
   public final double magnitude(double value) {
      return Math.abs(value);
   }

   @Override
   public final long magnitudeOf(long value) {
      return Math.abs(value);
   }

   @Override
   public final double combine(double left, double right) {
      return -left;
   }

   @Override
   public final double limit(double value) {
      return 1.7976931348623157E308D;
   }

   @Override
   public final char symbol() {
      return (char)62;
   }
}
