/*
 * Compose State holding an Easing, marked Stable for the Compose compiler.
 */
package unnamed;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.State;

@Stable
public interface StableStateHolder extends State<Easing> {
}
