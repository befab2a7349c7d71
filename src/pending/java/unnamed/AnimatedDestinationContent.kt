/*
 * Renders a back stack entry's animated destination inside the given AnimatedVisibilityScope.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.google.accompanist.navigation.animation.AnimatedComposeNavigator

class AnimatedDestinationContent(
    val entry: NavBackStackEntry,
    val scope: AnimatedVisibilityScope
) {
    @Composable
    operator fun invoke() {
        // Throws ClassCastException if the destination is not an
        // AnimatedComposeNavigator.Destination.
        val destination = entry.destination as AnimatedComposeNavigator.Destination
        destination.content(scope, entry)
    }
}
