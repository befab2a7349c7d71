/*
 * Empty class carrying only a Compose stability annotation.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ComposeStabilityMarker {
}
