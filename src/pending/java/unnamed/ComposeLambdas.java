/*
 * Holds one shared composable lambda that wraps PreviewLambda's singleton and is created once
 * under a fixed integer key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposeLambdas {

    public static final ComposableLambdaImpl themeCardContent =
            ComposableLambdaKt.c(
                    -1692951203,
                    PreviewLambda.INSTANCE,
                    false);
}
