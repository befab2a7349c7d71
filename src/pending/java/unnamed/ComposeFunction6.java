/*
 * Declares a Function2 whose invoke takes six Object arguments, a Composer and an Integer, and
 * returns Object.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ComposeFunction6<P1, P2, P3, P4, P5, P6, P7, P8, R> extends Function2<R> {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Composer composer, Integer changed);
}
