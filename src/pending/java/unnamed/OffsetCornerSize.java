/*
 * CornerSize that adds a fixed offset to another CornerSize's value and never returns below zero.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

@RestrictTo
public final class OffsetCornerSize implements CornerSize {

  public final CornerSize delegate;
  public final float offset;

  public OffsetCornerSize(float offset, @NonNull CornerSize delegate) {
    // Flatten any offset wrapped within another offset.
    while (delegate instanceof OffsetCornerSize) {
      // Example: new OffsetCornerSize(2, new OffsetCornerSize(3, d)) ends with offset 5 and
      // delegate d, so equals and hashCode see one flat pair.
      offset += ((OffsetCornerSize) delegate).offset;
      delegate = ((OffsetCornerSize) delegate).delegate;
    }
    this.delegate = delegate;
    this.offset = offset;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof OffsetCornerSize)) {
      return false;
    }

    OffsetCornerSize other = (OffsetCornerSize) o;

    return delegate.equals(other.delegate) && offset == other.offset;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {delegate, offset});
  }

  @Override
  public float getCornerSize(@NonNull RectF bounds) {
    // With a delegate size of 4 and offset -6, the sum -2 is clamped to 0.
    return Math.max(0f, delegate.getCornerSize(bounds) + offset);
  }
}
