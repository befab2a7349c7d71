/*
 * Abstract parser base; loading the class builds BigInteger and BigDecimal forms of the int and
 * long minimum and maximum values.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class BigNumberBounds extends AbstractParser {
    static {
        BigInteger intMin = BigInteger.valueOf(Integer.MIN_VALUE);
        BigInteger intMax = BigInteger.valueOf(Integer.MAX_VALUE);
        BigInteger longMin = BigInteger.valueOf(Long.MIN_VALUE);
        BigInteger longMax = BigInteger.valueOf(Long.MAX_VALUE);
        new BigDecimal(longMin);
        new BigDecimal(longMax);
        new BigDecimal(intMin);
        new BigDecimal(intMax);
    }
}
