/*
 * Keeps one composable lambda wrapping NavEntryContentLambda.instance, created once when the class
 * loads and shared by all users.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableContent {
    public static final ComposableLambdaImpl navEntryContentLambda = ComposableLambdaKt.c(
            -2143581737, NavEntryContentLambda.instance, false
    );
}
