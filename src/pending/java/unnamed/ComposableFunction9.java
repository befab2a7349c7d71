/*
 * Composable function type whose invoke receives seven values, then the Composer and an Integer of
 * changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ComposableFunction9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends Function<R> {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Composer composer, Integer changed);
}
