/*
 * Declares a composable function type that takes five values plus a Composer and an Integer and
 * returns an untyped result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ComposableFunction5<P1, P2, P3, P4, P5, P6, P7, R>
        extends ComposableFunction<R>
{
  Object invoke(Object param1, Object param2, Object param3, Object param4, Object param5, Composer param6, Integer param7);
}
