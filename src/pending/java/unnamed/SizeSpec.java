/*
 * Abstract width and height, as floats, for subclasses to supply.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred
public abstract class SizeSpec {
    public abstract float getWidth();
    public abstract float getHeight();
}
